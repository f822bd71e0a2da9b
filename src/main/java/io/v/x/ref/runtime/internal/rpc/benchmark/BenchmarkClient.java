package io.v.x.ref.runtime.internal.rpc.benchmark;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.vdl.TypedClientStream;
import io.v.v23.verror.VException;

/**
 * Benchmark is used to measure performance characteristics of the RPC system.
 */
public interface BenchmarkClient {
    /**
     * Echo returns the payload that it receives.
     */
    byte[] echo(VContext context, byte[] Payload) throws VException;
    /**
     * vOpts may be null; the other overloads pass null when no options are given.
     */
    byte[] echo(VContext context, byte[] Payload, Options vOpts) throws VException;
    /**
     * Asynchronous form: the echoed bytes or the error go to callback, not to the return value.
     */
    void echo(VContext context, byte[] Payload, Callback<byte[]> callback) throws VException;
    void echo(VContext context, byte[] Payload, Options vOpts, Callback<byte[]> callback) throws VException;

    /**
     * EchoStream returns the payload that it receives via the stream.
     */
    TypedClientStream<byte[], byte[], Void> echoStream(VContext context) throws VException;
    /**
     * The call is already started when the stream is returned; the caller sends, receives, then
     * calls finish.
     */
    TypedClientStream<byte[], byte[], Void> echoStream(VContext context, Options vOpts) throws VException;
    void echoStream(VContext context, Callback<TypedClientStream<byte[], byte[], Void>> callback) throws VException;
    void echoStream(VContext context, Options vOpts, Callback<TypedClientStream<byte[], byte[], Void>> callback) throws VException;
}

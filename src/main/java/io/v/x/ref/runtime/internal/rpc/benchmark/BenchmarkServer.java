package io.v.x.ref.runtime.internal.rpc.benchmark;

import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.vdl.TypedStream;
import io.v.v23.vdl.VServer;
import io.v.v23.verror.VException;

/**
 * Benchmark is used to measure performance characteristics of the RPC system.
 */
@VServer(
        serverWrapper = BenchmarkServerWrapper.class
)
public interface BenchmarkServer {
    /**
     * Echo returns the payload that it receives.
     */
    byte[] echo(VContext context, ServerCall call, byte[] Payload)
            throws VException;

    /**
     * EchoStream returns the payload that it receives via the stream.
     */
    void echoStream(VContext context, ServerCall call, TypedStream<byte[], byte[]> stream)
            throws VException;
}

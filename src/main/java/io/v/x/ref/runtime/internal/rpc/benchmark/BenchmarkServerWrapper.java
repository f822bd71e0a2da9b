/*
 * Adapts a BenchmarkServer to the RPC runtime. signature() describes the two methods echo and
 * echoStream, getMethodTags reports their tags, and the two call methods hand each request to the
 * server. echo passes its payload and result straight through. echoStream first wraps the untyped
 * StreamServerCall in a TypedStream of byte arrays, so the server reads and writes byte[] values
 * without casting.
 */
package io.v.x.ref.runtime.internal.rpc.benchmark;

import com.google.common.reflect.TypeToken;

import io.v.v23.context.VContext;
import io.v.v23.vdl.TypedStream;
import io.v.v23.vdl.VdlAny;
import io.v.v23.vdl.VdlTypeObject;
import io.v.v23.vdl.VdlValue;
import io.v.v23.vdlroot.signature.Arg;
import io.v.v23.vdlroot.signature.Embed;
import io.v.v23.vdlroot.signature.Interface;
import io.v.v23.vdlroot.signature.Method;
import io.v.v23.verror.VException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Benchmark is used to measure performance characteristics of the RPC system.
 */
public final class BenchmarkServerWrapper {
    /**
     * The BenchmarkServer implementation that every method below forwards to.
     */
    private final BenchmarkServer server;

    public BenchmarkServerWrapper(BenchmarkServer server) {
        this.server = server;
    }

    /**
     * Describes the service to the RPC runtime. Each block's inArgs and outArgs must match the
     * types BenchmarkClientImpl sends and expects.
     */
    public Interface signature() {
        List<Embed> embeds = new ArrayList<Embed>();
        List<Method> methods = new ArrayList<Method>();
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            // echo takes exactly one byte[] and returns exactly one byte[].
            inArgs.add(new Arg("", "", new VdlTypeObject(new TypeToken<byte[]>(){}.getType())));
            List<Arg> outArgs = new ArrayList<Arg>();
            outArgs.add(new Arg("", "", new VdlTypeObject(new TypeToken<byte[]>(){}.getType())));
            List<VdlAny> tags = new ArrayList<VdlAny>();
            methods.add(new Method(
                    "echo",
                    "// Echo returns the payload that it receives.",
                    inArgs,
                    outArgs,
                    null,
                    null,
                    tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            List<Arg> outArgs = new ArrayList<Arg>();
            // echoStream declares no args because its payloads travel on the stream.
            List<VdlAny> tags = new ArrayList<VdlAny>();
            methods.add(new Method(
                    "echoStream",
                    "// EchoStream returns the payload that it receives via the stream.",
                    inArgs,
                    outArgs,
                    null,
                    null,
                    tags));
        }
        return new Interface("Benchmark", "io.v.x.ref.runtime.internal.rpc.benchmark", "", embeds, methods);
    }

    /**
     * Neither method carries tags, so each gets an empty array; any other method name yields null
     * rather than an exception.
     */
    public VdlValue[] getMethodTags(String method) throws VException {
        if ("echo".equals(method)) {
            return new VdlValue[] {};
        }
        if ("echoStream".equals(method)) {
            return new VdlValue[] {};
        }
        return null;
    }

    public byte[] echo(
            VContext ctx, io.v.v23.rpc.StreamServerCall call,
            byte[] Payload)
            throws VException {
        // The payload and the returned bytes pass through without copying or checks here.
        return this.server.echo(ctx, call, Payload);
    }

    public void echoStream(
            VContext ctx, final io.v.v23.rpc.StreamServerCall call)
            throws VException {
        // Adapts the untyped call into a typed stream of byte[] in both directions.
        TypedStream<byte[], byte[]> _stream = 
                new TypedStream<byte[], byte[]>() {

            @Override
            public void send(byte[] item) throws VException {
                // The type token tells the call to encode the item as byte[].
                Type type = new TypeToken<byte[]>(){}.getType();
                call.send(item, type);
            }

            @Override
            public byte[] recv() throws java.io.EOFException, VException {
                Type type = new TypeToken<byte[]>(){}.getType();
                // An EOFException from the call passes through unchanged; this is how the server
                // learns the client has stopped sending, as EchoServer's loop relies on.
                Object result = call.recv(type);
                try {
                    // A null result casts without error and is returned as null; only a value of
                    // another class becomes a VException naming that class.
                    return (byte[]) result;
                } catch (java.lang.ClassCastException e) {
                    throw new VException("Unexpected result type: " + result.getClass().getCanonicalName());
                }
            }
        };
        // The server drives the whole exchange through _stream, and this method returns only when
        // server.echoStream returns or throws.
        server.echoStream(
                ctx, call,
                _stream);
    }

}

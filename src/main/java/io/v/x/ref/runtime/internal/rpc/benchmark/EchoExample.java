package io.v.x.ref.runtime.internal.rpc.benchmark;

import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.vdl.TypedClientStream;
import io.v.v23.vdl.TypedStream;
import io.v.v23.verror.VException;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;

/**
 * Serves a Benchmark that echoes, then sends each command-line argument through echo and all of
 * them through echoStream, and prints what comes back.
 */
public final class EchoExample {
    /**
     * Returns every payload that it receives, by echo and on the stream.
     */
    static final class EchoServer implements BenchmarkServer {
        @Override
        public byte[] echo(VContext context, ServerCall call, byte[] Payload) {
            return Payload;
        }

        @Override
        public void echoStream(VContext context, ServerCall call,
                TypedStream<byte[], byte[]> stream) throws VException {
            try {
                while (true) {
                    stream.send(stream.recv());
                }
            } catch (EOFException e) {
                // The client has sent everything.
            }
        }
    }

    public static void main(String[] args) throws VException {
        VContext ctx = V.init();
        V.serve(ctx, "benchmark", new EchoServer());
        BenchmarkClient client = BenchmarkClientFactory.getBenchmarkClient("benchmark", null);
        for (String arg : args) {
            byte[] reply = client.echo(ctx, arg.getBytes(StandardCharsets.UTF_8));
            System.out.println("echo: " + new String(reply, StandardCharsets.UTF_8));
        }
        TypedClientStream<byte[], byte[], Void> stream = client.echoStream(ctx);
        for (String arg : args) {
            stream.send(arg.getBytes(StandardCharsets.UTF_8));
        }
        for (int i = 0; i < args.length; i++) {
            try {
                System.out.println("echoStream: " + new String(stream.recv(), StandardCharsets.UTF_8));
            } catch (EOFException e) {
                break;
            }
        }
        stream.finish();
    }
}

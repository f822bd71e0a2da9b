package io.v.x.ref.runtime.internal.rpc.benchmark;

import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.vdl.TypedClientStream;
import io.v.v23.vdl.TypedStream;
import io.v.v23.verror.VException;

import org.junit.Test;

import java.io.EOFException;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

public class BenchmarkTest {
    @Test
    public void echoAndEchoStream() throws Exception {
        VContext ctx = V.init();
        V.serve(ctx, "benchmark", new BenchmarkServer() {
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
                    // The client has finished sending.
                }
            }
        });
        BenchmarkClient client = BenchmarkClientFactory.getBenchmarkClient("benchmark", null);
        assertArrayEquals(new byte[] {1, 2, 3}, client.echo(ctx, new byte[] {1, 2, 3}));

        TypedClientStream<byte[], byte[], Void> stream = client.echoStream(ctx);
        for (byte i = 0; i < 3; i++) {
            stream.send(new byte[] {i});
            assertArrayEquals(new byte[] {i}, stream.recv());
        }
        stream.finish();
        try {
            stream.recv();
            fail();
        } catch (EOFException e) {
            // The server returned and every payload came back.
        }
    }
}

/*
 * Serves an echo server under the name "benchmark" and calls it through the generated client. It
 * checks a single echo call first, then a streamed exchange. The stream test ends by checking that
 * the stream closes after finish.
 */
package io.v.x.ref.runtime.internal.rpc.benchmark;

import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.vdl.TypedClientStream;

import org.junit.Test;

import java.io.EOFException;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

public class BenchmarkTest {
    @Test
    public void echoAndEchoStream() throws Exception {
        VContext ctx = V.init();
        V.serve(ctx, "benchmark", new EchoExample.EchoServer());
        BenchmarkClient client = BenchmarkClientFactory.getBenchmarkClient("benchmark", null);
        assertArrayEquals(new byte[] {1, 2, 3}, client.echo(ctx, new byte[] {1, 2, 3}));

        // The stream sends byte arrays, receives byte arrays and has no final result, hence Void.
        TypedClientStream<byte[], byte[], Void> stream = client.echoStream(ctx);
        // Each send is followed at once by its recv, so every reply is checked before the next
        // item goes. For three items the payloads are {0}, {1} and {2}.
        for (byte i = 0; i < 3; i++) {
            stream.send(new byte[] {i});
            assertArrayEquals(new byte[] {i}, stream.recv());
        }
        stream.finish();
        // After finish, a further recv must raise EOFException. Returning a value instead reaches
        // fail().
        try {
            stream.recv();
            fail();
        } catch (EOFException e) {
            // The server returned and every payload came back.
        }
    }
}

/*
 * Serves a ServerB that adds methodB1 to the ServiceA server. It checks that ServiceBClient
 * reaches methodB1 with the arguments it was given, and that the ServiceA checks also pass through
 * that client.
 */
package io.v.x.ref.lib.vdl.testdata.base;

import static org.junit.Assert.assertSame;

import io.v.CallbackResult;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.StreamServerCall;

import org.junit.Test;

public class ServiceBTest {
    static class ServerB extends ServiceATest.Server {
        /**
         * One result instance is returned on every call, so the client's result can be checked
         * with assertSame.
         */
        final CompComp result = new CompComp();
        Scalars gotA;
        Composites gotB;

        public CompComp methodB1(VContext c, StreamServerCall s, Scalars a, Composites b) {
            gotA = a;
            gotB = b;
            return result;
        }
    }

    @Test
    public void callsServiceB() throws Exception {
        VContext ctx = V.init();
        ServerB server = new ServerB();
        V.serve(ctx, "serviceB", server);
        ServiceBClient c = ServiceBClientFactory.getServiceBClient("serviceB", null);

        Scalars a = new Scalars();
        Composites b = new Composites();
        assertSame(server.result, c.methodB1(ctx, a, b));
        assertSame(a, server.gotA);
        assertSame(b, server.gotB);
        CallbackResult<CompComp> b1 = new CallbackResult<CompComp>();
        c.methodB1(ctx, new Scalars(), b, b1);
        assertSame(server.result, b1.get());

        // Reuses the ServiceA checks through the ServiceB client; server is fresh, so its methodA1
        // count starts at 0, as those checks require.
        ServiceATest.callServiceA(ctx, c, server);
    }
}

/*
 * Serves a ServiceAServer and drives its four methods through ServiceAClient, covering plain
 * calls, callback calls and both streaming shapes. It then checks the generated wrapper's
 * signature and method tags. callServiceA holds the client-side checks, so ServiceBTest can run
 * them against a ServiceB client and server.
 */
package io.v.x.ref.lib.vdl.testdata.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import io.v.CallbackResult;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.vdl.TypedClientStream;
import io.v.v23.vdl.TypedStream;
import io.v.v23.vdl.VdlString;
import io.v.v23.vdl.VdlUint64;
import io.v.v23.vdl.VdlValue;
import io.v.v23.vdlroot.signature.Method;
import io.v.v23.verror.VException;

import java.io.EOFException;
import java.util.List;

import org.junit.Test;

public class ServiceATest {
    /**
     * methodA3 sends this shared instance, so the client side can check it by identity with
     * assertSame.
     */
    static final Scalars ITEM = new Scalars();

    static class Server implements ServiceAServer {
        /**
         * Counts methodA1 calls; callServiceA expects the count to start at 0, so each run needs a
         * fresh Server.
         */
        int a1Calls;

        public void methodA1(VContext c, ServerCall s) {
            a1Calls++;
        }

        public String methodA2(VContext c, ServerCall s, int a, String b) {
            // Joins the string and then the number, so (1, "x") gives "x1".
            return b + a;
        }

        /**
         * Sends ITEM a times and then returns "sent a" as the final result. With a = 2 the client
         * reads two items and then hits EOF, and finish yields "sent 2".
         */
        public String methodA3(VContext c, ServerCall s, int a, TypedStream<Scalars, Void> stream)
                throws VException {
            for (int i = 0; i < a; i++) {
                stream.send(ITEM);
            }
            return "sent " + a;
        }

        /**
         * Answers each received integer n with "got " plus n + a, until recv throws EOFException.
         * With a = 10, sending 1 gives "got 11".
         */
        public void methodA4(VContext c, ServerCall s, int a, TypedStream<String, Integer> stream)
                throws VException {
            try {
                while (true) {
                    stream.send("got " + (stream.recv() + a));
                }
            } catch (EOFException e) {
            }
        }
    }

    /** Runs the ServiceA methods through the client c, served by server. */
    static void callServiceA(VContext ctx, ServiceAClient c, Server server) throws Exception {
        c.methodA1(ctx);
        assertEquals(1, server.a1Calls);
        CallbackResult<Void> a1 = new CallbackResult<Void>();
        c.methodA1(ctx, a1);
        a1.get();
        assertEquals(2, server.a1Calls);
        assertEquals("x1", c.methodA2(ctx, 1, "x"));
        CallbackResult<String> a2 = new CallbackResult<String>();
        c.methodA2(ctx, 2, "y", a2);
        assertEquals("y2", a2.get());

        TypedClientStream<Void, Scalars, String> a3 = c.methodA3(ctx, 2);
        assertSame(ITEM, a3.recv());
        assertSame(ITEM, a3.recv());
        try {
            a3.recv();
            fail();
        } catch (EOFException expected) {
        }
        assertEquals("sent 2", a3.finish());

        CallbackResult<TypedClientStream<Integer, String, Void>> started =
                new CallbackResult<TypedClientStream<Integer, String, Void>>();
        c.methodA4(ctx, 10, started);
        TypedClientStream<Integer, String, Void> a4 = started.get();
        a4.send(1);
        assertEquals("got 11", a4.recv());
        a4.send(2);
        assertEquals("got 12", a4.recv());
        // finish returns null because methodA4's result type is Void.
        assertNull(a4.finish());
    }

    @Test
    public void callsServiceA() throws Exception {
        VContext ctx = V.init();
        Server server = new Server();
        V.serve(ctx, "serviceA", server);
        callServiceA(ctx, ServiceAClientFactory.getServiceAClient("serviceA", null), server);
    }

    @Test
    public void wrapperDescribesServiceA() throws Exception {
        ServiceAServerWrapper wrapper = new ServiceAServerWrapper(new Server());
        List<Method> methods = wrapper.signature().getMethods();
        // methodA3 sits at index 2 of the four methods, and its tags come back in this order: the
        // string "tag" and then the uint64 6.
        assertEquals(4, methods.size());
        assertEquals("methodA3", methods.get(2).getName());
        assertEquals(new VdlString("tag"), methods.get(2).getTags().get(0).getElem());
        assertEquals(new VdlUint64(6), methods.get(2).getTags().get(1).getElem());
        VdlValue[] tags = wrapper.getMethodTags("methodA3");
        assertEquals(new VdlString("tag"), tags[0]);
        assertEquals(new VdlUint64(6), tags[1]);
        // A method without tags gives an empty array, while methodB1, which is not part of
        // ServiceA, gives null.
        assertEquals(0, wrapper.getMethodTags("methodA1").length);
        assertNull(wrapper.getMethodTags("methodB1"));
    }
}

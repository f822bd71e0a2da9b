/*
 * Checks how an Invoker dispatches calls on a plain object by method name. greet belongs to
 * GreeterServer, whose @VServer annotation names GreeterWrapper, so the test expects it to go
 * through the wrapper; pair and nothing are not in that interface and are expected to run on the
 * object itself. pair's @MultiReturn result is expected to spread into one array element per
 * instance field.
 */
package io.v.v23.rpc;

import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.vdl.MultiReturn;
import io.v.v23.vdl.VServer;
import io.v.v23.verror.VException;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class InvokerTest {
    @VServer(serverWrapper = GreeterWrapper.class)
    public interface GreeterServer {
        String greet(VContext ctx, ServerCall call, String name) throws VException;
    }

    public static final class GreeterWrapper {
        private final GreeterServer server;

        public GreeterWrapper(GreeterServer server) {
            this.server = server;
        }

        /**
         * The call passes straight through; the "wrapped " prefix is what shows the wrapper
         * answered.
         */
        public String greet(VContext ctx, StreamServerCall call, String name) throws VException {
            return "wrapped " + this.server.greet(ctx, call, name);
        }
    }

    @MultiReturn
    public static class PairOut {
        /**
         * Static, so it is expected not to count as a result: pair yields exactly two.
         */
        public static final int IGNORED = 0;
        public String first;
        public int second;
    }

    public static class Server implements GreeterServer {
        @Override
        public String greet(VContext ctx, ServerCall call, String name) {
            return "hello " + name;
        }

        public PairOut pair(VContext ctx, StreamServerCall call, String first, int second) {
            PairOut out = new PairOut();
            out.first = first;
            out.second = second;
            return out;
        }

        public void nothing(VContext ctx, StreamServerCall call) {
        }
    }

    @Test
    public void callsGoToTheWrapperThenToThePlainObject() throws Exception {
        Invoker invoker = new Invoker(new Server());
        VContext ctx = V.init();
        // Trace: "ann" becomes "hello ann" in Server, then "wrapped hello ann" in the wrapper.
        assertArrayEquals(new Object[] {"wrapped hello ann"}, invoker.invoke(ctx, null, "greet", new Object[] {"ann"}));
        assertArrayEquals(new Object[] {"a", 2}, invoker.invoke(ctx, null, "pair", new Object[] {"a", 2}));
        // A void method is expected to give an empty array.
        assertArrayEquals(new Object[] {}, invoker.invoke(ctx, null, "nothing", new Object[] {}));
    }

    @Test
    public void unknownMethodOrArityIsAnError() throws Exception {
        Invoker invoker = new Invoker(new Server());
        // "missing" has no method and "pair" takes two arguments, not one; both must give the same
        // message.
        for (String method : new String[] {"missing", "pair"}) {
            try {
                invoker.invoke(V.init(), null, method, new Object[] {"a"});
                fail(method);
            } catch (VException e) {
                assertEquals("Unknown method \"" + method + "\"", e.getMessage());
            }
        }
    }
}

/*
 * Serves a PProfServer implementation and calls it through PProfClient in blocking and callback
 * forms, reading streamed results to their end. Each Server answer is derived from its inputs, so
 * the test can predict it: the profile chunk count comes from debug, CPU chunk bytes count up from
 * zero, and symbols are named from the counters. Other tests check that a server error reaches the
 * client with its message intact, and that PProfServerWrapper reports every method in a fixed
 * order with the Debug tag.
 */
package io.v.v23.services.pprof;

import io.v.CallbackResult;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.security.access.Tag;
import io.v.v23.vdl.TypedClientStream;
import io.v.v23.vdl.TypedStream;
import io.v.v23.vdl.VdlUint64;
import io.v.v23.vdlroot.signature.Interface;
import io.v.v23.vdlroot.signature.Method;
import io.v.v23.verror.VException;

import org.junit.Test;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class PProfTest {
    /**
     * Answers from its inputs: profile sends the name's bytes `debug` times, cpuProfile one
     * byte per second, and symbol names each counter.
     */
    static class Server implements PProfServer {
        @Override
        public List<String> cmdLine(VContext context, ServerCall call) {
            return Arrays.asList("pprofd", "--flag");
        }

        @Override
        public List<String> profiles(VContext context, ServerCall call) throws VException {
            // Always fails, so serverErrorReachesTheClient can see "no profiles" arrive in both
            // call forms.
            throw new VException("no profiles");
        }

        @Override
        public void profile(VContext context, ServerCall call, String name, int debug,
                TypedStream<byte[], Void> stream) throws VException {
            for (int i = 0; i < debug; i++) {
                // For "heap" and debug 3 the client reads three chunks, each the bytes of "heap".
                stream.send(name.getBytes());
            }
        }

        @Override
        public void cpuProfile(VContext context, ServerCall call, int seconds,
                TypedStream<byte[], Void> stream) throws VException {
            for (int i = 0; i < seconds; i++) {
                // For seconds 2 the chunks are {0} then {1}.
                stream.send(new byte[] {(byte) i});
            }
        }

        @Override
        public List<String> symbol(VContext context, ServerCall call, List<VdlUint64> programCounters) {
            List<String> names = new ArrayList<String>();
            for (VdlUint64 pc : programCounters) {
                // Counters 1 and 2 are expected to give "func1" and "func2".
                names.add("func" + pc);
            }
            return names;
        }
    }

    /**
     * Collects chunks until recv throws EOFException at the end of the server's sends, then
     * finishes the call; any other exception propagates to the test.
     */
    private static List<byte[]> readAll(TypedClientStream<Void, byte[], Void> stream) throws Exception {
        List<byte[]> chunks = new ArrayList<byte[]>();
        try {
            while (true) {
                chunks.add(stream.recv());
            }
        } catch (EOFException e) {
            stream.finish();
            return chunks;
        }
    }

    @Test
    public void callsReachTheServerThroughTheWrapper() throws Exception {
        VContext ctx = V.init();
        V.serve(ctx, "pprof", new Server());
        PProfClient client = PProfClientFactory.getPProfClient("pprof", null);

        assertEquals(Arrays.asList("pprofd", "--flag"), client.cmdLine(ctx));
        CallbackResult<List<String>> cmdLine = new CallbackResult<List<String>>();
        client.cmdLine(ctx, cmdLine);
        assertEquals(Arrays.asList("pprofd", "--flag"), cmdLine.get());

        List<VdlUint64> pcs = Arrays.asList(new VdlUint64(1), new VdlUint64(2));
        assertEquals(Arrays.asList("func1", "func2"), client.symbol(ctx, pcs));
        CallbackResult<List<String>> symbol = new CallbackResult<List<String>>();
        client.symbol(ctx, pcs, symbol);
        assertEquals(Arrays.asList("func1", "func2"), symbol.get());

        // debug 3 yields three chunks; the last, like each one, equals "heap".getBytes().
        List<byte[]> profile = readAll(client.profile(ctx, "heap", 3));
        assertEquals(3, profile.size());
        assertArrayEquals("heap".getBytes(), profile.get(2));
        CallbackResult<TypedClientStream<Void, byte[], Void>> cpu =
                new CallbackResult<TypedClientStream<Void, byte[], Void>>();
        // The callback receives the open stream, which readAll then drains.
        client.cpuProfile(ctx, 2, cpu);
        List<byte[]> cpuProfile = readAll(cpu.get());
        assertEquals(2, cpuProfile.size());
        // Chunk index 1 holds the byte sent on loop pass 1.
        assertArrayEquals(new byte[] {1}, cpuProfile.get(1));
    }

    @Test
    public void serverErrorReachesTheClient() throws Exception {
        VContext ctx = V.init();
        V.serve(ctx, "pprof-error", new Server());
        PProfClient client = PProfClientFactory.getPProfClient("pprof-error", null);
        try {
            // Blocking form: the server's VException is rethrown here with its message.
            client.profiles(ctx);
            fail();
        } catch (VException e) {
            assertEquals("no profiles", e.getMessage());
        }
        CallbackResult<List<String>> profiles = new CallbackResult<List<String>>();
        client.profiles(ctx, profiles);
        try {
            profiles.get();
            fail();
        } catch (VException e) {
            assertEquals("no profiles", e.getMessage());
        }
    }

    @Test
    public void signatureAndTags() throws Exception {
        PProfServerWrapper wrapper = new PProfServerWrapper(new Server());
        Interface signature = wrapper.signature();
        List<String> names = new ArrayList<String>();
        for (Method method : signature.getMethods()) {
            names.add(method.getName());
            // Each method's first tag is expected to hold the Debug tag, read through getElem.
            assertEquals(new Tag("Debug"), method.getTags().get(0).getElem());
        }
        // The wrapper is expected to list methods in exactly this order.
        assertEquals(Arrays.asList("cmdLine", "profiles", "profile", "cpuProfile", "symbol"), names);
        assertEquals(new Tag("Debug"), wrapper.getMethodTags("symbol")[0]);
        // An unknown method yields null, not an empty array.
        assertNull(wrapper.getMethodTags("unknown"));
    }
}

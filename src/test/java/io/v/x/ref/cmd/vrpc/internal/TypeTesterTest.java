/*
 * Serves an Echo object under the name "typetester" and calls it through the generated
 * TypeTesterClient, checking that each echo method returns its argument. Some methods are also
 * called in callback form, where a CallbackResult is passed last and read with get(). yMultiArg
 * checks that several results come back as one object. zStream is started by callback, and its
 * items are read until end of stream.
 */
package io.v.x.ref.cmd.vrpc.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import io.v.CallbackResult;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.StreamServerCall;
import io.v.v23.vdl.MultiReturn;
import io.v.v23.vdl.TypedClientStream;
import io.v.v23.vdl.VdlUint32;
import io.v.v23.vdl.VdlUint64;
import io.v.v23.verror.VException;

import java.io.EOFException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class TypeTesterTest {
    @MultiReturn
    public static class Two {
        public int o1;
        public int o2;
    }

    /** Stands in for the type tester, which is another program. */
    public static class Echo {
        public boolean echoBool(VContext c, StreamServerCall s, boolean v) { return v; }
        public float echoFloat32(VContext c, StreamServerCall s, float v) { return v; }
        public double echoFloat64(VContext c, StreamServerCall s, double v) { return v; }
        public int echoInt32(VContext c, StreamServerCall s, int v) { return v; }
        public long echoInt64(VContext c, StreamServerCall s, long v) { return v; }
        public String echoString(VContext c, StreamServerCall s, String v) { return v; }
        public byte echoByte(VContext c, StreamServerCall s, byte v) { return v; }
        public VdlUint32 echoUint32(VContext c, StreamServerCall s, VdlUint32 v) { return v; }
        public VdlUint64 echoUint64(VContext c, StreamServerCall s, VdlUint64 v) { return v; }
        public Array2Int xEchoArray(VContext c, StreamServerCall s, Array2Int v) { return v; }
        public Map<Integer, String> xEchoMap(VContext c, StreamServerCall s, Map<Integer, String> v) { return v; }
        public Set<Integer> xEchoSet(VContext c, StreamServerCall s, Set<Integer> v) { return v; }
        public List<Integer> xEchoSlice(VContext c, StreamServerCall s, List<Integer> v) { return v; }
        public Struct xEchoStruct(VContext c, StreamServerCall s, Struct v) { return v; }

        public Two yMultiArg(VContext c, StreamServerCall s, int a, int b) {
            Two two = new Two();
            two.o1 = a;
            two.o2 = b;
            return two;
        }

        public void yNoArgs(VContext c, StreamServerCall s) {}

        /**
         * Sends item n times over the call's stream, so a client sees exactly n items and then end
         * of stream.
         */
        public void zStream(VContext c, StreamServerCall s, int n, boolean item) throws VException {
            for (int i = 0; i < n; i++) {
                s.send(item, Boolean.class);
            }
        }
    }

    @Test
    public void callsTheTypeTester() throws Exception {
        VContext ctx = V.init();
        // Registers the echo object under the name the client below is created with; changing one
        // name without the other breaks every call.
        V.serve(ctx, "typetester", new Echo());
        TypeTesterClient c = TypeTesterClientFactory.getTypeTesterClient("typetester", null);

        assertEquals(true, c.echoBool(ctx, true));
        // A delta of 0 means the value must come back exactly equal, not just close.
        assertEquals(1.5f, c.echoFloat32(ctx, 1.5f), 0);
        assertEquals(2.5, c.echoFloat64(ctx, 2.5), 0);
        assertEquals(-3, c.echoInt32(ctx, -3));
        // 1L << 40 is 1099511627776, which is beyond the int range, so this checks that all 64
        // bits survive.
        assertEquals(1L << 40, c.echoInt64(ctx, 1L << 40));
        assertEquals("s", c.echoString(ctx, "s"));
        assertEquals((byte) 7, c.echoByte(ctx, (byte) 7));
        assertEquals(new VdlUint32(8), c.echoUint32(ctx, new VdlUint32(8)));
        assertEquals(new VdlUint64(9), c.echoUint64(ctx, new VdlUint64(9)));
        Array2Int array = new Array2Int();
        // assertSame demands the very instance that was passed in, not an equal copy.
        assertSame(array, c.xEchoArray(ctx, array));
        Map<Integer, String> map = Collections.singletonMap(1, "a");
        assertEquals(map, c.xEchoMap(ctx, map));
        assertEquals(Collections.singleton(2), c.xEchoSet(ctx, Collections.singleton(2)));
        assertEquals(Arrays.asList(3, 4), c.xEchoSlice(ctx, Arrays.asList(3, 4)));
        Struct struct = new Struct();
        assertSame(struct, c.xEchoStruct(ctx, struct));
        // In callback form the result arrives through the CallbackResult passed last, and get()
        // reads it.
        CallbackResult<String> echoed = new CallbackResult<String>();
        c.echoString(ctx, "t", echoed);
        assertEquals("t", echoed.get());

        // The server's Two becomes one YMultiArgOut, with o1 holding a and o2 holding b.
        TypeTesterClient.YMultiArgOut out = c.yMultiArg(ctx, 1, 2);
        assertEquals(1, out.o1);
        assertEquals(2, out.o2);
        CallbackResult<TypeTesterClient.YMultiArgOut> multi = new CallbackResult<TypeTesterClient.YMultiArgOut>();
        c.yMultiArg(ctx, 3, 4, multi);
        assertEquals(3, multi.get().o1);
        assertEquals(4, multi.get().o2);
        // yNoArgs returns nothing; the only check is that it completes without throwing.
        c.yNoArgs(ctx);

        CallbackResult<TypedClientStream<Void, Boolean, Void>> started = new CallbackResult<TypedClientStream<Void, Boolean, Void>>();
        // The callback yields the stream itself; with n = 2 the server sends two true items.
        c.zStream(ctx, 2, true, started);
        TypedClientStream<Void, Boolean, Void> stream = started.get();
        assertEquals(true, stream.recv());
        assertEquals(true, stream.recv());
        // A third recv must throw EOFException because the server sent only n = 2 items; if it
        // returns instead, the AssertionError fails the test.
        try {
            stream.recv();
            throw new AssertionError("expected EOF");
        } catch (EOFException expected) {
        }
        // finish yields the final result, which is null because zStream's result type is Void.
        assertEquals(null, stream.finish());
    }
}

/*
 * Serves a MathServer whose methods compute Math.exp, Math.cos and Math.sin, and calls each one
 * through AdvancedMathClient, first directly and then in callback form.
 */
package io.v.x.ref.lib.vdl.testdata.arith;

import static org.junit.Assert.assertEquals;

import io.v.CallbackResult;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.StreamServerCall;

import org.junit.Test;

public class AdvancedMathTest {
    /** Stands in for the arith server, which is another program. */
    public static class MathServer {
        /**
         * The first two parameters are the context and the server call; the client passes only ctx
         * and the number.
         */
        public double exp(VContext c, StreamServerCall s, double x) { return Math.exp(x); }
        public double cosine(VContext c, StreamServerCall s, double angle) { return Math.cos(angle); }
        public double sine(VContext c, StreamServerCall s, double angle) { return Math.sin(angle); }
    }

    @Test
    public void callsExpCosineAndSine() throws Exception {
        VContext ctx = V.init();
        V.serve(ctx, "advancedmath", new MathServer());
        AdvancedMathClient c = AdvancedMathClientFactory.getAdvancedMathClient("advancedmath", null);

        // A delta of 0 demands an exact result, since both sides compute it with the same Math
        // call.
        assertEquals(Math.exp(1.5), c.exp(ctx, 1.5), 0);
        assertEquals(Math.cos(0.5), c.cosine(ctx, 0.5), 0);
        assertEquals(Math.sin(0.5), c.sine(ctx, 0.5), 0);
        // The Double result arrives in the CallbackResult and get() reads it; the unboxed value is
        // then compared exactly.
        CallbackResult<Double> exp = new CallbackResult<Double>();
        c.exp(ctx, 2.0, exp);
        assertEquals(Math.exp(2.0), exp.get(), 0);
        CallbackResult<Double> cosine = new CallbackResult<Double>();
        c.cosine(ctx, 1.0, cosine);
        assertEquals(Math.cos(1.0), cosine.get(), 0);
        CallbackResult<Double> sine = new CallbackResult<Double>();
        c.sine(ctx, 1.0, sine);
        assertEquals(Math.sin(1.0), sine.get(), 0);
    }
}

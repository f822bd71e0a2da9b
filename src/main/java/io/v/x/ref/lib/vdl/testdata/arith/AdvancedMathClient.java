package io.v.x.ref.lib.vdl.testdata.arith;

/**
 * Client view of AdvancedMath. It extends TrigonometryClient and ExpClient, so an AdvancedMath
 * client offers cosine, sine and exp.
 */
public interface AdvancedMathClient
        extends TrigonometryClient, io.v.x.ref.lib.vdl.testdata.arith.exp.ExpClient {
}

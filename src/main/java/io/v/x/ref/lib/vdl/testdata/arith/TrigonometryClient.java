package io.v.x.ref.lib.vdl.testdata.arith;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.verror.VException;

/**
 * Client view of Trigonometry: cosine and sine of an angle, each in four forms, blocking or
 * callback, each with or without Options.
 */
public interface TrigonometryClient {
    double cosine(VContext context, double angle) throws VException;
    double cosine(VContext context, double angle, Options vOpts) throws VException;
    void cosine(VContext context, double angle, Callback<Double> callback) throws VException;
    void cosine(VContext context, double angle, Options vOpts, Callback<Double> callback) throws VException;

    double sine(VContext context, double angle) throws VException;
    double sine(VContext context, double angle, Options vOpts) throws VException;
    void sine(VContext context, double angle, Callback<Double> callback) throws VException;
    void sine(VContext context, double angle, Options vOpts, Callback<Double> callback) throws VException;
}

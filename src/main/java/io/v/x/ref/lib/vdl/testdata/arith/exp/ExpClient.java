package io.v.x.ref.lib.vdl.testdata.arith.exp;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.verror.VException;

/**
 * Client view of Exp: exp of x in four forms, blocking or callback, each with or without Options.
 */
public interface ExpClient {
    double exp(VContext context, double x) throws VException;
    double exp(VContext context, double x, Options vOpts) throws VException;
    void exp(VContext context, double x, Callback<Double> callback) throws VException;
    void exp(VContext context, double x, Options vOpts, Callback<Double> callback) throws VException;
}

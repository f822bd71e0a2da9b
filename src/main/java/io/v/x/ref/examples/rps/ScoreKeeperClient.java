/*
 * Declares the client side of "record": a blocking form and a Callback form, each with or without
 * per-call Options, and all of them taking the ScoreCard to send.
 */
package io.v.x.ref.examples.rps;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.verror.VException;

public interface ScoreKeeperClient {
    void record(VContext context, ScoreCard Score) throws VException;
    void record(VContext context, ScoreCard Score, Options opts) throws VException;
    void record(VContext context, ScoreCard Score, Callback<Void> callback) throws VException;
    void record(VContext context, ScoreCard Score, Options opts, Callback<Void> callback) throws VException;
}

package io.v.x.ref.examples.rps;

import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.vdl.VServer;
import io.v.v23.verror.VException;

/**
 * ScoreKeeper receives the outcome of games from Judges.
 */
@VServer(serverWrapper = ScoreKeeperServerWrapper.class)
public interface ScoreKeeperServer {
    void record(VContext ctx, ServerCall call, ScoreCard Score) throws VException;
}

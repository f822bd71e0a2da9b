package io.v.x.ref.examples.rps;

import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.vdl.VServer;
import io.v.v23.verror.VException;

/**
 * Player can receive challenges from other players.
 */
@VServer(serverWrapper = PlayerServerWrapper.class)
public interface PlayerServer {
    /**
     * Challenge is used by other players to challenge this player to a game. If the challenge is
     * accepted, the method returns nil.
     */
    void challenge(VContext ctx, ServerCall call, String Address, GameId Id, GameOptions Opts)
            throws VException;
}

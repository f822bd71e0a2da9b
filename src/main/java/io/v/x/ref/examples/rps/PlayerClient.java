package io.v.x.ref.examples.rps;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.verror.VException;

/**
 * Client view of Player. challenge sends the address, game id and options with no result, either
 * blocking or through a callback, with optional per-call options.
 */
public interface PlayerClient {
    void challenge(VContext context, String Address, GameId Id, GameOptions Opts) throws VException;
    void challenge(VContext context, String Address, GameId Id, GameOptions Opts, Options opts) throws VException;
    void challenge(VContext context, String Address, GameId Id, GameOptions Opts, Callback<Void> callback) throws VException;
    void challenge(VContext context, String Address, GameId Id, GameOptions Opts, Options opts, Callback<Void> callback) throws VException;
}

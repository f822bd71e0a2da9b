package io.v.x.ref.examples.rps;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.vdl.TypedClientStream;
import io.v.v23.verror.VException;

/**
 * Client view of Judge. createGame returns the GameId of a new game; play opens a stream that
 * sends PlayerActions and receives JudgeActions, and its finish returns the PlayResult.
 */
public interface JudgeClient {
    GameId createGame(VContext context, GameOptions Opts) throws VException;
    GameId createGame(VContext context, GameOptions Opts, Options opts) throws VException;
    void createGame(VContext context, GameOptions Opts, Callback<GameId> callback) throws VException;
    void createGame(VContext context, GameOptions Opts, Options opts, Callback<GameId> callback) throws VException;

    TypedClientStream<PlayerAction, JudgeAction, PlayResult> play(VContext context, GameId Id) throws VException;
    TypedClientStream<PlayerAction, JudgeAction, PlayResult> play(VContext context, GameId Id, Options opts) throws VException;
    void play(VContext context, GameId Id, Callback<TypedClientStream<PlayerAction, JudgeAction, PlayResult>> callback) throws VException;
    void play(VContext context, GameId Id, Options opts, Callback<TypedClientStream<PlayerAction, JudgeAction, PlayResult>> callback) throws VException;
}

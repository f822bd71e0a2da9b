/*
 * Turns JudgeClient calls into RPCs. Each method packs its argument with a Type taken from a
 * TypeToken and calls startCall with the RPC name. createGame then finishes the call to get one
 * GameId. play instead wraps the open call in a TypedClientStream whose send, recv and finish all
 * act on that one ClientCall. Overloads without options pass null options, and the callback forms
 * chain startCall's callback into finish's callback, or into the stream given to the caller.
 */
package io.v.x.ref.examples.rps;

import com.google.common.reflect.TypeToken;

import io.v.v23.Options;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.rpc.Client;
import io.v.v23.rpc.ClientCall;
import io.v.v23.vdl.TypedClientStream;
import io.v.v23.verror.VException;

import java.io.EOFException;
import java.lang.reflect.Type;

/**
 * Client stub for the Judge "createGame" and "play" RPCs. Every call goes to the object named by
 * vName.
 */
final class JudgeClientImpl implements JudgeClient {
    /**
     * When given, this client is used for every call; null makes getClient resolve a client from
     * each call's context.
     */
    private final Client client;
    /**
     * The object name that every startCall targets.
     */
    private final String vName;

    public JudgeClientImpl(Client client, String vName) {
        this.client = client;
        this.vName = vName;
    }

    /**
     * A null client means each call uses the client attached to that call's context.
     */
    private Client getClient(VContext context) {
        return client != null ? client : V.getClient(context);
    }

    @Override
    public GameId createGame(VContext context, GameOptions Opts) throws VException {
        // The cast picks the Options overload. A bare null would also match the Callback overload
        // and be ambiguous.
        return createGame(context, Opts, (Options) null);
    }

    @Override
    public GameId createGame(VContext context, GameOptions Opts, Options vOpts) throws VException {
        // _args and _argTypes are parallel arrays: _argTypes[0] gives the Type of _args[0].
        Object[] _args = new Object[]{ Opts };
        // The empty anonymous subclass lets Guava's TypeToken capture the type argument; for a
        // plain class like GameOptions, the Type equals GameOptions.class.
        Type[] _argTypes = new Type[]{
            new TypeToken<io.v.x.ref.examples.rps.GameOptions>(){}.getType()};
        ClientCall _call = getClient(context).startCall(
                                context, vName, "createGame", _args, _argTypes, vOpts);
        // The single GameId result is at index 0.
        Type[] _resultTypes = new Type[]{
            new TypeToken<io.v.x.ref.examples.rps.GameId>(){}.getType()};
        // A VException from finish propagates to the caller, as this method declares.
        Object[] _results = _call.finish(_resultTypes);
        return (GameId) _results[0];
    }

    @Override
    public void createGame(VContext context, GameOptions Opts, final Callback<GameId> callback) throws VException {
        // Four arguments match only the Options-and-Callback overload, so a plain null needs no
        // cast here.
        createGame(context, Opts, null, callback);
    }

    @Override
    public void createGame(VContext context, GameOptions Opts, Options vOpts, final Callback<GameId> callback) throws VException {
        Object[] _args = new Object[]{ Opts };
        Type[] _argTypes = new Type[]{
            new TypeToken<io.v.x.ref.examples.rps.GameOptions>(){}.getType()};
        // Two-stage async: start, then finish. Errors from either stage go to the caller's
        // onFailure.
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(ClientCall _call) {
                // This callback is created inside onSuccess so it closes over this call's _call,
                // and only after startCall has succeeded.
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Index 0 is the GameId, the single entry of _resultTypes below.
                        callback.onSuccess((GameId) _results[0]);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[]{
                    new TypeToken<io.v.x.ref.examples.rps.GameId>(){}.getType()};
                // The results arrive through finishCallback rather than as a return value.
                _call.finish(_resultTypes, finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        // Only clientCallback, and through it finishCallback, report the outcome to the caller's
        // callback.
        getClient(context).startCall(
                context, vName, "createGame", _args, _argTypes, vOpts, clientCallback);

    }

    @Override
    public TypedClientStream<PlayerAction, JudgeAction, PlayResult> play(VContext context, GameId Id) throws VException {
        // Same cast as in createGame, picking the Options overload over the Callback one.
        return play(context, Id, (Options) null);
    }

    @Override
    public TypedClientStream<PlayerAction, JudgeAction, PlayResult> play(VContext context, GameId Id, Options vOpts) throws VException {
        // The GameId is play's only argument; player actions travel on the stream instead.
        Object[] _args = new Object[]{ Id };
        Type[] _argTypes = new Type[]{
            new TypeToken<io.v.x.ref.examples.rps.GameId>(){}.getType()};
        // The call opens here, before any action is sent, and every stream method below works on
        // this same call.
        final ClientCall _call = getClient(context).startCall(
                                context, vName, "play", _args, _argTypes, vOpts);
        // PlayerActions go out, JudgeActions come in, and finish yields the PlayResult.
        return new TypedClientStream<PlayerAction, JudgeAction, PlayResult>() {
            @Override
            public void send(PlayerAction item) throws VException {
                // The Type is rebuilt on each send and names PlayerAction as the item's type.
                Type _type = new TypeToken<io.v.x.ref.examples.rps.PlayerAction>(){}.getType();
                _call.send(item, _type);
            }

            @Override
            public JudgeAction recv() throws EOFException, VException {
                Type _type = new TypeToken<io.v.x.ref.examples.rps.JudgeAction>(){}.getType();
                // An EOFException from _call.recv passes straight through to the caller, since
                // recv declares it.
                Object _result = _call.recv(_type);
                // A reply of the wrong type becomes a VException rather than a ClassCastException.
                try {
                    return (JudgeAction) _result;
                } catch (ClassCastException e) {
                    // A null result casts without error and is returned as null, so getClass here
                    // only runs on a non-null value.
                    throw new VException("Unexpected result type: " + _result.getClass().getCanonicalName());
                }
            }

            @Override
            public PlayResult finish() throws VException {
                // Index 0 holds the single PlayResult named in _resultTypes.
                Type[] _resultTypes = new Type[]{
                    new TypeToken<io.v.x.ref.examples.rps.PlayResult>(){}.getType()};
                return (PlayResult) _call.finish(_resultTypes)[0];
            }
        };
    }

    @Override
    public void play(VContext context, GameId Id, final Callback<TypedClientStream<PlayerAction, JudgeAction, PlayResult>> callback) throws VException {
        // As in createGame, the four-argument call resolves to the Options-and-Callback overload
        // without a cast.
        play(context, Id, null, callback);
    }

    @Override
    public void play(VContext context, GameId Id, Options vOpts, final Callback<TypedClientStream<PlayerAction, JudgeAction, PlayResult>> callback) throws VException {
        Object[] _args = new Object[]{ Id };
        Type[] _argTypes = new Type[]{
            new TypeToken<io.v.x.ref.examples.rps.GameId>(){}.getType()};
        // The stream is handed over only after the call has started; startCall errors go to
        // onFailure instead.
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                // This stream matches the one from the blocking play but wraps the _call handed to
                // onSuccess, which is declared final so the inner class can use it.
                callback.onSuccess(new TypedClientStream<PlayerAction, JudgeAction, PlayResult>() {
                    @Override
                    public void send(PlayerAction item) throws VException {
                        Type _type = new TypeToken<io.v.x.ref.examples.rps.PlayerAction>(){}.getType();
                        _call.send(item, _type);
                    }

                    @Override
                    public JudgeAction recv() throws EOFException, VException {
                        Type _type = new TypeToken<io.v.x.ref.examples.rps.JudgeAction>(){}.getType();
                        Object _result = _call.recv(_type);
                        // As in the blocking stream, an item of the wrong type turns into a
                        // VException naming the received class.
                        try {
                            return (JudgeAction) _result;
                        } catch (ClassCastException e) {
                            throw new VException("Unexpected result type: " + _result.getClass().getCanonicalName());
                        }
                    }

                    @Override
                    public PlayResult finish() throws VException {
                        Type[] _resultTypes = new Type[]{
                            new TypeToken<io.v.x.ref.examples.rps.PlayResult>(){}.getType()};
                        // Index 0 holds the PlayResult named by the one-entry _resultTypes.
                        return (PlayResult) _call.finish(_resultTypes)[0];
                    }
                });
            }

            @Override
            public void onFailure(VException error) {
                // Failures from startCall are forwarded to the caller's callback unchanged.
                callback.onFailure(error);
            }
        };
        // The stream reaches the caller only through clientCallback.onSuccess.
        getClient(context).startCall(
                context, vName, "play", _args, _argTypes, vOpts, clientCallback);

    }
}

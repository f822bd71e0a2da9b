/*
 * Sends the remote "challenge" call to the object named by vName, in a blocking form or a callback
 * form. Each call first resolves a Client: the stored one, or the context's client when none was
 * given. It then packs the three arguments with their reflected types, starts the call and
 * finishes it expecting no results. The shorter overloads pass null options into the full ones, so
 * the two full overloads hold all of the call logic.
 */
package io.v.x.ref.examples.rps;

import com.google.common.reflect.TypeToken;

import io.v.v23.Options;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.rpc.Client;
import io.v.v23.rpc.ClientCall;
import io.v.v23.verror.VException;

import java.lang.reflect.Type;

final class PlayerClientImpl implements PlayerClient {
    /**
     * May be null; getClient then falls back to the client carried by the context.
     */
    private final Client client;
    private final String vName;

    public PlayerClientImpl(Client client, String vName) {
        this.client = client;
        this.vName = vName;
    }

    /**
     * Resolved on every call rather than once, so a null client field picks up whichever client
     * the given context carries.
     */
    private Client getClient(VContext context) {
        return client != null ? client : V.getClient(context);
    }

    @Override
    public void challenge(VContext context, String Address, GameId Id, GameOptions Opts) throws VException {
        // The cast selects the Options overload; a bare null would be ambiguous with the Callback
        // overload.
        challenge(context, Address, Id, Opts, (Options) null);
    }

    @Override
    public void challenge(VContext context, String Address, GameId Id, GameOptions Opts, Options vOpts) throws VException {
        Object[] _args = new Object[]{ Address, Id, Opts };
        // Types match _args position by position; each anonymous TypeToken subclass captures its
        // type for encoding.
        Type[] _argTypes = new Type[]{
            new TypeToken<java.lang.String>(){}.getType(), new TypeToken<io.v.x.ref.examples.rps.GameId>(){}.getType(), new TypeToken<io.v.x.ref.examples.rps.GameOptions>(){}.getType()};
        ClientCall _call = getClient(context).startCall(
                                context, vName, "challenge", _args, _argTypes, vOpts);
        // The result-type array is empty because the call returns no values, so finish only waits
        // for completion and raises any remote error as a VException.
        Type[] _resultTypes = new Type[]{};
        _call.finish(_resultTypes);

    }

    @Override
    public void challenge(VContext context, String Address, GameId Id, GameOptions Opts, final Callback<Void> callback) throws VException {
        challenge(context, Address, Id, Opts, null, callback);
    }

    @Override
    public void challenge(VContext context, String Address, GameId Id, GameOptions Opts, Options vOpts, final Callback<Void> callback) throws VException {
        Object[] _args = new Object[]{ Address, Id, Opts };
        Type[] _argTypes = new Type[]{
            new TypeToken<java.lang.String>(){}.getType(), new TypeToken<io.v.x.ref.examples.rps.GameId>(){}.getType(), new TypeToken<io.v.x.ref.examples.rps.GameOptions>(){}.getType()};
        // Starting the call and finishing it each report through their own callback. A failure at
        // either stage reaches the caller's onFailure.
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // The empty result array is dropped and the caller gets null, which
                        // matches Callback<Void>.
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[]{};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(
                context, vName, "challenge", _args, _argTypes, vOpts, clientCallback);

    }
}

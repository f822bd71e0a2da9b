/*
 * Sends a ScoreCard to the named remote object as the "record" call, either blocking until the
 * call finishes or reporting through a Callback. Both full overloads resolve a Client, pack the
 * single argument with its type, start the call and finish it with no expected results. The
 * shorter overloads pass null options into them.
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

final class ScoreKeeperClientImpl implements ScoreKeeperClient {
    private final Client client;
    private final String vName;

    public ScoreKeeperClientImpl(Client client, String vName) {
        this.client = client;
        this.vName = vName;
    }

    /**
     * Falls back to the context's client when this instance was built with a null one.
     */
    private Client getClient(VContext context) {
        return client != null ? client : V.getClient(context);
    }

    @Override
    public void record(VContext context, ScoreCard Score) throws VException {
        // The cast picks the Options overload over the Callback one, which a bare null would make
        // ambiguous.
        record(context, Score, (Options) null);
    }

    @Override
    public void record(VContext context, ScoreCard Score, Options vOpts) throws VException {
        Object[] _args = new Object[]{ Score };
        Type[] _argTypes = new Type[]{
            new TypeToken<io.v.x.ref.examples.rps.ScoreCard>(){}.getType()};
        ClientCall _call = getClient(context).startCall(
                                context, vName, "record", _args, _argTypes, vOpts);
        // There are no result types, so finish returns nothing useful and throws a VException if
        // the remote side failed.
        Type[] _resultTypes = new Type[]{};
        _call.finish(_resultTypes);

    }

    @Override
    public void record(VContext context, ScoreCard Score, final Callback<Void> callback) throws VException {
        record(context, Score, null, callback);
    }

    @Override
    public void record(VContext context, ScoreCard Score, Options vOpts, final Callback<Void> callback) throws VException {
        Object[] _args = new Object[]{ Score };
        Type[] _argTypes = new Type[]{
            new TypeToken<io.v.x.ref.examples.rps.ScoreCard>(){}.getType()};
        // Failures from starting the call and from finishing it both reach the caller's onFailure.
        // onSuccess fires only after finish completes.
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // The empty results are dropped, and null completes the Void callback.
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
                context, vName, "record", _args, _argTypes, vOpts, clientCallback);

    }
}

/*
 * Calls the remote getResumeMarker method on the object named by vName, either blocking until the
 * reply arrives or handing the reply to a Callback. Both paths resolve the client through
 * getClient, send an empty argument list, and decode one ResumeMarker from the reply using the
 * listed result type.
 */
package io.v.v23.services.syncbase.nosql;

import com.google.common.reflect.TypeToken;

import io.v.v23.Options;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.rpc.Client;
import io.v.v23.rpc.ClientCall;
import io.v.v23.services.watch.ResumeMarker;
import io.v.v23.verror.VException;

import java.lang.reflect.Type;

/**
 * Client-side stub for the DatabaseWatcher service. Each remote method has four overloads: blocking,
 * blocking with Options, async with a Callback, and async with Options and a Callback. The
 * overloads without Options pass null Options.
 */
final class DatabaseWatcherClientImpl implements DatabaseWatcherClient {

    /**
     * May be null. In that case getClient picks a client from the context on every call.
     */
    private final Client client;
    /**
     * Object name that every call is sent to; it is fixed for the stub's lifetime.
     */
    private final String vName;

    public DatabaseWatcherClientImpl(Client client, String vName) {
        this.client = client;
        this.vName = vName;
    }

    /**
     * The client is resolved on each call rather than cached, so a stub with a null client uses
     * whatever client the given context carries at that moment.
     */
    private Client getClient(VContext context) {
        return this.client != null ? this.client : V.getClient(context);
    }

    @Override
    public ResumeMarker getResumeMarker(VContext context)
            throws VException {
        return getResumeMarker(
                context,
                (Options) null);
    }

    @Override
    public ResumeMarker getResumeMarker(VContext context, Options vOpts)
            throws VException {
        final Object[] _args = {};
        // No arguments are sent, so both the value array and the type array stay empty; the two
        // arrays must always have equal length.
        final Type[] _argTypes = {
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "getResumeMarker", _args,
                _argTypes, vOpts);
        // finish uses these types to decode the reply; with a single entry, _results has one
        // element, which is read at index 0.
        final Type[] _resultTypes = {
                new TypeToken<ResumeMarker>() {}.getType(),
        };
        final Object[] _results = _call.finish(_resultTypes);
        return (ResumeMarker) _results[0];
    }

    @Override
    public void getResumeMarker(VContext context,
            final Callback<ResumeMarker> callback) throws VException {
        getResumeMarker(context, null, callback);
    }

    @Override
    public void getResumeMarker(VContext context, Options vOpts,
            final Callback<ResumeMarker> callback) throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        // The call runs in two stages: this callback receives the started call, then a second
        // callback receives the decoded results, and a failure in either stage reaches the
        // caller's onFailure.
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        callback.onSuccess((ResumeMarker) _results[0]);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                final Type[] _resultTypes = {
                        new TypeToken<ResumeMarker>() {}.getType(),
                };
                _call.finish(_resultTypes, _finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "getResumeMarker", _args, _argTypes, vOpts, _callback);
    }

}

/*
 * Starts the remote watchGlob method with one GlobRequest argument and wraps the started call in a
 * typed stream of Change items. The blocking forms wrap the ClientCall returned by startCall at
 * once. The async forms pass startCall a callback that wraps the ClientCall on success or forwards
 * the error. Both wrappers behave alike: send writes a Void, recv reads and casts a Change, and
 * finish ends the call with no result types and returns null.
 */
package io.v.v23.services.watch;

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
 * Client-side stub for the GlobWatcher service. Each remote method has four overloads: blocking,
 * blocking with Options, async with a Callback, and async with Options and a Callback. The
 * overloads without Options pass null Options.
 */
final class GlobWatcherClientImpl implements GlobWatcherClient {

    /**
     * May be null. In that case getClient picks a client from the context on every call.
     */
    private final Client client;
    /**
     * Name of the remote object every call targets, passed unchanged to startCall.
     */
    private final String vName;

    public GlobWatcherClientImpl(Client client, String vName) {
        this.client = client;
        this.vName = vName;
    }

    /**
     * Resolved on each call rather than at construction, so a stub without its own client uses
     * whichever context each call is given.
     */
    private Client getClient(VContext context) {
        return this.client != null ? this.client : V.getClient(context);
    }

    @Override
    public TypedClientStream<Void, Change, Void> watchGlob(VContext context, GlobRequest req)
            throws VException {
        // The cast picks the Options overload; a bare null would match both the Options and the
        // Callback overloads and not compile.
        return watchGlob(
                context,
                req,
                (Options) null);
    }

    @Override
    public TypedClientStream<Void, Change, Void> watchGlob(VContext context, GlobRequest req, Options vOpts)
            throws VException {
        // Arguments and their types are parallel arrays, one entry per remote parameter, in the
        // same order.
        final Object[] _args = {req};
        final Type[] _argTypes = {
                new TypeToken<GlobRequest>() {}.getType(),
        };
        // The call starts here, before the stream object exists, so a failure to start reaches the
        // caller as a VException from this method.
        final ClientCall _call = getClient(context).startCall(context, vName, "watchGlob", _args,
                _argTypes, vOpts);
        return new TypedClientStream<Void, Change, Void>() {
            @Override
            public void send(Void item) throws VException {
                Type type = new TypeToken<Void>() {}.getType();
                // The type token tells the call how to encode the item; a Void item can only be
                // null.
                _call.send(item, type);
            }

            @Override
            public Change recv() throws EOFException, VException {
                Type type = new TypeToken<Change>() {}.getType();
                // A null result passes the cast and is returned as null; a non-null object of
                // another class becomes a VException naming its class.
                final Object resultObj = _call.recv(type);
                try {
                    return (Change) resultObj;
                } catch (ClassCastException e) {
                    throw new VException("Unexpected result type: " +
                            resultObj.getClass().getCanonicalName());
                }
            }

            @Override
            public Void finish() throws VException {
                // An empty array means no results are decoded, so finish only ends the call and
                // returns null.
                final Type[] resultTypes = {};
                _call.finish(resultTypes);
                return null;
            }
        };
    }

    @Override
    public void watchGlob(VContext context, GlobRequest req,
            final Callback<TypedClientStream<Void, Change, Void>> callback) throws VException {
        // Only one overload takes four arguments, so a bare null needs no cast here.
        watchGlob(context, req, null, callback);
    }

    @Override
    public void watchGlob(VContext context, GlobRequest req, Options vOpts,
            final Callback<TypedClientStream<Void, Change, Void>> callback) throws VException {
        final Object[] _args = {req};
        final Type[] _argTypes = {
                new TypeToken<GlobRequest>() {}.getType(),
        };
        // Adapts startCall's raw callback to the caller's typed one; on success it builds the same
        // stream as the blocking form around the ClientCall it receives.
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                callback.onSuccess(new TypedClientStream<Void, Change, Void>() {
                    @Override
                    public void send(Void item) throws VException {
                        Type type = new TypeToken<Void>() {}.getType();
                        _call.send(item, type);
                    }

                    @Override
                    public Change recv() throws EOFException, VException {
                        Type type = new TypeToken<Change>() {}.getType();
                        final Object resultObj = _call.recv(type);
                        try {
                            return (Change) resultObj;
                        } catch (ClassCastException e) {
                            throw new VException("Unexpected result type: " +
                                    resultObj.getClass().getCanonicalName());
                        }
                    }

                    @Override
                    public Void finish() throws VException {
                        final Type[] resultTypes = {};
                        _call.finish(resultTypes);
                        return null;
                    }
                });
            }

            @Override
            public void onFailure(VException error) {
                // The error is forwarded unchanged, and no stream is built.
                callback.onFailure(error);
            }
        };
        // Nothing is returned; the caller learns the outcome only through its callback, reached
        // via this one.
        getClient(context).startCall(context, vName, "watchGlob", _args, _argTypes, vOpts, _callback);
    }

}

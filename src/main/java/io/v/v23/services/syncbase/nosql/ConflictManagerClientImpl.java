/*
 * Opens a remote streaming call named "startConflictResolver" and wraps the resulting ClientCall
 * as a typed stream. The stream sends ResolutionInfo values, receives ConflictInfo values and
 * finishes with no results. The blocking path returns the stream directly. The async path hands it
 * to the caller's Callback once the call has started. Both paths resolve the Client through
 * getClient.
 */
package io.v.v23.services.syncbase.nosql;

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
 * Client-side stub for the ConflictManager service. Each remote method has four overloads: blocking,
 * blocking with Options, async with a Callback, and async with Options and a Callback. The
 * overloads without Options pass null Options.
 */
final class ConflictManagerClientImpl implements ConflictManagerClient {

    /**
     * May be null. In that case getClient picks a client from the context on every call.
     */
    private final Client client;
    private final String vName;

    public ConflictManagerClientImpl(Client client, String vName) {
        this.client = client;
        this.vName = vName;
    }

    /**
     * A Client fixed at construction wins. Without one, the Client is looked up from each call's
     * context, so different contexts can use different clients.
     */
    private Client getClient(VContext context) {
        return this.client != null ? this.client : V.getClient(context);
    }

    @Override
    public TypedClientStream<ResolutionInfo, ConflictInfo, Void> startConflictResolver(VContext context)
            throws VException {
        // The cast is needed because a bare null would match both the Options overload and the
        // Callback overload of this two-argument method.
        return startConflictResolver(
                context,
                (Options) null);
    }

    @Override
    public TypedClientStream<ResolutionInfo, ConflictInfo, Void> startConflictResolver(VContext context, Options vOpts)
            throws VException {
        // The remote method takes no arguments, so both arrays stay empty and therefore parallel.
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        // All three stream methods below share this single ClientCall, so send, recv and finish
        // act on the same remote call.
        final ClientCall _call = getClient(context).startCall(context, vName, "startConflictResolver", _args,
                _argTypes, vOpts);
        return new TypedClientStream<ResolutionInfo, ConflictInfo, Void>() {
            @Override
            public void send(ResolutionInfo item) throws VException {
                // The anonymous TypeToken subclass captures the full static type, which is passed
                // to the call for encoding the item.
                Type type = new TypeToken<ResolutionInfo>() {}.getType();
                _call.send(item, type);
            }

            @Override
            public ConflictInfo recv() throws EOFException, VException {
                Type type = new TypeToken<ConflictInfo>() {}.getType();
                final Object resultObj = _call.recv(type);
                // A null result casts without error and is returned as null. Only a non-null
                // object of another class reaches the catch.
                try {
                    return (ConflictInfo) resultObj;
                } catch (ClassCastException e) {
                    throw new VException("Unexpected result type: " +
                            resultObj.getClass().getCanonicalName());
                }
            }

            @Override
            public Void finish() throws VException {
                // The empty array tells finish to expect no result values. The null return
                // satisfies the Void type.
                final Type[] resultTypes = {};
                _call.finish(resultTypes);
                return null;
            }
        };
    }

    @Override
    public void startConflictResolver(VContext context,
            final Callback<TypedClientStream<ResolutionInfo, ConflictInfo, Void>> callback) throws VException {
        // A plain null is enough here, since only one three-argument overload exists.
        startConflictResolver(context, null, callback);
    }

    @Override
    public void startConflictResolver(VContext context, Options vOpts,
            final Callback<TypedClientStream<ResolutionInfo, ConflictInfo, Void>> callback) throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        // Adapts the raw ClientCall callback into the typed stream the caller expects. Failures
        // pass through unchanged.
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                callback.onSuccess(new TypedClientStream<ResolutionInfo, ConflictInfo, Void>() {
                    @Override
                    public void send(ResolutionInfo item) throws VException {
                        Type type = new TypeToken<ResolutionInfo>() {}.getType();
                        _call.send(item, type);
                    }

                    @Override
                    public ConflictInfo recv() throws EOFException, VException {
                        Type type = new TypeToken<ConflictInfo>() {}.getType();
                        final Object resultObj = _call.recv(type);
                        try {
                            return (ConflictInfo) resultObj;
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
                callback.onFailure(error);
            }
        };
        // The outcome reaches the caller only through _callback, not through a return value.
        getClient(context).startCall(context, vName, "startConflictResolver", _args, _argTypes, vOpts, _callback);
    }

}

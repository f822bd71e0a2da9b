/*
 * Reads and replaces a database's schema metadata through remote calls to the object named by
 * vName. Every public method ends in one of the methods that take Options. Those methods build
 * parallel arrays of argument values and types, start the call through the client chosen by
 * getClient, and decode the reply using a list of result types. The blocking forms wait on finish.
 * The Callback forms chain a start callback into a finish callback, so the caller hears through
 * onSuccess or onFailure.
 */
package io.v.v23.services.syncbase.nosql;

import com.google.common.reflect.TypeToken;

import io.v.v23.Options;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.rpc.Client;
import io.v.v23.rpc.ClientCall;
import io.v.v23.verror.VException;

import java.lang.reflect.Type;

/**
 * Client-side stub for the SchemaManager service. Each remote method has four overloads: blocking,
 * blocking with Options, async with a Callback, and async with Options and a Callback. The
 * overloads without Options pass null Options.
 */
final class SchemaManagerClientImpl implements SchemaManagerClient {

    /**
     * May be null. In that case getClient picks a client from the context on every call.
     */
    private final Client client;
    /**
     * Name of the remote object; it is passed unchanged to each startCall.
     */
    private final String vName;

    public SchemaManagerClientImpl(Client client, String vName) {
        this.client = client;
        this.vName = vName;
    }

    /**
     * Without a fixed client, each call looks up the client of the context it is given, so two
     * calls with different contexts may use different clients.
     */
    private Client getClient(VContext context) {
        return this.client != null ? this.client : V.getClient(context);
    }

    @Override
    public SchemaMetadata getSchemaMetadata(VContext context)
            throws VException {
        return getSchemaMetadata(
                context,
                (Options) null);
    }

    @Override
    public SchemaMetadata getSchemaMetadata(VContext context, Options vOpts)
            throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        // A VException from starting or finishing the call propagates to the caller unchanged.
        final ClientCall _call = getClient(context).startCall(context, vName, "getSchemaMetadata", _args,
                _argTypes, vOpts);
        final Type[] _resultTypes = {
                new TypeToken<SchemaMetadata>() {}.getType(),
        };
        // finish waits for the reply and returns one decoded value per entry in _resultTypes; here
        // that is one SchemaMetadata at index 0.
        final Object[] _results = _call.finish(_resultTypes);
        return (SchemaMetadata) _results[0];
    }

    @Override
    public void getSchemaMetadata(VContext context,
            final Callback<SchemaMetadata> callback) throws VException {
        getSchemaMetadata(context, null, callback);
    }

    @Override
    public void getSchemaMetadata(VContext context, Options vOpts,
            final Callback<SchemaMetadata> callback) throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        // Two callbacks are chained: the outer one gets the ClientCall once the call starts, and
        // the inner one gets the decoded reply; a failure at either stage goes straight to the
        // caller's callback.
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        callback.onSuccess((SchemaMetadata) _results[0]);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                final Type[] _resultTypes = {
                        new TypeToken<SchemaMetadata>() {}.getType(),
                };
                _call.finish(_resultTypes, _finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        // The call starts only here, after both callbacks exist; the caller's callback fires
        // later, from either the start stage or the finish stage.
        getClient(context).startCall(context, vName, "getSchemaMetadata", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public void setSchemaMetadata(VContext context, SchemaMetadata metadata)
            throws VException {
        setSchemaMetadata(
                context,
                metadata,
                (Options) null);
    }

    @Override
    public void setSchemaMetadata(VContext context, SchemaMetadata metadata, Options vOpts)
            throws VException {
        // Values and types are matched by index: metadata at index 0 is encoded with the
        // SchemaMetadata type at index 0.
        final Object[] _args = {metadata};
        final Type[] _argTypes = {
                new TypeToken<SchemaMetadata>() {}.getType(),
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "setSchemaMetadata", _args,
                _argTypes, vOpts);
        // The method returns nothing, so an empty type list is passed; finish is still needed to
        // wait for the call to complete and to surface a server error.
        final Type[] _resultTypes = {};
        _call.finish(_resultTypes);
    }

    @Override
    public void setSchemaMetadata(VContext context, SchemaMetadata metadata,
            final Callback<Void> callback) throws VException {
        setSchemaMetadata(context, metadata, null, callback);
    }

    @Override
    public void setSchemaMetadata(VContext context, SchemaMetadata metadata, Options vOpts,
            final Callback<Void> callback) throws VException {
        final Object[] _args = {metadata};
        final Type[] _argTypes = {
                new TypeToken<SchemaMetadata>() {}.getType(),
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // There is no value to deliver, so success is reported to the
                        // Callback<Void> as null.
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                final Type[] _resultTypes = {};
                _call.finish(_resultTypes, _finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "setSchemaMetadata", _args, _argTypes, vOpts, _callback);
    }

}

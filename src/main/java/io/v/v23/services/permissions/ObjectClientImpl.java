/*
 * Client-side stub that turns each Object method into a remote call on the object named vName. A
 * blocking call starts the call through getClient, calls finish with the expected result types,
 * and unpacks the returned array by index. An async call chains two callbacks: the first receives
 * the started call and calls finish, and the second unpacks the results for the caller's callback.
 * Every call must start before it can finish. The two final fields are the only state, and every
 * call reads them.
 */
package io.v.v23.services.permissions;

import com.google.common.reflect.TypeToken;

import io.v.v23.Options;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.rpc.Client;
import io.v.v23.rpc.ClientCall;
import io.v.v23.security.access.Permissions;
import io.v.v23.verror.VException;

import java.lang.reflect.Type;

/**
 * Client-side stub for the Object service. Each remote method has four overloads: blocking,
 * blocking with Options, async with a Callback, and async with Options and a Callback. The
 * overloads without Options pass null Options.
 */
final class ObjectClientImpl implements ObjectClient {

    /**
     * May be null. In that case getClient picks a client from the context on every call.
     */
    private final Client client;
    /**
     * Name of the remote object that every call is started against.
     */
    private final String vName;

    public ObjectClientImpl(Client client, String vName) {
        this.client = client;
        this.vName = vName;
    }

    /**
     * Resolved on each call, so a null client follows whichever client the given context carries.
     */
    private Client getClient(VContext context) {
        return this.client != null ? this.client : V.getClient(context);
    }

    @Override
    public ObjectClient.GetPermissionsOut getPermissions(VContext context)
            throws VException {
        // The cast is needed because a bare null would fit both the Options and the Callback
        // overload; it selects the blocking Options form.
        return getPermissions(
                context,
                (Options) null);
    }

    @Override
    public ObjectClient.GetPermissionsOut getPermissions(VContext context, Options vOpts) throws VException {
        // getPermissions takes no arguments, so both arrays are empty.
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "getPermissions", _args,
                _argTypes, vOpts);
        // The order must match the results the server returns: perms first, then version.
        final Type[] _resultTypes = {
                new TypeToken<Permissions>() {}.getType(),
                new TypeToken<String>() {}.getType(),
        };
        // The results come back in the order of _resultTypes, one element per entry, here two.
        final Object[] _results = _call.finish(_resultTypes);
        ObjectClient.GetPermissionsOut _ret = new ObjectClient.GetPermissionsOut();
        // Index 0 is perms and index 1 is version, matching the order of _resultTypes above.
        _ret.perms = (Permissions) _results[0];
        _ret.version = (String) _results[1];
        return _ret;
    }

    @Override
    public void getPermissions(VContext context,
            final Callback<ObjectClient.GetPermissionsOut> callback) throws VException {
        // Only one three-argument overload exists, so a bare null needs no cast here.
        getPermissions(context, null, callback);
    }

    @Override
    public void getPermissions(VContext context, Options vOpts,
            final Callback<ObjectClient.GetPermissionsOut> callback) throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        // A failure at either stage, starting or finishing, goes to the caller's callback, so the
        // caller receives exactly one outcome along each path.
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        ObjectClient.GetPermissionsOut _ret =
                                new ObjectClient.GetPermissionsOut();
                        _ret.perms = (Permissions) _results[0];
                        _ret.version = (String) _results[1];
                        callback.onSuccess(_ret);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                // These types are built only once the call has started, in the same order as the
                // blocking form.
                final Type[] _resultTypes = {
                        new TypeToken<Permissions>() {}.getType(),
                        new TypeToken<String>() {}.getType(),
                };
                _call.finish(_resultTypes, _finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        // The result is never returned from here; it reaches the caller only through callback.
        getClient(context).startCall(context, vName, "getPermissions", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public void setPermissions(VContext context, Permissions perms,
            String version) throws VException {
        // Cast for the same reason as in getPermissions, to pick the blocking Options overload.
        setPermissions(
                context,
                perms,
                version,
                (Options) null);
    }

    @Override
    public void setPermissions(VContext context, Permissions perms,
            String version, Options vOpts) throws VException {
        // Arguments go in parameter order, perms then version, and line up one for one with
        // _argTypes.
        final Object[] _args = {perms, version};
        final Type[] _argTypes = {
                new TypeToken<Permissions>() {}.getType(),
                new TypeToken<String>() {}.getType(),
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "setPermissions", _args,
                    _argTypes, vOpts);
        // setPermissions has no results, so the type list is empty; finish is still called to end
        // the call.
        final Type[] _resultTypes = {};
        _call.finish(_resultTypes);
    }

    @Override
    public void setPermissions(VContext context, Permissions perms,
            String version, final Callback<Void> callback) throws VException {
        // A bare null fits here because only one five-argument overload exists.
        setPermissions(
                context,
                perms,
                version,
                null,
                callback);
    }

    @Override
    public void setPermissions(VContext context, Permissions perms,
            String version, Options vOpts, final Callback<Void> callback) throws VException {
        final Object[] _args = {perms, version};
        final Type[] _argTypes = {
                new TypeToken<Permissions>() {}.getType(),
                new TypeToken<String>() {}.getType(),
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // There is no result to pass on, so success is reported with null for the
                        // Void type.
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
        getClient(context).startCall(context, vName, "setPermissions", _args, _argTypes, vOpts, _callback);
    }

}

/*
 * A client stub that sends seekBlessings to a named role object and returns the resulting
 * Blessings. The blocking form starts the call, then finishes it with the Blessings result type
 * and casts the first decoded value. The callback form chains the same two steps: a start callback
 * invokes finish with a second callback, and that callback hands the cast result to the caller.
 * Errors from either step go to the caller's onFailure. Overloads without Options pass null
 * options, and the client comes from the constructor or, if that is null, from the context.
 */
package io.v.x.ref.services.role;

import com.google.common.reflect.TypeToken;

import io.v.v23.Options;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.rpc.Client;
import io.v.v23.rpc.ClientCall;
import io.v.v23.verror.VException;

import java.lang.reflect.Type;

final class RoleClientImpl implements RoleClient {

    private final Client client;
    private final String vName;

    public RoleClientImpl(Client client, String vName) {
        this.client = client;
        this.vName = vName;
    }

    /**
     * Resolved on every call, so with a null client each call uses whatever client the given
     * context carries.
     */
    private Client getClient(VContext context) {
        return this.client != null ? this.client : V.getClient(context);
    }

    @Override
    public io.v.v23.security.Blessings seekBlessings(VContext context)
            throws VException {
        // The cast picks the Options overload; a bare null would also match the Callback overload.
        return seekBlessings(context, (Options) null);
    }

    @Override
    public io.v.v23.security.Blessings seekBlessings(VContext context, Options vOpts)
            throws VException {
        // Start the call.
        Object[] _args = new Object[]{};
        // seekBlessings takes no arguments, so both arrays are empty.
        Type[] _argTypes = new Type[]{};
        ClientCall _call = getClient(context).startCall(
                context, this.vName, "seekBlessings", _args, _argTypes, vOpts);
        // Finish the call.
        Type _typeOfResult = new TypeToken<io.v.v23.security.Blessings>() {
        }.getType();
        // One result type, so finish decodes exactly one value into _results[0].
        Type[] _resultTypes = new Type[]{_typeOfResult};
        Object[] _results = _call.finish(_resultTypes);
        // Cast the result.
        return (io.v.v23.security.Blessings) _results[0];
    }

    @Override
    public void seekBlessings(VContext context, final Callback<io.v.v23.security.Blessings> callback)
            throws VException {
        seekBlessings(context, null, callback);
    }

    @Override
    public void seekBlessings(VContext context, Options vOpts, final Callback<io.v.v23.security.Blessings> callback)
            throws VException {
        // Start the call.
        Object[] _args = new Object[]{};
        Type[] _argTypes = new Type[]{};
        // This callback fires when the call has started; it then finishes the call asynchronously
        // with finishCallback.
        Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(ClientCall _call) {
                // Finish the call.
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        callback.onSuccess((io.v.v23.security.Blessings) _results[0]);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                Type _typeOfResult = new TypeToken<io.v.v23.security.Blessings>() {
                }.getType();
                Type[] _resultTypes = new Type[]{_typeOfResult};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        // Returns after handing off the call; the Blessings or the error reach the caller only
        // through callback.
        getClient(context).startCall(
                context, this.vName, "seekBlessings", _args, _argTypes, vOpts, _callback);
    }
}

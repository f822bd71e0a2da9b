/*
 * A client stub for a named profile repository object. The specification, put and remove calls are
 * issued here through a Client. Each comes in a blocking form, which starts the call and then
 * finishes it to read typed results, and a callback form, which chains those same two steps
 * through nested callbacks. The description and label calls are handed to a second stub for the
 * same name, built in the constructor over the same client. Overloads without Options pass null
 * options through.
 */
package io.v.x.ref.services.repository;

import com.google.common.reflect.TypeToken;

import io.v.v23.Options;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.rpc.Client;
import io.v.v23.rpc.ClientCall;
import io.v.v23.verror.VException;

import java.lang.reflect.Type;

final class ProfileClientImpl implements ProfileClient {

    /**
     * May be null; getClient then takes the client from each call's context instead.
     */
    private final Client client;
    private final String vName;
    /**
     * Serves description and label only; it is built once and addresses the same vName as this
     * stub.
     */
    private final io.v.v23.services.repository.ProfileClient implProfile;

    public ProfileClientImpl(Client client, String vName) {
        this.client = client;
        this.vName = vName;
        Options opts = new Options();
        // Passes this stub's client to the delegate stub under the "io.v.v23.CLIENT" option, so
        // both stubs send through the same client.
        opts.set("io.v.v23.CLIENT", client);
        this.implProfile = io.v.v23.services.repository.ProfileClientFactory.getProfileClient(vName, opts);
    }

    /**
     * Picks the client for each call: the one given at construction if non-null, otherwise the one
     * attached to the context.
     */
    private Client getClient(VContext context) {
        return this.client != null ? this.client : V.getClient(context);
    }

    @Override
    public io.v.x.ref.services.profile.Specification specification(VContext context)
            throws VException {
        // The cast is required because a bare null would match both the Options overload and the
        // Callback overload.
        return specification(context, (Options) null);
    }

    @Override
    public io.v.x.ref.services.profile.Specification specification(VContext context, Options vOpts)
            throws VException {
        // Start the call.
        Object[] _args = new Object[]{};
        // The method takes no inputs; _args and _argTypes must stay the same length, one type per
        // argument by position.
        Type[] _argTypes = new Type[]{};
        // Names the remote method "specification" on vName; a failure to start surfaces as
        // VException before finish is reached.
        ClientCall _call = getClient(context).startCall(
                context, this.vName, "specification", _args, _argTypes, vOpts);
        // Finish the call.
        Type _typeOfResult = new TypeToken<io.v.x.ref.services.profile.Specification>() {
        }.getType();
        // A single result type tells finish to decode exactly one value, so _results[0] holds the
        // Specification.
        Type[] _resultTypes = new Type[]{_typeOfResult};
        Object[] _results = _call.finish(_resultTypes);
        // Cast the result.
        return (io.v.x.ref.services.profile.Specification) _results[0];
    }

    @Override
    public void specification(VContext context, final Callback<io.v.x.ref.services.profile.Specification> callback)
            throws VException {
        // No cast is needed here because only one three-argument overload takes a callback.
        specification(context, null, callback);
    }

    @Override
    public void specification(VContext context, Options vOpts, final Callback<io.v.x.ref.services.profile.Specification> callback)
            throws VException {
        // Start the call.
        Object[] _args = new Object[]{};
        Type[] _argTypes = new Type[]{};
        // Runs in two stages: this callback fires once the call has started, and the inner one
        // fires once results are decoded. A failure in either stage goes to the caller's
        // onFailure.
        Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(ClientCall _call) {
                // Finish the call.
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Decoded with the Specification type given to finish, so the cast matches
                        // the decoded value.
                        callback.onSuccess((io.v.x.ref.services.profile.Specification) _results[0]);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                Type _typeOfResult = new TypeToken<io.v.x.ref.services.profile.Specification>() {
                }.getType();
                Type[] _resultTypes = new Type[]{_typeOfResult};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        // Returns as soon as the call is handed off; the outcome arrives only through callback.
        getClient(context).startCall(
                context, this.vName, "specification", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public void put(VContext context, io.v.x.ref.services.profile.Specification Specification)
            throws VException {
        put(context, Specification, (Options) null);
    }

    @Override
    public void put(VContext context, io.v.x.ref.services.profile.Specification Specification,
                    Options vOpts) throws VException {
        // Start the call.
        Object[] _args = new Object[]{Specification};
        // One type entry, matching the single Specification argument at index 0.
        Type[] _argTypes = new Type[]{new TypeToken<io.v.x.ref.services.profile.Specification>() {
        }.getType()};
        ClientCall _call = getClient(context).startCall(
                context, this.vName, "put", _args, _argTypes, vOpts);
        // Finish the call.
        Type[] _resultTypes = new Type[]{};
        // Nothing is decoded, but finish still waits for the server's reply and raises any error
        // it reports.
        _call.finish(_resultTypes);
    }

    @Override
    public void put(VContext context, io.v.x.ref.services.profile.Specification Specification,
                    final Callback<Void> callback) throws VException {
        put(context, Specification, null, callback);
    }

    @Override
    public void put(VContext context, io.v.x.ref.services.profile.Specification Specification,
                    Options vOpts, final Callback<Void> callback) throws VException {
        // Start the call.
        Object[] _args = new Object[]{Specification};
        Type[] _argTypes = new Type[]{new TypeToken<io.v.x.ref.services.profile.Specification>() {
        }.getType()};
        Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(ClientCall _call) {
                // Finish the call.
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // The result is Void, so success is reported with null.
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                // put has no results, so finish receives an empty type array and _results is not
                // read.
                Type[] _resultTypes = new Type[]{};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(
                context, this.vName, "put", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public void remove(VContext context) throws VException {
        remove(context, (Options) null);
    }

    @Override
    public void remove(VContext context, Options vOpts)
            throws VException {
        // Start the call.
        Object[] _args = new Object[]{};
        Type[] _argTypes = new Type[]{};
        ClientCall _call = getClient(context).startCall(
                context, this.vName, "remove", _args, _argTypes, vOpts);
        // Finish the call.
        Type[] _resultTypes = new Type[]{};
        // As with put, finish is needed to complete the call and surface a server-side error.
        _call.finish(_resultTypes);
    }

    @Override
    public void remove(VContext context, final Callback<Void> callback)
            throws VException {
        remove(context, null, callback);
    }

    @Override
    public void remove(VContext context, Options vOpts, final Callback<Void> callback)
            throws VException {
        // Start the call.
        Object[] _args = new Object[]{};
        Type[] _argTypes = new Type[]{};
        Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(ClientCall _call) {
                // Finish the call.
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Void result, so null signals completion.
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
                context, this.vName, "remove", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public String description(VContext context)
            throws VException {
        // Not issued through startCall here; the delegate stub builds and sends this call.
        return this.implProfile.description(context);
    }

    @Override
    public String description(VContext context, Options vOpts)
            throws VException {
        return this.implProfile.description(context, vOpts);
    }

    @Override
    public void description(VContext context, final Callback<String> callback)
            throws VException {
        // Passes explicit null options so the delegate's callback overload is used.
        this.implProfile.description(context, null, callback);
    }

    @Override
    public void description(VContext context, Options vOpts, final Callback<String> callback)
            throws VException {
        this.implProfile.description(context, vOpts, callback);
    }


    @Override
    public String label(VContext context)
            throws VException {
        return this.implProfile.label(context);
    }

    @Override
    public String label(VContext context, Options vOpts)
            throws VException {
        return this.implProfile.label(context, vOpts);
    }

    @Override
    public void label(VContext context, final Callback<String> callback)
            throws VException {
        // Same delegation as description, with null options.
        this.implProfile.label(context, null, callback);
    }

    @Override
    public void label(VContext context, Options vOpts, final Callback<String> callback)
            throws VException {
        this.implProfile.label(context, vOpts, callback);
    }

}

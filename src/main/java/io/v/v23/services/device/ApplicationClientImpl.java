/*
 * Sends the Application service's remote calls through a Client and hands each reply back in the
 * type the caller expects. Every method packs its arguments and their reflected types into
 * parallel arrays, starts a named call on vName, then finishes that call with the expected result
 * types and casts the first result. The blocking overloads return or throw directly. The async
 * ones chain a startCall callback into a finish callback, so a failure at either step reaches the
 * caller's callback. instantiate returns an open typed stream instead of finishing at once, and
 * every permissions method is forwarded to an ObjectClient built for the same name and Client.
 */
package io.v.v23.services.device;

import com.google.common.reflect.TypeToken;

import io.v.v23.Options;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.rpc.Client;
import io.v.v23.rpc.ClientCall;
import io.v.v23.security.access.Permissions;
import io.v.v23.services.application.Packages;
import io.v.v23.services.permissions.ObjectClient;
import io.v.v23.services.permissions.ObjectClientFactory;
import io.v.v23.vdl.TypedClientStream;
import io.v.v23.verror.VException;

import org.joda.time.Duration;

import java.io.EOFException;
import java.lang.reflect.Type;

/**
 * Client-side stub for the Application service. Each remote method has four overloads: blocking,
 * blocking with Options, async with a Callback, and async with Options and a Callback. The
 * overloads without Options pass null Options.
 */
final class ApplicationClientImpl implements ApplicationClient {

    /**
     * May be null. In that case getClient picks a client from the context on every call.
     */
    private final Client client;
    /**
     * The object name that every call in this class targets, passed unchanged to startCall; the
     * ObjectClient built in the constructor gets the same name.
     */
    private final String vName;
    /**
     * Serves every getPermissions and setPermissions overload; built once in the constructor from
     * the same name and Client value that this stub received.
     */
    private final ObjectClient implObject;

    /**
     * client may be null; the field then stays null and each call looks its Client up in the
     * call's context instead.
     */
    public ApplicationClientImpl(Client client, String vName) {
        this.client = client;
        this.vName = vName;
        // Permission methods are delegated to an ObjectClient using the same client.
        final Options opts = new Options();
        // A null client is stored here as well; Options.get then returns null, exactly as it does
        // for an absent key, so to a reader using get the two cases look the same.
        opts.set("io.v.v23.CLIENT", client);
        implObject = ObjectClientFactory.getObjectClient(vName, opts);
    }

    /**
     * Resolved on every call rather than once, so a stub built without a Client can serve contexts
     * that carry different Clients. V.getClient returns null for a context that carries none, such
     * as a bare VContext.create root.
     */
    private Client getClient(VContext context) {
        return this.client != null ? this.client : V.getClient(context);
    }

    @Override
    public String install(VContext context, String appTitle, Config config, Packages pkg)
            throws VException {
        // The (Options) cast picks the blocking overload: a bare null would fit both the Options
        // and the Callback five-argument signatures and would not compile.
        return install(context, appTitle, config, pkg, (Options) null);
    }

    @Override
    public String install(VContext context, String appTitle, Config config, Packages pkg,
            Options vOpts) throws VException {
        // _args and _argTypes are parallel arrays: entry i of one describes entry i of the other,
        // here three of each in the service's parameter order.
        final Object[] _args = {appTitle, config, pkg};
        // Each TypeToken is an anonymous subclass, so its type argument survives erasure; for a
        // plain class such as String, getType returns that class.
        final Type[] _argTypes = {
                new TypeToken<String>() {}.getType(),
                new TypeToken<Config>() {}.getType(),
                new TypeToken<Packages>() {}.getType(),
        };
        // startCall returns the started call; the server's answer is collected by finish below,
        // and an error in starting is thrown straight to the caller.
        final ClientCall _call = getClient(context).startCall(context, vName, "install", _args,
                _argTypes, vOpts);
        // One result type, so finish returns a one-element array whose entry 0 is the String
        // result.
        final Type[] _resultTypes = {
                new TypeToken<String>() {}.getType(),
        };
        final Object[] _results = _call.finish(_resultTypes);
        // The cast relies on the Client having decoded entry 0 as the requested String type.
        return (String) _results[0];
    }

    @Override
    public void install(VContext context, String appTitle, Config config, Packages pkg,
            final Callback<String> callback) throws VException {
        // A bare null is fine here: only one install overload takes six arguments, so no cast is
        // needed to choose it.
        install(context, appTitle, config, pkg, null, callback);
    }

    @Override
    public void install(VContext context, String appTitle, Config config, Packages pkg,
            Options vOpts, final Callback<String> callback) throws VException {
        final Object[] _args = {appTitle, config, pkg};
        final Type[] _argTypes = {
                new TypeToken<String>() {}.getType(),
                new TypeToken<Config>() {}.getType(),
                new TypeToken<Packages>() {}.getType(),
        };
        // First stage: runs once the call has started and turns the ClientCall into a finish
        // request; a failure to start goes straight to the caller's callback.
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                // Second stage: unpacks the results, so the caller only ever sees the String or an
                // error, never the ClientCall.
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        callback.onSuccess((String) _results[0]);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                final Type[] _resultTypes = {
                        new TypeToken<String>() {}.getType(),
                };
                // Nothing here waits for finish; its outcome reaches callback only through
                // _finishCallback.
                _call.finish(_resultTypes, _finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        // startCall is declared to throw VException, so an async caller can get an error either
        // thrown from here or later through callback.onFailure, and must handle both.
        getClient(context).startCall(context, vName, "install", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public void uninstall(VContext context) throws VException {
        // The cast is needed because uninstall(context, null) would match both the Options and the
        // Callback overload.
        uninstall(context, (Options) null);
    }

    @Override
    public void uninstall(VContext context, Options vOpts) throws VException {
        // No arguments, so both arrays are empty; they must still be passed and still have equal
        // lengths.
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "uninstall", _args,
                _argTypes, vOpts);
        final Type[] _resultTypes = {};
        // finish runs even with no result types: it closes the client's side, waits for the server
        // and throws any server error; its empty array is dropped.
        _call.finish(_resultTypes);
    }

    @Override
    public void uninstall(VContext context, final Callback<Void> callback)
            throws VException {
        // Passes null Options on to the four-argument async form, the only overload with that
        // shape.
        uninstall(context, null, callback);
    }

    @Override
    public void uninstall(VContext context, Options vOpts,
            final Callback<Void> callback) throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // There is no result to pass on, so a successful finish is reported as
                        // onSuccess(null), matching the Void callback type.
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
        // As with install, an error can come thrown from this call or through the callback.
        getClient(context).startCall(context, vName, "uninstall", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public TypedClientStream<BlessClientMessage, BlessServerMessage, String> instantiate(VContext context)
            throws VException {
        // The (Options) cast chooses the blocking form over the Callback form of instantiate.
        return instantiate(context, (Options) null);
    }

    @Override
    public TypedClientStream<BlessClientMessage, BlessServerMessage, String> instantiate(VContext context,
            Options vOpts) throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        // The call stays open after this method returns. The caller drives the bless exchange
        // through the returned stream, then calls finish for the instance name.
        final ClientCall _call = getClient(context).startCall(context, vName, "instantiate", _args,
                _argTypes, vOpts);
        // Each stream method captures _call; send and recv pass the item's reflected type so the
        // Client can encode or decode it.
        return new TypedClientStream<BlessClientMessage, BlessServerMessage, String>() {
            @Override
            public void send(BlessClientMessage item) throws VException {
                Type type = new TypeToken<BlessClientMessage>() {}.getType();
                // The type is built on each send; every send goes out on the same open call.
                _call.send(item, type);
            }

            @Override
            public BlessServerMessage recv() throws EOFException, VException {
                Type type = new TypeToken<BlessServerMessage>() {}.getType();
                // recv throws EOFException once the server has returned and every item was read;
                // that exception passes through uncaught.
                final Object resultObj = _call.recv(type);
                try {
                    // A null item passes the cast and is returned as null; only an object of
                    // another class reaches the catch, which reports its class name.
                    return (BlessServerMessage) resultObj;
                } catch (ClassCastException e) {
                    throw new VException("Unexpected result type: " +
                            resultObj.getClass().getCanonicalName());
                }
            }

            @Override
            public String finish() throws VException {
                // One result type, so finish returns a one-element array and entry 0 holds the
                // String.
                final Type[] resultTypes = {
                        new TypeToken<String>() {}.getType(),
                };
                // The instance name is the call's one result, so it is known only once the
                // server has returned.
                return (String) _call.finish(resultTypes)[0];
            }
        };
    }

    @Override
    public void instantiate(VContext context,
            final Callback<TypedClientStream<BlessClientMessage, BlessServerMessage, String>> callback)
            throws VException {
        // Defaults the Options to null and hands on to the four-argument async form.
        instantiate(context, null, callback);
    }

    @Override
    public void instantiate(VContext context, Options vOpts,
            final Callback<TypedClientStream<BlessClientMessage, BlessServerMessage, String>> callback)
            throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        // Unlike the other async methods, this one reports success as soon as the call starts: the
        // callback gets an open stream, and nothing is finished here.
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                // The same stream that the blocking form builds, wrapped around the ClientCall
                // that this callback received.
                callback.onSuccess(new TypedClientStream<BlessClientMessage, BlessServerMessage, String>() {
                    @Override
                    public void send(BlessClientMessage item) throws VException {
                        Type type = new TypeToken<BlessClientMessage>() {}.getType();
                        _call.send(item, type);
                    }

                    @Override
                    public BlessServerMessage recv() throws EOFException, VException {
                        Type type = new TypeToken<BlessServerMessage>() {}.getType();
                        final Object resultObj = _call.recv(type);
                        try {
                            // Same handling as the blocking stream: null is returned as is, and
                            // another class is reported by its name.
                            return (BlessServerMessage) resultObj;
                        } catch (ClassCastException e) {
                            throw new VException("Unexpected result type: " +
                                    resultObj.getClass().getCanonicalName());
                        }
                    }

                    @Override
                    public String finish() throws VException {
                        final Type[] resultTypes = {
                                new TypeToken<String>() {}.getType(),
                        };
                        // Uses the blocking ClientCall.finish, even though the stream arrived
                        // through the async path.
                        return (String) _call.finish(resultTypes)[0];
                    }
                });
            }

            @Override
            public void onFailure(VException error) {
                // Only a failure to start the call arrives here; errors after that come out of the
                // stream's own methods.
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "instantiate", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public void delete(VContext context) throws VException {
        // The cast picks the blocking delete; a bare null would also match the Callback overload.
        delete(context, (Options) null);
    }

    @Override
    public void delete(VContext context, Options vOpts) throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "delete", _args,
                _argTypes, vOpts);
        final Type[] _resultTypes = {};
        // The empty result array is ignored; the call is made for its effect on the server and for
        // any error that finish throws.
        _call.finish(_resultTypes);
    }

    @Override
    public void delete(VContext context, final Callback<Void> callback)
            throws VException {
        // Null Options, passed on to the only four-argument async form of delete.
        delete(context, null, callback);
    }

    @Override
    public void delete(VContext context, Options vOpts,
            final Callback<Void> callback) throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // A successful finish has no value to report, so the Void callback gets
                        // null.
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
        // The error from starting may be thrown here or reported through the callback.
        getClient(context).startCall(context, vName, "delete", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public void run(VContext context) throws VException {
        // The cast chooses the blocking run over the Callback overload.
        run(context, (Options) null);
    }

    @Override
    public void run(VContext context, Options vOpts) throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "run", _args,
                _argTypes, vOpts);
        final Type[] _resultTypes = {};
        // finish waits for the server and surfaces its error; there is no result to return.
        _call.finish(_resultTypes);
    }

    @Override
    public void run(VContext context, final Callback<Void> callback)
            throws VException {
        run(context, null, callback);
    }

    @Override
    public void run(VContext context, Options vOpts,
            final Callback<Void> callback) throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // A successful finish has no value to report, so the Void callback gets
                        // null.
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
        // The error from starting may be thrown here or reported through the callback.
        getClient(context).startCall(context, vName, "run", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public void kill(VContext context, Duration deadline) throws VException {
        // The cast is needed because kill(context, deadline, null) would also match the Callback
        // overload.
        kill(context, deadline, (Options) null);
    }

    @Override
    public void kill(VContext context, Duration deadline, Options vOpts) throws VException {
        // The deadline is the single argument, and the TypeToken below tells the Client that it is
        // a joda-time Duration.
        final Object[] _args = {deadline};
        final Type[] _argTypes = {
                new TypeToken<Duration>() {}.getType(),
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "kill", _args,
                _argTypes, vOpts);
        final Type[] _resultTypes = {};
        // No results; finish only waits for the server and throws any error it reports.
        _call.finish(_resultTypes);
    }

    @Override
    public void kill(VContext context, Duration deadline, final Callback<Void> callback)
            throws VException {
        kill(context, deadline, null, callback);
    }

    @Override
    public void kill(VContext context, Duration deadline, Options vOpts,
            final Callback<Void> callback) throws VException {
        final Object[] _args = {deadline};
        final Type[] _argTypes = {
                new TypeToken<Duration>() {}.getType(),
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // A successful finish has no value to report, so the Void callback gets
                        // null.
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
        // The error from starting may be thrown here or reported through the callback.
        getClient(context).startCall(context, vName, "kill", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public void update(VContext context) throws VException {
        // The cast picks the blocking update over the Callback overload.
        update(context, (Options) null);
    }

    @Override
    public void update(VContext context, Options vOpts) throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "update", _args,
                _argTypes, vOpts);
        final Type[] _resultTypes = {};
        // No results; finish only waits for the server and throws any error it reports.
        _call.finish(_resultTypes);
    }

    @Override
    public void update(VContext context, final Callback<Void> callback)
            throws VException {
        update(context, null, callback);
    }

    @Override
    public void update(VContext context, Options vOpts,
            final Callback<Void> callback) throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // A successful finish has no value to report, so the Void callback gets
                        // null.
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
        getClient(context).startCall(context, vName, "update", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public void updateTo(VContext context, String version) throws VException {
        // The cast picks the blocking updateTo, since a bare null would also fit the Callback
        // overload.
        updateTo(context, version, (Options) null);
    }

    @Override
    public void updateTo(VContext context, String version, Options vOpts) throws VException {
        // version is the single argument here, typed as String, where update sends no arguments at
        // all.
        final Object[] _args = {version};
        final Type[] _argTypes = {
                new TypeToken<String>() {}.getType(),
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "updateTo", _args,
                _argTypes, vOpts);
        final Type[] _resultTypes = {};
        // No results; finish only waits for the server and throws any error it reports.
        _call.finish(_resultTypes);
    }

    @Override
    public void updateTo(VContext context, String version, final Callback<Void> callback)
            throws VException {
        updateTo(context, version, null, callback);
    }

    @Override
    public void updateTo(VContext context, String version, Options vOpts,
            final Callback<Void> callback) throws VException {
        final Object[] _args = {version};
        final Type[] _argTypes = {
                new TypeToken<String>() {}.getType(),
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // A successful finish has no value to report, so the Void callback gets
                        // null.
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
        getClient(context).startCall(context, vName, "updateTo", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public void revert(VContext context) throws VException {
        // The cast picks the blocking revert over the Callback overload.
        revert(context, (Options) null);
    }

    @Override
    public void revert(VContext context, Options vOpts) throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "revert", _args,
                _argTypes, vOpts);
        final Type[] _resultTypes = {};
        // No results; finish only waits for the server and throws any error it reports.
        _call.finish(_resultTypes);
    }

    @Override
    public void revert(VContext context, final Callback<Void> callback)
            throws VException {
        revert(context, null, callback);
    }

    @Override
    public void revert(VContext context, Options vOpts,
            final Callback<Void> callback) throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // A successful finish has no value to report, so the Void callback gets
                        // null.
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
        getClient(context).startCall(context, vName, "revert", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public String debug(VContext context) throws VException {
        // The cast picks the blocking debug over the Callback overload.
        return debug(context, (Options) null);
    }

    @Override
    public String debug(VContext context, Options vOpts) throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "debug", _args,
                _argTypes, vOpts);
        // One String result type, so entry 0 of the finished array is the returned text.
        final Type[] _resultTypes = {
                new TypeToken<String>() {}.getType(),
        };
        final Object[] _results = _call.finish(_resultTypes);
        return (String) _results[0];
    }

    @Override
    public void debug(VContext context, final Callback<String> callback)
            throws VException {
        debug(context, null, callback);
    }

    @Override
    public void debug(VContext context, Options vOpts,
            final Callback<String> callback) throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Entry 0 is cast to String before it reaches the caller, as in the
                        // blocking form.
                        callback.onSuccess((String) _results[0]);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                final Type[] _resultTypes = {
                        new TypeToken<String>() {}.getType(),
                };
                _call.finish(_resultTypes, _finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "debug", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public Status status(VContext context) throws VException {
        // The cast picks the blocking status over the Callback overload.
        return status(context, (Options) null);
    }

    @Override
    public Status status(VContext context, Options vOpts) throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "status", _args,
                _argTypes, vOpts);
        // One result type, Status, so finish returns a one-element array.
        final Type[] _resultTypes = {
                new TypeToken<Status>() {}.getType(),
        };
        final Object[] _results = _call.finish(_resultTypes);
        // The cast relies on the Client having decoded entry 0 as the requested Status type.
        return (Status) _results[0];
    }

    @Override
    public void status(VContext context, final Callback<Status> callback)
            throws VException {
        status(context, null, callback);
    }

    @Override
    public void status(VContext context, Options vOpts,
            final Callback<Status> callback) throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Entry 0 is cast to Status before it reaches the caller, as in the
                        // blocking form.
                        callback.onSuccess((Status) _results[0]);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                final Type[] _resultTypes = {
                        new TypeToken<Status>() {}.getType(),
                };
                _call.finish(_resultTypes, _finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        // The error from starting may be thrown here or reported through the callback.
        getClient(context).startCall(context, vName, "status", _args, _argTypes, vOpts, _callback);
    }

    /**
     * Permission methods carry no Application-specific logic; each forwards unchanged to
     * implObject.
     */
    @Override
    public ObjectClient.GetPermissionsOut getPermissions(VContext context)
            throws VException {
        return implObject.getPermissions(context);
    }

    @Override
    public ObjectClient.GetPermissionsOut getPermissions(VContext context, Options vOpts) throws VException {
        return implObject.getPermissions(context, vOpts);
    }

    @Override
    public void getPermissions(VContext context,
            final Callback<ObjectClient.GetPermissionsOut> callback) throws VException {
        // Passes null Options explicitly to ObjectClient's four-argument async form, in the same
        // way that the Application overloads default.
        implObject.getPermissions(context, null, callback);
    }

    @Override
    public void getPermissions(VContext context, Options vOpts,
            final Callback<ObjectClient.GetPermissionsOut> callback) throws VException {
        implObject.getPermissions(context, vOpts, callback);
    }

    @Override
    public void setPermissions(VContext context, Permissions perms,
            String version) throws VException {
        // Forwarded to ObjectClient's three-argument form, not to a null-Options call, so any
        // default for that case is ObjectClient's own.
        implObject.setPermissions(context, perms, version);
    }

    @Override
    public void setPermissions(VContext context, Permissions perms,
            String version, Options vOpts) throws VException {
        implObject.setPermissions(context, perms, version, vOpts);
    }

    @Override
    public void setPermissions(VContext context, Permissions perms,
            String version, final Callback<Void> callback) throws VException {
        // Passes null Options explicitly to ObjectClient's five-argument async form.
        implObject.setPermissions(context, perms, version, null, callback);
    }

    @Override
    public void setPermissions(VContext context, Permissions perms,
            String version, Options vOpts, final Callback<Void> callback)
            throws VException {
        // Errors come either thrown from here or through callback, just as for the Application
        // methods.
        implObject.setPermissions(context, perms, version, vOpts, callback);
    }

}

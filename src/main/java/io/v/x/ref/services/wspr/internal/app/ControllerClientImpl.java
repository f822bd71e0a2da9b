/*
 * Forwards controller operations (server setup, name management, blessing and blessing-store
 * actions, remote blessing and signature lookups) as RPCs to the single object named vName, sent
 * through a Client. Each operation comes in four overloads: blocking or callback-based, each with
 * or without Options, and the forms without Options pass null to the forms with them. A blocking
 * form packs the arguments into an Object array with a parallel Type array, starts the call, then
 * finishes it with the expected result types and casts the first result. A callback form chains
 * two callbacks: the one given to startCall receives the ClientCall and finishes it, and the
 * second casts the result or passes the error to the caller's callback. The client and target name
 * are fixed at construction, and the client itself is picked again on every call.
 */
package io.v.x.ref.services.wspr.internal.app;

import com.google.common.reflect.TypeToken;

import io.v.v23.Options;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.rpc.Client;
import io.v.v23.rpc.ClientCall;
import io.v.v23.security.BlessingPattern;
import io.v.v23.security.Blessings;
import io.v.v23.security.Caveat;
import io.v.v23.vdl.VdlUint32;
import io.v.v23.vdlroot.signature.Interface;
import io.v.v23.verror.VException;
import io.v.x.ref.services.wspr.internal.principal.BlessingsId;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Client for communicating with a Vanadium server, which just forwards calls to an
 * internal Java client.
 */
final class ControllerClientImpl implements ControllerClient {
    /**
     * Optional transport; it may be null, in which case getClient resolves a client from the
     * context on every call instead of caching one.
     */
    private final Client client;
    /**
     * Object name used as the RPC target by every method here; the operation name travels
     * separately as the method string of startCall.
     */
    private final String vName;
    /**
     * Stores both values as given, with no checks, so a null client is accepted and handled later
     * by getClient.
     */
    public ControllerClientImpl(Client client, String vName) {
        this.client = client;
        this.vName = vName;
    }
    // Falls back to the context's client when none was supplied.
    private Client getClient(VContext ctx) {
        // The check runs per call, so with a null field each RPC uses whatever client V.getClient
        // returns for that particular ctx, and two calls with different contexts can go through
        // different clients.
        return client != null ? client : V.getClient(ctx);
    }
    
    /**
     * Blocking form without options; the (Options) cast picks the Options overload, because a bare
     * null would match both the Options and the Callback<Void> five-argument overloads and would
     * not compile.
     */
    @Override
    public void newServer(
            VContext ctx, 
            String gid, 
            VdlUint32 serverId, 
            List<RpcServerOption> opts
            )   throws VException {
        // Blocking result is void, so this only returns once the remote newServer has finished or
        // has thrown.
        newServer(ctx, gid, serverId, opts, (Options) null);
    }
    @Override
    public void newServer(
            VContext ctx, 
            String gid, 
            VdlUint32 serverId, 
            List<RpcServerOption> opts, 
            Options vOpts
            )   throws VException {
        // Argument order is the wire order: gid, serverId, opts must line up with the remote
        // method's parameters and with _argTypes below, position by position.
        final Object[] _args = new Object[]{
                gid,
                serverId,
                opts,
        };
        // TypeToken subclasses capture full generic types such as List<RpcServerOption>, which a
        // plain class literal would erase to List; the encoder gets the element type from these.
        final Type[] _argTypes = new Type[]{
                new TypeToken<String>() {}.getType(),
                new TypeToken<VdlUint32>() {}.getType(),
                new TypeToken<List<RpcServerOption>>() {}.getType(),
        };
        // Method name string must match the remote operation exactly; a typo here is only caught
        // at run time by the remote side.
        final ClientCall _call = getClient(ctx).startCall(ctx, vName, "newServer", _args, _argTypes, vOpts);
        // No declared results, so finish is handed an empty type array and its job is only to wait
        // for completion and raise any remote error as VException.
        final Type[] _resultTypes = new Type[]{
        };
        // Return value of finish is ignored since the array holds no results for a void operation.
        _call.finish(_resultTypes);
    }
    /**
     * Callback form without options; passing null here needs no cast because only one six-argument
     * newServer overload exists.
     */
    @Override
    public void newServer(
            VContext ctx, 
            String gid, 
            final VdlUint32 serverId, 
            List<RpcServerOption> opts, 
            final Callback<Void> callback
            )   throws VException {
        newServer(ctx, gid, serverId, opts, null, callback);
    }
    /**
     * Non-blocking form: the method returns once the call is started, and the outcome reaches
     * callback later through one of the nested callbacks.
     */
    @Override
    public void newServer(
            VContext ctx, 
            String gid, 
            final VdlUint32 serverId, 
            List<RpcServerOption> opts, 
            Options vOpts, 
            final Callback<Void> callback
            )   throws VException {
        final Object[] _args = new Object[]{
                gid,
                serverId,
                opts,
        };
        final Type[] _argTypes = new Type[]{
                new TypeToken<String>() {}.getType(),
                new TypeToken<VdlUint32>() {}.getType(),
                new TypeToken<List<RpcServerOption>>() {}.getType(),
        };
        // First stage: receives the started ClientCall; its success only means the call was
        // opened, not that the remote operation completed.
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
           @Override
            public void onSuccess(final ClientCall _call) {
                // Second stage: receives the decoded results from finish, which is where remote
                // completion or failure is actually observed.
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Void callback gets null on success, because the empty result array
                        // carries nothing to forward.
                        callback.onSuccess(null);
                    }
                    @Override
                    public void onFailure(io.v.v23.verror.VException error) {
                        // Errors reported by finish, such as a remote failure, reach the caller
                        // through the same callback as start errors.
                        callback.onFailure(error);
                    }
                };
                // Result types are rebuilt inside onSuccess rather than captured from outside,
                // matching the empty list used by the blocking form.
                Type[] _resultTypes = new Type[]{
                };
                _call.finish(_resultTypes, finishCallback);
            }
            @Override
            public void onFailure(io.v.v23.verror.VException error) {
                // Failure to start the call skips the finish stage entirely; the caller sees a
                // single onFailure from one of the two stages, never both from this chain.
                callback.onFailure(error);
            }
        };
        // Only dispatch happens here; the nested callbacks capture callback, which is why that
        // parameter is declared final.
        getClient(ctx).startCall(ctx, vName, "newServer", _args, _argTypes, vOpts, clientCallback);
    }
    /**
     * Blocking stop without options; the cast separates stop(ctx, id, Options) from stop(ctx, id,
     * Callback<Void>), which both take three arguments.
     */
    @Override
    public void stop(
            VContext ctx, 
            VdlUint32 serverId
            )   throws VException {
        stop(ctx, serverId, (Options) null);
    }
    @Override
    public void stop(
            VContext ctx, 
            VdlUint32 serverId, 
            Options vOpts
            )   throws VException {
        // Only one argument, the server id, is sent; the arrays must still be arrays of length one
        // so that positions match.
        final Object[] _args = new Object[]{
                serverId,
        };
        final Type[] _argTypes = new Type[]{
                new TypeToken<VdlUint32>() {}.getType(),
        };
        // Remote operation named "stop"; it reuses the same target object, so one
        // ControllerClientImpl can start and stop many servers identified by their id.
        final ClientCall _call = getClient(ctx).startCall(ctx, vName, "stop", _args, _argTypes, vOpts);
        final Type[] _resultTypes = new Type[]{
        };
        // Void operation: finish with no result types, so success means only that the remote stop
        // completed without error.
        _call.finish(_resultTypes);
    }
    /**
     * Callback variant without options; null is unambiguous here because only one four-argument
     * stop overload exists.
     */
    @Override
    public void stop(
            VContext ctx, 
            final VdlUint32 serverId, 
            final Callback<Void> callback
            )   throws VException {
        stop(ctx, serverId, null, callback);
    }
    @Override
    public void stop(
            VContext ctx, 
            final VdlUint32 serverId, 
            Options vOpts, 
            final Callback<Void> callback
            )   throws VException {
        // Same single-element argument layout as the blocking form; the two must stay in step if
        // the remote signature changes.
        final Object[] _args = new Object[]{
                serverId,
        };
        final Type[] _argTypes = new Type[]{
                new TypeToken<VdlUint32>() {}.getType(),
        };
        // Two-stage chain as in newServer: start, then finish, each stage routing failures to the
        // caller's callback.
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
           @Override
            public void onSuccess(final ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Void result, so the caller's callback receives null on success.
                        callback.onSuccess(null);
                    }
                    @Override
                    public void onFailure(io.v.v23.verror.VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[]{
                };
                _call.finish(_resultTypes, finishCallback);
            }
            @Override
            public void onFailure(io.v.v23.verror.VException error) {
                callback.onFailure(error);
            }
        };
        // Method returns right after dispatch; completion is reported only through callback.
        getClient(ctx).startCall(ctx, vName, "stop", _args, _argTypes, vOpts, clientCallback);
    }
    /**
     * Blocking addName without options; the cast is needed because the Options and Callback<Void>
     * overloads both take four arguments.
     */
    @Override
    public void addName(
            VContext ctx, 
            VdlUint32 serverId, 
            String name
            )   throws VException {
        addName(ctx, serverId, name, (Options) null);
    }
    @Override
    public void addName(
            VContext ctx, 
            VdlUint32 serverId, 
            String name, 
            Options vOpts
            )   throws VException {
        // Order is serverId then name, the reverse of what the parameter list might suggest to a
        // reader skimming the newServer layout; it must match the remote parameter order.
        final Object[] _args = new Object[]{
                serverId,
                name,
        };
        // Both tokens are simple non-generic types here, but they are still written as TypeTokens
        // for a uniform layout with the generic cases.
        final Type[] _argTypes = new Type[]{
                new TypeToken<VdlUint32>() {}.getType(),
                new TypeToken<String>() {}.getType(),
        };
        // Sent to vName with method "addName"; the name string is payload data, not a routing
        // target.
        final ClientCall _call = getClient(ctx).startCall(ctx, vName, "addName", _args, _argTypes, vOpts);
        final Type[] _resultTypes = new Type[]{
        };
        // No result; a VException from finish is the only sign of failure.
        _call.finish(_resultTypes);
    }
    /**
     * Callback form without options forwards null options; there is only one five-argument
     * overload, so no cast.
     */
    @Override
    public void addName(
            VContext ctx, 
            final VdlUint32 serverId, 
            String name, 
            final Callback<Void> callback
            )   throws VException {
        addName(ctx, serverId, name, null, callback);
    }
    @Override
    public void addName(
            VContext ctx, 
            final VdlUint32 serverId, 
            String name, 
            Options vOpts, 
            final Callback<Void> callback
            )   throws VException {
        // Arguments duplicated from the blocking form; a change to one layout has to be made in
        // both.
        final Object[] _args = new Object[]{
                serverId,
                name,
        };
        final Type[] _argTypes = new Type[]{
                new TypeToken<VdlUint32>() {}.getType(),
                new TypeToken<String>() {}.getType(),
        };
        // Start-then-finish chain; the outer stage only proves the call was opened.
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
           @Override
            public void onSuccess(final ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Void operation, so success delivers null.
                        callback.onSuccess(null);
                    }
                    @Override
                    public void onFailure(io.v.v23.verror.VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[]{
                };
                _call.finish(_resultTypes, finishCallback);
            }
            @Override
            public void onFailure(io.v.v23.verror.VException error) {
                callback.onFailure(error);
            }
        };
        // Dispatch only; the result arrives later through callback.
        getClient(ctx).startCall(ctx, vName, "addName", _args, _argTypes, vOpts, clientCallback);
    }
    /**
     * Blocking removeName without options; same overload ambiguity as addName, resolved by the
     * cast.
     */
    @Override
    public void removeName(
            VContext ctx, 
            VdlUint32 serverId, 
            String name
            )   throws VException {
        removeName(ctx, serverId, name, (Options) null);
    }
    @Override
    public void removeName(
            VContext ctx, 
            VdlUint32 serverId, 
            String name, 
            Options vOpts
            )   throws VException {
        // Same two-argument layout as addName: serverId first, then name.
        final Object[] _args = new Object[]{
                serverId,
                name,
        };
        final Type[] _argTypes = new Type[]{
                new TypeToken<VdlUint32>() {}.getType(),
                new TypeToken<String>() {}.getType(),
        };
        // Differs from addName only in the method string, so the remote side chooses the behaviour
        // from "removeName".
        final ClientCall _call = getClient(ctx).startCall(ctx, vName, "removeName", _args, _argTypes, vOpts);
        final Type[] _resultTypes = new Type[]{
        };
        // Finish with empty result types; completion without an exception means the remote removal
        // succeeded.
        _call.finish(_resultTypes);
    }
    /**
     * Callback form without options; the single five-argument overload makes a bare null safe to
     * resolve.
     */
    @Override
    public void removeName(
            VContext ctx, 
            final VdlUint32 serverId, 
            String name, 
            final Callback<Void> callback
            )   throws VException {
        removeName(ctx, serverId, name, null, callback);
    }
    @Override
    public void removeName(
            VContext ctx, 
            final VdlUint32 serverId, 
            String name, 
            Options vOpts, 
            final Callback<Void> callback
            )   throws VException {
        // Argument layout mirrors the blocking removeName and must stay aligned with its
        // _argTypes.
        final Object[] _args = new Object[]{
                serverId,
                name,
        };
        final Type[] _argTypes = new Type[]{
                new TypeToken<VdlUint32>() {}.getType(),
                new TypeToken<String>() {}.getType(),
        };
        // Outer stage handles call start; inner stage handles completion.
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
           @Override
            public void onSuccess(final ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Nothing to return, so null is passed on success.
                        callback.onSuccess(null);
                    }
                    @Override
                    public void onFailure(io.v.v23.verror.VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[]{
                };
                _call.finish(_resultTypes, finishCallback);
            }
            @Override
            public void onFailure(io.v.v23.verror.VException error) {
                callback.onFailure(error);
            }
        };
        // Dispatch only; completion is signalled later through callback.
        getClient(ctx).startCall(ctx, vName, "removeName", _args, _argTypes, vOpts, clientCallback);
    }
    /**
     * Blocking bless without options; the cast separates the six-argument Options overload from
     * the six-argument Callback<BlessingsId> overload.
     */
    @Override
    public BlessingsId bless(
            VContext ctx, 
            byte[] publicKey, 
            Blessings blessings, 
            String extension, 
            List<Caveat> caveats
            )   throws VException {
        // Result of the Options overload is returned unchanged.
        return bless(ctx, publicKey, blessings, extension, caveats, (Options) null);
    }
    @Override
    public BlessingsId bless(
            VContext ctx, 
            byte[] publicKey, 
            Blessings blessings, 
            String extension, 
            List<Caveat> caveats, 
            Options vOpts
            )   throws VException {
        // Four arguments in wire order: publicKey bytes, the blessings to extend, the extension
        // string, then the caveat list.
        final Object[] _args = new Object[]{
                publicKey,
                blessings,
                extension,
                caveats,
        };
        // byte[] and List<Caveat> need their exact types; List<Caveat> in particular would lose
        // its element type without the TypeToken.
        final Type[] _argTypes = new Type[]{
                new TypeToken<byte[]>() {}.getType(),
                new TypeToken<Blessings>() {}.getType(),
                new TypeToken<String>() {}.getType(),
                new TypeToken<List<Caveat>>() {}.getType(),
        };
        // Blocking start of the remote "bless" call, sent to vName.
        final ClientCall _call = getClient(ctx).startCall(ctx, vName, "bless", _args, _argTypes, vOpts);
        // Exactly one result type is declared, so finish is expected to return an array of length
        // one.
        final Type[] _resultTypes = new Type[]{
                new TypeToken<BlessingsId>() {}.getType(),
        };
        // Results come back in the order of _resultTypes; with one declared type, index 0 is the
        // only slot.
        Object[] _results = _call.finish(_resultTypes);
        // Example: _resultTypes has length 1, so _results has length 1 and _results[0] is decoded
        // as BlessingsId before this cast.
        return (BlessingsId) _results[0];
    }
    /**
     * Callback form without options; only one seven-argument overload exists, so null needs no
     * cast.
     */
    @Override
    public void bless(
            VContext ctx, 
            byte[] publicKey, 
            Blessings blessings, 
            String extension, 
            List<Caveat> caveats, 
            final Callback<BlessingsId> callback
            )   throws VException {
        bless(ctx, publicKey, blessings, extension, caveats, null, callback);
    }
    @Override
    public void bless(
            VContext ctx, 
            byte[] publicKey, 
            Blessings blessings, 
            String extension, 
            List<Caveat> caveats, 
            Options vOpts, 
            final Callback<BlessingsId> callback
            )   throws VException {
        // Same four arguments, same order as the blocking form.
        final Object[] _args = new Object[]{
                publicKey,
                blessings,
                extension,
                caveats,
        };
        final Type[] _argTypes = new Type[]{
                new TypeToken<byte[]>() {}.getType(),
                new TypeToken<Blessings>() {}.getType(),
                new TypeToken<String>() {}.getType(),
                new TypeToken<List<Caveat>>() {}.getType(),
        };
        // Start-then-finish chain; the outer stage passes start errors straight to callback.
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
           @Override
            public void onSuccess(final ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Casts the single result slot to BlessingsId, relying on finish having
                        // decoded it with the matching type from _resultTypes.
                        callback.onSuccess((BlessingsId) _results[0]);
                    }
                    @Override
                    public void onFailure(io.v.v23.verror.VException error) {
                        callback.onFailure(error);
                    }
                };
                // Result type list must match the blocking form's, otherwise the two variants
                // would decode different types.
                Type[] _resultTypes = new Type[]{
                    new TypeToken<BlessingsId>() {}.getType(),
                };
                _call.finish(_resultTypes, finishCallback);
            }
            @Override
            public void onFailure(io.v.v23.verror.VException error) {
                callback.onFailure(error);
            }
        };
        // Dispatch only; the BlessingsId reaches the caller through callback.
        getClient(ctx).startCall(ctx, vName, "bless", _args, _argTypes, vOpts, clientCallback);
    }
    /**
     * Blocking blessSelf without options; the cast separates the Options and Callback<BlessingsId>
     * four-argument overloads.
     */
    @Override
    public BlessingsId blessSelf(
            VContext ctx, 
            String name, 
            List<Caveat> caveats
            )   throws VException {
        return blessSelf(ctx, name, caveats, (Options) null);
    }
    @Override
    public BlessingsId blessSelf(
            VContext ctx, 
            String name, 
            List<Caveat> caveats, 
            Options vOpts
            )   throws VException {
        // Two arguments, name then caveats, in wire order.
        final Object[] _args = new Object[]{
                name,
                caveats,
        };
        final Type[] _argTypes = new Type[]{
                new TypeToken<String>() {}.getType(),
                new TypeToken<List<Caveat>>() {}.getType(),
        };
        // Blocking start of the remote "blessSelf" call to vName.
        final ClientCall _call = getClient(ctx).startCall(ctx, vName, "blessSelf", _args, _argTypes, vOpts);
        final Type[] _resultTypes = new Type[]{
                new TypeToken<BlessingsId>() {}.getType(),
        };
        Object[] _results = _call.finish(_resultTypes);
        // Single declared result, so the BlessingsId is always at index 0.
        return (BlessingsId) _results[0];
    }
    /**
     * Callback form without options forwards null options to the only five-argument overload.
     */
    @Override
    public void blessSelf(
            VContext ctx, 
            String name, 
            List<Caveat> caveats, 
            final Callback<BlessingsId> callback
            )   throws VException {
        blessSelf(ctx, name, caveats, null, callback);
    }
    @Override
    public void blessSelf(
            VContext ctx, 
            String name, 
            List<Caveat> caveats, 
            Options vOpts, 
            final Callback<BlessingsId> callback
            )   throws VException {
        // Argument layout matches the blocking blessSelf.
        final Object[] _args = new Object[]{
                name,
                caveats,
        };
        final Type[] _argTypes = new Type[]{
                new TypeToken<String>() {}.getType(),
                new TypeToken<List<Caveat>>() {}.getType(),
        };
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
           @Override
            public void onSuccess(final ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Casts the single decoded result and hands it to the caller.
                        callback.onSuccess((BlessingsId) _results[0]);
                    }
                    @Override
                    public void onFailure(io.v.v23.verror.VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[]{
                    new TypeToken<BlessingsId>() {}.getType(),
                };
                _call.finish(_resultTypes, finishCallback);
            }
            @Override
            public void onFailure(io.v.v23.verror.VException error) {
                callback.onFailure(error);
            }
        };
        // Dispatch only; result and errors arrive through callback.
        getClient(ctx).startCall(ctx, vName, "blessSelf", _args, _argTypes, vOpts, clientCallback);
    }
    /**
     * Blocking addToRoots without options; the cast resolves the three-argument Options versus
     * Callback<Void> ambiguity.
     */
    @Override
    public void addToRoots(
            VContext ctx, 
            Blessings blessings
            )   throws VException {
        addToRoots(ctx, blessings, (Options) null);
    }
    @Override
    public void addToRoots(
            VContext ctx, 
            Blessings blessings, 
            Options vOpts
            )   throws VException {
        // Single Blessings argument wrapped in a length-one array.
        final Object[] _args = new Object[]{
                blessings,
        };
        final Type[] _argTypes = new Type[]{
                new TypeToken<Blessings>() {}.getType(),
        };
        // Blocking start of the remote "addToRoots" call.
        final ClientCall _call = getClient(ctx).startCall(ctx, vName, "addToRoots", _args, _argTypes, vOpts);
        final Type[] _resultTypes = new Type[]{
        };
        // Void operation; finish only waits and surfaces errors.
        _call.finish(_resultTypes);
    }
    /**
     * Callback form without options; a bare null matches only the four-argument overload.
     */
    @Override
    public void addToRoots(
            VContext ctx, 
            Blessings blessings, 
            final Callback<Void> callback
            )   throws VException {
        addToRoots(ctx, blessings, null, callback);
    }
    @Override
    public void addToRoots(
            VContext ctx, 
            Blessings blessings, 
            Options vOpts, 
            final Callback<Void> callback
            )   throws VException {
        // Same one-element layout as the blocking addToRoots.
        final Object[] _args = new Object[]{
                blessings,
        };
        final Type[] _argTypes = new Type[]{
                new TypeToken<Blessings>() {}.getType(),
        };
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
           @Override
            public void onSuccess(final ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Nothing to return, so null is passed on success.
                        callback.onSuccess(null);
                    }
                    @Override
                    public void onFailure(io.v.v23.verror.VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[]{
                };
                _call.finish(_resultTypes, finishCallback);
            }
            @Override
            public void onFailure(io.v.v23.verror.VException error) {
                callback.onFailure(error);
            }
        };
        // Dispatch only; callback reports the outcome.
        getClient(ctx).startCall(ctx, vName, "addToRoots", _args, _argTypes, vOpts, clientCallback);
    }
    /**
     * Blocking blessingStoreSet without options; the cast is required for the same overload
     * ambiguity as the other four-argument pairs.
     */
    @Override
    public BlessingsId blessingStoreSet(
            VContext ctx, 
            Blessings blessings, 
            BlessingPattern forPeers
            )   throws VException {
        return blessingStoreSet(ctx, blessings, forPeers, (Options) null);
    }
    @Override
    public BlessingsId blessingStoreSet(
            VContext ctx, 
            Blessings blessings, 
            BlessingPattern forPeers, 
            Options vOpts
            )   throws VException {
        // Wire order is blessings then forPeers, matching _argTypes below.
        final Object[] _args = new Object[]{
                blessings,
                forPeers,
        };
        final Type[] _argTypes = new Type[]{
                new TypeToken<Blessings>() {}.getType(),
                new TypeToken<BlessingPattern>() {}.getType(),
        };
        // Blocking start of the remote "blessingStoreSet" call.
        final ClientCall _call = getClient(ctx).startCall(ctx, vName, "blessingStoreSet", _args, _argTypes, vOpts);
        final Type[] _resultTypes = new Type[]{
                new TypeToken<BlessingsId>() {}.getType(),
        };
        Object[] _results = _call.finish(_resultTypes);
        // Single declared result, read from index 0 and cast to BlessingsId.
        return (BlessingsId) _results[0];
    }
    /**
     * Callback form without options delegates with null options.
     */
    @Override
    public void blessingStoreSet(
            VContext ctx, 
            Blessings blessings, 
            BlessingPattern forPeers, 
            final Callback<BlessingsId> callback
            )   throws VException {
        blessingStoreSet(ctx, blessings, forPeers, null, callback);
    }
    @Override
    public void blessingStoreSet(
            VContext ctx, 
            Blessings blessings, 
            BlessingPattern forPeers, 
            Options vOpts, 
            final Callback<BlessingsId> callback
            )   throws VException {
        // Argument layout kept identical to the blocking blessingStoreSet.
        final Object[] _args = new Object[]{
                blessings,
                forPeers,
        };
        final Type[] _argTypes = new Type[]{
                new TypeToken<Blessings>() {}.getType(),
                new TypeToken<BlessingPattern>() {}.getType(),
        };
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
           @Override
            public void onSuccess(final ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Forwards the single decoded BlessingsId to the caller.
                        callback.onSuccess((BlessingsId) _results[0]);
                    }
                    @Override
                    public void onFailure(io.v.v23.verror.VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[]{
                    new TypeToken<BlessingsId>() {}.getType(),
                };
                _call.finish(_resultTypes, finishCallback);
            }
            @Override
            public void onFailure(io.v.v23.verror.VException error) {
                callback.onFailure(error);
            }
        };
        // Dispatch only; completion goes through callback.
        getClient(ctx).startCall(ctx, vName, "blessingStoreSet", _args, _argTypes, vOpts, clientCallback);
    }
    /**
     * Blocking blessingStoreForPeer without options; the cast picks the Options overload over the
     * Callback one.
     */
    @Override
    public BlessingsId blessingStoreForPeer(
            VContext ctx, 
            List<String> peerBlessings
            )   throws VException {
        return blessingStoreForPeer(ctx, peerBlessings, (Options) null);
    }
    @Override
    public BlessingsId blessingStoreForPeer(
            VContext ctx, 
            List<String> peerBlessings, 
            Options vOpts
            )   throws VException {
        // The whole list is one argument: _args has length 1 and its only element is the List
        // itself, not its spread-out strings.
        final Object[] _args = new Object[]{
                peerBlessings,
        };
        // List<String> token keeps the element type so the list is encoded as a list of strings.
        final Type[] _argTypes = new Type[]{
                new TypeToken<List<String>>() {}.getType(),
        };
        // Blocking start of the remote "blessingStoreForPeer" call.
        final ClientCall _call = getClient(ctx).startCall(ctx, vName, "blessingStoreForPeer", _args, _argTypes, vOpts);
        final Type[] _resultTypes = new Type[]{
                new TypeToken<BlessingsId>() {}.getType(),
        };
        Object[] _results = _call.finish(_resultTypes);
        // One declared result, so index 0 holds the BlessingsId.
        return (BlessingsId) _results[0];
    }
    /**
     * Callback form without options delegates with null options.
     */
    @Override
    public void blessingStoreForPeer(
            VContext ctx, 
            List<String> peerBlessings, 
            final Callback<BlessingsId> callback
            )   throws VException {
        blessingStoreForPeer(ctx, peerBlessings, null, callback);
    }
    @Override
    public void blessingStoreForPeer(
            VContext ctx, 
            List<String> peerBlessings, 
            Options vOpts, 
            final Callback<BlessingsId> callback
            )   throws VException {
        // Same single-list argument as the blocking form.
        final Object[] _args = new Object[]{
                peerBlessings,
        };
        final Type[] _argTypes = new Type[]{
                new TypeToken<List<String>>() {}.getType(),
        };
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
           @Override
            public void onSuccess(final ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Casts the only result slot to BlessingsId for the caller.
                        callback.onSuccess((BlessingsId) _results[0]);
                    }
                    @Override
                    public void onFailure(io.v.v23.verror.VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[]{
                    new TypeToken<BlessingsId>() {}.getType(),
                };
                _call.finish(_resultTypes, finishCallback);
            }
            @Override
            public void onFailure(io.v.v23.verror.VException error) {
                callback.onFailure(error);
            }
        };
        // Dispatch only; callback delivers the id.
        getClient(ctx).startCall(ctx, vName, "blessingStoreForPeer", _args, _argTypes, vOpts, clientCallback);
    }
    /**
     * Blocking blessingStoreSetDefault without options; the cast resolves the Options versus
     * Callback<Void> ambiguity.
     */
    @Override
    public void blessingStoreSetDefault(
            VContext ctx, 
            Blessings blessings
            )   throws VException {
        blessingStoreSetDefault(ctx, blessings, (Options) null);
    }
    @Override
    public void blessingStoreSetDefault(
            VContext ctx, 
            Blessings blessings, 
            Options vOpts
            )   throws VException {
        // One Blessings argument in a length-one array.
        final Object[] _args = new Object[]{
                blessings,
        };
        final Type[] _argTypes = new Type[]{
                new TypeToken<Blessings>() {}.getType(),
        };
        // Blocking start of the remote "blessingStoreSetDefault" call.
        final ClientCall _call = getClient(ctx).startCall(ctx, vName, "blessingStoreSetDefault", _args, _argTypes, vOpts);
        final Type[] _resultTypes = new Type[]{
        };
        // Void operation; only completion or a thrown VException matters.
        _call.finish(_resultTypes);
    }
    /**
     * Callback form without options; only one four-argument overload, so null is passed plainly.
     */
    @Override
    public void blessingStoreSetDefault(
            VContext ctx, 
            Blessings blessings, 
            final Callback<Void> callback
            )   throws VException {
        blessingStoreSetDefault(ctx, blessings, null, callback);
    }
    @Override
    public void blessingStoreSetDefault(
            VContext ctx, 
            Blessings blessings, 
            Options vOpts, 
            final Callback<Void> callback
            )   throws VException {
        // Argument layout matches the blocking form.
        final Object[] _args = new Object[]{
                blessings,
        };
        final Type[] _argTypes = new Type[]{
                new TypeToken<Blessings>() {}.getType(),
        };
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
           @Override
            public void onSuccess(final ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // No result, so the caller gets null on success.
                        callback.onSuccess(null);
                    }
                    @Override
                    public void onFailure(io.v.v23.verror.VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[]{
                };
                _call.finish(_resultTypes, finishCallback);
            }
            @Override
            public void onFailure(io.v.v23.verror.VException error) {
                callback.onFailure(error);
            }
        };
        // Dispatch only; callback reports the outcome.
        getClient(ctx).startCall(ctx, vName, "blessingStoreSetDefault", _args, _argTypes, vOpts, clientCallback);
    }
    /**
     * Blocking blessingStoreDefault without options; with only ctx left, the cast is what
     * separates (ctx, Options) from (ctx, Callback).
     */
    @Override
    public BlessingsId blessingStoreDefault(
            VContext ctx
            )   throws VException {
        return blessingStoreDefault(ctx, (Options) null);
    }
    @Override
    public BlessingsId blessingStoreDefault(
            VContext ctx, 
            Options vOpts
            )   throws VException {
        // The remote operation takes no parameters, but empty arrays are still passed so that
        // argument and type counts both equal zero.
        final Object[] _args = new Object[]{
        };
        final Type[] _argTypes = new Type[]{
        };
        // Blocking start with empty argument arrays.
        final ClientCall _call = getClient(ctx).startCall(ctx, vName, "blessingStoreDefault", _args, _argTypes, vOpts);
        final Type[] _resultTypes = new Type[]{
                new TypeToken<BlessingsId>() {}.getType(),
        };
        Object[] _results = _call.finish(_resultTypes);
        // One declared result, so the BlessingsId sits at index 0.
        return (BlessingsId) _results[0];
    }
    /**
     * Callback form without options; the three-argument overload is unique, so null needs no cast.
     */
    @Override
    public void blessingStoreDefault(
            VContext ctx, 
            final Callback<BlessingsId> callback
            )   throws VException {
        blessingStoreDefault(ctx, null, callback);
    }
    @Override
    public void blessingStoreDefault(
            VContext ctx, 
            Options vOpts, 
            final Callback<BlessingsId> callback
            )   throws VException {
        // Empty argument and type arrays, as in the blocking form.
        final Object[] _args = new Object[]{
        };
        final Type[] _argTypes = new Type[]{
        };
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
           @Override
            public void onSuccess(final ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Forwards the single decoded result as a BlessingsId.
                        callback.onSuccess((BlessingsId) _results[0]);
                    }
                    @Override
                    public void onFailure(io.v.v23.verror.VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[]{
                    new TypeToken<BlessingsId>() {}.getType(),
                };
                _call.finish(_resultTypes, finishCallback);
            }
            @Override
            public void onFailure(io.v.v23.verror.VException error) {
                callback.onFailure(error);
            }
        };
        // Dispatch only; callback receives the default id.
        getClient(ctx).startCall(ctx, vName, "blessingStoreDefault", _args, _argTypes, vOpts, clientCallback);
    }
    /**
     * Blocking blessingStorePublicKey without options; the cast is needed for the two-argument
     * overload pair.
     */
    @Override
    public byte[] blessingStorePublicKey(
            VContext ctx
            )   throws VException {
        return blessingStorePublicKey(ctx, (Options) null);
    }
    @Override
    public byte[] blessingStorePublicKey(
            VContext ctx, 
            Options vOpts
            )   throws VException {
        final Object[] _args = new Object[]{
        };
        final Type[] _argTypes = new Type[]{
        };
        // Blocking start of a parameterless remote call.
        final ClientCall _call = getClient(ctx).startCall(ctx, vName, "blessingStorePublicKey", _args, _argTypes, vOpts);
        // byte[] result type tells finish to decode raw bytes rather than some wrapper type.
        final Type[] _resultTypes = new Type[]{
                new TypeToken<byte[]>() {}.getType(),
        };
        Object[] _results = _call.finish(_resultTypes);
        // Single result slot cast to byte[] and returned as-is.
        return (byte[]) _results[0];
    }
    /**
     * Callback form without options delegates with null options.
     */
    @Override
    public void blessingStorePublicKey(
            VContext ctx, 
            final Callback<byte[]> callback
            )   throws VException {
        blessingStorePublicKey(ctx, null, callback);
    }
    @Override
    public void blessingStorePublicKey(
            VContext ctx, 
            Options vOpts, 
            final Callback<byte[]> callback
            )   throws VException {
        // No parameters, so both arrays are empty.
        final Object[] _args = new Object[]{
        };
        final Type[] _argTypes = new Type[]{
        };
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
           @Override
            public void onSuccess(final ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Casts the single decoded result to byte[] for the caller.
                        callback.onSuccess((byte[]) _results[0]);
                    }
                    @Override
                    public void onFailure(io.v.v23.verror.VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[]{
                    new TypeToken<byte[]>() {}.getType(),
                };
                _call.finish(_resultTypes, finishCallback);
            }
            @Override
            public void onFailure(io.v.v23.verror.VException error) {
                callback.onFailure(error);
            }
        };
        // Dispatch only; callback receives the bytes.
        getClient(ctx).startCall(ctx, vName, "blessingStorePublicKey", _args, _argTypes, vOpts, clientCallback);
    }
    /**
     * Blocking blessingStorePeerBlessings without options; the cast separates the Options and
     * Callback two-argument overloads.
     */
    @Override
    public Map<BlessingPattern,BlessingsId> blessingStorePeerBlessings(
            VContext ctx
            )   throws VException {
        return blessingStorePeerBlessings(ctx, (Options) null);
    }
    @Override
    public Map<BlessingPattern,BlessingsId> blessingStorePeerBlessings(
            VContext ctx, 
            Options vOpts
            )   throws VException {
        final Object[] _args = new Object[]{
        };
        final Type[] _argTypes = new Type[]{
        };
        // Blocking start of a parameterless remote call.
        final ClientCall _call = getClient(ctx).startCall(ctx, vName, "blessingStorePeerBlessings", _args, _argTypes, vOpts);
        // The map token keeps both key and value types, so finish can decode keys as
        // BlessingPattern and values as BlessingsId.
        final Type[] _resultTypes = new Type[]{
                new TypeToken<Map<BlessingPattern,BlessingsId>>() {}.getType(),
        };
        Object[] _results = _call.finish(_resultTypes);
        // The cast relies on finish having produced a map of the type declared in _resultTypes;
        // the generic parameters themselves are not checked at run time.
        return (Map<BlessingPattern,BlessingsId>) _results[0];
    }
    /**
     * Callback form without options delegates with null options.
     */
    @Override
    public void blessingStorePeerBlessings(
            VContext ctx, 
            final Callback<Map<BlessingPattern,BlessingsId>> callback
            )   throws VException {
        blessingStorePeerBlessings(ctx, null, callback);
    }
    @Override
    public void blessingStorePeerBlessings(
            VContext ctx, 
            Options vOpts, 
            final Callback<Map<BlessingPattern,BlessingsId>> callback
            )   throws VException {
        // No parameters; empty arrays keep the counts consistent.
        final Object[] _args = new Object[]{
        };
        final Type[] _argTypes = new Type[]{
        };
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
           @Override
            public void onSuccess(final ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Forwards the decoded map, cast under the same assumption as the blocking
                        // form.
                        callback.onSuccess((Map<BlessingPattern,BlessingsId>) _results[0]);
                    }
                    @Override
                    public void onFailure(io.v.v23.verror.VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[]{
                    new TypeToken<Map<BlessingPattern,BlessingsId>>() {}.getType(),
                };
                _call.finish(_resultTypes, finishCallback);
            }
            @Override
            public void onFailure(io.v.v23.verror.VException error) {
                callback.onFailure(error);
            }
        };
        // Dispatch only; callback receives the map.
        getClient(ctx).startCall(ctx, vName, "blessingStorePeerBlessings", _args, _argTypes, vOpts, clientCallback);
    }
    /**
     * Blocking blessingStoreDebugString without options; the cast resolves the two-argument
     * overload ambiguity.
     */
    @Override
    public String blessingStoreDebugString(
            VContext ctx
            )   throws VException {
        return blessingStoreDebugString(ctx, (Options) null);
    }
    @Override
    public String blessingStoreDebugString(
            VContext ctx, 
            Options vOpts
            )   throws VException {
        final Object[] _args = new Object[]{
        };
        final Type[] _argTypes = new Type[]{
        };
        // Blocking start of a parameterless remote call.
        final ClientCall _call = getClient(ctx).startCall(ctx, vName, "blessingStoreDebugString", _args, _argTypes, vOpts);
        final Type[] _resultTypes = new Type[]{
                new TypeToken<String>() {}.getType(),
        };
        Object[] _results = _call.finish(_resultTypes);
        // Single String result taken from index 0.
        return (String) _results[0];
    }
    /**
     * Callback form without options delegates with null options.
     */
    @Override
    public void blessingStoreDebugString(
            VContext ctx, 
            final Callback<String> callback
            )   throws VException {
        blessingStoreDebugString(ctx, null, callback);
    }
    @Override
    public void blessingStoreDebugString(
            VContext ctx, 
            Options vOpts, 
            final Callback<String> callback
            )   throws VException {
        // No parameters, so both arrays are empty.
        final Object[] _args = new Object[]{
        };
        final Type[] _argTypes = new Type[]{
        };
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
           @Override
            public void onSuccess(final ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Forwards the single String result to the caller.
                        callback.onSuccess((String) _results[0]);
                    }
                    @Override
                    public void onFailure(io.v.v23.verror.VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[]{
                    new TypeToken<String>() {}.getType(),
                };
                _call.finish(_resultTypes, finishCallback);
            }
            @Override
            public void onFailure(io.v.v23.verror.VException error) {
                callback.onFailure(error);
            }
        };
        // Dispatch only; callback receives the string.
        getClient(ctx).startCall(ctx, vName, "blessingStoreDebugString", _args, _argTypes, vOpts, clientCallback);
    }
    /**
     * Blocking remoteBlessings without options; the cast separates the four-argument Options and
     * Callback overloads.
     */
    @Override
    public List<String> remoteBlessings(
            VContext ctx, 
            String name, 
            String method
            )   throws VException {
        return remoteBlessings(ctx, name, method, (Options) null);
    }
    @Override
    public List<String> remoteBlessings(
            VContext ctx, 
            String name, 
            String method, 
            Options vOpts
            )   throws VException {
        // name and method are payload for the remote side, unrelated to vName and the
        // "remoteBlessings" method string that route this call.
        final Object[] _args = new Object[]{
                name,
                method,
        };
        // Two String tokens, one per argument, in the same order as _args.
        final Type[] _argTypes = new Type[]{
                new TypeToken<String>() {}.getType(),
                new TypeToken<String>() {}.getType(),
        };
        // Blocking start of the remote "remoteBlessings" call to vName.
        final ClientCall _call = getClient(ctx).startCall(ctx, vName, "remoteBlessings", _args, _argTypes, vOpts);
        final Type[] _resultTypes = new Type[]{
                new TypeToken<List<String>>() {}.getType(),
        };
        Object[] _results = _call.finish(_resultTypes);
        // One declared result, a List<String>, read from index 0.
        return (List<String>) _results[0];
    }
    /**
     * Callback form without options delegates with null options.
     */
    @Override
    public void remoteBlessings(
            VContext ctx, 
            String name, 
            String method, 
            final Callback<List<String>> callback
            )   throws VException {
        remoteBlessings(ctx, name, method, null, callback);
    }
    @Override
    public void remoteBlessings(
            VContext ctx, 
            String name, 
            String method, 
            Options vOpts, 
            final Callback<List<String>> callback
            )   throws VException {
        // Argument layout matches the blocking remoteBlessings.
        final Object[] _args = new Object[]{
                name,
                method,
        };
        final Type[] _argTypes = new Type[]{
                new TypeToken<String>() {}.getType(),
                new TypeToken<String>() {}.getType(),
        };
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
           @Override
            public void onSuccess(final ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Casts the single result to List<String> for the caller.
                        callback.onSuccess((List<String>) _results[0]);
                    }
                    @Override
                    public void onFailure(io.v.v23.verror.VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[]{
                    new TypeToken<List<String>>() {}.getType(),
                };
                _call.finish(_resultTypes, finishCallback);
            }
            @Override
            public void onFailure(io.v.v23.verror.VException error) {
                callback.onFailure(error);
            }
        };
        // Dispatch only; callback receives the list.
        getClient(ctx).startCall(ctx, vName, "remoteBlessings", _args, _argTypes, vOpts, clientCallback);
    }
    /**
     * Blocking signature without options; the cast separates the three-argument Options and
     * Callback overloads.
     */
    @Override
    public List<Interface> signature(
            VContext ctx, 
            String name
            )   throws VException {
        return signature(ctx, name, (Options) null);
    }
    @Override
    public List<Interface> signature(
            VContext ctx, 
            String name, 
            Options vOpts
            )   throws VException {
        // Single name argument; it is data for the remote operation, not the RPC target.
        final Object[] _args = new Object[]{
                name,
        };
        final Type[] _argTypes = new Type[]{
                new TypeToken<String>() {}.getType(),
        };
        // Blocking start of the remote "signature" call, still sent to vName.
        final ClientCall _call = getClient(ctx).startCall(ctx, vName, "signature", _args, _argTypes, vOpts);
        // List<Interface> token keeps the element type so each entry decodes as an Interface.
        final Type[] _resultTypes = new Type[]{
                new TypeToken<List<Interface>>() {}.getType(),
        };
        Object[] _results = _call.finish(_resultTypes);
        // Single result slot returned as the list of interfaces.
        return (List<Interface>) _results[0];
    }
    /**
     * Callback form without options delegates with null options.
     */
    @Override
    public void signature(
            VContext ctx, 
            String name, 
            final Callback<List<Interface>> callback
            )   throws VException {
        signature(ctx, name, null, callback);
    }
    @Override
    public void signature(
            VContext ctx, 
            String name, 
            Options vOpts, 
            final Callback<List<Interface>> callback
            )   throws VException {
        // Argument layout matches the blocking signature.
        final Object[] _args = new Object[]{
                name,
        };
        final Type[] _argTypes = new Type[]{
                new TypeToken<String>() {}.getType(),
        };
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
           @Override
            public void onSuccess(final ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Casts the single decoded result to List<Interface> for the caller.
                        callback.onSuccess((List<Interface>) _results[0]);
                    }
                    @Override
                    public void onFailure(io.v.v23.verror.VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[]{
                    new TypeToken<List<Interface>>() {}.getType(),
                };
                _call.finish(_resultTypes, finishCallback);
            }
            @Override
            public void onFailure(io.v.v23.verror.VException error) {
                callback.onFailure(error);
            }
        };
        // Dispatch only; the interface list or the error arrives later through callback.
        getClient(ctx).startCall(ctx, vName, "signature", _args, _argTypes, vOpts, clientCallback);
    }
}

/*
 * Sends a binary object's RPCs to one fixed object name and passes permission calls to an
 * ObjectClient built on the same Client. Each operation has four overloads. The forms without
 * Options pass null, and the callback forms match the blocking ones. A blocking call starts a
 * ClientCall with the method name, an argument array with a matching argument-type array, and the
 * options, then finishes it with the result types it expects. The async form runs the same two
 * steps as chained callbacks. Streaming operations return a typed stream over the still-open call
 * instead, and the caller must finish it.
 */
package io.v.v23.services.repository;

import com.google.common.reflect.TypeToken;

import io.v.v23.Options;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.rpc.Client;
import io.v.v23.rpc.ClientCall;
import io.v.v23.security.access.Permissions;
import io.v.v23.services.binary.PartInfo;
import io.v.v23.services.permissions.ObjectClient;
import io.v.v23.services.permissions.ObjectClientFactory;
import io.v.v23.vdl.TypedClientStream;
import io.v.v23.verror.VException;

import java.io.EOFException;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The class holds no mutable state after construction, so calls share only the Client and the
 * name. Each RPC opens its own ClientCall.
 */
final class BinaryClientImpl implements BinaryClient {

    /**
     * This may be null; getClient then resolves a client from the context on every call instead of
     * reusing one.
     */
    private final Client client;
    /**
     * The object name passed to every startCall. The permission delegate is built from it too, so
     * both kinds of call address the same object.
     */
    private final String vName;
    /**
     * It is created once in the constructor, and all getPermissions and setPermissions overloads
     * forward to it unchanged.
     */
    private final ObjectClient implObject;

    public BinaryClientImpl(Client client, String vName) {
        this.client = client;
        this.vName = vName;
        // Permission methods are delegated to an ObjectClient using the same client.
        final Options opts = new Options();
        // The option is set even when client is null. The delegate therefore receives exactly the
        // client this instance was given.
        opts.set("io.v.v23.CLIENT", client);
        implObject = ObjectClientFactory.getObjectClient(vName, opts);
    }

    /**
     * The choice is made per call, so with a null field each RPC uses whatever client the given
     * context carries at that moment.
     */
    private Client getClient(VContext context) {
        return this.client != null ? this.client : V.getClient(context);
    }

    @Override
    public void create(VContext context, int nparts, MediaInfo mediaInfo)
            throws VException {
        // The Options argument is cast to tell this call apart from the Callback overload, since a
        // bare null would be ambiguous between the two four-argument forms.
        create(
                context,
                nparts,
                mediaInfo,
                (Options) null);
    }

    @Override
    public void create(VContext context, int nparts, MediaInfo mediaInfo,
            Options vOpts) throws VException {
        // Arguments are positional. Their order and count must match _argTypes entry for entry,
        // here nparts first and mediaInfo second.
        final Object[] _args = {nparts, mediaInfo};
        // Guava's TypeToken anonymous subclasses capture the full declared type for the encoder.
        // Integer matches the autoboxed int in _args.
        final Type[] _argTypes = {
                new TypeToken<Integer>() {}.getType(),
                new TypeToken<MediaInfo>() {}.getType(),
        };
        // startCall sends the request. finish then waits for the reply and reports any remote
        // error as a VException.
        final ClientCall _call = getClient(context).startCall(context, vName, "create", _args,
                    _argTypes, vOpts);
        // An empty result-type array says the method returns no values beyond its error.
        final Type[] _resultTypes = {};
        _call.finish(_resultTypes);
    }

    @Override
    public void create(VContext context, int nparts, MediaInfo mediaInfo,
            final Callback<Void> callback) throws VException {
        create(
                context,
                nparts,
                mediaInfo,
                null,
                callback);
    }

    @Override
    public void create(VContext context, int nparts, MediaInfo mediaInfo,
            Options vOpts, final Callback<Void> callback) throws VException {
        // These match the blocking create exactly. Only the delivery of the outcome differs.
        final Object[] _args = {nparts, mediaInfo};
        final Type[] _argTypes = {
                new TypeToken<Integer>() {}.getType(),
                new TypeToken<MediaInfo>() {}.getType(),
        };
        // The first stage runs once the call has started. A failure to start goes straight to the
        // caller's callback and finish is never attempted.
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                // The second stage turns the finished call into the caller's Void result. For
                // create the results array carries nothing to read.
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // null is the only value a Void callback can receive, so success is
                        // signalled by the call itself.
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                final Type[] _resultTypes = {};
                // Calling finish with a callback keeps the whole path non-blocking. Each stage
                // reports through the caller's callback exactly once.
                _call.finish(_resultTypes, _finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        // The outer callback is handed to startCall. Nothing past this line runs after the RPC,
        // and the method returns at once.
        getClient(context).startCall(context, vName, "create", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public void delete(VContext context) throws VException {
        delete(
                context,
                (Options) null);
    }

    @Override
    public void delete(VContext context, Options vOpts) throws VException {
        // delete takes no arguments, so both arrays are empty. They are still passed so the call
        // has the same shape as the other RPCs.
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "delete", _args,
                    _argTypes, vOpts);
        final Type[] _resultTypes = {};
        _call.finish(_resultTypes);
    }

    @Override
    public void delete(VContext context, final Callback<Void> callback)
            throws VException {
        // A bare null resolves to the Options overload here because the Callback sits in a
        // separate position.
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
        // Built the same way as the async create: first the call starts, then it finishes with no
        // result types, then the caller's callback receives null.
        getClient(context).startCall(context, vName, "delete", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public TypedClientStream<Void, byte[], Void> download(VContext context, int part)
            throws VException {
        return download(
                context,
                part,
                (Options) null);
    }

    @Override
    public TypedClientStream<Void, byte[], Void> download(VContext context, int part, Options vOpts)
            throws VException {
        // The part index is the only argument. Any range limit on it is left to the server.
        final Object[] _args = {part};
        final Type[] _argTypes = {
                new TypeToken<Integer>() {}.getType(),
        };
        // The call stays open after this method returns. The stream below is its only handle, so
        // the caller owns both reading and finishing.
        final ClientCall _call = getClient(context).startCall(context, vName, "download", _args,
                _argTypes, vOpts);
        // Sending is typed Void because the client sends nothing on a download, and each recv
        // yields one byte[] chunk.
        return new TypedClientStream<Void, byte[], Void>() {
            @Override
            public void send(Void item) throws VException {
                // This sends on the shared call even though a download carries no client-side
                // items.
                Type type = new TypeToken<Void>() {}.getType();
                _call.send(item, type);
            }

            @Override
            public byte[] recv() throws EOFException, VException {
                Type type = new TypeToken<byte[]>() {}.getType();
                // recv is expected to signal end of data with EOFException, so a reading loop
                // should stop there and then call finish.
                final Object resultObj = _call.recv(type);
                try {
                    // A null result casts without error and is returned as null. Only an object of
                    // another class reaches the catch.
                    return (byte[]) resultObj;
                } catch (ClassCastException e) {
                    // The message names the class actually received, for example java.lang.String
                    // if the server sent text instead of bytes.
                    throw new VException("Unexpected result type: " +
                            resultObj.getClass().getCanonicalName());
                }
            }

            @Override
            public Void finish() throws VException {
                final Type[] resultTypes = {};
                // finish collects the final status with no result values. Any error the server
                // returned after streaming shows up here as a VException.
                _call.finish(resultTypes);
                return null;
            }
        };
    }

    @Override
    public void download(VContext context, int part,
            final Callback<TypedClientStream<Void, byte[], Void>> callback) throws VException {
        download(context, part, null, callback);
    }

    @Override
    public void download(VContext context, int part, Options vOpts,
            final Callback<TypedClientStream<Void, byte[], Void>> callback) throws VException {
        final Object[] _args = {part};
        final Type[] _argTypes = {
                new TypeToken<Integer>() {}.getType(),
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                // The stream is handed over as soon as the call starts. Unlike the other async
                // methods, finish is not chained, and closing the call is left to whoever uses the
                // stream.
                callback.onSuccess(new TypedClientStream<Void, byte[], Void>() {
                    @Override
                    public void send(Void item) throws VException {
                        Type type = new TypeToken<Void>() {}.getType();
                        _call.send(item, type);
                    }

                    @Override
                    public byte[] recv() throws EOFException, VException {
                        Type type = new TypeToken<byte[]>() {}.getType();
                        final Object resultObj = _call.recv(type);
                        try {
                            return (byte[]) resultObj;
                        } catch (ClassCastException e) {
                            throw new VException("Unexpected result type: " +
                                    resultObj.getClass().getCanonicalName());
                        }
                    }

                    // This must be called by the stream's user. No callback here ever finishes the
                    // download call.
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
        getClient(context).startCall(context, vName, "download", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public BinaryClient.DownloadUrlOut downloadUrl(VContext context)
            throws VException {
        return downloadUrl(
                context,
                (Options) null);
    }

    @Override
    public BinaryClient.DownloadUrlOut downloadUrl(VContext context, Options vOpts) throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "downloadUrl", _args,
                _argTypes, vOpts);
        // Two results are expected in this order: the URL string first, then the ttl as a Long.
        final Type[] _resultTypes = {
                new TypeToken<String>() {}.getType(),
                new TypeToken<Long>() {}.getType(),
        };
        // finish blocks until the reply arrives and returns the decoded values in the order of
        // _resultTypes.
        final Object[] _results = _call.finish(_resultTypes);
        BinaryClient.DownloadUrlOut _ret = new BinaryClient.DownloadUrlOut();
        // Indexes follow the result-type array. Swapping the entries above would put the ttl into
        // url and fail the cast.
        _ret.url = (String) _results[0];
        // The Long is stored into ttl. If the field is a primitive long, a null here would throw
        // on unboxing.
        _ret.ttl = (Long) _results[1];
        return _ret;
    }

    @Override
    public void downloadUrl(VContext context,
            final Callback<BinaryClient.DownloadUrlOut> callback) throws VException {
        downloadUrl(context, null, callback);
    }

    @Override
    public void downloadUrl(VContext context, Options vOpts,
            final Callback<BinaryClient.DownloadUrlOut> callback) throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // The async path builds the same two-field result as the blocking
                        // downloadUrl, from the same result positions, before handing it to the
                        // caller.
                        BinaryClient.DownloadUrlOut _ret =
                                new BinaryClient.DownloadUrlOut();
                        _ret.url = (String) _results[0];
                        _ret.ttl = (Long) _results[1];
                        callback.onSuccess(_ret);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                // The result types are declared inside the first stage because they are needed
                // only once the call has started.
                final Type[] _resultTypes = {
                        new TypeToken<String>() {}.getType(),
                        new TypeToken<Long>() {}.getType(),
                };
                _call.finish(_resultTypes, _finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "downloadUrl", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public BinaryClient.StatOut stat(VContext context)
            throws VException {
        return stat(
                context,
                (Options) null);
    }

    @Override
    public BinaryClient.StatOut stat(VContext context, Options vOpts) throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "stat", _args,
                _argTypes, vOpts);
        // The TypeToken keeps the element type PartInfo. A plain List class would lose it when the
        // reply is decoded.
        final Type[] _resultTypes = {
                new TypeToken<List<PartInfo>>() {}.getType(),
                new TypeToken<MediaInfo>() {}.getType(),
        };
        final Object[] _results = _call.finish(_resultTypes);
        BinaryClient.StatOut _ret = new BinaryClient.StatOut();
        // The cast to List<PartInfo> is unchecked at run time. Its elements are only checked when
        // they are read.
        _ret.parts = (List<PartInfo>) _results[0];
        _ret.mediaInfo = (MediaInfo) _results[1];
        return _ret;
    }

    @Override
    public void stat(VContext context,
            final Callback<BinaryClient.StatOut> callback) throws VException {
        stat(context, null, callback);
    }

    @Override
    public void stat(VContext context, Options vOpts,
            final Callback<BinaryClient.StatOut> callback) throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // The result is put together exactly as in the blocking stat: parts from
                        // position 0 and media info from position 1.
                        BinaryClient.StatOut _ret =
                                new BinaryClient.StatOut();
                        _ret.parts = (List<PartInfo>) _results[0];
                        _ret.mediaInfo = (MediaInfo) _results[1];
                        callback.onSuccess(_ret);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                final Type[] _resultTypes = {
                        new TypeToken<List<PartInfo>>() {}.getType(),
                        new TypeToken<MediaInfo>() {}.getType(),
                };
                _call.finish(_resultTypes, _finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "stat", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public TypedClientStream<byte[], Void, Void> upload(VContext context, int part)
            throws VException {
        return upload(
                context,
                part,
                (Options) null);
    }

    @Override
    public TypedClientStream<byte[], Void, Void> upload(VContext context, int part, Options vOpts)
            throws VException {
        // upload passes only the part index at start. The content follows as stream items.
        final Object[] _args = {part};
        final Type[] _argTypes = {
                new TypeToken<Integer>() {}.getType(),
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "upload", _args,
                _argTypes, vOpts);
        // Here the directions are reversed: the caller sends byte[] chunks and receiving is typed
        // Void.
        return new TypedClientStream<byte[], Void, Void>() {
            @Override
            public void send(byte[] item) throws VException {
                // Each send sends one chunk on the open call. Chunk size is whatever the caller
                // passes.
                Type type = new TypeToken<byte[]>() {}.getType();
                _call.send(item, type);
            }

            @Override
            public Void recv() throws EOFException, VException {
                Type type = new TypeToken<Void>() {}.getType();
                final Object resultObj = _call.recv(type);
                try {
                    // A Void cast can succeed only on null, so any object the server sends ends up
                    // in the catch below.
                    return (Void) resultObj;
                } catch (ClassCastException e) {
                    throw new VException("Unexpected result type: " +
                            resultObj.getClass().getCanonicalName());
                }
            }

            @Override
            public Void finish() throws VException {
                // Finishing ends the upload and reports the server's final status. Content sent
                // before finish has no result of its own.
                final Type[] resultTypes = {};
                _call.finish(resultTypes);
                return null;
            }
        };
    }

    @Override
    public void upload(VContext context, int part,
            final Callback<TypedClientStream<byte[], Void, Void>> callback) throws VException {
        upload(context, part, null, callback);
    }

    @Override
    public void upload(VContext context, int part, Options vOpts,
            final Callback<TypedClientStream<byte[], Void, Void>> callback) throws VException {
        final Object[] _args = {part};
        final Type[] _argTypes = {
                new TypeToken<Integer>() {}.getType(),
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                // As with download, the caller receives the open stream and must send the chunks
                // and call finish itself.
                callback.onSuccess(new TypedClientStream<byte[], Void, Void>() {
                    @Override
                    public void send(byte[] item) throws VException {
                        Type type = new TypeToken<byte[]>() {}.getType();
                        _call.send(item, type);
                    }

                    @Override
                    public Void recv() throws EOFException, VException {
                        Type type = new TypeToken<Void>() {}.getType();
                        final Object resultObj = _call.recv(type);
                        try {
                            return (Void) resultObj;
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
        // The method returns once the call is started. The stream reaches the caller later through
        // the callback.
        getClient(context).startCall(context, vName, "upload", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public ObjectClient.GetPermissionsOut getPermissions(VContext context)
            throws VException {
        // Both the blocking and the async permission calls skip getClient and use the delegate,
        // which was set up with this instance's client option.
        return implObject.getPermissions(context);
    }

    @Override
    public ObjectClient.GetPermissionsOut getPermissions(VContext context, Options vOpts) throws VException {
        return implObject.getPermissions(context, vOpts);
    }

    @Override
    public void getPermissions(VContext context,
            final Callback<ObjectClient.GetPermissionsOut> callback) throws VException {
        // null is passed as the options so the delegate's five-argument async overload is used
        // directly.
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
        // The version string is passed through unchanged. Any check on it is left to the delegate
        // and the server.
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
        // As with getPermissions, the Callback-only form fills the options slot with null before
        // forwarding.
        implObject.setPermissions(context, perms, version, null, callback);
    }

    @Override
    public void setPermissions(VContext context, Permissions perms,
            String version, Options vOpts, final Callback<Void> callback)
            throws VException {
        implObject.setPermissions(context, perms, version, vOpts, callback);
    }

}

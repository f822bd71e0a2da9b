/*
 * Client stub for BlobManager's ten blob methods. Every call picks a Client through getClient and
 * starts a call on vName, passing the arguments together with their Types in matching order. The
 * non-streaming methods finish the call before returning and decode any result. fetchBlob, getBlob
 * and putBlob instead return a TypedClientStream bound to the still-open call: the caller drives
 * send and recv, then calls finish. The async forms deliver the result or stream through a
 * Callback and forward failures from either stage.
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
import io.v.v23.vdl.VdlUint64;
import io.v.v23.verror.VException;

import java.io.EOFException;
import java.lang.reflect.Type;

/**
 * Client-side stub for the BlobManager service. Each remote method has four overloads: blocking,
 * blocking with Options, async with a Callback, and async with Options and a Callback. The
 * overloads without Options pass null Options.
 */
final class BlobManagerClientImpl implements BlobManagerClient {

    /**
     * May be null. In that case getClient picks a client from the context on every call.
     */
    private final Client client;
    private final String vName;

    public BlobManagerClientImpl(Client client, String vName) {
        this.client = client;
        this.vName = vName;
    }

    /**
     * A Client given to the constructor takes priority; without one, V.getClient(context) is asked
     * on every call, so calls with different contexts may use different clients.
     */
    private Client getClient(VContext context) {
        return this.client != null ? this.client : V.getClient(context);
    }

    @Override
    public void commitBlob(VContext context, BlobRef br)
            throws VException {
        // Passes null Options so that the three-argument form holds the only implementation. Every
        // overload below without Options does the same.
        commitBlob(
                context,
                br,
                (Options) null);
    }

    @Override
    public void commitBlob(VContext context, BlobRef br, Options vOpts)
            throws VException {
        // _args and _argTypes are parallel: entry i of one is encoded with entry i of the other.
        // Adding an argument means adding it to both arrays at the same position.
        final Object[] _args = {br};
        final Type[] _argTypes = {
                new TypeToken<BlobRef>() {}.getType(),
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "commitBlob", _args,
                _argTypes, vOpts);
        // The result-type array is empty because commitBlob returns nothing. finish is still
        // called, and any VException it throws reaches the caller.
        final Type[] _resultTypes = {};
        _call.finish(_resultTypes);
    }

    @Override
    public void commitBlob(VContext context, BlobRef br,
            final Callback<Void> callback) throws VException {
        commitBlob(context, br, null, callback);
    }

    @Override
    public void commitBlob(VContext context, BlobRef br, Options vOpts,
            final Callback<Void> callback) throws VException {
        final Object[] _args = {br};
        final Type[] _argTypes = {
                new TypeToken<BlobRef>() {}.getType(),
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // There are no results to decode, so success is reported with null, the
                        // only value a Callback<Void> can carry.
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
                // The call failed to start, so the finish step never runs.
                callback.onFailure(error);
            }
        };
        // Returns once the call has been started; the outcome arrives later through callback.
        getClient(context).startCall(context, vName, "commitBlob", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public BlobRef createBlob(VContext context)
            throws VException {
        return createBlob(
                context,
                (Options) null);
    }

    @Override
    public BlobRef createBlob(VContext context, Options vOpts)
            throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "createBlob", _args,
                _argTypes, vOpts);
        // One result type because createBlob returns a single BlobRef; _results[0] holds it after
        // finish.
        final Type[] _resultTypes = {
                new TypeToken<BlobRef>() {}.getType(),
        };
        final Object[] _results = _call.finish(_resultTypes);
        return (BlobRef) _results[0];
    }

    @Override
    public void createBlob(VContext context,
            final Callback<BlobRef> callback) throws VException {
        createBlob(context, null, callback);
    }

    @Override
    public void createBlob(VContext context, Options vOpts,
            final Callback<BlobRef> callback) throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // The cast matches the BlobRef type listed in _resultTypes below.
                        callback.onSuccess((BlobRef) _results[0]);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                final Type[] _resultTypes = {
                        new TypeToken<BlobRef>() {}.getType(),
                };
                _call.finish(_resultTypes, _finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "createBlob", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public void deleteBlob(VContext context, BlobRef br)
            throws VException {
        deleteBlob(
                context,
                br,
                (Options) null);
    }

    @Override
    public void deleteBlob(VContext context, BlobRef br, Options vOpts)
            throws VException {
        // deleteBlob has the same shape as commitBlob: one BlobRef in-arg and no results.
        final Object[] _args = {br};
        final Type[] _argTypes = {
                new TypeToken<BlobRef>() {}.getType(),
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "deleteBlob", _args,
                _argTypes, vOpts);
        final Type[] _resultTypes = {};
        _call.finish(_resultTypes);
    }

    @Override
    public void deleteBlob(VContext context, BlobRef br,
            final Callback<Void> callback) throws VException {
        deleteBlob(context, br, null, callback);
    }

    @Override
    public void deleteBlob(VContext context, BlobRef br, Options vOpts,
            final Callback<Void> callback) throws VException {
        final Object[] _args = {br};
        final Type[] _argTypes = {
                new TypeToken<BlobRef>() {}.getType(),
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Success carries null because deleteBlob returns nothing.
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
        getClient(context).startCall(context, vName, "deleteBlob", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public TypedClientStream<Void, BlobFetchStatus, Void> fetchBlob(VContext context, BlobRef br, VdlUint64 priority)
            throws VException {
        return fetchBlob(
                context,
                br,
                priority,
                (Options) null);
    }

    @Override
    public TypedClientStream<Void, BlobFetchStatus, Void> fetchBlob(VContext context, BlobRef br, VdlUint64 priority, Options vOpts)
            throws VException {
        // Two in-args in this order: the blob reference, then the priority. They are typed as
        // BlobRef and VdlUint64 in the same positions.
        final Object[] _args = {br, priority};
        final Type[] _argTypes = {
                new TypeToken<BlobRef>() {}.getType(),
                new TypeToken<VdlUint64>() {}.getType(),
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "fetchBlob", _args,
                _argTypes, vOpts);
        // The stream is returned while the call is still open. The caller reads BlobFetchStatus
        // values with recv and must call finish to end the call and receive any final error.
        return new TypedClientStream<Void, BlobFetchStatus, Void>() {
            @Override
            public void send(Void item) throws VException {
                // Nothing is sent on this stream; Void admits only null.
                Type type = new TypeToken<Void>() {}.getType();
                _call.send(item, type);
            }

            @Override
            public BlobFetchStatus recv() throws EOFException, VException {
                Type type = new TypeToken<BlobFetchStatus>() {}.getType();
                // Each recv yields one BlobFetchStatus. An EOFException from the call is not
                // caught here and passes through to the caller.
                final Object resultObj = _call.recv(type);
                try {
                    return (BlobFetchStatus) resultObj;
                } catch (ClassCastException e) {
                    // Any decoded value that is not a BlobFetchStatus becomes a VException naming
                    // its class; a null value casts without error and is returned as null.
                    throw new VException("Unexpected result type: " +
                            resultObj.getClass().getCanonicalName());
                }
            }

            @Override
            public Void finish() throws VException {
                final Type[] resultTypes = {};
                // There are no final results, so finish returns null once the call's finish
                // returns; a VException from it propagates.
                _call.finish(resultTypes);
                return null;
            }
        };
    }

    @Override
    public void fetchBlob(VContext context, BlobRef br, VdlUint64 priority,
            final Callback<TypedClientStream<Void, BlobFetchStatus, Void>> callback) throws VException {
        fetchBlob(context, br, priority, null, callback);
    }

    @Override
    public void fetchBlob(VContext context, BlobRef br, VdlUint64 priority, Options vOpts,
            final Callback<TypedClientStream<Void, BlobFetchStatus, Void>> callback) throws VException {
        final Object[] _args = {br, priority};
        final Type[] _argTypes = {
                new TypeToken<BlobRef>() {}.getType(),
                new TypeToken<VdlUint64>() {}.getType(),
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                // The stream is handed to the caller as soon as the call starts. The caller then
                // drives recv and finish itself, and this callback never calls finish.
                callback.onSuccess(new TypedClientStream<Void, BlobFetchStatus, Void>() {
                    @Override
                    public void send(Void item) throws VException {
                        Type type = new TypeToken<Void>() {}.getType();
                        _call.send(item, type);
                    }

                    @Override
                    public BlobFetchStatus recv() throws EOFException, VException {
                        Type type = new TypeToken<BlobFetchStatus>() {}.getType();
                        final Object resultObj = _call.recv(type);
                        try {
                            return (BlobFetchStatus) resultObj;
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
                // Only a failure to start reaches onFailure here; errors during streaming surface
                // instead from recv or finish on the delivered stream.
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "fetchBlob", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public long getBlobSize(VContext context, BlobRef br)
            throws VException {
        return getBlobSize(
                context,
                br,
                (Options) null);
    }

    @Override
    public long getBlobSize(VContext context, BlobRef br, Options vOpts)
            throws VException {
        // getBlobSize takes one BlobRef and returns one Long.
        final Object[] _args = {br};
        final Type[] _argTypes = {
                new TypeToken<BlobRef>() {}.getType(),
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "getBlobSize", _args,
                _argTypes, vOpts);
        final Type[] _resultTypes = {
                new TypeToken<Long>() {}.getType(),
        };
        final Object[] _results = _call.finish(_resultTypes);
        // The result is decoded as a boxed Long and unboxed to the primitive long that the
        // interface returns.
        return ((Long) _results[0]).longValue();
    }

    @Override
    public void getBlobSize(VContext context, BlobRef br,
            final Callback<Long> callback) throws VException {
        getBlobSize(context, br, null, callback);
    }

    @Override
    public void getBlobSize(VContext context, BlobRef br, Options vOpts,
            final Callback<Long> callback) throws VException {
        final Object[] _args = {br};
        final Type[] _argTypes = {
                new TypeToken<BlobRef>() {}.getType(),
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // The async form keeps the boxed Long, because Callback takes an object
                        // type.
                        callback.onSuccess((Long) _results[0]);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                final Type[] _resultTypes = {
                        new TypeToken<Long>() {}.getType(),
                };
                _call.finish(_resultTypes, _finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "getBlobSize", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public TypedClientStream<Void, byte[], Void> getBlob(VContext context, BlobRef br, long offset)
            throws VException {
        return getBlob(
                context,
                br,
                offset,
                (Options) null);
    }

    @Override
    public TypedClientStream<Void, byte[], Void> getBlob(VContext context, BlobRef br, long offset, Options vOpts)
            throws VException {
        // offset is boxed to Long to match the Long type token beside it. An offset of 0 streams
        // the blob from its first byte.
        final Object[] _args = {br, offset};
        final Type[] _argTypes = {
                new TypeToken<BlobRef>() {}.getType(),
                new TypeToken<Long>() {}.getType(),
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "getBlob", _args,
                _argTypes, vOpts);
        return new TypedClientStream<Void, byte[], Void>() {
            @Override
            public void send(Void item) throws VException {
                Type type = new TypeToken<Void>() {}.getType();
                _call.send(item, type);
            }

            @Override
            public byte[] recv() throws EOFException, VException {
                // Each recv yields the next chunk of the blob as a byte[]. A value of any other
                // type becomes a VException.
                Type type = new TypeToken<byte[]>() {}.getType();
                final Object resultObj = _call.recv(type);
                try {
                    return (byte[]) resultObj;
                } catch (ClassCastException e) {
                    throw new VException("Unexpected result type: " +
                            resultObj.getClass().getCanonicalName());
                }
            }

            @Override
            public Void finish() throws VException {
                final Type[] resultTypes = {};
                _call.finish(resultTypes);
                // The stream carries no final result, so finish returns null after the call's
                // finish completes.
                return null;
            }
        };
    }

    @Override
    public void getBlob(VContext context, BlobRef br, long offset,
            final Callback<TypedClientStream<Void, byte[], Void>> callback) throws VException {
        getBlob(context, br, offset, null, callback);
    }

    @Override
    public void getBlob(VContext context, BlobRef br, long offset, Options vOpts,
            final Callback<TypedClientStream<Void, byte[], Void>> callback) throws VException {
        final Object[] _args = {br, offset};
        final Type[] _argTypes = {
                new TypeToken<BlobRef>() {}.getType(),
                new TypeToken<Long>() {}.getType(),
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                // Delivers the same stream shape as the blocking getBlob, bound to the call that
                // has just started.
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

                    @Override
                    public Void finish() throws VException {
                        final Type[] resultTypes = {};
                        _call.finish(resultTypes);
                        // As in the blocking form, finish must be called by whoever holds the
                        // stream to end the call.
                        return null;
                    }
                });
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "getBlob", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public void keepBlob(VContext context, BlobRef br, VdlUint64 rank)
            throws VException {
        keepBlob(
                context,
                br,
                rank,
                (Options) null);
    }

    @Override
    public void keepBlob(VContext context, BlobRef br, VdlUint64 rank, Options vOpts)
            throws VException {
        // keepBlob takes the blob reference followed by the rank as a VdlUint64, in the same order
        // as their types.
        final Object[] _args = {br, rank};
        final Type[] _argTypes = {
                new TypeToken<BlobRef>() {}.getType(),
                new TypeToken<VdlUint64>() {}.getType(),
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "keepBlob", _args,
                _argTypes, vOpts);
        final Type[] _resultTypes = {};
        // The result-type array is empty because keepBlob returns nothing; a VException from
        // finish reaches the caller.
        _call.finish(_resultTypes);
    }

    @Override
    public void keepBlob(VContext context, BlobRef br, VdlUint64 rank,
            final Callback<Void> callback) throws VException {
        keepBlob(context, br, rank, null, callback);
    }

    @Override
    public void keepBlob(VContext context, BlobRef br, VdlUint64 rank, Options vOpts,
            final Callback<Void> callback) throws VException {
        final Object[] _args = {br, rank};
        final Type[] _argTypes = {
                new TypeToken<BlobRef>() {}.getType(),
                new TypeToken<VdlUint64>() {}.getType(),
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Success carries null because keepBlob returns nothing.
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
        getClient(context).startCall(context, vName, "keepBlob", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public void pinBlob(VContext context, BlobRef br)
            throws VException {
        pinBlob(
                context,
                br,
                (Options) null);
    }

    @Override
    public void pinBlob(VContext context, BlobRef br, Options vOpts)
            throws VException {
        // pinBlob takes one BlobRef and returns nothing, the same shape as commitBlob.
        final Object[] _args = {br};
        final Type[] _argTypes = {
                new TypeToken<BlobRef>() {}.getType(),
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "pinBlob", _args,
                _argTypes, vOpts);
        final Type[] _resultTypes = {};
        _call.finish(_resultTypes);
    }

    @Override
    public void pinBlob(VContext context, BlobRef br,
            final Callback<Void> callback) throws VException {
        // Delegates with null Options, like every overload without Options.
        pinBlob(context, br, null, callback);
    }

    @Override
    public void pinBlob(VContext context, BlobRef br, Options vOpts,
            final Callback<Void> callback) throws VException {
        final Object[] _args = {br};
        final Type[] _argTypes = {
                new TypeToken<BlobRef>() {}.getType(),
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
        // Returns once the call has started; the caller learns the outcome through callback.
        getClient(context).startCall(context, vName, "pinBlob", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public TypedClientStream<byte[], Void, Void> putBlob(VContext context, BlobRef br)
            throws VException {
        return putBlob(
                context,
                br,
                (Options) null);
    }

    @Override
    public TypedClientStream<byte[], Void, Void> putBlob(VContext context, BlobRef br, Options vOpts)
            throws VException {
        // putBlob starts the call with only the blob reference; the bytes follow on the stream.
        final Object[] _args = {br};
        final Type[] _argTypes = {
                new TypeToken<BlobRef>() {}.getType(),
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "putBlob", _args,
                _argTypes, vOpts);
        // The reverse of getBlob: the caller sends byte[] chunks and the server sends nothing back
        // on the stream.
        return new TypedClientStream<byte[], Void, Void>() {
            @Override
            public void send(byte[] item) throws VException {
                Type type = new TypeToken<byte[]>() {}.getType();
                // Each send passes one chunk encoded as a byte array. Chunks are appended in the
                // order sent, per the interface.
                _call.send(item, type);
            }

            @Override
            public Void recv() throws EOFException, VException {
                Type type = new TypeToken<Void>() {}.getType();
                final Object resultObj = _call.recv(type);
                try {
                    // A cast to Void succeeds only for null, so any value the server sends becomes
                    // a VException.
                    return (Void) resultObj;
                } catch (ClassCastException e) {
                    throw new VException("Unexpected result type: " +
                            resultObj.getClass().getCanonicalName());
                }
            }

            @Override
            public Void finish() throws VException {
                final Type[] resultTypes = {};
                // Call finish after the last send; a VException it throws reaches the caller.
                _call.finish(resultTypes);
                return null;
            }
        };
    }

    @Override
    public void putBlob(VContext context, BlobRef br,
            final Callback<TypedClientStream<byte[], Void, Void>> callback) throws VException {
        putBlob(context, br, null, callback);
    }

    @Override
    public void putBlob(VContext context, BlobRef br, Options vOpts,
            final Callback<TypedClientStream<byte[], Void, Void>> callback) throws VException {
        final Object[] _args = {br};
        final Type[] _argTypes = {
                new TypeToken<BlobRef>() {}.getType(),
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                // The caller gets the write stream through onSuccess and sends chunks on it after
                // the call has started.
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
                        // finish returns null because putBlob has no final results.
                        return null;
                    }
                });
            }

            @Override
            public void onFailure(VException error) {
                // Only a failure to start reaches onFailure here; write errors surface from send
                // or finish instead.
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "putBlob", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public void unpinBlob(VContext context, BlobRef br)
            throws VException {
        unpinBlob(
                context,
                br,
                (Options) null);
    }

    @Override
    public void unpinBlob(VContext context, BlobRef br, Options vOpts)
            throws VException {
        // unpinBlob takes one BlobRef and returns nothing, mirroring pinBlob.
        final Object[] _args = {br};
        final Type[] _argTypes = {
                new TypeToken<BlobRef>() {}.getType(),
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "unpinBlob", _args,
                _argTypes, vOpts);
        final Type[] _resultTypes = {};
        // The result-type array is empty; finish still runs so that errors reach the caller.
        _call.finish(_resultTypes);
    }

    @Override
    public void unpinBlob(VContext context, BlobRef br,
            final Callback<Void> callback) throws VException {
        unpinBlob(context, br, null, callback);
    }

    @Override
    public void unpinBlob(VContext context, BlobRef br, Options vOpts,
            final Callback<Void> callback) throws VException {
        final Object[] _args = {br};
        final Type[] _argTypes = {
                new TypeToken<BlobRef>() {}.getType(),
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Success carries null because unpinBlob returns nothing.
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
        // Returns once the call has started; the outcome arrives through callback.
        getClient(context).startCall(context, vName, "unpinBlob", _args, _argTypes, vOpts, _callback);
    }

}

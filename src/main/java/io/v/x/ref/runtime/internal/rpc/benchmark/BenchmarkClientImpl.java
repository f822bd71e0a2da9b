/*
 * Implements the echo benchmark client by turning each method into an RPC on the server named by
 * vName, with byte-array payload and result types given as TypeToken types. Shorter overloads pass
 * null options and delegate to the full overloads. The blocking variants start a call and then
 * finish it directly. The callback variants chain startCall's callback into finish's callback and
 * forward any failure to the caller. The stream variants wrap the started ClientCall in a
 * TypedClientStream whose send, recv and finish all act on that one call.
 */
package io.v.x.ref.runtime.internal.rpc.benchmark;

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
 * Benchmark is used to measure performance characteristics of the RPC system.
 */
final class BenchmarkClientImpl implements BenchmarkClient {

    /**
     * This may be null; getClient then takes the client from each call's context instead.
     */
    private final Client client;
    private final String vName;

    public BenchmarkClientImpl(Client client, String vName) {
        this.client = client;
        this.vName = vName;
    }

    /**
     * The client is resolved on every call, so with a null field each call uses whatever client
     * its own context carries.
     */
    private Client getClient(VContext context) {
        return client != null ? client : V.getClient(context);
    }

    @Override
    public byte[] echo(VContext context, byte[] Payload) throws VException {
        return echo(context, Payload, (Options) null);
    }

    @Override
    public byte[] echo(VContext context, byte[] Payload, Options vOpts) throws VException {
        Object[] _args = {Payload};
        Type[] _argTypes = {new TypeToken<byte[]>() {}.getType()};
        // The remote method name and argument types sent here determine which server method is
        // reached.
        ClientCall _call = getClient(context).startCall(context, vName, "echo", _args, _argTypes, vOpts);
        Type[] _resultTypes = {new TypeToken<byte[]>() {}.getType()};
        // finish decodes one result of the declared byte[] type, so index 0 holds the echoed
        // payload.
        Object[] _results = _call.finish(_resultTypes);
        return ((byte[]) _results[0]);
    }

    @Override
    public void echo(VContext context, byte[] Payload, Callback<byte[]> callback) throws VException {
        echo(context, Payload, null, callback);
    }

    @Override
    public void echo(VContext context, byte[] Payload, Options vOpts, final Callback<byte[]> callback)
            throws VException {
        Object[] _args = {Payload};
        Type[] _argTypes = {new TypeToken<byte[]>() {}.getType()};

        // There are two nested stages: when startCall succeeds, finish is issued on the new call,
        // and its decoded result goes to the caller's callback. A failure at either stage is
        // passed to callback.onFailure.
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        callback.onSuccess(((byte[]) _results[0]));
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };

                Type[] _resultTypes = {new TypeToken<byte[]>() {}.getType()};
                // finish is asynchronous here; the result arrives through finishCallback instead
                // of being returned.
                _call.finish(_resultTypes, finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };

        getClient(context).startCall(context, vName, "echo", _args, _argTypes, vOpts, clientCallback);
    }

    @Override
    public TypedClientStream<byte[], byte[], Void> echoStream(VContext context) throws VException {
        return echoStream(context, (Options) null);
    }

    @Override
    public TypedClientStream<byte[], byte[], Void> echoStream(VContext context, Options vOpts)
            throws VException {
        // echoStream takes no call arguments; payloads travel only through send and recv on the
        // returned stream.
        Object[] _args = {};
        Type[] _argTypes = {};
        final ClientCall _call = getClient(context).startCall(context, vName, "echoStream", _args, _argTypes, vOpts);

        // Every method of the returned stream uses the same captured _call, so sends, receives and
        // finish all belong to one RPC.
        return new TypedClientStream<byte[], byte[], Void>() {
            @Override
            public void send(byte[] item) throws VException {
                Type _type = new TypeToken<byte[]>() {}.getType();
                _call.send(item, _type);
            }

            @Override
            public byte[] recv() throws EOFException, VException {
                Type _type = new TypeToken<byte[]>() {}.getType();
                Object _result = _call.recv(_type);

                // If the decoded value is not a byte[], the ClassCastException is turned into a
                // VException that names the value's actual class.
                try {
                    return ((byte[]) _result);
                } catch (ClassCastException e) {
                    throw new VException("Unexpected result type: " + _result.getClass().getCanonicalName());
                }
            }

            @Override
            public Void finish() throws VException {
                // The stream method has no final results, so finish decodes an empty type array
                // and returns null for Void.
                Type[] _resultTypes = {};
                _call.finish(_resultTypes);

                return null;
            }
        };
    }

    @Override
    public void echoStream(VContext context, Callback<TypedClientStream<byte[], byte[], Void>> callback)
            throws VException {
        echoStream(context, null, callback);
    }

    @Override
    public void echoStream(VContext context, Options vOpts, final Callback<TypedClientStream<byte[], byte[], Void>> callback) throws VException {
        Object[] _args = {};
        Type[] _argTypes = {};

        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                // This builds the same stream wrapper as the blocking echoStream, but it is handed
                // to the caller only after startCall reports success.
                callback.onSuccess(new TypedClientStream<byte[], byte[], Void>() {
                    @Override
                    public void send(byte[] item) throws VException {
                        Type _type = new TypeToken<byte[]>() {}.getType();
                        _call.send(item, _type);
                    }

                    @Override
                    public byte[] recv() throws EOFException, VException {
                        Type _type = new TypeToken<byte[]>() {}.getType();
                        Object _result = _call.recv(_type);

                        try {
                            return ((byte[]) _result);
                        } catch (ClassCastException e) {
                            throw new VException("Unexpected result type: " + _result.getClass().getCanonicalName());
                        }
                    }

                    @Override
                    public Void finish() throws VException {
                        Type[] _resultTypes = {};
                        _call.finish(_resultTypes);

                        return null;
                    }
                });
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };

        // The stream or the error reaches the caller through clientCallback instead of being
        // returned from this method.
        getClient(context).startCall(context, vName, "echoStream", _args, _argTypes, vOpts, clientCallback);
    }
}

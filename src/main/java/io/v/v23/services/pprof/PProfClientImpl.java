/*
 * Client stubs that turn each PProf method into a remote call on the object named vName. Arguments
 * go into an Object array with a parallel Type array, startCall opens a ClientCall, and finish
 * decodes the results using the declared result types. Each method has four overloads: the forms
 * without Options delegate with null options, and the callback forms chain startCall's callback
 * into finish's callback, so either the decoded result or an error reaches the caller's callback.
 * The streaming methods profile and cpuProfile skip finish and hand back a TypedClientStream over
 * the open call, which the caller reads and then finishes. The RPC client is the one given at
 * construction or, if that is null, the one V.getClient returns for each call's context.
 */
package io.v.v23.services.pprof;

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

import java.lang.reflect.Type;
import java.util.List;

/**
 * Holds only two final fields set at construction; all per-call state lives in locals and in the
 * ClientCall each method opens.
 */
final class PProfClientImpl implements PProfClient {
    private final Client client;
    /**
     * The object name every startCall targets; it is passed through unchanged.
     */
    private final String vName;

    public PProfClientImpl(Client client, String vName) {
        this.client = client;
        this.vName = vName;
    }

    /**
     * A null client at construction is not an error: it defers the choice to each call, which then
     * uses whatever client the given context carries.
     */
    private Client getClient(VContext context) {
        return client != null ? client : V.getClient(context);
    }


    @Override
    public List<String> cmdLine(VContext context) throws VException {
        // The cast is needed because an untyped null would match both the (VContext, Options) and
        // the (VContext, Callback) overloads and not compile.
        return cmdLine(context, (Options) null);
    }

    @Override
    public List<String> cmdLine(VContext context, Options vOpts) throws VException {
        // Element i of _argTypes gives the wire type of element i of _args; both are empty because
        // cmdLine takes no arguments.
        final Object[] _args = new Object[] {};
        final Type[] _argTypes = new Type[] {};
        // The method name string must match the name the server side dispatches on, as listed in
        // the wrapper's signature.
        final ClientCall _call = getClient(context).startCall(context, vName, "cmdLine", _args,
                _argTypes, vOpts);
        // An anonymous TypeToken subclass captures the full generic type List<String>, which a
        // Class literal cannot express; finish uses it to decode the reply.
        final Type[] _resultTypes = new Type[] {new TypeToken<List<String>>() {}.getType()};
        // finish returns one decoded object per entry of _resultTypes, so with one entry the list
        // is at _results[0].
        final Object[] _results = _call.finish(_resultTypes);
        // The unchecked cast relies on finish having decoded into the List<String> type requested
        // above.
        return ((List<String>) _results[0]);
    }

    @Override
    public void cmdLine(VContext context, final Callback<List<String>> callback)
            throws VException {
        // No cast is needed here: only one cmdLine overload takes three parameters, so the untyped
        // null resolves to Options.
        cmdLine(context, null, callback);
    }

    @Override
    public void cmdLine(VContext context, Options vOpts, final Callback<List<String>> callback)
            throws VException {
        final Object[] _args = new Object[] {};
        final Type[] _argTypes = new Type[] {};
        // Two stages: this callback receives the ClientCall once the call is open, then asks
        // finish for the result through finishCallback; a failure in either stage is forwarded to
        // the caller's callback.
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        callback.onSuccess(((List<String>) _results[0]));
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                // The result types are built inside onSuccess, after the call is open, the same
                // way as in the synchronous form.
                final Type[] _resultTypes = new Type[] {new TypeToken<List<String>>() {}.getType()};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        // startCall receives clientCallback rather than the caller's callback, so the caller gets
        // the decoded List<String> instead of the raw ClientCall.
        getClient(context).startCall(
                context, vName, "cmdLine", _args, _argTypes, vOpts, clientCallback);
    }


    @Override
    public List<String> profiles(VContext context) throws VException {
        return profiles(context, (Options) null);
    }

    @Override
    public List<String> profiles(VContext context, Options vOpts) throws VException {
        // Same pattern as cmdLine; only the method name "profiles" differs, and the reply is
        // likewise a single List<String>.
        final Object[] _args = new Object[] {};
        final Type[] _argTypes = new Type[] {};
        final ClientCall _call = getClient(context).startCall(context, vName, "profiles", _args,
                _argTypes, vOpts);
        final Type[] _resultTypes = new Type[] {new TypeToken<List<String>>() {}.getType()};
        final Object[] _results = _call.finish(_resultTypes);
        return ((List<String>) _results[0]);
    }

    @Override
    public void profiles(VContext context, final Callback<List<String>> callback)
            throws VException {
        profiles(context, null, callback);
    }

    @Override
    public void profiles(VContext context, Options vOpts, final Callback<List<String>> callback)
            throws VException {
        final Object[] _args = new Object[] {};
        final Type[] _argTypes = new Type[] {};
        // Mirrors the two-stage chain in the cmdLine callback form.
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        callback.onSuccess(((List<String>) _results[0]));
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                final Type[] _resultTypes = new Type[] {new TypeToken<List<String>>() {}.getType()};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(
                context, vName, "profiles", _args, _argTypes, vOpts, clientCallback);
    }


    @Override
    public TypedClientStream<Void, byte[], Void> profile(VContext context, String name, int debug)
            throws VException {
        return profile(context, name, debug, (Options) null);
    }

    @Override
    public TypedClientStream<Void, byte[], Void> profile(VContext context, String name, int debug,
                                              Options vOpts) throws VException {
        // debug is boxed to Integer to fit the Object array; the order name then debug, with types
        // String then Integer, must match the server's input argument order.
        final Object[] _args = new Object[] {name, Integer.valueOf(debug)};
        final Type[] _argTypes = new Type[] {new TypeToken<String>() {}.getType(),
                new TypeToken<Integer>() {}.getType()};
        // Unlike the non-streaming methods, finish is not called here; ending the call is left to
        // the returned stream.
        final ClientCall _call = getClient(context).startCall(context, vName, "profile", _args,
                _argTypes, vOpts);
        // The stream closes over _call. The caller reads byte[] chunks with recv and then calls
        // finish to end the call, at which point any error the call ends with is thrown as a
        // VException.
        return new TypedClientStream<Void, byte[], Void>() {
            @Override
            public void send(Void item) throws VException {
                // The client-to-server item type is Void, so the only value that can be sent is
                // null.
                Type type = new TypeToken<Void>() {}.getType();
                _call.send(item, type);
            }

            @Override
            public byte[] recv() throws java.io.EOFException, VException {
                Type type = new TypeToken<byte[]>() {}.getType();
                Object result = _call.recv(type);
                try {
                    // A decoded value of another type becomes a VException naming its class
                    // instead of a ClassCastException escaping to the caller.
                    return (byte[]) result;
                } catch (ClassCastException e) {
                    throw new VException("Unexpected result type: " + result.getClass()
                            .getCanonicalName());
                }
            }

            @Override
            public Void finish() throws VException {
                // The result types are empty because profile returns data only through the stream;
                // finish therefore yields nothing, and null is returned for the Void.
                Type[] resultTypes = new Type[] {};
                _call.finish(resultTypes);
                return null;
            }
        };
    }

    @Override
    public void profile(VContext context, String name, int debug, final Callback<
                        TypedClientStream<Void, byte[], Void>> callback) throws VException {
        profile(context, name, debug, null, callback);
    }

    @Override
    public void profile(VContext context, String name, int debug, Options vOpts,
            final Callback<TypedClientStream<Void, byte[], Void>> callback) throws VException {
        final Object[] _args = new Object[] {name, Integer.valueOf(debug)};
        final Type[] _argTypes = new Type[] {new TypeToken<String>() {}.getType(),
                new TypeToken<Integer>() {}.getType()};
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                // The stream is passed to the callback as soon as the call is open; reading and
                // finishing then happen through the same blocking recv and finish as in the
                // synchronous form.
                callback.onSuccess(new TypedClientStream<Void, byte[], Void>() {
                    @Override
                    public void send(Void item) throws VException {
                        Type type = new TypeToken<Void>() {}.getType();
                        _call.send(item, type);
                    }

                    @Override
                    public byte[] recv() throws java.io.EOFException, VException {
                        Type type = new TypeToken<byte[]>() {}.getType();
                        Object result = _call.recv(type);
                        try {
                            return (byte[]) result;
                        } catch (ClassCastException e) {
                            throw new VException("Unexpected result type: " + result.getClass()
                                    .getCanonicalName());
                        }
                    }

                    @Override
                    public Void finish() throws VException {
                        Type[] resultTypes = new Type[] {};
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
        getClient(context).startCall(
                context, vName, "profile", _args, _argTypes, vOpts, clientCallback);
    }


    @Override
    public TypedClientStream<Void, byte[], Void> cpuProfile(VContext context, int seconds)
            throws VException {
        return cpuProfile(context, seconds, (Options) null);
    }

    @Override
    public TypedClientStream<Void, byte[], Void> cpuProfile(VContext context, int seconds,
                                              Options vOpts) throws VException {
        // seconds is the only argument, boxed to Integer, and is sent with a matching Integer
        // type.
        final Object[] _args = new Object[] {Integer.valueOf(seconds)};
        final Type[] _argTypes = new Type[] {new TypeToken<Integer>() {}.getType()};
        // As with profile, the open call is kept and handed to the stream rather than finished
        // here.
        final ClientCall _call = getClient(context).startCall(context, vName, "cpuProfile",
                _args, _argTypes, vOpts);
        return new TypedClientStream<Void, byte[], Void>() {
            @Override
            public void send(Void item) throws VException {
                Type type = new TypeToken<Void>() {}.getType();
                _call.send(item, type);
            }

            @Override
            public byte[] recv() throws java.io.EOFException, VException {
                Type type = new TypeToken<byte[]>() {}.getType();
                Object result = _call.recv(type);
                try {
                    return (byte[]) result;
                } catch (ClassCastException e) {
                    throw new VException("Unexpected result type: " + result.getClass()
                            .getCanonicalName());
                }
            }

            @Override
            public Void finish() throws VException {
                Type[] resultTypes = new Type[] {};
                _call.finish(resultTypes);
                return null;
            }
        };
    }

    @Override
    public void cpuProfile(VContext context, int seconds, final Callback<
                           TypedClientStream<Void, byte[], Void>> callback) throws VException {
        cpuProfile(context, seconds, null, callback);
    }

    @Override
    public void cpuProfile(VContext context, int seconds, Options vOpts,
            final Callback<TypedClientStream<Void, byte[], Void>> callback) throws VException {
        final Object[] _args = new Object[] {Integer.valueOf(seconds)};
        final Type[] _argTypes = new Type[] {new TypeToken<Integer>() {}.getType()};
        // The callback receives a stream over the open call, built the same way as in profile's
        // callback form.
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                callback.onSuccess(new TypedClientStream<Void, byte[], Void>() {
                    @Override
                    public void send(Void item) throws VException {
                        Type type = new TypeToken<Void>() {}.getType();
                        _call.send(item, type);
                    }

                    @Override
                    public byte[] recv() throws java.io.EOFException, VException {
                        Type type = new TypeToken<byte[]>() {}.getType();
                        Object result = _call.recv(type);
                        try {
                            return (byte[]) result;
                        } catch (ClassCastException e) {
                            throw new VException("Unexpected result type: " + result.getClass()
                                    .getCanonicalName());
                        }
                    }

                    @Override
                    public Void finish() throws VException {
                        Type[] resultTypes = new Type[] {};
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
        getClient(context).startCall(
                context, vName, "cpuProfile", _args, _argTypes, vOpts, clientCallback);
    }


    @Override
    public List<String> symbol(VContext context,
            List<VdlUint64> programCounters) throws VException {
        return symbol(context, programCounters, (Options) null);
    }

    @Override
    public List<String> symbol(VContext context, List<VdlUint64> programCounters, Options vOpts)
            throws VException {
        // The list is passed as the single argument without conversion; the TypeToken keeps the
        // element type VdlUint64 for encoding.
        final Object[] _args = new Object[] {programCounters};
        final Type[] _argTypes = new Type[] {new TypeToken<List<VdlUint64>>() {}.getType()};
        final ClientCall _call = getClient(context).startCall(context, vName, "symbol", _args,
                _argTypes, vOpts);
        // For example, a request with two counters is decoded from _results[0] as one List<String>
        // of names.
        final Type[] _resultTypes = new Type[] {new TypeToken<List<String>>() {}.getType()};
        final Object[] _results = _call.finish(_resultTypes);
        return ((List<String>) _results[0]);
    }

    @Override
    public void symbol(VContext context, List<VdlUint64> programCounters, final Callback<
                       List<String>> callback) throws VException {
        symbol(context, programCounters, null, callback);
    }

    @Override
    public void symbol(VContext context, List<VdlUint64> programCounters, Options vOpts,
            final Callback<List<String>> callback) throws VException {
        final Object[] _args = new Object[] {programCounters};
        final Type[] _argTypes = new Type[] {new TypeToken<List<VdlUint64>>() {}.getType()};
        // Same two-stage chain as the other non-streaming callback forms, with "symbol" and its
        // one list argument.
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        callback.onSuccess(((List<String>) _results[0]));
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                final Type[] _resultTypes = new Type[] {new TypeToken<List<String>>() {}.getType()};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(
                context, vName, "symbol", _args, _argTypes, vOpts, clientCallback);
    }

}

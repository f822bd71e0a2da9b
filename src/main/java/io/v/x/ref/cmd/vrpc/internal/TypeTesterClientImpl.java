/*
 * Implements the client side of an echo-style remote service. Each method packs its Java arguments
 * with their reflected types, starts a named call on the target name through a Client, and unpacks
 * the decoded results back into Java types. Every operation has four overloads: blocking and
 * callback-based, each with and without Options, and the option-less forms only forward null
 * options. The two fields, an optional client and the target name, are fixed at construction and
 * read by every call. The non-streaming asynchronous forms chain a start callback and a finish
 * callback, while the streaming operation wraps its started ClientCall in a TypedClientStream that
 * the caller drives.
 */
package io.v.x.ref.cmd.vrpc.internal;

import com.google.common.reflect.TypeToken;

import io.v.v23.Options;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.rpc.Client;
import io.v.v23.rpc.ClientCall;
import io.v.v23.vdl.TypedClientStream;
import io.v.v23.vdl.VdlUint32;
import io.v.v23.vdl.VdlUint64;
import io.v.v23.verror.VException;

import java.io.EOFException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All fields are final, and each method builds fresh argument arrays, type arrays and callbacks,
 * so calls share nothing but the client and the name.
 */
final class TypeTesterClientImpl implements TypeTesterClient {

    /**
     * Client given at construction. It may be null, in which case getClient falls back to a client
     * taken from each call's context.
     */
    private final Client client;
    /**
     * Object name that every call is addressed to. It is passed unchanged as the target of each
     * startCall, next to the literal method name string.
     */
    private final String vName;

    /**
     * Stores both values without checks. A null client is accepted here and resolved later, per
     * call.
     */
    public TypeTesterClientImpl(Client client, String vName) {
        this.client = client;
        this.vName = vName;
    }

    /**
     * Chooses the client for one call: the stored client when present, otherwise one obtained from
     * the given context through V.getClient. With a null field, the client used can therefore vary
     * with the context passed to each method.
     */
    private Client getClient(VContext context) {
        return client != null ? client : V.getClient(context);
    }

    /**
     * The (Options) cast is needed: a bare null would match both the Options and the
     * Callback<Boolean> three-argument overloads, and Java rejects that call as ambiguous.
     */
    @Override
    public boolean echoBool(VContext context, boolean I1) throws VException {
        return echoBool(context, I1, (Options) null);
    }

    @Override
    public boolean echoBool(VContext context, boolean I1, Options vOpts) throws VException {
        // The primitive is autoboxed to Boolean so it fits the Object[] argument list. _args and
        // _argTypes are matched by index, so both arrays must keep the same length and order.
        Object[] _args = new Object[] {I1};
        // The anonymous TypeToken subclass captures its type argument at runtime. For a plain
        // class like Boolean this equals Boolean.class, but the same pattern keeps generic types
        // such as Map<Integer, String> intact further down.
        Type[] _argTypes = new Type[] {new TypeToken<Boolean>() {}.getType()};
        // The literal method name must name the remote method exactly. The call is started with
        // the caller's context and options, and a failure here is thrown as the declared
        // VException.
        ClientCall _call = getClient(context).startCall(context, vName, "echoBool", _args, _argTypes, vOpts);
        Type[] _resultTypes = new Type[] {new TypeToken<Boolean>() {}.getType()};
        // finish blocks until the results come back and returns one decoded value per entry of
        // _resultTypes, so this array holds a single element.
        Object[] _results = _call.finish(_resultTypes);
        // The Boolean cast is followed by unboxing to the primitive return type, so a null result
        // would throw NullPointerException here rather than a VException.
        return (Boolean) _results[0];
    }
  
    /**
     * Only one four-argument overload exists, so this null needs no cast; it selects the
     * default-options path.
     */
    @Override
    public void echoBool(VContext context, boolean I1, final Callback<Boolean> callback) throws VException {
        echoBool(context, I1, null, callback);
    }

    /**
     * Non-blocking form with no return value. The outcome reaches callback by one of three paths:
     * a decoded result, a failure from finish, or a failure to start the call.
     */
    @Override
    public void echoBool(VContext context, boolean I1, Options vOpts, final Callback<Boolean> callback) throws VException {
        Object[] _args = new Object[] {I1};
        Type[] _argTypes = new Type[] {new TypeToken<Boolean>() {}.getType()};
        // First stage, run once the call has been started. finish is only requested from here, so
        // results are never awaited on a call that failed to start.
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override public void onSuccess(ClientCall _call) {
                // Second stage: receives the decoded results of finish and hands the single value,
                // cast to Boolean, to the caller.
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override public void onSuccess(Object[] _results) {
                        callback.onSuccess((Boolean) _results[0]);
                    }

                    @Override public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                // Result types are built inside the start callback, after the call exists. They
                // must describe the same single Boolean value that the blocking form expects.
                Type[] _resultTypes = new Type[] {new TypeToken<Boolean>() {}.getType()};
                _call.finish(_resultTypes, finishCallback);
            }

            // A failure to start is passed straight to the caller's callback, and finish is never
            // called on that path.
            @Override public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        // Handing clientCallback to startCall lets this method return without waiting. Every later
        // outcome arrives through the two chained callbacks above.
        getClient(context).startCall(context, vName, "echoBool", _args, _argTypes, vOpts, clientCallback);
    }

    /**
     * Same layout as echoBool for a 32-bit float. The value travels as a boxed Float with a Float
     * type token.
     */
    @Override
    public float echoFloat32(VContext context, float I1) throws VException {
        return echoFloat32(context, I1, (Options) null);
    }

    @Override
    public float echoFloat32(VContext context, float I1, Options vOpts) throws VException {
        // Autoboxing turns the float into a Float: for example, 1.5f becomes Float 1.5, paired
        // with the Float type at index 0.
        Object[] _args = new Object[] {I1};
        Type[] _argTypes = new Type[] {new TypeToken<Float>() {}.getType()};
        ClientCall _call = getClient(context).startCall(context, vName, "echoFloat32", _args, _argTypes, vOpts);
        Type[] _resultTypes = new Type[] {new TypeToken<Float>() {}.getType()};
        Object[] _results = _call.finish(_resultTypes);
        // The cast and unboxing give the primitive result. A returned object of another class
        // would raise ClassCastException here, and null would raise NullPointerException.
        return (Float) _results[0];
    }
  
    @Override
    public void echoFloat32(VContext context, float I1, final Callback<Float> callback) throws VException {
        echoFloat32(context, I1, null, callback);
    }

    /**
     * Callback form for float. The two stages forward the boxed Float or any error to the caller.
     */
    @Override
    public void echoFloat32(VContext context, float I1, Options vOpts, final Callback<Float> callback) throws VException {
        Object[] _args = new Object[] {I1};
        Type[] _argTypes = new Type[] {new TypeToken<Float>() {}.getType()};
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override public void onSuccess(ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override public void onSuccess(Object[] _results) {
                        // The caller's Callback<Float> receives the boxed object, not a primitive,
                        // so a null result reaches it without any unboxing failure.
                        callback.onSuccess((Float) _results[0]);
                    }

                    @Override public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[] {new TypeToken<Float>() {}.getType()};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "echoFloat32", _args, _argTypes, vOpts, clientCallback);
    }

    /**
     * double arguments and results travel as Double with a Double type token, keeping the full
     * 64-bit floating-point value.
     */
    @Override
    public double echoFloat64(VContext context, double I1) throws VException {
        return echoFloat64(context, I1, (Options) null);
    }

    @Override
    public double echoFloat64(VContext context, double I1, Options vOpts) throws VException {
        Object[] _args = new Object[] {I1};
        Type[] _argTypes = new Type[] {new TypeToken<Double>() {}.getType()};
        ClientCall _call = getClient(context).startCall(context, vName, "echoFloat64", _args, _argTypes, vOpts);
        Type[] _resultTypes = new Type[] {new TypeToken<Double>() {}.getType()};
        Object[] _results = _call.finish(_resultTypes);
        // Unboxes the decoded Double into the primitive double return value.
        return (Double) _results[0];
    }
  
    @Override
    public void echoFloat64(VContext context, double I1, final Callback<Double> callback) throws VException {
        echoFloat64(context, I1, null, callback);
    }

    /**
     * Callback form for double. A start failure and a finish failure both reach the same onFailure
     * of the caller.
     */
    @Override
    public void echoFloat64(VContext context, double I1, Options vOpts, final Callback<Double> callback) throws VException {
        Object[] _args = new Object[] {I1};
        Type[] _argTypes = new Type[] {new TypeToken<Double>() {}.getType()};
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override public void onSuccess(ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override public void onSuccess(Object[] _results) {
                        callback.onSuccess((Double) _results[0]);
                    }

                    @Override public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[] {new TypeToken<Double>() {}.getType()};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "echoFloat64", _args, _argTypes, vOpts, clientCallback);
    }

    /**
     * int values are boxed to Integer and declared with an Integer token for both the argument and
     * the result.
     */
    @Override
    public int echoInt32(VContext context, int I1) throws VException {
        return echoInt32(context, I1, (Options) null);
    }

    @Override
    public int echoInt32(VContext context, int I1, Options vOpts) throws VException {
        Object[] _args = new Object[] {I1};
        Type[] _argTypes = new Type[] {new TypeToken<Integer>() {}.getType()};
        ClientCall _call = getClient(context).startCall(context, vName, "echoInt32", _args, _argTypes, vOpts);
        Type[] _resultTypes = new Type[] {new TypeToken<Integer>() {}.getType()};
        Object[] _results = _call.finish(_resultTypes);
        // Cast and unboxing to int. A decoded value that is not an Integer fails here with
        // ClassCastException.
        return (Integer) _results[0];
    }
  
    @Override
    public void echoInt32(VContext context, int I1, final Callback<Integer> callback) throws VException {
        echoInt32(context, I1, null, callback);
    }

    /**
     * Callback form for int. The result is delivered boxed as Integer.
     */
    @Override
    public void echoInt32(VContext context, int I1, Options vOpts, final Callback<Integer> callback) throws VException {
        Object[] _args = new Object[] {I1};
        Type[] _argTypes = new Type[] {new TypeToken<Integer>() {}.getType()};
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override public void onSuccess(ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override public void onSuccess(Object[] _results) {
                        callback.onSuccess((Integer) _results[0]);
                    }

                    @Override public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[] {new TypeToken<Integer>() {}.getType()};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "echoInt32", _args, _argTypes, vOpts, clientCallback);
    }

    /**
     * long values are sent as Long, covering the full signed 64-bit range on the Java side.
     */
    @Override
    public long echoInt64(VContext context, long I1) throws VException {
        return echoInt64(context, I1, (Options) null);
    }

    @Override
    public long echoInt64(VContext context, long I1, Options vOpts) throws VException {
        Object[] _args = new Object[] {I1};
        Type[] _argTypes = new Type[] {new TypeToken<Long>() {}.getType()};
        ClientCall _call = getClient(context).startCall(context, vName, "echoInt64", _args, _argTypes, vOpts);
        Type[] _resultTypes = new Type[] {new TypeToken<Long>() {}.getType()};
        Object[] _results = _call.finish(_resultTypes);
        // Unboxes the decoded Long into the primitive long result.
        return (Long) _results[0];
    }
  
    @Override
    public void echoInt64(VContext context, long I1, final Callback<Long> callback) throws VException {
        echoInt64(context, I1, null, callback);
    }

    /**
     * Callback form for long. It follows the same two-stage chain as the other echo methods.
     */
    @Override
    public void echoInt64(VContext context, long I1, Options vOpts, final Callback<Long> callback) throws VException {
        Object[] _args = new Object[] {I1};
        Type[] _argTypes = new Type[] {new TypeToken<Long>() {}.getType()};
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override public void onSuccess(ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override public void onSuccess(Object[] _results) {
                        callback.onSuccess((Long) _results[0]);
                    }

                    @Override public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[] {new TypeToken<Long>() {}.getType()};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "echoInt64", _args, _argTypes, vOpts, clientCallback);
    }

    /**
     * Unlike the primitive forms, the argument and result here are references, so no unboxing
     * happens on either side.
     */
    @Override
    public String echoString(VContext context, String I1) throws VException {
        return echoString(context, I1, (Options) null);
    }

    @Override
    public String echoString(VContext context, String I1, Options vOpts) throws VException {
        Object[] _args = new Object[] {I1};
        Type[] _argTypes = new Type[] {new TypeToken<String>() {}.getType()};
        ClientCall _call = getClient(context).startCall(context, vName, "echoString", _args, _argTypes, vOpts);
        Type[] _resultTypes = new Type[] {new TypeToken<String>() {}.getType()};
        Object[] _results = _call.finish(_resultTypes);
        // A null result is returned as is, because a String cast of null succeeds.
        return (String) _results[0];
    }
  
    @Override
    public void echoString(VContext context, String I1, final Callback<String> callback) throws VException {
        echoString(context, I1, null, callback);
    }

    /**
     * Callback form for String. The decoded value is cast and passed on without conversion.
     */
    @Override
    public void echoString(VContext context, String I1, Options vOpts, final Callback<String> callback) throws VException {
        Object[] _args = new Object[] {I1};
        Type[] _argTypes = new Type[] {new TypeToken<String>() {}.getType()};
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override public void onSuccess(ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override public void onSuccess(Object[] _results) {
                        callback.onSuccess((String) _results[0]);
                    }

                    @Override public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[] {new TypeToken<String>() {}.getType()};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "echoString", _args, _argTypes, vOpts, clientCallback);
    }
  
    /**
     * byte is boxed to Byte. Its Java range is -128 to 127, so a byte value of 200 cannot be
     * expressed and arrives here as -56 after narrowing by the caller.
     */
    @Override
    public byte echoByte(VContext context, byte I1) throws VException {
        return echoByte(context, I1, (Options) null);
    }

    @Override
    public byte echoByte(VContext context, byte I1, Options vOpts) throws VException {
        Object[] _args = new Object[] {I1};
        Type[] _argTypes = new Type[] {new TypeToken<Byte>() {}.getType()};
        ClientCall _call = getClient(context).startCall(context, vName, "echoByte", _args, _argTypes, vOpts);
        Type[] _resultTypes = new Type[] {new TypeToken<Byte>() {}.getType()};
        Object[] _results = _call.finish(_resultTypes);
        // Cast to Byte and unboxing give the primitive byte result.
        return (Byte) _results[0];
    }
  
    @Override
    public void echoByte(VContext context, byte I1, final Callback<Byte> callback) throws VException {
        echoByte(context, I1, null, callback);
    }

    /**
     * Callback form for byte. The boxed Byte is delivered to the caller.
     */
    @Override
    public void echoByte(VContext context, byte I1, Options vOpts, final Callback<Byte> callback) throws VException {
        Object[] _args = new Object[] {I1};
        Type[] _argTypes = new Type[] {new TypeToken<Byte>() {}.getType()};
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override public void onSuccess(ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override public void onSuccess(Object[] _results) {
                        callback.onSuccess((Byte) _results[0]);
                    }

                    @Override public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[] {new TypeToken<Byte>() {}.getType()};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "echoByte", _args, _argTypes, vOpts, clientCallback);
    }
  
    /**
     * Unsigned 32-bit values use the VdlUint32 wrapper rather than a Java int. They are passed and
     * returned as references with their own type token.
     */
    @Override
    public VdlUint32 echoUint32(VContext context, VdlUint32 I1) throws VException {
        return echoUint32(context, I1, (Options) null);
    }

    @Override
    public VdlUint32 echoUint32(VContext context, VdlUint32 I1, Options vOpts) throws VException {
        Object[] _args = new Object[] {I1};
        Type[] _argTypes = new Type[] {new TypeToken<VdlUint32>() {}.getType()};
        ClientCall _call = getClient(context).startCall(context, vName, "echoUint32", _args, _argTypes, vOpts);
        Type[] _resultTypes = new Type[] {new TypeToken<VdlUint32>() {}.getType()};
        Object[] _results = _call.finish(_resultTypes);
        // Returns the decoded VdlUint32 object directly, without unboxing.
        return (VdlUint32) _results[0];
    }
  
    @Override
    public void echoUint32(VContext context, VdlUint32 I1, final Callback<VdlUint32> callback) throws VException {
        echoUint32(context, I1, null, callback);
    }

    /**
     * Callback form for VdlUint32. Any failure goes to the same caller callback.
     */
    @Override
    public void echoUint32(VContext context, VdlUint32 I1, Options vOpts, final Callback<VdlUint32> callback) throws VException {
        Object[] _args = new Object[] {I1};
        Type[] _argTypes = new Type[] {new TypeToken<VdlUint32>() {}.getType()};
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override public void onSuccess(ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override public void onSuccess(Object[] _results) {
                        callback.onSuccess((VdlUint32) _results[0]);
                    }

                    @Override public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[] {new TypeToken<VdlUint32>() {}.getType()};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "echoUint32", _args, _argTypes, vOpts, clientCallback);
    }
  
    /**
     * Unsigned 64-bit values use the VdlUint64 wrapper, sent and received with a VdlUint64 token.
     */
    @Override
    public VdlUint64 echoUint64(VContext context, VdlUint64 I1) throws VException {
        return echoUint64(context, I1, (Options) null);
    }

    @Override
    public VdlUint64 echoUint64(VContext context, VdlUint64 I1, Options vOpts) throws VException {
        Object[] _args = new Object[] {I1};
        Type[] _argTypes = new Type[] {new TypeToken<VdlUint64>() {}.getType()};
        ClientCall _call = getClient(context).startCall(context, vName, "echoUint64", _args, _argTypes, vOpts);
        Type[] _resultTypes = new Type[] {new TypeToken<VdlUint64>() {}.getType()};
        Object[] _results = _call.finish(_resultTypes);
        // Returns the decoded VdlUint64 object directly.
        return (VdlUint64) _results[0];
    }
  
    @Override
    public void echoUint64(VContext context, VdlUint64 I1, final Callback<VdlUint64> callback) throws VException {
        echoUint64(context, I1, null, callback);
    }

    /**
     * Callback form for VdlUint64. It follows the same two-stage chain.
     */
    @Override
    public void echoUint64(VContext context, VdlUint64 I1, Options vOpts, final Callback<VdlUint64> callback) throws VException {
        Object[] _args = new Object[] {I1};
        Type[] _argTypes = new Type[] {new TypeToken<VdlUint64>() {}.getType()};
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override public void onSuccess(ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override public void onSuccess(Object[] _results) {
                        callback.onSuccess((VdlUint64) _results[0]);
                    }

                    @Override public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[] {new TypeToken<VdlUint64>() {}.getType()};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "echoUint64", _args, _argTypes, vOpts, clientCallback);
    }
  
    /**
     * Echo of an Array2Int value, declared with its own type token for both argument and result.
     */
    @Override
    public Array2Int xEchoArray(VContext context, Array2Int I1) throws VException {
        return xEchoArray(context, I1, (Options) null);
    }

    @Override
    public Array2Int xEchoArray(VContext context, Array2Int I1, Options vOpts) throws VException {
        Object[] _args = new Object[] {I1};
        // The token carries the Array2Int class, so the call is told to treat the argument, and
        // later the result, as that type.
        Type[] _argTypes = new Type[] {new TypeToken<Array2Int>() {}.getType()};
        ClientCall _call = getClient(context).startCall(context, vName, "xEchoArray", _args, _argTypes, vOpts);
        Type[] _resultTypes = new Type[] {new TypeToken<Array2Int>() {}.getType()};
        Object[] _results = _call.finish(_resultTypes);
        // The Array2Int cast fails with ClassCastException if a different class comes back.
        return (Array2Int) _results[0];
    }
  
    @Override
    public void xEchoArray(VContext context, Array2Int I1, final Callback<Array2Int> callback) throws VException {
        xEchoArray(context, I1, null, callback);
    }

    /**
     * Callback form for Array2Int. The decoded value is cast and forwarded.
     */
    @Override
    public void xEchoArray(VContext context, Array2Int I1, Options vOpts, final Callback<Array2Int> callback) throws VException {
        Object[] _args = new Object[] {I1};
        Type[] _argTypes = new Type[] {new TypeToken<Array2Int>() {}.getType()};
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override public void onSuccess(ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override public void onSuccess(Object[] _results) {
                        callback.onSuccess((Array2Int) _results[0]);
                    }

                    @Override public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[] {new TypeToken<Array2Int>() {}.getType()};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "xEchoArray", _args, _argTypes, vOpts, clientCallback);
    }
  
    /**
     * Echo of a map from Integer keys to String values.
     */
    @Override
    public Map<Integer, String> xEchoMap(VContext context, Map<Integer, String> I1) throws VException {
        return xEchoMap(context, I1, (Options) null);
    }

    @Override
    public Map<Integer, String> xEchoMap(VContext context, Map<Integer, String> I1, Options vOpts) throws VException {
        Object[] _args = new Object[] {I1};
        // TypeToken keeps both type arguments, Integer and String, in the resulting parameterized
        // type. A raw Map.class could not carry them to the call.
        Type[] _argTypes = new Type[] {new TypeToken<Map<Integer, String>>() {}.getType()};
        ClientCall _call = getClient(context).startCall(context, vName, "xEchoMap", _args, _argTypes, vOpts);
        Type[] _resultTypes = new Type[] {new TypeToken<Map<Integer, String>>() {}.getType()};
        Object[] _results = _call.finish(_resultTypes);
        // The cast is unchecked because of erasure: at runtime it only verifies that the result is
        // a Map, not that its keys are Integer and its values String.
        return (Map<Integer, String>) _results[0];
    }
  
    @Override
    public void xEchoMap(VContext context, Map<Integer, String> I1, final Callback<Map<Integer, String>> callback) throws VException {
        xEchoMap(context, I1, null, callback);
    }

    /**
     * Callback form for the map. The same parameterized type is rebuilt for the result inside the
     * start callback.
     */
    @Override
    public void xEchoMap(VContext context, Map<Integer, String> I1, Options vOpts, final Callback<Map<Integer, String>> callback) throws VException {
        Object[] _args = new Object[] {I1};
        Type[] _argTypes = new Type[] {new TypeToken<Map<Integer, String>>() {}.getType()};
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override public void onSuccess(ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override public void onSuccess(Object[] _results) {
                        // This unchecked cast checks only the Map class, as in the blocking form.
                        // Mismatched element types would show up later, when the caller reads
                        // entries.
                        callback.onSuccess((Map<Integer, String>) _results[0]);
                    }

                    @Override public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[] {new TypeToken<Map<Integer, String>>() {}.getType()};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "xEchoMap", _args, _argTypes, vOpts, clientCallback);
    }
  
    /**
     * Echo of a set of Integer values, with a generic token for both argument and result.
     */
    @Override
    public Set<Integer> xEchoSet(VContext context, Set<Integer> I1) throws VException {
        return xEchoSet(context, I1, (Options) null);
    }

    @Override
    public Set<Integer> xEchoSet(VContext context, Set<Integer> I1, Options vOpts) throws VException {
        Object[] _args = new Object[] {I1};
        // The parameterized token records Integer as the element type, which Set.class alone would
        // lose.
        Type[] _argTypes = new Type[] {new TypeToken<Set<Integer>>() {}.getType()};
        ClientCall _call = getClient(context).startCall(context, vName, "xEchoSet", _args, _argTypes, vOpts);
        Type[] _resultTypes = new Type[] {new TypeToken<Set<Integer>>() {}.getType()};
        Object[] _results = _call.finish(_resultTypes);
        // Unchecked cast: only the Set class is verified at runtime, not the element type.
        return (Set<Integer>) _results[0];
    }
  
    @Override
    public void xEchoSet(VContext context, Set<Integer> I1, final Callback<Set<Integer>> callback) throws VException {
        xEchoSet(context, I1, null, callback);
    }

    /**
     * Callback form for the set. Result decoding follows the same chained path.
     */
    @Override
    public void xEchoSet(VContext context, Set<Integer> I1, Options vOpts, final Callback<Set<Integer>> callback) throws VException {
        Object[] _args = new Object[] {I1};
        Type[] _argTypes = new Type[] {new TypeToken<Set<Integer>>() {}.getType()};
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override public void onSuccess(ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override public void onSuccess(Object[] _results) {
                        callback.onSuccess((Set<Integer>) _results[0]);
                    }

                    @Override public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[] {new TypeToken<Set<Integer>>() {}.getType()};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "xEchoSet", _args, _argTypes, vOpts, clientCallback);
    }
  
    /**
     * Echo of a List of Integer values, again described by a generic type token.
     */
    @Override
    public List<Integer> xEchoSlice(VContext context, List<Integer> I1) throws VException {
        return xEchoSlice(context, I1, (Options) null);
    }

    @Override
    public List<Integer> xEchoSlice(VContext context, List<Integer> I1, Options vOpts) throws VException {
        Object[] _args = new Object[] {I1};
        // Declares List<Integer> so the element type reaches the call along with the list.
        Type[] _argTypes = new Type[] {new TypeToken<List<Integer>>() {}.getType()};
        ClientCall _call = getClient(context).startCall(context, vName, "xEchoSlice", _args, _argTypes, vOpts);
        Type[] _resultTypes = new Type[] {new TypeToken<List<Integer>>() {}.getType()};
        Object[] _results = _call.finish(_resultTypes);
        // Unchecked cast: only the List class is verified at runtime, not the Integer elements.
        return (List<Integer>) _results[0];
    }
  
    @Override
    public void xEchoSlice(VContext context, List<Integer> I1, final Callback<List<Integer>> callback) throws VException {
        xEchoSlice(context, I1, null, callback);
    }

    /**
     * Callback form for the list. The decoded list is cast and passed to the caller.
     */
    @Override
    public void xEchoSlice(VContext context, List<Integer> I1, Options vOpts, final Callback<List<Integer>> callback) throws VException {
        Object[] _args = new Object[] {I1};
        Type[] _argTypes = new Type[] {new TypeToken<List<Integer>>() {}.getType()};
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override public void onSuccess(ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override public void onSuccess(Object[] _results) {
                        callback.onSuccess((List<Integer>) _results[0]);
                    }

                    @Override public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[] {new TypeToken<List<Integer>>() {}.getType()};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "xEchoSlice", _args, _argTypes, vOpts, clientCallback);
    }
  
    /**
     * Echo of a Struct value, described by a Struct type token.
     */
    @Override
    public Struct xEchoStruct(VContext context, Struct I1) throws VException {
        return xEchoStruct(context, I1, (Options) null);
    }

    @Override
    public Struct xEchoStruct(VContext context, Struct I1, Options vOpts) throws VException {
        Object[] _args = new Object[] {I1};
        Type[] _argTypes = new Type[] {new TypeToken<Struct>() {}.getType()};
        ClientCall _call = getClient(context).startCall(context, vName, "xEchoStruct", _args, _argTypes, vOpts);
        Type[] _resultTypes = new Type[] {new TypeToken<Struct>() {}.getType()};
        Object[] _results = _call.finish(_resultTypes);
        // The Struct cast fails with ClassCastException if another class is decoded.
        return (Struct) _results[0];
    }
  
    @Override
    public void xEchoStruct(VContext context, Struct I1, final Callback<Struct> callback) throws VException {
        xEchoStruct(context, I1, null, callback);
    }

    /**
     * Callback form for Struct. The same two-stage chain applies.
     */
    @Override
    public void xEchoStruct(VContext context, Struct I1, Options vOpts, final Callback<Struct> callback) throws VException {
        Object[] _args = new Object[] {I1};
        Type[] _argTypes = new Type[] {new TypeToken<Struct>() {}.getType()};
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override public void onSuccess(ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override public void onSuccess(Object[] _results) {
                        callback.onSuccess((Struct) _results[0]);
                    }

                    @Override public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = new Type[] {new TypeToken<Struct>() {}.getType()};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "xEchoStruct", _args, _argTypes, vOpts, clientCallback);
    }
  
    /**
     * Two inputs and two outputs. Because Java methods return a single value, the outputs are
     * gathered into one YMultiArgOut object.
     */
    @Override
    public YMultiArgOut yMultiArg(VContext context, int I1, int I2) throws VException {
        return yMultiArg(context, I1, I2, (Options) null);
    }

    @Override
    public YMultiArgOut yMultiArg(VContext context, int I1, int I2, Options vOpts) throws VException {
        // Argument order matters: I1 goes first and I2 second, each matched to an Integer type at
        // the same index.
        Object[] _args = new Object[] {I1, I2};
        Type[] _argTypes = new Type[] {
            new TypeToken<Integer>() {}.getType(),
            new TypeToken<Integer>() {}.getType(),
        };
        ClientCall _call = getClient(context).startCall(context, vName, "yMultiArg", _args, _argTypes, vOpts);
        // Two result types ask finish for two decoded values, in the order later copied to o1 and
        // o2.
        Type[] _resultTypes = new Type[] {
            new TypeToken<Integer>() {}.getType(),
            new TypeToken<Integer>() {}.getType(),
        };
        Object[] _results = _call.finish(_resultTypes);
        // Results are copied by position, _results[0] to o1 and _results[1] to o2. For example,
        // results {3, 4} give o1 = 3 and o2 = 4.
        YMultiArgOut _ret = new YMultiArgOut();
        _ret.o1 = (Integer) _results[0];
        _ret.o2 = (Integer) _results[1];
        return _ret;
    }
  
    @Override
    public void yMultiArg(VContext context, int I1, int I2, final Callback<YMultiArgOut> callback) throws VException {
        yMultiArg(context, I1, I2, null, callback);
    }

    /**
     * Callback form for the two-value call. The output object is built only after finish succeeds.
     */
    @Override
    public void yMultiArg(VContext context, int I1, int I2, Options vOpts, final Callback<YMultiArgOut> callback) throws VException {
        Object[] _args = new Object[] {I1, I2};
        Type[] _argTypes = new Type[] {
            new TypeToken<Integer>() {}.getType(),
            new TypeToken<Integer>() {}.getType(),
        };
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override public void onSuccess(ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override public void onSuccess(Object[] _results) {
                        // Builds the same YMultiArgOut as the blocking form, with the same
                        // positional mapping, before handing it to the caller.
                        YMultiArgOut _ret = new YMultiArgOut();
                        _ret.o1 = (Integer) _results[0];
                        _ret.o2 = (Integer) _results[1];
                        callback.onSuccess(_ret);
                    }

                    @Override public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                // Two Integer result types, matching the blocking form so both paths decode the
                // same pair.
                Type[] _resultTypes = new Type[] {
                    new TypeToken<Integer>() {}.getType(),
                    new TypeToken<Integer>() {}.getType(),
                };
                _call.finish(_resultTypes, finishCallback);
            }

            @Override public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "yMultiArg", _args, _argTypes, vOpts, clientCallback);
    }
  
    /**
     * Call with no arguments and no results. Only completion or failure is reported.
     */
    @Override
    public void yNoArgs(VContext context) throws VException {
        yNoArgs(context, (Options) null);
    }

    @Override
    public void yNoArgs(VContext context, Options vOpts) throws VException {
        // Empty arrays, not null, describe a call with no arguments, keeping _args and _argTypes
        // at an equal length of zero.
        Object[] _args = new Object[] {};
        Type[] _argTypes = new Type[] {};
        ClientCall _call = getClient(context).startCall(context, vName, "yNoArgs", _args, _argTypes, vOpts);
        // finish is still called with no result types, so the call is completed and any VException
        // it raises reaches the caller. The returned array is ignored.
        Type[] _resultTypes = new Type[] {};
        _call.finish(_resultTypes);
    }
  
    @Override
    public void yNoArgs(VContext context, final Callback<Void> callback) throws VException {
        yNoArgs(context, null, callback);
    }

    /**
     * Callback form of the no-argument call. Success carries no value.
     */
    @Override
    public void yNoArgs(VContext context, Options vOpts, final Callback<Void> callback) throws VException {
        Object[] _args = new Object[] {};
        Type[] _argTypes = new Type[] {};
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override public void onSuccess(ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override public void onSuccess(Object[] _results) {
                        // A Callback<Void> can only be given null, so null here signals completion
                        // with no value.
                        callback.onSuccess(null);
                    }

                    @Override public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                // Empty result types, as in the blocking form. The results array passed to
                // onSuccess is not read.
                Type[] _resultTypes = new Type[] {};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "yNoArgs", _args, _argTypes, vOpts, clientCallback);
    }
  
    /**
     * Starts a streaming call and returns a stream for it, without finishing the call itself.
     */
    @Override
    public TypedClientStream<Void, Boolean, Void> zStream(VContext context, int NumStreamItems, boolean StreamItem) throws VException {
        return zStream(context, NumStreamItems, StreamItem, (Options) null);
    }

    @Override
    public TypedClientStream<Void, Boolean, Void> zStream(VContext context, int NumStreamItems, boolean StreamItem, Options vOpts) throws VException {
        // NumStreamItems and StreamItem are the two start arguments, sent as Integer and Boolean.
        // Stream items flow later through the returned stream.
        Object[] _args = new Object[] {NumStreamItems, StreamItem};
        Type[] _argTypes = new Type[] {
            new TypeToken<Integer>() {}.getType(),
            new TypeToken<Boolean>() {}.getType(),
        };
        // Declared final so the anonymous stream below can capture it. Every method of the
        // returned stream works on this one call.
        final ClientCall _call = getClient(context).startCall(context, vName, "zStream", _args, _argTypes, vOpts);
        // The type parameters are send type Void, receive type Boolean and finish result Void,
        // matching the tokens used in the three methods.
        return new TypedClientStream<Void, Boolean, Void>() {

            @Override
            public void send(Void item) throws VException {
                // Items are sent with the Void type, so null is the only value that can be passed.
                Type type = new TypeToken<Void>() {}.getType();
                _call.send(item, type);
            }

            @Override
            public Boolean recv() throws EOFException, VException {
                // Each recv asks the call for one value decoded as Boolean.
                Type type = new TypeToken<Boolean>() {}.getType();
                // An EOFException or VException from _call.recv passes straight through, because
                // only the cast below is guarded.
                Object result = _call.recv(type);
                try {
                    // A null result passes the cast and is returned as null. A non-Boolean result
                    // raises ClassCastException, which becomes a VException naming the received
                    // class.
                    return (Boolean) result;
                } catch (ClassCastException e) {
                    throw new VException("Unexpected result type: "
                            + result.getClass().getCanonicalName());
                }
            }

            @Override
            public Void finish() throws VException {
                // With no result types, finish completes the call and yields nothing, so null is
                // returned for the Void type.
                Type[] resultTypes = new Type[] {};
                _call.finish(resultTypes);
                return null;
            }
        };
    }
  
    @Override
    public void zStream(VContext context, int NumStreamItems, boolean StreamItem, final Callback<TypedClientStream<Void, Boolean, Void>> callback) throws VException {
        zStream(context, NumStreamItems, StreamItem, null, callback);
    }

    /**
     * Unlike the other callback forms, there is no finish stage: the caller gets the stream as
     * soon as the call starts and must finish it through the stream.
     */
    @Override
    public void zStream(VContext context, int NumStreamItems, boolean StreamItem, Options vOpts, final Callback<TypedClientStream<Void, Boolean, Void>> callback) throws VException {
        Object[] _args = new Object[] {NumStreamItems, StreamItem};
        Type[] _argTypes = new Type[] {
            new TypeToken<Integer>() {}.getType(),
            new TypeToken<Boolean>() {}.getType(),
        };
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            // _call is final so the stream object can keep using it after this callback returns.
            @Override public void onSuccess(final ClientCall _call) {
                // Same send, recv and finish behavior as the stream returned by the blocking form,
                // wrapping the call that was just started.
                TypedClientStream<Void, Boolean, Void> callStream = new TypedClientStream<Void, Boolean, Void>() {

                    @Override
                    public void send(Void item) throws VException {
                        Type type = new TypeToken<Void>() {}.getType();
                        _call.send(item, type);
                    }

                    @Override
                    public Boolean recv() throws EOFException, VException {
                        Type type = new TypeToken<Boolean>() {}.getType();
                        // Reads one Boolean item from the started call. End-of-stream and call
                        // errors propagate unchanged.
                        Object result = _call.recv(type);
                        try {
                            // The same guarded cast as the blocking stream: null is returned, and
                            // another class becomes a VException.
                            return (Boolean) result;
                        } catch (ClassCastException e) {
                            throw new VException("Unexpected result type: "
                                    + result.getClass().getCanonicalName());
                        }
                    }

                    @Override
                    public Void finish() throws VException {
                        // Empty result types, because the stream's final result type is Void.
                        Type[] resultTypes = new Type[] {};
                        _call.finish(resultTypes);
                        return null;
                    }
                };
                // The stream is handed over once, when the call starts, and the caller then drives
                // send, recv and finish on it.
                callback.onSuccess(callStream);
            }

            // A start failure goes to the caller, and no stream is created.
            @Override public void onFailure(VException error) {
                callback.onFailure(error);
                }
            };
        // Returns after handing clientCallback to startCall. The stream arrives later through that
        // callback.
        getClient(context).startCall(context, vName, "zStream", _args, _argTypes, vOpts, clientCallback);
    }
}

/*
 * Turns cosine and sine into RPCs that each send one Double argument and read back one Double
 * result. Blocking forms start the call and then wait in finish. Callback forms start it
 * asynchronously and chain a second callback for finish, so the caller's callback gets either the
 * result or a failure from either stage. Client lookup goes through getClient, so a stub built
 * without a client follows whatever client each call's context holds.
 */
package io.v.x.ref.lib.vdl.testdata.arith;

import com.google.common.reflect.TypeToken;

import io.v.v23.Options;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.rpc.Client;
import io.v.v23.rpc.ClientCall;
import io.v.v23.verror.VException;

import java.lang.reflect.Type;

/**
 * Client stub for Trigonometry. Each method comes in four forms; the shorter ones pass null
 * Options on to the fuller ones. Every call addresses the object name given at construction.
 */
final class TrigonometryClientImpl implements TrigonometryClient {
    /**
     * Null when the factory found no client option; getClient then falls back per call.
     */
    private final Client client;
    private final String vName;

    public TrigonometryClientImpl(Client client, String vName) {
        this.client = client;
        this.vName = vName;
    }

    /**
     * A null client means the client is looked up from each call's context.
     */
    private Client getClient(VContext context) {
        // Evaluated on every call rather than cached, so a null field picks up each context's own
        // client.
        return client != null ? client : V.getClient(context);
    }

    @Override
    public double cosine(VContext context, double angle) throws VException {
        // The cast is needed: a bare null would match both the Options and the Callback
        // three-argument overloads, which Java rejects as ambiguous.
        return cosine(context, angle, (Options) null);
    }

    @Override
    public double cosine(VContext context, double angle, Options vOpts) throws VException {
        Object[] _args = new Object[] {angle};
        // The anonymous TypeToken subclass keeps the Double type at runtime, so the boxed angle is
        // encoded as a VDL float64.
        Type[] _argTypes = new Type[] {new TypeToken<Double>() {}.getType()};
        // The method name string must match the server's method name exactly; vOpts may be null.
        ClientCall _call = getClient(context).startCall(context, vName, "cosine", _args, _argTypes, vOpts);
        Type[] _resultTypes = new Type[] {new TypeToken<Double>() {}.getType()};
        Object[] _results = _call.finish(_resultTypes);
        // The single result slot is cast to Double and unboxed into the double return value.
        return (Double) _results[0];
    }

    @Override
    public void cosine(VContext context, double angle, final Callback<Double> callback) throws VException {
        // No cast is needed here, as only one four-argument overload exists.
        cosine(context, angle, null, callback);
    }

    @Override
    public void cosine(VContext context, double angle, Options vOpts, final Callback<Double> callback) throws VException {
        Object[] _args = new Object[] {angle};
        Type[] _argTypes = new Type[] {new TypeToken<Double>() {}.getType()};
        // Two stages: once the call starts, this callback asks for finish, and the inner callback
        // unwraps slot zero; a failure at either stage reaches the caller's callback, and only
        // through onFailure.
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
                // Reached only after startCall succeeded, so finish never runs on a call that
                // failed to start.
                _call.finish(_resultTypes, finishCallback);
            }

            @Override public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        // The outcome arrives through clientCallback, not through a return value.
        getClient(context).startCall(context, vName, "cosine", _args, _argTypes, vOpts, clientCallback);
    }

    @Override
    public double sine(VContext context, double angle) throws VException {
        // Same cast reason as in cosine: it picks the Options overload over the Callback one.
        return sine(context, angle, (Options) null);
    }

    @Override
    public double sine(VContext context, double angle, Options vOpts) throws VException {
        Object[] _args = new Object[] {angle};
        Type[] _argTypes = new Type[] {new TypeToken<Double>() {}.getType()};
        // Same flow as cosine; only the method name "sine" differs.
        ClientCall _call = getClient(context).startCall(context, vName, "sine", _args, _argTypes, vOpts);
        Type[] _resultTypes = new Type[] {new TypeToken<Double>() {}.getType()};
        Object[] _results = _call.finish(_resultTypes);
        return (Double) _results[0];
    }

    @Override
    public void sine(VContext context, double angle, final Callback<Double> callback) throws VException {
        sine(context, angle, null, callback);
    }

    @Override
    public void sine(VContext context, double angle, Options vOpts, final Callback<Double> callback) throws VException {
        Object[] _args = new Object[] {angle};
        Type[] _argTypes = new Type[] {new TypeToken<Double>() {}.getType()};
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override public void onSuccess(ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override public void onSuccess(Object[] _results) {
                        // Unwraps the one result slot, as in cosine.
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
        // Starts the asynchronous sine call; the nested callbacks above carry its result.
        getClient(context).startCall(context, vName, "sine", _args, _argTypes, vOpts, clientCallback);
    }
}

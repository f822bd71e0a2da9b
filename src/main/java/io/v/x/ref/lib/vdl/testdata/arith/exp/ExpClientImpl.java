/*
 * Turns exp into an RPC that sends x as one Double and reads one Double back. The blocking form
 * starts the call and waits in finish; the callback form starts it asynchronously, then chains a
 * finish callback, and reports a failure from either stage to the caller. getClient picks the
 * client given at construction or, failing that, the one in each call's context.
 */
package io.v.x.ref.lib.vdl.testdata.arith.exp;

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
 * Client stub for Exp. exp comes in four forms; the shorter ones pass null Options on to the
 * fuller ones. Every call addresses the object name given at construction.
 */
final class ExpClientImpl implements ExpClient {
    private final Client client;
    private final String vName;

    public ExpClientImpl(Client client, String vName) {
        this.client = client;
        this.vName = vName;
    }

    /**
     * A null client means the client is looked up from each call's context.
     */
    private Client getClient(VContext context) {
        return client != null ? client : V.getClient(context);
    }

    @Override
    public double exp(VContext context, double x) throws VException {
        // The cast picks the Options overload; a bare null would be ambiguous with the Callback
        // one.
        return exp(context, x, (Options) null);
    }

    @Override
    public double exp(VContext context, double x, Options vOpts) throws VException {
        Object[] _args = new Object[] {x};
        // The TypeToken subclass keeps Double at runtime, so the boxed x is encoded as a float64.
        Type[] _argTypes = new Type[] {new TypeToken<Double>() {}.getType()};
        ClientCall _call = getClient(context).startCall(context, vName, "exp", _args, _argTypes, vOpts);
        Type[] _resultTypes = new Type[] {new TypeToken<Double>() {}.getType()};
        Object[] _results = _call.finish(_resultTypes);
        // Slot zero is the only result; it is cast to Double and unboxed.
        return (Double) _results[0];
    }

    @Override
    public void exp(VContext context, double x, final Callback<Double> callback) throws VException {
        exp(context, x, null, callback);
    }

    @Override
    public void exp(VContext context, double x, Options vOpts, final Callback<Double> callback) throws VException {
        Object[] _args = new Object[] {x};
        Type[] _argTypes = new Type[] {new TypeToken<Double>() {}.getType()};
        // finish is asked for only after the call has started; failures at start or at finish both
        // end in callback.onFailure.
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
        // Returns once the call is started; the result comes through the callbacks.
        getClient(context).startCall(context, vName, "exp", _args, _argTypes, vOpts, clientCallback);
    }
}

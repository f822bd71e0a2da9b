package io.v.v23.rpc;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.verror.VException;

import java.lang.reflect.Type;

/**
 * Starts calls on the objects that a name leads to.
 */
public interface Client {
    /**
     * Starts a call of method on the object served under name, with the given arguments.
     */
    ClientCall startCall(VContext ctx, String name, String method, Object[] args, Type[] argTypes,
            Options opts) throws VException;

    /**
     * Asynchronous form: the started call or the error goes to callback.
     */
    void startCall(VContext ctx, String name, String method, Object[] args, Type[] argTypes,
            Options opts, Callback<ClientCall> callback) throws VException;
}

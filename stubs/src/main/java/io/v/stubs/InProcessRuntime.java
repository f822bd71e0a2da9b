/*
 * STAND-IN: the network runtime that these RPC stubs were made for is native code that can't be
 * had here. This is a small in-process replacement for it: served objects are kept in a map by
 * name, and each call runs the served object's method on a thread of its own, with the call's
 * stream as two blocking queues. Nothing is encoded; values pass by reference.
 */
package io.v.stubs;

import io.v.v23.Options;
import io.v.v23.VRuntime;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.rpc.Client;
import io.v.v23.rpc.ClientCall;
import io.v.v23.rpc.Invoker;
import io.v.v23.verror.VException;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The in-process VRuntime, registered for ServiceLoader in META-INF/services.
 */
public final class InProcessRuntime implements VRuntime {
    private final Map<String, Served> served = new ConcurrentHashMap<String, Served>();

    private final Client client = new Client() {
        @Override
        public ClientCall startCall(VContext ctx, String name, String method, Object[] args,
                Type[] argTypes, Options opts) throws VException {
            Served server = served.get(name);
            if (server == null) {
                throw new VException("No server is serving \"" + name + "\"");
            }
            return new InProcessCall(server.ctx, server.invoker, method, args);
        }

        @Override
        public void startCall(VContext ctx, String name, String method, Object[] args,
                Type[] argTypes, Options opts, Callback<ClientCall> callback) {
            ClientCall call;
            try {
                call = startCall(ctx, name, method, args, argTypes, opts);
            } catch (VException e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(call);
        }
    };

    @Override
    public Client getClient() {
        return this.client;
    }

    @Override
    public void serve(VContext ctx, String name, Invoker invoker) {
        this.served.put(name, new Served(ctx, invoker));
    }

    private static final class Served {
        final VContext ctx;
        final Invoker invoker;

        Served(VContext ctx, Invoker invoker) {
            this.ctx = ctx;
            this.invoker = invoker;
        }
    }
}

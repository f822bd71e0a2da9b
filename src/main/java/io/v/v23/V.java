package io.v.v23;

import io.v.v23.context.VContext;
import io.v.v23.rpc.Client;
import io.v.v23.rpc.Invoker;
import io.v.v23.verror.VException;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Entry point to the runtime. The runtime is found once, through ServiceLoader, and every
 * context made by init carries its Client.
 */
public final class V {
    /**
     * The context key under which init stores the runtime's Client.
     */
    private static final Object CLIENT_KEY = new Object();

    private static VRuntime runtime;

    private V() {}

    private static synchronized VRuntime getRuntime() {
        if (runtime == null) {
            Iterator<VRuntime> it = ServiceLoader.load(VRuntime.class).iterator();
            if (!it.hasNext()) {
                throw new IllegalStateException("No " + VRuntime.class.getName() + " is registered");
            }
            runtime = it.next();
        }
        return runtime;
    }

    /**
     * Returns a root context that carries the runtime's Client.
     */
    public static VContext init() {
        return VContext.create().withValue(CLIENT_KEY, getRuntime().getClient());
    }

    /**
     * Returns the Client that the context carries, or null if it carries none.
     */
    public static Client getClient(VContext ctx) {
        return (Client) ctx.value(CLIENT_KEY);
    }

    /**
     * Serves the object under the given name. Calls reach the wrappers that the object's
     * {@code @VServer} interfaces name, and then the object itself.
     */
    public static void serve(VContext ctx, String name, Object server) throws VException {
        getRuntime().serve(ctx, name, new Invoker(server));
    }
}

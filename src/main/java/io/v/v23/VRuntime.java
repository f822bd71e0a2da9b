package io.v.v23;

import io.v.v23.context.VContext;
import io.v.v23.rpc.Client;
import io.v.v23.rpc.Invoker;
import io.v.v23.verror.VException;

/**
 * The runtime that V finds through ServiceLoader: it makes the calls and serves the objects.
 */
public interface VRuntime {
    /**
     * Returns the Client that sends this runtime's calls.
     */
    Client getClient();

    /**
     * Serves the invoker under the given name; its methods run with the given context.
     */
    void serve(VContext ctx, String name, Invoker invoker) throws VException;
}

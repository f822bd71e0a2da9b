package io.v.v23.services.permissions;

import io.v.v23.Options;
import io.v.v23.rpc.Client;

/**
 * Creates ObjectClient stubs.
 */
public final class ObjectClientFactory {
    /**
     * The client is the "io.v.v23.CLIENT" option when opts holds one; else each call takes the
     * Client of its context.
     */
    public static ObjectClient getObjectClient(String vName, Options opts) {
        Client client = opts == null ? null : (Client) opts.get("io.v.v23.CLIENT");
        return new ObjectClientImpl(client, vName);
    }
}

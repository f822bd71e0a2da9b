package io.v.x.ref.services.wspr.internal.app;

import io.v.v23.Options;
import io.v.v23.rpc.Client;

/**
 * Creates ControllerClient stubs.
 */
public final class ControllerClientFactory {
    /**
     * The client is the "io.v.v23.CLIENT" option when opts holds one; else each call takes the
     * Client of its context.
     */
    public static ControllerClient getControllerClient(String vName, Options opts) {
        Client client = opts == null ? null : (Client) opts.get("io.v.v23.CLIENT");
        return new ControllerClientImpl(client, vName);
    }
}

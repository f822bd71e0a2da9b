package io.v.v23.services.device;

import io.v.v23.Options;
import io.v.v23.rpc.Client;

/**
 * Creates ApplicationClient stubs.
 */
public final class ApplicationClientFactory {
    /**
     * The client is the "io.v.v23.CLIENT" option when opts holds one; else each call takes the
     * Client of its context.
     */
    public static ApplicationClient getApplicationClient(String vName, Options opts) {
        Client client = opts == null ? null : (Client) opts.get("io.v.v23.CLIENT");
        return new ApplicationClientImpl(client, vName);
    }
}

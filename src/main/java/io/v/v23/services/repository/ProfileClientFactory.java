package io.v.v23.services.repository;

import io.v.v23.Options;
import io.v.v23.rpc.Client;

/**
 * Creates ProfileClient stubs.
 */
public final class ProfileClientFactory {
    /**
     * The client is the "io.v.v23.CLIENT" option when opts holds one; else each call takes the
     * Client of its context.
     */
    public static ProfileClient getProfileClient(String vName, Options opts) {
        Client client = opts == null ? null : (Client) opts.get("io.v.v23.CLIENT");
        return new ProfileClientImpl(client, vName);
    }
}

package io.v.x.ref.services.role;

import io.v.v23.Options;
import io.v.v23.rpc.Client;

/**
 * Creates RoleClient stubs.
 */
public final class RoleClientFactory {
    /**
     * The client is the "io.v.v23.CLIENT" option when opts holds one; else each call takes the
     * Client of its context.
     */
    public static RoleClient getRoleClient(String vName, Options opts) {
        Client client = opts == null ? null : (Client) opts.get("io.v.v23.CLIENT");
        return new RoleClientImpl(client, vName);
    }
}

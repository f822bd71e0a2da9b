package io.v.v23.services.pprof;

import io.v.v23.Options;
import io.v.v23.rpc.Client;

/**
 * Creates PProfClient stubs.
 */
public final class PProfClientFactory {
    /**
     * The client is the "io.v.v23.CLIENT" option when opts holds one; else each call takes the
     * Client of its context.
     */
    public static PProfClient getPProfClient(String vName, Options opts) {
        Client client = opts == null ? null : (Client) opts.get("io.v.v23.CLIENT");
        return new PProfClientImpl(client, vName);
    }
}

package io.v.v23.services.syncbase.nosql;

import io.v.v23.Options;
import io.v.v23.rpc.Client;

/**
 * Creates BlobManagerClient stubs.
 */
public final class BlobManagerClientFactory {
    /**
     * The client is the "io.v.v23.CLIENT" option when opts holds one; else each call takes the
     * Client of its context.
     */
    public static BlobManagerClient getBlobManagerClient(String vName, Options opts) {
        Client client = opts == null ? null : (Client) opts.get("io.v.v23.CLIENT");
        return new BlobManagerClientImpl(client, vName);
    }
}

package io.v.v23.services.syncbase.nosql;

import io.v.v23.Options;
import io.v.v23.rpc.Client;

/**
 * Creates SyncgroupManagerClient stubs.
 */
public final class SyncgroupManagerClientFactory {
    /**
     * The client is the "io.v.v23.CLIENT" option when opts holds one; else each call takes the
     * Client of its context.
     */
    public static SyncgroupManagerClient getSyncgroupManagerClient(String vName, Options opts) {
        Client client = opts == null ? null : (Client) opts.get("io.v.v23.CLIENT");
        return new SyncgroupManagerClientImpl(client, vName);
    }
}

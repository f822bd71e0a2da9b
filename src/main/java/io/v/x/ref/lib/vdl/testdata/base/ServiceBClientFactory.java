package io.v.x.ref.lib.vdl.testdata.base;

import io.v.v23.Options;
import io.v.v23.rpc.Client;

/**
 * Creates ServiceBClient stubs.
 */
public final class ServiceBClientFactory {
    /**
     * The client is the "io.v.v23.CLIENT" option when opts holds one; else each call takes the
     * Client of its context.
     */
    public static ServiceBClient getServiceBClient(String vName, Options opts) {
        Client client = opts == null ? null : (Client) opts.get("io.v.v23.CLIENT");
        return new ServiceBClientImpl(client, vName);
    }
}

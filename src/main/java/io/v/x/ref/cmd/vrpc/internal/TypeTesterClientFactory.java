package io.v.x.ref.cmd.vrpc.internal;

import io.v.v23.Options;
import io.v.v23.rpc.Client;

/**
 * Creates TypeTesterClient stubs.
 */
public final class TypeTesterClientFactory {
    /**
     * The client is the "io.v.v23.CLIENT" option when opts holds one; else each call takes the
     * Client of its context.
     */
    public static TypeTesterClient getTypeTesterClient(String vName, Options opts) {
        Client client = opts == null ? null : (Client) opts.get("io.v.v23.CLIENT");
        return new TypeTesterClientImpl(client, vName);
    }
}

package io.v.v23.services.watch;

import io.v.v23.Options;
import io.v.v23.rpc.Client;

/**
 * Creates GlobWatcherClient stubs.
 */
public final class GlobWatcherClientFactory {
    /**
     * The client is the "io.v.v23.CLIENT" option when opts holds one; else each call takes the
     * Client of its context.
     */
    public static GlobWatcherClient getGlobWatcherClient(String vName, Options opts) {
        Client client = opts == null ? null : (Client) opts.get("io.v.v23.CLIENT");
        return new GlobWatcherClientImpl(client, vName);
    }
}

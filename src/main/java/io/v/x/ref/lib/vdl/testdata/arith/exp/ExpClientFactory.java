package io.v.x.ref.lib.vdl.testdata.arith.exp;

import io.v.v23.Options;
import io.v.v23.rpc.Client;

/**
 * Creates ExpClient stubs.
 */
public final class ExpClientFactory {
    /**
     * The client is the "io.v.v23.CLIENT" option when opts holds one; else each call takes the
     * Client of its context.
     */
    public static ExpClient getExpClient(String vName, Options opts) {
        Client client = opts == null ? null : (Client) opts.get("io.v.v23.CLIENT");
        return new ExpClientImpl(client, vName);
    }
}

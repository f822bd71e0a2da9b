package io.v.x.ref.runtime.internal.rpc.benchmark;

import io.v.v23.Options;
import io.v.v23.rpc.Client;

/**
 * Creates BenchmarkClient stubs.
 */
public final class BenchmarkClientFactory {
    /**
     * The client is the "io.v.v23.CLIENT" option when opts holds one; else each call takes the
     * Client of its context.
     */
    public static BenchmarkClient getBenchmarkClient(String vName, Options opts) {
        Client client = opts == null ? null : (Client) opts.get("io.v.v23.CLIENT");
        return new BenchmarkClientImpl(client, vName);
    }
}

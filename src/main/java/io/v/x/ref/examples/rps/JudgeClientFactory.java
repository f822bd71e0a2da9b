package io.v.x.ref.examples.rps;

import io.v.v23.Options;
import io.v.v23.rpc.Client;

/**
 * Creates JudgeClient stubs.
 */
public final class JudgeClientFactory {
    /**
     * The client is the "io.v.v23.CLIENT" option when opts holds one; else each call takes the
     * Client of its context.
     */
    public static JudgeClient getJudgeClient(String vName, Options opts) {
        Client client = opts == null ? null : (Client) opts.get("io.v.v23.CLIENT");
        return new JudgeClientImpl(client, vName);
    }
}

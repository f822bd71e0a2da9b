/*
 * Serves a StandIn under "apps/a" and drives it through an ApplicationClient, checking that every
 * call reaches the matching method and its answer comes back. Lifecycle methods log to calls, so
 * one test compares the whole ordered list; others compare returned objects by identity.
 * instantiate is a two-way stream: the client sends one message, the server reads it, replies, and
 * returns a name that shows whether a message came.
 */
package io.v.v23.services.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import io.v.CallbackResult;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.StreamServerCall;
import io.v.v23.services.application.Packages;
import io.v.v23.vdl.TypedClientStream;

import org.joda.time.Duration;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApplicationTest {
    /**
     * Stands in for an application object of the device manager, which is another program.
     */
    public static class StandIn {
        /**
         * Appended in arrival order, so the list also checks the order of the client's calls.
         */
        final List<String> calls = new ArrayList<String>();
        /**
         * Returned or sent as is, so tests can assertSame that this very object reached the
         * client.
         */
        final BlessServerMessage reply = new BlessServerMessage();
        final Status status = new Status();
        Object blessed;

        public String install(VContext ctx, StreamServerCall call, String title, Config config,
                Packages pkg) {
            // For title "mail" this gives "apps/mail/1", the value both install tests expect.
            return "apps/" + title + "/1";
        }

        public String instantiate(VContext ctx, StreamServerCall call) throws Exception {
            // Reads before sending, so the client has to send its message before it reads the
            // reply; a null read gives a name ending in "none".
            blessed = call.recv(null);
            call.send(reply, null);
            return "apps/a/1/" + (blessed == null ? "none" : "blessed");
        }

        public void run(VContext ctx, StreamServerCall call) {
            calls.add("run");
        }

        public void kill(VContext ctx, StreamServerCall call, Duration deadline) {
            // Duration.millis(1500) is logged as "kill 1500".
            calls.add("kill " + deadline.getMillis());
        }

        public void update(VContext ctx, StreamServerCall call) {
            calls.add("update");
        }

        public void updateTo(VContext ctx, StreamServerCall call, String version) {
            calls.add("updateTo " + version);
        }

        public void revert(VContext ctx, StreamServerCall call) {
            calls.add("revert");
        }

        public void delete(VContext ctx, StreamServerCall call) {
            calls.add("delete");
        }

        public void uninstall(VContext ctx, StreamServerCall call) {
            calls.add("uninstall");
        }

        public String debug(VContext ctx, StreamServerCall call) {
            return "debug info";
        }

        public Status status(VContext ctx, StreamServerCall call) {
            return status;
        }
    }

    private VContext ctx;
    private StandIn server;
    private ApplicationClient app;

    @Before
    public void setUp() throws Exception {
        ctx = V.init();
        server = new StandIn();
        V.serve(ctx, "apps/a", server);
        app = ApplicationClientFactory.getApplicationClient("apps/a", null);
    }

    @Test
    public void installReturnsTheObjectName() throws Exception {
        assertEquals("apps/mail/1", app.install(ctx, "mail", new Config(), new Packages()));
    }

    @Test
    public void instantiateBlessesOverTheStream() throws Exception {
        // Type arguments: messages sent, messages received, and the value finish returns.
        TypedClientStream<BlessClientMessage, BlessServerMessage, String> stream =
                app.instantiate(ctx);
        BlessClientMessage msg = new BlessClientMessage();
        stream.send(msg);
        assertSame(server.reply, stream.recv());
        // A message was received, so the returned name ends in "blessed".
        assertEquals("apps/a/1/blessed", stream.finish());
        assertSame(msg, server.blessed);
    }

    @Test
    public void lifecycleCallsReachTheServer() throws Exception {
        app.run(ctx);
        app.kill(ctx, Duration.millis(1500));
        app.update(ctx);
        app.updateTo(ctx, "v2");
        app.revert(ctx);
        app.delete(ctx);
        app.uninstall(ctx);
        assertEquals(Arrays.asList("run", "kill 1500", "update", "updateTo v2", "revert",
                "delete", "uninstall"), server.calls);
    }

    @Test
    public void debugAndStatusReturnTheServerAnswers() throws Exception {
        assertEquals("debug info", app.debug(ctx));
        assertSame(server.status, app.status(ctx));
    }

    @Test
    public void installByCallback() throws Exception {
        CallbackResult<String> cb = new CallbackResult<String>();
        // Callback form of install; cb.get waits for the same answer the blocking form returns.
        app.install(ctx, "mail", new Config(), new Packages(), cb);
        assertEquals("apps/mail/1", cb.get());
    }
}

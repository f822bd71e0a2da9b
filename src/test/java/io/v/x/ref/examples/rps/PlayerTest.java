/*
 * Serves anonymous PlayerServer implementations and calls them through PlayerClient. It checks
 * that challenge arguments arrive in order and that an exception thrown by the server reaches a
 * callback caller as the same object.
 */
package io.v.x.ref.examples.rps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import io.v.CallbackResult;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.verror.VException;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;

public class PlayerTest {
    @Test
    public void challengeReachesThePlayer() throws Exception {
        VContext ctx = V.init();
        // CopyOnWriteArrayList can be appended to from whichever thread runs the server method
        // while the test thread reads it.
        final List<Object> received = new CopyOnWriteArrayList<Object>();
        V.serve(ctx, "player", new PlayerServer() {
            @Override
            public void challenge(VContext ctx, ServerCall call, String address, GameId id, GameOptions opts) {
                received.addAll(Arrays.asList(address, id, opts));
            }
        });
        GameId id = new GameId();
        GameOptions opts = new GameOptions();
        PlayerClientFactory.getPlayerClient("player", null).challenge(ctx, "judge", id, opts);
        // Order matters, because the server appends the address, the id and the options as a
        // single list.
        assertEquals(Arrays.asList("judge", id, opts), received);
    }

    @Test
    public void aRefusalReachesTheChallenger() throws Exception {
        VContext ctx = V.init();
        final VException refusal = new VException("not now");
        V.serve(ctx, "busy player", new PlayerServer() {
            @Override
            public void challenge(VContext ctx, ServerCall call, String address, GameId id, GameOptions opts)
                    throws VException {
                throw refusal;
            }
        });
        // The callback form delivers the server's outcome to result, and get() rethrows the error
        // instead of returning a value.
        CallbackResult<Void> result = new CallbackResult<Void>();
        PlayerClientFactory.getPlayerClient("busy player", null)
                .challenge(ctx, "judge", new GameId(), new GameOptions(), result);
        try {
            result.get();
            fail("The refusal did not reach the caller");
        } catch (VException e) {
            // assertSame requires the identical VException object, not merely one with the same
            // message.
            assertSame(refusal, e);
        }
    }
}

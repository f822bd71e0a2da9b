/*
 * Serves an anonymous role server whose seekBlessings always returns one fixed Blessings object.
 * The test calls it through the client in both the direct and the callback forms. It requires the
 * very same instance back each time.
 */
package io.v.x.ref.services.role;

import io.v.CallbackResult;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.security.Blessings;

import org.junit.Test;

import static org.junit.Assert.assertSame;

public class RoleTest {
    @Test
    public void seekBlessingsReturnsTheServersBlessings() throws Exception {
        // The variable must be final so the anonymous server class can capture it.
        final Blessings blessings = new Blessings();
        VContext ctx = V.init();
        V.serve(ctx, "role", new RoleServer() {
            @Override
            public Blessings seekBlessings(VContext context, ServerCall call) {
                return blessings;
            }
        });
        RoleClient client = RoleClientFactory.getRoleClient("role", null);
        assertSame(blessings, client.seekBlessings(ctx));
        // The callback form is checked separately, and result.get() must also yield the same
        // instance.
        CallbackResult<Blessings> result = new CallbackResult<Blessings>();
        client.seekBlessings(ctx, result);
        assertSame(blessings, result.get());
    }
}

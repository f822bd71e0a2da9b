/*
 * Checks both constructors of UpdatingNilFlowHandlerException. Each must report the same fixed ID
 * and the same message text. Only the prefix in front of that text changes between them.
 */
package io.v.x.ref.runtime.internal.flow.conn;

import io.v.v23.V;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UpdatingNilFlowHandlerExceptionTest {
    private static final String ID = "v.io/x/ref/runtime/internal/flow/conn.UpdatingNilFlowHandler";

    @Test
    public void messageIsFormattedFromTheRegisteredText() {
        // Built from a context alone, the message has no prefix, so it starts with the space that
        // would follow the colon.
        UpdatingNilFlowHandlerException fromContext = new UpdatingNilFlowHandlerException(V.init());
        assertEquals(ID, fromContext.getID());
        assertEquals(" nil flowHandler cannot be updated to non-nil value.", fromContext.getMessage());

        UpdatingNilFlowHandlerException named =
                new UpdatingNilFlowHandlerException("en-US", "conn", "update");
        assertEquals(ID, named.getID());
        // The "conn" and "update" arguments come out as "conn:update:" in front of the text. The
        // "en-US" argument does not appear in the message.
        assertEquals("conn:update: nil flowHandler cannot be updated to non-nil value.", named.getMessage());
    }
}

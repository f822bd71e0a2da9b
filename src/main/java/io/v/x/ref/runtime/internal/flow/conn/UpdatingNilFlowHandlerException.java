/*
 * Defines a non-retryable error for an attempt to update a nil flow handler to a non-nil value.
 * The error ID and its default English message are registered when the class loads, so instances
 * built from either public constructor format with that message.
 */
package io.v.x.ref.runtime.internal.flow.conn;

import io.v.v23.context.VContext;
import io.v.v23.i18n.Language;
import io.v.v23.verror.VException;

import java.lang.reflect.Type;

/**
 * A nil flow handler was asked to be updated to a non-nil value.
 */
public final class UpdatingNilFlowHandlerException extends VException {
    public static final IDAction ID_ACTION = VException.register(
      "v.io/x/ref/runtime/internal/flow/conn.UpdatingNilFlowHandler", VException.ActionCode.NO_RETRY, "{1:}{2:} nil " +
      "flowHandler cannot be updated to non-nil value.");

    static {
        // This runs once when the class loads, so the English catalog entry exists before any
        // instance formats its message.
        Language.getDefaultCatalog().setWithBase("en",
                ID_ACTION.getID(),
                "{1:}{2:} nil flowHandler cannot be updated to non-nil value.");
    }

    /**
     * Empty parameter and type arrays are passed because the message takes no arguments beyond its
     * leading {1:}{2:} slots.
     */
    public UpdatingNilFlowHandlerException(VContext _ctx) {
        super(ID_ACTION, _ctx, new Object[0], new Type[0]);
    }
    public UpdatingNilFlowHandlerException(String _language, String _componentName, String _opName) {
        super(ID_ACTION, _language, _componentName, _opName);
    }

    private UpdatingNilFlowHandlerException(VException e) {
        super(e);
    }
}

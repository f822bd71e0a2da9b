package io.v.v23.verror;

import io.v.v23.context.VContext;
import io.v.v23.i18n.Language;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The error of every call. An error made from a registered IDAction takes its message from the
 * default catalog, in the error's language, else from the format given at registration.
 * <p>
 * In a format, {1} is the component name, {2} the operation name and {3}... the parameters;
 * {N:} writes parameter N followed by a colon, or nothing when it is empty.
 */
public class VException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * Formats given at registration, by ID.
     */
    private static final Map<String, String> DEFAULT_FORMATS = new ConcurrentHashMap<String, String>();

    /**
     * What a caller should do when an error occurs.
     */
    public enum ActionCode {
        NO_RETRY
    }

    /**
     * An error's ID and the action that goes with it.
     */
    public static final class IDAction {
        private final String id;
        private final ActionCode action;

        private IDAction(String id, ActionCode action) {
            this.id = id;
            this.action = action;
        }

        public String getID() {
            return this.id;
        }
    }

    private final IDAction id;

    /**
     * Registers the ID with its action and its default message format.
     */
    public static IDAction register(String id, ActionCode action, String defaultMessage) {
        DEFAULT_FORMATS.put(id, defaultMessage);
        return new IDAction(id, action);
    }

    public VException(String message) {
        super(message);
        this.id = null;
    }

    protected VException(VException other) {
        super(other.getMessage(), other.getCause());
        this.id = other.id;
    }

    /**
     * A context carries no language or names here, so the message is the "en" one, with empty
     * component and operation names.
     */
    public VException(IDAction id, VContext ctx, Object[] params, Type[] paramTypes) {
        this(id, "en", "", "", params);
    }

    public VException(IDAction id, String language, String componentName, String opName) {
        this(id, language, componentName, opName, new Object[0]);
    }

    private VException(IDAction id, String language, String componentName, String opName,
            Object[] params) {
        super(format(lookup(language, id.getID()), componentName, opName, params));
        this.id = id;
    }

    /**
     * Returns the ID of the error, or null for an error made from a message alone.
     */
    public String getID() {
        return this.id != null ? this.id.getID() : null;
    }

    private static String lookup(String language, String id) {
        String format = Language.getDefaultCatalog().lookup(language, id);
        if (format == null) {
            format = DEFAULT_FORMATS.get(id);
        }
        return format != null ? format : id;
    }

    private static String format(String format, String componentName, String opName,
            Object[] params) {
        Object[] all = new Object[params.length + 2];
        all[0] = componentName;
        all[1] = opName;
        System.arraycopy(params, 0, all, 2, params.length);
        StringBuilder result = new StringBuilder();
        int i = 0;
        while (i < format.length()) {
            int close = format.indexOf('}', i);
            if (format.charAt(i) != '{' || close < 0) {
                result.append(format.charAt(i++));
                continue;
            }
            String spec = format.substring(i + 1, close);
            boolean colon = spec.endsWith(":");
            String digits = colon ? spec.substring(0, spec.length() - 1) : spec;
            if (!digits.matches("[0-9]+")) {
                result.append(format.charAt(i++));
                continue;
            }
            int n = Integer.parseInt(digits);
            String value = n >= 1 && n <= all.length && all[n - 1] != null
                    ? all[n - 1].toString() : "";
            if (!colon) {
                result.append(value);
            } else if (!value.isEmpty()) {
                result.append(value).append(':');
            }
            i = close + 1;
        }
        return result.toString();
    }
}

package io.v.v23.context;

/**
 * An immutable chain of key-value pairs handed to every call. withValue returns a child, and
 * value looks a key up from the child to the root.
 */
public final class VContext {
    private final VContext parent;
    private final Object key;
    private final Object value;

    private VContext(VContext parent, Object key, Object value) {
        this.parent = parent;
        this.key = key;
        this.value = value;
    }

    /**
     * Returns a root context that holds no values.
     */
    public static VContext create() {
        return new VContext(null, null, null);
    }

    public VContext withValue(Object key, Object value) {
        return new VContext(this, key, value);
    }

    /**
     * Returns the value nearest to this context under key, or null.
     */
    public Object value(Object key) {
        for (VContext ctx = this; ctx != null; ctx = ctx.parent) {
            if (ctx.parent != null && ctx.key.equals(key)) {
                return ctx.value;
            }
        }
        return null;
    }
}

package io.v.v23;

import java.util.HashMap;
import java.util.Map;

/**
 * Named options of a call or a client, such as the Client under "io.v.v23.CLIENT".
 */
public class Options {
    private final Map<String, Object> options = new HashMap<String, Object>();

    public Options set(String key, Object value) {
        this.options.put(key, value);
        return this;
    }

    /**
     * Returns the option's value, or null if it isn't set.
     */
    public Object get(String key) {
        return this.options.get(key);
    }
}

package io.v.v23.vdl;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * A value of the VDL type system.
 */
public abstract class VdlValue implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Returns the value as a VdlValue: a VdlValue stays as it is and a String becomes a
     * VdlString. Any other value throws IllegalArgumentException.
     */
    public static VdlValue valueOf(Object value, Type type) {
        if (value instanceof VdlValue) {
            return (VdlValue) value;
        }
        if (value instanceof String) {
            return new VdlString((String) value);
        }
        throw new IllegalArgumentException("Can't convert " + value + " of type " + type + " to a VdlValue");
    }
}

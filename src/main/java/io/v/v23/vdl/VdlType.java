package io.v.v23.vdl;

import java.io.Serializable;
import java.util.List;

/**
 * A VDL type: its name and, for a struct, its field names in order.
 */
public final class VdlType implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String name;
    private final List<String> fieldNames;

    public VdlType(String name, List<String> fieldNames) {
        this.name = name;
        this.fieldNames = fieldNames;
    }

    public String getName() {
        return this.name;
    }

    public List<String> getFieldNames() {
        return this.fieldNames;
    }
}

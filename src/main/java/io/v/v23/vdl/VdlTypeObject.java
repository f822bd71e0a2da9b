package io.v.v23.vdl;

import java.lang.reflect.Type;

/**
 * A VDL typeobject: a value that names a type.
 */
public class VdlTypeObject extends VdlValue {
    private final Type type;

    public VdlTypeObject(Type type) {
        this.type = type;
    }

    public Type getType() {
        return this.type;
    }
}

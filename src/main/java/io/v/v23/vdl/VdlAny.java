package io.v.v23.vdl;

/**
 * A VDL any: holds a value of any VDL type.
 */
public class VdlAny extends VdlValue {
    private final VdlValue elem;

    public VdlAny(VdlValue elem) {
        this.elem = elem;
    }

    public VdlValue getElem() {
        return this.elem;
    }
}

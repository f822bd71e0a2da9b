package io.v.v23.vdl;

/**
 * The base of every generated VDL struct; it holds the struct's type.
 */
public abstract class AbstractVdlStruct extends VdlValue {
    private static final long serialVersionUID = 1L;

    private final VdlType vdlType;

    protected AbstractVdlStruct(VdlType vdlType) {
        this.vdlType = vdlType;
    }

    public VdlType vdlType() {
        return this.vdlType;
    }
}

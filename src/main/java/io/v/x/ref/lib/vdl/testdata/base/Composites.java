/*
 * Struct of composite values, typed for VDL encoding; the constructor hands the base struct this
 * class's VDL type, so every instance carries it.
 */
package io.v.x.ref.lib.vdl.testdata.base;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * Composites holds the composite values that ServiceB takes.
 */
@GeneratedFromVdl(name = "v.io/x/ref/lib/vdl/testdata/base.Composites")
public class Composites extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public Composites() {
        super(VDL_TYPE);
    }

    /**
     * Computed by reflection over this class when the class loads, which happens before any
     * constructor can run.
     */
    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(Composites.class);

}

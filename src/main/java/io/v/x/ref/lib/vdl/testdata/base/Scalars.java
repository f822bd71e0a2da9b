package io.v.x.ref.lib.vdl.testdata.base;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * Scalars holds the scalar values that ServiceA streams and ServiceB takes.
 */
@GeneratedFromVdl(name = "v.io/x/ref/lib/vdl/testdata/base.Scalars")
public class Scalars extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public Scalars() {
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(Scalars.class);

}

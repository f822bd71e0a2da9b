package io.v.x.ref.cmd.vrpc.internal;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * Array2Int is the array of two ints that TypeTester echoes.
 */
@GeneratedFromVdl(name = "v.io/x/ref/cmd/vrpc/internal.Array2Int")
public class Array2Int extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public Array2Int() {
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(Array2Int.class);

}

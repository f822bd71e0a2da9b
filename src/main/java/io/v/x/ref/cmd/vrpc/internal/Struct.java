/*
 * Declares a VDL struct with no Java fields; its VdlType is computed once from this class by
 * reflection and passed to the base constructor.
 */
package io.v.x.ref.cmd.vrpc.internal;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * Struct is the struct that TypeTester echoes.
 */
@GeneratedFromVdl(name = "v.io/x/ref/cmd/vrpc/internal.Struct")
public class Struct extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public Struct() {
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(Struct.class);

}

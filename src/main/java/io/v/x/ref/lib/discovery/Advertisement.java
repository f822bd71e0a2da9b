/*
 * Discovery advertisement struct, typed for VDL encoding; the constructor hands the base struct
 * this class's VDL type, so every instance carries it.
 */
package io.v.x.ref.lib.discovery;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * Advertisement describes a service that discovery found.
 */
@GeneratedFromVdl(name = "v.io/x/ref/lib/discovery.Advertisement")
public class Advertisement extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public Advertisement() {
        super(VDL_TYPE);
    }

    /**
     * Computed by reflection over this class when the class loads, which happens before any
     * constructor can run.
     */
    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(Advertisement.class);

}

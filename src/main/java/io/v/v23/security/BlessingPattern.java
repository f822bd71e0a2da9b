package io.v.v23.security;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * BlessingPattern is a pattern that blessing names are matched against.
 */
@GeneratedFromVdl(name = "v.io/v23/security.BlessingPattern")
public class BlessingPattern extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public BlessingPattern() {
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(BlessingPattern.class);

}

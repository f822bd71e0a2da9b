package io.v.x.ref.services.profile;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * Specification is the profile specification kept under a profile name.
 */
@GeneratedFromVdl(name = "v.io/x/ref/services/profile.Specification")
public class Specification extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public Specification() {
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(Specification.class);

}

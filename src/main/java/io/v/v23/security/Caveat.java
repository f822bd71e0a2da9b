package io.v.v23.security;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * Caveat is a condition on the use of a blessing.
 */
@GeneratedFromVdl(name = "v.io/v23/security.Caveat")
public class Caveat extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public Caveat() {
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(Caveat.class);

}

/*
 * Empty VDL struct tied to the VDL name in its annotation; each instance hands the class's
 * VDL_TYPE, derived once by reflection, to its base.
 */
package io.v.v23.security;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * Discharge is the discharge of a third-party caveat.
 */
@GeneratedFromVdl(name = "v.io/v23/security.Discharge")
public class Discharge extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public Discharge() {
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(Discharge.class);

}

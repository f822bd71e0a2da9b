/*
 * Empty VDL struct tied to the VDL name in its annotation; every instance hands the class's
 * VDL_TYPE, derived once by reflection, to its base class.
 */
package io.v.v23.security.access;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * Permissions are the access lists of an object.
 */
@GeneratedFromVdl(name = "v.io/v23/security/access.Permissions")
public class Permissions extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public Permissions() {
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(Permissions.class);

}

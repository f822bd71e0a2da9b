/*
 * Empty VDL struct tied to the VDL name in its annotation; every instance hands the class's shared
 * VDL_TYPE, derived once by reflection, to its base class.
 */
package io.v.v23.services.application;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * Packages holds the packages an application is installed with.
 */
@GeneratedFromVdl(name = "v.io/v23/services/application.Packages")
public class Packages extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public Packages() {
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(Packages.class);

}

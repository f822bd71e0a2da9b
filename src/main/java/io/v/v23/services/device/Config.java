/*
 * A field-less VDL struct; its constructor gives the superclass a type read from this class by
 * reflection.
 */
package io.v.v23.services.device;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * Config holds the configuration an application is installed with.
 */
@GeneratedFromVdl(name = "v.io/v23/services/device.Config")
public class Config extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public Config() {
        super(VDL_TYPE);
    }

    /**
     * Static, so it is set before any constructor runs.
     */
    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(Config.class);

}

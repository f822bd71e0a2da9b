package io.v.v23.services.device;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * Status describes the state of an installation or an instance.
 */
@GeneratedFromVdl(name = "v.io/v23/services/device.Status")
public class Status extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public Status() {
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(Status.class);

}

package io.v.v23.services.device;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * BlessClientMessage is a message the client sends on the instantiate stream.
 */
@GeneratedFromVdl(name = "v.io/v23/services/device.BlessClientMessage")
public class BlessClientMessage extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public BlessClientMessage() {
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(BlessClientMessage.class);

}

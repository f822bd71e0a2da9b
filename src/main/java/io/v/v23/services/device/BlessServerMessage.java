package io.v.v23.services.device;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * BlessServerMessage is a message the server sends on the instantiate stream.
 */
@GeneratedFromVdl(name = "v.io/v23/services/device.BlessServerMessage")
public class BlessServerMessage extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public BlessServerMessage() {
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(BlessServerMessage.class);

}

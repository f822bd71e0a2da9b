package io.v.v23.services.binary;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * PartInfo holds information about one part of a binary object.
 */
@GeneratedFromVdl(name = "v.io/v23/services/binary.PartInfo")
public class PartInfo extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public PartInfo() {
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(PartInfo.class);

}

package io.v.v23.services.syncbase.nosql;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * The resolution of a conflict, sent by a conflict resolver.
 */
@GeneratedFromVdl(name = "v.io/v23/services/syncbase/nosql.ResolutionInfo")
public class ResolutionInfo extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public ResolutionInfo() {
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(ResolutionInfo.class);

}

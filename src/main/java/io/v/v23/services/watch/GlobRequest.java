package io.v.v23.services.watch;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * The request of a watchGlob call: which names to watch.
 */
@GeneratedFromVdl(name = "v.io/v23/services/watch.GlobRequest")
public class GlobRequest extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public GlobRequest() {
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(GlobRequest.class);

}

package io.v.v23.services.watch;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * Marks a point in the stream of changes, from which a watch can resume.
 */
@GeneratedFromVdl(name = "v.io/v23/services/watch.ResumeMarker")
public class ResumeMarker extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public ResumeMarker() {
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(ResumeMarker.class);

}

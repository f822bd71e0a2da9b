/*
 * Declares the VDL struct that the watch stream's recv returns; its VdlType takes the annotation's
 * name and has no fields.
 */
package io.v.v23.services.watch;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * A change of a watched object.
 */
@GeneratedFromVdl(name = "v.io/v23/services/watch.Change")
public class Change extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public Change() {
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(Change.class);

}

/*
 * Declares PlayResult, the type a play stream's finish returns, as a VDL struct with no fields;
 * its VdlType is reflected once from this class and given to each instance.
 */
package io.v.x.ref.examples.rps;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * The result of play, returned by its finish.
 */
@GeneratedFromVdl(name = "v.io/x/ref/examples/rps.PlayResult")
public class PlayResult extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public PlayResult() {
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(PlayResult.class);

}

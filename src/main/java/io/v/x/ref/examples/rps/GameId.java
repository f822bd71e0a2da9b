/*
 * Declares the GameId VDL struct, which has no Java fields; every instance is built with one
 * shared VdlType that reflection derives from this class.
 */
package io.v.x.ref.examples.rps;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * Identifies one game of the Judge.
 */
@GeneratedFromVdl(name = "v.io/x/ref/examples/rps.GameId")
public class GameId extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public GameId() {
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(GameId.class);

}

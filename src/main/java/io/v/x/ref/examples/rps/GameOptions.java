/*
 * Declares GameOptions as a VDL struct with no fields. The static VDL_TYPE is reflected from this
 * class once, when the class is initialized, and passed to every instance's base constructor.
 */
package io.v.x.ref.examples.rps;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * The options a game is created and challenged with.
 */
@GeneratedFromVdl(name = "v.io/x/ref/examples/rps.GameOptions")
public class GameOptions extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public GameOptions() {
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(GameOptions.class);

}

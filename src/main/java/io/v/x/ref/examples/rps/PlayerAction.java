/*
 * Declares PlayerAction, the item type a play stream sends, as a VDL struct with no Java fields
 * and one reflected VdlType shared by every instance.
 */
package io.v.x.ref.examples.rps;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * What a player sends to the Judge during play.
 */
@GeneratedFromVdl(name = "v.io/x/ref/examples/rps.PlayerAction")
public class PlayerAction extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public PlayerAction() {
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(PlayerAction.class);

}

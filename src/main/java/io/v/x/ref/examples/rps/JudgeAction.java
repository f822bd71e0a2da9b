/*
 * Declares JudgeAction, the item type that play streams receive, as a VDL struct with no fields
 * whose reflected VdlType every instance shares.
 */
package io.v.x.ref.examples.rps;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * What the Judge sends to a player during play.
 */
@GeneratedFromVdl(name = "v.io/x/ref/examples/rps.JudgeAction")
public class JudgeAction extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public JudgeAction() {
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(JudgeAction.class);

}

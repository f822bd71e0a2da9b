package io.v.x.ref.examples.rps;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * The outcome of one game, sent to a ScoreKeeper.
 */
@GeneratedFromVdl(name = "v.io/x/ref/examples/rps.ScoreCard")
public class ScoreCard extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public ScoreCard() {
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(ScoreCard.class);

}

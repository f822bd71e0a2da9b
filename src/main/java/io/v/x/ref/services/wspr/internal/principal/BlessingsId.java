/*
 * A field-less VDL struct that names blessings held by the controller, returned by its blessing
 * calls.
 */
package io.v.x.ref.services.wspr.internal.principal;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * Identifies a set of blessings that the controller holds.
 */
@GeneratedFromVdl(name = "v.io/x/ref/services/wspr/internal/principal.BlessingsId")
public class BlessingsId extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public BlessingsId() {
        super(VDL_TYPE);
    }

    /**
     * Reflected from this class when the class initializes, before any constructor call reads it.
     */
    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(BlessingsId.class);

}

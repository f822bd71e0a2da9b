/*
 * Cache key struct for discharges, typed for VDL encoding; the constructor hands the base struct
 * this class's VDL type, so every instance carries it.
 */
package io.v.x.ref.lib.security;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * DischargeCacheKey is the key of a cached discharge.
 */
@GeneratedFromVdl(name = "v.io/x/ref/lib/security.DischargeCacheKey")
public class DischargeCacheKey extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public DischargeCacheKey() {
        super(VDL_TYPE);
    }

    /**
     * Computed by reflection over this class when the class loads, which happens before any
     * constructor can run.
     */
    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(DischargeCacheKey.class);

}

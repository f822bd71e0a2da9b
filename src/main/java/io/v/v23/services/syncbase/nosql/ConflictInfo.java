/*
 * Declares a VDL struct type that has no instance fields of its own; each instance hands the
 * shared reflected VdlType to its superclass.
 */
package io.v.v23.services.syncbase.nosql;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * A conflict, sent to a conflict resolver.
 */
@GeneratedFromVdl(name = "v.io/v23/services/syncbase/nosql.ConflictInfo")
public class ConflictInfo extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public ConflictInfo() {
        super(VDL_TYPE);
    }

    /**
     * Runs at class initialization, before the constructor uses it.
     */
    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(ConflictInfo.class);

}

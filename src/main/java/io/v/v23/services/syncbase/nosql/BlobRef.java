/*
 * Declares a VDL struct type that has no instance fields of its own; each instance is tagged with
 * the shared VdlType.
 */
package io.v.v23.services.syncbase.nosql;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * Refers to a blob of a database.
 */
@GeneratedFromVdl(name = "v.io/v23/services/syncbase/nosql.BlobRef")
public class BlobRef extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public BlobRef() {
        super(VDL_TYPE);
    }

    /**
     * Java initializes this static field before any constructor call can read it.
     */
    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(BlobRef.class);

}

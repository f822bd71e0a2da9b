/*
 * A VDL struct that declares no fields; its VDL type comes from reflection over the class at load
 * time and is passed to the base class by each new instance.
 */
package io.v.v23.services.syncbase.nosql;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * Options for a batch that beginBatch starts.
 */
@GeneratedFromVdl(name = "v.io/v23/services/syncbase/nosql.BatchOptions")
public class BatchOptions extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public BatchOptions() {
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(BatchOptions.class);

}

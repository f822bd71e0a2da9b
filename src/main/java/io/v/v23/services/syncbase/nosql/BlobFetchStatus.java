package io.v.v23.services.syncbase.nosql;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * The progress of a blob fetch, sent on the fetchBlob stream.
 */
@GeneratedFromVdl(name = "v.io/v23/services/syncbase/nosql.BlobFetchStatus")
public class BlobFetchStatus extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public BlobFetchStatus() {
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(BlobFetchStatus.class);

}

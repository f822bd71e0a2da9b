/*
 * Declares a VDL struct type with no annotated fields; every instance shares one VdlType built
 * from the class annotation.
 */
package io.v.v23.services.syncbase.nosql;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * The specification of a syncgroup.
 */
@GeneratedFromVdl(name = "v.io/v23/services/syncbase/nosql.SyncgroupSpec")
public class SyncgroupSpec extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public SyncgroupSpec() {
        // VDL_TYPE is set during class initialization, before any constructor runs, so it is never
        // null here.
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(SyncgroupSpec.class);

}

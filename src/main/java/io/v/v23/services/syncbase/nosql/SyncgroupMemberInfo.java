/*
 * Declares a VDL struct type with no annotated fields, whose single class-wide VdlType each
 * instance hands to its base class.
 */
package io.v.v23.services.syncbase.nosql;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * What a member of a syncgroup tells about itself.
 */
@GeneratedFromVdl(name = "v.io/v23/services/syncbase/nosql.SyncgroupMemberInfo")
public class SyncgroupMemberInfo extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public SyncgroupMemberInfo() {
        super(VDL_TYPE);
    }

    /**
     * No field carries the annotation, so the field list of this type is empty.
     */
    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(SyncgroupMemberInfo.class);

}

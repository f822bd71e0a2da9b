/*
 * Holds a database's schema metadata as a VDL struct bound to its VDL type.
 */
package io.v.v23.services.syncbase.nosql;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * The schema metadata of a database.
 */
@GeneratedFromVdl(name = "v.io/v23/services/syncbase/nosql.SchemaMetadata")
public class SchemaMetadata extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public SchemaMetadata() {
        super(VDL_TYPE);
    }

    /**
     * Derived by reflection from this class; each constructor call passes it to the superclass.
     */
    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(SchemaMetadata.class);

}

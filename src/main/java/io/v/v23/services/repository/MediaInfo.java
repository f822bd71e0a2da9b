/*
 * A VDL struct that declares no fields; its VDL type is derived by reflection from the class when
 * the class loads, and every new instance passes that type to its base class.
 */
package io.v.v23.services.repository;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * MediaInfo describes the media type of a binary object.
 */
@GeneratedFromVdl(name = "v.io/v23/services/repository.MediaInfo")
public class MediaInfo extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public MediaInfo() {
        super(VDL_TYPE);
    }

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(MediaInfo.class);

}

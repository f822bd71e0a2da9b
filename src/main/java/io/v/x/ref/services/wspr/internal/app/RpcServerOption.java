/*
 * A field-less VDL struct used for the option list that newServer takes.
 */
package io.v.x.ref.services.wspr.internal.app;

import io.v.v23.vdl.GeneratedFromVdl;

/**
 * An option for a server that the controller creates.
 */
@GeneratedFromVdl(name = "v.io/x/ref/services/wspr/internal/app.RpcServerOption")
public class RpcServerOption extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    public RpcServerOption() {
        super(VDL_TYPE);
    }

    /**
     * Built by reflection when the class initializes, so it is set before the constructor passes
     * it on.
     */
    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(RpcServerOption.class);

}

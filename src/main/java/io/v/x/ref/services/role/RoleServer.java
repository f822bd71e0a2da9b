/*
 * The server contract for the role service: seekBlessings returns Blessings for the calling
 * client; @VServer names RoleServerWrapper for dispatch.
 */
package io.v.x.ref.services.role;

import io.v.v23.context.VContext;
import io.v.v23.vdl.VServer;
import io.v.v23.verror.VException;

@VServer(serverWrapper = RoleServerWrapper.class)
public interface RoleServer {
    io.v.v23.security.Blessings seekBlessings(VContext ctx, io.v.v23.rpc.ServerCall call)
            throws VException;
}

package io.v.v23.services.permissions;

import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.security.access.Permissions;
import io.v.v23.vdl.MultiReturn;
import io.v.v23.vdl.VServer;
import io.v.v23.verror.VException;

/**
 * Object provides access control for objects.
 */
@VServer(serverWrapper = ObjectServerWrapper.class)
public interface ObjectServer {
    /**
     * The fields are the two results of getPermissions. The client reads them in this order,
     * perms then version.
     */
    @MultiReturn
    public static class GetPermissionsOut {
        public Permissions perms;
        public String version;
    }

    /**
     * GetPermissions returns the complete, current Permissions for an object with its version.
     */
    GetPermissionsOut getPermissions(VContext ctx, ServerCall call) throws VException;

    /**
     * SetPermissions replaces the current Permissions for an object.
     */
    void setPermissions(VContext ctx, ServerCall call, Permissions perms, String version) throws VException;
}

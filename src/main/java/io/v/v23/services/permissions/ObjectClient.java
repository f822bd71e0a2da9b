package io.v.v23.services.permissions;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.security.access.Permissions;
import io.v.v23.verror.VException;

/**
 * Object provides access control for objects. Every call comes in four forms: blocking,
 * blocking with Options, and the same two taking a Callback.
 */
public interface ObjectClient {
    /**
     * The two results of getPermissions, in this order: perms, then version.
     */
    public static class GetPermissionsOut {
        public Permissions perms;
        /**
         * Identifies this version of the permissions; setPermissions takes it back.
         */
        public String version;
    }

    /**
     * GetPermissions returns the complete, current Permissions for an object with its version.
     */
    GetPermissionsOut getPermissions(VContext context) throws VException;
    GetPermissionsOut getPermissions(VContext context, Options vOpts) throws VException;
    void getPermissions(VContext context, Callback<GetPermissionsOut> callback) throws VException;
    void getPermissions(VContext context, Options vOpts, Callback<GetPermissionsOut> callback) throws VException;

    /**
     * SetPermissions replaces the current Permissions for an object. The version is the one
     * that getPermissions returned, or empty to replace any version.
     */
    void setPermissions(VContext context, Permissions perms, String version) throws VException;
    void setPermissions(VContext context, Permissions perms, String version, Options vOpts) throws VException;
    void setPermissions(VContext context, Permissions perms, String version, Callback<Void> callback) throws VException;
    void setPermissions(VContext context, Permissions perms, String version, Options vOpts, Callback<Void> callback) throws VException;
}

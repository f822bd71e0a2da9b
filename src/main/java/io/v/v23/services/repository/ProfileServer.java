package io.v.v23.services.repository;

import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.vdl.VServer;
import io.v.v23.verror.VException;

/**
 * The public Profile interface: the description and the label of a profile.
 */
@VServer(serverWrapper = ProfileServerWrapper.class)
public interface ProfileServer {
    /**
     * Description returns the description of the profile.
     */
    String description(VContext ctx, ServerCall call) throws VException;

    /**
     * Label returns the label of the profile.
     */
    String label(VContext ctx, ServerCall call) throws VException;
}

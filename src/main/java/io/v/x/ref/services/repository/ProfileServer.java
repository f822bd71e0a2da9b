/*
 * The server-side contract for the repository Profile object. It extends the base profile server
 * with specification, put and remove, each given the call's context. Its @VServer annotation names
 * ProfileServerWrapper as the dispatch adapter.
 */
package io.v.x.ref.services.repository;

import io.v.v23.context.VContext;
import io.v.v23.vdl.VServer;
import io.v.v23.verror.VException;

@VServer(serverWrapper = ProfileServerWrapper.class)
public interface ProfileServer extends io.v.v23.services.repository.ProfileServer {
    io.v.x.ref.services.profile.Specification specification(
            VContext ctx, io.v.v23.rpc.ServerCall call)
            throws VException;
    void put(VContext ctx, io.v.v23.rpc.ServerCall call,
             io.v.x.ref.services.profile.Specification Specification)
            throws VException;
    void remove(VContext ctx, io.v.v23.rpc.ServerCall call)
            throws VException;
}

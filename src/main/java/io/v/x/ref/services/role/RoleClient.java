/*
 * The client contract for the role service's seekBlessings call. It has four overloads: blocking
 * or callback, each with or without call options. Blocking forms return the Blessings; callback
 * forms deliver them later.
 */
package io.v.x.ref.services.role;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.verror.VException;

public interface RoleClient {
    io.v.v23.security.Blessings seekBlessings(VContext context)
            throws VException;
    io.v.v23.security.Blessings seekBlessings(VContext context, Options vOpts)
            throws VException;
    void seekBlessings(VContext context, Callback<io.v.v23.security.Blessings> callback)
            throws VException;
    void seekBlessings(VContext context, Options vOpts, Callback<io.v.v23.security.Blessings> callback)
            throws VException;
}

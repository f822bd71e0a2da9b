package io.v.v23.services.repository;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.verror.VException;

/**
 * The public Profile interface: the description and the label of a profile. Every call comes in
 * four forms: blocking, blocking with Options, and the same two taking a Callback.
 */
public interface ProfileClient {
    /**
     * Description returns the description of the profile.
     */
    String description(VContext context) throws VException;
    String description(VContext context, Options vOpts) throws VException;
    void description(VContext context, Callback<String> callback) throws VException;
    void description(VContext context, Options vOpts, Callback<String> callback) throws VException;

    /**
     * Label returns the label of the profile.
     */
    String label(VContext context) throws VException;
    String label(VContext context, Options vOpts) throws VException;
    void label(VContext context, Callback<String> callback) throws VException;
    void label(VContext context, Options vOpts, Callback<String> callback) throws VException;
}

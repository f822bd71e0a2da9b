package io.v.x.ref.services.repository;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.verror.VException;

/**
 * Profile describes a profile internally. Besides the public Profile interface, it allows to add
 * and remove profile specifications. Every call comes in four forms: blocking, blocking with
 * Options, and the same two taking a Callback.
 */
public interface ProfileClient extends io.v.v23.services.repository.ProfileClient {
    /**
     * Specification returns the profile specification for the profile identified through the
     * object name suffix.
     */
    io.v.x.ref.services.profile.Specification specification(VContext context) throws VException;
    io.v.x.ref.services.profile.Specification specification(VContext context, Options vOpts) throws VException;
    void specification(VContext context, Callback<io.v.x.ref.services.profile.Specification> callback) throws VException;
    void specification(VContext context, Options vOpts, Callback<io.v.x.ref.services.profile.Specification> callback) throws VException;

    /**
     * Put sets the profile specification for the profile identified through the object name
     * suffix.
     */
    void put(VContext context, io.v.x.ref.services.profile.Specification Specification) throws VException;
    void put(VContext context, io.v.x.ref.services.profile.Specification Specification, Options vOpts) throws VException;
    void put(VContext context, io.v.x.ref.services.profile.Specification Specification, Callback<Void> callback) throws VException;
    void put(VContext context, io.v.x.ref.services.profile.Specification Specification, Options vOpts, Callback<Void> callback) throws VException;

    /**
     * Remove removes the profile specification for the profile identified through the object name
     * suffix.
     */
    void remove(VContext context) throws VException;
    void remove(VContext context, Options vOpts) throws VException;
    void remove(VContext context, Callback<Void> callback) throws VException;
    void remove(VContext context, Options vOpts, Callback<Void> callback) throws VException;
}

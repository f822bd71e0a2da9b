package io.v.v23.services.syncbase.nosql;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.vdl.TypedClientStream;
import io.v.v23.verror.VException;

/**
 * ConflictManager lets a client resolve the conflicts of a database. Every call comes in four forms:
 * blocking, blocking with Options, and the same two taking a Callback.
 */
public interface ConflictManagerClient {
    /**
     * StartConflictResolver streams conflicts to the caller, and the caller's resolutions
     * back.
     */
    TypedClientStream<ResolutionInfo, ConflictInfo, Void> startConflictResolver(VContext context) throws VException;
    TypedClientStream<ResolutionInfo, ConflictInfo, Void> startConflictResolver(VContext context, Options vOpts) throws VException;
    void startConflictResolver(VContext context, Callback<TypedClientStream<ResolutionInfo, ConflictInfo, Void>> callback) throws VException;
    void startConflictResolver(VContext context, Options vOpts, Callback<TypedClientStream<ResolutionInfo, ConflictInfo, Void>> callback) throws VException;
}

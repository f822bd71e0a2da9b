package io.v.v23.services.syncbase.nosql;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.services.watch.ResumeMarker;
import io.v.v23.verror.VException;

/**
 * DatabaseWatcher watches the changes of a database. Every call comes in four forms:
 * blocking, blocking with Options, and the same two taking a Callback.
 */
public interface DatabaseWatcherClient {
    /**
     * GetResumeMarker returns a marker of the current point in the database's changes.
     */
    ResumeMarker getResumeMarker(VContext context) throws VException;
    ResumeMarker getResumeMarker(VContext context, Options vOpts) throws VException;
    void getResumeMarker(VContext context, Callback<ResumeMarker> callback) throws VException;
    void getResumeMarker(VContext context, Options vOpts, Callback<ResumeMarker> callback) throws VException;
}

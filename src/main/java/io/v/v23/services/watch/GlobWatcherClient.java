package io.v.v23.services.watch;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.vdl.TypedClientStream;
import io.v.v23.verror.VException;

/**
 * GlobWatcher watches the objects whose names match a glob pattern. Every call comes in four forms:
 * blocking, blocking with Options, and the same two taking a Callback.
 */
public interface GlobWatcherClient {
    /**
     * WatchGlob streams the changes of the objects that the request names.
     */
    TypedClientStream<Void, Change, Void> watchGlob(VContext context, GlobRequest req) throws VException;
    TypedClientStream<Void, Change, Void> watchGlob(VContext context, GlobRequest req, Options vOpts) throws VException;
    void watchGlob(VContext context, GlobRequest req, Callback<TypedClientStream<Void, Change, Void>> callback) throws VException;
    void watchGlob(VContext context, GlobRequest req, Options vOpts, Callback<TypedClientStream<Void, Change, Void>> callback) throws VException;
}

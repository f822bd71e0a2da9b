package io.v.v23.services.syncbase.nosql;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.security.access.Permissions;
import io.v.v23.services.permissions.ObjectClient;
import io.v.v23.services.watch.GlobWatcherClient;
import io.v.v23.vdl.TypedClientStream;
import io.v.v23.vdl.VdlAny;
import io.v.v23.vdl.VdlOptional;
import io.v.v23.verror.VException;

import java.util.List;

/**
 * Database is the client view of a database. Besides its own methods it offers those of the
 * interfaces it embeds. Every call comes in four forms: blocking, blocking with Options, and the
 * same two taking a Callback.
 */
public interface DatabaseClient extends ObjectClient, GlobWatcherClient, DatabaseWatcherClient,
        SyncgroupManagerClient, BlobManagerClient, SchemaManagerClient, ConflictManagerClient {
    /**
     * Create creates the database with the given schema metadata, which may be absent, and
     * permissions.
     */
    void create(VContext context, VdlOptional<SchemaMetadata> metadata, Permissions perms) throws VException;
    void create(VContext context, VdlOptional<SchemaMetadata> metadata, Permissions perms, Options vOpts) throws VException;
    void create(VContext context, VdlOptional<SchemaMetadata> metadata, Permissions perms, Callback<Void> callback) throws VException;
    void create(VContext context, VdlOptional<SchemaMetadata> metadata, Permissions perms, Options vOpts, Callback<Void> callback) throws VException;

    /**
     * Destroy destroys the database.
     */
    void destroy(VContext context, int schemaVersion) throws VException;
    void destroy(VContext context, int schemaVersion, Options vOpts) throws VException;
    void destroy(VContext context, int schemaVersion, Callback<Void> callback) throws VException;
    void destroy(VContext context, int schemaVersion, Options vOpts, Callback<Void> callback) throws VException;

    /**
     * Exists returns true only if the database exists.
     */
    boolean exists(VContext context, int schemaVersion) throws VException;
    boolean exists(VContext context, int schemaVersion, Options vOpts) throws VException;
    void exists(VContext context, int schemaVersion, Callback<Boolean> callback) throws VException;
    void exists(VContext context, int schemaVersion, Options vOpts, Callback<Boolean> callback) throws VException;

    /**
     * ListTables returns the names of the tables of the database.
     */
    List<String> listTables(VContext context) throws VException;
    List<String> listTables(VContext context, Options vOpts) throws VException;
    void listTables(VContext context, Callback<List<String>> callback) throws VException;
    void listTables(VContext context, Options vOpts, Callback<List<String>> callback) throws VException;

    /**
     * Exec runs a query and streams its result rows.
     */
    TypedClientStream<Void, List<VdlAny>, Void> exec(VContext context, int schemaVersion, String query) throws VException;
    TypedClientStream<Void, List<VdlAny>, Void> exec(VContext context, int schemaVersion, String query, Options vOpts) throws VException;
    void exec(VContext context, int schemaVersion, String query, Callback<TypedClientStream<Void, List<VdlAny>, Void>> callback) throws VException;
    void exec(VContext context, int schemaVersion, String query, Options vOpts, Callback<TypedClientStream<Void, List<VdlAny>, Void>> callback) throws VException;

    /**
     * BeginBatch starts a batch and returns its name.
     */
    String beginBatch(VContext context, int schemaVersion, BatchOptions bo) throws VException;
    String beginBatch(VContext context, int schemaVersion, BatchOptions bo, Options vOpts) throws VException;
    void beginBatch(VContext context, int schemaVersion, BatchOptions bo, Callback<String> callback) throws VException;
    void beginBatch(VContext context, int schemaVersion, BatchOptions bo, Options vOpts, Callback<String> callback) throws VException;

    /**
     * Commit commits the current batch.
     */
    void commit(VContext context, int schemaVersion) throws VException;
    void commit(VContext context, int schemaVersion, Options vOpts) throws VException;
    void commit(VContext context, int schemaVersion, Callback<Void> callback) throws VException;
    void commit(VContext context, int schemaVersion, Options vOpts, Callback<Void> callback) throws VException;

    /**
     * Abort drops the current batch.
     */
    void abort(VContext context, int schemaVersion) throws VException;
    void abort(VContext context, int schemaVersion, Options vOpts) throws VException;
    void abort(VContext context, int schemaVersion, Callback<Void> callback) throws VException;
    void abort(VContext context, int schemaVersion, Options vOpts, Callback<Void> callback) throws VException;
}

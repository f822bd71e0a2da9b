/*
 * Client stub for one remote database object, named by vName, that turns each method into a remote
 * call through a Client, either blocking or callback-driven. The database's own operations
 * (create, destroy, exists, listTables, exec, beginBatch, commit, abort) are encoded here: each
 * builds a parallel pair of argument and Type arrays, starts a call by method name, then decodes
 * results against declared result Types. All other operations are forwarded to per-interface
 * client objects that the constructor builds for the same name and Client. Every operation has
 * four overloads: blocking or callback, each with or without Options, where the shorter form
 * passes null Options to the longer one.
 */
package io.v.v23.services.syncbase.nosql;

import com.google.common.reflect.TypeToken;

import io.v.v23.Options;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.rpc.Client;
import io.v.v23.rpc.ClientCall;
import io.v.v23.security.access.Permissions;
import io.v.v23.services.permissions.ObjectClient;
import io.v.v23.services.permissions.ObjectClientFactory;
import io.v.v23.services.watch.Change;
import io.v.v23.services.watch.GlobRequest;
import io.v.v23.services.watch.GlobWatcherClient;
import io.v.v23.services.watch.GlobWatcherClientFactory;
import io.v.v23.services.watch.ResumeMarker;
import io.v.v23.vdl.TypedClientStream;
import io.v.v23.vdl.VdlAny;
import io.v.v23.vdl.VdlOptional;
import io.v.v23.vdl.VdlUint64;
import io.v.v23.verror.VException;

import java.io.EOFException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Implements DatabaseClient by combining locally encoded calls with forwarding to seven delegate
 * clients; besides the final fields set once in the constructor, it holds no mutable state of its
 * own.
 */
final class DatabaseClientImpl implements DatabaseClient {
    /**
     * May be null; getClient then falls back to the client carried by each call's VContext, so
     * this field is never read directly when starting a call.
     */
    private final Client client;
    /**
     * Object name that every locally encoded call targets and that each delegate is also bound to,
     * so all operations address the same remote object.
     */
    private final String vName;
    /**
     * Delegate for getPermissions and setPermissions; like the other impl fields, it is created
     * once in the constructor and only read afterwards.
     */
    private final ObjectClient implObject;
    /**
     * Delegate for watchGlob, which returns a stream of Change records.
     */
    private final GlobWatcherClient implGlobWatcher;
    /**
     * Delegate for getResumeMarker.
     */
    private final DatabaseWatcherClient implDatabaseWatcher;
    /**
     * Delegate for all syncgroup operations, from createSyncgroup through setSyncgroupSpec.
     */
    private final SyncgroupManagerClient implSyncgroupManager;
    /**
     * Delegate for every blob operation: commit, create, delete, fetch, size, get, keep, pin, put
     * and unpin.
     */
    private final BlobManagerClient implBlobManager;
    private final SchemaManagerClient implSchemaManager;
    /**
     * Delegate for startConflictResolver, the only bidirectional stream in this class.
     */
    private final ConflictManagerClient implConflictManager;

    /**
     * Builds the seven delegates up front, so construction cost does not depend on which
     * operations are later used. Each delegate's factory gets its own Options holding this
     * object's client under the key "io.v.v23.CLIENT", along with the same vName.
     */
    public DatabaseClientImpl(Client client, String vName) {
        this.client = client;
        this.vName = vName;
        // A fresh Options instance is created for each factory instead of one shared instance, so
        // no two delegates receive the same Options object.
        Options implObjectOpts = new Options();
        implObjectOpts.set("io.v.v23.CLIENT", client);
        implObject = ObjectClientFactory.getObjectClient(vName, implObjectOpts);
        Options implGlobWatcherOpts = new Options();
        implGlobWatcherOpts.set("io.v.v23.CLIENT", client);
        implGlobWatcher = GlobWatcherClientFactory.getGlobWatcherClient(vName, implGlobWatcherOpts);
        Options implDatabaseWatcherOpts = new Options();
        implDatabaseWatcherOpts.set("io.v.v23.CLIENT", client);
        implDatabaseWatcher = DatabaseWatcherClientFactory.getDatabaseWatcherClient(vName, implDatabaseWatcherOpts);
        Options implSyncgroupManagerOpts = new Options();
        implSyncgroupManagerOpts.set("io.v.v23.CLIENT", client);
        implSyncgroupManager = SyncgroupManagerClientFactory.getSyncgroupManagerClient(vName, implSyncgroupManagerOpts);
        Options implBlobManagerOpts = new Options();
        implBlobManagerOpts.set("io.v.v23.CLIENT", client);
        implBlobManager = BlobManagerClientFactory.getBlobManagerClient(vName, implBlobManagerOpts);
        Options implSchemaManagerOpts = new Options();
        implSchemaManagerOpts.set("io.v.v23.CLIENT", client);
        implSchemaManager = SchemaManagerClientFactory.getSchemaManagerClient(vName, implSchemaManagerOpts);
        Options implConflictManagerOpts = new Options();
        implConflictManagerOpts.set("io.v.v23.CLIENT", client);
        implConflictManager = ConflictManagerClientFactory.getConflictManagerClient(vName, implConflictManagerOpts);
    }

    /**
     * Resolves the Client on every call rather than once at construction: a client given to the
     * constructor always wins, otherwise V.getClient(context) supplies one, so a stub built with a
     * null client follows whichever context each call passes.
     */
    private Client getClient(VContext context) {
        return client != null ? client : V.getClient(context);
    }

    @Override
    public void create(VContext context, VdlOptional<SchemaMetadata> metadata, Permissions perms) throws VException {
        // The cast picks the Options overload; a bare null would match both the Options and the
        // Callback<Void> four-argument overloads and fail to compile as ambiguous.
        create(context, metadata, perms, (Options) null);
    }

    @Override
    public void create(VContext context, VdlOptional<SchemaMetadata> metadata, Permissions perms, Options vOpts) throws VException {
        // Argument order must match the remote method's parameter order, and _argTypes must stay
        // index-aligned with _args, because the call encodes each argument using the Type at the
        // same position.
        Object[] _args = {metadata, perms};
        // An anonymous TypeToken subclass captures the full generic type
        // VdlOptional<SchemaMetadata>, which a plain Class literal cannot express after erasure,
        // so the encoder sees the parameterized type.
        Type[] _argTypes = {new TypeToken<VdlOptional<SchemaMetadata>>() {
        }.getType(), new TypeToken<Permissions>() {
        }.getType()};
        // Starts the remote method named "create" on vName with vOpts, which is null when reached
        // through the three-argument overload.
        ClientCall _call = getClient(context).startCall(context, vName, "create", _args, _argTypes, vOpts);
        // An empty result-Type array declares that the remote method returns no values.
        Type[] _resultTypes = {};
        // finish is still required even with no results: it completes the call, and its declared
        // VException is how a server-side failure reaches the caller of create.
        _call.finish(_resultTypes);
    }

    @Override
    public void create(VContext context, VdlOptional<SchemaMetadata> metadata, Permissions perms, Callback<Void> callback) throws VException {
        // A bare null works here because the only five-argument create overload has Options in
        // this position, so no cast is needed to resolve it.
        create(context, metadata, perms, null, callback);
    }

    @Override
    public void create(VContext context, VdlOptional<SchemaMetadata> metadata, Permissions perms, Options vOpts, Callback<Void> callback) throws VException {
        // Same argument and Type arrays as the blocking form; they are captured by the call start
        // below, before any callback runs.
        Object[] _args = {metadata, perms};
        Type[] _argTypes = {new TypeToken<VdlOptional<SchemaMetadata>>() {
        }.getType(), new TypeToken<Permissions>() {
        }.getType()};
        // Two-stage callback chain: this callback receives the started ClientCall, then issues
        // finish with a second callback that reports the outcome to the caller's callback.
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(ClientCall _call) {
                // Converts finish's raw Object[] result into the caller's Callback<Void> shape.
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // With no declared results, success is reported as null, the only value a
                        // Callback<Void> can carry.
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onFailure(VException error) {
                        // A failure from finish goes to the same callback as a failure to start
                        // the call, so the caller sees one onFailure path for both stages.
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = {};
                // The finish here is asynchronous; its outcome arrives only through
                // finishCallback, so onSuccess above returns before the call is complete.
                _call.finish(_resultTypes, finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                // Failure to start the call skips finish entirely and goes straight to the caller.
                callback.onFailure(error);
            }
        };
        // Kicks off the chain; any result or error from here on reaches the caller only through
        // callback, never through a return value.
        getClient(context).startCall(context, vName, "create", _args, _argTypes, vOpts, clientCallback);
    }

    @Override
    public void destroy(VContext context, int schemaVersion) throws VException {
        // The (Options) cast again resolves the overload against destroy(context, schemaVersion,
        // Callback<Void>), which also takes three arguments.
        destroy(context, schemaVersion, (Options) null);
    }

    @Override
    public void destroy(VContext context, int schemaVersion, Options vOpts) throws VException {
        // The int schemaVersion is autoboxed into the Object array as an Integer, which is why the
        // matching Type below is Integer rather than int.
        Object[] _args = {schemaVersion};
        Type[] _argTypes = {new TypeToken<Integer>() {
        }.getType()};
        ClientCall _call = getClient(context).startCall(context, vName, "destroy", _args, _argTypes, vOpts);
        Type[] _resultTypes = {};
        // No results are declared; the call's outcome is only whether finish returns or throws
        // VException.
        _call.finish(_resultTypes);
    }

    @Override
    public void destroy(VContext context, int schemaVersion, Callback<Void> callback) throws VException {
        destroy(context, schemaVersion, null, callback);
    }

    @Override
    public void destroy(VContext context, int schemaVersion, Options vOpts, Callback<Void> callback) throws VException {
        Object[] _args = {schemaVersion};
        Type[] _argTypes = {new TypeToken<Integer>() {
        }.getType()};
        // Same start-then-finish chain as create, with the schema version as the single argument.
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Completion is signalled with null because the declared result list is
                        // empty.
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = {};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "destroy", _args, _argTypes, vOpts, clientCallback);
    }

    @Override
    public boolean exists(VContext context, int schemaVersion) throws VException {
        // Forwards with null Options; the cast avoids ambiguity with the Callback<Boolean>
        // overload.
        return exists(context, schemaVersion, (Options) null);
    }

    @Override
    public boolean exists(VContext context, int schemaVersion, Options vOpts) throws VException {
        Object[] _args = {schemaVersion};
        Type[] _argTypes = {new TypeToken<Integer>() {
        }.getType()};
        ClientCall _call = getClient(context).startCall(context, vName, "exists", _args, _argTypes, vOpts);
        // Declares exactly one Boolean result, so _results from finish is expected to hold it at
        // index 0.
        Type[] _resultTypes = {new TypeToken<Boolean>() {
        }.getType()};
        Object[] _results = _call.finish(_resultTypes);
        // The decoded value arrives boxed; it is cast to Boolean and unboxed to the primitive
        // return type.
        return ((Boolean) _results[0]).booleanValue();
    }

    @Override
    public void exists(VContext context, int schemaVersion, Callback<Boolean> callback) throws VException {
        exists(context, schemaVersion, null, callback);
    }

    @Override
    public void exists(VContext context, int schemaVersion, Options vOpts, Callback<Boolean> callback) throws VException {
        Object[] _args = {schemaVersion};
        Type[] _argTypes = {new TypeToken<Integer>() {
        }.getType()};
        // Callback form of exists; unlike the blocking form, the Boolean is passed on boxed,
        // without unboxing.
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // The result is read from index 0, matching the single entry in
                        // _resultTypes declared below.
                        callback.onSuccess((Boolean) _results[0]);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                // Result Types are built inside onSuccess, just before finish, since they are only
                // needed once the call has started.
                Type[] _resultTypes = {new TypeToken<Boolean>() {
                }.getType()};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "exists", _args, _argTypes, vOpts, clientCallback);
    }

    @Override
    public List<String> listTables(VContext context) throws VException {
        // The cast selects the Options overload over listTables(context, Callback).
        return listTables(context, (Options) null);
    }

    @Override
    public List<String> listTables(VContext context, Options vOpts) throws VException {
        // A method with no arguments still gets empty arrays, keeping _args and _argTypes the same
        // length as startCall expects.
        Object[] _args = {};
        Type[] _argTypes = {};
        ClientCall _call = getClient(context).startCall(context, vName, "listTables", _args, _argTypes, vOpts);
        // The TypeToken records the element type String, so finish can decode the result as
        // List<String> and not as a raw list.
        Type[] _resultTypes = {new TypeToken<List<String>>() {
        }.getType()};
        Object[] _results = _call.finish(_resultTypes);
        // An unchecked cast: at runtime only the List type itself is checked, so element types
        // rely on the decoding driven by _resultTypes.
        return (List<String>) _results[0];
    }

    @Override
    public void listTables(VContext context, Callback<List<String>> callback) throws VException {
        listTables(context, null, callback);
    }

    @Override
    public void listTables(VContext context, Options vOpts, Callback<List<String>> callback) throws VException {
        Object[] _args = {};
        Type[] _argTypes = {};
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Hands over the decoded list as is, with the same unchecked cast as the
                        // blocking form.
                        callback.onSuccess((List<String>) _results[0]);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = {new TypeToken<List<String>>() {
                }.getType()};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "listTables", _args, _argTypes, vOpts, clientCallback);
    }

    @Override
    public TypedClientStream<Void, List<VdlAny>, Void> exec(VContext context, int schemaVersion, String query) throws VException {
        // The cast picks the Options overload over the Callback overload that also takes four
        // arguments.
        return exec(context, schemaVersion, query, (Options) null);
    }

    @Override
    public TypedClientStream<Void, List<VdlAny>, Void> exec(VContext context, int schemaVersion, String query, Options vOpts) throws VException {
        // Two arguments, schema version then query text, paired by index with the Integer and
        // String Types below.
        Object[] _args = {schemaVersion, query};
        Type[] _argTypes = {new TypeToken<Integer>() {
        }.getType(), new TypeToken<String>() {
        }.getType()};
        // Declared final so the anonymous stream below can capture it; the call stays open and is
        // driven by the caller through the returned stream rather than finished here.
        final ClientCall _call = getClient(context).startCall(context, vName, "exec", _args, _argTypes, vOpts);
        // The three type parameters give send, receive and finish types, so this stream sends
        // nothing, receives rows as List<VdlAny> and finishes with no value.
        return (new TypedClientStream<Void, List<VdlAny>, Void>() {
            @Override
            public void send(Void item) throws VException {
                Type type = new TypeToken<Void>() {
                }.getType();
                _call.send(item, type);
            }

            // Each call reads one item; EOFException in the signature is how the end of the stream
            // is reported, after which finish is expected.
            @Override
            public List<VdlAny> recv() throws EOFException, VException {
                Type type = new TypeToken<List<VdlAny>>() {
                }.getType();
                // Decoding is guided by the List<VdlAny> Type, so every element is a VdlAny
                // wrapping a value of any VDL type.
                Object result = _call.recv(type);
                try {
                    // Because of erasure this cast only checks that the value is a List, so the
                    // catch below fires only when a non-List comes back.
                    return (List<VdlAny>) result;
                } catch (ClassCastException e) {
                    // Converts a type mismatch into VException so callers handle a single checked
                    // error type; the message names the runtime class actually received.
                    throw new VException("Unexpected result type: " + result.getClass().getCanonicalName());
                }
            }

            // Closes the call; with no declared final results, finish only waits and surfaces any
            // remote error, and null stands in for Void.
            @Override
            public Void finish() throws VException {
                Type[] resultTypes = {};
                _call.finish(resultTypes);
                return null;
            }
        });
    }

    @Override
    public void exec(VContext context, int schemaVersion, String query, Callback<TypedClientStream<Void, List<VdlAny>, Void>> callback) throws VException {
        // A bare null is unambiguous here because only one five-argument exec overload exists.
        exec(context, schemaVersion, query, null, callback);
    }

    @Override
    public void exec(VContext context, int schemaVersion, String query, Options vOpts, Callback<TypedClientStream<Void, List<VdlAny>, Void>> callback) throws VException {
        Object[] _args = {schemaVersion, query};
        Type[] _argTypes = {new TypeToken<Integer>() {
        }.getType(), new TypeToken<String>() {
        }.getType()};
        // Unlike the unary methods, this chain has one stage: the stream is handed to the caller
        // as soon as the call starts, and finishing the call is left to the stream's finish.
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                // Wraps the started call in the same send/recv/finish stream as the blocking exec,
                // so both forms behave the same once the caller holds the stream.
                callback.onSuccess(new TypedClientStream<Void, List<VdlAny>, Void>() {
                    @Override
                    public void send(Void item) throws VException {
                        Type type = new TypeToken<Void>() {
                        }.getType();
                        _call.send(item, type);
                    }

                    @Override
                    public List<VdlAny> recv() throws EOFException, VException {
                        Type type = new TypeToken<List<VdlAny>>() {
                        }.getType();
                        Object result = _call.recv(type);
                        try {
                            return (List<VdlAny>) result;
                        } catch (ClassCastException e) {
                            // Same type-mismatch conversion to VException as in the blocking
                            // stream.
                            throw new VException("Unexpected result type: " + result.getClass().getCanonicalName());
                        }
                    }

                    @Override
                    public Void finish() throws VException {
                        Type[] resultTypes = {};
                        // This is the only place the asynchronous exec call is finished; if the
                        // caller never calls finish, the call is not completed here.
                        _call.finish(resultTypes);
                        return null;
                    }
                });
            }

            @Override
            public void onFailure(VException error) {
                // Only a failure to start the call reaches callback; errors during recv or finish
                // are thrown from the stream methods instead.
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "exec", _args, _argTypes, vOpts, clientCallback);
    }

    @Override
    public String beginBatch(VContext context, int schemaVersion, BatchOptions bo) throws VException {
        // The (Options) cast avoids ambiguity with the four-argument Callback<String> overload.
        return beginBatch(context, schemaVersion, bo, (Options) null);
    }

    @Override
    public String beginBatch(VContext context, int schemaVersion, BatchOptions bo, Options vOpts) throws VException {
        // The BatchOptions object is passed as the second argument, typed by its own class token.
        Object[] _args = {schemaVersion, bo};
        Type[] _argTypes = {new TypeToken<Integer>() {
        }.getType(), new TypeToken<BatchOptions>() {
        }.getType()};
        ClientCall _call = getClient(context).startCall(context, vName, "beginBatch", _args, _argTypes, vOpts);
        Type[] _resultTypes = {new TypeToken<String>() {
        }.getType()};
        Object[] _results = _call.finish(_resultTypes);
        // Returns the single String result declared in _resultTypes, read from index 0.
        return (String) _results[0];
    }

    @Override
    public void beginBatch(VContext context, int schemaVersion, BatchOptions bo, Callback<String> callback) throws VException {
        beginBatch(context, schemaVersion, bo, null, callback);
    }

    @Override
    public void beginBatch(VContext context, int schemaVersion, BatchOptions bo, Options vOpts, Callback<String> callback) throws VException {
        Object[] _args = {schemaVersion, bo};
        Type[] _argTypes = {new TypeToken<Integer>() {
        }.getType(), new TypeToken<BatchOptions>() {
        }.getType()};
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // The String result is forwarded from index 0, matching the one Type
                        // declared for finish.
                        callback.onSuccess((String) _results[0]);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = {new TypeToken<String>() {
                }.getType()};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "beginBatch", _args, _argTypes, vOpts, clientCallback);
    }

    @Override
    public void commit(VContext context, int schemaVersion) throws VException {
        // Same overload resolution as destroy; commit takes only the schema version.
        commit(context, schemaVersion, (Options) null);
    }

    @Override
    public void commit(VContext context, int schemaVersion, Options vOpts) throws VException {
        // Only the schema version is sent with commit.
        Object[] _args = {schemaVersion};
        Type[] _argTypes = {new TypeToken<Integer>() {
        }.getType()};
        ClientCall _call = getClient(context).startCall(context, vName, "commit", _args, _argTypes, vOpts);
        Type[] _resultTypes = {};
        // An empty result list means success is signalled only by finish returning without
        // VException.
        _call.finish(_resultTypes);
    }

    @Override
    public void commit(VContext context, int schemaVersion, Callback<Void> callback) throws VException {
        commit(context, schemaVersion, null, callback);
    }

    @Override
    public void commit(VContext context, int schemaVersion, Options vOpts, Callback<Void> callback) throws VException {
        Object[] _args = {schemaVersion};
        Type[] _argTypes = {new TypeToken<Integer>() {
        }.getType()};
        // Same two-stage chain as destroy, reaching the caller's callback from whichever stage
        // ends first.
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = {};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "commit", _args, _argTypes, vOpts, clientCallback);
    }

    @Override
    public void abort(VContext context, int schemaVersion) throws VException {
        // Forwards to the Options form with the cast that resolves the overload.
        abort(context, schemaVersion, (Options) null);
    }

    @Override
    public void abort(VContext context, int schemaVersion, Options vOpts) throws VException {
        // Only the schema version is sent with abort.
        Object[] _args = {schemaVersion};
        Type[] _argTypes = {new TypeToken<Integer>() {
        }.getType()};
        ClientCall _call = getClient(context).startCall(context, vName, "abort", _args, _argTypes, vOpts);
        Type[] _resultTypes = {};
        // No results are declared, so the only outcome is whether finish returns or throws
        // VException.
        _call.finish(_resultTypes);
    }

    @Override
    public void abort(VContext context, int schemaVersion, Callback<Void> callback) throws VException {
        abort(context, schemaVersion, null, callback);
    }

    @Override
    public void abort(VContext context, int schemaVersion, Options vOpts, Callback<Void> callback) throws VException {
        Object[] _args = {schemaVersion};
        Type[] _argTypes = {new TypeToken<Integer>() {
        }.getType()};
        // The chain mirrors commit; only the remote method name passed to startCall differs.
        Callback<ClientCall> clientCallback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(ClientCall _call) {
                Callback<Object[]> finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                Type[] _resultTypes = {};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "abort", _args, _argTypes, vOpts, clientCallback);
    }

    @Override
    public ObjectClient.GetPermissionsOut getPermissions(VContext context) throws VException {
        // From here on every method only forwards to a delegate built in the constructor; the
        // blocking short form calls the delegate's own short form instead of passing null Options.
        return implObject.getPermissions(context);
    }

    @Override
    public ObjectClient.GetPermissionsOut getPermissions(VContext context, Options vOpts) throws VException {
        return implObject.getPermissions(context, vOpts);
    }

    @Override
    public void getPermissions(VContext context, Callback<ObjectClient.GetPermissionsOut> callback) throws VException {
        // The callback short form passes null Options explicitly, since the delegate is called
        // through its full callback signature.
        implObject.getPermissions(context, null, callback);
    }

    @Override
    public void getPermissions(VContext context, Options vOpts, Callback<ObjectClient.GetPermissionsOut> callback) throws VException {
        implObject.getPermissions(context, vOpts, callback);
    }

    @Override
    public void setPermissions(VContext context, Permissions perms, String version) throws VException {
        // setPermissions forwards perms and version unchanged; whatever the version string means
        // is decided on the delegate's side.
        implObject.setPermissions(context, perms, version);
    }

    @Override
    public void setPermissions(VContext context, Permissions perms, String version, Options vOpts) throws VException {
        implObject.setPermissions(context, perms, version, vOpts);
    }

    @Override
    public void setPermissions(VContext context, Permissions perms, String version, Callback<Void> callback) throws VException {
        implObject.setPermissions(context, perms, version, null, callback);
    }

    @Override
    public void setPermissions(VContext context, Permissions perms, String version, Options vOpts, Callback<Void> callback) throws VException {
        implObject.setPermissions(context, perms, version, vOpts, callback);
    }

    @Override
    public void commitBlob(VContext context, BlobRef br) throws VException {
        // Blob methods all forward to implBlobManager with their arguments unchanged and in the
        // same order.
        implBlobManager.commitBlob(context, br);
    }

    @Override
    public void commitBlob(VContext context, BlobRef br, Options vOpts) throws VException {
        implBlobManager.commitBlob(context, br, vOpts);
    }

    @Override
    public void commitBlob(VContext context, BlobRef br, Callback<Void> callback) throws VException {
        implBlobManager.commitBlob(context, br, null, callback);
    }

    @Override
    public void commitBlob(VContext context, BlobRef br, Options vOpts, Callback<Void> callback) throws VException {
        implBlobManager.commitBlob(context, br, vOpts, callback);
    }

    @Override
    public BlobRef createBlob(VContext context) throws VException {
        // Returns whatever BlobRef the delegate's createBlob produces, without any change.
        return implBlobManager.createBlob(context);
    }

    @Override
    public BlobRef createBlob(VContext context, Options vOpts) throws VException {
        return implBlobManager.createBlob(context, vOpts);
    }

    @Override
    public void createBlob(VContext context, Callback<BlobRef> callback) throws VException {
        implBlobManager.createBlob(context, null, callback);
    }

    @Override
    public void createBlob(VContext context, Options vOpts, Callback<BlobRef> callback) throws VException {
        implBlobManager.createBlob(context, vOpts, callback);
    }

    @Override
    public void deleteBlob(VContext context, BlobRef br) throws VException {
        implBlobManager.deleteBlob(context, br);
    }

    @Override
    public void deleteBlob(VContext context, BlobRef br, Options vOpts) throws VException {
        implBlobManager.deleteBlob(context, br, vOpts);
    }

    @Override
    public void deleteBlob(VContext context, BlobRef br, Callback<Void> callback) throws VException {
        implBlobManager.deleteBlob(context, br, null, callback);
    }

    @Override
    public void deleteBlob(VContext context, BlobRef br, Options vOpts, Callback<Void> callback) throws VException {
        implBlobManager.deleteBlob(context, br, vOpts, callback);
    }

    /**
     * The stream only receives: its send and finish types are Void and its receive type is
     * BlobFetchStatus.
     */
    @Override
    public TypedClientStream<Void, BlobFetchStatus, Void> fetchBlob(VContext context, BlobRef br, VdlUint64 priority) throws VException {
        // VdlUint64 carries the priority because Java has no unsigned 64-bit primitive.
        return implBlobManager.fetchBlob(context, br, priority);
    }

    @Override
    public TypedClientStream<Void, BlobFetchStatus, Void> fetchBlob(VContext context, BlobRef br, VdlUint64 priority, Options vOpts) throws VException {
        return implBlobManager.fetchBlob(context, br, priority, vOpts);
    }

    @Override
    public void fetchBlob(VContext context, BlobRef br, VdlUint64 priority, Callback<TypedClientStream<Void, BlobFetchStatus, Void>> callback) throws VException {
        implBlobManager.fetchBlob(context, br, priority, null, callback);
    }

    @Override
    public void fetchBlob(VContext context, BlobRef br, VdlUint64 priority, Options vOpts, Callback<TypedClientStream<Void, BlobFetchStatus, Void>> callback) throws VException {
        implBlobManager.fetchBlob(context, br, priority, vOpts, callback);
    }

    @Override
    public long getBlobSize(VContext context, BlobRef br) throws VException {
        // The blocking form unboxes to long; the callback form below delivers a boxed Long.
        return implBlobManager.getBlobSize(context, br);
    }

    @Override
    public long getBlobSize(VContext context, BlobRef br, Options vOpts) throws VException {
        return implBlobManager.getBlobSize(context, br, vOpts);
    }

    @Override
    public void getBlobSize(VContext context, BlobRef br, Callback<Long> callback) throws VException {
        implBlobManager.getBlobSize(context, br, null, callback);
    }

    @Override
    public void getBlobSize(VContext context, BlobRef br, Options vOpts, Callback<Long> callback) throws VException {
        implBlobManager.getBlobSize(context, br, vOpts, callback);
    }

    /**
     * The stream receives byte[] chunks; offset is a long and is passed to the delegate untouched.
     */
    @Override
    public TypedClientStream<Void, byte[], Void> getBlob(VContext context, BlobRef br, long offset) throws VException {
        return implBlobManager.getBlob(context, br, offset);
    }

    @Override
    public TypedClientStream<Void, byte[], Void> getBlob(VContext context, BlobRef br, long offset, Options vOpts) throws VException {
        return implBlobManager.getBlob(context, br, offset, vOpts);
    }

    @Override
    public void getBlob(VContext context, BlobRef br, long offset, Callback<TypedClientStream<Void, byte[], Void>> callback) throws VException {
        implBlobManager.getBlob(context, br, offset, null, callback);
    }

    @Override
    public void getBlob(VContext context, BlobRef br, long offset, Options vOpts, Callback<TypedClientStream<Void, byte[], Void>> callback) throws VException {
        implBlobManager.getBlob(context, br, offset, vOpts, callback);
    }

    @Override
    public void keepBlob(VContext context, BlobRef br, VdlUint64 rank) throws VException {
        // rank uses VdlUint64 for the same unsigned 64-bit reason as fetchBlob's priority.
        implBlobManager.keepBlob(context, br, rank);
    }

    @Override
    public void keepBlob(VContext context, BlobRef br, VdlUint64 rank, Options vOpts) throws VException {
        implBlobManager.keepBlob(context, br, rank, vOpts);
    }

    @Override
    public void keepBlob(VContext context, BlobRef br, VdlUint64 rank, Callback<Void> callback) throws VException {
        implBlobManager.keepBlob(context, br, rank, null, callback);
    }

    @Override
    public void keepBlob(VContext context, BlobRef br, VdlUint64 rank, Options vOpts, Callback<Void> callback) throws VException {
        implBlobManager.keepBlob(context, br, rank, vOpts, callback);
    }

    @Override
    public void pinBlob(VContext context, BlobRef br) throws VException {
        implBlobManager.pinBlob(context, br);
    }

    @Override
    public void pinBlob(VContext context, BlobRef br, Options vOpts) throws VException {
        implBlobManager.pinBlob(context, br, vOpts);
    }

    @Override
    public void pinBlob(VContext context, BlobRef br, Callback<Void> callback) throws VException {
        implBlobManager.pinBlob(context, br, null, callback);
    }

    @Override
    public void pinBlob(VContext context, BlobRef br, Options vOpts, Callback<Void> callback) throws VException {
        implBlobManager.pinBlob(context, br, vOpts, callback);
    }

    /**
     * The mirror of getBlob: this stream sends byte[] chunks and receives nothing, so data flows
     * to the server through send.
     */
    @Override
    public TypedClientStream<byte[], Void, Void> putBlob(VContext context, BlobRef br) throws VException {
        return implBlobManager.putBlob(context, br);
    }

    @Override
    public TypedClientStream<byte[], Void, Void> putBlob(VContext context, BlobRef br, Options vOpts) throws VException {
        return implBlobManager.putBlob(context, br, vOpts);
    }

    @Override
    public void putBlob(VContext context, BlobRef br, Callback<TypedClientStream<byte[], Void, Void>> callback) throws VException {
        implBlobManager.putBlob(context, br, null, callback);
    }

    @Override
    public void putBlob(VContext context, BlobRef br, Options vOpts, Callback<TypedClientStream<byte[], Void, Void>> callback) throws VException {
        implBlobManager.putBlob(context, br, vOpts, callback);
    }

    @Override
    public void unpinBlob(VContext context, BlobRef br) throws VException {
        // Forwarded like pinBlob, with the same four overload shapes.
        implBlobManager.unpinBlob(context, br);
    }

    @Override
    public void unpinBlob(VContext context, BlobRef br, Options vOpts) throws VException {
        implBlobManager.unpinBlob(context, br, vOpts);
    }

    @Override
    public void unpinBlob(VContext context, BlobRef br, Callback<Void> callback) throws VException {
        implBlobManager.unpinBlob(context, br, null, callback);
    }

    @Override
    public void unpinBlob(VContext context, BlobRef br, Options vOpts, Callback<Void> callback) throws VException {
        implBlobManager.unpinBlob(context, br, vOpts, callback);
    }

    /**
     * Bidirectional stream: ResolutionInfo values are sent and ConflictInfo values are received,
     * as its type parameters show.
     */
    @Override
    public TypedClientStream<ResolutionInfo, ConflictInfo, Void> startConflictResolver(VContext context) throws VException {
        return implConflictManager.startConflictResolver(context);
    }

    @Override
    public TypedClientStream<ResolutionInfo, ConflictInfo, Void> startConflictResolver(VContext context, Options vOpts) throws VException {
        return implConflictManager.startConflictResolver(context, vOpts);
    }

    @Override
    public void startConflictResolver(VContext context, Callback<TypedClientStream<ResolutionInfo, ConflictInfo, Void>> callback) throws VException {
        implConflictManager.startConflictResolver(context, null, callback);
    }

    @Override
    public void startConflictResolver(VContext context, Options vOpts, Callback<TypedClientStream<ResolutionInfo, ConflictInfo, Void>> callback) throws VException {
        implConflictManager.startConflictResolver(context, vOpts, callback);
    }

    @Override
    public ResumeMarker getResumeMarker(VContext context) throws VException {
        // Resume-marker requests go to the database-watcher delegate, not the glob watcher used by
        // watchGlob.
        return implDatabaseWatcher.getResumeMarker(context);
    }

    @Override
    public ResumeMarker getResumeMarker(VContext context, Options vOpts) throws VException {
        return implDatabaseWatcher.getResumeMarker(context, vOpts);
    }

    @Override
    public void getResumeMarker(VContext context, Callback<ResumeMarker> callback) throws VException {
        implDatabaseWatcher.getResumeMarker(context, null, callback);
    }

    @Override
    public void getResumeMarker(VContext context, Options vOpts, Callback<ResumeMarker> callback) throws VException {
        implDatabaseWatcher.getResumeMarker(context, vOpts, callback);
    }

    @Override
    public SchemaMetadata getSchemaMetadata(VContext context) throws VException {
        // Schema metadata reads and writes both forward to implSchemaManager.
        return implSchemaManager.getSchemaMetadata(context);
    }

    @Override
    public SchemaMetadata getSchemaMetadata(VContext context, Options vOpts) throws VException {
        return implSchemaManager.getSchemaMetadata(context, vOpts);
    }

    @Override
    public void getSchemaMetadata(VContext context, Callback<SchemaMetadata> callback) throws VException {
        implSchemaManager.getSchemaMetadata(context, null, callback);
    }

    @Override
    public void getSchemaMetadata(VContext context, Options vOpts, Callback<SchemaMetadata> callback) throws VException {
        implSchemaManager.getSchemaMetadata(context, vOpts, callback);
    }

    @Override
    public void setSchemaMetadata(VContext context, SchemaMetadata metadata) throws VException {
        // Sends the metadata as a plain SchemaMetadata, not the VdlOptional wrapper that create
        // accepts.
        implSchemaManager.setSchemaMetadata(context, metadata);
    }

    @Override
    public void setSchemaMetadata(VContext context, SchemaMetadata metadata, Options vOpts) throws VException {
        implSchemaManager.setSchemaMetadata(context, metadata, vOpts);
    }

    @Override
    public void setSchemaMetadata(VContext context, SchemaMetadata metadata, Callback<Void> callback) throws VException {
        implSchemaManager.setSchemaMetadata(context, metadata, null, callback);
    }

    @Override
    public void setSchemaMetadata(VContext context, SchemaMetadata metadata, Options vOpts, Callback<Void> callback) throws VException {
        implSchemaManager.setSchemaMetadata(context, metadata, vOpts, callback);
    }

    @Override
    public void createSyncgroup(VContext context, String sgName, SyncgroupSpec spec, SyncgroupMemberInfo myInfo) throws VException {
        // Syncgroup methods forward every argument to implSyncgroupManager in the same order,
        // including sgName first after the context.
        implSyncgroupManager.createSyncgroup(context, sgName, spec, myInfo);
    }

    @Override
    public void createSyncgroup(VContext context, String sgName, SyncgroupSpec spec, SyncgroupMemberInfo myInfo,
                                Options vOpts) throws VException {
        implSyncgroupManager.createSyncgroup(context, sgName, spec, myInfo, vOpts);
    }

    @Override
    public void createSyncgroup(VContext context, String sgName, SyncgroupSpec spec, SyncgroupMemberInfo myInfo,
                                Callback<Void> callback) throws VException {
        // The callback short form passes null Options, matching the pattern of the other delegated
        // callback overloads.
        implSyncgroupManager.createSyncgroup(context, sgName, spec, myInfo, null, callback);
    }

    @Override
    public void createSyncgroup(VContext context, String sgName, SyncgroupSpec spec, SyncgroupMemberInfo myInfo,
                                Options vOpts, Callback<Void> callback) throws VException {
        implSyncgroupManager.createSyncgroup(context, sgName, spec, myInfo, vOpts, callback);
    }

    @Override
    public void destroySyncgroup(VContext context, String sgName) throws VException {
        implSyncgroupManager.destroySyncgroup(context, sgName);
    }

    @Override
    public void destroySyncgroup(VContext context, String sgName, Options vOpts) throws VException {
        implSyncgroupManager.destroySyncgroup(context, sgName, vOpts);
    }

    @Override
    public void destroySyncgroup(VContext context, String sgName, Callback<Void> callback) throws VException {
        implSyncgroupManager.destroySyncgroup(context, sgName, null, callback);
    }

    @Override
    public void destroySyncgroup(VContext context, String sgName, Options vOpts, Callback<Void> callback) throws VException {
        implSyncgroupManager.destroySyncgroup(context, sgName, vOpts, callback);
    }

    @Override
    public void ejectFromSyncgroup(VContext context, String sgName, String member) throws VException {
        implSyncgroupManager.ejectFromSyncgroup(context, sgName, member);
    }

    @Override
    public void ejectFromSyncgroup(VContext context, String sgName, String member, Options vOpts) throws VException {
        implSyncgroupManager.ejectFromSyncgroup(context, sgName, member, vOpts);
    }

    @Override
    public void ejectFromSyncgroup(VContext context, String sgName, String member, Callback<Void> callback) throws VException {
        implSyncgroupManager.ejectFromSyncgroup(context, sgName, member, null, callback);
    }

    @Override
    public void ejectFromSyncgroup(VContext context, String sgName, String member, Options vOpts, Callback<Void> callback) throws VException {
        implSyncgroupManager.ejectFromSyncgroup(context, sgName, member, vOpts, callback);
    }

    @Override
    public Map<String, SyncgroupMemberInfo> getSyncgroupMembers(VContext context, String sgName) throws VException {
        // Returns the delegate's map of member names to SyncgroupMemberInfo as is.
        return implSyncgroupManager.getSyncgroupMembers(context, sgName);
    }

    @Override
    public Map<String, SyncgroupMemberInfo> getSyncgroupMembers(VContext context, String sgName, Options vOpts) throws VException {
        return implSyncgroupManager.getSyncgroupMembers(context, sgName, vOpts);
    }

    @Override
    public void getSyncgroupMembers(VContext context, String sgName, Callback<Map<String, SyncgroupMemberInfo>> callback) throws VException {
        implSyncgroupManager.getSyncgroupMembers(context, sgName, null, callback);
    }

    @Override
    public void getSyncgroupMembers(VContext context, String sgName, Options vOpts, Callback<Map<String, SyncgroupMemberInfo>> callback) throws VException {
        implSyncgroupManager.getSyncgroupMembers(context, sgName, vOpts, callback);
    }

    @Override
    public List<String> getSyncgroupNames(VContext context) throws VException {
        return implSyncgroupManager.getSyncgroupNames(context);
    }

    @Override
    public List<String> getSyncgroupNames(VContext context, Options vOpts) throws VException {
        return implSyncgroupManager.getSyncgroupNames(context, vOpts);
    }

    @Override
    public void getSyncgroupNames(VContext context, Callback<List<String>> callback) throws VException {
        implSyncgroupManager.getSyncgroupNames(context, null, callback);
    }

    @Override
    public void getSyncgroupNames(VContext context, Options vOpts, Callback<List<String>> callback) throws VException {
        implSyncgroupManager.getSyncgroupNames(context, vOpts, callback);
    }

    @Override
    public SyncgroupManagerClient.GetSyncgroupSpecOut getSyncgroupSpec(VContext context, String sgName) throws VException {
        // Returns the delegate's combined output type, GetSyncgroupSpecOut, unchanged.
        return implSyncgroupManager.getSyncgroupSpec(context, sgName);
    }

    @Override
    public SyncgroupManagerClient.GetSyncgroupSpecOut getSyncgroupSpec(VContext context, String sgName, Options vOpts) throws VException {
        return implSyncgroupManager.getSyncgroupSpec(context, sgName, vOpts);
    }

    @Override
    public void getSyncgroupSpec(VContext context, String sgName, Callback<SyncgroupManagerClient.GetSyncgroupSpecOut> callback) throws VException {
        implSyncgroupManager.getSyncgroupSpec(context, sgName, null, callback);
    }

    @Override
    public void getSyncgroupSpec(VContext context, String sgName, Options vOpts, Callback<SyncgroupManagerClient.GetSyncgroupSpecOut> callback) throws VException {
        implSyncgroupManager.getSyncgroupSpec(context, sgName, vOpts, callback);
    }

    @Override
    public SyncgroupSpec joinSyncgroup(VContext context, String sgName, SyncgroupMemberInfo myInfo) throws VException {
        // The blocking form returns the SyncgroupSpec reported by the delegate.
        return implSyncgroupManager.joinSyncgroup(context, sgName, myInfo);
    }

    @Override
    public SyncgroupSpec joinSyncgroup(VContext context, String sgName, SyncgroupMemberInfo myInfo, Options vOpts) throws VException {
        return implSyncgroupManager.joinSyncgroup(context, sgName, myInfo, vOpts);
    }

    @Override
    public void joinSyncgroup(VContext context, String sgName, SyncgroupMemberInfo myInfo, Callback<SyncgroupSpec> callback) throws VException {
        implSyncgroupManager.joinSyncgroup(context, sgName, myInfo, null, callback);
    }

    @Override
    public void joinSyncgroup(VContext context, String sgName, SyncgroupMemberInfo myInfo, Options vOpts, Callback<SyncgroupSpec> callback) throws VException {
        implSyncgroupManager.joinSyncgroup(context, sgName, myInfo, vOpts, callback);
    }

    @Override
    public void leaveSyncgroup(VContext context, String sgName) throws VException {
        implSyncgroupManager.leaveSyncgroup(context, sgName);
    }

    @Override
    public void leaveSyncgroup(VContext context, String sgName, Options vOpts) throws VException {
        implSyncgroupManager.leaveSyncgroup(context, sgName, vOpts);
    }

    @Override
    public void leaveSyncgroup(VContext context, String sgName, Callback<Void> callback) throws VException {
        implSyncgroupManager.leaveSyncgroup(context, sgName, null, callback);
    }

    @Override
    public void leaveSyncgroup(VContext context, String sgName, Options vOpts, Callback<Void> callback) throws VException {
        implSyncgroupManager.leaveSyncgroup(context, sgName, vOpts, callback);
    }

    @Override
    public void setSyncgroupSpec(VContext context, String sgName, SyncgroupSpec spec, String version) throws VException {
        // version is forwarded alongside the new spec, as with setPermissions.
        implSyncgroupManager.setSyncgroupSpec(context, sgName, spec, version);
    }

    @Override
    public void setSyncgroupSpec(VContext context, String sgName, SyncgroupSpec spec, String version, Options vOpts) throws VException {
        implSyncgroupManager.setSyncgroupSpec(context, sgName, spec, version, vOpts);
    }

    @Override
    public void setSyncgroupSpec(VContext context, String sgName, SyncgroupSpec spec, String version, Callback<Void> callback) throws VException {
        implSyncgroupManager.setSyncgroupSpec(context, sgName, spec, version, null, callback);
    }

    @Override
    public void setSyncgroupSpec(VContext context, String sgName, SyncgroupSpec spec, String version, Options vOpts, Callback<Void> callback) throws VException {
        implSyncgroupManager.setSyncgroupSpec(context, sgName, spec, version, vOpts, callback);
    }

    @Override
    public TypedClientStream<Void, Change, Void> watchGlob(VContext context, GlobRequest req) throws VException {
        // Returns a receive-only stream of Change records from the glob-watcher delegate; the
        // caller drives recv and finish on it.
        return implGlobWatcher.watchGlob(context, req);
    }

    @Override
    public TypedClientStream<Void, Change, Void> watchGlob(VContext context, GlobRequest req, Options vOpts) throws VException {
        return implGlobWatcher.watchGlob(context, req, vOpts);
    }

    @Override
    public void watchGlob(VContext context, GlobRequest req, Callback<TypedClientStream<Void, Change, Void>> callback) throws VException {
        // The callback form delivers the stream itself, so as with exec, reading and finishing it
        // remain the caller's job.
        implGlobWatcher.watchGlob(context, req, null, callback);
    }

    @Override
    public void watchGlob(VContext context, GlobRequest req, Options vOpts, Callback<TypedClientStream<Void, Change, Void>> callback) throws VException {
        implGlobWatcher.watchGlob(context, req, vOpts, callback);
    }
}

/*
 * Runs a database's syncgroup operations as remote calls on the object named by vName: create,
 * destroy, eject, list members and names, read and replace a spec, join, and leave. The shorter
 * forms of each operation forward to a form that takes Options. The blocking form starts the call
 * through getClient and waits on finish, while the Callback form chains a start callback into a
 * finish callback. Arguments travel as two parallel arrays of values and types. Replies are
 * decoded using a list of result types, and the order of that list fixes the index of each value.
 */
package io.v.v23.services.syncbase.nosql;

import com.google.common.reflect.TypeToken;

import io.v.v23.Options;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.rpc.Client;
import io.v.v23.rpc.ClientCall;
import io.v.v23.verror.VException;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Client-side stub for the SyncgroupManager service. Each remote method has four overloads: blocking,
 * blocking with Options, async with a Callback, and async with Options and a Callback. The
 * overloads without Options pass null Options.
 */
final class SyncgroupManagerClientImpl implements SyncgroupManagerClient {

    /**
     * May be null. In that case getClient picks a client from the context on every call.
     */
    private final Client client;
    /**
     * Object name that every call in this stub targets; it is set once in the constructor.
     */
    private final String vName;

    /**
     * Stores both values as given; a null client is allowed and is handled later by getClient, and
     * vName is not checked here.
     */
    public SyncgroupManagerClientImpl(Client client, String vName) {
        this.client = client;
        this.vName = vName;
    }

    /**
     * A stub built without a client resolves one on each call from the context, so its behaviour
     * follows the context passed in rather than where the stub was built.
     */
    private Client getClient(VContext context) {
        return this.client != null ? this.client : V.getClient(context);
    }

    @Override
    public void createSyncgroup(VContext context, String sgName, SyncgroupSpec spec, SyncgroupMemberInfo myInfo)
            throws VException {
        // Casting null to Options selects the blocking five-argument overload; an untyped null
        // would be ambiguous with the Callback overload.
        createSyncgroup(
                context,
                sgName,
                spec,
                myInfo,
                (Options) null);
    }

    /**
     * All blocking forms of createSyncgroup end here.
     */
    @Override
    public void createSyncgroup(VContext context, String sgName, SyncgroupSpec spec, SyncgroupMemberInfo myInfo, Options vOpts)
            throws VException {
        // The values are sent by position, and each one pairs with the type at the same index in
        // _argTypes; adding an argument means extending both arrays.
        final Object[] _args = {sgName, spec, myInfo};
        final Type[] _argTypes = {
                new TypeToken<String>() {}.getType(),
                new TypeToken<SyncgroupSpec>() {}.getType(),
                new TypeToken<SyncgroupMemberInfo>() {}.getType(),
        };
        // startCall sends the method name with the arguments and returns a ClientCall handle; the
        // reply is read separately through finish.
        final ClientCall _call = getClient(context).startCall(context, vName, "createSyncgroup", _args,
                _argTypes, vOpts);
        // No results are expected, but finish still has to run, so the method returns only after
        // the call completes and any remote error is thrown here.
        final Type[] _resultTypes = {};
        _call.finish(_resultTypes);
    }

    @Override
    public void createSyncgroup(VContext context, String sgName, SyncgroupSpec spec, SyncgroupMemberInfo myInfo,
            final Callback<Void> callback) throws VException {
        // This null needs no cast: with six arguments, only the overload taking Options and a
        // Callback matches.
        createSyncgroup(context, sgName, spec, myInfo, null, callback);
    }

    @Override
    public void createSyncgroup(VContext context, String sgName, SyncgroupSpec spec, SyncgroupMemberInfo myInfo, Options vOpts,
            final Callback<Void> callback) throws VException {
        final Object[] _args = {sgName, spec, myInfo};
        final Type[] _argTypes = {
                new TypeToken<String>() {}.getType(),
                new TypeToken<SyncgroupSpec>() {}.getType(),
                new TypeToken<SyncgroupMemberInfo>() {}.getType(),
        };
        // The start callback runs once the call is set up and then asks finish for the results
        // asynchronously; a failure at the start skips finish and goes straight to the caller.
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                // This inner callback handles the finish stage; it ignores _results because the
                // result list below is empty.
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // The result is void, so success is reported with null.
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                final Type[] _resultTypes = {};
                _call.finish(_resultTypes, _finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        // Nothing reaches the caller's callback until this startCall hands back either the
        // ClientCall or a failure.
        getClient(context).startCall(context, vName, "createSyncgroup", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public void destroySyncgroup(VContext context, String sgName)
            throws VException {
        // The (Options) cast steers overload resolution away from the Callback variant, which
        // would also accept a bare null.
        destroySyncgroup(
                context,
                sgName,
                (Options) null);
    }

    @Override
    public void destroySyncgroup(VContext context, String sgName, Options vOpts)
            throws VException {
        // Only the syncgroup name is sent; its String type is given explicitly in _argTypes.
        final Object[] _args = {sgName};
        final Type[] _argTypes = {
                new TypeToken<String>() {}.getType(),
        };
        // Starting the call may throw VException before finish runs; in either case the exception
        // propagates to the caller.
        final ClientCall _call = getClient(context).startCall(context, vName, "destroySyncgroup", _args,
                _argTypes, vOpts);
        // The result types are empty because destroying returns no value; finish only waits for
        // the call to complete.
        final Type[] _resultTypes = {};
        _call.finish(_resultTypes);
    }

    @Override
    public void destroySyncgroup(VContext context, String sgName,
            final Callback<Void> callback) throws VException {
        destroySyncgroup(context, sgName, null, callback);
    }

    @Override
    public void destroySyncgroup(VContext context, String sgName, Options vOpts,
            final Callback<Void> callback) throws VException {
        final Object[] _args = {sgName};
        final Type[] _argTypes = {
                new TypeToken<String>() {}.getType(),
        };
        // This is the same two-stage chain as in createSyncgroup, with an empty result list in the
        // finish stage.
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                final Type[] _resultTypes = {};
                _call.finish(_resultTypes, _finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        // The call is started last; the chain above reports the outcome later.
        getClient(context).startCall(context, vName, "destroySyncgroup", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public void ejectFromSyncgroup(VContext context, String sgName, String member)
            throws VException {
        ejectFromSyncgroup(
                context,
                sgName,
                member,
                (Options) null);
    }

    @Override
    public void ejectFromSyncgroup(VContext context, String sgName, String member, Options vOpts)
            throws VException {
        // sgName and member are both Strings, so swapping them would still encode; only their
        // positions tell which is the syncgroup and which is the member.
        final Object[] _args = {sgName, member};
        final Type[] _argTypes = {
                new TypeToken<String>() {}.getType(),
                new TypeToken<String>() {}.getType(),
        };
        // The method name passed to startCall is the only thing that ties this stub method to the
        // remote operation.
        final ClientCall _call = getClient(context).startCall(context, vName, "ejectFromSyncgroup", _args,
                _argTypes, vOpts);
        final Type[] _resultTypes = {};
        _call.finish(_resultTypes);
    }

    @Override
    public void ejectFromSyncgroup(VContext context, String sgName, String member,
            final Callback<Void> callback) throws VException {
        ejectFromSyncgroup(context, sgName, member, null, callback);
    }

    @Override
    public void ejectFromSyncgroup(VContext context, String sgName, String member, Options vOpts,
            final Callback<Void> callback) throws VException {
        final Object[] _args = {sgName, member};
        final Type[] _argTypes = {
                new TypeToken<String>() {}.getType(),
                new TypeToken<String>() {}.getType(),
        };
        // Failures from starting the call and from finishing it both reach the caller's onFailure
        // unchanged.
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                final Type[] _resultTypes = {};
                _call.finish(_resultTypes, _finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "ejectFromSyncgroup", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public Map<String, SyncgroupMemberInfo> getSyncgroupMembers(VContext context, String sgName)
            throws VException {
        // Forwards with null Options, so the call is made with no extra options.
        return getSyncgroupMembers(
                context,
                sgName,
                (Options) null);
    }

    @Override
    public Map<String, SyncgroupMemberInfo> getSyncgroupMembers(VContext context, String sgName, Options vOpts)
            throws VException {
        // The single argument is the syncgroup name; the reply maps names to member info.
        final Object[] _args = {sgName};
        final Type[] _argTypes = {
                new TypeToken<String>() {}.getType(),
        };
        // The blocking form throws VException from either startCall or finish; there is no retry.
        final ClientCall _call = getClient(context).startCall(context, vName, "getSyncgroupMembers", _args,
                _argTypes, vOpts);
        // The anonymous TypeToken subclass keeps the full Map<String, SyncgroupMemberInfo> type,
        // which a plain class literal would lose to erasure, so finish can decode both keys and
        // values.
        final Type[] _resultTypes = {
                new TypeToken<Map<String, SyncgroupMemberInfo>>() {}.getType(),
        };
        final Object[] _results = _call.finish(_resultTypes);
        // The cast to the generic Map is unchecked; it relies on finish decoding to the type
        // listed above.
        return (Map<String, SyncgroupMemberInfo>) _results[0];
    }

    @Override
    public void getSyncgroupMembers(VContext context, String sgName,
            final Callback<Map<String, SyncgroupMemberInfo>> callback) throws VException {
        getSyncgroupMembers(context, sgName, null, callback);
    }

    @Override
    public void getSyncgroupMembers(VContext context, String sgName, Options vOpts,
            final Callback<Map<String, SyncgroupMemberInfo>> callback) throws VException {
        final Object[] _args = {sgName};
        final Type[] _argTypes = {
                new TypeToken<String>() {}.getType(),
        };
        // The outer callback requests the results when the call starts successfully; if the start
        // fails, it forwards the error without calling finish.
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // This is the same unchecked cast as in the blocking form, applied to the
                        // decoded value at index 0.
                        callback.onSuccess((Map<String, SyncgroupMemberInfo>) _results[0]);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                // The result types are built inside the start callback, just before finish, and
                // must match the Map type used in the cast above.
                final Type[] _resultTypes = {
                        new TypeToken<Map<String, SyncgroupMemberInfo>>() {}.getType(),
                };
                _call.finish(_resultTypes, _finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "getSyncgroupMembers", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public List<String> getSyncgroupNames(VContext context)
            throws VException {
        return getSyncgroupNames(
                context,
                (Options) null);
    }

    @Override
    public List<String> getSyncgroupNames(VContext context, Options vOpts)
            throws VException {
        // There are no arguments besides the context, so both arrays stay empty.
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "getSyncgroupNames", _args,
                _argTypes, vOpts);
        // The one result is a List<String>, captured through TypeToken so that its element type
        // survives erasure.
        final Type[] _resultTypes = {
                new TypeToken<List<String>>() {}.getType(),
        };
        final Object[] _results = _call.finish(_resultTypes);
        // This is an unchecked cast of the decoded value; it holds because of the List type
        // declared in _resultTypes.
        return (List<String>) _results[0];
    }

    @Override
    public void getSyncgroupNames(VContext context,
            final Callback<List<String>> callback) throws VException {
        getSyncgroupNames(context, null, callback);
    }

    @Override
    public void getSyncgroupNames(VContext context, Options vOpts,
            final Callback<List<String>> callback) throws VException {
        final Object[] _args = {};
        final Type[] _argTypes = {
        };
        // The call runs as a two-stage chain, start then finish, and each stage forwards its
        // failure to the caller.
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // The list is passed to the caller as finish decoded it; no copy is made
                        // here.
                        callback.onSuccess((List<String>) _results[0]);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                final Type[] _resultTypes = {
                        new TypeToken<List<String>>() {}.getType(),
                };
                _call.finish(_resultTypes, _finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "getSyncgroupNames", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public SyncgroupManagerClient.GetSyncgroupSpecOut getSyncgroupSpec(VContext context, String sgName)
            throws VException {
        return getSyncgroupSpec(
                context,
                sgName,
                (Options) null);
    }

    @Override
    public SyncgroupManagerClient.GetSyncgroupSpecOut getSyncgroupSpec(VContext context, String sgName, Options vOpts)
            throws VException {
        // Only the name is sent, but two values come back.
        final Object[] _args = {sgName};
        final Type[] _argTypes = {
                new TypeToken<String>() {}.getType(),
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "getSyncgroupSpec", _args,
                _argTypes, vOpts);
        // The order must match the results the server returns: spec first, then version.
        final Type[] _resultTypes = {
                new TypeToken<SyncgroupSpec>() {}.getType(),
                new TypeToken<String>() {}.getType(),
        };
        final Object[] _results = _call.finish(_resultTypes);
        // _results is read at indexes 0 and 1, matching the two entries in _resultTypes; the
        // holder carries both values back because a Java method returns only one value.
        SyncgroupManagerClient.GetSyncgroupSpecOut _ret = new SyncgroupManagerClient.GetSyncgroupSpecOut();
        _ret.spec = (SyncgroupSpec) _results[0];
        _ret.version = (String) _results[1];
        return _ret;
    }

    @Override
    public void getSyncgroupSpec(VContext context, String sgName,
            final Callback<SyncgroupManagerClient.GetSyncgroupSpecOut> callback) throws VException {
        getSyncgroupSpec(context, sgName, null, callback);
    }

    @Override
    public void getSyncgroupSpec(VContext context, String sgName, Options vOpts,
            final Callback<SyncgroupManagerClient.GetSyncgroupSpecOut> callback) throws VException {
        // This is the same single String argument as in the blocking form.
        final Object[] _args = {sgName};
        final Type[] _argTypes = {
                new TypeToken<String>() {}.getType(),
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // The async path builds the same holder from the same indexes as the
                        // blocking form; both must stay in step with the two-entry _resultTypes
                        // list below.
                        SyncgroupManagerClient.GetSyncgroupSpecOut _ret =
                                new SyncgroupManagerClient.GetSyncgroupSpecOut();
                        _ret.spec = (SyncgroupSpec) _results[0];
                        _ret.version = (String) _results[1];
                        callback.onSuccess(_ret);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                // This list is declared after the finish callback but used first: finish decodes
                // with these types before the callback reads the values.
                final Type[] _resultTypes = {
                        new TypeToken<SyncgroupSpec>() {}.getType(),
                        new TypeToken<String>() {}.getType(),
                };
                _call.finish(_resultTypes, _finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "getSyncgroupSpec", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public SyncgroupSpec joinSyncgroup(VContext context, String sgName, SyncgroupMemberInfo myInfo)
            throws VException {
        // Null Options are cast to select the right overload, and the call then takes the blocking
        // path below.
        return joinSyncgroup(
                context,
                sgName,
                myInfo,
                (Options) null);
    }

    @Override
    public SyncgroupSpec joinSyncgroup(VContext context, String sgName, SyncgroupMemberInfo myInfo, Options vOpts)
            throws VException {
        // Sends the name and this member's info; the reply is the syncgroup's spec, decoded as the
        // single result.
        final Object[] _args = {sgName, myInfo};
        final Type[] _argTypes = {
                new TypeToken<String>() {}.getType(),
                new TypeToken<SyncgroupMemberInfo>() {}.getType(),
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "joinSyncgroup", _args,
                _argTypes, vOpts);
        final Type[] _resultTypes = {
                new TypeToken<SyncgroupSpec>() {}.getType(),
        };
        final Object[] _results = _call.finish(_resultTypes);
        // Returns the spec decoded at index 0 of the one-entry result list.
        return (SyncgroupSpec) _results[0];
    }

    @Override
    public void joinSyncgroup(VContext context, String sgName, SyncgroupMemberInfo myInfo,
            final Callback<SyncgroupSpec> callback) throws VException {
        joinSyncgroup(context, sgName, myInfo, null, callback);
    }

    @Override
    public void joinSyncgroup(VContext context, String sgName, SyncgroupMemberInfo myInfo, Options vOpts,
            final Callback<SyncgroupSpec> callback) throws VException {
        // The argument arrays must match those of the blocking form so that both paths send the
        // same call.
        final Object[] _args = {sgName, myInfo};
        final Type[] _argTypes = {
                new TypeToken<String>() {}.getType(),
                new TypeToken<SyncgroupMemberInfo>() {}.getType(),
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // The decoded spec is handed to the caller's onSuccess; a failed start or
                        // finish reaches onFailure instead.
                        callback.onSuccess((SyncgroupSpec) _results[0]);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                final Type[] _resultTypes = {
                        new TypeToken<SyncgroupSpec>() {}.getType(),
                };
                // finish decodes one SyncgroupSpec and then runs _finishCallback with it at index
                // 0.
                _call.finish(_resultTypes, _finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "joinSyncgroup", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public void leaveSyncgroup(VContext context, String sgName)
            throws VException {
        leaveSyncgroup(
                context,
                sgName,
                (Options) null);
    }

    @Override
    public void leaveSyncgroup(VContext context, String sgName, Options vOpts)
            throws VException {
        // Only the name is sent, and leaving returns no value.
        final Object[] _args = {sgName};
        final Type[] _argTypes = {
                new TypeToken<String>() {}.getType(),
        };
        final ClientCall _call = getClient(context).startCall(context, vName, "leaveSyncgroup", _args,
                _argTypes, vOpts);
        final Type[] _resultTypes = {};
        // finish with an empty type list waits for the call and rethrows a remote failure as
        // VException.
        _call.finish(_resultTypes);
    }

    @Override
    public void leaveSyncgroup(VContext context, String sgName,
            final Callback<Void> callback) throws VException {
        leaveSyncgroup(context, sgName, null, callback);
    }

    @Override
    public void leaveSyncgroup(VContext context, String sgName, Options vOpts,
            final Callback<Void> callback) throws VException {
        // These are the same arguments as in the blocking leaveSyncgroup; the result list built
        // below is empty.
        final Object[] _args = {sgName};
        final Type[] _argTypes = {
                new TypeToken<String>() {}.getType(),
        };
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Success carries no value, so null is passed to the Callback<Void>.
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                final Type[] _resultTypes = {};
                _call.finish(_resultTypes, _finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        // This starts the call; the outcome reaches the callback later through one of the two
        // stages.
        getClient(context).startCall(context, vName, "leaveSyncgroup", _args, _argTypes, vOpts, _callback);
    }

    @Override
    public void setSyncgroupSpec(VContext context, String sgName, SyncgroupSpec spec, String version)
            throws VException {
        setSyncgroupSpec(
                context,
                sgName,
                spec,
                version,
                (Options) null);
    }

    @Override
    public void setSyncgroupSpec(VContext context, String sgName, SyncgroupSpec spec, String version, Options vOpts)
            throws VException {
        // sgName and version are both Strings, so only their positions, 0 and 2, tell them apart;
        // spec sits between them at index 1.
        final Object[] _args = {sgName, spec, version};
        final Type[] _argTypes = {
                new TypeToken<String>() {}.getType(),
                new TypeToken<SyncgroupSpec>() {}.getType(),
                new TypeToken<String>() {}.getType(),
        };
        // Sends all three values with their types; nothing is returned, so the call is made only
        // for its effect on the server.
        final ClientCall _call = getClient(context).startCall(context, vName, "setSyncgroupSpec", _args,
                _argTypes, vOpts);
        // There are no result types; success means that finish returned without throwing.
        final Type[] _resultTypes = {};
        _call.finish(_resultTypes);
    }

    @Override
    public void setSyncgroupSpec(VContext context, String sgName, SyncgroupSpec spec, String version,
            final Callback<Void> callback) throws VException {
        // Passes null Options, then takes the same two-stage path as the other Callback forms.
        setSyncgroupSpec(context, sgName, spec, version, null, callback);
    }

    @Override
    public void setSyncgroupSpec(VContext context, String sgName, SyncgroupSpec spec, String version, Options vOpts,
            final Callback<Void> callback) throws VException {
        // These are the same three values and types as in the blocking form; keep both in step
        // when the method changes.
        final Object[] _args = {sgName, spec, version};
        final Type[] _argTypes = {
                new TypeToken<String>() {}.getType(),
                new TypeToken<SyncgroupSpec>() {}.getType(),
                new TypeToken<String>() {}.getType(),
        };
        // Builds the start callback; the finish callback inside it reports null on success because
        // the method has no result.
        final Callback<ClientCall> _callback = new Callback<ClientCall>() {
            @Override
            public void onSuccess(final ClientCall _call) {
                final Callback<Object[]> _finishCallback = new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // There is no value to report, so the caller's onSuccess receives null.
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onFailure(VException error) {
                        callback.onFailure(error);
                    }
                };
                final Type[] _resultTypes = {};
                _call.finish(_resultTypes, _finishCallback);
            }

            @Override
            public void onFailure(VException error) {
                callback.onFailure(error);
            }
        };
        // Starting the call is the last step; the arrays and callbacks above are only prepared,
        // and nothing is sent until here.
        getClient(context).startCall(context, vName, "setSyncgroupSpec", _args, _argTypes, vOpts, _callback);
    }

}

package io.v.v23.services.syncbase.nosql;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.verror.VException;

import java.util.List;
import java.util.Map;

/**
 * SyncgroupManager manages the syncgroups of a database. Every call comes in four forms:
 * blocking, blocking with Options, and the same two taking a Callback.
 */
public interface SyncgroupManagerClient {
    /**
     * The two results of getSyncgroupSpec, in this order: spec, then version.
     */
    public static class GetSyncgroupSpecOut {
        public SyncgroupSpec spec;
        public String version;
    }

    /**
     * CreateSyncgroup creates a syncgroup with the given spec; myInfo describes this member.
     */
    void createSyncgroup(VContext context, String sgName, SyncgroupSpec spec, SyncgroupMemberInfo myInfo) throws VException;
    void createSyncgroup(VContext context, String sgName, SyncgroupSpec spec, SyncgroupMemberInfo myInfo, Options vOpts) throws VException;
    void createSyncgroup(VContext context, String sgName, SyncgroupSpec spec, SyncgroupMemberInfo myInfo, Callback<Void> callback) throws VException;
    void createSyncgroup(VContext context, String sgName, SyncgroupSpec spec, SyncgroupMemberInfo myInfo, Options vOpts, Callback<Void> callback) throws VException;

    /**
     * DestroySyncgroup destroys a syncgroup.
     */
    void destroySyncgroup(VContext context, String sgName) throws VException;
    void destroySyncgroup(VContext context, String sgName, Options vOpts) throws VException;
    void destroySyncgroup(VContext context, String sgName, Callback<Void> callback) throws VException;
    void destroySyncgroup(VContext context, String sgName, Options vOpts, Callback<Void> callback) throws VException;

    /**
     * EjectFromSyncgroup ejects a member from a syncgroup.
     */
    void ejectFromSyncgroup(VContext context, String sgName, String member) throws VException;
    void ejectFromSyncgroup(VContext context, String sgName, String member, Options vOpts) throws VException;
    void ejectFromSyncgroup(VContext context, String sgName, String member, Callback<Void> callback) throws VException;
    void ejectFromSyncgroup(VContext context, String sgName, String member, Options vOpts, Callback<Void> callback) throws VException;

    /**
     * GetSyncgroupMembers returns the members of a syncgroup by name.
     */
    Map<String, SyncgroupMemberInfo> getSyncgroupMembers(VContext context, String sgName) throws VException;
    Map<String, SyncgroupMemberInfo> getSyncgroupMembers(VContext context, String sgName, Options vOpts) throws VException;
    void getSyncgroupMembers(VContext context, String sgName, Callback<Map<String, SyncgroupMemberInfo>> callback) throws VException;
    void getSyncgroupMembers(VContext context, String sgName, Options vOpts, Callback<Map<String, SyncgroupMemberInfo>> callback) throws VException;

    /**
     * GetSyncgroupNames returns the names of the syncgroups of the database.
     */
    List<String> getSyncgroupNames(VContext context) throws VException;
    List<String> getSyncgroupNames(VContext context, Options vOpts) throws VException;
    void getSyncgroupNames(VContext context, Callback<List<String>> callback) throws VException;
    void getSyncgroupNames(VContext context, Options vOpts, Callback<List<String>> callback) throws VException;

    /**
     * GetSyncgroupSpec returns the spec of a syncgroup with its version.
     */
    GetSyncgroupSpecOut getSyncgroupSpec(VContext context, String sgName) throws VException;
    GetSyncgroupSpecOut getSyncgroupSpec(VContext context, String sgName, Options vOpts) throws VException;
    void getSyncgroupSpec(VContext context, String sgName, Callback<GetSyncgroupSpecOut> callback) throws VException;
    void getSyncgroupSpec(VContext context, String sgName, Options vOpts, Callback<GetSyncgroupSpecOut> callback) throws VException;

    /**
     * JoinSyncgroup joins a syncgroup and returns its spec.
     */
    SyncgroupSpec joinSyncgroup(VContext context, String sgName, SyncgroupMemberInfo myInfo) throws VException;
    SyncgroupSpec joinSyncgroup(VContext context, String sgName, SyncgroupMemberInfo myInfo, Options vOpts) throws VException;
    void joinSyncgroup(VContext context, String sgName, SyncgroupMemberInfo myInfo, Callback<SyncgroupSpec> callback) throws VException;
    void joinSyncgroup(VContext context, String sgName, SyncgroupMemberInfo myInfo, Options vOpts, Callback<SyncgroupSpec> callback) throws VException;

    /**
     * LeaveSyncgroup leaves a syncgroup.
     */
    void leaveSyncgroup(VContext context, String sgName) throws VException;
    void leaveSyncgroup(VContext context, String sgName, Options vOpts) throws VException;
    void leaveSyncgroup(VContext context, String sgName, Callback<Void> callback) throws VException;
    void leaveSyncgroup(VContext context, String sgName, Options vOpts, Callback<Void> callback) throws VException;

    /**
     * SetSyncgroupSpec replaces the spec of a syncgroup. The version is the one that
     * getSyncgroupSpec returned, or empty to replace any version.
     */
    void setSyncgroupSpec(VContext context, String sgName, SyncgroupSpec spec, String version) throws VException;
    void setSyncgroupSpec(VContext context, String sgName, SyncgroupSpec spec, String version, Options vOpts) throws VException;
    void setSyncgroupSpec(VContext context, String sgName, SyncgroupSpec spec, String version, Callback<Void> callback) throws VException;
    void setSyncgroupSpec(VContext context, String sgName, SyncgroupSpec spec, String version, Options vOpts, Callback<Void> callback) throws VException;
}

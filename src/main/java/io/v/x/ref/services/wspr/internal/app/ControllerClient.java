package io.v.x.ref.services.wspr.internal.app;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.security.BlessingPattern;
import io.v.v23.security.Blessings;
import io.v.v23.security.Caveat;
import io.v.v23.vdl.VdlUint32;
import io.v.v23.vdlroot.signature.Interface;
import io.v.v23.verror.VException;
import io.v.x.ref.services.wspr.internal.principal.BlessingsId;

import java.util.List;
import java.util.Map;

/**
 * Client view of the Controller. Every method comes in four forms: blocking or callback, each
 * with or without Options.
 */
public interface ControllerClient {
    /**
     * Creates a server with the given id and options.
     */
    void newServer(VContext context, String gid, VdlUint32 serverId, List<RpcServerOption> opts) throws VException;
    void newServer(VContext context, String gid, VdlUint32 serverId, List<RpcServerOption> opts, Options vOpts) throws VException;
    void newServer(VContext context, String gid, VdlUint32 serverId, List<RpcServerOption> opts, Callback<Void> callback) throws VException;
    void newServer(VContext context, String gid, VdlUint32 serverId, List<RpcServerOption> opts, Options vOpts, Callback<Void> callback) throws VException;

    /**
     * Stops the server with the given id.
     */
    void stop(VContext context, VdlUint32 serverId) throws VException;
    void stop(VContext context, VdlUint32 serverId, Options vOpts) throws VException;
    void stop(VContext context, VdlUint32 serverId, Callback<Void> callback) throws VException;
    void stop(VContext context, VdlUint32 serverId, Options vOpts, Callback<Void> callback) throws VException;

    /**
     * Registers a name for the server with the given id.
     */
    void addName(VContext context, VdlUint32 serverId, String name) throws VException;
    void addName(VContext context, VdlUint32 serverId, String name, Options vOpts) throws VException;
    void addName(VContext context, VdlUint32 serverId, String name, Callback<Void> callback) throws VException;
    void addName(VContext context, VdlUint32 serverId, String name, Options vOpts, Callback<Void> callback) throws VException;

    /**
     * Removes a name of the server with the given id.
     */
    void removeName(VContext context, VdlUint32 serverId, String name) throws VException;
    void removeName(VContext context, VdlUint32 serverId, String name, Options vOpts) throws VException;
    void removeName(VContext context, VdlUint32 serverId, String name, Callback<Void> callback) throws VException;
    void removeName(VContext context, VdlUint32 serverId, String name, Options vOpts, Callback<Void> callback) throws VException;

    /**
     * Blesses the public key with an extension of the blessings and returns the new blessings' id.
     */
    BlessingsId bless(VContext context, byte[] publicKey, Blessings blessings, String extension, List<Caveat> caveats) throws VException;
    BlessingsId bless(VContext context, byte[] publicKey, Blessings blessings, String extension, List<Caveat> caveats, Options vOpts) throws VException;
    void bless(VContext context, byte[] publicKey, Blessings blessings, String extension, List<Caveat> caveats, Callback<BlessingsId> callback) throws VException;
    void bless(VContext context, byte[] publicKey, Blessings blessings, String extension, List<Caveat> caveats, Options vOpts, Callback<BlessingsId> callback) throws VException;

    /**
     * Creates a self-blessing from a name and caveats and returns its id.
     */
    BlessingsId blessSelf(VContext context, String name, List<Caveat> caveats) throws VException;
    BlessingsId blessSelf(VContext context, String name, List<Caveat> caveats, Options vOpts) throws VException;
    void blessSelf(VContext context, String name, List<Caveat> caveats, Callback<BlessingsId> callback) throws VException;
    void blessSelf(VContext context, String name, List<Caveat> caveats, Options vOpts, Callback<BlessingsId> callback) throws VException;

    /**
     * Adds the blessings to the roots.
     */
    void addToRoots(VContext context, Blessings blessings) throws VException;
    void addToRoots(VContext context, Blessings blessings, Options vOpts) throws VException;
    void addToRoots(VContext context, Blessings blessings, Callback<Void> callback) throws VException;
    void addToRoots(VContext context, Blessings blessings, Options vOpts, Callback<Void> callback) throws VException;

    /**
     * Binds the blessings to peers that match forPeers and returns an id.
     */
    BlessingsId blessingStoreSet(VContext context, Blessings blessings, BlessingPattern forPeers) throws VException;
    BlessingsId blessingStoreSet(VContext context, Blessings blessings, BlessingPattern forPeers, Options vOpts) throws VException;
    void blessingStoreSet(VContext context, Blessings blessings, BlessingPattern forPeers, Callback<BlessingsId> callback) throws VException;
    void blessingStoreSet(VContext context, Blessings blessings, BlessingPattern forPeers, Options vOpts, Callback<BlessingsId> callback) throws VException;

    /**
     * Returns the id of the blessings that would be presented to peers holding peerBlessings.
     */
    BlessingsId blessingStoreForPeer(VContext context, List<String> peerBlessings) throws VException;
    BlessingsId blessingStoreForPeer(VContext context, List<String> peerBlessings, Options vOpts) throws VException;
    void blessingStoreForPeer(VContext context, List<String> peerBlessings, Callback<BlessingsId> callback) throws VException;
    void blessingStoreForPeer(VContext context, List<String> peerBlessings, Options vOpts, Callback<BlessingsId> callback) throws VException;

    /**
     * Sets the default blessings.
     */
    void blessingStoreSetDefault(VContext context, Blessings blessings) throws VException;
    void blessingStoreSetDefault(VContext context, Blessings blessings, Options vOpts) throws VException;
    void blessingStoreSetDefault(VContext context, Blessings blessings, Callback<Void> callback) throws VException;
    void blessingStoreSetDefault(VContext context, Blessings blessings, Options vOpts, Callback<Void> callback) throws VException;

    /**
     * Returns the id of the default blessings.
     */
    BlessingsId blessingStoreDefault(VContext context) throws VException;
    BlessingsId blessingStoreDefault(VContext context, Options vOpts) throws VException;
    void blessingStoreDefault(VContext context, Callback<BlessingsId> callback) throws VException;
    void blessingStoreDefault(VContext context, Options vOpts, Callback<BlessingsId> callback) throws VException;

    /**
     * Returns the blessing store's public key as raw bytes.
     */
    byte[] blessingStorePublicKey(VContext context) throws VException;
    byte[] blessingStorePublicKey(VContext context, Options vOpts) throws VException;
    void blessingStorePublicKey(VContext context, Callback<byte[]> callback) throws VException;
    void blessingStorePublicKey(VContext context, Options vOpts, Callback<byte[]> callback) throws VException;

    /**
     * Returns the mapping from peer patterns to blessings ids.
     */
    Map<BlessingPattern, BlessingsId> blessingStorePeerBlessings(VContext context) throws VException;
    Map<BlessingPattern, BlessingsId> blessingStorePeerBlessings(VContext context, Options vOpts) throws VException;
    void blessingStorePeerBlessings(VContext context, Callback<Map<BlessingPattern, BlessingsId>> callback) throws VException;
    void blessingStorePeerBlessings(VContext context, Options vOpts, Callback<Map<BlessingPattern, BlessingsId>> callback) throws VException;

    /**
     * Returns a description of the blessing store.
     */
    String blessingStoreDebugString(VContext context) throws VException;
    String blessingStoreDebugString(VContext context, Options vOpts) throws VException;
    void blessingStoreDebugString(VContext context, Callback<String> callback) throws VException;
    void blessingStoreDebugString(VContext context, Options vOpts, Callback<String> callback) throws VException;

    /**
     * Returns the blessings of the server at name for a call of method.
     */
    List<String> remoteBlessings(VContext context, String name, String method) throws VException;
    List<String> remoteBlessings(VContext context, String name, String method, Options vOpts) throws VException;
    void remoteBlessings(VContext context, String name, String method, Callback<List<String>> callback) throws VException;
    void remoteBlessings(VContext context, String name, String method, Options vOpts, Callback<List<String>> callback) throws VException;

    /**
     * Returns the interface signatures of the object at name.
     */
    List<Interface> signature(VContext context, String name) throws VException;
    List<Interface> signature(VContext context, String name, Options vOpts) throws VException;
    void signature(VContext context, String name, Callback<List<Interface>> callback) throws VException;
    void signature(VContext context, String name, Options vOpts, Callback<List<Interface>> callback) throws VException;
}

/*
 * Adapts a BinaryServer implementation to the RPC layer's server side. It publishes a signature
 * for the six Binary methods, answers tag lookups by name, and forwards every incoming call to the
 * wrapped server. download and upload first wrap the untyped StreamServerCall in a TypedStream, so
 * the server reads and writes byte[] chunks without casting. A second wrapper, an
 * ObjectServerWrapper, is built around the same server object, so both wrappers share that one
 * instance.
 */
package io.v.v23.services.repository;

import com.google.common.reflect.TypeToken;

import io.v.v23.context.VContext;
import io.v.v23.security.access.Permissions;
import io.v.v23.services.binary.PartInfo;
import io.v.v23.services.permissions.ObjectServer;
import io.v.v23.services.permissions.ObjectServerWrapper;
import io.v.v23.vdl.TypedStream;
import io.v.v23.vdl.VdlAny;
import io.v.v23.vdl.VdlTypeObject;
import io.v.v23.vdl.VdlValue;
import io.v.v23.vdlroot.signature.Arg;
import io.v.v23.vdlroot.signature.Embed;
import io.v.v23.vdlroot.signature.Interface;
import io.v.v23.vdlroot.signature.Method;
import io.v.v23.verror.VException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Binary allows clients to upload and download binary objects. getPermissions, setPermissions
 * and the tags of methods other than Binary's go to the permissions Object wrapper.
 */
public final class BinaryServerWrapper {
    /**
     * The BinaryServer implementation that every Binary method below forwards to.
     */
    private final BinaryServer server;
    /**
     * Wraps the very object held in server, not a copy, so the permissions calls and the Binary
     * calls reach the same implementation.
     */
    private final ObjectServerWrapper wrapperObject;

    /**
     * The server must also implement ObjectServer's getPermissions and setPermissions, because
     * those calls reach it through wrapperObject.
     */
    public BinaryServerWrapper(BinaryServer server) {
        this.server = server;
        // Accepted because BinaryServer extends ObjectServer.
        this.wrapperObject = new ObjectServerWrapper(server);
    }

    /**
     * Lists only the Binary methods, with no embeds. Its methods carry no tags.
     */
    public Interface signature() {
        List<Embed> embeds = new ArrayList<Embed>();
        List<Method> methods = new ArrayList<Method>();
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            // create takes two in-args in this order: the part count as Integer, then a MediaInfo.
            // The order must match the nparts and mediaInfo parameters of create below.
            inArgs.add(new Arg("", "", new VdlTypeObject(new TypeToken<Integer>(){}.getType())));
            inArgs.add(new Arg("", "", new VdlTypeObject(new TypeToken<MediaInfo>(){}.getType())));
            List<Arg> outArgs = new ArrayList<Arg>();
            List<VdlAny> tags = new ArrayList<VdlAny>();
            methods.add(new Method("create", "", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            List<Arg> outArgs = new ArrayList<Arg>();
            List<VdlAny> tags = new ArrayList<VdlAny>();
            methods.add(new Method("delete", "", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            // The single in-arg is the part index that arrives as the int part parameter.
            inArgs.add(new Arg("", "", new VdlTypeObject(new TypeToken<Integer>(){}.getType())));
            List<Arg> outArgs = new ArrayList<Arg>();
            // download and upload declare no out-args because their data is sent on the stream.
            List<VdlAny> tags = new ArrayList<VdlAny>();
            methods.add(new Method("download", "", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            List<Arg> outArgs = new ArrayList<Arg>();
            // downloadUrl returns two values, a String and then a Long, which the server hands
            // back together in a BinaryServer.DownloadUrlOut.
            outArgs.add(new Arg("", "", new VdlTypeObject(new TypeToken<String>(){}.getType())));
            outArgs.add(new Arg("", "", new VdlTypeObject(new TypeToken<Long>(){}.getType())));
            List<VdlAny> tags = new ArrayList<VdlAny>();
            methods.add(new Method("downloadUrl", "", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            List<Arg> outArgs = new ArrayList<Arg>();
            // stat returns a list of PartInfo followed by a MediaInfo, which the server hands back
            // together in a BinaryServer.StatOut.
            outArgs.add(new Arg("", "", new VdlTypeObject(new TypeToken<List<PartInfo>>(){}.getType())));
            outArgs.add(new Arg("", "", new VdlTypeObject(new TypeToken<MediaInfo>(){}.getType())));
            List<VdlAny> tags = new ArrayList<VdlAny>();
            methods.add(new Method("stat", "", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            inArgs.add(new Arg("", "", new VdlTypeObject(new TypeToken<Integer>(){}.getType())));
            List<Arg> outArgs = new ArrayList<Arg>();
            List<VdlAny> tags = new ArrayList<VdlAny>();
            methods.add(new Method("upload", "", inArgs, outArgs, null, null, tags));
        }
        // Methods appear in the order they were added above, which is alphabetical from create to
        // upload.
        return new Interface("Binary", "io.v.v23.services.repository", "", embeds, methods);
    }

    /**
     * A Binary method yields an empty array. Any other name is asked of the Object wrapper, and
     * the result is null when neither knows the method.
     */
    public VdlValue[] getMethodTags(String method) throws VException {
        // Each name is matched by exact, case-sensitive equality. Calling equals on the literal
        // means a null method falls through to the Object wrapper instead of throwing here.
        if ("create".equals(method)) {
            return new VdlValue[] {};
        }
        if ("delete".equals(method)) {
            return new VdlValue[] {};
        }
        if ("download".equals(method)) {
            return new VdlValue[] {};
        }
        if ("downloadUrl".equals(method)) {
            return new VdlValue[] {};
        }
        if ("stat".equals(method)) {
            return new VdlValue[] {};
        }
        if ("upload".equals(method)) {
            return new VdlValue[] {};
        }
        VdlValue[] ret;
        // Any non-null array from the Object wrapper, such as the tags for getPermissions, is
        // returned as it is.
        if (null != (ret = this.wrapperObject.getMethodTags(method))) {
            return ret;
        }
        // Reached when neither wrapper knows the name, for example "Create" with a capital C, so
        // callers must treat null as an unknown method.
        return null;
    }

    public void create(
            VContext ctx, io.v.v23.rpc.StreamServerCall call,
            int nparts, MediaInfo mediaInfo)
            throws VException {
        // A plain forward; a VException thrown by the server propagates to the caller unchanged.
        this.server.create(ctx, call, nparts, mediaInfo);
    }

    public void delete(
            VContext ctx, io.v.v23.rpc.StreamServerCall call)
            throws VException {
        this.server.delete(ctx, call);
    }

    public void download(
            VContext ctx, final io.v.v23.rpc.StreamServerCall call,
            int part)
            throws VException {
        // Adapts the untyped call into a typed stream. send writes byte[] chunks to the client,
        // and recv expects Void because clients send no data.
        TypedStream<byte[], Void> _stream = 
                new TypedStream<byte[], Void>() {

            @Override
            public void send(byte[] item) throws VException {
                // The Type tells the call to encode item as a byte array for the client.
                Type type = new TypeToken<byte[]>(){}.getType();
                call.send(item, type);
            }

            @Override
            public Void recv() throws java.io.EOFException, VException {
                Type type = new TypeToken<Void>(){}.getType();
                // A cast to Void succeeds only for null. Any non-null value from the client
                // therefore throws ClassCastException, which becomes a VException naming the
                // value's class.
                Object result = call.recv(type);
                try {
                    return (Void) result;
                } catch (java.lang.ClassCastException e) {
                    throw new VException("Unexpected result type: " + result.getClass().getCanonicalName());
                }
            }
        };
        // The server receives both the raw call and the typed stream, and both act on the same
        // underlying call.
        server.download(
                ctx, call,
                part,
                _stream);
    }

    public BinaryServer.DownloadUrlOut downloadUrl(
            VContext ctx, io.v.v23.rpc.StreamServerCall call)
            throws VException {
        return this.server.downloadUrl(ctx, call);
    }

    public BinaryServer.StatOut stat(
            VContext ctx, io.v.v23.rpc.StreamServerCall call)
            throws VException {
        return this.server.stat(ctx, call);
    }

    public void upload(
            VContext ctx, final io.v.v23.rpc.StreamServerCall call,
            int part)
            throws VException {
        // The reverse of download: recv reads the byte[] chunks the client sends, and send takes
        // Void because the server sends no data.
        TypedStream<Void, byte[]> _stream = 
                new TypedStream<Void, byte[]>() {

            @Override
            public void send(Void item) throws VException {
                // Void has no instances, so null is the only item this send can pass on.
                Type type = new TypeToken<Void>(){}.getType();
                call.send(item, type);
            }

            @Override
            public byte[] recv() throws java.io.EOFException, VException {
                Type type = new TypeToken<byte[]>(){}.getType();
                // An EOFException from call.recv is not caught here, so it propagates to the
                // server's upload code.
                Object result = call.recv(type);
                try {
                    // A null chunk casts without error and is returned as null. Any non-byte[]
                    // value becomes a VException.
                    return (byte[]) result;
                } catch (java.lang.ClassCastException e) {
                    throw new VException("Unexpected result type: " + result.getClass().getCanonicalName());
                }
            }
        };
        server.upload(
                ctx, call,
                part,
                _stream);
    }

    public ObjectServer.GetPermissionsOut getPermissions(
            VContext ctx, io.v.v23.rpc.StreamServerCall call)
            throws VException {
        // Answered by the Object wrapper, which holds the same server object.
        return this.wrapperObject.getPermissions(ctx, call);
    }

    public void setPermissions(
            VContext ctx, io.v.v23.rpc.StreamServerCall call,
            Permissions perms, String version)
            throws VException {
        // perms and version are passed on unchanged; any check of version happens inside the
        // Object wrapper.
        this.wrapperObject.setPermissions(ctx, call, perms, version);
    }
}

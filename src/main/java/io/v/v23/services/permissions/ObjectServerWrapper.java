/*
 * Adapts an ObjectServer for dispatch. signature describes the two methods with their argument and
 * result types, and getMethodTags reports the tags for a method name. The two forwarding methods
 * hand each StreamServerCall straight to the wrapped server, which takes it as its ServerCall.
 */
package io.v.v23.services.permissions;

import com.google.common.reflect.TypeToken;

import io.v.v23.context.VContext;
import io.v.v23.security.access.Permissions;
import io.v.v23.vdl.VdlAny;
import io.v.v23.vdl.VdlTypeObject;
import io.v.v23.vdl.VdlValue;
import io.v.v23.vdlroot.signature.Arg;
import io.v.v23.vdlroot.signature.Embed;
import io.v.v23.vdlroot.signature.Interface;
import io.v.v23.vdlroot.signature.Method;
import io.v.v23.verror.VException;

import java.util.ArrayList;
import java.util.List;

/**
 * Object provides access control for objects.
 */
public final class ObjectServerWrapper {
    /**
     * The implementation that every forwarded call reaches; it is fixed at construction.
     */
    private final ObjectServer server;

    public ObjectServerWrapper(ObjectServer server) {
        this.server = server;
    }

    /**
     * Describes the service. Its methods carry no tags.
     */
    public Interface signature() {
        List<Embed> embeds = new ArrayList<Embed>();
        List<Method> methods = new ArrayList<Method>();
        {
            // getPermissions takes no inputs. Its two outputs are listed in result order, perms
            // then version, which is the order the client stub reads. Each Arg gets empty strings
            // and only its type set.
            List<Arg> inArgs = new ArrayList<Arg>();
            List<Arg> outArgs = new ArrayList<Arg>();
            outArgs.add(new Arg("", "", new VdlTypeObject(new TypeToken<Permissions>(){}.getType())));
            outArgs.add(new Arg("", "", new VdlTypeObject(new TypeToken<String>(){}.getType())));
            List<VdlAny> tags = new ArrayList<VdlAny>();
            methods.add(new Method("getPermissions", "", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            // The inputs follow parameter order, perms then version.
            inArgs.add(new Arg("", "", new VdlTypeObject(new TypeToken<Permissions>(){}.getType())));
            inArgs.add(new Arg("", "", new VdlTypeObject(new TypeToken<String>(){}.getType())));
            List<Arg> outArgs = new ArrayList<Arg>();
            List<VdlAny> tags = new ArrayList<VdlAny>();
            methods.add(new Method("setPermissions", "", inArgs, outArgs, null, null, tags));
        }
        // The interface is named Object in this package, has no embedded interfaces and holds the
        // two methods built above.
        return new Interface("Object", "io.v.v23.services.permissions", "", embeds, methods);
    }

    /**
     * A known method with no tags yields an empty array. An unknown name yields null.
     */
    public VdlValue[] getMethodTags(String method) throws VException {
        if ("getPermissions".equals(method)) {
            return new VdlValue[] {};
        }
        if ("setPermissions".equals(method)) {
            return new VdlValue[] {};
        }
        // Names match case-sensitively, so "GetPermissions" also falls through to null.
        return null;
    }

    public ObjectServer.GetPermissionsOut getPermissions(
            VContext ctx, io.v.v23.rpc.StreamServerCall call)
            throws VException {
        // The call is passed through unchanged, and the wrapper adds no checks of its own.
        return this.server.getPermissions(ctx, call);
    }

    public void setPermissions(
            VContext ctx, io.v.v23.rpc.StreamServerCall call,
            Permissions perms, String version)
            throws VException {
        this.server.setPermissions(ctx, call, perms, version);
    }
}

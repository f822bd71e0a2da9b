/*
 * Adapts a ProfileServer to the RPC layer. It describes the Profile interface's two methods,
 * reports that neither carries tags, and forwards each call to the wrapped server. Unlike
 * BinaryServerWrapper, it has no Object wrapper to fall back on, so any other method name gets
 * null tags.
 */
package io.v.v23.services.repository;

import com.google.common.reflect.TypeToken;

import io.v.v23.context.VContext;
import io.v.v23.rpc.StreamServerCall;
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
 * The public Profile interface: the description and the label of a profile.
 */
public final class ProfileServerWrapper {
    private final ProfileServer server;

    public ProfileServerWrapper(ProfileServer server) {
        this.server = server;
    }

    /**
     * Describes the service. Its methods carry no tags.
     */
    public Interface signature() {
        List<Embed> embeds = new ArrayList<Embed>();
        List<Method> methods = new ArrayList<Method>();
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            List<Arg> outArgs = new ArrayList<Arg>();
            // description takes no in-args and returns one String, which matches the return type
            // of the server method it forwards to.
            outArgs.add(new Arg("", "", new VdlTypeObject(new TypeToken<String>(){}.getType())));
            List<VdlAny> tags = new ArrayList<VdlAny>();
            methods.add(new Method("description", "", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            List<Arg> outArgs = new ArrayList<Arg>();
            outArgs.add(new Arg("", "", new VdlTypeObject(new TypeToken<String>(){}.getType())));
            List<VdlAny> tags = new ArrayList<VdlAny>();
            methods.add(new Method("label", "", inArgs, outArgs, null, null, tags));
        }
        // embeds stays empty, so the signature lists only description and label.
        return new Interface("Profile", "io.v.v23.services.repository", "", embeds, methods);
    }

    /**
     * A known method with no tags yields an empty array. An unknown name yields null.
     */
    public VdlValue[] getMethodTags(String method) throws VException {
        if ("description".equals(method)) {
            return new VdlValue[] {};
        }
        if ("label".equals(method)) {
            return new VdlValue[] {};
        }
        // Null covers both unknown names and a null method, so callers must check for it rather
        // than expect an empty array.
        return null;
    }

    public String description(VContext ctx, StreamServerCall call) throws VException {
        // The StreamServerCall is passed where ProfileServer expects a ServerCall, which compiles
        // only because StreamServerCall is a ServerCall.
        return this.server.description(ctx, call);
    }

    public String label(VContext ctx, StreamServerCall call) throws VException {
        return this.server.label(ctx, call);
    }
}

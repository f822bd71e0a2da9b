/*
 * Adapts a ProfileServer for dispatch. signature() describes its three added methods,
 * getMethodTags returns the access tag for a method name, and the call methods forward to the
 * server. The inherited description and label calls go to a base wrapper built over the same
 * server object. Tag lookups for names not handled here also fall through to that base wrapper.
 */
package io.v.x.ref.services.repository;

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

public final class ProfileServerWrapper {
    private final ProfileServer server;
    private final io.v.v23.services.repository.ProfileServerWrapper wrapperProfile;

    public ProfileServerWrapper
            (ProfileServer server) {
        this.server = server;
        // The base wrapper can take the same server because ProfileServer extends the base profile
        // server interface.
        this.wrapperProfile = new io.v.v23.services.repository.ProfileServerWrapper(server);
    }

    public Interface signature() {
        List<Embed> embeds = new ArrayList<Embed>();
        List<Method> methods = new ArrayList<Method>();

        List<Arg> inArgs;
        List<Arg> outArgs;
        List<VdlAny> tags;

        // Each method gets freshly allocated lists, so no two Method entries share the same list.
        inArgs = new ArrayList<Arg>();
        outArgs = new ArrayList<Arg>();
        // specification takes no inputs and has one unnamed output of type Specification.
        outArgs.add(new Arg("", "", new VdlTypeObject(new TypeToken<io.v.x.ref.services.profile.Specification>() {
        }.getType())));
        tags = new ArrayList<VdlAny>();
        // specification carries the "Read" access tag; put and remove below carry "Write".
        tags.add(new VdlAny(VdlValue.valueOf(
                new io.v.v23.security.access.Tag("Read"), new TypeToken<io.v.v23.security.access.Tag>() {
        }.getType())));
        methods.add(new Method("specification", "// Specification returns the profile specification for the profile// identified through the object name suffix.", inArgs, outArgs, null, null, tags));
        inArgs = new ArrayList<Arg>();
        // put takes one unnamed Specification input and returns nothing.
        inArgs.add(new Arg("", "", new VdlTypeObject(new TypeToken<io.v.x.ref.services.profile.Specification>() {
        }.getType())));
        outArgs = new ArrayList<Arg>();
        tags = new ArrayList<VdlAny>();
        tags.add(new VdlAny(VdlValue.valueOf(
                new io.v.v23.security.access.Tag("Write"), new TypeToken<io.v.v23.security.access.Tag>() {
        }.getType())));
        methods.add(new Method("put", "// Put sets the profile specification for the profile// identified through the object name suffix.", inArgs, outArgs, null, null, tags));
        inArgs = new ArrayList<Arg>();
        outArgs = new ArrayList<Arg>();
        tags = new ArrayList<VdlAny>();
        tags.add(new VdlAny(VdlValue.valueOf(
                new io.v.v23.security.access.Tag("Write"), new TypeToken<io.v.v23.security.access.Tag>() {
        }.getType())));
        methods.add(new Method("remove", "// Remove removes the profile specification for the profile// identified through the object name suffix.", inArgs, outArgs, null, null, tags));

        // embeds stays empty, so this signature lists only specification, put and remove, not
        // description or label.
        return new Interface("Profile", "io.v.x.ref.services.repository", "// Profile describes a profile internally. Besides the public Profile// interface, it allows to add and remove profile specifications.", embeds, methods);
    }

    /**
     * Matches exact method names: for example "put" yields a one-element array holding the Write
     * tag, and "specification" yields Read. Any other name is answered by the base wrapper, and
     * null is returned if that also has nothing.
     */
    public VdlValue[] getMethodTags(String method) throws VException {
        if ("put".equals(method)) {
            try {
                return new VdlValue[]{VdlValue.valueOf(
                        new io.v.v23.security.access.Tag("Write"), new TypeToken<io.v.v23.security.access.Tag>() {
                }.getType())};
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException from building the tag value is turned into a
                // VException that names the method.
                throw new VException(String.format("Couldn't get tags for method \"put\": %s", e.getMessage()));
            }
        }
        if ("remove".equals(method)) {
            try {
                return new VdlValue[]{VdlValue.valueOf(
                        new io.v.v23.security.access.Tag("Write"), new TypeToken<io.v.v23.security.access.Tag>() {
                }.getType())};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"remove\": %s", e.getMessage()));
            }
        }
        if ("specification".equals(method)) {
            try {
                return new VdlValue[]{VdlValue.valueOf(
                        new io.v.v23.security.access.Tag("Read"), new TypeToken<io.v.v23.security.access.Tag>() {
                }.getType())};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"specification\": %s", e.getMessage()));
            }
        }
        VdlValue[] ret;
        // Assigns and tests in one step; a non-null result from the base wrapper is returned as
        // is.
        if (null != (ret = this.wrapperProfile.getMethodTags(method))) {
            return ret;
        }
        return null;
    }

    public io.v.x.ref.services.profile.Specification specification(
            VContext ctx, io.v.v23.rpc.StreamServerCall call) throws VException {
        // The stream call is passed where the server interface takes a ServerCall.
        return this.server.specification(ctx, call);
    }

    public void put(VContext ctx, io.v.v23.rpc.StreamServerCall call, io.v.x.ref.services.profile.Specification Specification) throws VException {
        this.server.put(ctx, call, Specification);
    }

    public void remove(
            VContext ctx, io.v.v23.rpc.StreamServerCall call) throws VException {
        this.server.remove(ctx, call);
    }

    /**
     * Served by the base wrapper, which calls the same server object.
     */
    public String description(VContext ctx, StreamServerCall call) throws VException {
        return this.wrapperProfile.description(ctx, call);
    }
    public String label(VContext ctx, StreamServerCall call) throws VException {
        return this.wrapperProfile.label(ctx, call);
    }
}

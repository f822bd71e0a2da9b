/*
 * Adapts a RoleServer for dispatch. signature() describes the single seekBlessings method, which
 * takes no inputs, returns Blessings and has no tags. getMethodTags answers tag lookups by method
 * name. seekBlessings forwards the call and its context to the server.
 */
package io.v.x.ref.services.role;

import com.google.common.reflect.TypeToken;

import io.v.v23.context.VContext;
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

public final class RoleServerWrapper {
    private final RoleServer server;

    public RoleServerWrapper
            (RoleServer server) {
        this.server = server;
    }

    public Interface signature() {
        List<Embed> embeds = new ArrayList<Embed>();
        List<Method> methods = new ArrayList<Method>();

        List<Arg> inArgs;
        List<Arg> outArgs;
        List<VdlAny> tags;

        inArgs = new ArrayList<Arg>();
        outArgs = new ArrayList<Arg>();
        // The only output is one unnamed value of type Blessings.
        outArgs.add(new Arg("", "", new VdlTypeObject(new TypeToken<io.v.v23.security.Blessings>() {
        }.getType())));
        // The tag list is left empty, so the signature declares no access tag for this method.
        tags = new ArrayList<VdlAny>();
        methods.add(new Method("seekBlessings", "", inArgs, outArgs, null, null, tags));

        // embeds is empty and methods holds one entry, so the interface describes seekBlessings
        // alone.
        return new Interface("Role", "io.v.x.ref.services.role", "// Role is an interface to request blessings from a role account server. The// returned blessings are bound to the client's public key thereby authorizing// the client to acquire the role. The server may tie the returned blessings// with the client's presented blessing name in order to maintain audit// information in the blessing.//// In order to avoid granting role blessings to all delegates of a principal,// the role server requires that each authorized blessing presented by the// client have the string \"_role\" as suffix.", embeds, methods);
    }

    public VdlValue[] getMethodTags(String method) throws VException {
        if ("seekBlessings".equals(method)) {
            try {
                // A known method with no tags gets an empty array, which callers can tell apart
                // from the null returned for unknown names.
                return new VdlValue[]{};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"seekBlessings\": %s", e.getMessage()));
            }
        }
        // Any name other than "seekBlessings" yields null.
        return null;
    }

    public io.v.v23.security.Blessings seekBlessings(
            VContext ctx, io.v.v23.rpc.StreamServerCall call) throws VException {
        // The stream call is passed where RoleServer takes a ServerCall.
        return this.server.seekBlessings(ctx, call);
    }
}

/*
 * Adapts a PlayerServer for incoming calls. It describes the Player interface and its single
 * challenge method for signature queries, supplies that method's tags, and forwards challenge
 * calls to the wrapped server. Both signature and getMethodTags mark challenge with a "Write" Tag,
 * so the two places must change together.
 */
package io.v.x.ref.examples.rps;

import com.google.common.reflect.TypeToken;

import io.v.v23.context.VContext;
import io.v.v23.rpc.StreamServerCall;
import io.v.v23.security.access.Tag;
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
 * Player can receive challenges from other players.
 */
public final class PlayerServerWrapper {
    /**
     * Receives every forwarded call; the wrapper adds no checks of its own.
     */
    private final PlayerServer server;

    public PlayerServerWrapper(PlayerServer server) {
        this.server = server;
    }

    /**
     * Builds a fresh Interface on each call. The in-arg order String, GameId, GameOptions must
     * match the challenge parameters, and the empty out-arg list reflects that the method returns
     * nothing.
     */
    public Interface signature() {
        List<Embed> embeds = new ArrayList<Embed>();

        List<Method> methods = new ArrayList<Method>();
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            {
                // Argument names and descriptions are left empty, so only the argument types are
                // recorded.
                Arg arg = new Arg("", "", new VdlTypeObject(new TypeToken<java.lang.String>(){}.getType()));
                inArgs.add(arg);
            }
            {
                Arg arg = new Arg("", "", new VdlTypeObject(new TypeToken<io.v.x.ref.examples.rps.GameId>(){}.getType()));
                inArgs.add(arg);
            }
            {
                Arg arg = new Arg("", "", new VdlTypeObject(new TypeToken<io.v.x.ref.examples.rps.GameOptions>(){}.getType()));
                inArgs.add(arg);
            }
            List<Arg> outArgs = new ArrayList<Arg>();
            List<VdlAny> tags = new ArrayList<VdlAny>();
            {
                tags.add(new VdlAny(VdlValue.valueOf(new Tag("Write"), new TypeToken<io.v.v23.security.access.Tag>(){}.getType())));
            }
            methods.add(new Method("challenge",
                    "// Challenge is used by other players to challenge this player to a game. If" +
                    "// the challenge is accepted, the method returns nil."
                    ,inArgs, outArgs, null, null, tags));
        }

        return new Interface("Player", "io.v.x.ref.examples.rps",
                "// Player can receive challenges from other players."
                , embeds, methods);
    }

    /**
     * Returns the tags for a method name, or null for any name other than "challenge". A failure
     * while converting the Tag value is rethrown as a VException that names the method.
     */
    public VdlValue[] getMethodTags(String method) throws VException {
        if ("challenge".equals(method)) {
            try {
                return new VdlValue[]{ VdlValue.valueOf(new Tag("Write"), new TypeToken<io.v.v23.security.access.Tag>(){}.getType()) };
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"challenge\": %s", e.getMessage()));
            }
        }

        return null;
    }

    /**
     * Passes the context, the stream call and all three arguments straight through, so the server
     * sees exactly what the caller sent.
     */
    public void challenge(VContext ctx, StreamServerCall call, String Address, GameId Id, GameOptions Opts) throws VException {
        server.challenge(ctx, call, Address, Id, Opts);
    }

}

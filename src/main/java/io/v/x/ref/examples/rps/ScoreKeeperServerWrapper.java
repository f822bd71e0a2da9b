/*
 * Adapts a ScoreKeeperServer for incoming calls. signature describes the ScoreKeeper interface
 * with its single record method, getMethodTags reports that method's tags, and record forwards
 * each incoming call to the wrapped server. The "Write" tag appears in both signature and
 * getMethodTags and must stay the same in both.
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
 * ScoreKeeper receives the outcome of games from Judges.
 */
public final class ScoreKeeperServerWrapper {
    private final ScoreKeeperServer server;

    public ScoreKeeperServerWrapper(ScoreKeeperServer server) {
        this.server = server;
    }

    /**
     * The record method has one input, a ScoreCard, and no outputs; its description string is
     * empty, and the argument names and descriptions are empty too.
     */
    public Interface signature() {
        List<Embed> embeds = new ArrayList<Embed>();

        List<Method> methods = new ArrayList<Method>();
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            {
                Arg arg = new Arg("", "", new VdlTypeObject(new TypeToken<io.v.x.ref.examples.rps.ScoreCard>(){}.getType()));
                inArgs.add(arg);
            }
            List<Arg> outArgs = new ArrayList<Arg>();
            List<VdlAny> tags = new ArrayList<VdlAny>();
            {
                tags.add(new VdlAny(VdlValue.valueOf(new Tag("Write"), new TypeToken<io.v.v23.security.access.Tag>(){}.getType())));
            }
            methods.add(new Method("record",
                    ""
                    ,inArgs, outArgs, null, null, tags));
        }

        return new Interface("ScoreKeeper", "io.v.x.ref.examples.rps",
                "// ScoreKeeper receives the outcome of games from Judges."
                , embeds, methods);
    }

    /**
     * Returns null for any name other than "record". An IllegalArgumentException while building
     * the Tag value becomes a VException that names the method.
     */
    public VdlValue[] getMethodTags(String method) throws VException {
        if ("record".equals(method)) {
            try {
                return new VdlValue[]{ VdlValue.valueOf(new Tag("Write"), new TypeToken<io.v.v23.security.access.Tag>(){}.getType()) };
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"record\": %s", e.getMessage()));
            }
        }

        return null;
    }

    /**
     * Forwards ctx, call and the ScoreCard unchanged, with no checks of its own.
     */
    public void record(VContext ctx, StreamServerCall call, ScoreCard Score) throws VException {
        server.record(ctx, call, Score);
    }

}

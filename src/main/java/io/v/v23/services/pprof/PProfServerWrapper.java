/*
 * Adapts a PProfServer implementation to the RPC dispatch layer. It describes the service as a
 * signature Interface, reports each method's tags, and forwards each incoming StreamServerCall to
 * the matching implementation method. For profile and cpuProfile it wraps the call in a
 * TypedStream whose send encodes byte[] chunks onto the call, so the implementation writes data
 * without handling encoding. Method names and argument orders here must line up with what the
 * client stubs send, and all five methods carry the single tag Tag("Debug").
 */
package io.v.v23.services.pprof;

import com.google.common.reflect.TypeToken;

import io.v.v23.context.VContext;
import io.v.v23.security.access.Tag;
import io.v.v23.vdl.TypedStream;
import io.v.v23.vdl.VdlAny;
import io.v.v23.vdl.VdlTypeObject;
import io.v.v23.vdl.VdlUint64;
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
 * PProf provides access to runtime profiling data following pprof
 * conventions.
 */
public final class PProfServerWrapper {
    /**
     * Every method below delegates to this implementation; it is final and set once at
     * construction.
     */
    private final PProfServer server;

    public PProfServerWrapper(PProfServer server) {
        this.server = server;
    }

    /**
     * Each braced block describes one method: its input args in wire order, its output args and
     * its tags. Args have empty names and docs, so only their types are recorded.
     */
    public Interface signature() {
        List<Embed> embeds = new ArrayList<Embed>();
        List<Method> methods = new ArrayList<Method>();
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            List<Arg> outArgs = new ArrayList<Arg>();
            // This out-arg type matches the List<String> the client asks finish to decode.
            outArgs.add(new Arg("", "", new VdlTypeObject(new TypeToken<List<String>>(){}.getType())));
            List<VdlAny> tags = new ArrayList<VdlAny>();
            // The Tag is turned into a VdlValue with its type and then wrapped in VdlAny, so the
            // tag list can hold values of any VDL type.
            tags.add(new VdlAny(VdlValue.valueOf(new Tag("Debug"), new TypeToken<Tag>(){}.getType())));
            methods.add(new Method(
                    "cmdLine",
                    "// CmdLine returns the command-line arguments of the server, including// the name of the executable.",
                    inArgs,
                    outArgs,
                    null,
                    null,
                    tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            List<Arg> outArgs = new ArrayList<Arg>();
            outArgs.add(new Arg("", "", new VdlTypeObject(new TypeToken<List<String>>(){}.getType())));
            List<VdlAny> tags = new ArrayList<VdlAny>();
            tags.add(new VdlAny(VdlValue.valueOf(new Tag("Debug"), new TypeToken<Tag>(){}.getType())));
            methods.add(new Method(
                    "profiles",
                    "// Profiles returns the list of available profiles.",
                    inArgs,
                    outArgs,
                    null,
                    null,
                    tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            // The String then Integer order here must match the order the client packs name and
            // debug.
            inArgs.add(new Arg("", "", new VdlTypeObject(new TypeToken<String>(){}.getType())));
            inArgs.add(new Arg("", "", new VdlTypeObject(new TypeToken<Integer>(){}.getType())));
            // outArgs stays empty because profile returns its data only through the stream, as the
            // client's empty result types for finish reflect.
            List<Arg> outArgs = new ArrayList<Arg>();
            List<VdlAny> tags = new ArrayList<VdlAny>();
            tags.add(new VdlAny(VdlValue.valueOf(new Tag("Debug"), new TypeToken<Tag>(){}.getType())));
            methods.add(new Method(
                    "profile",
                    "// Profile streams the requested profile. The debug parameter enables// additional output. Passing debug=0 includes only the hexadecimal// addresses that pprof needs. Passing debug=1 adds comments translating// addresses to function names and line numbers, so that a programmer// can read the profile without tools.",
                    inArgs,
                    outArgs,
                    null,
                    null,
                    tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            inArgs.add(new Arg("", "", new VdlTypeObject(new TypeToken<Integer>(){}.getType())));
            List<Arg> outArgs = new ArrayList<Arg>();
            List<VdlAny> tags = new ArrayList<VdlAny>();
            tags.add(new VdlAny(VdlValue.valueOf(new Tag("Debug"), new TypeToken<Tag>(){}.getType())));
            methods.add(new Method(
                    "cpuProfile",
                    "// CpuProfile enables CPU profiling for the requested duration and// streams the profile data.",
                    inArgs,
                    outArgs,
                    null,
                    null,
                    tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            inArgs.add(new Arg("", "", new VdlTypeObject(new TypeToken<List<VdlUint64>>(){}.getType())));
            List<Arg> outArgs = new ArrayList<Arg>();
            outArgs.add(new Arg("", "", new VdlTypeObject(new TypeToken<List<String>>(){}.getType())));
            List<VdlAny> tags = new ArrayList<VdlAny>();
            tags.add(new VdlAny(VdlValue.valueOf(new Tag("Debug"), new TypeToken<Tag>(){}.getType())));
            methods.add(new Method(
                    "symbol",
                    "// Symbol looks up the program counters and returns their respective// function names.",
                    inArgs,
                    outArgs,
                    null,
                    null,
                    tags));
        }
        // No embedded interfaces are added, so embeds stays empty.
        return new Interface("PProf", "io.v.v23.services.pprof", "", embeds, methods);
    }

    /**
     * Matching is by exact, case-sensitive name, and an unknown name returns null rather than an
     * empty array. For example, "symbol" yields a one-element array holding Tag("Debug"), while
     * "Symbol" yields null.
     */
    public VdlValue[] getMethodTags(String method) throws VException {
        if ("cmdLine".equals(method)) {
            // An IllegalArgumentException from VdlValue.valueOf is turned into a VException that
            // names the method, so callers only deal with VException.
            try {
                return new VdlValue[] {
                    VdlValue.valueOf(new Tag("Debug"), new TypeToken<Tag>(){}.getType()),
                };
            } catch (java.lang.IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"cmdLine\": %s", e.getMessage()));
            }
        }
        if ("cpuProfile".equals(method)) {
            try {
                return new VdlValue[] {
                    VdlValue.valueOf(new Tag("Debug"), new TypeToken<Tag>(){}.getType()),
                };
            } catch (java.lang.IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"cpuProfile\": %s", e.getMessage()));
            }
        }
        if ("profile".equals(method)) {
            try {
                return new VdlValue[] {
                    VdlValue.valueOf(new Tag("Debug"), new TypeToken<Tag>(){}.getType()),
                };
            } catch (java.lang.IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"profile\": %s", e.getMessage()));
            }
        }
        if ("profiles".equals(method)) {
            try {
                return new VdlValue[] {
                    VdlValue.valueOf(new Tag("Debug"), new TypeToken<Tag>(){}.getType()),
                };
            } catch (java.lang.IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"profiles\": %s", e.getMessage()));
            }
        }
        if ("symbol".equals(method)) {
            try {
                return new VdlValue[] {
                    VdlValue.valueOf(new Tag("Debug"), new TypeToken<Tag>(){}.getType()),
                };
            } catch (java.lang.IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"symbol\": %s", e.getMessage()));
            }
        }
        return null;
    }

    /**
     * The StreamServerCall is passed on where PProfServer expects a ServerCall; the non-streaming
     * methods get no stream adapter.
     */
    public List<String> cmdLine(
            VContext ctx, io.v.v23.rpc.StreamServerCall call)
            throws VException {
        return this.server.cmdLine(ctx, call);
    }

    public List<String> profiles(
            VContext ctx, io.v.v23.rpc.StreamServerCall call)
            throws VException {
        return this.server.profiles(ctx, call);
    }

    public void profile(
            VContext ctx, final io.v.v23.rpc.StreamServerCall call,
            String name, int debug)
            throws VException {
        // The adapter's send encodes each chunk with the byte[] type. recv expects Void because
        // clients send no items, and any decoded value of another type becomes a VException.
        TypedStream<byte[], Void> _stream = 
                new TypedStream<byte[], Void>() {

            @Override
            public void send(byte[] item) throws VException {
                Type type = new TypeToken<byte[]>(){}.getType();
                call.send(item, type);
            }

            @Override
            public Void recv() throws java.io.EOFException, VException {
                Type type = new TypeToken<Void>(){}.getType();
                Object result = call.recv(type);
                try {
                    return (Void) result;
                } catch (java.lang.ClassCastException e) {
                    throw new VException("Unexpected result type: " + result.getClass().getCanonicalName());
                }
            }
        };
        // The implementation receives the arguments in the order the client packs them, plus the
        // adapter for sending profile data back on the same call.
        server.profile(
                ctx, call,
                name, debug,
                _stream);
    }

    public void cpuProfile(
            VContext ctx, final io.v.v23.rpc.StreamServerCall call,
            int seconds)
            throws VException {
        // Same adapter as in profile; only the forwarded arguments differ.
        TypedStream<byte[], Void> _stream = 
                new TypedStream<byte[], Void>() {

            @Override
            public void send(byte[] item) throws VException {
                Type type = new TypeToken<byte[]>(){}.getType();
                call.send(item, type);
            }

            @Override
            public Void recv() throws java.io.EOFException, VException {
                Type type = new TypeToken<Void>(){}.getType();
                Object result = call.recv(type);
                try {
                    return (Void) result;
                } catch (java.lang.ClassCastException e) {
                    throw new VException("Unexpected result type: " + result.getClass().getCanonicalName());
                }
            }
        };
        server.cpuProfile(
                ctx, call,
                seconds,
                _stream);
    }

    public List<String> symbol(
            VContext ctx, io.v.v23.rpc.StreamServerCall call,
            List<VdlUint64> programCounters)
            throws VException {
        // The program counters are forwarded unchanged, and the returned list becomes the call's
        // single List<String> result.
        return this.server.symbol(ctx, call, 
                programCounters);
    }

}

/*
 * Adapts a ServiceAServer to incoming calls: it reports the ServiceA signature and per-method
 * tags, and its four methods turn each StreamServerCall into the arguments the server interface
 * expects. The plain methods pass the call on as a ServerCall, and the streaming ones wrap it in a
 * TypedStream whose send and recv encode and decode with fixed types. The method list in signature
 * and the names matched in getMethodTags must agree with each other and with the methods below.
 */
package io.v.x.ref.lib.vdl.testdata.base;

public final class ServiceAServerWrapper {
    /**
     * The only state; every call method forwards to it.
     */
    private final ServiceAServer server;

    public ServiceAServerWrapper(ServiceAServer server) {
        this.server = server;
    }

    /**
     * Builds a new description on each call from four blocks, one per method in declaration order;
     * each block has its own inArgs, outArgs and tags lists, so nothing is shared between methods.
     */
    public io.v.v23.vdlroot.signature.Interface signature() {
        java.util.List<io.v.v23.vdlroot.signature.Embed> embeds = new java.util.ArrayList<io.v.v23.vdlroot.signature.Embed>();
        java.util.List<io.v.v23.vdlroot.signature.Method> methods = new java.util.ArrayList<io.v.v23.vdlroot.signature.Method>();
        {
            // methodA1 has no arguments, results or tags, so all three lists stay empty.
            java.util.List<io.v.v23.vdlroot.signature.Arg> inArgs = new java.util.ArrayList<io.v.v23.vdlroot.signature.Arg>();

            java.util.List<io.v.v23.vdlroot.signature.Arg> outArgs = new java.util.ArrayList<io.v.v23.vdlroot.signature.Arg>();

            java.util.List<io.v.v23.vdl.VdlAny> tags = new java.util.ArrayList<io.v.v23.vdl.VdlAny>();

            methods.add(new io.v.v23.vdlroot.signature.Method(
                    "methodA1",
                    "",
                    inArgs,
                    outArgs,
                    null,
                    null,
                    tags));
        }
        {
            java.util.List<io.v.v23.vdlroot.signature.Arg> inArgs = new java.util.ArrayList<io.v.v23.vdlroot.signature.Arg>();
            // Argument names and docs are left empty; only the types Integer then String describe
            // a and b, in call order.
            inArgs.add(new io.v.v23.vdlroot.signature.Arg(
                    "",
                    "",
                    new io.v.v23.vdl.VdlTypeObject(new com.google.common.reflect.TypeToken<java.lang.Integer>() {}.getType())));
            inArgs.add(new io.v.v23.vdlroot.signature.Arg(
                    "",
                    "",
                    new io.v.v23.vdl.VdlTypeObject(new com.google.common.reflect.TypeToken<java.lang.String>() {}.getType())));

            java.util.List<io.v.v23.vdlroot.signature.Arg> outArgs = new java.util.ArrayList<io.v.v23.vdlroot.signature.Arg>();
            // One String result, matching methodA2's return type.
            outArgs.add(new io.v.v23.vdlroot.signature.Arg(
                    "",
                    "",
                    new io.v.v23.vdl.VdlTypeObject(new com.google.common.reflect.TypeToken<java.lang.String>() {}.getType())));

            java.util.List<io.v.v23.vdl.VdlAny> tags = new java.util.ArrayList<io.v.v23.vdl.VdlAny>();

            methods.add(new io.v.v23.vdlroot.signature.Method(
                    "methodA2",
                    "",
                    inArgs,
                    outArgs,
                    null,
                    null,
                    tags));
        }
        {
            // Only a is listed as an input; the stream given to the server is built by this
            // wrapper, not passed as an argument.
            java.util.List<io.v.v23.vdlroot.signature.Arg> inArgs = new java.util.ArrayList<io.v.v23.vdlroot.signature.Arg>();
            inArgs.add(new io.v.v23.vdlroot.signature.Arg(
                    "",
                    "",
                    new io.v.v23.vdl.VdlTypeObject(new com.google.common.reflect.TypeToken<java.lang.Integer>() {}.getType())));

            java.util.List<io.v.v23.vdlroot.signature.Arg> outArgs = new java.util.ArrayList<io.v.v23.vdlroot.signature.Arg>();
            outArgs.add(new io.v.v23.vdlroot.signature.Arg(
                    "",
                    "",
                    new io.v.v23.vdl.VdlTypeObject(new com.google.common.reflect.TypeToken<java.lang.String>() {}.getType())));

            // These two tags, the string "tag" and a VdlUint64 of 6, must match what getMethodTags
            // returns for methodA3.
            java.util.List<io.v.v23.vdl.VdlAny> tags = new java.util.ArrayList<io.v.v23.vdl.VdlAny>();
            tags.add(new io.v.v23.vdl.VdlAny(io.v.v23.vdl.VdlValue.valueOf(
                    "tag",
                    new com.google.common.reflect.TypeToken<java.lang.String>() {}.getType())));
            tags.add(new io.v.v23.vdl.VdlAny(io.v.v23.vdl.VdlValue.valueOf(
                    new io.v.v23.vdl.VdlUint64(6L),
                    new com.google.common.reflect.TypeToken<io.v.v23.vdl.VdlUint64>() {}.getType())));

            methods.add(new io.v.v23.vdlroot.signature.Method(
                    "methodA3",
                    "",
                    inArgs,
                    outArgs,
                    null,
                    null,
                    tags));
        }
        {
            java.util.List<io.v.v23.vdlroot.signature.Arg> inArgs = new java.util.ArrayList<io.v.v23.vdlroot.signature.Arg>();
            inArgs.add(new io.v.v23.vdlroot.signature.Arg(
                    "",
                    "",
                    new io.v.v23.vdl.VdlTypeObject(new com.google.common.reflect.TypeToken<java.lang.Integer>() {}.getType())));

            // methodA4 returns nothing, so outArgs stays empty.
            java.util.List<io.v.v23.vdlroot.signature.Arg> outArgs = new java.util.ArrayList<io.v.v23.vdlroot.signature.Arg>();

            java.util.List<io.v.v23.vdl.VdlAny> tags = new java.util.ArrayList<io.v.v23.vdl.VdlAny>();

            methods.add(new io.v.v23.vdlroot.signature.Method(
                    "methodA4",
                    "",
                    inArgs,
                    outArgs,
                    null,
                    null,
                    tags));
        }
        // Interface name, package name and an empty doc; embeds is never filled, so no embedded
        // interfaces are reported.
        return new io.v.v23.vdlroot.signature.Interface(
                "ServiceA",
                "io.v.x.ref.lib.vdl.testdata.base",
                "",
                embeds,
                methods);
    }

    /**
     * Matches the method by exact, case-sensitive name, and each branch builds a new array. Any
     * IllegalArgumentException while building it becomes a VException naming the method. An
     * unknown name returns null rather than an empty array: "methodA1" yields an empty array,
     * while "methodX" yields null.
     */
    public io.v.v23.vdl.VdlValue[] getMethodTags(String method) throws io.v.v23.verror.VException {
        if ("methodA1".equals(method)) {
            try {
                return new io.v.v23.vdl.VdlValue[]{
                };
            } catch (IllegalArgumentException e) {
                throw new io.v.v23.verror.VException(
                        String.format("Couldn't get tags for method \"methodA1\": %s", e.getMessage()));
            }
        }
        if ("methodA2".equals(method)) {
            try {
                return new io.v.v23.vdl.VdlValue[]{
                };
            } catch (IllegalArgumentException e) {
                throw new io.v.v23.verror.VException(
                        String.format("Couldn't get tags for method \"methodA2\": %s", e.getMessage()));
            }
        }
        if ("methodA3".equals(method)) {
            try {
                // Same values as the methodA3 tags in signature; a change to one must be made to
                // the other.
                return new io.v.v23.vdl.VdlValue[]{
                        io.v.v23.vdl.VdlValue.valueOf(
                                "tag",
                                new com.google.common.reflect.TypeToken<java.lang.String>() {}.getType()),
                        io.v.v23.vdl.VdlValue.valueOf(
                                new io.v.v23.vdl.VdlUint64(6L),
                                new com.google.common.reflect.TypeToken<io.v.v23.vdl.VdlUint64>() {}.getType())
                };
            } catch (IllegalArgumentException e) {
                throw new io.v.v23.verror.VException(
                        String.format("Couldn't get tags for method \"methodA3\": %s", e.getMessage()));
            }
        }
        if ("methodA4".equals(method)) {
            try {
                return new io.v.v23.vdl.VdlValue[]{
                };
            } catch (IllegalArgumentException e) {
                throw new io.v.v23.verror.VException(
                        String.format("Couldn't get tags for method \"methodA4\": %s", e.getMessage()));
            }
        }
        return null;
    }

    /**
     * The StreamServerCall is passed where the server expects a ServerCall, which compiles because
     * it is assignable to ServerCall; methodA1 has no stream, so nothing else is built.
     */
    public void methodA1(
            io.v.v23.context.VContext ctx,
            io.v.v23.rpc.StreamServerCall call)
            throws io.v.v23.verror.VException {
        server.methodA1(ctx, call);
    }

    public java.lang.String methodA2(
            io.v.v23.context.VContext ctx,
            io.v.v23.rpc.StreamServerCall call,
            int a,
            java.lang.String b)
            throws io.v.v23.verror.VException {
        return server.methodA2(ctx, call, a, b);
    }

    public java.lang.String methodA3(
            io.v.v23.context.VContext ctx,
            final io.v.v23.rpc.StreamServerCall call,
            int a)
            throws io.v.v23.verror.VException {
        // Adapts the untyped call to the typed stream the server sees: send encodes Scalars and
        // recv decodes Void, the reverse of the client stream for the same method.
        final io.v.v23.vdl.TypedStream<Scalars, Void> _stream = new io.v.v23.vdl.TypedStream<Scalars, Void>() {
            public void send(Scalars item) throws io.v.v23.verror.VException {
                java.lang.reflect.Type type = new com.google.common.reflect.TypeToken<Scalars>() {}.getType();
                call.send(item, type);
            }

            public Void recv() throws java.io.EOFException, io.v.v23.verror.VException {
                java.lang.reflect.Type type = new com.google.common.reflect.TypeToken<Void>() {}.getType();
                // A non-Void value becomes a VException naming its class; null passes the cast, so
                // a normal recv returns null.
                Object result = call.recv(type);
                try {
                    return (Void) result;
                } catch (ClassCastException e) {
                    throw new io.v.v23.verror.VException(
                            "Unexpected result type: " + result.getClass().getCanonicalName());
                }
            }
        };
        // The server's String return becomes the call's result, which the client reads through the
        // stream's finish.
        return server.methodA3(ctx, call, a, _stream);
    }

    public void methodA4(
            io.v.v23.context.VContext ctx,
            final io.v.v23.rpc.StreamServerCall call,
            int a)
            throws io.v.v23.verror.VException {
        // Directions reversed from methodA3: the server sends String and receives Integer.
        final io.v.v23.vdl.TypedStream<java.lang.String, java.lang.Integer> _stream = new io.v.v23.vdl.TypedStream<java.lang.String, java.lang.Integer>() {
            public void send(java.lang.String item) throws io.v.v23.verror.VException {
                java.lang.reflect.Type type = new com.google.common.reflect.TypeToken<java.lang.String>() {}.getType();
                call.send(item, type);
            }

            public java.lang.Integer recv() throws java.io.EOFException, io.v.v23.verror.VException {
                java.lang.reflect.Type type = new com.google.common.reflect.TypeToken<java.lang.Integer>() {}.getType();
                // A non-Integer value becomes a VException naming its class; null passes
                // unchanged.
                Object result = call.recv(type);
                try {
                    return (java.lang.Integer) result;
                } catch (ClassCastException e) {
                    throw new io.v.v23.verror.VException(
                            "Unexpected result type: " + result.getClass().getCanonicalName());
                }
            }
        };
        server.methodA4(ctx, call, a, _stream);
    }
}

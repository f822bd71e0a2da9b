/*
 * Client-side stub for the ServiceA RPC methods. Each call packs its arguments with matching
 * runtime types and passes them to a Client, with the stored vName and a fixed method string. It
 * then decodes the replies against a list of expected result types. Every method comes in four
 * overloads: blocking or callback, each with or without Options, and the option-less ones forward
 * a null Options. Blocking forms call startCall and then finish on the same ClientCall, while
 * callback forms chain a start callback into a finish callback that feeds the caller's callback.
 * methodA3 and methodA4 instead return a typed stream over the open call, and the final result is
 * read by that stream's finish.
 */
package io.v.x.ref.lib.vdl.testdata.base;

/**
 * Holds only the two final fields below; every per-call value lives in local variables and in the
 * ClientCall each method opens.
 */
final class ServiceAClientImpl implements ServiceAClient {
    /**
     * Client used for every call; it may be null, and getClient then falls back to the context's
     * client on each call.
     */
    private final io.v.v23.rpc.Client client;
    /**
     * Name of the remote object, passed as the target to every startCall.
     */
    private final String vName;

    public ServiceAClientImpl(io.v.v23.rpc.Client client, String vName) {
        this.client = client;
        this.vName = vName;
    }

    /**
     * Resolves the client per call: the constructor's client if non-null, else
     * V.getClient(context), so with a null client the choice depends on the context of each call.
     */
    private io.v.v23.rpc.Client getClient(io.v.v23.context.VContext context) {
        return client != null ? client : io.v.v23.V.getClient(context);
    }

    @Override
    public void methodA1(io.v.v23.context.VContext context) throws io.v.v23.verror.VException {
        // The cast selects the Options overload; a bare null would match both the Options and the
        // Callback two-argument forms and would not compile.
        methodA1(context, (io.v.v23.Options) null);
    }

    @Override
    public void methodA1(io.v.v23.context.VContext context, io.v.v23.Options vOpts) throws io.v.v23.verror.VException {
        // methodA1 takes no arguments, so both arrays are empty, but they must still line up one
        // to one.
        Object[] _args = new Object[]{};
        java.lang.reflect.Type[] _argTypes = new java.lang.reflect.Type[]{};
        // Blocking form: startCall opens the call and finish on the same ClientCall returns the
        // decoded results; the empty result type list means no values are decoded.
        io.v.v23.rpc.ClientCall _call = getClient(context).startCall(context, vName, "methodA1", _args,
                _argTypes, vOpts);
        java.lang.reflect.Type[] _resultTypes = new java.lang.reflect.Type[]{};
        _call.finish(_resultTypes);
        return;
    }

    @Override
    public void methodA1(io.v.v23.context.VContext context,
                         io.v.v23.rpc.Callback<Void> callback)
            throws io.v.v23.verror.VException {
        // Only one three-argument overload exists, so a bare null for Options is unambiguous here.
        methodA1(context, null, callback);
    }

    @Override
    public void methodA1(io.v.v23.context.VContext context, io.v.v23.Options vOpts,
                         final io.v.v23.rpc.Callback<Void> callback)
            throws io.v.v23.verror.VException {
        // Callback form: the method returns right after startCall, and the outcome arrives later
        // through callback.
        Object[] _args = new Object[]{};
        java.lang.reflect.Type[] _argTypes = new java.lang.reflect.Type[]{};
        // First stage: once the call has started, request finish with its own callback; if the
        // call fails to start, the error goes to the caller's onFailure and finish is never
        // requested.
        final io.v.v23.rpc.Callback<io.v.v23.rpc.ClientCall> clientCallback = new io.v.v23.rpc.Callback<io.v.v23.rpc.ClientCall>() {
            @Override
            public void onSuccess(final io.v.v23.rpc.ClientCall _call) {
                io.v.v23.rpc.Callback<Object[]> finishCallback = new io.v.v23.rpc.Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // methodA1 has no results, so the caller's Void callback always gets null.
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onFailure(io.v.v23.verror.VException error) {
                        // Errors from finish reach the same caller callback as errors from
                        // startCall, so the caller cannot tell the two stages apart.
                        callback.onFailure(error);
                    }
                };
                java.lang.reflect.Type[] _resultTypes = new java.lang.reflect.Type[]{};
                _call.finish(_resultTypes, finishCallback);
            }

            @Override
            public void onFailure(io.v.v23.verror.VException error) {
                callback.onFailure(error);
            }
        };
        // No ClientCall is kept here; the started call is delivered to clientCallback instead.
        getClient(context).startCall(context, vName, "methodA1", _args, _argTypes, vOpts,
                clientCallback);
        return;
    }

    @Override
    public java.lang.String methodA2(
            io.v.v23.context.VContext context,
            int a, java.lang.String b)
            throws io.v.v23.verror.VException {
        // The cast is needed because (context, int, String, null) would match both the Options and
        // the Callback four-argument overloads.
        return methodA2(context, a, b, (io.v.v23.Options) null);
    }

    @Override
    public java.lang.String methodA2(
            io.v.v23.context.VContext context,
            int a, java.lang.String b,
            io.v.v23.Options vOpts)
            throws io.v.v23.verror.VException {
        // int a is autoboxed to Integer in the Object array, so its declared type is Integer
        // rather than int; both arrays must keep the order a then b.
        Object[] _args = new Object[]{a, b};
        // Anonymous TypeToken subclasses capture the full type at runtime, which a class literal
        // cannot do for generic types; here they give the wire types for a and b.
        java.lang.reflect.Type[] _argTypes = new java.lang.reflect.Type[]{
                new com.google.common.reflect.TypeToken<java.lang.Integer>() {
                }.getType(),
                new com.google.common.reflect.TypeToken<java.lang.String>() {
                }.getType()
        };
        io.v.v23.rpc.ClientCall _call = getClient(context).startCall(context, vName, "methodA2", _args,
                _argTypes, vOpts);
        // One expected result, a String, so index 0 of the array that finish returns holds it.
        java.lang.reflect.Type[] _resultTypes = new java.lang.reflect.Type[]{
                new com.google.common.reflect.TypeToken<java.lang.String>() {
                }.getType()
        };
        Object[] _results = _call.finish(_resultTypes);
        return (java.lang.String) _results[0];
    }

    @Override
    public void methodA2(
            io.v.v23.context.VContext context,
            int a, java.lang.String b,
            io.v.v23.rpc.Callback<java.lang.String> callback)
            throws io.v.v23.verror.VException {
        methodA2(context, a, b, null, callback);
    }

    @Override
    public void methodA2(
            io.v.v23.context.VContext context,
            int a, java.lang.String b,
            io.v.v23.Options vOpts,
            final io.v.v23.rpc.Callback<java.lang.String> callback)
            throws io.v.v23.verror.VException {
        // Same argument packing as the blocking methodA2; keep the two in step if the signature
        // changes.
        Object[] _args = new Object[]{a, b};
        java.lang.reflect.Type[] _argTypes = new java.lang.reflect.Type[]{
                new com.google.common.reflect.TypeToken<java.lang.Integer>() {
                }.getType(),
                new com.google.common.reflect.TypeToken<java.lang.String>() {
                }.getType()
        };
        final io.v.v23.rpc.Callback<io.v.v23.rpc.ClientCall> clientCallback = new io.v.v23.rpc.Callback<io.v.v23.rpc.ClientCall>() {
            @Override
            public void onSuccess(final io.v.v23.rpc.ClientCall _call) {
                io.v.v23.rpc.Callback<Object[]> finishCallback = new io.v.v23.rpc.Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        // Index 0 matches the single String listed in _resultTypes below.
                        callback.onSuccess((java.lang.String) _results[0]);
                    }

                    @Override
                    public void onFailure(io.v.v23.verror.VException error) {
                        callback.onFailure(error);
                    }
                };
                java.lang.reflect.Type[] _resultTypes = new java.lang.reflect.Type[]{
                        new com.google.common.reflect.TypeToken<java.lang.String>() {
                        }.getType()
                };
                _call.finish(_resultTypes, finishCallback);
            }

            @Override
            public void onFailure(io.v.v23.verror.VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "methodA2", _args, _argTypes, vOpts,
                clientCallback);
        return;
    }

    @Override
    public io.v.v23.vdl.TypedClientStream<Void, Scalars, java.lang.String> methodA3(
            io.v.v23.context.VContext context,
            int a)
            throws io.v.v23.verror.VException {
        // The cast picks the Options overload over the (context, int, Callback) one.
        return methodA3(context, a, (io.v.v23.Options) null);
    }

    @Override
    public io.v.v23.vdl.TypedClientStream<Void, Scalars, java.lang.String> methodA3(
            io.v.v23.context.VContext context,
            int a,
            io.v.v23.Options vOpts)
            throws io.v.v23.verror.VException {
        Object[] _args = new Object[]{a};
        java.lang.reflect.Type[] _argTypes = new java.lang.reflect.Type[]{
                new com.google.common.reflect.TypeToken<java.lang.Integer>() {
                }.getType()
        };
        // The call stays open after this returns; the stream below reuses this single ClientCall
        // for every send, recv and finish, so the String result is read only when the caller calls
        // finish.
        final io.v.v23.rpc.ClientCall _call = getClient(context).startCall(context, vName, "methodA3", _args,
                _argTypes, vOpts);
        // Type parameters are send Void, receive Scalars and final result String; they mirror the
        // server's TypedStream<Scalars, Void> and its String return.
        return new io.v.v23.vdl.TypedClientStream<Void, Scalars, java.lang.String>() {
            @Override
            public void send(Void item) throws io.v.v23.verror.VException {
                // Each item is encoded with the Void type token; since Void has no instances, the
                // only value a caller can pass is null.
                java.lang.reflect.Type type = new com.google.common.reflect.TypeToken<Void>() {
                }.getType();
                _call.send(item, type);
            }

            @Override
            public Scalars recv() throws java.io.EOFException, io.v.v23.verror.VException {
                java.lang.reflect.Type type = new com.google.common.reflect.TypeToken<Scalars>() {
                }.getType();
                // The cast is checked at runtime: a non-Scalars value becomes a VException naming
                // its class instead of a ClassCastException, while a null result passes unchanged.
                Object result = _call.recv(type);
                try {
                    return (Scalars) result;
                } catch (ClassCastException e) {
                    throw new io.v.v23.verror.VException(
                            "Unexpected result type: " + result.getClass().getCanonicalName());
                }
            }

            @Override
            public java.lang.String finish() throws io.v.v23.verror.VException {
                // Decodes one String result; calling this is the only way the method's return
                // value is read.
                java.lang.reflect.Type[] resultTypes = new java.lang.reflect.Type[]{
                        new com.google.common.reflect.TypeToken<java.lang.String>() {
                        }.getType()
                };
                return (java.lang.String) _call.finish(resultTypes)[0];
            }
        };
    }

    @Override
    public void methodA3(
            io.v.v23.context.VContext context,
            int a,
            io.v.v23.rpc.Callback<io.v.v23.vdl.TypedClientStream<Void, Scalars, java.lang.String>> callback)
            throws io.v.v23.verror.VException {
        // Only one four-argument overload exists, so a bare null for Options is unambiguous.
        methodA3(context, a, null, callback);
    }

    @Override
    public void methodA3(
            io.v.v23.context.VContext context,
            int a,
            io.v.v23.Options vOpts,
            final io.v.v23.rpc.Callback<io.v.v23.vdl.TypedClientStream<Void, Scalars, java.lang.String>> callback)
            throws io.v.v23.verror.VException {
        Object[] _args = new Object[]{a};
        java.lang.reflect.Type[] _argTypes = new java.lang.reflect.Type[]{
                new com.google.common.reflect.TypeToken<java.lang.Integer>() {
                }.getType()
        };
        // On start, the caller gets a stream wrapping the started call at once; nothing is sent or
        // received until the caller uses it, and errors from the stream's finish are thrown as
        // VException rather than passed to callback.
        final io.v.v23.rpc.Callback<io.v.v23.rpc.ClientCall> clientCallback = new io.v.v23.rpc.Callback<io.v.v23.rpc.ClientCall>() {
            @Override
            public void onSuccess(final io.v.v23.rpc.ClientCall _call) {
                // Same stream shape as the blocking methodA3; keep both in step.
                callback.onSuccess(new io.v.v23.vdl.TypedClientStream<Void, Scalars, java.lang.String>() {
                    public void send(Void item) throws io.v.v23.verror.VException {
                        java.lang.reflect.Type type = new com.google.common.reflect.TypeToken<Void>() {
                        }.getType();
                        _call.send(item, type);
                    }

                    public Scalars recv() throws java.io.EOFException, io.v.v23.verror.VException {
                        java.lang.reflect.Type type = new com.google.common.reflect.TypeToken<Scalars>() {
                        }.getType();
                        Object result = _call.recv(type);
                        try {
                            return (Scalars) result;
                        } catch (ClassCastException e) {
                            throw new io.v.v23.verror.VException(
                                    "Unexpected result type: " + result.getClass().getCanonicalName());
                        }
                    }

                    public java.lang.String finish() throws io.v.v23.verror.VException {
                        java.lang.reflect.Type[] resultTypes = new java.lang.reflect.Type[]{
                                new com.google.common.reflect.TypeToken<java.lang.String>() {
                                }.getType()
                        };
                        return (java.lang.String) _call.finish(resultTypes)[0];
                    }
                });
            }

            @Override
            public void onFailure(io.v.v23.verror.VException error) {
                callback.onFailure(error);
            }
        };
        // The ClientCall is not kept here; it reaches the caller only inside the stream passed to
        // callback.
        getClient(context).startCall(context, vName, "methodA3", _args, _argTypes, vOpts, clientCallback);
        return;
    }

    @Override
    public io.v.v23.vdl.TypedClientStream<java.lang.Integer, java.lang.String, Void> methodA4(
            io.v.v23.context.VContext context,
            int a)
            throws io.v.v23.verror.VException {
        // The cast picks the Options overload over the (context, int, Callback) one.
        return methodA4(context, a, (io.v.v23.Options) null);
    }

    @Override
    public io.v.v23.vdl.TypedClientStream<java.lang.Integer, java.lang.String, Void> methodA4(
            io.v.v23.context.VContext context,
            int a,
            io.v.v23.Options vOpts)
            throws io.v.v23.verror.VException {
        Object[] _args = new Object[]{a};
        java.lang.reflect.Type[] _argTypes = new java.lang.reflect.Type[]{
                new com.google.common.reflect.TypeToken<java.lang.Integer>() {
                }.getType()
        };
        // Same single-call stream as methodA3 with the directions swapped: send Integer, receive
        // String, no final result.
        final io.v.v23.rpc.ClientCall _call = getClient(context).startCall(context, vName, "methodA4", _args,
                _argTypes, vOpts);
        return new io.v.v23.vdl.TypedClientStream<java.lang.Integer, java.lang.String, Void>() {
            @Override
            public void send(java.lang.Integer item) throws io.v.v23.verror.VException {
                java.lang.reflect.Type type = new com.google.common.reflect.TypeToken<java.lang.Integer>() {
                }.getType();
                _call.send(item, type);
            }

            @Override
            public java.lang.String recv() throws java.io.EOFException, io.v.v23.verror.VException {
                java.lang.reflect.Type type = new com.google.common.reflect.TypeToken<java.lang.String>() {
                }.getType();
                // A non-String value becomes a VException naming its class; null passes the cast
                // unchanged.
                Object result = _call.recv(type);
                try {
                    return (java.lang.String) result;
                } catch (ClassCastException e) {
                    throw new io.v.v23.verror.VException(
                            "Unexpected result type: " + result.getClass().getCanonicalName());
                }
            }

            @Override
            public Void finish() throws io.v.v23.verror.VException {
                // No result values are expected; finish still runs so any error from the call is
                // thrown, then null stands in for the Void result.
                java.lang.reflect.Type[] resultTypes = new java.lang.reflect.Type[]{};
                _call.finish(resultTypes);
                return null;
            }
        };
    }

    @Override
    public void methodA4(
            io.v.v23.context.VContext context,
            int a,
            io.v.v23.rpc.Callback<io.v.v23.vdl.TypedClientStream<java.lang.Integer, java.lang.String, Void>> callback)
            throws io.v.v23.verror.VException {
        methodA4(context, a, null, callback);
    }

    @Override
    public void methodA4(
            io.v.v23.context.VContext context,
            int a,
            io.v.v23.Options vOpts,
            final io.v.v23.rpc.Callback<io.v.v23.vdl.TypedClientStream<java.lang.Integer, java.lang.String, Void>> callback)
            throws io.v.v23.verror.VException {
        Object[] _args = new Object[]{a};
        java.lang.reflect.Type[] _argTypes = new java.lang.reflect.Type[]{
                new com.google.common.reflect.TypeToken<java.lang.Integer>() {
                }.getType()
        };
        final io.v.v23.rpc.Callback<io.v.v23.rpc.ClientCall> clientCallback = new io.v.v23.rpc.Callback<io.v.v23.rpc.ClientCall>() {
            @Override
            public void onSuccess(final io.v.v23.rpc.ClientCall _call) {
                // Same stream shape as the blocking methodA4; keep both in step.
                callback.onSuccess(new io.v.v23.vdl.TypedClientStream<java.lang.Integer, java.lang.String, Void>() {
                    public void send(java.lang.Integer item) throws io.v.v23.verror.VException {
                        java.lang.reflect.Type type = new com.google.common.reflect.TypeToken<java.lang.Integer>() {
                        }.getType();
                        _call.send(item, type);
                    }

                    public java.lang.String recv() throws java.io.EOFException, io.v.v23.verror.VException {
                        java.lang.reflect.Type type = new com.google.common.reflect.TypeToken<java.lang.String>() {
                        }.getType();
                        Object result = _call.recv(type);
                        try {
                            return (java.lang.String) result;
                        } catch (ClassCastException e) {
                            throw new io.v.v23.verror.VException(
                                    "Unexpected result type: " + result.getClass().getCanonicalName());
                        }
                    }

                    public Void finish() throws io.v.v23.verror.VException {
                        java.lang.reflect.Type[] resultTypes = new java.lang.reflect.Type[]{};
                        _call.finish(resultTypes);
                        return null;
                    }
                });
            }

            @Override
            public void onFailure(io.v.v23.verror.VException error) {
                callback.onFailure(error);
            }
        };
        getClient(context).startCall(context, vName, "methodA4", _args, _argTypes, vOpts, clientCallback);
        return;
    }
}

/*
 * Client stub for ServiceB: methodB1 is sent directly over a Client to the stored vName, while
 * every ServiceA method is forwarded to a ServiceAClient built in the constructor for the same
 * name. methodB1 follows the same pattern as the ServiceA stub: blocking overloads call startCall
 * then finish on one ClientCall, and callback overloads chain a start callback into a finish
 * callback. Only methodB1 goes through getClient; the forwarded calls leave the choice of client
 * to the delegate.
 */
package io.v.x.ref.lib.vdl.testdata.base;

final class ServiceBClientImpl implements ServiceBClient {
    /**
     * May be null; getClient then falls back to the context's client for methodB1.
     */
    private final io.v.v23.rpc.Client client;
    private final String vName;
    /**
     * Delegate for all ServiceA methods, created once in the constructor and reused for every
     * call.
     */
    private final io.v.x.ref.lib.vdl.testdata.base.ServiceAClient implServiceA;

    public ServiceBClientImpl(io.v.v23.rpc.Client client, String vName) {
        this.client = client;
        this.vName = vName;

        // The client is handed to the factory in an Options entry under "io.v.v23.CLIENT", set
        // even when it is null, and the delegate targets the same vName.
        io.v.v23.Options opts = new io.v.v23.Options();
        opts.set("io.v.v23.CLIENT", client);
        implServiceA = io.v.x.ref.lib.vdl.testdata.base.ServiceAClientFactory.getServiceAClient(
                vName, opts);
    }

    /**
     * Used only by methodB1; client or, if null, V.getClient(context).
     */
    private io.v.v23.rpc.Client getClient(io.v.v23.context.VContext context) {
        return client != null ? client : io.v.v23.V.getClient(context);
    }

    @Override
    public io.v.x.ref.lib.vdl.testdata.base.CompComp methodB1(
            io.v.v23.context.VContext context,
            io.v.x.ref.lib.vdl.testdata.base.Scalars a,
            io.v.x.ref.lib.vdl.testdata.base.Composites b)
            throws io.v.v23.verror.VException {
        // The cast picks the Options overload; a bare null would also match the Callback
        // four-argument form.
        return methodB1(context, a, b, (io.v.v23.Options) null);
    }

    @Override
    public io.v.x.ref.lib.vdl.testdata.base.CompComp methodB1(
            io.v.v23.context.VContext context,
            io.v.x.ref.lib.vdl.testdata.base.Scalars a,
            io.v.x.ref.lib.vdl.testdata.base.Composites b,
            io.v.v23.Options vOpts)
            throws io.v.v23.verror.VException {
        // Scalars then Composites, in call order; their TypeTokens below must stay in that same
        // order.
        Object[] _args = new Object[]{a, b};
        java.lang.reflect.Type[] _argTypes = new java.lang.reflect.Type[]{
                new com.google.common.reflect.TypeToken<io.v.x.ref.lib.vdl.testdata.base.Scalars>() {
                }.getType(),
                new com.google.common.reflect.TypeToken<io.v.x.ref.lib.vdl.testdata.base.Composites>() {
                }.getType()
        };
        io.v.v23.rpc.ClientCall _call = getClient(context).startCall(context, vName, "methodB1", _args,
                _argTypes, vOpts);
        // One CompComp result, read from index 0 of the array that finish returns.
        java.lang.reflect.Type[] _resultTypes = new java.lang.reflect.Type[]{
                new com.google.common.reflect.TypeToken<io.v.x.ref.lib.vdl.testdata.base.CompComp>() {
                }.getType()
        };
        Object[] _results = _call.finish(_resultTypes);
        return (io.v.x.ref.lib.vdl.testdata.base.CompComp) _results[0];
    }

    @Override
    public void methodB1(
            io.v.v23.context.VContext context,
            io.v.x.ref.lib.vdl.testdata.base.Scalars a,
            io.v.x.ref.lib.vdl.testdata.base.Composites b,
            io.v.v23.rpc.Callback<io.v.x.ref.lib.vdl.testdata.base.CompComp> callback)
            throws io.v.v23.verror.VException {
        // Only one five-argument overload exists, so a bare null for Options is unambiguous.
        methodB1(context, a, b, null, callback);
    }

    @Override
    public void methodB1(
            io.v.v23.context.VContext context,
            io.v.x.ref.lib.vdl.testdata.base.Scalars a,
            io.v.x.ref.lib.vdl.testdata.base.Composites b,
            io.v.v23.Options vOpts,
            final io.v.v23.rpc.Callback<io.v.x.ref.lib.vdl.testdata.base.CompComp> callback)
            throws io.v.v23.verror.VException {
        // Packing repeated from the blocking methodB1; keep both in step.
        Object[] _args = new Object[]{a, b};
        java.lang.reflect.Type[] _argTypes = new java.lang.reflect.Type[]{
                new com.google.common.reflect.TypeToken<io.v.x.ref.lib.vdl.testdata.base.Scalars>() {
                }.getType(),
                new com.google.common.reflect.TypeToken<io.v.x.ref.lib.vdl.testdata.base.Composites>() {
                }.getType()
        };
        // On start, request finish with a callback that casts result 0 to CompComp; errors from
        // either stage go to the caller's onFailure.
        final io.v.v23.rpc.Callback<io.v.v23.rpc.ClientCall> clientCallback = new io.v.v23.rpc.Callback<io.v.v23.rpc.ClientCall>() {
            @Override
            public void onSuccess(final io.v.v23.rpc.ClientCall _call) {
                io.v.v23.rpc.Callback<Object[]> finishCallback = new io.v.v23.rpc.Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] _results) {
                        callback.onSuccess((io.v.x.ref.lib.vdl.testdata.base.CompComp) _results[0]);
                    }

                    @Override
                    public void onFailure(io.v.v23.verror.VException error) {
                        callback.onFailure(error);
                    }
                };
                java.lang.reflect.Type[] _resultTypes = new java.lang.reflect.Type[]{
                        new com.google.common.reflect.TypeToken<io.v.x.ref.lib.vdl.testdata.base.CompComp>() {
                        }.getType()
                };
                _call.finish(_resultTypes, finishCallback);
            }

            @Override
            public void onFailure(io.v.v23.verror.VException error) {
                callback.onFailure(error);
            }
        };
        // The ClientCall is not kept here; it is delivered to clientCallback.
        getClient(context).startCall(context, vName, "methodB1", _args, _argTypes, vOpts,
                clientCallback);
        return;
    }

    /**
     * From here on, the ServiceA methods only forward to implServiceA with the same arguments and
     * add no work of their own.
     */
    @Override
    public void methodA1(io.v.v23.context.VContext context) throws io.v.v23.verror.VException {
        implServiceA.methodA1(context);
    }

    @Override
    public void methodA1(io.v.v23.context.VContext context, io.v.v23.Options vOpts) throws io.v.v23.verror.VException {
        implServiceA.methodA1(context, vOpts);
    }

    @Override
    public void methodA1(io.v.v23.context.VContext context,
                         io.v.v23.rpc.Callback<Void> callback)
            throws io.v.v23.verror.VException {
        // Uses the delegate's overload that takes Options, passing null, instead of its
        // option-less callback overload.
        implServiceA.methodA1(context, null, callback);
    }

    @Override
    public void methodA1(io.v.v23.context.VContext context, io.v.v23.Options vOpts,
                         final io.v.v23.rpc.Callback<Void> callback)
            throws io.v.v23.verror.VException {
        implServiceA.methodA1(context, vOpts, callback);
    }

    @Override
    public java.lang.String methodA2(
            io.v.v23.context.VContext context,
            int a, java.lang.String b)
            throws io.v.v23.verror.VException {
        return implServiceA.methodA2(context, a, b);
    }

    @Override
    public java.lang.String methodA2(
            io.v.v23.context.VContext context,
            int a, java.lang.String b,
            io.v.v23.Options vOpts)
            throws io.v.v23.verror.VException {
        return implServiceA.methodA2(context, a, b, vOpts);
    }

    @Override
    public void methodA2(
            io.v.v23.context.VContext context,
            int a, java.lang.String b,
            io.v.v23.rpc.Callback<java.lang.String> callback)
            throws io.v.v23.verror.VException {
        implServiceA.methodA2(context, a, b, null, callback);
    }

    @Override
    public void methodA2(
            io.v.v23.context.VContext context,
            int a, java.lang.String b,
            io.v.v23.Options vOpts,
            final io.v.v23.rpc.Callback<java.lang.String> callback)
            throws io.v.v23.verror.VException {
        implServiceA.methodA2(context, a, b, vOpts, callback);
    }

    /**
     * The returned stream comes from the delegate, so its sends, receives and finish go through
     * the call the delegate opened.
     */
    @Override
    public io.v.v23.vdl.TypedClientStream<Void, io.v.x.ref.lib.vdl.testdata.base.Scalars, java.lang.String> methodA3(
            io.v.v23.context.VContext context,
            int a)
            throws io.v.v23.verror.VException {
        return implServiceA.methodA3(context, a);
    }

    @Override
    public io.v.v23.vdl.TypedClientStream<Void, io.v.x.ref.lib.vdl.testdata.base.Scalars, java.lang.String> methodA3(
            io.v.v23.context.VContext context,
            int a,
            io.v.v23.Options vOpts)
            throws io.v.v23.verror.VException {
        return implServiceA.methodA3(context, a, vOpts);
    }

    @Override
    public void methodA3(
            io.v.v23.context.VContext context,
            int a,
            io.v.v23.rpc.Callback<io.v.v23.vdl.TypedClientStream<Void, io.v.x.ref.lib.vdl.testdata.base.Scalars, java.lang.String>> callback)
            throws io.v.v23.verror.VException {
        implServiceA.methodA3(context, a, null, callback);
    }

    @Override
    public void methodA3(
            io.v.v23.context.VContext context,
            int a,
            io.v.v23.Options vOpts,
            final io.v.v23.rpc.Callback<io.v.v23.vdl.TypedClientStream<Void, io.v.x.ref.lib.vdl.testdata.base.Scalars, java.lang.String>> callback)
            throws io.v.v23.verror.VException {
        implServiceA.methodA3(context, a, vOpts, callback);
    }

    /**
     * Same as methodA3: the stream is the delegate's, with send Integer, receive String and no
     * final result.
     */
    @Override
    public io.v.v23.vdl.TypedClientStream<java.lang.Integer, java.lang.String, Void> methodA4(
            io.v.v23.context.VContext context,
            int a)
            throws io.v.v23.verror.VException {
        return implServiceA.methodA4(context, a);
    }

    @Override
    public io.v.v23.vdl.TypedClientStream<java.lang.Integer, java.lang.String, Void> methodA4(
            io.v.v23.context.VContext context,
            int a,
            io.v.v23.Options vOpts)
            throws io.v.v23.verror.VException {
        return implServiceA.methodA4(context, a, vOpts);
    }

    @Override
    public void methodA4(
            io.v.v23.context.VContext context,
            int a,
            io.v.v23.rpc.Callback<io.v.v23.vdl.TypedClientStream<java.lang.Integer, java.lang.String, Void>> callback)
            throws io.v.v23.verror.VException {
        implServiceA.methodA4(context, a, null, callback);
    }

    @Override
    public void methodA4(
            io.v.v23.context.VContext context,
            int a,
            io.v.v23.Options vOpts,
            final io.v.v23.rpc.Callback<io.v.v23.vdl.TypedClientStream<java.lang.Integer, java.lang.String, Void>> callback)
            throws io.v.v23.verror.VException {
        implServiceA.methodA4(context, a, vOpts, callback);
    }
}

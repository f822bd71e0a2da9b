/*
 * Implements AdvancedMathClient by forwarding each call to one of two sub-clients built once in
 * the constructor: exp goes to an ExpClient, while cosine and sine go to a TrigonometryClient.
 * Both sub-clients are created for the same vName and receive the same rpc Client through an
 * Options entry under the io.v.v23.CLIENT key, so every forwarded call targets one name over one
 * client. Arguments pass through unchanged, and the callback overloads without options pass null
 * options to the four-argument form.
 */
package io.v.x.ref.lib.vdl.testdata.arith;

final class AdvancedMathClientImpl implements AdvancedMathClient {
    private final io.v.v23.rpc.Client client;
    private final String vName;
    private final io.v.x.ref.lib.vdl.testdata.arith.TrigonometryClient implTrigonometry;
    private final io.v.x.ref.lib.vdl.testdata.arith.exp.ExpClient implExp;

    /**
     * Builds a separate Options object for each factory call and sets the same client in both; a
     * null client is stored as is and placed in both option sets.
     */
    public AdvancedMathClientImpl(io.v.v23.rpc.Client client, String vName) {
        this.client = client;
        this.vName = vName;
        io.v.v23.Options trigOpts = new io.v.v23.Options();
        trigOpts.set("io.v.v23.CLIENT", client);
        this.implTrigonometry =
                io.v.x.ref.lib.vdl.testdata.arith.TrigonometryClientFactory.getTrigonometryClient(
                        vName, trigOpts);
        io.v.v23.Options expOpts = new io.v.v23.Options();
        expOpts.set("io.v.v23.CLIENT", client);
        this.implExp = io.v.x.ref.lib.vdl.testdata.arith.exp.ExpClientFactory.getExpClient(
                        vName, expOpts);
    }
    private io.v.v23.rpc.Client getClient(io.v.v23.context.VContext context) {
        return this.client != null ? this.client : io.v.v23.V.getClient(context);
    }

    @Override
    public double exp(io.v.v23.context.VContext context, final double x) throws io.v.v23.verror.VException {
        return this.implExp.exp(context, x);
    }

    @Override
    public double exp(io.v.v23.context.VContext context, final double x, io.v.v23.Options vOpts)
            throws io.v.v23.verror.VException {
        return this.implExp.exp(context, x, vOpts);
    }

    @Override
    public void exp(io.v.v23.context.VContext context, final double x, io.v.v23.rpc.Callback<Double> callback)
            throws io.v.v23.verror.VException {
        // Routes to the four-argument ExpClient overload with null options, so this overload and
        // the one below share a single path.
        this.implExp.exp(context, x, null, callback);
    }

    @Override
    public void exp(io.v.v23.context.VContext context, final double x, io.v.v23.Options vOpts, io.v.v23.rpc.Callback<Double> callback)
            throws io.v.v23.verror.VException {
        this.implExp.exp(context, x, vOpts, callback);
    }

    @Override
    public double cosine(io.v.v23.context.VContext context, final double angle) throws io.v.v23.verror.VException {
        return this.implTrigonometry.cosine(context, angle);
    }

    @Override
    public double cosine(io.v.v23.context.VContext context, final double angle, io.v.v23.Options vOpts)
            throws io.v.v23.verror.VException {
        return this.implTrigonometry.cosine(context, angle, vOpts);
    }

    @Override
    public void cosine(io.v.v23.context.VContext context, final double angle, io.v.v23.rpc.Callback<Double> callback)
            throws io.v.v23.verror.VException {
        // As with exp, null options send this call to the TrigonometryClient overload that takes
        // both options and a callback.
        this.implTrigonometry.cosine(context, angle, null, callback);
    }

    @Override
    public void cosine(io.v.v23.context.VContext context, final double angle, io.v.v23.Options vOpts, io.v.v23.rpc.Callback<Double> callback)
            throws io.v.v23.verror.VException {
        this.implTrigonometry.cosine(context, angle, vOpts, callback);
    }

    @Override
    public double sine(io.v.v23.context.VContext context, final double angle) throws io.v.v23.verror.VException {
        // No method here catches VException, so failures from the sub-client reach the caller
        // unchanged.
        return this.implTrigonometry.sine(context, angle);
    }

    @Override
    public double sine(io.v.v23.context.VContext context, final double angle, io.v.v23.Options vOpts)
            throws io.v.v23.verror.VException {
        return this.implTrigonometry.sine(context, angle, vOpts);
    }

    @Override
    public void sine(io.v.v23.context.VContext context, final double angle, io.v.v23.rpc.Callback<Double> callback)
            throws io.v.v23.verror.VException {
        this.implTrigonometry.sine(context, angle, null, callback);
    }

    @Override
    public void sine(io.v.v23.context.VContext context, final double angle, io.v.v23.Options vOpts, io.v.v23.rpc.Callback<Double> callback)
            throws io.v.v23.verror.VException {
        // Sine and cosine share the one TrigonometryClient made in the constructor, so both reach
        // the same vName.
        this.implTrigonometry.sine(context, angle, vOpts, callback);
    }
}

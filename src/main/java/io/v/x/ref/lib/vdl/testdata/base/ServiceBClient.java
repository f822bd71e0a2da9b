/*
 * Client interface for ServiceB. It extends ServiceAClient, so a ServiceB client also offers every
 * ServiceA call, and it adds methodB1, which takes a Scalars and a Composites and yields a
 * CompComp.
 */
package io.v.x.ref.lib.vdl.testdata.base;

public interface ServiceBClient extends io.v.x.ref.lib.vdl.testdata.base.ServiceAClient {
    /**
     * Four overloads as on ServiceA: blocking or callback, each with or without Options.
     */
    io.v.x.ref.lib.vdl.testdata.base.CompComp methodB1(
            io.v.v23.context.VContext context,
            io.v.x.ref.lib.vdl.testdata.base.Scalars a,
            io.v.x.ref.lib.vdl.testdata.base.Composites b)
            throws io.v.v23.verror.VException;

    io.v.x.ref.lib.vdl.testdata.base.CompComp methodB1(
            io.v.v23.context.VContext context,
            io.v.x.ref.lib.vdl.testdata.base.Scalars a,
            io.v.x.ref.lib.vdl.testdata.base.Composites b,
            io.v.v23.Options vOpts)
            throws io.v.v23.verror.VException;

    void methodB1(
            io.v.v23.context.VContext context,
            io.v.x.ref.lib.vdl.testdata.base.Scalars a,
            io.v.x.ref.lib.vdl.testdata.base.Composites b,
            io.v.v23.rpc.Callback<io.v.x.ref.lib.vdl.testdata.base.CompComp> callback)
            throws io.v.v23.verror.VException;

    void methodB1(
            io.v.v23.context.VContext context,
            io.v.x.ref.lib.vdl.testdata.base.Scalars a,
            io.v.x.ref.lib.vdl.testdata.base.Composites b,
            io.v.v23.Options vOpts,
            io.v.v23.rpc.Callback<io.v.x.ref.lib.vdl.testdata.base.CompComp> callback)
            throws io.v.v23.verror.VException;
}

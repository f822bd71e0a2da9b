/*
 * Declares the server side of ServiceA, whose four methods each receive the context and the
 * ServerCall; the VServer annotation ties this interface to ServiceAServerWrapper, which adapts
 * incoming calls to it.
 */
package io.v.x.ref.lib.vdl.testdata.base;

@io.v.v23.vdl.VServer(serverWrapper = ServiceAServerWrapper.class)
public interface ServiceAServer {
    void methodA1(
            io.v.v23.context.VContext context,
            io.v.v23.rpc.ServerCall call)
            throws io.v.v23.verror.VException;

    java.lang.String methodA2(
            io.v.v23.context.VContext context,
            io.v.v23.rpc.ServerCall call,
            int a,
            java.lang.String b)
            throws io.v.v23.verror.VException;

    /**
     * The stream sends Scalars and receives Void, mirroring the client's TypedClientStream<Void,
     * Scalars, String>; the returned String is what the client's finish yields.
     */
    java.lang.String methodA3(
            io.v.v23.context.VContext context,
            io.v.v23.rpc.ServerCall call,
            int a,
            io.v.v23.vdl.TypedStream<Scalars, Void> stream)
            throws io.v.v23.verror.VException;

    void methodA4(
            io.v.v23.context.VContext context,
            io.v.v23.rpc.ServerCall call,
            int a,
            io.v.v23.vdl.TypedStream<java.lang.String, java.lang.Integer> stream)
            throws io.v.v23.verror.VException;
}

/*
 * Declares ServiceA's client calls, two plain and two streaming, each taking a VContext first.
 * Plain calls either return their result or hand it to a Callback. Streaming calls return, or hand
 * over, a TypedClientStream whose type arguments give what the client sends, what it receives and
 * what finish yields.
 */
package io.v.x.ref.lib.vdl.testdata.base;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.vdl.TypedClientStream;
import io.v.v23.verror.VException;

/**
 * Client interface for ServiceA. Each method has four forms: blocking or callback, each with or
 * without options.
 */
public interface ServiceAClient {
    /**
     * No result: the callback forms take Callback<Void>.
     */
    void methodA1(VContext context) throws VException;
    void methodA1(VContext context, Options vOpts) throws VException;
    void methodA1(VContext context, Callback<Void> callback) throws VException;
    void methodA1(VContext context, Options vOpts, Callback<Void> callback) throws VException;

    /**
     * Blocking forms return the String; callback forms return void and deliver it through the
     * callback.
     */
    String methodA2(VContext context, int a, String b) throws VException;
    String methodA2(VContext context, int a, String b, Options vOpts) throws VException;
    void methodA2(VContext context, int a, String b, Callback<String> callback) throws VException;
    void methodA2(VContext context, int a, String b, Options vOpts, Callback<String> callback) throws VException;

    /**
     * The client receives Scalars, and finish returns the server's String.
     */
    TypedClientStream<Void, Scalars, String> methodA3(VContext context, int a) throws VException;
    TypedClientStream<Void, Scalars, String> methodA3(VContext context, int a, Options vOpts) throws VException;
    /**
     * The callback gets the opened stream itself, not the final String.
     */
    void methodA3(VContext context, int a, Callback<TypedClientStream<Void, Scalars, String>> callback) throws VException;
    void methodA3(VContext context, int a, Options vOpts, Callback<TypedClientStream<Void, Scalars, String>> callback) throws VException;

    /**
     * The client sends Integers and receives Strings; finish has no result.
     */
    TypedClientStream<Integer, String, Void> methodA4(VContext context, int a) throws VException;
    TypedClientStream<Integer, String, Void> methodA4(VContext context, int a, Options vOpts) throws VException;
    /**
     * The stream comes through the callback; Integers are then sent on it.
     */
    void methodA4(VContext context, int a, Callback<TypedClientStream<Integer, String, Void>> callback) throws VException;
    void methodA4(VContext context, int a, Options vOpts, Callback<TypedClientStream<Integer, String, Void>> callback) throws VException;
}

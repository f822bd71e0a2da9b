package io.v.v23.rpc;

import io.v.v23.verror.VException;

import java.io.EOFException;
import java.lang.reflect.Type;

/**
 * The client's side of a started call: its stream, and finish for its results.
 */
public interface ClientCall {
    /**
     * Sends an item on the call's stream to the server.
     */
    void send(Object item, Type type) throws VException;

    /**
     * Receives the next item that the server sent; EOFException once the server has returned
     * and every item was received.
     */
    Object recv(Type type) throws EOFException, VException;

    /**
     * Closes the client's side of the stream, waits for the server and returns its results,
     * one per result type.
     */
    Object[] finish(Type[] resultTypes) throws VException;

    /**
     * Asynchronous form: the results or the error go to callback.
     */
    void finish(Type[] resultTypes, Callback<Object[]> callback);
}

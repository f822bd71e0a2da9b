package io.v.v23.rpc;

import io.v.v23.verror.VException;

import java.io.EOFException;
import java.lang.reflect.Type;

/**
 * A ServerCall with the call's stream.
 */
public interface StreamServerCall extends ServerCall {
    /**
     * Sends an item on the call's stream to the client.
     */
    void send(Object item, Type type) throws VException;

    /**
     * Receives the next item that the client sent; EOFException once the client has finished.
     */
    Object recv(Type type) throws EOFException, VException;
}

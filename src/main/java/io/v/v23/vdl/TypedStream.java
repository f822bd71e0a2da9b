package io.v.v23.vdl;

import io.v.v23.verror.VException;

import java.io.EOFException;

/**
 * The server's typed view of a call's stream.
 */
public interface TypedStream<SendT, RecvT> {
    void send(SendT item) throws VException;

    /**
     * Throws EOFException once the client has finished sending.
     */
    RecvT recv() throws EOFException, VException;
}

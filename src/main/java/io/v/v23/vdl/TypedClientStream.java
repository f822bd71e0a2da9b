package io.v.v23.vdl;

import io.v.v23.verror.VException;

import java.io.EOFException;

/**
 * The client's typed view of a started streaming call.
 */
public interface TypedClientStream<SendT, RecvT, FinishT> {
    void send(SendT item) throws VException;

    /**
     * Throws EOFException once the server has returned and every item was received.
     */
    RecvT recv() throws EOFException, VException;

    /**
     * Ends the call and returns its result.
     */
    FinishT finish() throws VException;
}

package io.v.v23.rpc;

/**
 * The server's view of a call, handed to every server method.
 */
public interface ServerCall {
}

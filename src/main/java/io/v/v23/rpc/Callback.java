package io.v.v23.rpc;

import io.v.v23.verror.VException;

/**
 * Receives the outcome of an asynchronous call: exactly one of the two methods is called.
 */
public interface Callback<T> {
    void onSuccess(T result);

    void onFailure(VException error);
}

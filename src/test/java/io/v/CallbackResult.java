/*
 * Turns a callback into a blocking result for tests: onSuccess or onFailure stores the outcome and
 * opens a one-count latch, and get waits on that latch, then rethrows a stored error or returns
 * the result.
 */
package io.v;

import io.v.v23.rpc.Callback;
import io.v.v23.verror.VException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A Callback that a test waits on: get returns the result, or throws the error.
 */
public final class CallbackResult<T> implements Callback<T> {
    private final CountDownLatch done = new CountDownLatch(1);
    private T result;
    private VException error;

    @Override
    public void onSuccess(T result) {
        this.result = result;
        this.done.countDown();
    }

    @Override
    public void onFailure(VException error) {
        this.error = error;
        this.done.countDown();
    }

    public T get() throws Exception {
        // Gives up after ten seconds so a callback that never fires fails instead of hanging.
        if (!this.done.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("The callback was not called");
        }
        if (this.error != null) {
            throw this.error;
        }
        return this.result;
    }
}

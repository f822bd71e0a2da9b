/*
 * STAND-IN: one call of the in-process runtime that replaces the native network runtime (see
 * InProcessRuntime).
 */
package io.v.stubs;

import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.rpc.ClientCall;
import io.v.v23.rpc.Invoker;
import io.v.v23.rpc.StreamServerCall;
import io.v.v23.verror.VException;

import java.io.EOFException;
import java.lang.reflect.Type;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runs the server method on a thread of its own. What the client sends, the server receives,
 * and the other way round; each side's end is marked in its queue.
 */
final class InProcessCall implements ClientCall {
    /**
     * Marks the end of a side's stream. Items are queued in one-element arrays, so a null item
     * can pass.
     */
    private static final Object[] END = new Object[0];

    private final BlockingQueue<Object[]> toServer = new LinkedBlockingQueue<Object[]>();
    private final BlockingQueue<Object[]> toClient = new LinkedBlockingQueue<Object[]>();
    private final FutureTask<Object[]> task;

    InProcessCall(final VContext ctx, final Invoker invoker, final String method,
            final Object[] args) {
        final StreamServerCall serverCall = new StreamServerCall() {
            @Override
            public void send(Object item, Type type) {
                toClient.add(new Object[] {item});
            }

            @Override
            public Object recv(Type type) throws EOFException, VException {
                return take(toServer);
            }
        };
        this.task = new FutureTask<Object[]>(() -> {
            try {
                return invoker.invoke(ctx, serverCall, method, args);
            } finally {
                toClient.add(END);
            }
        });
        Thread thread = new Thread(this.task, "call " + method);
        thread.setDaemon(true);
        thread.start();
    }

    private static Object take(BlockingQueue<Object[]> queue) throws EOFException, VException {
        Object[] item;
        try {
            item = queue.take();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new VException("Interrupted while receiving");
        }
        if (item == END) {
            // Left in place, so that every later recv ends too.
            queue.add(END);
            throw new EOFException();
        }
        return item[0];
    }

    @Override
    public void send(Object item, Type type) {
        this.toServer.add(new Object[] {item});
    }

    @Override
    public Object recv(Type type) throws EOFException, VException {
        return take(this.toClient);
    }

    @Override
    public Object[] finish(Type[] resultTypes) throws VException {
        this.toServer.add(END);
        try {
            return this.task.get();
        } catch (ExecutionException e) {
            if (e.getCause() instanceof VException) {
                throw (VException) e.getCause();
            }
            throw new VException("Call failed: " + e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new VException("Interrupted while finishing");
        }
    }

    @Override
    public void finish(Type[] resultTypes, Callback<Object[]> callback) {
        Object[] results;
        try {
            results = finish(resultTypes);
        } catch (VException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(results);
    }
}

package io.v.v23.services.syncbase.nosql;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.vdl.TypedClientStream;
import io.v.v23.vdl.VdlUint64;
import io.v.v23.verror.VException;

/**
 * BlobManager manages the blobs of a database. Every call comes in four forms:
 * blocking, blocking with Options, and the same two taking a Callback.
 */
public interface BlobManagerClient {
    /**
     * CommitBlob marks a blob as complete; it can no longer be written.
     */
    void commitBlob(VContext context, BlobRef br) throws VException;
    void commitBlob(VContext context, BlobRef br, Options vOpts) throws VException;
    void commitBlob(VContext context, BlobRef br, Callback<Void> callback) throws VException;
    void commitBlob(VContext context, BlobRef br, Options vOpts, Callback<Void> callback) throws VException;

    /**
     * CreateBlob returns a reference to a new, empty blob.
     */
    BlobRef createBlob(VContext context) throws VException;
    BlobRef createBlob(VContext context, Options vOpts) throws VException;
    void createBlob(VContext context, Callback<BlobRef> callback) throws VException;
    void createBlob(VContext context, Options vOpts, Callback<BlobRef> callback) throws VException;

    /**
     * DeleteBlob deletes a blob.
     */
    void deleteBlob(VContext context, BlobRef br) throws VException;
    void deleteBlob(VContext context, BlobRef br, Options vOpts) throws VException;
    void deleteBlob(VContext context, BlobRef br, Callback<Void> callback) throws VException;
    void deleteBlob(VContext context, BlobRef br, Options vOpts, Callback<Void> callback) throws VException;

    /**
     * FetchBlob fetches a blob at the given priority and streams the progress.
     */
    TypedClientStream<Void, BlobFetchStatus, Void> fetchBlob(VContext context, BlobRef br, VdlUint64 priority) throws VException;
    TypedClientStream<Void, BlobFetchStatus, Void> fetchBlob(VContext context, BlobRef br, VdlUint64 priority, Options vOpts) throws VException;
    void fetchBlob(VContext context, BlobRef br, VdlUint64 priority, Callback<TypedClientStream<Void, BlobFetchStatus, Void>> callback) throws VException;
    void fetchBlob(VContext context, BlobRef br, VdlUint64 priority, Options vOpts, Callback<TypedClientStream<Void, BlobFetchStatus, Void>> callback) throws VException;

    /**
     * GetBlobSize returns the size of a blob in bytes.
     */
    long getBlobSize(VContext context, BlobRef br) throws VException;
    long getBlobSize(VContext context, BlobRef br, Options vOpts) throws VException;
    void getBlobSize(VContext context, BlobRef br, Callback<Long> callback) throws VException;
    void getBlobSize(VContext context, BlobRef br, Options vOpts, Callback<Long> callback) throws VException;

    /**
     * GetBlob streams the bytes of a blob from the given offset.
     */
    TypedClientStream<Void, byte[], Void> getBlob(VContext context, BlobRef br, long offset) throws VException;
    TypedClientStream<Void, byte[], Void> getBlob(VContext context, BlobRef br, long offset, Options vOpts) throws VException;
    void getBlob(VContext context, BlobRef br, long offset, Callback<TypedClientStream<Void, byte[], Void>> callback) throws VException;
    void getBlob(VContext context, BlobRef br, long offset, Options vOpts, Callback<TypedClientStream<Void, byte[], Void>> callback) throws VException;

    /**
     * KeepBlob keeps a blob in the local cache at the given rank.
     */
    void keepBlob(VContext context, BlobRef br, VdlUint64 rank) throws VException;
    void keepBlob(VContext context, BlobRef br, VdlUint64 rank, Options vOpts) throws VException;
    void keepBlob(VContext context, BlobRef br, VdlUint64 rank, Callback<Void> callback) throws VException;
    void keepBlob(VContext context, BlobRef br, VdlUint64 rank, Options vOpts, Callback<Void> callback) throws VException;

    /**
     * PinBlob keeps a blob locally until unpinBlob.
     */
    void pinBlob(VContext context, BlobRef br) throws VException;
    void pinBlob(VContext context, BlobRef br, Options vOpts) throws VException;
    void pinBlob(VContext context, BlobRef br, Callback<Void> callback) throws VException;
    void pinBlob(VContext context, BlobRef br, Options vOpts, Callback<Void> callback) throws VException;

    /**
     * PutBlob appends the streamed bytes to a blob.
     */
    TypedClientStream<byte[], Void, Void> putBlob(VContext context, BlobRef br) throws VException;
    TypedClientStream<byte[], Void, Void> putBlob(VContext context, BlobRef br, Options vOpts) throws VException;
    void putBlob(VContext context, BlobRef br, Callback<TypedClientStream<byte[], Void, Void>> callback) throws VException;
    void putBlob(VContext context, BlobRef br, Options vOpts, Callback<TypedClientStream<byte[], Void, Void>> callback) throws VException;

    /**
     * UnpinBlob undoes pinBlob.
     */
    void unpinBlob(VContext context, BlobRef br) throws VException;
    void unpinBlob(VContext context, BlobRef br, Options vOpts) throws VException;
    void unpinBlob(VContext context, BlobRef br, Callback<Void> callback) throws VException;
    void unpinBlob(VContext context, BlobRef br, Options vOpts, Callback<Void> callback) throws VException;
}

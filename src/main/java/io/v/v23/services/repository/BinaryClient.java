package io.v.v23.services.repository;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.services.binary.PartInfo;
import io.v.v23.services.permissions.ObjectClient;
import io.v.v23.vdl.TypedClientStream;
import io.v.v23.verror.VException;

import java.util.List;

/**
 * Binary allows clients to upload and download binary objects. The binary object is composed of
 * parts, which are uploaded and downloaded one at a time. Every call comes in four forms:
 * blocking, blocking with Options, and the same two taking a Callback.
 */
public interface BinaryClient extends ObjectClient {
    /**
     * The two results of downloadUrl, in this order: url, then ttl.
     */
    public static class DownloadUrlOut {
        public String url;
        /**
         * Validity period of url, as returned by the server alongside it.
         */
        public long ttl;
    }

    /**
     * The two results of stat, in this order: parts, then mediaInfo.
     */
    public static class StatOut {
        /**
         * Information for the parts of the binary object, one entry per part.
         */
        public List<PartInfo> parts;
        public MediaInfo mediaInfo;
    }

    /**
     * Create the binary object.
     */
    void create(VContext context, int nparts, MediaInfo mediaInfo) throws VException;
    void create(VContext context, int nparts, MediaInfo mediaInfo, Options vOpts) throws VException;
    void create(VContext context, int nparts, MediaInfo mediaInfo, Callback<Void> callback) throws VException;
    void create(VContext context, int nparts, MediaInfo mediaInfo, Options vOpts, Callback<Void> callback) throws VException;

    /**
     * Delete a binary object.
     */
    void delete(VContext context) throws VException;
    void delete(VContext context, Options vOpts) throws VException;
    void delete(VContext context, Callback<Void> callback) throws VException;
    void delete(VContext context, Options vOpts, Callback<Void> callback) throws VException;

    /**
     * Download returns the content for a given part of the binary object.
     */
    TypedClientStream<Void, byte[], Void> download(VContext context, int part) throws VException;
    TypedClientStream<Void, byte[], Void> download(VContext context, int part, Options vOpts) throws VException;
    void download(VContext context, int part, Callback<TypedClientStream<Void, byte[], Void>> callback) throws VException;
    void download(VContext context, int part, Options vOpts, Callback<TypedClientStream<Void, byte[], Void>> callback) throws VException;

    /**
     * DownloadURL returns the URL from which the binary object can be downloaded directly,
     * together with its ttl.
     */
    DownloadUrlOut downloadUrl(VContext context) throws VException;
    DownloadUrlOut downloadUrl(VContext context, Options vOpts) throws VException;
    void downloadUrl(VContext context, Callback<DownloadUrlOut> callback) throws VException;
    void downloadUrl(VContext context, Options vOpts, Callback<DownloadUrlOut> callback) throws VException;

    /**
     * Stat returns the information about the parts of the binary object and the MediaInfo.
     */
    StatOut stat(VContext context) throws VException;
    StatOut stat(VContext context, Options vOpts) throws VException;
    void stat(VContext context, Callback<StatOut> callback) throws VException;
    void stat(VContext context, Options vOpts, Callback<StatOut> callback) throws VException;

    /**
     * Upload uploads the content of a binary object part.
     */
    TypedClientStream<byte[], Void, Void> upload(VContext context, int part) throws VException;
    TypedClientStream<byte[], Void, Void> upload(VContext context, int part, Options vOpts) throws VException;
    void upload(VContext context, int part, Callback<TypedClientStream<byte[], Void, Void>> callback) throws VException;
    void upload(VContext context, int part, Options vOpts, Callback<TypedClientStream<byte[], Void, Void>> callback) throws VException;
}

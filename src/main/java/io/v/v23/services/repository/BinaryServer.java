package io.v.v23.services.repository;

import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.services.binary.PartInfo;
import io.v.v23.services.permissions.ObjectServer;
import io.v.v23.vdl.MultiReturn;
import io.v.v23.vdl.TypedStream;
import io.v.v23.vdl.VServer;
import io.v.v23.verror.VException;

import java.util.List;

/**
 * Binary allows clients to upload and download binary objects.
 * The binary object is composed of parts, which are uploaded and
 * downloaded one at a time.
 */
@VServer(serverWrapper = BinaryServerWrapper.class)
public interface BinaryServer extends ObjectServer {
    /**
     * The fields are the two results of downloadUrl. The client reads them in this order, url then
     * ttl.
     */
    @MultiReturn
    public static class DownloadUrlOut {
        public String url;
        /**
         * Validity period of url, as returned by the server alongside it.
         */
        public long ttl;
    }

    /**
     * The fields are the two results of stat. The client reads them in this order, parts then
     * mediaInfo.
     */
    @MultiReturn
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
    void create(VContext ctx, ServerCall call, int nparts, MediaInfo mediaInfo) throws VException;

    /**
	 * Delete a binary object.
	 */
    void delete(VContext ctx, ServerCall call) throws VException;

    /**
	 * Download returns the content for a given part of the binary object.
	 */
    void download(VContext ctx, ServerCall call, int part, TypedStream<byte[], Void> stream) throws VException;

    /**
	 * DownloadURL returns the URL from which the binary object can be
	 * downloaded directly, together with its ttl.
	 */
    DownloadUrlOut downloadUrl(VContext ctx, ServerCall call) throws VException;

    /**
	 * Stat returns the information about the parts of the binary object and
	 * the MediaInfo.
	 */
    StatOut stat(VContext ctx, ServerCall call) throws VException;

    /**
	 * Upload uploads the content of a binary object part.
	 */
    void upload(VContext ctx, ServerCall call, int part, TypedStream<Void, byte[]> stream) throws VException;
}

/*
 * Keeps a binary in memory as parts of uploaded chunks and drives it through BinaryClient in one
 * sequence: create two parts, stream three chunks into part 0, stream them back by callback, then
 * check stat, downloadUrl, permissions and delete. The calls share MemoryBinary's fields, so their
 * order matters: create must come before upload, and stat after delete must fail.
 */
package io.v.v23.services.repository;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import io.v.CallbackResult;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.security.access.Permissions;
import io.v.v23.services.binary.PartInfo;
import io.v.v23.services.permissions.ObjectClient;
import io.v.v23.vdl.TypedClientStream;
import io.v.v23.vdl.TypedStream;
import io.v.v23.verror.VException;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

public class BinaryTest {
    /**
     * Keeps each part as the list of chunks it was uploaded in.
     */
    static class MemoryBinary implements BinaryServer {
        /**
         * Null before create and after delete; only stat checks for null, so the other part calls
         * need create to have run.
         */
        List<List<byte[]>> parts;
        MediaInfo mediaInfo;
        Permissions perms;
        /**
         * Counts setPermissions calls and is reported as the version string; the version argument
         * passed in is not read.
         */
        int version;

        public void create(VContext ctx, ServerCall call, int nparts, MediaInfo mediaInfo) {
            this.parts = new ArrayList<List<byte[]>>();
            // nparts 2 gives two empty chunk lists, indexed 0 and 1.
            for (int i = 0; i < nparts; i++) {
                this.parts.add(new ArrayList<byte[]>());
            }
            this.mediaInfo = mediaInfo;
        }

        public void delete(VContext ctx, ServerCall call) {
            this.parts = null;
        }

        public void download(VContext ctx, ServerCall call, int part, TypedStream<byte[], Void> stream)
                throws VException {
            // Chunks go out with their upload boundaries, so three uploaded chunks come back as
            // three.
            for (byte[] chunk : this.parts.get(part)) {
                stream.send(chunk);
            }
        }

        public DownloadUrlOut downloadUrl(VContext ctx, ServerCall call) {
            DownloadUrlOut out = new DownloadUrlOut();
            out.url = "mem://" + this.parts.size();
            out.ttl = 60;
            return out;
        }

        public StatOut stat(VContext ctx, ServerCall call) throws VException {
            if (this.parts == null) {
                throw new VException("no binary");
            }
            StatOut out = new StatOut();
            out.parts = new ArrayList<PartInfo>();
            for (int i = 0; i < this.parts.size(); i++) {
                out.parts.add(new PartInfo());
            }
            out.mediaInfo = this.mediaInfo;
            return out;
        }

        public void upload(VContext ctx, ServerCall call, int part, TypedStream<Void, byte[]> stream)
                throws VException {
            try {
                while (true) {
                    // recv throws EOFException once the client finishes sending, which ends the
                    // loop and the call normally.
                    this.parts.get(part).add(stream.recv());
                }
            } catch (EOFException e) {
                // The client has finished sending.
            }
        }

        public GetPermissionsOut getPermissions(VContext ctx, ServerCall call) {
            GetPermissionsOut out = new GetPermissionsOut();
            out.perms = this.perms;
            out.version = String.valueOf(this.version);
            return out;
        }

        public void setPermissions(VContext ctx, ServerCall call, Permissions perms, String version) {
            this.perms = perms;
            this.version++;
        }
    }

    @Test
    public void binaryJob() throws Exception {
        VContext ctx = V.init();
        V.serve(ctx, "binary", new MemoryBinary());
        BinaryClient client = BinaryClientFactory.getBinaryClient("binary", null);
        MediaInfo info = new MediaInfo();
        // Allocates the part lists that upload appends to, so it must come first.
        client.create(ctx, 2, info);

        TypedClientStream<byte[], Void, Void> up = client.upload(ctx, 0);
        up.send(new byte[] {1, 2});
        up.send(new byte[] {3});
        up.send(new byte[] {4, 5, 6});
        // Ends the client's sends, letting the server's read loop reach EOFException.
        up.finish();

        CallbackResult<TypedClientStream<Void, byte[], Void>> started =
                new CallbackResult<TypedClientStream<Void, byte[], Void>>();
        client.download(ctx, 0, started);
        TypedClientStream<Void, byte[], Void> down = started.get();
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        int chunks = 0;
        try {
            while (true) {
                got.write(down.recv());
                chunks++;
            }
        } catch (EOFException e) {
            down.finish();
        }
        // Chunks {1,2}, {3} and {4,5,6} arrive as three reads that join to six bytes.
        assertEquals(3, chunks);
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6}, got.toByteArray());

        CallbackResult<BinaryClient.StatOut> stat = new CallbackResult<BinaryClient.StatOut>();
        client.stat(ctx, stat);
        assertEquals(2, stat.get().parts.size());
        // The MediaInfo given to create is expected back as the same object.
        assertSame(info, stat.get().mediaInfo);

        BinaryClient.DownloadUrlOut url = client.downloadUrl(ctx);
        assertEquals("mem://2", url.url);
        assertEquals(60, url.ttl);

        Permissions perms = new Permissions();
        client.setPermissions(ctx, perms, "0");
        CallbackResult<ObjectClient.GetPermissionsOut> permsOut =
                new CallbackResult<ObjectClient.GetPermissionsOut>();
        client.getPermissions(ctx, permsOut);
        assertSame(perms, permsOut.get().perms);
        // One setPermissions call moves the counter from 0 to 1, whatever version string was
        // passed.
        assertEquals("1", permsOut.get().version);

        client.delete(ctx);
        try {
            // delete set parts to null, so stat throws "no binary".
            client.stat(ctx);
            fail("stat of a deleted binary succeeded");
        } catch (VException e) {
            assertEquals("no binary", e.getMessage());
        }
    }
}

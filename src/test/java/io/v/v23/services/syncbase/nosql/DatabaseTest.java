/*
 * Serves one Db object under a name and drives every embedded part of DatabaseClient through it:
 * tables, exec, batches, permissions, watch, syncgroups, blobs, schema metadata and conflict
 * resolution. Db's fields carry state from one call to the next, so the order in drivesADatabase
 * matters: create before exists, commit before watchGlob and getResumeMarker, createSyncgroup
 * before getSyncgroupSpec, createBlob and putBlob before getBlob. Calls with two results return
 * Two, whose fields are expected to fill the client's out-struct in field order. The second test
 * checks that an error thrown by an embedded call reaches the caller in both blocking and callback
 * form.
 */
package io.v.v23.services.syncbase.nosql;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.v.CallbackResult;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.StreamServerCall;
import io.v.v23.security.access.Permissions;
import io.v.v23.services.permissions.ObjectClient;
import io.v.v23.services.watch.Change;
import io.v.v23.services.watch.GlobRequest;
import io.v.v23.services.watch.ResumeMarker;
import io.v.v23.vdl.MultiReturn;
import io.v.v23.vdl.TypedClientStream;
import io.v.v23.vdl.VdlAny;
import io.v.v23.vdl.VdlOptional;
import io.v.v23.vdl.VdlString;
import io.v.v23.verror.VException;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseTest {
    /**
     * Stands in for the database, which is another program. Every embedded interface is served
     * under the database's name, so this one object answers them all.
     */
    static final class Db {
        /**
         * Fixed list; exec sends one row per entry and the test compares listTables with it.
         */
        final List<String> tables = Arrays.asList("users", "orders");
        boolean created;
        Permissions perms;
        SchemaMetadata metadata;
        /**
         * Pre-incremented in beginBatch, so the first batch is "batch1".
         */
        int batches;
        /**
         * Filled by commit and replayed in order by watchGlob.
         */
        final List<Change> changes = new ArrayList<Change>();
        /**
         * Replaced on each commit, so getResumeMarker returns the marker of the latest commit.
         */
        ResumeMarker marker = new ResumeMarker();
        final Map<String, SyncgroupSpec> specs = new HashMap<String, SyncgroupSpec>();
        /**
         * createBlob adds an empty buffer under its BlobRef, putBlob appends to it, and getBlob
         * reads it from an offset.
         */
        final Map<BlobRef, ByteArrayOutputStream> blobs = new HashMap<BlobRef, ByteArrayOutputStream>();
        final ConflictInfo conflict = new ConflictInfo();
        /**
         * Each ResolutionInfo the client sends to startConflictResolver, in arrival order.
         */
        final List<ResolutionInfo> resolutions = new ArrayList<ResolutionInfo>();

        public void create(VContext c, StreamServerCall s, VdlOptional<SchemaMetadata> m, Permissions p) {
            created = true;
            // Takes the value out of the optional the client passed.
            metadata = m.getElem();
            perms = p;
        }

        public boolean exists(VContext c, StreamServerCall s, int v) {
            // True once create has run; the version argument is not read.
            return created;
        }

        public List<String> listTables(VContext c, StreamServerCall s) {
            return tables;
        }

        /** One row per table: the table, then the query. */
        public void exec(VContext c, StreamServerCall s, int v, String query) throws VException {
            for (String t : tables) {
                // Each cell is a VdlAny holding a VdlString, which the test unwraps with getElem;
                // table "users" with query "select" gives the row "users", "select".
                s.send(Arrays.asList(new VdlAny(new VdlString(t)), new VdlAny(new VdlString(query))), null);
            }
        }

        public String beginBatch(VContext c, StreamServerCall s, int v, BatchOptions bo) {
            // Pre-increment: 0 becomes 1 before use, giving "batch1".
            return "batch" + ++batches;
        }

        public void commit(VContext c, StreamServerCall s, int v) {
            // Adds the change later streamed by watchGlob and swaps in a new marker.
            changes.add(new Change());
            marker = new ResumeMarker();
        }

        public Two getPermissions(VContext c, StreamServerCall s) {
            // Perms, then version "1", matching the perms and version fields of GetPermissionsOut
            // by order.
            return new Two(perms, "1");
        }

        public void watchGlob(VContext c, StreamServerCall s, GlobRequest req) throws VException {
            for (Change change : changes) {
                s.send(change, null);
            }
        }

        public ResumeMarker getResumeMarker(VContext c, StreamServerCall s) {
            return marker;
        }

        public void createSyncgroup(VContext c, StreamServerCall s, String name, SyncgroupSpec spec,
                SyncgroupMemberInfo info) {
            specs.put(name, spec);
        }

        public Two getSyncgroupSpec(VContext c, StreamServerCall s, String name) throws VException {
            // An unknown name fails with "no syncgroup " plus the name, the message the error test
            // expects.
            if (!specs.containsKey(name)) {
                throw new VException("no syncgroup " + name);
            }
            return new Two(specs.get(name), "1");
        }

        public BlobRef createBlob(VContext c, StreamServerCall s) {
            BlobRef br = new BlobRef();
            blobs.put(br, new ByteArrayOutputStream());
            return br;
        }

        public void putBlob(VContext c, StreamServerCall s, BlobRef br) throws Exception {
            try {
                while (true) {
                    // Each chunk arrives as a byte[] and is appended; "hel" then "lo" leave
                    // "hello" in the buffer.
                    blobs.get(br).write((byte[]) s.recv(null));
                }
            } catch (EOFException e) {
                // The client has finished sending.
            }
        }

        public void getBlob(VContext c, StreamServerCall s, BlobRef br, long offset) throws VException {
            byte[] b = blobs.get(br).toByteArray();
            // Sends the rest from offset as one chunk: offset 1 over "hello" gives copyOfRange(b,
            // 1, 5), which is "ello".
            s.send(Arrays.copyOfRange(b, (int) offset, b.length), null);
        }

        public void setSchemaMetadata(VContext c, StreamServerCall s, SchemaMetadata m) {
            metadata = m;
        }

        public SchemaMetadata getSchemaMetadata(VContext c, StreamServerCall s) {
            return metadata;
        }

        public void startConflictResolver(VContext c, StreamServerCall s) throws Exception {
            // Sends the conflict first, then collects resolutions until the client finishes
            // sending.
            s.send(conflict, null);
            try {
                while (true) {
                    resolutions.add((ResolutionInfo) s.recv(null));
                }
            } catch (EOFException e) {
                // The client has finished sending.
            }
        }
    }

    /** Two results of one call, in field order. */
    @MultiReturn
    static final class Two {
        /**
         * Read in declaration order, first then second, into the client's out-struct.
         */
        final Object first;
        final Object second;

        Two(Object first, Object second) {
            this.first = first;
            this.second = second;
        }
    }

    /**
     * Expects the next recv to throw EOFException, then finishes the call; fail throws
     * AssertionError, which the catch does not take.
     */
    private static void assertEnds(TypedClientStream<?, ?, ?> stream) throws VException {
        try {
            stream.recv();
            fail("The stream has more items");
        } catch (EOFException e) {
            // Expected.
        }
        stream.finish();
    }

    @Test
    public void drivesADatabase() throws Exception {
        VContext ctx = V.init();
        Db db = new Db();
        V.serve(ctx, "db/drive", db);
        DatabaseClient client = DatabaseClientFactory.getDatabaseClient("db/drive", null);

        Permissions perms = new Permissions();
        // Must run before exists, which returns whether create has run.
        client.create(ctx, new VdlOptional<SchemaMetadata>(new SchemaMetadata()), perms);
        CallbackResult<Boolean> exists = new CallbackResult<Boolean>();
        client.exists(ctx, 1, exists);
        assertTrue(exists.get());
        assertEquals(db.tables, client.listTables(ctx));

        // Rows come back in the order of db.tables, one recv each, and then the stream must end.
        TypedClientStream<Void, List<VdlAny>, Void> rows = client.exec(ctx, 1, "select");
        for (String t : db.tables) {
            List<VdlAny> row = rows.recv();
            assertEquals(new VdlString(t), row.get(0).getElem());
            assertEquals(new VdlString("select"), row.get(1).getElem());
        }
        assertEnds(rows);

        assertEquals("batch1", client.beginBatch(ctx, 1, new BatchOptions()));
        // commit runs before watchGlob and getResumeMarker, which read the change and marker it
        // leaves.
        client.commit(ctx, 1);

        ObjectClient.GetPermissionsOut permsOut = client.getPermissions(ctx);
        assertSame(perms, permsOut.perms);
        assertEquals("1", permsOut.version);

        CallbackResult<TypedClientStream<Void, Change, Void>> watch =
                new CallbackResult<TypedClientStream<Void, Change, Void>>();
        client.watchGlob(ctx, new GlobRequest(), watch);
        TypedClientStream<Void, Change, Void> changes = watch.get();
        // The single committed change comes back as the same object, then the stream ends.
        assertSame(db.changes.get(0), changes.recv());
        assertEnds(changes);
        assertSame(db.marker, client.getResumeMarker(ctx));

        SyncgroupSpec spec = new SyncgroupSpec();
        client.createSyncgroup(ctx, "sg", spec, new SyncgroupMemberInfo());
        CallbackResult<SyncgroupManagerClient.GetSyncgroupSpecOut> specOut =
                new CallbackResult<SyncgroupManagerClient.GetSyncgroupSpecOut>();
        client.getSyncgroupSpec(ctx, "sg", specOut);
        // The spec stored by createSyncgroup comes back as the same object, with version "1".
        assertSame(spec, specOut.get().spec);
        assertEquals("1", specOut.get().version);

        BlobRef br = client.createBlob(ctx);
        // putBlob needs the BlobRef from createBlob; finish ends the sends so the server's loop
        // stops.
        TypedClientStream<byte[], Void, Void> put = client.putBlob(ctx, br);
        put.send("hel".getBytes("UTF-8"));
        put.send("lo".getBytes("UTF-8"));
        put.finish();
        // Offset 1 skips the "h" of "hello", so one chunk "ello" arrives.
        TypedClientStream<Void, byte[], Void> blob = client.getBlob(ctx, br, 1);
        assertArrayEquals("ello".getBytes("UTF-8"), blob.recv());
        assertEnds(blob);

        SchemaMetadata metadata = new SchemaMetadata();
        client.setSchemaMetadata(ctx, metadata);
        assertSame(metadata, client.getSchemaMetadata(ctx));

        TypedClientStream<ResolutionInfo, ConflictInfo, Void> resolver = client.startConflictResolver(ctx);
        // The conflict the server sends first is read before the resolution is sent back.
        assertSame(db.conflict, resolver.recv());
        ResolutionInfo resolution = new ResolutionInfo();
        resolver.send(resolution);
        // Once finish returns, the test expects the server's loop to have recorded the one
        // resolution.
        resolver.finish();
        assertEquals(Arrays.asList(resolution), db.resolutions);
    }

    @Test
    public void anEmbeddedCallsErrorReachesTheCaller() throws Exception {
        VContext ctx = V.init();
        V.serve(ctx, "db/errors", new Db());
        DatabaseClient client = DatabaseClientFactory.getDatabaseClient("db/errors", null);
        try {
            // "none" was never created, so the server throws "no syncgroup none".
            client.getSyncgroupSpec(ctx, "none");
            fail("getSyncgroupSpec of an unknown syncgroup succeeded");
        } catch (VException e) {
            assertEquals("no syncgroup none", e.getMessage());
        }
        CallbackResult<SyncgroupManagerClient.GetSyncgroupSpecOut> out =
                new CallbackResult<SyncgroupManagerClient.GetSyncgroupSpecOut>();
        client.getSyncgroupSpec(ctx, "none", out);
        try {
            out.get();
            fail("getSyncgroupSpec of an unknown syncgroup succeeded by callback");
        } catch (VException e) {
            assertEquals("no syncgroup none", e.getMessage());
        }
    }
}

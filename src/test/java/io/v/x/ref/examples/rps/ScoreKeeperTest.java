/*
 * Checks that record calls reach a served ScoreKeeperServer in both direct and callback form, and
 * that the generated wrapper's signature gives record the Write tag.
 */
package io.v.x.ref.examples.rps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import io.v.CallbackResult;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.security.access.Tag;
import io.v.v23.vdl.VdlValue;
import io.v.v23.vdlroot.signature.Method;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;

public class ScoreKeeperTest {
    @Test
    public void recordReachesTheServer() throws Exception {
        VContext ctx = V.init();
        final List<ScoreCard> received = new CopyOnWriteArrayList<ScoreCard>();
        V.serve(ctx, "scorekeeper", new ScoreKeeperServer() {
            @Override
            public void record(VContext ctx, ServerCall call, ScoreCard score) {
                received.add(score);
            }
        });
        ScoreKeeperClient client = ScoreKeeperClientFactory.getScoreKeeperClient("scorekeeper", null);
        ScoreCard first = new ScoreCard();
        ScoreCard second = new ScoreCard();
        client.record(ctx, first);
        CallbackResult<Void> done = new CallbackResult<Void>();
        client.record(ctx, second, done);
        // Waiting on done ensures the second record has finished before the list is compared; the
        // direct call has already returned.
        done.get();
        assertEquals(Arrays.asList(first, second), received);
    }

    @Test
    public void recordHasTheWriteTag() throws Exception {
        // The wrapper is built with a null server, and this test reads the signature and tags
        // without calling any server method.
        ScoreKeeperServerWrapper wrapper = new ScoreKeeperServerWrapper(null);
        Method record = wrapper.signature().getMethods().get(0);
        assertEquals("record", record.getName());
        // record is the first method in the signature, and its first tag holds Tag("Write") as its
        // element.
        assertEquals(new Tag("Write"), record.getTags().get(0).getElem());
        assertArrayEquals(new VdlValue[] {new Tag("Write")}, wrapper.getMethodTags("record"));
    }
}

/*
 * Serves a Controller that records each void call as a list made of the method name followed by
 * its arguments. Each value-returning call either derives a BlessingsId from its arguments or
 * reads the controller's own fields. The test calls every client method. It checks void calls by
 * the order and content of the recorded lists. It checks id-returning calls by identity against
 * ids it requests directly, which works because equal argument lists always map to one shared
 * instance. The remaining calls are checked against the public key, the peer map, the size of the
 * id map and the signatures map, which the test fills before serving.
 */
package io.v.x.ref.services.wspr.internal.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import io.v.CallbackResult;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.StreamServerCall;
import io.v.v23.security.BlessingPattern;
import io.v.v23.security.Blessings;
import io.v.v23.security.Caveat;
import io.v.v23.vdl.VdlUint32;
import io.v.v23.vdlroot.signature.Interface;
import io.v.x.ref.services.role.RoleServerWrapper;
import io.v.x.ref.services.wspr.internal.principal.BlessingsId;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ControllerTest {
    /**
     * Stands in for the controller, which is another program: it records the calls that return
     * nothing and gives one BlessingsId for each distinct list of arguments.
     */
    public static class Controller {
        /**
         * Holds one entry per void call, in arrival order, each with the method name first. The
         * test compares it as a whole with the expected list.
         */
        final List<List<Object>> calls = new ArrayList<List<Object>>();
        /**
         * Keys are Arrays.asList of the arguments, so they compare element by element. A byte[]
         * element matches only the same array object, which is why the test passes one key array
         * both times.
         */
        final Map<List<Object>, BlessingsId> ids = new HashMap<List<Object>, BlessingsId>();
        /**
         * Maps each pattern given to blessingStoreSet to the id that call returned. A later set
         * for the same pattern replaces the earlier entry.
         */
        final Map<BlessingPattern, BlessingsId> peerBlessings =
                new HashMap<BlessingPattern, BlessingsId>();
        /**
         * Filled by the test before serving; signature() looks names up here.
         */
        final Map<String, Interface> signatures = new HashMap<String, Interface>();
        final byte[] publicKey = {1, 2, 3};

        /**
         * The first call with a given argument list creates the id, and every later call returns
         * that same instance. The test thread and the served methods share these maps under this
         * object's lock, which record also uses.
         */
        synchronized BlessingsId id(Object... args) {
            List<Object> key = Arrays.asList(args);
            if (!ids.containsKey(key)) {
                ids.put(key, new BlessingsId());
            }
            return ids.get(key);
        }

        private synchronized void record(Object... args) {
            calls.add(Arrays.asList(args));
        }

        public void newServer(VContext ctx, StreamServerCall call, String gid, VdlUint32 serverId,
                List<RpcServerOption> opts) {
            record("newServer", gid, serverId, opts);
        }

        public void stop(VContext ctx, StreamServerCall call, VdlUint32 serverId) {
            record("stop", serverId);
        }

        public void addName(VContext ctx, StreamServerCall call, VdlUint32 serverId, String name) {
            record("addName", serverId, name);
        }

        public void removeName(VContext ctx, StreamServerCall call, VdlUint32 serverId, String name) {
            record("removeName", serverId, name);
        }

        public BlessingsId bless(VContext ctx, StreamServerCall call, byte[] publicKey,
                Blessings blessings, String extension, List<Caveat> caveats) {
            return id(publicKey, blessings, extension, caveats);
        }

        public BlessingsId blessSelf(VContext ctx, StreamServerCall call, String name,
                List<Caveat> caveats) {
            return id(name, caveats);
        }

        public BlessingsId blessingStoreSet(VContext ctx, StreamServerCall call,
                Blessings blessings, BlessingPattern forPeers) {
            // The id is made from the pair, then recorded under the pattern so that
            // blessingStorePeerBlessings can report it.
            BlessingsId id = id(blessings, forPeers);
            peerBlessings.put(forPeers, id);
            return id;
        }

        public BlessingsId blessingStoreForPeer(VContext ctx, StreamServerCall call,
                List<String> peerBlessings) {
            // The parameter hides the peerBlessings field, so the key is the argument list wrapped
            // as a single element, not the map.
            return id(peerBlessings);
        }

        public BlessingsId blessingStoreDefault(VContext ctx, StreamServerCall call) {
            // The fixed key makes every call return the same id.
            return id("default");
        }

        public byte[] blessingStorePublicKey(VContext ctx, StreamServerCall call) {
            return publicKey;
        }

        public Map<BlessingPattern, BlessingsId> blessingStorePeerBlessings(VContext ctx,
                StreamServerCall call) {
            return peerBlessings;
        }

        public String blessingStoreDebugString(VContext ctx, StreamServerCall call) {
            // Counts distinct argument lists, including those the test creates by calling id
            // directly.
            return ids.size() + " blessings";
        }

        public List<String> remoteBlessings(VContext ctx, StreamServerCall call, String name,
                String method) {
            return Arrays.asList(name, method);
        }

        public List<Interface> signature(VContext ctx, StreamServerCall call, String name) {
            // A name with no stored signature gives a list holding null.
            return Collections.singletonList(signatures.get(name));
        }
    }

    @Test
    public void controllerCalls() throws Exception {
        VContext ctx = V.init();
        Controller controller = new Controller();
        // The wrapper is built without a server only to obtain the role interface's signature.
        Interface role = new RoleServerWrapper(null).signature();
        controller.signatures.put("role", role);
        V.serve(ctx, "controller", controller);
        ControllerClient client = ControllerClientFactory.getControllerClient("controller", null);

        List<RpcServerOption> opts = Arrays.asList(new RpcServerOption());
        client.newServer(ctx, "gid", new VdlUint32(7), opts);
        client.addName(ctx, new VdlUint32(7), "a");
        client.removeName(ctx, new VdlUint32(7), "b");
        client.stop(ctx, new VdlUint32(7));
        // Checks both the order and the arguments of the four void calls, newServer, addName,
        // removeName and stop.
        assertEquals(Arrays.asList(
                Arrays.<Object>asList("newServer", "gid", new VdlUint32(7), opts),
                Arrays.<Object>asList("addName", new VdlUint32(7), "a"),
                Arrays.<Object>asList("removeName", new VdlUint32(7), "b"),
                Arrays.<Object>asList("stop", new VdlUint32(7))), controller.calls);

        byte[] key = {9};
        Blessings blessings = new Blessings();
        List<Caveat> caveats = Arrays.asList(new Caveat());
        BlessingPattern peers = new BlessingPattern();
        List<String> peerBlessings = Arrays.asList("alice");
        // The direct id call and the served bless use the same key array, blessings, extension and
        // caveats, so both resolve to one instance.
        assertSame(controller.id(key, blessings, "ext", caveats),
                client.bless(ctx, key, blessings, "ext", caveats));
        assertSame(controller.id("me", caveats), client.blessSelf(ctx, "me", caveats));
        BlessingsId set = client.blessingStoreSet(ctx, blessings, peers);
        assertSame(controller.id(blessings, peers), set);
        assertSame(controller.id(peerBlessings), client.blessingStoreForPeer(ctx, peerBlessings));
        assertSame(controller.id("default"), client.blessingStoreDefault(ctx));

        assertArrayEquals(controller.publicKey, client.blessingStorePublicKey(ctx));
        assertEquals(Collections.singletonMap(peers, set), client.blessingStorePeerBlessings(ctx));
        // The five keys are from bless, blessSelf "me", blessingStoreSet, blessingStoreForPeer and
        // "default". remoteBlessings and signature add none.
        assertEquals("5 blessings", client.blessingStoreDebugString(ctx));
        assertEquals(Arrays.asList("srv", "m"), client.remoteBlessings(ctx, "srv", "m"));
        assertEquals(Collections.singletonList(role), client.signature(ctx, "role"));

        CallbackResult<BlessingsId> result = new CallbackResult<BlessingsId>();
        client.blessSelf(ctx, "you", caveats, result);
        // Whichever of the served blessSelf and this direct id call runs first creates the entry,
        // and the other finds it, so the two match either way.
        assertSame(controller.id("you", caveats), result.get());
    }
}

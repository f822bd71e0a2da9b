/*
 * Checks the VDL type metadata of BlessingStoreState, checks that its equals, hashCode and
 * toString follow its four fields, and checks that Java serialization reads back an equal object.
 */
package io.v.x.ref.lib.security;

import io.v.v23.security.BlessingPattern;
import io.v.v23.security.Blessings;
import io.v.v23.security.Discharge;
import io.v.v23.vdl.VdlUint32;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class BlessingStoreStateTest {
    @Test
    public void vdlTypeHasTheNameAndFieldsInIndexOrder() {
        assertEquals("v.io/x/ref/lib/security.blessingStoreState", BlessingStoreState.VDL_TYPE.getName());
        assertEquals(Arrays.asList("PeerBlessings", "DefaultBlessings", "DischargeCache", "CacheKeyFormat"),
                BlessingStoreState.VDL_TYPE.getFieldNames());
        // vdlType() on an instance must return the same type as the static VDL_TYPE.
        assertEquals(BlessingStoreState.VDL_TYPE, new BlessingStoreState().vdlType());
    }

    @Test
    public void equalsHashCodeAndToStringFollowTheFields() {
        assertEquals(new BlessingStoreState(), new BlessingStoreState());
        assertEquals(new BlessingStoreState().hashCode(), new BlessingStoreState().hashCode());
        // The hash with all four fields null is pinned, so a change to the hash formula fails
        // here.
        assertEquals(923521, new BlessingStoreState(null, null, null, null).hashCode());

        Blessings blessings = new Blessings();
        Map<BlessingPattern, Blessings> peers = new HashMap<BlessingPattern, Blessings>();
        BlessingStoreState state = new BlessingStoreState(peers, blessings,
                new HashMap<DischargeCacheKey, Discharge>(), new VdlUint32(1));
        // Going by the toString below, a default object has empty maps, null default blessings and
        // a format of 0, so it differs from state, whose format is 1.
        assertNotEquals(new BlessingStoreState(), state);
        assertNotEquals(state, new BlessingStoreState(peers, blessings,
                new HashMap<DischargeCacheKey, Discharge>(), new VdlUint32(2)));
        // Fresh empty HashMaps compare equal, so only the shared peers, the blessings and the
        // format value decide; 1 against 2 above was enough to make them differ.
        assertEquals(state, new BlessingStoreState(peers, blessings,
                new HashMap<DischargeCacheKey, Discharge>(), new VdlUint32(1)));
        assertEquals("{peerBlessings:{}, defaultBlessings:null, dischargeCache:{}, cacheKeyFormat:0}",
                new BlessingStoreState().toString());
    }

    @Test
    public void serializesAndReadsBackEqual() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Writes the default object with ObjectOutputStream and reads it back from the same bytes;
        // the check is for equality, not identity.
        new ObjectOutputStream(bytes).writeObject(new BlessingStoreState());
        Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(new BlessingStoreState(), read);
    }
}

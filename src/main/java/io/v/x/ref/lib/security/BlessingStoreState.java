/*
 * Holds a blessing store's state as a VDL struct with four fields: blessings keyed by peer
 * BlessingPattern, one default Blessings value, Discharge values keyed by DischargeCacheKey, and a
 * uint32 cache key format. The class is package-private, so only code in this package builds or
 * reads it, through either constructor or the setters and getters. equals, hashCode and toString
 * visit the four fields in the same order and treat a null field as its own value, so equal states
 * hash alike.
 */
package io.v.x.ref.lib.security;

import io.v.v23.security.BlessingPattern;
import io.v.v23.security.Blessings;
import io.v.v23.security.Discharge;
import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.VdlUint32;

import java.util.HashMap;
import java.util.Map;

@GeneratedFromVdl(name = "v.io/x/ref/lib/security.blessingStoreState")
class BlessingStoreState extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    @GeneratedFromVdl(name = "PeerBlessings", index = 0)
    private Map<BlessingPattern, Blessings> peerBlessings;

    @GeneratedFromVdl(name = "DefaultBlessings", index = 1)
    private Blessings defaultBlessings;

    @GeneratedFromVdl(name = "DischargeCache", index = 2)
    private Map<DischargeCacheKey, Discharge> dischargeCache;

    /**
     * Stored as a VdlUint32 object rather than an int, so it can be null and its equality comes
     * from VdlUint32.equals.
     */
    @GeneratedFromVdl(name = "CacheKeyFormat", index = 3)
    private VdlUint32 cacheKeyFormat;

    /**
     * Only defaultBlessings starts null; both maps start empty and cacheKeyFormat starts as a
     * fresh VdlUint32, so code reading a default instance must null-check getDefaultBlessings.
     */
    public BlessingStoreState() {
        super(VDL_TYPE);
        this.peerBlessings = new HashMap<BlessingPattern, Blessings>();
        this.defaultBlessings = null;
        this.dischargeCache = new HashMap<DischargeCacheKey, Discharge>();
        this.cacheKeyFormat = new VdlUint32();
    }

    /**
     * Takes all four values as given, with no null checks or copying; the maps are shared with the
     * caller, so mutating them afterwards changes this state and its hashCode.
     */
    public BlessingStoreState(Map<BlessingPattern, Blessings> peerBlessings, Blessings defaultBlessings, Map<DischargeCacheKey, Discharge> dischargeCache, VdlUint32 cacheKeyFormat) {
        super(VDL_TYPE);
        this.peerBlessings = peerBlessings;
        this.defaultBlessings = defaultBlessings;
        this.dischargeCache = dischargeCache;
        this.cacheKeyFormat = cacheKeyFormat;
    }

    public Map<BlessingPattern, Blessings> getPeerBlessings() {
        return this.peerBlessings;
    }

    public void setPeerBlessings(Map<BlessingPattern, Blessings> peerBlessings) {
        this.peerBlessings = peerBlessings;
    }

    public Blessings getDefaultBlessings() {
        return this.defaultBlessings;
    }

    public void setDefaultBlessings(Blessings defaultBlessings) {
        this.defaultBlessings = defaultBlessings;
    }

    public Map<DischargeCacheKey, Discharge> getDischargeCache() {
        return this.dischargeCache;
    }

    public void setDischargeCache(Map<DischargeCacheKey, Discharge> dischargeCache) {
        this.dischargeCache = dischargeCache;
    }

    public VdlUint32 getCacheKeyFormat() {
        return this.cacheKeyFormat;
    }

    public void setCacheKeyFormat(VdlUint32 cacheKeyFormat) {
        this.cacheKeyFormat = cacheKeyFormat;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        BlessingStoreState other = (BlessingStoreState) obj;
        if (this.peerBlessings == null) {
            if (other.peerBlessings != null) return false;
        } else if (!this.peerBlessings.equals(other.peerBlessings)) return false;
        // A null defaultBlessings equals only another null, which matters because the default
        // constructor leaves this field null.
        if (this.defaultBlessings == null) {
            if (other.defaultBlessings != null) return false;
        } else if (!this.defaultBlessings.equals(other.defaultBlessings)) return false;
        if (this.dischargeCache == null) {
            if (other.dischargeCache != null) return false;
        } else if (!this.dischargeCache.equals(other.dischargeCache)) return false;
        if (this.cacheKeyFormat == null) {
            if (other.cacheKeyFormat != null) return false;
        } else if (!this.cacheKeyFormat.equals(other.cacheKeyFormat)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Each field folds in as 31 * result + fieldHash from a seed of 1; with all four fields
        // null this gives 31^4 = 923521, and larger sums wrap on int overflow.
        int prime = 31;result = prime * result + ((this.peerBlessings == null) ? 0 : this.peerBlessings.hashCode());
        result = prime * result + ((this.defaultBlessings == null) ? 0 : this.defaultBlessings.hashCode());
        result = prime * result + ((this.dischargeCache == null) ? 0 : this.dischargeCache.hashCode());
        result = prime * result + ((this.cacheKeyFormat == null) ? 0 : this.cacheKeyFormat.hashCode());
        return result;
    }

    @Override
    public String toString() {
        String result = "{";
        // String concatenation turns a null field into the text null, so a default instance prints
        // defaultBlessings:null.
        result = result + "peerBlessings:" + this.peerBlessings;
        result = result + ", ";
        result = result + "defaultBlessings:" + this.defaultBlessings;
        result = result + ", ";
        result = result + "dischargeCache:" + this.dischargeCache;
        result = result + ", ";
        result = result + "cacheKeyFormat:" + this.cacheKeyFormat;
        return result + "}";
    }

    /**
     * Set at class initialization, before any constructor runs, so both constructors can hand it
     * to super.
     */
    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(BlessingStoreState.class);

}

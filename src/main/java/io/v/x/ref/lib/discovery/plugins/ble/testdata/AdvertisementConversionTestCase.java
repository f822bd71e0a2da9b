/*
 * Holds one test case pairing an Advertisement with a map from String keys to byte arrays, as a
 * VDL struct described by VDL_TYPE. equals, hashCode and toString walk the two fields in the same
 * order and handle a null field explicitly, so instances can be compared in assertions or used as
 * map keys.
 */
package io.v.x.ref.lib.discovery.plugins.ble.testdata;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.x.ref.lib.discovery.Advertisement;

import java.util.HashMap;
import java.util.Map;

@GeneratedFromVdl(name = "v.io/x/ref/lib/discovery/plugins/ble/testdata.AdvertisementConversionTestCase")
public class AdvertisementConversionTestCase extends io.v.v23.vdl.AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    @GeneratedFromVdl(name = "VAdvertisement", index = 0)
    private Advertisement vAdvertisement;

    @GeneratedFromVdl(name = "BleAdvertisement", index = 1)
    private Map<String, byte[]> bleAdvertisement;

    /**
     * Starts with an empty Advertisement and an empty HashMap rather than nulls, so the getters of
     * a default instance return non-null values.
     */
    public AdvertisementConversionTestCase() {
        super(VDL_TYPE);
        this.vAdvertisement = new Advertisement();
        this.bleAdvertisement = new HashMap<String, byte[]>();
    }

    /**
     * Stores both arguments as given, including null; the map is kept by reference, so later
     * changes by the caller show through getBleAdvertisement.
     */
    public AdvertisementConversionTestCase(Advertisement vAdvertisement, Map<String, byte[]> bleAdvertisement) {
        super(VDL_TYPE);
        this.vAdvertisement = vAdvertisement;
        this.bleAdvertisement = bleAdvertisement;
    }

    public Advertisement getVAdvertisement() {
        return this.vAdvertisement;
    }

    public void setVAdvertisement(Advertisement vAdvertisement) {
        this.vAdvertisement = vAdvertisement;
    }

    public Map<String, byte[]> getBleAdvertisement() {
        return this.bleAdvertisement;
    }

    public void setBleAdvertisement(Map<String, byte[]> bleAdvertisement) {
        this.bleAdvertisement = bleAdvertisement;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        // Comparing getClass means a subclass instance never equals this one, even with equal
        // fields.
        if (getClass() != obj.getClass()) return false;
        AdvertisementConversionTestCase other = (AdvertisementConversionTestCase) obj;
        if (this.vAdvertisement == null) {
            if (other.vAdvertisement != null) return false;
        } else if (!this.vAdvertisement.equals(other.vAdvertisement)) return false;
        if (this.bleAdvertisement == null) {
            if (other.bleAdvertisement != null) return false;
        } else if (!this.bleAdvertisement.equals(other.bleAdvertisement)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds each field in as 31 * result + fieldHash from a seed of 1; with both fields null
        // the result is 31 * (31 * 1 + 0) + 0 = 961.
        int prime = 31;result = prime * result + ((this.vAdvertisement == null) ? 0 : this.vAdvertisement.hashCode());
        result = prime * result + ((this.bleAdvertisement == null) ? 0 : this.bleAdvertisement.hashCode());
        return result;
    }

    @Override
    public String toString() {
        String result = "{";
        result = result + "vAdvertisement:" + this.vAdvertisement;
        result = result + ", ";
        result = result + "bleAdvertisement:" + this.bleAdvertisement;
        return result + "}";
    }

    /**
     * Set once at class initialization, which finishes before any constructor runs, so both
     * constructors can pass it to super despite its later position.
     */
    public static final io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(AdvertisementConversionTestCase.class);

}

/*
 * Checks the VDL type name and field order of AdvertisementConversionTestCase, and that its
 * equals, hashCode and toString follow its two fields.
 */
package io.v.x.ref.lib.discovery.plugins.ble.testdata;

import io.v.x.ref.lib.discovery.Advertisement;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class AdvertisementConversionTestCaseTest {
    @Test
    public void vdlTypeEqualsHashCodeAndToString() {
        assertEquals("v.io/x/ref/lib/discovery/plugins/ble/testdata.AdvertisementConversionTestCase",
                AdvertisementConversionTestCase.VDL_TYPE.getName());
        assertEquals(Arrays.asList("VAdvertisement", "BleAdvertisement"),
                AdvertisementConversionTestCase.VDL_TYPE.getFieldNames());

        Advertisement advertisement = new Advertisement();
        Map<String, byte[]> ble = new HashMap<String, byte[]>();
        AdvertisementConversionTestCase testCase = new AdvertisementConversionTestCase(advertisement, ble);
        // Two objects that hold the same Advertisement and map instances are equal and have the
        // same hash.
        assertEquals(testCase, new AdvertisementConversionTestCase(advertisement, ble));
        assertEquals(testCase.hashCode(), new AdvertisementConversionTestCase(advertisement, ble).hashCode());
        // A different Advertisement instance, or null in its place, makes the objects unequal.
        assertNotEquals(testCase, new AdvertisementConversionTestCase(new Advertisement(), ble));
        assertNotEquals(testCase, new AdvertisementConversionTestCase(null, ble));
        // The hash for two null fields is pinned to 961, so any change to the hash formula fails
        // here.
        assertEquals(961, new AdvertisementConversionTestCase(null, null).hashCode());
        // toString uses lower-camel field names, prints a null field as null and prints an empty
        // map as {}.
        assertEquals("{vAdvertisement:null, bleAdvertisement:{}}",
                new AdvertisementConversionTestCase(null, ble).toString());
    }
}

/*
 * Tests that the consume, product-type and SKU-details builders reject missing values and that the
 * built objects keep what they had at build time. It also checks that CountryCodeResult and
 * ExternalTransaction read one key from JSON.
 */
package com.android.billingclient.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.json.JSONException;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The consume, product-type and SKU-details parameter builders, and the JSON holders. */
public class BillingParamsTest {

    @Test
    public void consumeAndProductTypeParamsNeedTheirValueAndKeepTheBuiltOne() {
        // Building without a purchase token throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> ConsumeParams.newBuilder().build());
        ConsumeParams.Builder consume = ConsumeParams.newBuilder().setPurchaseToken("t1");
        // The built object keeps "t1" after the builder is changed to "t2", so later builder edits
        // do not leak into objects already built. The same holds for product type below.
        ConsumeParams consumeParams = consume.build();
        consume.setPurchaseToken("t2");
        assertEquals("t1", consumeParams.getPurchaseToken());

        assertThrows(IllegalArgumentException.class, () -> ProductTypeParams.newBuilder().build());
        ProductTypeParams.Builder type = ProductTypeParams.newBuilder().setProductType("inapp");
        ProductTypeParams typeParams = type.build();
        type.setProductType("subs");
        assertEquals("inapp", typeParams.getProductType());
    }

    @Test
    public void skuDetailsParamsNeedTypeThenListAndCopyTheList() {
        // A list with no type fails on the type. A type with no list fails on the list. Each
        // message is checked exactly.
        IllegalArgumentException noType = assertThrows(IllegalArgumentException.class,
                () -> SkuDetailsParams.newBuilder().setSkusList(new ArrayList<>()).build());
        assertEquals("SKU type must be set", noType.getMessage());
        IllegalArgumentException noList = assertThrows(IllegalArgumentException.class,
                () -> SkuDetailsParams.newBuilder().setType("inapp").build());
        assertEquals("SKU list must be set", noList.getMessage());

        List<String> skus = new ArrayList<>();
        skus.add("a");
        // "b" is added after setSkusList but before build, and the result still has one entry. So
        // the list is copied when it is set, not when build runs.
        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder().setType("inapp").setSkusList(skus);
        skus.add("b");
        SkuDetailsParams params = builder.build();
        assertEquals("inapp", params.getSkuType());
        assertEquals(1, params.getSkusList().size());
    }

    @Test
    public void countryCodeAndExternalTransactionParseTheirKeyOrEmpty() throws JSONException {
        // A missing key yields an empty string rather than null. JSON that is not an object, such
        // as an array or plain text, throws JSONException from the constructor.
        assertEquals("DE", new CountryCodeResult("{'countryCode':'DE'}").getCountryCode());
        assertEquals("", new CountryCodeResult("{}").getCountryCode());
        assertThrows(JSONException.class, () -> new CountryCodeResult("[1]"));

        assertEquals("x1", new ExternalTransaction("{'externalTransactionToken':'x1'}").getToken());
        assertEquals("", new ExternalTransaction("{}").getToken());
        assertThrows(JSONException.class, () -> new ExternalTransaction("not json"));
    }
}

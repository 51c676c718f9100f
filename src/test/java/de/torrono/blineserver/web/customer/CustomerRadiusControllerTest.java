/*
 * Runs the shared master-data tests for customers with the radius variant on, expecting statusproz
 * as the variant field. It extends MasterDataTest directly, so the creation and parameter tests of
 * StandardMasterDataTest do not run here.
 */
package de.torrono.blineserver.web.customer;

import de.torrono.blineserver.web.MasterDataTest;

import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(properties = "bline.product.radius=true")
class CustomerRadiusControllerTest extends MasterDataTest {

    @Override
    protected String path() {
        return "customer";
    }

    @Override
    protected String key() {
        return "kundennr";
    }

    @Override
    protected String variantField() {
        return "statusproz";
    }
}

/*
 * Runs the standard master-data tests against the customer endpoint, with kundennr as the key and
 * the KUNDEN number range.
 */
package de.torrono.blineserver.web.customer;

import de.torrono.blineserver.web.StandardMasterDataTest;

class CustomerControllerTest extends StandardMasterDataTest {

    @Override
    protected String path() {
        return "customer";
    }

    @Override
    protected String key() {
        return "kundennr";
    }

    @Override
    protected String numberRange() {
        return "KUNDEN";
    }
}

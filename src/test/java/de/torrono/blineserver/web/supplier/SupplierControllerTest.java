/*
 * Runs the inherited StandardMasterDataTest checks on path supplier, keyed by liefernr, with
 * number range LIEFER.
 */
package de.torrono.blineserver.web.supplier;

import de.torrono.blineserver.web.StandardMasterDataTest;

class SupplierControllerTest extends StandardMasterDataTest {

    @Override
    protected String path() {
        return "supplier";
    }

    @Override
    protected String key() {
        return "liefernr";
    }

    @Override
    protected String numberRange() {
        return "LIEFER";
    }
}

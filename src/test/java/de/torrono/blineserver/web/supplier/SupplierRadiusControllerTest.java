/*
 * Runs the inherited MasterDataTest checks on path supplier, keyed by liefernr, with only the
 * radius property on and statusproz as the variant field.
 */
package de.torrono.blineserver.web.supplier;

import de.torrono.blineserver.web.MasterDataTest;

import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(properties = "bline.product.radius=true")
class SupplierRadiusControllerTest extends MasterDataTest {

    @Override
    protected String path() {
        return "supplier";
    }

    @Override
    protected String key() {
        return "liefernr";
    }

    @Override
    protected String variantField() {
        return "statusproz";
    }
}

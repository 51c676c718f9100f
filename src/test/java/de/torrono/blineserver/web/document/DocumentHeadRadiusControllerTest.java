/*
 * Reruns the document head test with radius on, expecting STATUSPROZ as statusproz.
 */
package de.torrono.blineserver.web.document;

import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(properties = "bline.product.radius=true")
class DocumentHeadRadiusControllerTest extends DocumentHeadControllerTest {

    @Override
    protected String variantField() {
        return "statusproz";
    }
}

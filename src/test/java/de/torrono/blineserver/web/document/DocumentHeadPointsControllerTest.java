/*
 * Reruns the document head test with radius and points on, expecting KEYACCNR as keyaccnr.
 */
package de.torrono.blineserver.web.document;

import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(properties = {"bline.product.radius=true", "bline.product.points=true"})
class DocumentHeadPointsControllerTest extends DocumentHeadControllerTest {

    @Override
    protected String variantField() {
        return "keyaccnr";
    }
}

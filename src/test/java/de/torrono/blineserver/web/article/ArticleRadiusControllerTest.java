/*
 * Reruns the article tests with the radius variant enabled and praefix as the variant-only field.
 */
package de.torrono.blineserver.web.article;

import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(properties = "bline.product.radius=true")
class ArticleRadiusControllerTest extends ArticleControllerTest {

    @Override
    protected String variantField() {
        return "praefix";
    }
}

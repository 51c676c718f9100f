/*
 * Reruns the article tests with the radius and points variants enabled, using rabattAufKb as the
 * variant-only field.
 */
package de.torrono.blineserver.web.article;

import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(properties = {"bline.product.radius=true", "bline.product.points=true"})
class ArticlePointsControllerTest extends ArticleControllerTest {

    @Override
    protected String variantField() {
        return "rabattAufKb";
    }
}

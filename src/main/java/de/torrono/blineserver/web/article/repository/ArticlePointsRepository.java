/*
 * Spring repository bean for the ArticlePoints entity with String ids; every operation is
 * inherited from GenericRepository, and this class only binds the entity class and the table name.
 */
package de.torrono.blineserver.web.article.repository;

import de.torrono.blineserver.web.article.entity.ArticlePoints;
import de.torrono.blineserver.web.generic.filter.SqlPredicateBuilder;
import de.torrono.blineserver.web.generic.repository.GenericRepository;
import de.torrono.blineserver.web.generic.schema.SchemaCache;

import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.stereotype.Repository;

@Repository
public class ArticlePointsRepository extends GenericRepository<ArticlePoints, String> {

    public ArticlePointsRepository(
            SchemaCache schemaCache,
            JdbcClient jdbcClient,
            SqlPredicateBuilder sqlPredicateBuilder) {
        // ARTIKEL is shared with the Article and ArticleRadius repositories.
        super(ArticlePoints.class, "ARTIKEL", schemaCache, jdbcClient, sqlPredicateBuilder);
    }
}

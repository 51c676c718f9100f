/*
 * Spring repository bean for ArticleRadius with String ids; it adds no members of its own, so its
 * behaviour is whatever GenericRepository does with the entity class and table given here.
 */
package de.torrono.blineserver.web.article.repository;

import de.torrono.blineserver.web.article.entity.ArticleRadius;
import de.torrono.blineserver.web.generic.filter.SqlPredicateBuilder;
import de.torrono.blineserver.web.generic.repository.GenericRepository;
import de.torrono.blineserver.web.generic.schema.SchemaCache;

import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.stereotype.Repository;

@Repository
public class ArticleRadiusRepository extends GenericRepository<ArticleRadius, String> {

    public ArticleRadiusRepository(
            SchemaCache schemaCache,
            JdbcClient jdbcClient,
            SqlPredicateBuilder sqlPredicateBuilder) {
        // Same ARTIKEL table as the other article repositories.
        super(ArticleRadius.class, "ARTIKEL", schemaCache, jdbcClient, sqlPredicateBuilder);
    }
}

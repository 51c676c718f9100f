/*
 * Spring repository bean for the Article entity with String ids; all behaviour is inherited from
 * GenericRepository.
 */
package de.torrono.blineserver.web.article.repository;

import de.torrono.blineserver.web.article.entity.Article;
import de.torrono.blineserver.web.generic.filter.SqlPredicateBuilder;
import de.torrono.blineserver.web.generic.repository.GenericRepository;
import de.torrono.blineserver.web.generic.schema.SchemaCache;

import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.stereotype.Repository;

@Repository
public class ArticleRepository extends GenericRepository<Article, String> {

    public ArticleRepository(
            SchemaCache schemaCache,
            JdbcClient jdbcClient,
            SqlPredicateBuilder sqlPredicateBuilder) {
        // The Article class and the ARTIKEL table name are handed to the generic base together
        // with its three injected helpers.
        super(Article.class, "ARTIKEL", schemaCache, jdbcClient, sqlPredicateBuilder);
    }
}

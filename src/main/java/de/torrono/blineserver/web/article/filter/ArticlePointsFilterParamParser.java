/*
 * Supplies the filter parameter parser for ArticlePoints as a Spring bean. ArticlePoints goes to
 * the superclass, and the allowlist comes from mergeWithSchemaCache for the ARTIKEL table.
 */
package de.torrono.blineserver.web.article.filter;

import de.torrono.blineserver.web.article.entity.ArticlePoints;
import de.torrono.blineserver.web.generic.filter.FilterParamParser;
import de.torrono.blineserver.web.generic.schema.SchemaCache;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class ArticlePointsFilterParamParser extends FilterParamParser {

    /**
     * This is the same table name as in the Article and ArticleRadius parsers, so all three pass
     * identical arguments to mergeWithSchemaCache.
     */
    private static final String TABLE_NAME = "ARTIKEL";

    private final SchemaCache schemaCache;

    public ArticlePointsFilterParamParser(SchemaCache schemaCache) {
        super(ArticlePoints.class);
        this.schemaCache = schemaCache;
    }

    @Override
    public Map<String, Class<?>> buildAllowlist() {
        return mergeWithSchemaCache(schemaCache, TABLE_NAME);
    }
}

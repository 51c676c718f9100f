/*
 * Supplies the filter parameter parser for ArticleRadius as a Spring bean. ArticleRadius goes to
 * the superclass, and the allowlist comes from mergeWithSchemaCache for the ARTIKEL table.
 */
package de.torrono.blineserver.web.article.filter;

import de.torrono.blineserver.web.article.entity.ArticleRadius;
import de.torrono.blineserver.web.generic.filter.FilterParamParser;
import de.torrono.blineserver.web.generic.schema.SchemaCache;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class ArticleRadiusFilterParamParser extends FilterParamParser {

    private static final String TABLE_NAME = "ARTIKEL";

    /**
     * The parser stores no allowlist itself; each buildAllowlist call passes this cache on to
     * mergeWithSchemaCache.
     */
    private final SchemaCache schemaCache;

    public ArticleRadiusFilterParamParser(SchemaCache schemaCache) {
        super(ArticleRadius.class);
        this.schemaCache = schemaCache;
    }

    @Override
    public Map<String, Class<?>> buildAllowlist() {
        return mergeWithSchemaCache(schemaCache, TABLE_NAME);
    }
}

/*
 * Supplies the filter parameter parser for Article as a Spring bean. The Article class goes to the
 * FilterParamParser superclass, and the allowlist comes from mergeWithSchemaCache for the ARTIKEL
 * table.
 */
package de.torrono.blineserver.web.article.filter;

import de.torrono.blineserver.web.article.entity.Article;
import de.torrono.blineserver.web.generic.filter.FilterParamParser;
import de.torrono.blineserver.web.generic.schema.SchemaCache;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class ArticleFilterParamParser extends FilterParamParser {

    private static final String TABLE_NAME = "ARTIKEL";

    /**
     * The parser keeps no allowlist of its own; buildAllowlist hands this cache to
     * mergeWithSchemaCache every time it runs.
     */
    private final SchemaCache schemaCache;

    public ArticleFilterParamParser(SchemaCache schemaCache) {
        super(Article.class);
        this.schemaCache = schemaCache;
    }

    @Override
    public Map<String, Class<?>> buildAllowlist() {
        return mergeWithSchemaCache(schemaCache, TABLE_NAME);
    }
}

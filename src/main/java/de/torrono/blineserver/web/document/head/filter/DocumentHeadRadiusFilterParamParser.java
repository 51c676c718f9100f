package de.torrono.blineserver.web.document.head.filter;

import de.torrono.blineserver.web.document.head.entity.DocumentHeadRadius;
import de.torrono.blineserver.web.generic.filter.FilterParamParser;
import de.torrono.blineserver.web.generic.schema.SchemaCache;

import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Combined static + dynamic allowlist for the DocumentHeadRadius resource:
 * columns from {@link DocumentHeadRadius} merged with the cached schema of the
 * table.
 */
@Component
public class DocumentHeadRadiusFilterParamParser extends FilterParamParser {

    /**
     * Same table as DocumentHead, so the cached columns equal those of the other head parsers.
     * Only the static field list differs.
     */
    private static final String TABLE_NAME = "BELEG";

    private final SchemaCache schemaCache;

    public DocumentHeadRadiusFilterParamParser(SchemaCache schemaCache) {
        // DocumentHeadRadius adds its BELEG columns to the DocumentHead fields in the static
        // allowlist.
        super(DocumentHeadRadius.class);
        this.schemaCache = schemaCache;
    }

    @Override
    public Map<String, Class<?>> buildAllowlist() {
        return mergeWithSchemaCache(schemaCache, TABLE_NAME);
    }

}

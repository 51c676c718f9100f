package de.torrono.blineserver.web.document.head.filter;

import de.torrono.blineserver.web.document.head.entity.DocumentHead;
import de.torrono.blineserver.web.generic.filter.FilterParamParser;
import de.torrono.blineserver.web.generic.schema.SchemaCache;

import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Combined static + dynamic allowlist for the DocumentHead resource: columns
 * from {@link DocumentHead} merged with the cached schema of the table.
 */
@Component
public class DocumentHeadFilterParamParser extends FilterParamParser {

    private static final String TABLE_NAME = "BELEG";

    private final SchemaCache schemaCache;

    public DocumentHeadFilterParamParser(SchemaCache schemaCache) {
        // DocumentHead supplies the static part of the allowlist.
        super(DocumentHead.class);
        this.schemaCache = schemaCache;
    }

    @Override
    public Map<String, Class<?>> buildAllowlist() {
        return mergeWithSchemaCache(schemaCache, TABLE_NAME);
    }

}

/*
 * Spring bean that supplies the filter allowlist for Supplier queries. The constructor hands
 * Supplier.class to the base FilterParamParser, and buildAllowlist returns the inherited
 * mergeWithSchemaCache result for table LIEFER using the injected SchemaCache.
 */
package de.torrono.blineserver.web.supplier.filter;

import de.torrono.blineserver.web.generic.filter.FilterParamParser;
import de.torrono.blineserver.web.generic.schema.SchemaCache;
import de.torrono.blineserver.web.supplier.entity.Supplier;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class SupplierFilterParamParser extends FilterParamParser {

    private static final String TABLE_NAME = "LIEFER";

    private final SchemaCache schemaCache;

    public SupplierFilterParamParser(SchemaCache schemaCache) {
        super(Supplier.class);
        this.schemaCache = schemaCache;
    }

    @Override
    public Map<String, Class<?>> buildAllowlist() {
        return mergeWithSchemaCache(schemaCache, TABLE_NAME);
    }
}

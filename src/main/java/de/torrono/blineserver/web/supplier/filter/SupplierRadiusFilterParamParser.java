/*
 * Spring bean that supplies the filter allowlist for SupplierRadius queries, passing
 * SupplierRadius.class to the base parser and delegating buildAllowlist to the inherited
 * mergeWithSchemaCache with the injected SchemaCache.
 */
package de.torrono.blineserver.web.supplier.filter;

import de.torrono.blineserver.web.generic.filter.FilterParamParser;
import de.torrono.blineserver.web.generic.schema.SchemaCache;
import de.torrono.blineserver.web.supplier.entity.SupplierRadius;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class SupplierRadiusFilterParamParser extends FilterParamParser {

    private static final String TABLE_NAME = "LIEFER";

    private final SchemaCache schemaCache;

    public SupplierRadiusFilterParamParser(SchemaCache schemaCache) {
        super(SupplierRadius.class);
        this.schemaCache = schemaCache;
    }

    @Override
    public Map<String, Class<?>> buildAllowlist() {
        return mergeWithSchemaCache(schemaCache, TABLE_NAME);
    }
}

/*
 * Differs from CustomerFilterParamParser only in passing CustomerRadius to the FilterParamParser
 * base. buildAllowlist likewise returns mergeWithSchemaCache for the injected SchemaCache and
 * table KUNDEN, so both parsers pass the same table name.
 */
package de.torrono.blineserver.web.customer.filter;

import de.torrono.blineserver.web.customer.entity.CustomerRadius;
import de.torrono.blineserver.web.generic.filter.FilterParamParser;
import de.torrono.blineserver.web.generic.schema.SchemaCache;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class CustomerRadiusFilterParamParser extends FilterParamParser {

    private static final String TABLE_NAME = "KUNDEN";

    private final SchemaCache schemaCache;

    public CustomerRadiusFilterParamParser(SchemaCache schemaCache) {
        super(CustomerRadius.class);
        this.schemaCache = schemaCache;
    }

    @Override
    public Map<String, Class<?>> buildAllowlist() {
        return mergeWithSchemaCache(schemaCache, TABLE_NAME);
    }
}

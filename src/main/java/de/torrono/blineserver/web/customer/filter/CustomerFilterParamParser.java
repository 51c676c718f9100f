/*
 * Spring component that builds the filter-parameter allowlist tied to the Customer entity. The
 * Customer class goes to the FilterParamParser base, and buildAllowlist passes the injected
 * SchemaCache and table KUNDEN to the inherited mergeWithSchemaCache, returning its result
 * unchanged.
 */
package de.torrono.blineserver.web.customer.filter;

import de.torrono.blineserver.web.customer.entity.Customer;
import de.torrono.blineserver.web.generic.filter.FilterParamParser;
import de.torrono.blineserver.web.generic.schema.SchemaCache;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class CustomerFilterParamParser extends FilterParamParser {

    private static final String TABLE_NAME = "KUNDEN";

    private final SchemaCache schemaCache;

    public CustomerFilterParamParser(SchemaCache schemaCache) {
        super(Customer.class);
        this.schemaCache = schemaCache;
    }

    @Override
    public Map<String, Class<?>> buildAllowlist() {
        return mergeWithSchemaCache(schemaCache, TABLE_NAME);
    }
}

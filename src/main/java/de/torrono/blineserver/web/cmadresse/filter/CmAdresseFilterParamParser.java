/*
 * Builds the map of column names to Java types that filters on the CM_ADRESSEN table may use. It
 * starts from the allowlist the parent builds for CmAdresse, adds further columns that SchemaCache
 * reports for the table, then drops the table's blob columns and returns the result read-only.
 */
package de.torrono.blineserver.web.cmadresse.filter;

import de.torrono.blineserver.web.cmadresse.entity.CmAdresse;
import de.torrono.blineserver.web.generic.filter.FilterParamParser;
import de.torrono.blineserver.web.generic.schema.SchemaCache;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class CmAdresseFilterParamParser extends FilterParamParser {

  private static final String TABLE_NAME = "CM_ADRESSEN";

  private final SchemaCache schemaCache;

  public CmAdresseFilterParamParser(SchemaCache schemaCache) {
    super(CmAdresse.class);
    this.schemaCache = schemaCache;
  }

  @Override
  public Map<String, Class<?>> buildAllowlist() {
    Map<String, Class<?>> merged = new HashMap<>(super.buildAllowlist());

    // Parent entries win on a name clash; schema columns only fill in names the parent does not
    // already list.
    schemaCache.getColumns(TABLE_NAME).entrySet().stream()
        .filter(e -> !merged.containsKey(e.getKey()))
        .forEach(e -> merged.put(e.getKey(), e.getValue()));

    // Blob columns are removed last, so they are excluded even when the parent or the schema
    // listed them.
    schemaCache.getBlobColumns(TABLE_NAME).keySet().forEach(merged::remove);

    return Collections.unmodifiableMap(merged);
  }
}

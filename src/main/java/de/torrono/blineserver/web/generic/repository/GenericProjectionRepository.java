/*
 * Base for read-only lookups that return a projection type P by key, giving subclasses a
 * JdbcClient for queries and the schema cache for column information.
 */
package de.torrono.blineserver.web.generic.repository;

import de.torrono.blineserver.web.generic.schema.SchemaCache;

import java.util.Optional;

import org.springframework.jdbc.core.simple.JdbcClient;

public abstract class GenericProjectionRepository<P, ID> {

  protected final JdbcClient jdbcClient;
  protected final SchemaCache schemaCache;

  protected GenericProjectionRepository(JdbcClient jdbcClient, SchemaCache schemaCache) {
    this.jdbcClient = jdbcClient;
    this.schemaCache = schemaCache;
  }

  public abstract Optional<P> findByKey(ID id);
}

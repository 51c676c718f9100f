/*
 * Binds the plain Supplier entity to the shared LIEFER repository. It inherits the procedure-based
 * insert and all generic reads and updates without change.
 */
package de.torrono.blineserver.web.supplier.repository;

import de.torrono.blineserver.web.generic.filter.SqlPredicateBuilder;
import de.torrono.blineserver.web.generic.schema.SchemaCache;
import de.torrono.blineserver.web.supplier.entity.Supplier;

import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.stereotype.Repository;

/**
 * Write-capable persistence for {@code LIEFER} supplier master records.
 */
@Repository
public class SupplierRepository extends AbstractSupplierRepository<Supplier> {

    /**
     * Supplier.class makes rows map onto the base entity, the type the radius and points variants
     * extend.
     */
    public SupplierRepository(SchemaCache schemaCache,
            JdbcClient jdbcClient, SqlPredicateBuilder sqlPredicateBuilder) {
        super(Supplier.class, schemaCache, jdbcClient, sqlPredicateBuilder);
    }
}

/*
 * Binds the radius supplier entity to the shared LIEFER repository. Reads, updates and the
 * procedure-based insert are all inherited, so this class only fixes the entity type.
 */
package de.torrono.blineserver.web.supplier.repository;

import de.torrono.blineserver.web.generic.filter.SqlPredicateBuilder;
import de.torrono.blineserver.web.generic.schema.SchemaCache;
import de.torrono.blineserver.web.supplier.entity.SupplierRadius;

import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.stereotype.Repository;

/**
 * Write-capable persistence for {@code LIEFER} radius supplier records; inserts come from
 * AbstractSupplierRepository.
 */
@Repository
public class SupplierRadiusRepository extends AbstractSupplierRepository<SupplierRadius> {

    /**
     * SupplierRadius.class tells the generic repository which entity LIEFER rows are mapped onto.
     */
    public SupplierRadiusRepository(SchemaCache schemaCache,
            JdbcClient jdbcClient, SqlPredicateBuilder sqlPredicateBuilder) {
        super(SupplierRadius.class, schemaCache, jdbcClient, sqlPredicateBuilder);
    }
}

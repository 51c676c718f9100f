/*
 * Binds the points supplier entity to the shared LIEFER repository. Reads, updates and the
 * procedure-based insert are all inherited, so this class only fixes the entity type.
 */
package de.torrono.blineserver.web.supplier.repository;

import de.torrono.blineserver.web.generic.filter.SqlPredicateBuilder;
import de.torrono.blineserver.web.generic.schema.SchemaCache;
import de.torrono.blineserver.web.supplier.entity.SupplierPoints;

import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.stereotype.Repository;

/**
 * Write-capable persistence for {@code LIEFER} points supplier records; inserts come from
 * AbstractSupplierRepository.
 */
@Repository
public class SupplierPointsRepository extends AbstractSupplierRepository<SupplierPoints> {

    /**
     * SupplierPoints.class tells the generic repository which entity LIEFER rows are mapped onto.
     */
    public SupplierPointsRepository(SchemaCache schemaCache,
            JdbcClient jdbcClient, SqlPredicateBuilder sqlPredicateBuilder) {
        super(SupplierPoints.class, schemaCache, jdbcClient, sqlPredicateBuilder);
    }
}

package de.torrono.blineserver.web.customer.repository;

import de.torrono.blineserver.web.customer.entity.CustomerRadius;
import de.torrono.blineserver.web.generic.filter.SqlPredicateBuilder;
import de.torrono.blineserver.web.generic.schema.SchemaCache;

import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.stereotype.Repository;

/**
 * Write-capable persistence for {@code KUNDEN} radius-based customer records.
 * <p>
 * Inserts are inherited from {@link AbstractCustomerRepository}, which allocates the key via the
 * {@code GDI_KUNDEN_INSERT} stored procedure.
 */
@Repository
public class CustomerRadiusRepository extends AbstractCustomerRepository<CustomerRadius> {

    /**
     * Binds CustomerRadius to the same KUNDEN table and the same procedure-based insert as
     * CustomerRepository. Only the mapped entity class differs.
     */
    public CustomerRadiusRepository(SchemaCache schemaCache,
            JdbcClient jdbcClient, SqlPredicateBuilder sqlPredicateBuilder) {
        super(CustomerRadius.class, schemaCache, jdbcClient, sqlPredicateBuilder);
    }
}

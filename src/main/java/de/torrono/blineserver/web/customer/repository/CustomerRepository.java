package de.torrono.blineserver.web.customer.repository;

import de.torrono.blineserver.web.customer.entity.Customer;
import de.torrono.blineserver.web.generic.filter.SqlPredicateBuilder;
import de.torrono.blineserver.web.generic.schema.SchemaCache;

import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.stereotype.Repository;

/**
 * Write-capable persistence for {@code KUNDEN} customer master records.
 * <p>
 * Inserts are inherited from {@link AbstractCustomerRepository}, which allocates the key via the
 * {@code GDI_KUNDEN_INSERT} stored procedure.
 */
@Repository
public class CustomerRepository extends AbstractCustomerRepository<Customer> {

    /**
     * Binds the plain Customer entity to KUNDEN. Inserts go through GDI_KUNDEN_INSERT, so the key
     * is allocated by the database, never by the caller.
     */
    public CustomerRepository(SchemaCache schemaCache,
            JdbcClient jdbcClient, SqlPredicateBuilder sqlPredicateBuilder) {
        super(Customer.class, schemaCache, jdbcClient, sqlPredicateBuilder);
    }
}

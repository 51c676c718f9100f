package de.torrono.blineserver.web.customer.repository;

import de.torrono.blineserver.web.customer.entity.Customer;
import de.torrono.blineserver.web.customer.exception.CustomerAddressNotFoundException;
import de.torrono.blineserver.web.customer.exception.CustomerNumberRangeExhaustedException;
import de.torrono.blineserver.web.generic.filter.SqlPredicateBuilder;
import de.torrono.blineserver.web.generic.repository.GenericRepository;
import de.torrono.blineserver.web.generic.schema.SchemaCache;

import java.sql.SQLException;
import java.util.Objects;

import org.springframework.jdbc.UncategorizedSQLException;
import org.springframework.jdbc.core.simple.JdbcClient;

/**
 * Shared write-capable persistence for {@code KUNDEN} customer records.
 * <p>
 * Provides {@link #insert(Customer)} which calls the {@code GDI_KUNDEN_INSERT} stored
 * procedure to allocate the next {@code kundennr}, then (for inserts where
 * {@code adressnr == 0}) immediately updates the new row with the entity's fields.
 *
 * @param <E> concrete entity type — must extend {@link Customer}
 */
public abstract class AbstractCustomerRepository<E extends Customer> extends GenericRepository<E, Integer> {

    /**
     * Firebird error code for {@code isc_except} (335544517), raised by user-defined exceptions
     * inside stored procedures.  Spring surfaces this as an {@link UncategorizedSQLException}.
     */
    private static final int FIREBIRD_USER_EXCEPTION = 335_544_517;

    protected AbstractCustomerRepository(
            Class<E> entityClass,
            SchemaCache schemaCache,
            JdbcClient jdbcClient,
            SqlPredicateBuilder sqlPredicateBuilder) {

        super(entityClass, "KUNDEN", schemaCache, jdbcClient, sqlPredicateBuilder);
    }

    @Override
    public Integer insert(E entity) {

        // Null adressnr and filiale are sent as 0 because both are passed to the procedure. An
        // adressnr of 0 also selects the follow-up update below.
        final Integer adressnr =
                Objects.nonNull(entity.getAdressnr()) ? entity.getAdressnr() : 0;
        final Integer filiale = Objects.nonNull(entity.getFiliale()) ? entity.getFiliale() : 0;

        final Integer kundennr;
        try {
            // The procedure must yield exactly one row carrying OKUNDENNR. single() throws when
            // the result has no row or more than one.
            kundennr = jdbcClient
                    .sql("EXECUTE PROCEDURE GDI_KUNDEN_INSERT(?, ?)")
                    .params(adressnr, filiale)
                    .query((rs, rowNum) -> rs.getInt("OKUNDENNR"))
                    .single();
        } catch (UncategorizedSQLException ex) {
            // Known procedure exceptions become domain exceptions here. Anything unmatched falls
            // through and the original exception is rethrown unchanged.
            throwIfFirebirdUserException(ex);
            throw ex;
        }

        // The entity's fields are written onto the new row only when adressnr is 0. With a nonzero
        // adressnr, insert writes nothing beyond the procedure call.
        if (adressnr == 0) {
            update(kundennr, entity); // write the entity's fields onto the newly allocated row
        }

        return kundennr;
    }

    /**
     * Inspects an {@link UncategorizedSQLException} and, if the root cause
     * is a Firebird user-defined exception raised by a stored procedure, translates it into the
     * matching domain exception.  No-ops for all other errors so the caller can re-throw as-is.
     */
    private void throwIfFirebirdUserException(UncategorizedSQLException ex) {

        final SQLException cause = ex.getSQLException();
        // Only isc_except is translated. Other error codes are never inspected by message.
        if (cause == null || cause.getErrorCode() != FIREBIRD_USER_EXCEPTION) {
            return;
        }

        final String msg = cause.getMessage();
        // A null message cannot be matched, so the caller rethrows the original exception.
        if (msg == null) {
            return;
        }

        // Matching is a substring test on the exception name inside the driver message. Renaming
        // the exception in the database silently disables this mapping.
        if (msg.contains("GDI_STAMMKEY_INSUPD")) {
            throw new CustomerNumberRangeExhaustedException(
                    "Customer number range exhausted — GDIDEF range for KUNDEN is full");
        }

        if (msg.contains("GDI_ADRESSNR_NOT_FOUND")) {
            throw new CustomerAddressNotFoundException(
                    "adressnr does not exist in CM_ADRESSEN");
        }
    }
}

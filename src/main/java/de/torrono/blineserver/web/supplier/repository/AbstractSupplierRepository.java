/*
 * Inserts supplier rows through a stored procedure that allocates the key, then fills the new row
 * with the inherited update when no existing address was linked. Two known procedure errors are
 * mapped to domain exceptions. Reads and updates come from GenericRepository, bound here to table
 * LIEFER. Subclasses only choose the entity class.
 */
package de.torrono.blineserver.web.supplier.repository;

import de.torrono.blineserver.web.generic.filter.SqlPredicateBuilder;
import de.torrono.blineserver.web.generic.repository.GenericRepository;
import de.torrono.blineserver.web.generic.schema.SchemaCache;
import de.torrono.blineserver.web.supplier.entity.Supplier;
import de.torrono.blineserver.web.supplier.exception.SupplierAddressNotFoundException;
import de.torrono.blineserver.web.supplier.exception.SupplierNumberRangeExhaustedException;

import java.sql.SQLException;
import java.util.Objects;

import org.springframework.jdbc.UncategorizedSQLException;
import org.springframework.jdbc.core.simple.JdbcClient;

/**
 * Shared write-capable persistence for {@code LIEFER} supplier records, the counterpart of
 * AbstractCustomerRepository: {@code GDI_LIEFER_INSERT} allocates the next {@code liefernr}, and
 * for {@code adressnr == 0} the new row is then updated with the entity's fields.
 *
 * @param <E> concrete entity type — must extend {@link Supplier}
 */
public abstract class AbstractSupplierRepository<E extends Supplier> extends GenericRepository<E, Integer> {

    /**
     * Firebird error code for {@code isc_except} (335544517), raised by user-defined exceptions
     * inside stored procedures.
     */
    private static final int FIREBIRD_USER_EXCEPTION = 335_544_517;

    /**
     * The table name is fixed here, so every subclass reads and writes LIEFER.
     */
    protected AbstractSupplierRepository(
            Class<E> entityClass,
            SchemaCache schemaCache,
            JdbcClient jdbcClient,
            SqlPredicateBuilder sqlPredicateBuilder) {

        super(entityClass, "LIEFER", schemaCache, jdbcClient, sqlPredicateBuilder);
    }

    @Override
    public Integer insert(E entity) {
        // A null adressnr becomes 0, so an entity without an address takes the new-address path
        // and gets the full update below.
        final Integer adressnr =
                Objects.nonNull(entity.getAdressnr()) ? entity.getAdressnr() : 0;
        // A null filiale becomes 0 as well, so the procedure always receives two integers.
        final Integer filiale = Objects.nonNull(entity.getFiliale()) ? entity.getFiliale() : 0;

        final Integer liefernr;
        try {
            // The procedure reports the allocated key in column OLIEFERNR, and single() requires
            // exactly one row from it.
            liefernr = jdbcClient
                    .sql("EXECUTE PROCEDURE GDI_LIEFER_INSERT(?, ?)")
                    .params(adressnr, filiale)
                    .query((rs, rowNum) -> rs.getInt("OLIEFERNR"))
                    .single();
        } catch (UncategorizedSQLException ex) {
            // Known procedure errors leave here as domain exceptions; anything else falls through
            // to the rethrow of the original exception.
            throwIfFirebirdUserException(ex);
            throw ex;
        }

        // As for customers: a linked address already filled the row inside the procedure.
        if (adressnr == 0) {
            // The update needs the key that was just allocated, so it must follow the procedure.
            // With a positive adressnr this method writes no entity field other than adressnr and
            // filiale.
            update(liefernr, entity);
        }

        return liefernr;
    }

    /**
     * Translates the procedure's user exceptions into domain exceptions; no-op for anything else.
     */
    private void throwIfFirebirdUserException(UncategorizedSQLException ex) {
        // Without an underlying SQLException, a different error code, or no message, the method
        // returns and the caller rethrows the original exception.
        final SQLException cause = ex.getSQLException();
        if (cause == null || cause.getErrorCode() != FIREBIRD_USER_EXCEPTION || cause.getMessage() == null) {
            return;
        }
        // Matching uses a substring of the message. This check runs first, so a message naming
        // both procedures reports an exhausted number range.
        if (cause.getMessage().contains("GDI_STAMMKEY_INSUPD")) {
            throw new SupplierNumberRangeExhaustedException(
                    "Supplier number range exhausted — GDIDEF range for LIEFER is full");
        }
        if (cause.getMessage().contains("GDI_ADRESSNR_NOT_FOUND")) {
            throw new SupplierAddressNotFoundException("adressnr does not exist in CM_ADRESSEN");
        }
    }
}

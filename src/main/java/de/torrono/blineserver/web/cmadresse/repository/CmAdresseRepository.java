/*
 * Stores CM_ADRESSEN rows, whose key pairs an address number with a running number, and reuses the
 * generic repository for everything except insertion. Insertion lets a database procedure create
 * the row and choose its key. It then writes the entity's fields onto that row through the
 * inherited update, so inserts and updates share one write path.
 */
package de.torrono.blineserver.web.cmadresse.repository;

import de.torrono.blineserver.web.cmadresse.entity.CmAdresse;
import de.torrono.blineserver.web.generic.filter.SqlPredicateBuilder;
import de.torrono.blineserver.web.generic.repository.GenericRepository;
import de.torrono.blineserver.web.generic.schema.SchemaCache;

import java.util.Objects;

import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.stereotype.Repository;

/**
 * Repository for {@link CmAdresse} using a composite ID type ({@link CmAdresse.CmAdresseId}).
 */
@Repository
public class CmAdresseRepository extends GenericRepository<CmAdresse, CmAdresse.CmAdresseId> {

    public CmAdresseRepository(SchemaCache schemaCache, JdbcClient jdbcClient,
                               SqlPredicateBuilder sqlPredicateBuilder) {
        super(CmAdresse.class, "CM_ADRESSEN", schemaCache, jdbcClient, sqlPredicateBuilder);
    }

    /**
     * Allocates the new key via the CM_ADRESSE_INSERT procedure, then writes the entity's fields
     * onto the created row.
     */
    @Override
    public CmAdresse.CmAdresseId insert(CmAdresse entity) {
        // An existing adressnr on the entity is sent to the procedure as the reference number, and
        // 0 is sent when there is no id or no adressnr.
        Integer iRefnr = Objects.nonNull(entity.getId()) && Objects.nonNull(entity.getId().adressnr())
                ? entity.getId().adressnr()
                : 0;
        // A null filiale is sent as 0, and any other value is reduced to its int value.
        Integer filiale = Objects.nonNull(entity.getFiliale()) ? entity.getFiliale().intValue() : 0;
        // single() requires the procedure to return exactly one row, and its ADRESSNR and LFDNR
        // become the new key; LFDNR is narrowed to short to fit the key type.
        CmAdresse.CmAdresseId newId = jdbcClient.sql("EXECUTE PROCEDURE CM_ADRESSE_INSERT(?, ?)")
                .params(iRefnr, filiale)
                .query((rs, rowNum) -> new CmAdresse.CmAdresseId(rs.getInt("ADRESSNR"), (short) rs.getInt("LFDNR")))
                .single();
        // This changes the caller's entity: updflag is null when its fields are written and when
        // the method returns.
        entity.setUpdflag(null);
        // The update targets the key returned by the procedure, not any id the entity carried, so
        // it relies on the row the procedure just created.
        update(newId, entity);
        return newId;
    }
}

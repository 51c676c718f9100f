package de.torrono.blineserver.web.document.head.repository;

import de.torrono.blineserver.web.document.exception.DocumentCreationException;
import de.torrono.blineserver.web.document.exception.DocumentLockedException;
import de.torrono.blineserver.web.document.exception.SepaProcessingException;
import de.torrono.blineserver.web.document.head.entity.DocumentHead;
import de.torrono.blineserver.web.generic.filter.SqlPredicateBuilder;
import de.torrono.blineserver.web.generic.repository.GenericRepository;
import de.torrono.blineserver.web.generic.schema.SchemaCache;
import de.torrono.blineserver.web.generic.utils.EntityReflectionUtils;
import de.torrono.blineserver.web.generic.utils.FirebirdTypeMapper;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.transaction.annotation.Transactional;

/**
 * Shared behaviour for the three {@code BELEG} repositories.
 *
 * <ol>
 *   <li><b>Create</b> – calls {@code GDI_BELEGINSERT} to reserve a document
 *       number and obtain the row {@code SATZUUID}, then calls {@code GDI_BELEGADRUPD}
 *       with the entity's address, then updates all remaining {@code @Column} columns
 *       via a plain {@code UPDATE} statement.</li>
 *   <li><b>Project-specific fields</b> – entries of the entity's {@code additionalFields}
 *       map are written in the same {@code UPDATE BELEG SET … WHERE BELEGTYP/BELEGART/BELEGNR=…}.</li>
 *   <li><b>Totals</b> – {@code GDI_BELEGSETSUMME} is not part of the create flow and
 *       must be called explicitly.</li>
 *   <li><b>Lock check</b> – reads {@code KZAbschl}, {@code KZFibu}, {@code KZAusdruck}
 *       from the row and enforces branch (Filiale) restrictions.</li>
 *   <li><b>SEPA</b> – {@code GDI_BELEGSETSEPA}; an error code of {@code 1}
 *       is reported as failure.</li>
 * </ol>
 */
public abstract class AbstractDocumentHeadRepository<E extends DocumentHead>
        extends GenericRepository<E, DocumentHead.DocumentHeadId> {

    /** Columns populated by {@code GDI_BELEGINSERT}; excluded from the NonSP UPDATE. */
    private static final Set<String> SP_WRITTEN_COLUMNS = Set.of("satzuuid");

    /** Unquoted Firebird identifier: a letter followed by letters, digits, {@code _} or {@code $}. */
    private static final Pattern COLUMN_NAME = Pattern.compile("[a-z][a-z0-9_$]*");

    /**
     * Column name to field, in the order collectUpdatableFields returns them and without satzuuid.
     * Filled once here and reused by every UPDATE, so the SET clause order stays stable.
     */
    private final Map<String, Field> nonSpUpdatableFields = new LinkedHashMap<>();

    protected AbstractDocumentHeadRepository(Class<E> entityClass,
            SchemaCache schemaCache, JdbcClient jdbcClient,
            SqlPredicateBuilder sqlPredicateBuilder) {
        super(entityClass, "BELEG", schemaCache, jdbcClient, sqlPredicateBuilder);
        // setAccessible runs once per field here, so the field.get calls in updateNonSpFields can
        // read private fields.
        EntityReflectionUtils.collectUpdatableFields(entityClass).forEach((col, field) -> {
            if (!SP_WRITTEN_COLUMNS.contains(col)) {
                field.setAccessible(true);
                nonSpUpdatableFields.put(col, field);
            }
        });
    }

    // -------------------------------------------------------------------------
    // Create – 3-step flow
    // -------------------------------------------------------------------------

    @Override
    @Transactional
    public DocumentHead.DocumentHeadId insert(E entity) {
        // A null id sends NULL type and kind to GDI_BELEGINSERT. Because the method is
        // @Transactional, a failure in step 2 or 3 rolls back the reserved number together with
        // the row.
        DocumentHead.DocumentHeadId key = entity.getId();
        String type   = Objects.nonNull(key) ? key.documentType()   : null;
        String kind   = Objects.nonNull(key) ? key.documentKind()   : null;

        // Step 1 — reserve document number via GDI_BELEGINSERT (returns NR + SATZUUID)
        Map<String, Object> spResult = jdbcClient
                .sql("EXECUTE PROCEDURE GDI_BELEGINSERT(?, ?, ?, ?, ?)")
                .param(type)
                .param(kind)
                .param(entity.getFiliale())
                .param(entity.getCreatebed())
                .param(0)
                .query((rs, rowNum) -> {
                    // A key-value map carries both procedure outputs out of the row mapper.
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("nr", rs.getInt("NR"));
                    row.put("satzuuid", rs.getString("SATZUUID"));
                    return row;
                })
                .single();

        Integer belegnr   = (Integer) spResult.get("nr");
        String  satzuuid  = (String)  spResult.get("satzuuid");

        // Only a positive NR is a valid number. -2 and -3 are mapped to specific causes, and every
        // other value, including 0, is reported as a full number range.
        if (belegnr == null || belegnr <= 0) {
            // Unboxing a null belegnr in the switch would throw, so null is mapped to 0. rs.getInt
            // already yields 0 for SQL NULL.
            String reason = switch (belegnr == null ? 0 : belegnr) {
                case -2  -> "No number range configured for document type/kind " + type + "/" + kind;
                case -3  -> "Invalid number range configuration for document type/kind "
                            + type + "/" + kind + " (end <= start)";
                default  -> "Number range is full for document type/kind " + type + "/" + kind;
            };
            throw new DocumentCreationException(reason);
        }

        DocumentHead.DocumentHeadId assignedId =
                new DocumentHead.DocumentHeadId(type, kind, belegnr);
        // The id and SATZUUID are stored on the entity before steps 2 and 3, so the caller sees
        // them even though step 3 writes through assignedId.
        entity.setId(assignedId);
        entity.setSatzuuid(satzuuid);

        // Step 2 — update the address data via GDI_BELEGADRUPD
        callBelegAdrUpd(type, kind, belegnr, entity.getAdressnr(), entity.getAdressid());

        // Step 3 — persist all remaining NonSP columns set on the entity
        updateNonSpFields(assignedId, entity);

        return assignedId;
    }

    /**
     * Issues a single {@code UPDATE} for all {@code @Column} fields that are <em>not</em>
     * written by {@code GDI_BELEGINSERT} plus any entries in the entity's
     * {@code additionalFields} map (project-specific columns).
     */
    public void updateNonSpFields(DocumentHead.DocumentHeadId id, E entity) {
        StringBuilder setClause = new StringBuilder();
        Map<String, Object> params = new LinkedHashMap<>();

        // Standard non-SP fields read from the entity via reflection
        for (Map.Entry<String, Field> entry : nonSpUpdatableFields.entrySet()) {
            String column = entry.getKey();
            Field  field  = entry.getValue();
            Object raw;
            try {
                // Null field values are bound too, so every non-SP column is overwritten, with
                // NULL where the entity leaves it unset.
                raw = field.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot access field " + field.getName(), e);
            }
            appendSet(setClause, column);
            // The parameter name is the lower-case column name. appendSet pairs it with the
            // upper-case column, e.g. BELEGDAT = :belegdat.
            params.put(column, FirebirdTypeMapper.toJdbcValue(raw, field));
        }

        // Project-specific additional fields
        for (Map.Entry<String, Object> entry : entity.getAdditionalFields().entrySet()) {
            // Lower-casing before the check makes validation case-insensitive and keeps parameter
            // names in the same form as the standard columns.
            String column = entry.getKey().toLowerCase(Locale.ROOT);
            // Column names become part of the SQL text, so only plain unquoted identifiers are
            // accepted. "Kz_Extra" passes as kz_extra, while "kz-extra" and "1kz" are rejected.
            if (!COLUMN_NAME.matcher(column).matches()) {
                throw new IllegalArgumentException("Invalid column name: " + entry.getKey());
            }
            appendSet(setClause, column);
            params.put(column, FirebirdTypeMapper.toJdbcValue(entry.getValue(), null));
        }

        // The underscore prefix keeps key parameters apart from column parameters, because
        // COLUMN_NAME requires a leading letter.
        params.put("_belegtyp", id.documentType());
        params.put("_belegart", id.documentKind());
        params.put("_belegnr",  id.documentNumber());

        String sql = "UPDATE BELEG SET " + setClause
                + " WHERE BELEGTYP = :_belegtyp AND BELEGART = :_belegart AND BELEGNR = :_belegnr";

        // The number of updated rows is not checked, so a key with no matching row passes
        // silently.
        jdbcClient.sql(sql).params(params).update();
    }

    public void callBelegAdrUpd(String type, String kind, Integer nr,
            Integer adressnr, String adressid) {
        // A non-zero ERRMSG means the address was not applied, which fails the surrounding
        // transaction like an exception raised by the procedure.
        List<Integer> errors = jdbcClient.sql("EXECUTE PROCEDURE GDI_BELEGADRUPD(?, ?, ?, ?, ?, ?)")
                .param(type)
                .param(kind)
                .param(nr)
                .param(adressnr)
                .param(0)
                .param(adressid)
                .query((rs, rowNum) -> rs.getInt("ERRMSG"))
                .list();
        if (errors.stream().anyMatch(code -> code != 0)) {
            throw new DocumentCreationException("Address " + adressnr + " could not be applied to document "
                    + type + "/" + kind + "/" + nr);
        }
    }

    // -------------------------------------------------------------------------
    // Totals
    // -------------------------------------------------------------------------

    /**
     * Calls {@code GDI_BELEGSETSUMME} for the given document.
     *
     * @param type    BELEGTYP
     * @param kind    BELEGART
     * @param belegnr BELEGNR
     * @param adrnr   ADRNR
     * @param datum   date passed to the procedure
     * @param bedname user name passed to the procedure
     */
    public void finalizeTotals(String type, String kind, Integer belegnr,
            Integer adrnr, LocalDateTime datum, String bedname) {
        // datum goes through FirebirdTypeMapper without field metadata. The returned ERRMSG values
        // are discarded.
        jdbcClient.sql("EXECUTE PROCEDURE GDI_BELEGSETSUMME(?, ?, ?, ?, ?, ?)")
                .param(type)
                .param(kind)
                .param(belegnr)
                .param(adrnr)
                .param(FirebirdTypeMapper.toJdbcValue(datum, null))
                .param(bedname)
                .query((rs, rowNum) -> rs.getInt("ERRMSG"))
                .list();
    }

    // -------------------------------------------------------------------------
    // Lock / status check
    // -------------------------------------------------------------------------

    /**
     * Reads {@code KZAbschl}, {@code KZFibu}, {@code KZAusdruck}, and {@code Filiale}
     * from the BELEG row and throws on any locked state.
     *
     * @throws DocumentLockedException if the document is locked or the branch is inactive
     */
    public void checkLocks(String type, String kind, Integer belegnr) {
        // single() throws when no row matches, so checking a missing document fails instead of
        // passing.
        Map<String, Object> row = jdbcClient
                .sql("SELECT KZABSCHL, KZFIBU, KZAUSDRUCK, FILIALE FROM BELEG "
                        + "WHERE BELEGTYP = ? AND BELEGART = ? AND BELEGNR = ?")
                .param(type).param(kind).param(belegnr)
                .query((rs, rowNum) -> {
                    Map<String, Object> values = new LinkedHashMap<>();
                    values.put("kzabschl",   rs.getString("KZABSCHL"));
                    values.put("kzfibu",     rs.getString("KZFIBU"));
                    values.put("kzausdruck", rs.getString("KZAUSDRUCK"));
                    values.put("filiale",    rs.getObject("FILIALE"));
                    return values;
                })
                .single();

        // Flags are checked in this order, and the first set flag decides the exception message.
        if (isTruthy((String) row.get("kzabschl"))) {
            throw new DocumentLockedException("Document is closed (KZAbschl)");
        }
        if (isTruthy((String) row.get("kzfibu"))) {
            throw new DocumentLockedException("Document is in accounting (KZFibu)");
        }
        if (isTruthy((String) row.get("kzausdruck"))) {
            throw new DocumentLockedException("Document has been printed (KZAusdruck)");
        }
        Object filiale = row.get("filiale");
        if (Objects.nonNull(filiale)) {
            // The branch is only checked when the row has one. The cast expects getObject to
            // return an Integer for FILIALE.
            checkFiliale((Integer) filiale);
        }
    }

    /**
     * Verifies the branch is active ({@code KZBeweg='1'}).
     *
     * @throws DocumentLockedException if the branch is inactive or nonexistent
     */
    public void checkFiliale(Integer filiale) {
        // A null branch means no restriction.
        if (Objects.isNull(filiale)) return;
        long count = jdbcClient
                .sql("SELECT COUNT(*) FROM FILIALE WHERE FILIALE = ? AND TRIM(KZBEWEG) = '1'")
                .param(filiale)
                .query((rs, rowNum) -> rs.getLong(1))
                .single();
        if (count == 0) {
            throw new DocumentLockedException("Branch (Filiale) does not exist or is not active");
        }
    }

    // -------------------------------------------------------------------------
    // SEPA
    // -------------------------------------------------------------------------

    /** Processes SEPA mandate assignment via {@code GDI_BELEGSETSEPA}. */
    public void applySepa(String type, String kind, Integer belegnr) {
        Integer errmsg = jdbcClient
                .sql("EXECUTE PROCEDURE GDI_BELEGSETSEPA(?, ?, ?)")
                .param(type).param(kind).param(belegnr)
                .query((rs, rowNum) -> rs.getInt("ERRMSG"))
                .single();
        // Only code 1 raises an error, so any other ERRMSG value counts as success.
        if (errmsg == 1) {
            throw new SepaProcessingException(
                    "SEPA processing failed for document " + type + "/" + kind + "/" + belegnr);
        }
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    private static void appendSet(StringBuilder setClause, String column) {
        // A separator is added only between entries, giving "A = :a, B = :b".
        if (!setClause.isEmpty()) setClause.append(", ");
        setClause.append(column.toUpperCase(Locale.ROOT)).append(" = :").append(column);
    }

}

/*
 * Reads and writes BELEGPOS line items, keyed by document type, kind, number and position number.
 * Each insert or update runs three steps in order: the stock check procedure GDI_LAGERKONTROLLE,
 * then GDI_BELEGPOSADD, then a plain UPDATE. GDI_BELEGPOSADD writes its own column set and returns
 * the assigned position number. The UPDATE then writes every other updatable column, plus any
 * validated additional fields, to the row at that assigned key. Reads select all columns in POSNR
 * order and pass dynamic schema-cache columns to the inherited row mapper. The constructor builds
 * the reflected field map once, and every write reuses it.
 */
package de.torrono.blineserver.web.document.position.repository;

import de.torrono.blineserver.web.document.exception.StockGuardException;
import de.torrono.blineserver.web.document.head.entity.DocumentHead;
import de.torrono.blineserver.web.document.position.entity.DocumentPosition;
import de.torrono.blineserver.web.document.position.entity.DocumentPosition.DocumentPositionId;
import de.torrono.blineserver.web.generic.filter.SqlPredicateBuilder;
import de.torrono.blineserver.web.generic.repository.GenericRepository;
import de.torrono.blineserver.web.generic.schema.SchemaCache;
import de.torrono.blineserver.web.generic.utils.EntityReflectionUtils;
import de.torrono.blineserver.web.generic.utils.FirebirdTypeMapper;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.time.Year;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class DocumentPositionRepository
        extends GenericRepository<DocumentPosition, DocumentPositionId> {

    /**
     * Columns written by {@code GDI_BELEGPOSADD}.  Everything else is persisted
     * via a plain {@code UPDATE} in {@link #finishWrite}.
     */
    private static final Set<String> SP_WRITTEN_COLUMNS = Set.of(
            "belegposid", "datumme", "datumpr", "lagerme", "lagerpr",
            "gesamt", "ekgesamt", "artikelnr"
    );

    /**
     * Non-SP-written columns that are updatable, retrieved once at startup.
     */
    private final Map<String, Field> nonSpUpdatableFields = new LinkedHashMap<>();

    /**
     * Registers the repository for table BELEGPOS and precomputes the reflected fields for the
     * UPDATE step, so writes need no per-call reflection lookup.
     */
    public DocumentPositionRepository(SchemaCache schemaCache,
                                      JdbcClient jdbcClient,
                                      SqlPredicateBuilder sqlPredicateBuilder) {
        super(DocumentPosition.class, "BELEGPOS", schemaCache, jdbcClient, sqlPredicateBuilder);

        // The iteration order of collectUpdatableFields is kept by the LinkedHashMap, so the
        // generated SET clause lists columns in the same order on every call.
        EntityReflectionUtils.collectUpdatableFields(DocumentPosition.class)
                .forEach((col, field) -> {
                    if (!SP_WRITTEN_COLUMNS.contains(col)) {
                        // updateNonSpFields reads these fields with Field.get, which throws
                        // IllegalAccessException on private fields unless access is opened here.
                        field.setAccessible(true);
                        nonSpUpdatableFields.put(col, field);
                    }
                });
    }

    /**
     * Returns the number of line items for the given document.
     */
    public long countByDocumentKey(DocumentHead.DocumentHeadId id) {
        // COUNT(*) always yields exactly one row, so a document without positions returns 0 rather
        // than failing single().
        return jdbcClient.sql(
                        "SELECT COUNT(*) FROM BELEGPOS WHERE BELEGTYP = ? AND BELEGART = ? AND BELEGNR = ?")
                .param(id.documentType())
                .param(id.documentKind())
                .param(id.documentNumber())
                .query((rs, rowNum) -> rs.getLong(1))
                .single();
    }

    /**
     * Locks the prices of all positions of the given document by setting KZPREISL to 'M'.
     */
    public void lockAllPrices(String type, String kind, Integer nr) {
        // Touches every row matching the three document-key parts; a document without positions
        // simply updates nothing, and the affected-row count is discarded.
        jdbcClient.sql(
                        "UPDATE BELEGPOS SET KzPreisl = 'M' WHERE BELEGTYP = ? AND BELEGART = ? AND BELEGNR = ?")
                .param(type)
                .param(kind)
                .param(nr)
                .update();
    }

    /**
     * Loads all positions of one document, ordered by position number; an unknown document yields
     * an empty list.
     */
    public List<DocumentPosition> findByDocumentKey(DocumentHead.DocumentHeadId id) {
        // Split dynamic columns into regular and BLOB sets.
        Set<String> nonBlobDynamicCols = schemaCache.getColumns(getTableName())
                .keySet().stream()
                .filter(col -> !getStaticColumns().contains(col))
                .collect(Collectors.toSet());
        Set<String> blobDynamicCols = schemaCache.getBlobColumns(getTableName())
                .keySet().stream()
                .filter(col -> !getStaticColumns().contains(col))
                .collect(Collectors.toSet());
        // The union removes duplicates if a column appears in both lookups. Both source sets come
        // from Collectors.toSet, so the order within each group is not fixed.
        Set<String> dynamicCols = new LinkedHashSet<>(nonBlobDynamicCols);
        dynamicCols.addAll(blobDynamicCols);

        return jdbcClient.sql("""
                        SELECT * FROM BELEGPOS
                        WHERE BELEGTYP = :belegtyp AND BELEGART = :belegart AND BELEGNR = :belegnr
                        ORDER BY POSNR
                        """)
                .param("belegtyp", id.documentType())
                .param("belegart", id.documentKind())
                .param("belegnr",  id.documentNumber())
                .query((rs, rowNum) -> mapRow(rs, dynamicCols))
                .list();
    }

    @Transactional
    @Override
    public DocumentPositionId insert(DocumentPosition entity) {
        // Delegates with no booking date; null is passed through FirebirdTypeMapper as the
        // procedure's date parameter.
        return insert(entity, null);
    }

    @Transactional
    public DocumentPositionId insert(DocumentPosition entity, LocalDateTime buchdat) {
        // Running the stock check first means a StockGuardException is raised before the procedure
        // writes anything.
        checkStock(entity);
        // For inserts the procedure receives position 0; its returned APOSNR replaces whatever
        // position number the entity's id carried.
        int assignedPosNr = callBelegPosAdd(entity, 0, buchdat);
        return finishWrite(entity, assignedPosNr);
    }

    @Transactional
    @Override
    public int update(DocumentPositionId id, DocumentPosition entity) {
        return update(id, entity, null);
    }

    @Transactional
    public int update(DocumentPositionId id, DocumentPosition entity, LocalDateTime buchdat) {
        // The id is set first because checkStock and callBelegPosAdd both read the document key
        // from entity.getId().
        entity.setId(id);
        checkStock(entity);
        int posNr = id.positionNumber();
        // An update passes the existing position number negated, so position 3 is sent as -3; the
        // returned APOSNR is the key the following UPDATE targets.
        int assignedPosNr = callBelegPosAdd(entity, -posNr, buchdat);
        finishWrite(entity, assignedPosNr);
        // Reports 1 regardless of how many rows the procedure or the follow-up UPDATE changed.
        return 1;
    }

    /**
     * Calls {@code GDI_BELEGPOSADD}, populates SP-written fields back into the
     * entity, and returns the assigned {@code APOSNR}.
     */
    private int callBelegPosAdd(DocumentPosition entity,
                                int iPosNr,
                                LocalDateTime buchdat) {
        // The entity's id must be set, because its document key supplies the first three procedure
        // arguments.
        DocumentPositionId key = entity.getId();
        // The 23 positional arguments must stay in the procedure's declared parameter order.
        // Prices and discounts are sent as strings via toFormula, and the current calendar year is
        // sent as a string such as "2024".
        Map<String, Object> spResult = jdbcClient.sql("EXECUTE PROCEDURE GDI_BELEGPOSADD(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")
                .param(key.documentType())
                .param(key.documentKind())
                .param(key.documentNumber())
                .param(iPosNr)
                .param(entity.getKzdruck())
                .param(entity.getArtikelnr())
                .param(entity.getText())
                .param(entity.getMenge())
                .param(toFormula(entity.getEpreis()))
                .param(toFormula(entity.getRabatt()))
                .param(toFormula(entity.getZrabatt()))
                .param(entity.getMefaktor())
                .param(entity.getMengeneinh())
                .param(String.valueOf(Year.now().getValue()))
                .param("")
                .param(entity.getPosart())
                .param(entity.getLbelegnr())
                .param(entity.getAdressnr())
                .param(FirebirdTypeMapper.toJdbcValue(buchdat, null))
                .param(entity.getFiliale())
                .param(entity.getLager())
                .param(entity.getLagerort())
                .param(entity.getDiffgesamt())
                .query((rs, rowNum) -> {
                    // Collects the procedure's output row by column name. Of these values, only
                    // belegposid, datumme, datumpr and artikelnr are copied back onto the entity
                    // below.
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("aposnr", rs.getInt("APOSNR"));
                    row.put("belegposid", rs.getString("BELEGPOSID"));
                    row.put("gesamt", rs.getObject("GESAMT"));
                    row.put("ekgesamt", rs.getObject("EKGESAMT"));
                    row.put("lagerme", rs.getObject("LAGERME"));
                    row.put("lagerpr", rs.getObject("LAGERPR"));
                    row.put("datumme", rs.getObject("DATUMME", LocalDateTime.class));
                    row.put("datumpr", rs.getObject("DATUMPR", LocalDateTime.class));
                    row.put("artikelnr", rs.getString("ARTIKELNR"));
                    return row;
                })
                .single();
        entity.setBelegposid((String) spResult.get("belegposid"));
        entity.setDatumme((LocalDateTime) spResult.get("datumme"));
        entity.setDatumpr((LocalDateTime) spResult.get("datumpr"));
        entity.setArtikelnr((String) spResult.get("artikelnr"));
        // APOSNR was read with getInt, which yields 0 for SQL NULL, so this unboxing cannot hit
        // null.
        return (int) spResult.get("aposnr");
    }

    /**
     * Finalises a write by reconstructing the assigned {@link DocumentPositionId},
     * setting it on the entity, and persisting all non-SP-written fields.
     */
    private DocumentPositionId finishWrite(DocumentPosition entity, int assignedPosNr) {
        // Keeps the document key and swaps in the assigned position. For example, key (type, kind,
        // 42, 0) with APOSNR 5 becomes (type, kind, 42, 5).
        DocumentPositionId key = entity.getId();
        DocumentPositionId assignedId = new DocumentPositionId(
                key.documentType(), key.documentKind(), key.documentNumber(), assignedPosNr);
        entity.setId(assignedId);
        // Must run after the procedure, because the UPDATE only matches the row under the assigned
        // position number.
        updateNonSpFields(assignedId, entity);
        return assignedId;
    }

    /**
     * Builds and executes an {@code UPDATE BELEGPOS} statement that
     * sets only the non-SP-written updatable fields for the given position.
     */
    public void updateNonSpFields(DocumentPositionId id, DocumentPosition entity) {
        // Every reflected non-procedure column is written on each call, including null values, so
        // fields left null on the entity overwrite what is stored.
        StringBuilder setClause = new StringBuilder();
        Map<String, Object> params = new LinkedHashMap<>();

        // 1. Reflected non-SP-written columns
        for (Map.Entry<String, Field> entry : nonSpUpdatableFields.entrySet()) {
            String column = entry.getKey();
            Field field = entry.getValue();
            Object raw;
            try {
                raw = field.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot access field " + field.getName(), e);
            }
            appendSet(setClause, column);
            params.put(column, FirebirdTypeMapper.toJdbcValue(raw, field));
        }

        // 2. Dynamic / additional fields
        Set<String> knownColumns = entity.getAdditionalFields().isEmpty()
                ? Set.of()
                : knownColumns();
        for (Map.Entry<String, Object> entry : entity.getAdditionalFields().entrySet()) {
            // Additional field keys are lower-cased to match the placeholder names and the
            // knownColumns set. A key such as "Bemerkung" is checked as "bemerkung".
            String column = entry.getKey().toLowerCase(Locale.ROOT);
            // Column names are spliced into the SQL text, so only names present in the schema
            // cache reach the statement; an unknown name aborts before any SQL runs.
            if (!knownColumns.contains(column)) {
                throw new IllegalArgumentException("Unknown column: " + entry.getKey());
            }
            appendSet(setClause, column);
            params.put(column, FirebirdTypeMapper.toJdbcValue(entry.getValue(), null));
        }

        // 3. Composite primary key in WHERE
        params.put("_belegtyp", id.documentType());
        params.put("_belegart", id.documentKind());
        params.put("_belegnr", id.documentNumber());
        params.put("_posnr", id.positionNumber());

        String sql = "UPDATE BELEGPOS SET " + setClause
                + " WHERE BELEGTYP = :_belegtyp AND BELEGART = :_belegart"
                + " AND BELEGNR = :_belegnr AND POSNR = :_posnr";
        jdbcClient.sql(sql).params(params).update();
    }

    /**
     * Combines regular and BLOB column names, lower-cased, for validating additional fields.
     */
    private Set<String> knownColumns() {
        Set<String> columns = new LinkedHashSet<>();
        schemaCache.getColumns(getTableName()).keySet()
                .forEach(col -> columns.add(col.toLowerCase(Locale.ROOT)));
        schemaCache.getBlobColumns(getTableName()).keySet()
                .forEach(col -> columns.add(col.toLowerCase(Locale.ROOT)));
        return columns;
    }

    /**
     * The first call yields "MENGE = :menge"; each later call prepends ", ", giving "MENGE =
     * :menge, TEXT = :text".
     */
    private static void appendSet(StringBuilder setClause, String column) {
        if (!setClause.isEmpty()) {
            setClause.append(", ");
        }
        setClause.append(column.toUpperCase(Locale.ROOT))
                .append(" = :").append(column);
    }

    /**
     * Asks GDI_LAGERKONTROLLE whether the requested quantity fits the stock for the entity's
     * article and branch. Any nonzero ERRMSG is turned into a StockGuardException.
     */
    private void checkStock(DocumentPosition entity) {
        DocumentPositionId key = entity.getId();
        Map<String, Object> result = jdbcClient.sql("EXECUTE PROCEDURE GDI_LAGERKONTROLLE(?, ?, ?, ?, ?, ?, ?, ?)")
                .param(key.documentType())
                .param(key.documentKind())
                .param(entity.getArtikelnr())
                .param(entity.getFiliale())
                .param(String.valueOf(Year.now().getValue()))
                .param(entity.getMenge())
                .param(entity.getKzdruck())
                .param(entity.getPosart())
                .query((rs, rowNum) -> {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("errmsg",           rs.getInt("ERRMSG"));
                    // getObject with Double.class keeps SQL NULL as null instead of 0.0, so the
                    // exception may carry null figures.
                    row.put("suggestedmenge",   rs.getObject("SUGGESTEDMENGE",   Double.class));
                    row.put("currentstock",     rs.getObject("CURRENTSTOCK",     Double.class));
                    row.put("projectedstock",   rs.getObject("PROJECTEDSTOCK",   Double.class));
                    return row;
                })
                .single();
        // ERRMSG was read with getInt and is never null, so comparing it with 0 cannot fail on
        // unboxing.
        Integer errmsg = (Integer) result.get("errmsg");
        if (errmsg != 0) {
            throw new StockGuardException(
                    entity.getArtikelnr(),
                    (Double) result.get("suggestedmenge"),
                    (Double) result.get("currentstock"),
                    (Double) result.get("projectedstock"));
        }
    }

    /**
     * Null becomes an empty string, and other values use Double.toString. For example, 12.5
     * becomes "12.5", while 10000000.0 becomes "1.0E7".
     */
    private static String toFormula(Double d) {
        return Objects.isNull(d) ? "" : d.toString();
    }
}

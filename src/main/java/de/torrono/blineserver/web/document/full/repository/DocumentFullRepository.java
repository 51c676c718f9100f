/*
 * Loads one document header row from the BELEG table by its three-part key and turns it into a
 * projection enriched with display texts from joined lookup tables. findByKey runs a single
 * LEFT-JOIN query in a read-only transaction and hands the row to mapProjectionRow. That method
 * fills the declared entity columns by reflection, copies each schema column outside the static
 * set into a map, then reads the joined aliases. Two static collections, built once at class load,
 * are shared by all calls, while the schema cache supplies the live column set on each mapping.
 * Two count queries check whether a customer or supplier number exists.
 */
package de.torrono.blineserver.web.document.full.repository;

import de.torrono.blineserver.web.document.full.projection.DocumentHeadProjection;
import de.torrono.blineserver.web.document.head.entity.DocumentHead;
import de.torrono.blineserver.web.generic.repository.GenericProjectionRepository;
import de.torrono.blineserver.web.generic.schema.BlobType;
import de.torrono.blineserver.web.generic.schema.SchemaCache;
import de.torrono.blineserver.web.generic.utils.EntityReflectionUtils;
import de.torrono.blineserver.web.generic.utils.FirebirdTypeMapper;
import de.torrono.blineserver.web.generic.write.BooleanColumn;

import jakarta.persistence.Column;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class DocumentFullRepository extends GenericProjectionRepository<DocumentHeadProjection, DocumentHead.DocumentHeadId> {

    private static final List<Field> DOCUMENT_HEAD_FIELDS =
            EntityReflectionUtils.collectFields(DocumentHead.class);

    /**
     * Column names DocumentHead declares; any BELEG column from the schema cache not in this set
     * goes to additionalFields, compared by the cache key as it stands, without case folding.
     */
    private static final Set<String> BELEG_STATIC_COLS =
            EntityReflectionUtils.deriveStaticColumns(DocumentHead.class);

    public DocumentFullRepository(JdbcClient jdbcClient, SchemaCache schemaCache) {
        super(jdbcClient, schemaCache);
    }

    /**
     * True only when the count is above zero; the null check guards the boxed Integer. A null
     * kundennr binds as NULL, and "= NULL" matches no row, so the result is false.
     */
    public boolean existsInKunden(Integer kundennr) {
        var count = jdbcClient.sql("SELECT COUNT(*) FROM KUNDEN WHERE KUNDENNR = :nr")
                              .param("nr", kundennr)
                              .query(Integer.class)
                              .single();
        return count != null && count > 0;
    }

    /**
     * Same rule as existsInKunden, applied to the LIEFER table and its LIEFERNR column.
     */
    public boolean existsInLiefer(Integer liefernr) {
        var count = jdbcClient.sql("SELECT COUNT(*) FROM LIEFER WHERE LIEFERNR = :nr")
                              .param("nr", liefernr)
                              .query(Integer.class)
                              .single();
        return count != null && count > 0;
    }

    /**
     * Every join is LEFT, so a missing lookup row yields NULL for its alias instead of dropping
     * the document. RABATTE and GDIDEF are joined several times, each copy filtered by its own
     * SATZART, so one table supplies different texts: rpl uses 'PL' on PREISLST, rrl uses 'RL' on
     * RABATTLST. The alias names must match the strings read in step 3 of mapProjectionRow.
     */
    private static final String ENRICHED_SQL = """
            SELECT b.*,
                   liefer.NAME1       AS REF_LIEFER_NAME,
                   kunden.NAME1       AS REF_KUNDEN_NAME,
                   proj.TEXT1         AS PROJEKT_TEXT,
                   fil.BEZEICHNUNG    AS FILIALE_BEZ,
                   waehr.KUERZEL      AS WAEHRUNG_KUERZEL,
                   rpl.BEZEICHNUNG    AS PREISLISTE_BEZ,
                   rrl.BEZEICHNUNG    AS RABATTLISTE_BEZ,
                   adr.ANZEIGENAME    AS ZUSATZ_ADRESSE,
                   gdt.F1             AS TEXTNR_BEZ,
                   gds.F1             AS SPRACHE_BEZ,
                   gdz.F1             AS ZAHLZIEL_BEZ,
                   gdv.F1             AS VERSANDART_BEZ,
                   gdza.F1            AS ZAHLART_BEZ,
                   vrt.NAME1          AS VERTRET_NAME,
                   pm1.MONTEUR        AS MONTEUR1_KUERZEL,
                   pm2.MONTEUR        AS MONTEUR2_KUERZEL,
                   pm3.MONTEUR        AS MONTEUR3_KUERZEL
            FROM   BELEG b
            LEFT JOIN LIEFER      liefer ON liefer.LIEFERNR  = b.LIEFERNR
            LEFT JOIN KUNDEN      kunden ON kunden.KUNDENNR  = b.ADRESSNR
            LEFT JOIN PROJEKT     proj   ON proj.PROJEKTNR   = b.PROJEKTNR
            LEFT JOIN FILIALE     fil    ON fil.FILIALE      = b.FILIALE
            LEFT JOIN WAEHRUNG    waehr  ON waehr.ISOCODE    = b.ISOWAEHR
            LEFT JOIN RABATTE     rpl    ON rpl.SATZART = 'PL' AND rpl.LISTE = b.PREISLST
            LEFT JOIN RABATTE     rrl    ON rrl.SATZART = 'RL' AND rrl.LISTE = b.RABATTLST
            LEFT JOIN CM_ADRESSEN adr    ON adr.ADRESSID     = b.Z_ADRESSID
            LEFT JOIN GDIDEF      gdt    ON gdt.SATZART = 'TK'  AND gdt.W0 = b.TEXTNR
            LEFT JOIN GDIDEF      gds    ON gds.SATZART = 'SPR' AND gds.W0 = b.SPRACHE
            LEFT JOIN GDIDEF      gdz    ON gdz.SATZART = 'ZB'  AND gdz.W0 = b.ZAHLZIEL
            LEFT JOIN GDIDEF      gdv    ON gdv.SATZART = 'VS'  AND gdv.W0 = b.VERSNDART
            LEFT JOIN GDIDEF      gdza   ON gdza.SATZART = 'ZA' AND gdza.W0 = b.ZAHLART
            LEFT JOIN VERTRET     vrt    ON vrt.VERTRETNR    = b.VTNR
            LEFT JOIN CM_PERSONAL pm1    ON pm1.PERSONALNR   = b.MONTEURPNR1
            LEFT JOIN CM_PERSONAL pm2    ON pm2.PERSONALNR   = b.MONTEURPNR2
            LEFT JOIN CM_PERSONAL pm3    ON pm3.PERSONALNR   = b.MONTEURPNR3

            WHERE  b.BELEGTYP = :belegtyp AND b.BELEGART = :belegart AND b.BELEGNR = :belegnr
            """;

    @Transactional(readOnly = true)
    @Override
    public Optional<DocumentHeadProjection> findByKey(DocumentHead.DocumentHeadId id) {
        // The three key parts bind to the WHERE clause; optional() gives empty when no row matches
        // and throws when more than one row comes back.
        return jdbcClient.sql(ENRICHED_SQL)
                         .param("belegtyp", id.documentType())
                         .param("belegart", id.documentKind())
                         .param("belegnr", id.documentNumber())
                         .query((rs, rowNum) -> mapProjectionRow(rs))
                         .optional();
    }

    /**
     * Builds the projection in three fixed steps from the current row; reads by column label, so
     * it depends on the aliases in ENRICHED_SQL.
     */
    private DocumentHeadProjection mapProjectionRow(ResultSet rs) throws SQLException {
        var projection = new DocumentHeadProjection();

        // 1. Map all declared DocumentHead columns via reflection
        var documentType = rs.getString("BELEGTYP");
        var documentKind = rs.getString("BELEGART");
        var documentNumber = rs.getInt("BELEGNR");
        // The key is rebuilt from the row values rather than copied from the request id.
        projection.setId(new DocumentHead.DocumentHeadId(documentType, documentKind, documentNumber));

        for (var field : DOCUMENT_HEAD_FIELDS) {
            var col = field.getAnnotation(Column.class);
            if (Objects.isNull(col)) {
                continue;
            }

            // Upper-cased so the label lookup uses the same upper form as every other read in this
            // method.
            var colUpper = col.name()
                              .toUpperCase();
            // Needed because entity fields may be private; it is repeated for each field of each
            // row.
            field.setAccessible(true);
            // The BooleanColumn marker tells the mapper to convert the stored value to a boolean
            // type.
            var isBooleanColumn = field.getAnnotation(BooleanColumn.class) != null;
            try {
                field.set(projection, FirebirdTypeMapper.readValue(rs, field.getType(), colUpper, isBooleanColumn));
            }
            catch (IllegalAccessException e) {
                // Wrapped because the row-mapper lambda may throw only SQLException.
                throw new SQLException("Failed to set field " + field.getName(), e);
            }
        }

        // 2. Collect additional (non-declared) columns from the live schema
        var blobCols = schemaCache.getBlobColumns("BELEG");
        var additionalFields = new LinkedHashMap<String, Object>();
        // LinkedHashMap keeps the schema cache's column order in the resulting map.
        for (var col : schemaCache.getColumns("BELEG")
                                  .keySet()) {
            if (!BELEG_STATIC_COLS.contains(col)) {
                var colUpper = col.toUpperCase();
                var bt = blobCols.get(col);
                // TEXT blobs are read as String; everything else, binary blobs included, comes
                // back as the driver's default object.
                additionalFields.put(col, bt == BlobType.TEXT
                        ? rs.getString(colUpper)
                        : rs.getObject(colUpper));
            }
        }
        projection.setAdditionalFields(additionalFields);

        // 3. Enrichment fields from JOINs
        projection.setRefLieferName(rs.getString("REF_LIEFER_NAME"));
        projection.setRefKundenName(rs.getString("REF_KUNDEN_NAME"));
        projection.setProjektText(rs.getString("PROJEKT_TEXT"));
        projection.setFilialeBez(rs.getString("FILIALE_BEZ"));
        projection.setWaehrungKuerzel(rs.getString("WAEHRUNG_KUERZEL"));
        projection.setPreislisteBez(rs.getString("PREISLISTE_BEZ"));
        projection.setRabattlisteBez(rs.getString("RABATTLISTE_BEZ"));
        projection.setZusatzAdresse(rs.getString("ZUSATZ_ADRESSE"));
        projection.setTextnrBez(rs.getString("TEXTNR_BEZ"));
        projection.setSpracheBez(rs.getString("SPRACHE_BEZ"));
        projection.setZahlzielBez(rs.getString("ZAHLZIEL_BEZ"));
        projection.setVersandartBez(rs.getString("VERSANDART_BEZ"));
        projection.setZahlartBez(rs.getString("ZAHLART_BEZ"));
        projection.setVertretName(rs.getString("VERTRET_NAME"));
        projection.setMonteur1Kuerzel(rs.getString("MONTEUR1_KUERZEL"));
        projection.setMonteur2Kuerzel(rs.getString("MONTEUR2_KUERZEL"));
        projection.setMonteur3Kuerzel(rs.getString("MONTEUR3_KUERZEL"));

        // The projection holds the key, declared columns, extra columns and lookup texts.
        return projection;
    }
}

/*
 * Maps one row of the BELEGPOS table to a JPA entity whose primary key is the four-column
 * DocumentPositionId record, with every other column held as a boxed field behind Lombok-generated
 * getters and setters. Equality, hash code and toString use only the id, so instances are
 * identified purely by their key columns. Two audit timestamps are read-only on the JPA side. A
 * group of flag columns carries the BooleanColumn marker, and a transient map holds extra values
 * that never reach the database.
 */
package de.torrono.blineserver.web.document.position.entity;

import de.torrono.blineserver.web.generic.audit.Auditable;
import de.torrono.blineserver.web.generic.entity.DynamicEntity;
import de.torrono.blineserver.web.generic.write.BooleanColumn;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Entity model for {@code BELEGPOS}.
 */
@Getter
@Setter
@EqualsAndHashCode(of = "id")
@ToString(of = "id")
@Entity
@Table(name = "BELEGPOS")
public class DocumentPosition implements DynamicEntity, Auditable {

    /**
     * Composite key built from BELEGTYP, BELEGART, BELEGNR and POSNR, and the record compares all
     * four components, so ("A","B",7,1) and ("A","B",7,2) are different rows. Because Lombok's
     * equals and hashCode look only at this field, two instances with a null id count as equal, so
     * unsaved positions collapse into one entry in a HashSet.
     */
    @EmbeddedId
    private DocumentPositionId id;

    /**
     * Integer columns use boxed types so that a NULL column reads back as null instead of 0;
     * unboxing one without a null check throws a NullPointerException.
     */
    @Column(name = "ADRESSNR")
    private Integer adressnr;

    @Column(name = "LBELEGNR")
    private Integer lbelegnr;

    @Column(name = "FILIALE")
    private Integer filiale;

    @Column(name = "VERTRETER")
    private Integer vertreter;

    @Column(name = "OFFFILIALE")
    private Integer offfiliale;

    @Column(name = "PERSONALNR")
    private Integer personalnr;

    @Column(name = "MONTEURPNR1")
    private Integer monteurpnr1;

    @Column(name = "MONTEURPNR2")
    private Integer monteurpnr2;

    @Column(name = "MONTEURPNR3")
    private Integer monteurpnr3;

    @Column(name = "TICKETNR")
    private Integer ticketnr;

    /**
     * Short-valued columns follow the same null rule as the Integer group, and these fields cannot
     * hold a value outside -32768..32767.
     */
    @Column(name = "MENGENEINH")
    private Short mengeneinh;

    @Column(name = "STEUERSCHL")
    private Short steuerschl;

    @Column(name = "PREISLST")
    private Short preislst;

    @Column(name = "RABATTLST")
    private Short rabattlst;

    @Column(name = "ISLEISTUNG")
    private Short isleistung;

    @Column(name = "STATUS")
    private Short status;

    @Column(name = "BUCHUNGVZ")
    private Short buchungvz;

    /**
     * The numeric columns below are Double, so they carry binary floating-point rounding. For
     * example, 0.1 + 0.2 gives 0.30000000000000004, so exact equality checks on computed amounts
     * can fail.
     */
    @Column(name = "MENGE")
    private Double menge;

    @Column(name = "RABATT")
    private Double rabatt;

    @Column(name = "EPREIS")
    private Double epreis;

    @Column(name = "GESAMT")
    private Double gesamt;

    @Column(name = "LAGERME")
    private Double lagerme;

    @Column(name = "LAGERPR")
    private Double lagerpr;

    @Column(name = "STEUERSATZ")
    private Double steuersatz;

    @Column(name = "GEWICHT")
    private Double gewicht;

    @Column(name = "URMENGE")
    private Double urmenge;

    @Column(name = "PROVSATZ")
    private Double provsatz;

    @Column(name = "EKWERT")
    private Double ekwert;

    @Column(name = "EKGESAMT")
    private Double ekgesamt;

    @Column(name = "EKWERT2")
    private Double ekwert2;

    @Column(name = "EKGESAMT2")
    private Double ekgesamt2;

    @Column(name = "BREITE")
    private Double breite;

    @Column(name = "HOEHE")
    private Double hoehe;

    @Column(name = "LAENGE")
    private Double laenge;

    @Column(name = "KST")
    private Double kst;

    @Column(name = "KBWERT")
    private Double kbwert;

    @Column(name = "KBPROZ")
    private Double kbproz;

    @Column(name = "ZRABATT")
    private Double zrabatt;

    @Column(name = "NETTOAT")
    private Double nettoat;

    @Column(name = "MEFAKTOR")
    private Double mefaktor;

    @Column(name = "MPUNKTE")
    private Double mpunkte;

    @Column(name = "ISFAKTOR")
    private Double isfaktor;

    @Column(name = "ISWARENGEW")
    private Double iswarengew;

    @Column(name = "FMENGE")
    private Double fmenge;

    @Column(name = "FRABATT")
    private Double frabatt;

    @Column(name = "FZRABATT")
    private Double fzrabatt;

    @Column(name = "FEPREIS")
    private Double fepreis;

    @Column(name = "FDIFFMENGE")
    private Double fdiffmenge;

    @Column(name = "FDIFFEPREIS")
    private Double fdiffepreis;

    @Column(name = "FGESAMT")
    private Double fgesamt;

    @Column(name = "DIFFGESAMT")
    private Double diffgesamt;

    @Column(name = "STATWERT")
    private Double statwert;

    /**
     * Date columns map to LocalDateTime, which carries no time zone or offset.
     */
    @Column(name = "DATUMME")
    private LocalDateTime datumme;

    @Column(name = "DATUMPR")
    private LocalDateTime datumpr;

    /**
     * Because insertable and updatable are false, JPA leaves CREATEDATUM out of INSERT and UPDATE
     * statements. A value set through the setter stays in memory only, and the field gets its
     * value only when the row is loaded or refreshed from the database.
     */
    @Column(name = "CREATEDATUM", insertable = false, updatable = false)
    private LocalDateTime createdatum;

    /**
     * AENDDATUM has the same read-only mapping as CREATEDATUM: changing aenddatum in code never
     * writes the column.
     */
    @Column(name = "AENDDATUM", insertable = false, updatable = false)
    private LocalDateTime aenddatum;

    @Column(name = "OFFLINEDAT")
    private LocalDateTime offlinedat;

    @Column(name = "LFBELDAT")
    private LocalDateTime lfbeldat;

    /**
     * KZDRUCK stays a String without the BooleanColumn marker, unlike the flag group that follows,
     * so its raw column value passes through unchanged.
     */
    @Column(name = "KZDRUCK")
    private String kzdruck;

    /**
     * The flag columns from here through KZART carry the BooleanColumn marker from the generic
     * write package next to their JPA mapping. They use Boolean rather than boolean, so an unset
     * flag is null rather than false.
     */
    @BooleanColumn
    @Column(name = "KZPROV")
    private Boolean kzprov;

    @BooleanColumn
    @Column(name = "KZRABATT")
    private Boolean kzrabatt;

    @BooleanColumn
    @Column(name = "KZSKONTO")
    private Boolean kzskonto;

    @BooleanColumn
    @Column(name = "KZLAGER")
    private Boolean kzlager;

    @BooleanColumn
    @Column(name = "KZADRART")
    private Boolean kzadrart;

    @BooleanColumn
    @Column(name = "KZNETTO")
    private Boolean kznetto;

    @BooleanColumn
    @Column(name = "KZNK")
    private Boolean kznk;

    @BooleanColumn
    @Column(name = "KZERLOES")
    private Boolean kzerloes;

    @BooleanColumn
    @Column(name = "KZABSCHL")
    private Boolean kzabschl;

    @BooleanColumn
    @Column(name = "KZMEHRLAG")
    private Boolean kzmehrlag;

    @BooleanColumn
    @Column(name = "KZSERIE")
    private Boolean kzserie;

    @BooleanColumn
    @Column(name = "KZCHARGE")
    private Boolean kzcharge;

    @BooleanColumn
    @Column(name = "KZTEILUEB")
    private Boolean kzteilueb;

    @BooleanColumn
    @Column(name = "KZZUSATZ")
    private Boolean kzzusatz;

    @BooleanColumn
    @Column(name = "KZPROSPEKT")
    private Boolean kzprospekt;

    @BooleanColumn
    @Column(name = "KZALTTEIL")
    private Boolean kzaltteil;

    @BooleanColumn
    @Column(name = "KZINTRA")
    private Boolean kzintra;

    @BooleanColumn
    @Column(name = "KZREVERSECHARGE")
    private Boolean kzreversecharge;

    /**
     * KZART ends the marked flag group; the KZ-prefixed columns further down, such as KZPREISL,
     * KZEKWERT and KZEUSTEUER, are plain Strings without the marker.
     */
    @BooleanColumn
    @Column(name = "KZART")
    private Boolean kzart;

    @Column(name = "PREISPFL")
    private String preispfl;

    @Column(name = "SELEKTION")
    private String selektion;

    @Column(name = "UPDFLAG")
    private String updflag;

    @Column(name = "ISRECHNER")
    private String isrechner;

    @Column(name = "FKZPRUEF")
    private String fkzpruef;

    @Column(name = "FAUTOMODE")
    private String fautomode;

    @Column(name = "POSART")
    private String posart;

    @Column(name = "ARTIKELNR")
    private String artikelnr;

    @Column(name = "FREMDARTNR")
    private String fremdartnr;

    @Column(name = "LAGER")
    private String lager;

    @Column(name = "LAGERORT")
    private String lagerort;

    @Column(name = "EANCODE")
    private String eancode;

    @Column(name = "KZPREISL")
    private String kzpreisl;

    @Column(name = "KZEKWERT")
    private String kzekwert;

    @Column(name = "KZRABLST")
    private String kzrablst;

    @Column(name = "WGR")
    private String wgr;

    @Column(name = "PROJEKTNR")
    private String projektnr;

    @Column(name = "KOMMNR")
    private String kommnr;

    @Column(name = "BEDIENER")
    private String bediener;

    @Column(name = "ZUSATZ")
    private String zusatz;

    @Column(name = "KART")
    private String kart;

    @Column(name = "KTR")
    private String ktr;

    @Column(name = "RABATTGR")
    private String rabattgr;

    @Column(name = "PROFIL")
    private String profil;

    @Column(name = "HERSTELL")
    private String herstell;

    /**
     * UUID-style columns such as SATZUUID, POSREFUUID and STUCKLUUID are plain Strings, so the
     * mapping checks neither their format nor their uniqueness.
     */
    @Column(name = "SATZUUID")
    private String satzuuid;

    @Column(name = "POSREFUUID")
    private String posrefuuid;

    @Column(name = "CREATEBED")
    private String createbed;

    @Column(name = "AENDBED")
    private String aendbed;

    /**
     * ADRESSID is a String kept separate from the Integer ADRESSNR. The entity keeps no link
     * between the two, so each must be set on its own.
     */
    @Column(name = "ADRESSID")
    private String adressid;

    @Column(name = "BELEGPOSID")
    private String belegposid;

    @Column(name = "PROJECTID")
    private String projectid;

    @Column(name = "SORTIMENT")
    private String sortiment;

    @Column(name = "LFKDNR")
    private String lfkdnr;

    @Column(name = "LFBELNR")
    private String lfbelnr;

    @Column(name = "LFBELNAME")
    private String lfbelname;

    @Column(name = "STUCKLUUID")
    private String stuckluuid;

    @Column(name = "MONTEUR1")
    private String monteur1;

    @Column(name = "MONTEUR2")
    private String monteur2;

    @Column(name = "MONTEUR3")
    private String monteur3;

    @Column(name = "KZEUSTEUER")
    private String kzeusteuer;

    /**
     * BELEGID, like BELEGPOSID, lies outside the embedded id, so it plays no part in equals,
     * hashCode or toString even though it names the document.
     */
    @Column(name = "BELEGID")
    private String belegid;

    @Column(name = "ISBLAND")
    private String isbland;

    @Column(name = "ISWARENNR")
    private String iswarennr;

    @Column(name = "ISURLAND")
    private String isurland;

    @Column(name = "FREMDTEXT")
    private String fremdtext;

    @Column(name = "TEXT")
    private String text;

    @Column(name = "HISTORIE")
    private String historie;

    /**
     * Additional values kept alongside the mapped columns; not persisted.
     */
    @Transient
    private Map<String, Object> additionalFields = new LinkedHashMap<>();

    /**
     * Composite key columns of {@code BELEGPOS}.
     */
    @Embeddable
    public record DocumentPositionId(
            @Column(name = "BELEGTYP")
            String documentType,

            @Column(name = "BELEGART")
            String documentKind,

            @Column(name = "BELEGNR")
            Integer documentNumber,

            @Column(name = "POSNR")
            Integer positionNumber
    ) {
    }
}

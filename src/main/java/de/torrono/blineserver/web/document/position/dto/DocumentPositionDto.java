/*
 * Carries one document position as a mutable bean that Jackson binds to and from JSON, with Lombok
 * generating the getters, setters and no-argument constructor. Bean Validation limits String
 * fields through @Size, while the numbers, flags and dates carry no constraints in this class. The
 * additionalFields map is checked by a custom constraint that is given the table name. Some fields
 * are marked read-only, either only in the OpenAPI schema or also for Jackson binding, so they
 * appear in responses.
 */
package de.torrono.blineserver.web.document.position.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import de.torrono.blineserver.web.generic.validation.ValidAdditionalFields;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.Size;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * DTO für Dokumentpositionen (Tabelle BELEGPOS).
 *
 * <p>Zusatzfelder werden über {@code additionalFields} übertragen.
 */
@Getter
@Setter
@NoArgsConstructor
public class DocumentPositionDto {

    // ── Identifizierende Schlüssel ────────────────────────────────────────────

    /** Belegart */
    @Size(max = 1)
    private String documentType;

    /** Belegsubart */
    @Size(max = 5)
    private String documentKind;

    /** Belegnummer */
    private Integer documentNumber;

    /** Positionsnummer */
    private Integer positionNumber;

    /**
     * Adressreferenz (ADRESSNR). Wird vom Belegkopf abgeleitet — ein vom Client
     * angegebener Wert wird ignoriert. Nur Ausgabe.
     */
    @Schema(
            description =
                    "Adressreferenz (ADRESSNR). Wird vom Belegkopf abgeleitet — ein vom Client "
                            + "angegebener Wert wird ignoriert. Nur Ausgabe.",
            accessMode = Schema.AccessMode.READ_ONLY)
    private Integer adressnr;

    // Tracking / Referenzen
    private Integer lbelegnr;
    /**
     * Every reference field is a boxed Integer, so a property missing from the JSON stays null
     * rather than becoming 0, and this class enforces no range on any of them.
     */
    private Integer filiale;
    private Integer vertreter;
    private Integer offfiliale;
    private Integer personalnr;
    private Integer monteurpnr1;
    private Integer monteurpnr2;
    private Integer monteurpnr3;
    private Integer ticketnr;

    // Konfiguration (Short)
    private Short mengeneinh;
    /**
     * Boxed Short keeps an absent value (null) distinct from an explicit zero.
     */
    private Short steuerschl;
    private Short preislst;
    private Short rabattlst;
    private Short isleistung;
    private Short status;
    private Short buchungvz;

    // ── Menge / Preise ────────────────────────────────────────────────────────
    private Double menge;
    /**
     * Quantities and prices are Double, so they are binary floating point: 0.1 has no exact
     * representation, and sums of such amounts can show small rounding errors.
     */
    private Double rabatt;
    private Double epreis;
    private Double gesamt;
    private Double lagerme;
    private Double lagerpr;
    private Double steuersatz;
    private Double gewicht;
    private Double urmenge;
    private Double provsatz;
    private Double ekwert;
    private Double ekgesamt;
    private Double ekwert2;
    private Double ekgesamt2;
    private Double breite;
    private Double hoehe;
    private Double laenge;
    private Double kst;
    private Double kbwert;
    private Double kbproz;
    private Double zrabatt;
    private Double nettoat;
    private Double mefaktor;
    private Double mpunkte;
    private Double isfaktor;
    private Double iswarengew;

    // Festpreis / Festmenge
    private Double fmenge;
    /**
     * Like the block above, each is a nullable Double with no sign or range check, so a negative
     * value passes this class unchanged.
     */
    private Double frabatt;
    private Double fzrabatt;
    private Double fepreis;
    private Double fdiffmenge;
    private Double fdiffepreis;
    private Double fgesamt;
    private Double diffgesamt;
    private Double statwert;

    // ── Datumsfelder ──────────────────────────────────────────────────────────
    private LocalDateTime datumme;
    /**
     * LocalDateTime holds date and time without a zone or offset, so this class stores the value
     * as given with no time-zone conversion.
     */
    private LocalDateTime datumpr;
    private LocalDateTime createdatum;
    private LocalDateTime aenddatum;
    private LocalDateTime offlinedat;
    private LocalDateTime lfbeldat;

    // ── Kennzeichen ───────────────────────────────────────────────────────────
    /**
     * Positionsdrucktyp. 'P'=normale Zeile, 'T'/'t'=Text, 'C'=Kommentar, 'E'/'S'=Spezial,
     * '%'=Rabatt, 'W'=Gewicht, 'A'=Montage. Wird direkt als IKZDRUCK an GDI_BelegPosAdd übergeben.
     */
    @Schema(
            description =
                    "Positionsdrucktyp. 'P'=normale Zeile, 'T'/'t'=Text, 'C'=Kommentar, "
                            + "'E'/'S'=Spezial, '%'=Rabatt, 'W'=Gewicht, 'A'=Montage. "
                            + "Wird direkt als IKZDRUCK an GDI_BelegPosAdd übergeben.")
    @Size(max = 1)
    private String kzdruck;

    /**
     * Boxed Boolean gives three states: true, false, and null when the property is absent from the
     * JSON.
     */
    private Boolean kzprov;
    private Boolean kzrabatt;
    private Boolean kzskonto;
    private Boolean kzlager;
    private Boolean kzadrart;
    private Boolean kznetto;
    private Boolean kznk;
    private Boolean kzerloes;
    private Boolean kzabschl;
    private Boolean kzmehrlag;
    private Boolean kzserie;
    private Boolean kzcharge;
    private Boolean kzteilueb;
    private Boolean kzzusatz;
    private Boolean kzprospekt;
    private Boolean kzaltteil;
    private Boolean kzintra;
    private Boolean kzreversecharge;
    private Boolean kzart;
    @Size(max = 1)
    private String preispfl;
    @Size(max = 1)
    private String selektion;
    @Size(max = 1)
    private String updflag;
    @Size(max = 1)
    private String isrechner;
    @Size(max = 1)
    private String fkzpruef;
    @Size(max = 1)
    private String fautomode;

    // ── Texte ─────────────────────────────────────────────────────────────────
    @Size(max = 5)
    private String posart;
    /**
     * Each limit here applies only to non-null values: a 31-character artikelnr fails the
     * 30-character maximum, while a null one passes.
     */
    @Size(max = 30)
    private String artikelnr;
    @Size(max = 30)
    private String fremdartnr;
    @Size(max = 10)
    private String lager;
    @Size(max = 10)
    private String lagerort;
    @Size(max = 13)
    private String eancode;
    @Size(max = 3)
    private String kzpreisl;
    @Size(max = 3)
    private String kzekwert;
    @Size(max = 3)
    private String kzrablst;
    @Size(max = 10)
    private String wgr;
    @Size(max = 20)
    private String projektnr;
    @Size(max = 20)
    private String kommnr;
    @Size(max = 5)
    private String bediener;
    @Size(max = 255)
    private String zusatz;
    @Size(max = 7)
    private String kart;
    @Size(max = 12)
    private String ktr;
    @Size(max = 20)
    private String rabattgr;
    @Size(max = 60)
    private String profil;
    @Size(max = 30)
    private String herstell;

    // UUIDs / externe IDs
    @Size(max = 40)
    private String satzuuid;
    /**
     * These identifiers are only length-checked; no format such as a UUID pattern is enforced by
     * this class.
     */
    @Size(max = 40)
    private String posrefuuid;
    @Size(max = 20)
    private String adressid;
    @Size(max = 30)
    private String belegposid;
    @Size(max = 20)
    private String projectid;
    @Size(max = 10)
    private String sortiment;

    // Lieferantenreferenzen
    @Size(max = 20)
    private String lfkdnr;
    @Size(max = 40)
    private String lfbelnr;
    @Size(max = 40)
    private String lfbelname;
    @Size(max = 40)
    private String stuckluuid;

    // Monteur-Info
    @Size(max = 5)
    private String monteur1;
    @Size(max = 5)
    private String monteur2;
    @Size(max = 5)
    private String monteur3;
    @Size(max = 5)
    private String kzeusteuer;

    // IS-Felder
    @Size(max = 20)
    private String belegid;
    @Size(max = 2)
    private String isbland;
    @Size(max = 8)
    private String iswarennr;
    @Size(max = 2)
    private String isurland;

    // ── Memo / Text ───────────────────────────────────────────────────────────
    @Size(max = 255)
    private String fremdtext;

    private String text;
    private String historie;

    // ── Audit-Felder ──────────────────────────────────────────────────────────
    @Size(max = 5)
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    private String createbed;

    /**
     * Like createbed, Jackson writes this value into responses but ignores it in request bodies,
     * so a client cannot set it through this DTO.
     */
    @Size(max = 5)
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    private String aendbed;

    /**
     * The map starts as an empty LinkedHashMap, so an instance built through the no-argument
     * constructor begins with an empty map rather than null, and iteration follows insertion
     * order; the custom constraint is parameterised with the table BELEGPOS.
     */
    @ValidAdditionalFields(table = "BELEGPOS")
    private Map<String, Object> additionalFields = new LinkedHashMap<>();
}

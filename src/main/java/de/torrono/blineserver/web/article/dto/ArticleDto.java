/*
 * Carries one article record between the web layer and its callers as a flat set of nullable
 * fields. Jackson maps it to and from JSON, and Bean Validation checks the declared length and
 * blank limits when a caller triggers validation. Lombok supplies the constructor and accessors.
 * The two audit fields at the end are emitted in responses but ignored on input. Columns outside
 * the static field list travel in an insertion-ordered map that is checked against the ARTIKEL
 * table by a custom validator.
 */
package de.torrono.blineserver.web.article.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import de.torrono.blineserver.web.generic.validation.ValidAdditionalFields;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.Size;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ArticleDto {
    /**
     * No constraint applies here, so a request body may leave the id null.
     */
    @Schema(description = "Interner Ersatz-Primärschlüssel.", example = "1042")
    private Integer id;

    @NotBlank
    @Size(max = 30)
    @Schema(description = "Eindeutige Artikelnummer.", example = "ART-00123")
    private String artikelnr;

    @Size(max = 40)
    @Schema(description = "Suchname / Anzeigebezeichnung.", example = "Schraubenzieher PH2")
    private String suchname;

    @Size(max = 10)
    private String wgr;

    @Size(max = 20)
    private String rabattgr;

    @Size(max = 10)
    private String umsatzgr;

    @Size(max = 255)
    private String arttext;

    /**
     * The limit is 13 characters; a 14-character value fails validation.
     */
    @Size(max = 13)
    private String eancode;

    @Size(max = 30)
    private String liefartnr1;

    @Size(max = 30)
    private String liefartnr2;

    @Size(max = 30)
    private String ersatzart;

    @Size(max = 6)
    private String plu;

    @Size(max = 10)
    private String selektion;

    @Size(max = 10)
    private String stammlort;

    @Size(max = 30)
    private String herstell;

    @Size(max = 30)
    private String herartnr;

    @Size(max = 100)
    private String bildpfad;

    @Size(max = 10)
    private String sortiment;

    @Size(max = 60)
    private String profil;

    @Size(max = 16)
    private String kurztext;

    @Size(max = 10)
    private String ursprland;

    @Size(max = 255)
    private String zusatz;

    @Size(max = 16)
    private String indexfeld;

    @Size(max = 8)
    private String iswarennr;

    @Size(max = 2)
    private String isurland;

    @Size(max = 2)
    private String isbland;

    @Size(max = 10)
    private String wgrfremd;

    @Size(max = 100)
    private String zollbeschreibung;

    // ---- integer / short fields ------------------------------------------

    private Integer liefer1;
    /**
     * Wrapper types rather than primitives keep an omitted JSON value as null instead of turning
     * it into 0.
     */
    private Integer liefer2;
    private Integer offfiliale;
    /**
     * The Short fields hold values only from -32768 to 32767.
     */
    private Short mevk;
    private Short meek;
    private Short steuervk;
    private Short steuerek;
    private Short isleistung;
    private Short status;
    private Short statusproz;

    // ---- floating-point fields -------------------------------------------

    @Schema(description = "Gewicht in kg.", example = "0.35")
    private Double gewicht;
    private Double provproz;
    private Double kbAkt;
    private Double kbAlt;
    private Double breite;
    private Double hoehe;
    private Double laenge;
    private Double gemkstsatz;
    private Double kalkek;
    private Double kalkek2;
    private Double mefaktor;
    private Double lohnsatz;
    private Double lohnmin;
    private Double matpreis;
    private Double iswarengew;
    private Double isfaktor;
    private Double mpunkte;

    // ---- Date / Timestamp fields ------------------------------------------

    private LocalDateTime auslaufdat;
    private LocalDateTime createdatum;
    private LocalDateTime aenddatum;
    private LocalDateTime offlinedat;
    private LocalDateTime prospektbis;
    private LocalDateTime prospektvon;

    // ---- boolean flags ------------------------------------------------

    private Boolean kzbestell;
    /**
     * Each Boolean flag has three states: true, false, or null when the JSON omits it.
     */
    private Boolean kzdruck;
    private Boolean kzlager;
    private Boolean kzmehrlag;
    private Boolean kzprov;
    private Boolean kzrabatt;
    private Boolean kzserie;
    private Boolean kzcharge;
    private Boolean kzskonto;
    private Boolean kzstueck;
    private Boolean kzadress;
    private Boolean kznk;
    private Boolean kzbonus;
    private Boolean kznetto;
    private Boolean kzsperre;
    private Boolean kzerloes;
    private Boolean kzeinmal;
    private Boolean kzkern;
    private Boolean kzaktion;
    private Boolean kzprospekt;
    private Boolean kzaltteil;
    private Boolean kzshop;
    private Boolean kzart;
    private Boolean kzal;
    private Boolean kzzusatz;
    private Boolean kzfavorit;
    private Boolean kzstatus;

    /**
     * These fields are strings of at most one character, not Boolean flags. Null and the empty
     * string both pass validation.
     */
    @Size(max = 1)
    private String preispfl;
    @Size(max = 1)
    private String isrechner;
    @Size(max = 1)
    private String kzreversecharge;

    // ---- text fields ------------------------------------------------------

    private String text1;
    private String text2;
    private String text3;
    private String text4;
    private String hinweis;
    private String dimentext;
    private String langtext;
    private String besttext;
    private String anlage;

    // ---- audit read-only ----------------------------------------------

    @Size(max = 5)
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    private String createbed;

    /**
     * Because of READ_ONLY, Jackson includes this field when writing JSON but ignores it when
     * reading a request. A client therefore cannot set it, and its value comes only from
     * server-side code.
     */
    @Size(max = 30)
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    private String aendbed;

    // ---- dynamic additional columns -----------------------------------

    @ValidAdditionalFields(table = "ARTIKEL")
    @Schema(description = "Zur Laufzeit hinzugefügte benutzerdefinierte Spalten aus ARTIKEL, die nicht im statischen "
            + "Schema vorhanden sind. Keys are column names; values are column values. "
            + "Empty map when no custom columns exist.",
            example = "{\"custom_col\": \"value\"}")
    private Map<String, Object> additionalFields = new LinkedHashMap<>();
}

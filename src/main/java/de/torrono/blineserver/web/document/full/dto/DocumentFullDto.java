/*
 * Carries a complete document to API clients: the inherited header and position fields, plus
 * display names of the records the document references. DocumentFullMapper.toFullDto fills each of
 * these strings from the same-named property of DocumentHeadProjection. That mapper ignores the
 * inherited positions list, so callers must fill it afterwards. The three technician abbreviations
 * are copied only when the mapper's isRadius condition passes; otherwise they stay null.
 */
package de.torrono.blineserver.web.document.full.dto;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Getter;
import lombok.Setter;

/**
 * DTO of a complete document: header and positions (inherited from {@link DocumentSaveDto})
 * plus the resolved names of the referenced records.
 */
@Getter
@Setter
public class DocumentFullDto extends DocumentSaveDto {

    // ---------------------------------------------------------------
    // Resolved reference names
    // ---------------------------------------------------------------

    @Schema(description = "Aktueller Name des referenzierten Lieferanten "
            + "(JOIN auf LIEFERNR → ADRESSEN). Nur bei 'E'-Belegen",
            example = "Mustermann GmbH")
    private String refLieferName;

    /**
     * The schema text pairs this field with refLieferName: one applies to 'V' documents, the other
     * to 'E' documents, so a client reads the one that matches the document type.
     */
    @Schema(description = "Aktueller Name des referenzierten Kunden "
            + "(JOIN auf ADRESSNR → ADRESSEN). Nur bei 'V'-Belegen",
            example = "Max Mustermann")
    private String refKundenName;

    @Schema(description =
            "Beschreibungstext des zugehörigen Projekts (JOIN auf PROJEKTNR → PROJEKTE).",
            example = "Bauprojekt Nord 2025")
    private String projektText;

    @Schema(description =
            "Name der Filiale, zu der dieser Beleg gehört (JOIN auf FILIALE → FILIALEN).",
            example = "Hauptfiliale Berlin")
    private String filialeBez;

    /**
     * Holds the resolved currency code string, not the WAEHRNK key used for the join.
     */
    @Schema(description =
            "ISO-Währungscode der Belegwährung (JOIN auf WAEHRNK → WAEHRUNGEN).",
            example = "EUR")
    private String waehrungKuerzel;

    @Schema(description =
            "Bezeichnung der auf diesen Beleg angewendeten Preisliste "
            + "(JOIN auf PREISLST → PREISLISTEN).",
            example = "Standardpreisliste")
    private String preislisteBez;

    @Schema(description =
            "Bezeichnung der auf diesen Beleg angewendeten Rabattliste "
            + "(JOIN auf RABATTLST → RABATTLISTEN).",
            example = "Händlerrabatt 10%")
    private String rabattlisteBez;

    /**
     * Unlike the other names here, the schema gives no join column for this field; the projection
     * only says it comes from the secondary address reference.
     */
    @Schema(description =
            "Zusätzliche Adresszeile, aufgelöst aus der sekundären Adressreferenz des Belegs.",
            example = "c/o Logistics Center")
    private String zusatzAdresse;

    @Schema(description =
            "Bezeichnung der für diesen Beleg verwendeten Textvorlage "
            + "(JOIN auf TEXTNR → TEXTE).",
            example = "Standardangebot")
    private String textnrBez;

    @Schema(description =
            "Sprachname für die Belegausgabe "
            + "(JOIN auf SPRACHE → SPRACHEN).",
            example = "Deutsch")
    private String spracheBez;

    @Schema(description =
            "Bezeichnung des auf diesen Beleg angewendeten Zahlungsziels "
            + "(JOIN auf ZAHLZIEL → ZAHLZIELE).",
            example = "30 Tage netto")
    private String zahlzielBez;

    @Schema(description =
            "Bezeichnung der Versandart für diesen Beleg "
            + "(JOIN auf VERSNDART → VERSANDARTEN).",
            example = "DHL Express")
    private String versandartBez;

    @Schema(description =
            "Bezeichnung der Zahlungsart für diesen Beleg "
            + "(JOIN auf ZAHLART → ZAHLARTEN).",
            example = "Überweisung")
    private String zahlartBez;

    /**
     * Like the customer and supplier names, this name comes from ADRESSEN, here joined on VTNR.
     */
    @Schema(description =
            "Vollständiger Name des diesem Beleg zugeordneten Vertreters "
            + "(JOIN auf VTNR → ADRESSEN).",
            example = "Anna Beispiel")
    private String vertretName;

    // ---------------------------------------------------------------
    // Monteur abbreviations (CM_PERSONAL.MONTEUR)
    // Resolved from MONTEURPNR1/2/3 → CM_PERSONAL.MONTEUR.
    // ---------------------------------------------------------------

    @Schema(description =
            "Kürzel des ersten zugeordneten Technikers "
            + "(CM_PERSONAL.MONTEUR via MONTEURPNR1). Immer null, außer bei einer Radius-Installation.",
            example = "MAX")
    private String monteur1Kuerzel;

    /**
     * Copied under the same isRadius condition as monteur1Kuerzel, so a value present in the
     * projection is dropped when the condition fails.
     */
    @Schema(description =
            "Kürzel des zweiten zugeordneten Technikers "
            + "(CM_PERSONAL.MONTEUR via MONTEURPNR2). Immer null, außer bei einer Radius-Installation.",
            example = "AB1")
    private String monteur2Kuerzel;

    /**
     * A fourth technician slot would need a matching projection field and its own conditional
     * mapping entry in DocumentFullMapper.
     */
    @Schema(description =
            "Kürzel des dritten zugeordneten Technikers "
            + "(CM_PERSONAL.MONTEUR via MONTEURPNR3). Immer null, außer bei einer Radius-Installation.",
            example = "JK2")
    private String monteur3Kuerzel;
}

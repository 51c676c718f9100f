package de.torrono.blineserver.web.document.full.projection;

import de.torrono.blineserver.web.document.head.entity.DocumentHead;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Projection of a complete document head, enriched with resolved reference names
 * and Monteur abbreviations.
 * <p>
 * Extends {@link DocumentHead} with the text/name fields of the referenced records.
 */
@Getter
@Setter
@NoArgsConstructor
public class DocumentHeadProjection extends DocumentHead {

    // ---------------------------------------------------------------
    // Reference name fields
    // ---------------------------------------------------------------

    /** Supplier name for LIEFERNR. */
    private String refLieferName;

    /** Customer name for ADRESSNR. */
    private String refKundenName;

    /** Project description for PROJEKTNR. */
    private String projektText;

    /** Branch name for FILIALE. */
    private String filialeBez;

    /** Currency code for WAEHRNK. */
    private String waehrungKuerzel;

    /** Price list name for PREISLST. */
    private String preislisteBez;

    /** Discount list name for RABATTLST. */
    private String rabattlisteBez;

    /** Additional address line from the secondary address reference. */
    private String zusatzAdresse;

    /** Text template name for TEXTNR. */
    private String textnrBez;

    /** Language name for SPRACHE. */
    private String spracheBez;

    /** Payment term name for ZAHLZIEL. */
    private String zahlzielBez;

    /** Shipping method name for VERSNDART. */
    private String versandartBez;

    /** Payment method name for ZAHLART. */
    private String zahlartBez;

    /** Representative name for VTNR. */
    private String vertretName;

    // ---------------------------------------------------------------
    // Monteur abbreviations (CM_PERSONAL.MONTEUR)
    // Resolved from MONTEURPNR1/2/3 → CM_PERSONAL.MONTEUR.
    // ---------------------------------------------------------------

    /** {@code CM_PERSONAL.MONTEUR} for MONTEURPNR1 – first technician abbreviation. */
    private String monteur1Kuerzel;

    /** {@code CM_PERSONAL.MONTEUR} for MONTEURPNR2 – second technician abbreviation. */
    private String monteur2Kuerzel;

    /** {@code CM_PERSONAL.MONTEUR} for MONTEURPNR3 – third technician abbreviation. */
    private String monteur3Kuerzel;
}

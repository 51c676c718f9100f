/*
 * Carries one customer record between the web layer and its clients as a Lombok @Data bean, so
 * accessors, equals, hashCode and toString are generated for every field. Bean Validation @Size
 * limits cap string lengths when the object is validated, and fields without one are not
 * length-checked. Jackson maps the fields by their names as they stand, except two audit fields
 * marked read-only. Columns that are not modeled as fields travel in a map whose constraint names
 * the KUNDEN table.
 */
package de.torrono.blineserver.web.customer.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import de.torrono.blineserver.web.generic.validation.ValidAdditionalFields;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.Size;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Data;

@Data
public class CustomerDto {

    /**
     * No constraint is declared on these two identifiers, so null or any Integer passes validation
     * at this level.
     */
    private Integer kundennr;
    private Integer adressnr;

    @Size(max = 6)
    private String adressgrp;

    @Size(max = 40)
    private String suchname;

    @Size(max = 40)
    private String name1;

    @Size(max = 40)
    private String name2;

    @Size(max = 40)
    private String name3;

    @Size(max = 40)
    private String  strasse;

    @Size(max = 3)
    private String land;

    @Size(max = 10)
    private String plz;

    @Size(max = 30)
    private String ort;

    @Size(max = 2)
    private String provinz;

    @Size(max = 2)
    private String isoa2land;

    @Size(max = 10)
    private String plzpfach;

    @Size(max = 10)
    private String postfach;

    @Size(max = 40)
    private String telefax;

    @Size(max = 40)
    private String telefon;

    @Size(max = 40)
    private String handy;

    @Size(max = 100)
    private String homepage;

    private Integer fibukto;

    @Size(max = 16)
    private String ustidnr;

    @Size(max = 30)
    private String steuernr;

    @Size(max = 30)
    private String bemerk1;

    @Size(max = 30)
    private String bemerk2;

    @Size(max = 30)
    private String bank;

    @Size(max = 8)
    private String blz;

    @Size(max = 40)
    private String kontonr;

    @Size(max = 70)
    private String ktoinhaber;

    @Size(max = 40)
    private String ibannr;

    @Size(max = 100)
    private String name1Erechnung;

    /**
     * The numeric fields below carry no range constraints, so zero and negative values are not
     * rejected by this class.
     */
    private Short sprache;

    private String auftrsp;

    private Short branche;

    private Double kredlimit;

    private String liefersp;

    @Size(max = 2)
    private String mahntab;

    private Short preislist;

    private Short rabattlst;

    private Double provproz;

    private Double rabatt;

    private Integer refadr;

    private String sammrech;

    private Short zahlziel;

    private Double sktoproz1;

    private Double sktoproz2;

    private Short sktotage1;

    private Short sktotage2;

    private Short nettotage;

    private Short versndart;

    private Integer vertrnr;

    private String warnfen;

    private String warnfentxt;

    private Short zahlart;

    @Size(max = 10)
    private String selektion;

    @Size(max = 2)
    private String verbund;

    private Double sammkto;

    private String sammelkto;

    private Boolean kzadrart;

    private String steuerber;

    private Integer hauptadr;

    private Short steuerschl;

    @Size(max = 10)
    private String lieferadr;

    @Size(max = 3)
    private String isowaehr;

    @Size(max = 11)
    private String swift;

    private String azvaktiv;

    @Size(max = 10)
    private String upskdnr;

    private String isverkehr;

    @Size(max = 2)
    private String isartgesch;

    private String anlage;

    /**
     * READ_ONLY makes Jackson ignore a createbed value sent in a request body while still writing
     * it into responses, and the length limit still applies to whatever the server sets.
     */
    @Size(max = 5)
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    private String createbed;

    /**
     * Unlike createbed, this timestamp is not read-only, so a value supplied by the client is
     * deserialized into it.
     */
    private LocalDateTime createdatum;

    @Size(max = 5)
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    private String aendbed;

    private LocalDateTime aenddatum;

    private LocalDateTime offlinedat;

    private Integer offfiliale;

    private String updflag;

    @Size(max = 40)
    private String doctitel;

    @Size(max = 40)
    private String anschriftzusatz;

    @Size(max = 20)
    private String anrede;

    private Short status;

    private Integer filiale;

    @Size(max = 2)
    private String azvkosten;

    @Size(max = 100)
    private String email;

    @Size(max = 40)
    private String vorgabemandat;

    @Size(max = 20)
    private String mahnadressid;

    private String mversandadr;

    private Short mahngrp;

    private LocalDateTime lmahndatum;

    private Integer kzwiederverk;

    @Size(max = 20)
    private String kdliefnr;

    @Size(max = 20)
    private String kundenid;

    @Size(max = 40)
    private String globalid;

    @Size(max = 20)
    private String globalidschema;

    @Size(max = 30)
    private String leitwegid;

    private Integer erechnungtyp;

    @Size(max = 5)
    private String xrechnungVersion;

    /**
     * The initializer gives a new instance an empty map rather than null. LinkedHashMap keeps
     * insertion order, so entries are serialized in the order they were added, and the whole map
     * is checked by the custom constraint bound to the KUNDEN table.
     */
    @ValidAdditionalFields(table = "KUNDEN")
    @Schema(
            description = "Zur Laufzeit hinzugefügte benutzerdefinierte Spalten, die nicht im statischen Schema vorhanden sind.",
            example = "{\"custom_col\": \"value\"}")
    private Map<String, Object> additionalFields = new LinkedHashMap<>();

}

/*
 * Holds one supplier record for the web layer, with one field per column plus a map for extra
 * columns. Lombok @Data generates getters, setters, equals, hashCode and toString for all fields.
 * The @Size limits are Jakarta Bean Validation rules, so they take effect only when a caller
 * validates the object. Jackson reads createbed and aendbed only into responses and ignores them
 * in request bodies. Extra column values travel as a nested additionalFields map, which
 * ValidAdditionalFields checks against table "LIEFER".
 */
package de.torrono.blineserver.web.supplier.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import de.torrono.blineserver.web.generic.validation.ValidAdditionalFields;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.Size;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Data;

/**
 * Data Transfer Object (DTO) für Lieferanten.
 */
@Data
public class SupplierDto {

    /**
     * Has no constraint, so a null or any integer value passes validation.
     */
    private Integer liefernr;


    // --- Stammdaten & Adresse ---
    private Integer adressnr;

    @Size(max = 6)
    private String adressgrp;

    private Short branche;

    @Size(max = 40)
    private String suchname;

    @Size(max = 40)
    private String name1;

    @Size(max = 40)
    private String name2;

    @Size(max = 40)
    private String name3;

    @Size(max = 40)
    private String strasse;

    /**
     * Allows up to three characters, while isoa2land below allows only two.
     */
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


    // --- Steuer, Bankdaten & Konditionen ---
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

    private Short sprache;

    /**
     * A limit of 1 restricts this to a single character or an empty string.
     */
    @Size(max = 1)
    private String bestellsp;

    /**
     * These Double amounts have no range constraint, so negative values and fractions pass
     * validation.
     */
    private Double kredlimit;

    private Double rabatt;

    private Short zahlziel;

    private Double sktoproz1;

    private Double sktoproz2;

    private Short sktotage1;

    private Short sktotage2;

    private Short nettotage;

    private Short versndart;

    @Size(max = 1)
    private String warnfen;

    private String warnfentxt;

    private Short zahlart;

    @Size(max = 10)
    private String selektion;

    @Size(max = 20)
    private String kundennr;

    @Size(max = 2)
    private String verbund;

    private Double sammkto;

    @Size(max = 1)
    private String sammelkto;

    private Boolean kzadrart;

    @Size(max = 10)
    private String lieferadr;

    @Size(max = 3)
    private String isowaehr;

    private Boolean kznetto;

    @Size(max = 1)
    private String steuerber;

    private Double mindbest;

    private Integer hauptadr;

    private Short steuerschl;

    @Size(max = 11)
    private String swift;

    private Boolean azvaktiv;

    @Size(max = 10)
    private String upskdnr;

    private Boolean isverkehr;

    @Size(max = 2)
    private String isartgesch;

    private Boolean kzkern;

    /**
     * Has no length limit here.
     */
    private String anlage;


    // --- Audit & Offline-Daten ---
    @Size(max = 5)
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    private String createbed;

    /**
     * Unlike createbed and aendbed, the date fields are not READ_ONLY, so a request body can set
     * them.
     */
    private LocalDateTime createdatum;

    @Size(max = 5)
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    private String aendbed;

    private LocalDateTime aenddatum;

    private LocalDateTime offlinedat;

    private Integer offfiliale;

    @Size(max = 1)
    private String updflag;

    // --- Zusatzfelder ---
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

    private Integer vertrnr;

    /**
     * Limited to 13 characters, but neither content nor format is checked.
     */
    @Size(max = 13)
    private String gln;


    // --- Dynamische Erweiterungen ---
    @ValidAdditionalFields(table = "LIEFER")
    @Schema(
            description = "Zur Laufzeit hinzugefügte benutzerdefinierte Spalten, die nicht im statischen Schema vorhanden sind.",
            example = "{\"custom_col\": \"value\"}"
    )
    private Map<String, Object> additionalFields = new LinkedHashMap<>();
}

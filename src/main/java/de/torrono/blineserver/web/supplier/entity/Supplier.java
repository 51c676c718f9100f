/*
 * JPA entity that maps one row of the LIEFER supplier table onto typed fields, with Lombok
 * generating getters, setters and a no-argument constructor. Most columns are read and written as
 * plain values, but the key, the address number and the creation and change timestamps carry
 * restrictions on what Hibernate writes. Equality and text output depend only on the supplier
 * number. It implements DynamicEntity and Auditable, and holds a transient map for extra values
 * that never reach a column.
 */
package de.torrono.blineserver.web.supplier.entity;

import de.torrono.blineserver.web.generic.audit.Auditable;
import de.torrono.blineserver.web.generic.entity.DynamicEntity;
import de.torrono.blineserver.web.generic.write.BooleanColumn;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * SupplierPoints maps the same LIEFER table through its own hierarchy, so rows saved through
 * either entity share these columns. Equality and hash code use liefernr alone, so liefernr must
 * not change while an instance sits in a hashed set or map.
 */
@Entity
@Table(name = "LIEFER")
@Getter
@Setter
@NoArgsConstructor
@EqualsAndHashCode(of = "liefernr")
@ToString(of = "liefernr")
public class Supplier implements DynamicEntity, Auditable {

    /**
     * There is no generated-value strategy, so the caller must set liefernr before persisting; JPA
     * cannot save a row with a null key here.
     */
    @Id
    @Column(name = "LIEFERNR")
    private Integer liefernr;

    /**
     * Read-only: setting adressnr in Java never reaches the database on insert or update, and the
     * stored value shows up only when the row is loaded.
     */
    @Column(name = "ADRESSNR", insertable = false, updatable = false)
    private Integer adressnr;

    @Column(name = "ADRESSGRP")
    private String adressgrp;

    @Column(name = "BRANCHE")
    private Short branche;

    @Column(name = "SUCHNAME")
    private String suchname;

    @Column(name = "NAME1")
    private String name1;

    @Column(name = "NAME2")
    private String name2;

    @Column(name = "NAME3")
    private String name3;

    @Column(name = "STRASSE")
    private String strasse;

    @Column(name = "LAND")
    private String land;

    @Column(name = "PLZ")
    private String plz;

    @Column(name = "ORT")
    private String ort;

    @Column(name = "PROVINZ")
    private String provinz;

    @Column(name = "ISOA2LAND")
    private String isoa2land;

    @Column(name = "PLZPFACH")
    private String plzpfach;

    @Column(name = "POSTFACH")
    private String postfach;

    @Column(name = "TELEFAX")
    private String telefax;

    @Column(name = "TELEFON")
    private String telefon;

    @Column(name = "HANDY")
    private String handy;

    @Column(name = "HOMEPAGE")
    private String homepage;

    @Column(name = "FIBUKTO")
    private Integer fibukto;

    @Column(name = "USTIDNR")
    private String ustidnr;

    @Column(name = "STEUERNR")
    private String steuernr;

    @Column(name = "BEMERK1")
    private String bemerk1;

    @Column(name = "BEMERK2")
    private String bemerk2;

    @Column(name = "BANK")
    private String bank;

    @Column(name = "BLZ")
    private String blz;

    @Column(name = "KONTONR")
    private String kontonr;

    @Column(name = "KTOINHABER")
    private String ktoinhaber;

    @Column(name = "IBANNR")
    private String ibannr;

    @Column(name = "SPRACHE")
    private Short sprache;

    @Column(name = "BESTELLSP")
    private String bestellsp;

    @Column(name = "KREDLIMIT")
    private Double kredlimit;

    @Column(name = "RABATT")
    private Double rabatt;

    @Column(name = "ZAHLZIEL")
    private Short zahlziel;

    @Column(name = "SKTOPROZ1")
    private Double sktoproz1;

    @Column(name = "SKTOPROZ2")
    private Double sktoproz2;

    @Column(name = "SKTOTAGE1")
    private Short sktotage1;

    @Column(name = "SKTOTAGE2")
    private Short sktotage2;

    @Column(name = "NETTOTAGE")
    private Short nettotage;

    @Column(name = "VERSNDART")
    private Short versndart;

    @Column(name = "WARNFEN")
    private String warnfen;

    @Column(name = "WARNFENTXT")
    private String warnfentxt;

    @Column(name = "ZAHLART")
    private Short zahlart;

    @Column(name = "SELEKTION")
    private String selektion;

    @Column(name = "KUNDENNR")
    private String kundennr;

    @Column(name = "VERBUND")
    private String verbund;

    @Column(name = "SAMMKTO")
    private Double sammkto;

    @Column(name = "SAMMELKTO")
    private String sammelkto;

    /**
     * Every Boolean field in this entity carries BooleanColumn, so a new Boolean column should get
     * the same marker to be handled like the others by the generic write code.
     */
    @BooleanColumn
    @Column(name = "KZADRART")
    private Boolean kzadrart;

    @Column(name = "LIEFERADR")
    private String lieferadr;

    @Column(name = "ISOWAEHR")
    private String isowaehr;

    @BooleanColumn
    @Column(name = "KZNETTO")
    private Boolean kznetto;

    @Column(name = "STEUERBER")
    private String steuerber;

    @Column(name = "MINDBEST")
    private Double mindbest;

    @Column(name = "HAUPTADR")
    private Integer hauptadr;

    @Column(name = "STEUERSCHL")
    private Short steuerschl;

    @Column(name = "SWIFT")
    private String swift;

    @BooleanColumn
    @Column(name = "AZVAKTIV")
    private Boolean azvaktiv;

    @Column(name = "UPSKDNR")
    private String upskdnr;

    @BooleanColumn
    @Column(name = "ISVERKEHR")
    private Boolean isverkehr;

    @Column(name = "ISARTGESCH")
    private String isartgesch;

    @BooleanColumn
    @Column(name = "KZKERN")
    private Boolean kzkern;

    @Column(name = "ANLAGE")
    private String anlage;

    /**
     * Written once on insert and left out of every update, so changing createbed on a saved
     * supplier has no effect in the table.
     */
    @Column(name = "CREATEBED", updatable = false)
    private String createbed;

    /**
     * Neither inserted nor updated by Hibernate, so any value set here is dropped; the stored
     * timestamp is whatever the database holds, seen after reloading or refreshing the row.
     */
    @Column(name = "CREATEDATUM", insertable = false, updatable = false)
    private LocalDateTime createdatum;

    /**
     * Unlike createbed, this column is written on every update.
     */
    @Column(name = "AENDBED")
    private String aendbed;

    /**
     * Read-only like createdatum, so it is stale in memory after a save until the entity is
     * reloaded; aendbed beside it stays writable.
     */
    @Column(name = "AENDDATUM", insertable = false, updatable = false)
    private LocalDateTime aenddatum;

    @Column(name = "OFFLINEDAT")
    private LocalDateTime offlinedat;

    @Column(name = "OFFFILIALE")
    private Integer offfiliale;

    @Column(name = "UPDFLAG")
    private String updflag;

    @Column(name = "DOCTITEL")
    private String doctitel;

    @Column(name = "ANSCHRIFTZUSATZ")
    private String anschriftzusatz;

    @Column(name = "ANREDE")
    private String anrede;

    @Column(name = "STATUS")
    private Short status;

    @Column(name = "FILIALE")
    private Integer filiale;

    @Column(name = "AZVKOSTEN")
    private String azvkosten;

    @Column(name = "EMAIL")
    private String email;

    @Column(name = "VERTRNR")
    private Integer vertrnr;

    @Column(name = "GLN")
    private String gln;

    /**
     * Map for additional fields not mapped to columns
     */
    @Transient
    private Map<String, Object> additionalFields = new LinkedHashMap<>();
}

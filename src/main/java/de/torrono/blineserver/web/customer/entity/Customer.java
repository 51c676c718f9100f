/*
 * Maps one row of the KUNDEN table to a JPA entity whose fields mirror its columns one to one.
 * Lombok generates the accessors, the no-argument constructor that JPA needs for instantiation,
 * and equality and string output based on the customer number. A few columns are read-only or
 * insert-only to JPA, so their database values are never overwritten from this object. Values
 * without a mapped column can travel alongside in an in-memory map that is never persisted.
 */
package de.torrono.blineserver.web.customer.entity;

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
 * Lombok builds toString, equals and hashCode from kundennr alone. Two instances with the same
 * customer number are therefore equal whatever their other fields hold, and two unsaved instances
 * whose kundennr is still null are equal as well. Because hashCode changes once kundennr is set,
 * assign it before putting instances into hash-based sets or using them as map keys.
 */
@Getter
@Setter
@ToString(onlyExplicitlyIncluded = true)
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
@NoArgsConstructor
@Entity
@Table(name = "KUNDEN")
public class Customer implements DynamicEntity, Auditable {
    /**
     * No generator is declared, so the caller must set kundennr before the entity is persisted.
     * JPA will not fill it in.
     */
    @Id
    @Column(name = "KUNDENNR")
    @ToString.Include
    @EqualsAndHashCode.Include
    private Integer kundennr;
    
    /**
     * ADRESSNR is excluded from INSERT and UPDATE, so JPA only reads it. A value set through the
     * setter stays in memory and is never written.
     */
    @Column(name = "ADRESSNR", insertable = false, updatable = false)
    private Integer adressnr;
    
    @Column(name = "ADRESSGRP")
    private String adressgrp;
    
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
    
    @Column(name = "AUFTRSP")
    private String auftrsp;
    
    @Column(name = "BRANCHE")
    private Short branche;
    
    @Column(name = "KREDLIMIT")
    private Double kredlimit;
    
    @Column(name = "LIEFERSP")
    private String liefersp;
    
    @Column(name = "MAHNTAB")
    private String mahntab;
    
    @Column(name = "PREISLIST")
    private Short preislist;
    
    @Column(name = "RABATTLST")
    private Short rabattlst;
    
    @Column(name = "PROVPROZ")
    private Double provproz;
    
    @Column(name = "RABATT")
    private Double rabatt;
    
    @Column(name = "REFADR")
    private Integer refadr;
    
    @Column(name = "SAMMRECH")
    private String sammrech;
    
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
    
    @Column(name = "VERTRNR")
    private Integer vertrnr;
    
    @Column(name = "WARNFEN")
    private String warnfen;
    
    @Column(name = "WARNFENTXT")
    private String warnfentxt;
    
    @Column(name = "ZAHLART")
    private Short zahlart;
    
    @Column(name = "SELEKTION")
    private String selektion;
    
    @Column(name = "VERBUND")
    private String verbund;
    
    @Column(name = "SAMMKTO")
    private Double sammkto;
    
    @Column(name = "SAMMELKTO")
    private String sammelkto;
    
    /**
     * This is the only field here marked with the project's BooleanColumn annotation in addition
     * to its column mapping. Keep both annotations together if the field is moved or renamed.
     */
    @BooleanColumn
    @Column(name = "KZADRART")
    private Boolean kzadrart;
    
    @Column(name = "STEUERBER")
    private String steuerber;
    
    @Column(name = "HAUPTADR")
    private Integer hauptadr;
    
    @Column(name = "STEUERSCHL")
    private Short steuerschl;
    
    @Column(name = "LIEFERADR")
    private String lieferadr;
    
    @Column(name = "ISOWAEHR")
    private String isowaehr;
    
    @Column(name = "SWIFT")
    private String swift;
    
    @Column(name = "AZVAKTIV")
    private String azvaktiv;
    
    @Column(name = "UPSKDNR")
    private String upskdnr;
    
    @Column(name = "ISVERKEHR")
    private String isverkehr;
    
    @Column(name = "ISARTGESCH")
    private String isartgesch;
    
    @Column(name = "ANLAGE")
    private String anlage;
    
    /**
     * CREATEBED is written on INSERT but left out of every UPDATE, so it keeps its first stored
     * value even if the setter changes it later.
     */
    @Column(name = "CREATEBED", updatable = false)
    private String createbed;
    
    /**
     * JPA never writes CREATEDATUM, so the creation timestamp is whatever the database holds. This
     * mapping does not fill it in on a freshly persisted instance; it is only populated when the
     * row is read.
     */
    @Column(name = "CREATEDATUM", insertable = false, updatable = false)
    private LocalDateTime createdatum;
    
    /**
     * Unlike its timestamp below, AENDBED is writable on both insert and update, so whatever the
     * object holds here is stored on each save.
     */
    @Column(name = "AENDBED")
    private String aendbed;
    
    /**
     * AENDDATUM is read-only to JPA like CREATEDATUM, so the modification time can never be set or
     * overwritten from this object.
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
    
    @Column(name = "VORGABEMANDAT")
    private String vorgabemandat;
    
    @Column(name = "MAHNADRESSID")
    private String mahnadressid;
    
    @Column(name = "MVERSANDADR")
    private String mversandadr;
    
    @Column(name = "MAHNGRP")
    private Short mahngrp;
    
    @Column(name = "LMAHNDATUM")
    private LocalDateTime lmahndatum;
    
    @Column(name = "KZWIEDERVERK")
    private Integer kzwiederverk;
    
    @Column(name = "KDLIEFNR")
    private String kdliefnr;
    
    @Column(name = "KUNDENID")
    private String kundenid;
    
    @Column(name = "GLOBALID")
    private String globalid;
    
    @Column(name = "GLOBALIDSCHEMA")
    private String globalidschema;
    
    @Column(name = "LEITWEGID")
    private String leitwegid;
    
    @Column(name = "NAME1_ERECHNUNG")
    private String name1Erechnung;
    
    @Column(name = "ERECHNUNGTYP")
    private Integer erechnungtyp;
    
    @Column(name = "XRECHNUNG_VERSION")
    private String xrechnungVersion;
    
    /**
     * Being transient, this map is neither read from nor written to KUNDEN. It starts as an empty
     * LinkedHashMap, so it is non-null after construction unless replaced through the setter, and
     * it iterates its keys in insertion order.
     */
    @Transient
    private Map<String, Object> additionalFields = new LinkedHashMap<>();
}

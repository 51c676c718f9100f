/*
 * Maps each row of the ARTIKEL table to one object through JPA, with one field per column, and
 * Lombok generates the accessors and the no-argument constructor JPA needs to create instances.
 * ARTIKELNR identifies the row, and equality, hashing and the string form use only that key. Some
 * columns are read-only or insert-only, so saving this entity never writes them. Flag columns
 * carry the project's BooleanColumn marker next to their JPA mapping, and a transient map holds
 * extra values that this mapping does not store.
 */
package de.torrono.blineserver.web.article.entity;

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
 * Entity class for ARTIKEL table.
 */
@Getter
@Setter
@NoArgsConstructor
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
@ToString(onlyExplicitlyIncluded = true)
@Entity
@Table(name = "ARTIKEL")
public class Article implements DynamicEntity, Auditable
{
    /**
     * ID is not the JPA identifier here; because it is neither insertable nor updatable, JPA only
     * reads it, and a new instance keeps null until it is loaded from the table.
     */
    @Column(name = "ID", insertable = false, updatable = false)
    private Integer id;

    /**
     * ARTIKELNR is the primary key, so it must be set before the entity is persisted, and it alone
     * drives equals, hashCode and toString. Lombok's equals treats two null keys as equal, so two
     * unsaved articles without a number compare equal.
     */
    @Id
    @EqualsAndHashCode.Include
    @ToString.Include
    @Column(name = "ARTIKELNR", length = 30)
    private String artikelnr;

    /**
     * Each length value is mapping metadata used for schema generation; JPA does not check it when
     * writing, so a 14-character EAN code is passed through to the database as is.
     */
    @Column(name = "SUCHNAME", length = 40)
    private String suchname;

    @Column(name = "WGR", length = 10)
    private String wgr;

    @Column(name = "RABATTGR", length = 20)
    private String rabattgr;

    @Column(name = "UMSATZGR", length = 10)
    private String umsatzgr;

    @Column(name = "ARTTEXT", length = 255)
    private String arttext;

    /**
     * The 13-character limit matches the length of an EAN-13 code.
     */
    @Column(name = "EANCODE", length = 13)
    private String eancode;

    @Column(name = "LIEFARTNR1", length = 30)
    private String liefartnr1;

    @Column(name = "LIEFARTNR2", length = 30)
    private String liefartnr2;

    @Column(name = "ERSATZART", length = 30)
    private String ersatzart;

    @Column(name = "PLU", length = 6)
    private String plu;

    @Column(name = "SELEKTION", length = 10)
    private String selektion;

    @Column(name = "STAMMLORT", length = 10)
    private String stammlort;

    @Column(name = "HERSTELL", length = 30)
    private String herstell;

    @Column(name = "HERARTNR", length = 30)
    private String herartnr;

    @Column(name = "BILDPFAD", length = 100)
    private String bildpfad;

    @Column(name = "SORTIMENT", length = 10)
    private String sortiment;

    @Column(name = "PROFIL", length = 60)
    private String profil;

    @Column(name = "KURZTEXT", length = 16)
    private String kurztext;

    @Column(name = "URSPRLAND", length = 10)
    private String ursprland;

    @Column(name = "ZUSATZ", length = 255)
    private String zusatz;

    @Column(name = "INDEXFELD", length = 16)
    private String indexfeld;

    @Column(name = "ISWARENNR", length = 8)
    private String iswarennr;

    @Column(name = "ISURLAND", length = 2)
    private String isurland;

    /**
     * CREATEBED is written on insert only; later changes to this field in Java are not sent in
     * updates.
     */
    @Column(name = "CREATEBED", length = 5, updatable = false)
    private String createbed;

    @Column(name = "AENDBED", length = 30)
    private String aendbed;

    @Column(name = "ISBLAND", length = 2)
    private String isbland;

    @Column(name = "WGRFREMD", length = 10)
    private String wgrfremd;

    @Column(name = "ZOLLBESCHREIBUNG", length = 100)
    private String zollbeschreibung;

    /**
     * Numeric columns use wrapper types so a NULL in the table reads back as null rather than
     * being turned into 0.
     */
    @Column(name = "LIEFER1")
    private Integer liefer1;

    @Column(name = "LIEFER2")
    private Integer liefer2;

    @Column(name = "OFFFILIALE")
    private Integer offfiliale;

    /**
     * These code and status columns are mapped as Short, so values outside -32768 to 32767 do not
     * fit the field.
     */
    @Column(name = "MEVK")
    private Short mevk;

    @Column(name = "MEEK")
    private Short meek;

    @Column(name = "STEUERVK")
    private Short steuervk;

    @Column(name = "STEUEREK")
    private Short steuerek;

    @Column(name = "ISLEISTUNG")
    private Short isleistung;

    @Column(name = "STATUS")
    private Short status;

    @Column(name = "STATUSPROZ")
    private Short statusproz;

    /**
     * Measures, rates and prices are held as Double, which is binary floating point, so a value
     * such as 0.1 is stored only approximately in Java.
     */
    @Column(name = "GEWICHT")
    private Double gewicht;

    @Column(name = "PROVPROZ")
    private Double provproz;

    @Column(name = "KB_AKT")
    private Double kbAkt;

    @Column(name = "KB_ALT")
    private Double kbAlt;

    @Column(name = "BREITE")
    private Double breite;

    @Column(name = "HOEHE")
    private Double hoehe;

    @Column(name = "LAENGE")
    private Double laenge;

    @Column(name = "GEMKSTSATZ")
    private Double gemkstsatz;

    @Column(name = "KALKEK")
    private Double kalkek;

    @Column(name = "KALKEK2")
    private Double kalkek2;

    @Column(name = "MEFAKTOR")
    private Double mefaktor;

    @Column(name = "LOHNSATZ")
    private Double lohnsatz;

    @Column(name = "LOHNMIN")
    private Double lohnmin;

    @Column(name = "MATPREIS")
    private Double matpreis;

    @Column(name = "ISWARENGEW")
    private Double iswarengew;

    @Column(name = "ISFAKTOR")
    private Double isfaktor;

    @Column(name = "MPUNKTE")
    private Double mpunkte;

    /**
     * Date and time columns map to LocalDateTime, which carries no time zone or offset.
     */
    @Column(name = "AUSLAUFDAT")
    private LocalDateTime auslaufdat;

    /**
     * Neither CREATEDATUM nor AENDDATUM is ever written by JPA; their values appear only after the
     * row is read from the table.
     */
    @Column(name = "CREATEDATUM", insertable = false, updatable = false)
    private LocalDateTime createdatum;

    @Column(name = "AENDDATUM", insertable = false, updatable = false)
    private LocalDateTime aenddatum;

    @Column(name = "OFFLINEDAT")
    private LocalDateTime offlinedat;

    @Column(name = "PROSPEKTBIS")
    private LocalDateTime prospektbis;

    @Column(name = "PROSPEKTVON")
    private LocalDateTime prospektvon;

    /**
     * Every KZ flag with this marker is mapped to a Boolean, and null stays distinct from false.
     */
    @BooleanColumn
    @Column(name = "KZBESTELL")
    private Boolean kzbestell;

    @BooleanColumn
    @Column(name = "KZDRUCK")
    private Boolean kzdruck;

    @BooleanColumn
    @Column(name = "KZLAGER")
    private Boolean kzlager;

    @BooleanColumn
    @Column(name = "KZMEHRLAG")
    private Boolean kzmehrlag;

    @BooleanColumn
    @Column(name = "KZPROV")
    private Boolean kzprov;

    @BooleanColumn
    @Column(name = "KZRABATT")
    private Boolean kzrabatt;

    @BooleanColumn
    @Column(name = "KZSERIE")
    private Boolean kzserie;

    @BooleanColumn
    @Column(name = "KZCHARGE")
    private Boolean kzcharge;

    @BooleanColumn
    @Column(name = "KZSKONTO")
    private Boolean kzskonto;

    @BooleanColumn
    @Column(name = "KZSTUECK")
    private Boolean kzstueck;

    @BooleanColumn
    @Column(name = "KZADRESS")
    private Boolean kzadress;

    @BooleanColumn
    @Column(name = "KZNK")
    private Boolean kznk;

    @BooleanColumn
    @Column(name = "KZBONUS")
    private Boolean kzbonus;

    @BooleanColumn
    @Column(name = "KZNETTO")
    private Boolean kznetto;

    @BooleanColumn
    @Column(name = "KZSPERRE")
    private Boolean kzsperre;

    @BooleanColumn
    @Column(name = "KZERLOES")
    private Boolean kzerloes;

    @BooleanColumn
    @Column(name = "KZEINMAL")
    private Boolean kzeinmal;

    @BooleanColumn
    @Column(name = "KZKERN")
    private Boolean kzkern;

    @BooleanColumn
    @Column(name = "KZAKTION")
    private Boolean kzaktion;

    @BooleanColumn
    @Column(name = "KZPROSPEKT")
    private Boolean kzprospekt;

    @BooleanColumn
    @Column(name = "KZALTTEIL")
    private Boolean kzaltteil;

    @BooleanColumn
    @Column(name = "KZSHOP")
    private Boolean kzshop;

    @BooleanColumn
    @Column(name = "KZART")
    private Boolean kzart;

    @BooleanColumn
    @Column(name = "KZAL")
    private Boolean kzal;

    @BooleanColumn
    @Column(name = "KZZUSATZ")
    private Boolean kzzusatz;

    @BooleanColumn
    @Column(name = "KZFAVORIT")
    private Boolean kzfavorit;

    @BooleanColumn
    @Column(name = "KZSTATUS")
    private Boolean kzstatus;

    /**
     * PREISPFL, ISRECHNER and KZREVERSECHARGE are plain strings without the BooleanColumn marker,
     * so their values are taken from the column unchanged.
     */
    @Column(name = "PREISPFL")
    private String preispfl;

    @Column(name = "ISRECHNER")
    private String isrechner;

    @Column(name = "KZREVERSECHARGE")
    private String kzreversecharge;

    /**
     * String columns without a length use the JPA default of 255 for schema generation.
     */
    @Column(name = "TEXT1")
    private String text1;

    @Column(name = "TEXT2")
    private String text2;

    @Column(name = "TEXT3")
    private String text3;

    @Column(name = "TEXT4")
    private String text4;

    @Column(name = "HINWEIS")
    private String hinweis;

    @Column(name = "DIMENTEXT")
    private String dimentext;

    @Column(name = "LANGTEXT")
    private String langtext;

    @Column(name = "BESTTEXT")
    private String besttext;

    @Column(name = "ANLAGE")
    private String anlage;

    /**
     * The image column is mapped straight to a byte array, so reading an article loads the whole
     * image with it.
     */
    @Column(name = "BILD")
    private byte[] bild;

    /**
     * Transient, so it is neither stored nor loaded by JPA; it starts as an empty LinkedHashMap,
     * which keeps keys in insertion order and is never null on a new instance.
     */
    @Transient
    private Map<String, Object> additionalFields = new LinkedHashMap<>();
}

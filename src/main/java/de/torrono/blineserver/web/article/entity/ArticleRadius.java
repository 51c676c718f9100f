/*
 * Maps a further set of ARTIKEL columns onto JPA fields. The class extends Article and is in turn
 * extended by ArticlePoints, so every field here is also read and written through that subclass.
 * Lombok generates a getter and setter for each field, plus the public no-argument constructor
 * that JPA needs to create entities when loading rows. Every field is a wrapper or reference type,
 * so a NULL in the database arrives as null.
 */
package de.torrono.blineserver.web.article.entity;

import de.torrono.blineserver.web.generic.write.BooleanColumn;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import java.time.LocalDateTime;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@FieldDefaults(level = AccessLevel.PRIVATE)
@NoArgsConstructor
@Getter
@Setter
@Entity
@Table(name = "ARTIKEL")
public class ArticleRadius extends Article {
    /**
     * The length attributes describe column sizes for schema generation. JPA itself neither cuts
     * nor checks longer strings, so a value over 5 characters here is left to the database to
     * accept or reject.
     */
    @Column(name = "PRAEFIX", length = 5)
    private String praefix;
    @Column(name = "REIFENDM", length = 7)
    private String reifendm;
    @Column(name = "REIFENBR", length = 7)
    private String reifenbr;
    @Column(name = "REIFENQU", length = 5)
    private String reifenqu;
    @Column(name = "BAUART", length = 2)
    private String bauart;
    @Column(name = "FELGENDM", length = 7)
    private String felgendm;
    @Column(name = "TRAGF1", length = 3)
    private String tragf1;
    @Column(name = "TRAGF2", length = 3)
    private String tragf2;
    @Column(name = "SPEEDANGAB", length = 3)
    private String speedangab;
    @Column(name = "SPEEDANGAB2", length = 3)
    private String speedangab2;
    @Column(name = "BEREIFUNG", length = 2)
    private String bereifung;
    @Column(name = "VERZWECK", length = 3)
    private String verzweck;
    @Column(name = "DIM", length = 20)
    private String dim;
    @Column(name = "WGR_HERST", length = 10)
    private String wgrHerst;
    /**
     * Double rather than double, so that a missing value stays null instead of becoming 0.0.
     */
    @Column(name = "KB_NEU")
    private Double kbNeu;
    /**
     * LocalDateTime holds no zone or offset, so both validity timestamps are plain date-times.
     */
    @Column(name = "KB_GUELTIG")
    private LocalDateTime kbGueltig;
    @Column(name = "KA_GUELTIG")
    private LocalDateTime kaGueltig;
    @BooleanColumn
    @Column(name = "KZ_PRAANF")
    private Boolean kzPraanf;
    @Column(name = "MATCHCODE2", length = 30)
    private String matchcode2;
    @Column(name = "VANGABE", length = 10)
    private String vangabe;
    @Column(name = "PLYRATING", length = 10)
    private String plyrating;
    @Column(name = "KBLISTE", length = 30)
    private String kbliste;
    @Column(name = "SRDNUM", length = 30)
    private String srdnum;
    @Column(name = "SORTFELD", length = 30)
    private String sortfeld;
    @Column(name = "INFOFELDDOT", length = 4)
    private String infofelddot;
    @Column(name = "INFOFELDDEMO", length = 4)
    private String infofelddemo;
    /**
     * Another zone-less timestamp, mapped the same way as KB_GUELTIG.
     */
    @Column(name = "REFDATUM")
    private LocalDateTime refdatum;
    @Column(name = "FARBE", length = 20)
    private String farbe;
    @Column(name = "FAHRZEUG", length = 20)
    private String fahrzeug;
    @Column(name = "FAHRZEUGSYMBOL", length = 20)
    private String fahrzeugsymbol;
    @Column(name = "RADANSCHLUSS", length = 20)
    private String radanschluss;
    @Column(name = "RADBOHRUNG", length = 20)
    private String radbohrung;
    /**
     * LOCHZAHL is held as a string of at most 2 characters rather than as a number, so any numeric
     * use needs parsing by callers.
     */
    @Column(name = "LOCHZAHL", length = 2)
    private String lochzahl;
    @Column(name = "LOCHKREIS", length = 6)
    private String lochkreis;
    @Column(name = "EINPRESSTIEFE", length = 20)
    private String einpresstiefe;
    @Column(name = "RADLAST", length = 20)
    private String radlast;
    @Column(name = "DESIGNNAME", length = 20)
    private String designname;
    @Column(name = "KBANUMMER", length = 20)
    private String kbanummer;
    @Column(name = "ALTERNATIVE", length = 20)
    private String alternative;
    @Column(name = "REGELFELGE", length = 20)
    private String regelfelge;
    @Column(name = "EIGENSCHAFTEN", length = 20)
    private String eigenschaften;
    @Column(name = "PROFILTIEFE", length = 20)
    private String profiltiefe;
    @Column(name = "ACHSPOSITION", length = 20)
    private String achsposition;
    @Column(name = "PROFILEINSATZ1", length = 20)
    private String profileinsatz1;
    @Column(name = "PROFILEINSATZ2", length = 20)
    private String profileinsatz2;
    @Column(name = "QUALITAETSART", length = 20)
    private String qualitaetsart;
    @Column(name = "RLNOISEVALUE", length = 3)
    private String rlnoisevalue;
    /**
     * With no length given, this column and the other unsized string columns take the JPA default
     * length of 255, which RLLINK states explicitly.
     */
    @Column(name = "RLNOISECLASS")
    private String rlnoiseclass;
    @Column(name = "RLKZROLLRES")
    private String rlkzrollres;
    @Column(name = "RLKZWETGRIP")
    private String rlkzwetgrip;
    @Column(name = "RLVEHICLECLASS", length = 2)
    private String rlvehicleclass;
    @Column(name = "RLEUDIRECTIVE", length = 10)
    private String rleudirective;
    @Column(name = "RLICE")
    private String rlice;
    @Column(name = "RL3PMSF")
    private String rl3pmsf;
    @Column(name = "RLLINK", length = 255)
    private String rllink;
    @Column(name = "MSKENNUNG", length = 3)
    private String mskennung;
}

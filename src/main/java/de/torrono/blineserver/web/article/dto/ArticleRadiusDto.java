/*
 * Carries article data as a mutable bean. Lombok generates a getter and setter for every field
 * here, plus a no-argument constructor, so a framework can create it empty and fill it through the
 * setters. Most fields are strings whose length limits are checked only when Bean Validation runs
 * on the object, and a null string passes any @Size check.
 */
package de.torrono.blineserver.web.article.dto;

import jakarta.validation.constraints.Size;

import java.time.LocalDateTime;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class ArticleRadiusDto extends ArticleDto {

    @Size(max = 5) private String praefix;

    @Size(max = 7) private String reifendm;

    @Size(max = 7) private String reifenbr;

    @Size(max = 5) private String reifenqu;

    @Size(max = 2) private String bauart;

    @Size(max = 7) private String felgendm;

    @Size(max = 3) private String tragf1;

    @Size(max = 3) private String tragf2;

    @Size(max = 3) private String speedangab;

    @Size(max = 3) private String speedangab2;

    @Size(max = 2) private String bereifung;

    @Size(max = 3) private String verzweck;

    @Size(max = 20) private String dim;

    @Size(max = 10) private String wgrHerst;

    /**
     * Boxed Double rather than double, so an absent value stays null instead of defaulting to 0.0.
     */
    private Double kbNeu;

    /**
     * LocalDateTime holds no zone or offset, so the value means whatever time zone the producer
     * and consumer assume.
     */
    private LocalDateTime kbGueltig;

    private LocalDateTime kaGueltig;

    /**
     * Boxed Boolean allows three states: true, false and unset (null).
     */
    private Boolean kzPraanf;

    @Size(max = 30) private String matchcode2;

    @Size(max = 10) private String vangabe;

    @Size(max = 10) private String plyrating;

    @Size(max = 30) private String kbliste;

    @Size(max = 30) private String srdnum;

    @Size(max = 30) private String sortfeld;

    @Size(max = 4) private String infofelddot;

    @Size(max = 4) private String infofelddemo;

    private LocalDateTime refdatum;

    @Size(max = 20) private String farbe;

    @Size(max = 20) private String fahrzeug;

    @Size(max = 20) private String fahrzeugsymbol;

    @Size(max = 20) private String radanschluss;

    @Size(max = 20) private String radbohrung;

    @Size(max = 2) private String lochzahl;

    @Size(max = 6) private String lochkreis;

    @Size(max = 20) private String einpresstiefe;

    @Size(max = 20) private String radlast;

    @Size(max = 20) private String designname;

    @Size(max = 20) private String kbanummer;

    @Size(max = 20) private String alternative;

    @Size(max = 20) private String regelfelge;

    @Size(max = 20) private String eigenschaften;

    @Size(max = 20) private String profiltiefe;

    @Size(max = 20) private String achsposition;

    @Size(max = 20) private String profileinsatz1;

    @Size(max = 20) private String profileinsatz2;

    @Size(max = 20) private String qualitaetsart;

    @Size(max = 3) private String rlnoisevalue;

    /**
     * No minimum is set, so any length from zero up to one character passes validation.
     */
    @Size(max = 1) private String rlnoiseclass;

    @Size(max = 1) private String rlkzrollres;

    @Size(max = 1) private String rlkzwetgrip;

    @Size(max = 2) private String rlvehicleclass;

    @Size(max = 10) private String rleudirective;

    @Size(max = 1) private String rlice;

    @Size(max = 1) private String rl3pmsf;

    @Size(max = 255) private String rllink;

    @Size(max = 3) private String mskennung;
}

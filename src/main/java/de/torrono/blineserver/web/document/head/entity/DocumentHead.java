/*
 * Maps one row of the BELEG table to a JPA entity whose primary key is the three-column composite
 * DocumentHeadId. Every other column becomes a nullable wrapper-typed field, and Lombok generates
 * the accessors and the public no-argument constructor that JPA uses to build instances when
 * loading rows. Equality, hash code and string form depend only on the id. CREATEDATUM and
 * AENDDATUM are read but never written by JPA. The additionalFields map holds extra values in
 * memory and is never stored in the table.
 */
package de.torrono.blineserver.web.document.head.entity;

import de.torrono.blineserver.web.generic.audit.Auditable;
import de.torrono.blineserver.web.generic.entity.DynamicEntity;
import de.torrono.blineserver.web.generic.write.BooleanColumn;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok adds a getter and setter for every field, including id and additionalFields. Because
 * equals and hashCode use only id, two instances with the same key are equal even if every other
 * column differs. Two new instances whose id is still null also compare equal, since Lombok treats
 * two null fields as equal. Changing id after putting an instance into a HashSet or HashMap leaves
 * it under the old hash, so lookups then miss it. toString prints only the id, not the columns.
 */
@Getter
@Setter
@NoArgsConstructor(access = AccessLevel.PUBLIC)
@EqualsAndHashCode(of = "id")
@ToString(of = "id")
@Entity
@Table(name = "BELEG")
public class DocumentHead implements DynamicEntity, Auditable {

    /**
     * No generator is declared, so the caller must assign the full key before persisting. Equality
     * of the whole entity rests on the record's equals over all three components, so a key with
     * one differing component is a different row and a different object.
     */
    @EmbeddedId
    private DocumentHeadId id;
    /**
     * Numeric columns use wrapper types so that SQL NULL loads as Java null. Passing such a getter
     * result into an int or short parameter unboxes it and throws NullPointerException when the
     * column was null.
     */
    @Column(name = "ADRESSNR")
    private Integer adressnr;
    @Column(name = "FILIALE")
    private Integer filiale;
    @Column(name = "LIEFERNR")
    private Integer liefernr;
    @Column(name = "REFERENZ")
    private Integer referenz;
    @Column(name = "VTNR")
    private Integer vtnr;
    @Column(name = "FIBUKTO")
    private Integer fibukto;
    @Column(name = "ZOLLSTATUS")
    private Integer zollstatus;
    @Column(name = "OFFFILIALE")
    private Integer offfiliale;
    @Column(name = "PERSONALNR")
    private Integer personalnr;
    @Column(name = "SHOPNR")
    private Integer shopnr;
    @Column(name = "MONTEURPNR1")
    private Integer monteurpnr1;
    @Column(name = "MONTEURPNR2")
    private Integer monteurpnr2;
    @Column(name = "MONTEURPNR3")
    private Integer monteurpnr3;
    @Column(name = "TICKETNR")
    private Integer ticketnr;
    /**
     * Short fields hold only -32768 to 32767, so values assigned here must stay in that range.
     */
    @Column(name = "TEXTNR")
    private Short textnr;
    @Column(name = "SPRACHE")
    private Short sprache;
    @Column(name = "PREISLST")
    private Short preislst;
    @Column(name = "RABATTLST")
    private Short rabattlst;
    @Column(name = "ZAHLART")
    private Short zahlart;
    @Column(name = "VERSNDART")
    private Short versndart;
    @Column(name = "ZAHLZIEL")
    private Short zahlziel;
    @Column(name = "WAEHRNK")
    private Short waehrnk;
    @Column(name = "NETTOTAG")
    private Short nettotag;
    @Column(name = "SKTTAG1")
    private Short skttag1;
    @Column(name = "SKTTAG2")
    private Short skttag2;
    @Column(name = "STEUERSCHL")
    private Short steuerschl;
    @Column(name = "STATUS")
    private Short status;
    @Column(name = "BUCHUNGVZ")
    private Short buchungvz;
    @Column(name = "SHOPSTATUS")
    private Short shopstatus;
    @Column(name = "MAHNSTUFE")
    private Short mahnstufe;
    @Column(name = "ZAHL_ZIEL_BANK")
    private Short zahlZielBank;
    /**
     * Amounts and rates are binary floating point. For example, 0.1 + 0.2 evaluates to
     * 0.30000000000000004, so totals computed from these fields should be compared with a
     * tolerance or rounded, not tested with ==.
     */
    @Column(name = "GEWICHT")
    private Double gewicht;
    @Column(name = "RABATT")
    private Double rabatt;
    @Column(name = "PROVPROZ")
    private Double provproz;
    @Column(name = "WAEHRFAKT")
    private Double waehrfakt;
    @Column(name = "STWERT0")
    private Double stwert0;
    @Column(name = "STSATZ1")
    private Double stsatz1;
    @Column(name = "STSATZ2")
    private Double stsatz2;
    @Column(name = "STSATZ3")
    private Double stsatz3;
    @Column(name = "STSATZ4")
    private Double stsatz4;
    @Column(name = "STWERT1")
    private Double stwert1;
    @Column(name = "STWERT2")
    private Double stwert2;
    @Column(name = "STWERT3")
    private Double stwert3;
    @Column(name = "STWERT4")
    private Double stwert4;
    @Column(name = "BRUTTO")
    private Double brutto;
    @Column(name = "SKONTOBRUTTO")
    private Double skontobrutto;
    @Column(name = "NETTO")
    private Double netto;
    @Column(name = "WARENWERT")
    private Double warenwert;
    @Column(name = "NKWARENW")
    private Double nkwarenw;
    @Column(name = "EKPREIS")
    private Double ekpreis;
    @Column(name = "OPBETRAG")
    private Double opbetrag;
    @Column(name = "OPHAUS")
    private Double ophaus;
    @Column(name = "ZAHLUNG")
    private Double zahlung;
    @Column(name = "SKONTO")
    private Double skonto;
    @Column(name = "SCHECKBTR")
    private Double scheckbtr;
    @Column(name = "SKTPROZ1")
    private Double sktproz1;
    @Column(name = "SKTPROZ2")
    private Double sktproz2;
    @Column(name = "STSATZAT")
    private Double stsatzat;
    @Column(name = "STWERTAT")
    private Double stwertat;
    @Column(name = "NETTOAT")
    private Double nettoat;
    @Column(name = "REVERSECHARGE")
    private Double reversecharge;
    @Column(name = "GEBZINS")
    private Double gebzins;
    @Column(name = "SEPAEBETRAG")
    private Double sepaebetrag;
    @Column(name = "SEPAESKONTO")
    private Double sepaeskonto;
    @Column(name = "STSKONTOBRUTTO0")
    private Double stskontobrutto0;
    @Column(name = "STSKONTOBRUTTO1")
    private Double stskontobrutto1;
    @Column(name = "STSKONTOBRUTTO2")
    private Double stskontobrutto2;
    @Column(name = "STSKONTOBRUTTO3")
    private Double stskontobrutto3;
    @Column(name = "STSKONTOBRUTTO4")
    private Double stskontobrutto4;
    @Column(name = "STSKONTOBRUTTOAT")
    private Double stskontobruttoat;
    /**
     * LocalDateTime carries no time zone or offset. The value is stored and read as the same
     * wall-clock time, whatever zone the server runs in.
     */
    @Column(name = "BELEGDAT")
    private LocalDateTime belegdat;
    @Column(name = "AUFTRDAT")
    private LocalDateTime auftrdat;
    @Column(name = "ANGEBDAT")
    private LocalDateTime angebdat;
    @Column(name = "LIEFDAT")
    private LocalDateTime liefdat;
    @Column(name = "RLIEFDAT")
    private LocalDateTime rliefdat;
    @Column(name = "RECHDAT")
    private LocalDateTime rechdat;
    @Column(name = "VALUTA")
    private LocalDateTime valuta;
    @Column(name = "LIEFERDAT")
    private LocalDateTime lieferdat;
    @Column(name = "ZAHLDATUM")
    private LocalDateTime zahldatum;
    @Column(name = "MAHNDATUM")
    private LocalDateTime mahndatum;
    @Column(name = "MAHNDATALT")
    private LocalDateTime mahndatalt;
    @Column(name = "LFBELDAT")
    private LocalDateTime lfbeldat;
    @Column(name = "OFFLINEDAT")
    private LocalDateTime offlinedat;
    @Column(name = "SEPAEDATUM")
    private LocalDateTime sepaedatum;
    @Column(name = "PRENOTIFDAT")
    private LocalDateTime prenotifdat;
    @Column(name = "ZBSTARTDAT")
    private LocalDateTime zbstartdat;
    @Column(name = "FAELLIGDAT")
    private LocalDateTime faelligdat;
    @Column(name = "FAELLIGSK1")
    private LocalDateTime faelligsk1;
    @Column(name = "FAELLIGSK2")
    private LocalDateTime faelligsk2;
    /**
     * With insertable and updatable both false, JPA leaves this column out of every INSERT and
     * UPDATE, so calling the setter never changes the database. A freshly persisted instance keeps
     * the in-memory value, which is null unless set, until the row is loaded again or refreshed.
     */
    @Column(name = "CREATEDATUM", insertable = false, updatable = false)
    private LocalDateTime createdatum;
    /**
     * Same rule as createdatum: JPA only reads this column. An in-memory value differs from the
     * row until the entity is reloaded.
     */
    @Column(name = "AENDDATUM", insertable = false, updatable = false)
    private LocalDateTime aenddatum;
    @Column(name = "BESTELLDAT")
    private LocalDateTime bestelldat;
    @BooleanColumn
    @Column(name = "KZSTATUS")
    private Boolean kzstatus;
    @BooleanColumn
    @Column(name = "KZSHOP")
    private Boolean kzshop;
    @BooleanColumn
    @Column(name = "KZATLAS")
    private Boolean kzatlas;
    @BooleanColumn
    @Column(name = "KZVLOG")
    private Boolean kzvlog;
    @BooleanColumn
    @Column(name = "KZFIBU")
    private Boolean kzfibu;
    @BooleanColumn
    @Column(name = "KZZAHLUNG")
    private Boolean kzzahlung;
    @BooleanColumn
    @Column(name = "KZKORE")
    private Boolean kzkore;
    @BooleanColumn
    @Column(name = "KZABSCHL")
    private Boolean kzabschl;
    @BooleanColumn
    @Column(name = "KZAUSDRUCK")
    private Boolean kzausdruck;
    @BooleanColumn
    @Column(name = "KZADRART")
    private Boolean kzadrart;
    @BooleanColumn
    @Column(name = "KZVERSAND")
    private Boolean kzversand;
    @BooleanColumn
    @Column(name = "KZTEILUEB")
    private Boolean kzteilueb;
    @BooleanColumn
    @Column(name = "KZMAHN")
    private Boolean kzmahn;
    @BooleanColumn
    @Column(name = "KZNETTO")
    private Boolean kznetto;
    @BooleanColumn
    @Column(name = "KZSEPA")
    private Boolean kzsepa;
    @BooleanColumn
    @Column(name = "KZBELEGREF")
    private Boolean kzbelegref;
    @BooleanColumn
    @Column(name = "KZHOFADRESSE")
    private Boolean kzhofadresse;
    @BooleanColumn
    @Column(name = "KZINTRASTAT")
    private Boolean kzintrastat;
    @BooleanColumn
    @Column(name = "KZ_AAK")
    private Boolean kzAak;
    /**
     * No length is declared on the String columns. Any length limit therefore comes from the table
     * itself, and a value that is too long fails only when the database executes the write.
     */
    @Column(name = "ISVERKEHR")
    private String isverkehr;
    @Column(name = "START1")
    private String start1;
    @Column(name = "START2")
    private String start2;
    @Column(name = "START3")
    private String start3;
    @Column(name = "START4")
    private String start4;
    @Column(name = "STEUERBER")
    private String steuerber;
    @Column(name = "SPERRFIBU")
    private String sperrfibu;
    @Column(name = "UPDFLAG")
    private String updflag;
    @Column(name = "BELUEB_UPDFLAG")
    private String beluebUpdflag;
    @Column(name = "STARTAT")
    private String startat;
    @Column(name = "AOFLAG")
    private String aoflag;
    @Column(name = "AZVAKTIV")
    private String azvaktiv;
    @Column(name = "KUNDENID")
    private String kundenid;
    @Column(name = "KDLIEFNR")
    private String kdliefnr;
    @Column(name = "LEITWEGID")
    private String leitwegid;
    @Column(name = "NAME1_ERECHNUNG")
    private String name1Erechnung;
    /**
     * Lombok capitalizes the first character of the field name, so the accessors are
     * getLName1Erechnung and setLName1Erechnung. The same pattern gives getLName1, getAName1,
     * getZAdressid and similar names for the other single-letter-prefixed fields.
     */
    @Column(name = "L_NAME1_ERECHNUNG")
    private String lName1Erechnung;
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
    @Column(name = "TELEFAX")
    private String telefax;
    @Column(name = "TELEFON")
    private String telefon;
    @Column(name = "PLZPFACH")
    private String plzpfach;
    @Column(name = "POSTFACH")
    private String postfach;
    @Column(name = "USTIDNR")
    private String ustidnr;
    @Column(name = "STEUERNR")
    private String steuernr;
    @Column(name = "BEMERKUNG")
    private String bemerkung;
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
    @Column(name = "L_NAME1")
    private String lName1;
    @Column(name = "L_NAME2")
    private String lName2;
    @Column(name = "L_NAME3")
    private String lName3;
    @Column(name = "L_STRASSE")
    private String lStrasse;
    @Column(name = "L_LAND")
    private String lLand;
    @Column(name = "L_PLZ")
    private String lPlz;
    @Column(name = "L_ORT")
    private String lOrt;
    @Column(name = "L_PROVINZ")
    private String lProvinz;
    @Column(name = "L_ISOA2LAND")
    private String lIsoa2land;
    @Column(name = "A_NAME1")
    private String aName1;
    @Column(name = "AUFTRNR")
    private String auftrnr;
    @Column(name = "ANGEBNR")
    private String angebnr;
    @Column(name = "LIEFNR")
    private String liefnr;
    @Column(name = "RLIEFNR")
    private String rliefnr;
    @Column(name = "RECHNR")
    private String rechnr;
    @Column(name = "VSINHALT")
    private String vsinhalt;
    @Column(name = "ZOLLMRN")
    private String zollmrn;
    @Column(name = "KOMMNR")
    private String kommnr;
    @Column(name = "ISOWAEHR")
    private String isowaehr;
    @Column(name = "WAEHRBEZ")
    private String waehrbez;
    @Column(name = "PERSONAL")
    private String personal;
    @Column(name = "PERSNAME")
    private String persname;
    @Column(name = "PROJEKTNR")
    private String projektnr;
    @Column(name = "LFKDNR")
    private String lfkdnr;
    @Column(name = "LFBELNR")
    private String lfbelnr;
    @Column(name = "UPSVERSEND")
    private String upsversend;
    @Column(name = "UPSKDNR")
    private String upskdnr;
    @Column(name = "ISARTGESCH")
    private String isartgesch;
    @Column(name = "SATZUUID")
    private String satzuuid;
    @Column(name = "CREATEBED")
    private String createbed;
    @Column(name = "AENDBED")
    private String aendbed;
    @Column(name = "DOCTITEL")
    private String doctitel;
    @Column(name = "ANSCHRIFTZUSATZ")
    private String anschriftzusatz;
    @Column(name = "L_DOCTITEL")
    private String lDoctitel;
    @Column(name = "L_ANSCHRIFTZUSATZ")
    private String lAnschriftzusatz;
    @Column(name = "HANDY")
    private String handy;
    @Column(name = "L_TELEFAX")
    private String lTelefax;
    @Column(name = "L_TELEFON")
    private String lTelefon;
    @Column(name = "L_HANDY")
    private String lHandy;
    @Column(name = "L_PLZPFACH")
    private String lPlzpfach;
    @Column(name = "L_POSTFACH")
    private String lPostfach;
    @Column(name = "ANREDE")
    private String anrede;
    @Column(name = "L_ANREDE")
    private String lAnrede;
    @Column(name = "L_ADRESSID")
    private String lAdressid;
    /**
     * aAdressid, lAdressid, adressid and zAdressid are four separate columns. Each is mapped
     * independently and none is tied to the others by any relation in this class.
     */
    @Column(name = "A_ADRESSID")
    private String aAdressid;
    @Column(name = "ADRESSID")
    private String adressid;
    @Column(name = "BELEGID")
    private String belegid;
    @Column(name = "PROJECTID")
    private String projectid;
    @Column(name = "ZBELEGID")
    private String zbelegid;
    @Column(name = "Z_ADRESSID")
    private String zAdressid;
    @Column(name = "BESTELLNAME")
    private String bestellname;
    @Column(name = "BESTELLNR")
    private String bestellnr;
    @Column(name = "LIEFERWO")
    private String lieferwo;
    @Column(name = "VERSENDER")
    private String versender;
    @Column(name = "MONTEUR1")
    private String monteur1;
    @Column(name = "MONTEUR2")
    private String monteur2;
    @Column(name = "MONTEUR3")
    private String monteur3;
    @Column(name = "SHOPNAME")
    private String shopname;
    @Column(name = "MANDATSID")
    private String mandatsid;
    @Column(name = "BELEGREFUUID")
    private String belegrefuuid;
    @Column(name = "LFBELNRLI")
    private String lfbelnrli;
    @Column(name = "LFBELNAME")
    private String lfbelname;
    @Column(name = "AZVKOSTEN")
    private String azvkosten;
    @Column(name = "SWIFT")
    private String swift;
    @Column(name = "GLN")
    private String gln;
    @Column(name = "L_USTIDNR")
    private String lUstidnr;
    @Column(name = "L_GLN")
    private String lGln;
    @Column(name = "EMAIL")
    private String email;
    @Column(name = "L_EMAIL")
    private String lEmail;
    @Column(name = "INFO")
    private String info;
    @Column(name = "HISTORIE")
    private String historie;
    @Column(name = "ANLAGE")
    private String anlage;
    /**
     * The field is not persisted, so anything put here is lost when the instance is reloaded. The
     * initializer runs in the no-argument constructor, so both new instances and instances JPA
     * loads start with an empty, non-null map. LinkedHashMap keeps iteration in insertion order.
     * For example, putting "b" and then "a" iterates "b" first. The Lombok setter can replace the
     * map with null, after which callers that assume a map would fail. The map does not take part
     * in equals or hashCode.
     */
    @Transient
    private Map<String, Object> additionalFields = new LinkedHashMap<>();

    /**
     * Being a record, the key is immutable, so changing any of the three parts means building a
     * new DocumentHeadId and setting it on the entity. The generated equals compares each
     * component with equals, so two separately boxed Integer values of 1000 still match. A null
     * component equals only another null in the same position.
     */
    @Embeddable
    public record DocumentHeadId(
            @Column(name = "BELEGTYP")
            String documentType,
            @Column(name = "BELEGART")
            String documentKind,
            @Column(name = "BELEGNR")
            Integer documentNumber) {
    }

}

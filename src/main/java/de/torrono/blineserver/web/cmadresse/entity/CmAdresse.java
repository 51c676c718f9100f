/*
 * Maps one row of the CM_ADRESSEN table to a mutable JPA entity whose key combines an address
 * number with a running number. Lombok supplies the accessors and the no-argument constructor that
 * JPA needs. Equality, hashing and the text form rest on the key alone. The nested key record can
 * also be built from a single path string, which always selects running number 0. Each instance
 * also carries a map of extra values that is never persisted.
 */
package de.torrono.blineserver.web.cmadresse.entity;

import de.torrono.blineserver.web.generic.audit.Auditable;
import de.torrono.blineserver.web.generic.entity.DynamicEntity;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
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
 * Because equals and hashCode use only the id, two instances for the same key compare equal
 * whatever their other fields hold, and two instances whose id is still null also compare equal.
 * toString likewise prints only the id, so the picture bytes and the other columns never appear in
 * its output.
 */
@Entity
@Table(name = "CM_ADRESSEN")
@Getter
@Setter
@NoArgsConstructor
@ToString(onlyExplicitlyIncluded = true)
@EqualsAndHashCode(onlyExplicitlyIncluded = true) // identity is the id only
public class CmAdresse implements DynamicEntity, Auditable {

    /**
     * No generation strategy is declared, so the key must be assigned before persisting; changing
     * it changes the instance's hash code.
     */
    @EmbeddedId
    @EqualsAndHashCode.Include @ToString.Include
    private CmAdresseId id;

    @Column(name = "ADRESSTYP")
    private Integer adresstyp;

    @Column(name = "BRANCHE")
    private Short branche;

    @Column(name = "NAME1")
    private String name1;

    @Column(name = "NAME2")
    private String name2;

    @Column(name = "NAME3")
    private String name3;

    @Column(name = "STRASSE")
    private String strasse;

    @Column(name = "ISOA2LAND")
    private String isoa2land;

    @Column(name = "LAND")
    private String land;

    @Column(name = "PLZ")
    private String plz;

    @Column(name = "ORT")
    private String ort;

    @Column(name = "POSTFACH")
    private String postfach;

    @Column(name = "PLZPFACH")
    private String plzpfach;

    @Column(name = "TELEFON")
    private String telefon;

    @Column(name = "HANDY")
    private String handy;

    @Column(name = "TELEFAX")
    private String telefax;

    @Column(name = "EMAIL")
    private String email;

    @Column(name = "BRIEFANREDE")
    private String briefanrede;

    @Column(name = "HOMEPAGE")
    private String homepage;

    @Column(name = "FUNKTION")
    private String funktion;

    @Column(name = "ABTEILUNG")
    private String abteilung;

    @Column(name = "INFO")
    private String info;

    @Column(name = "KATEGORIE")
    private String kategorie;

    @Column(name = "REFERENZADR")
    private String referenzadr;

    @Column(name = "GEBDATUM")
    private LocalDateTime gebdatum;

    @Column(name = "GEBERINN")
    private String geberinn;

    @Column(name = "UPDFLAG")
    private String updflag;

    @Column(name = "ANSPRECHPARTNER")
    private Short ansprechpartner;

    /**
     * Written once on insert and left out of every later update, so changing it on an existing row
     * is not stored.
     */
    @Column(name = "CREATEBED", updatable = false)
    private String createbed;

    /**
     * JPA never writes this column on insert or update; its value only comes from the database
     * when the row is read, so a value set in code is not stored.
     */
    @Column(name = "CREATEDATUM", insertable = false, updatable = false)
    private LocalDateTime createdatum;

    @Column(name = "AENDBED")
    private String aendbed;

    /**
     * Read-only for JPA like the creation date, so a value set in code is not stored.
     */
    @Column(name = "AENDDATUM", insertable = false, updatable = false)
    private LocalDateTime aenddatum;

    @Column(name = "OFFLINEDAT")
    private LocalDateTime offlinedat;

    @Column(name = "OFFFILIALE")
    private Integer offfiliale;

    @Column(name = "ANSCHRIFTZUSATZ")
    private String anschriftzusatz;

    @Column(name = "SUCHNAME")
    private String suchname;

    @Column(name = "DOCTITEL")
    private String doctitel;

    @Column(name = "PROVINZ")
    private String provinz;

    @Column(name = "ANREDE")
    private String anrede;

    @Column(name = "NEWSLETTER")
    private Short newsletter;

    @Column(name = "ADRESSID")
    private String adressid;

    @Column(name = "VORNAME")
    private String vorname;

    @Column(name = "NAME")
    private String name;

    @Column(name = "ANZEIGENAME")
    private String anzeigename;

    @Column(name = "DISPLAYNAME")
    private String displayname;

    @Column(name = "TELPRIVAT")
    private String telprivat;

    @Column(name = "ADRESSGRPKD")
    private String adressgrpkd;

    @Column(name = "ADRESSGRPLI")
    private String adressgrpli;

    @Column(name = "ADRSTATUS")
    private Short adrstatus;

    @Column(name = "FILIALE")
    private Integer filiale;

    @Column(name = "VERTRNR")
    private Integer vertrnr;

    @Column(name = "SUCHNUMMER")
    private String suchnummer;

    @Column(name = "ADRFUNKTION")
    private Integer adrfunktion;

    @Column(name = "PASSWORT")
    private String passwort;

    @Column(name = "SATZUUID")
    private String satzuuid;

    @Column(name = "BILD")
    private byte[] bild;

    @Column(name = "TELEFON2")
    private String telefon2;

    @Column(name = "EMAIL2")
    private String email2;

    @Column(name = "KZBELEGMAIL")
    private Short kzbelegmail;

    @Column(name = "SORTNR")
    private Short sortnr;

    @Column(name = "DATENSCHUTZ1")
    private String datenschutz1;

    @Column(name = "DATENSCHUTZ2")
    private String datenschutz2;

    // not part of the table
    @Transient
    private Map<String, Object> additionalFields = new LinkedHashMap<>();

    /**
     * The two components form the composite key; as a record it gets equals and hashCode over
     * both, which the entity's own equality relies on.
     */
    @Embeddable
    public record CmAdresseId(
        @Column(name = "ADRESSNR")
        Integer adressnr,
        @Column(name = "LFDNR")
        Short lfdnr
    ) {
        /**
         * Spring binds a single path segment through this factory, as in the inherited
         * "/{id}/blob/{column}" upload. Like the other single-key routes it means the main record.
         */
        public static CmAdresseId valueOf(String adressnr) {
            // For example "42" yields (42, 0). A null, non-numeric or out-of-int-range string
            // makes Integer.valueOf throw NumberFormatException, and a row with any other running
            // number cannot be reached this way.
            return new CmAdresseId(Integer.valueOf(adressnr), (short) 0);
        }
    };
}

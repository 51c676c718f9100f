/*
 * Holds one address or contact record for JSON exchange and bean validation, with length limits on
 * the string columns and free-form extra columns checked against the CM_ADRESSEN table. Which
 * create rule applies to adressnr depends on the validation group the caller chooses.
 */
package de.torrono.blineserver.web.cmadresse.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import de.torrono.blineserver.web.cmadresse.CmAdresseValidation;
import de.torrono.blineserver.web.generic.validation.ValidAdditionalFields;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Null;
import jakarta.validation.constraints.Size;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all fields, including
 * additionalFields.
 */
@Data
public class CmAdresseDto {
	/**
	 * With the OnAddressCreate group adressnr must be null, and with OnContactCreate it must be
	 * set. These two constraints apply only when validation runs with that group, so a validation
	 * call without either group checks neither of them.
	 */
	@Null(groups = CmAdresseValidation.OnAddressCreate.class)
	@NotNull(groups = CmAdresseValidation.OnContactCreate.class)
	private Integer adressnr;
	
	private Short lfdnr;

	private Integer adresstyp;
	
	private Short branche;
	
	/**
	 * Size checks only non-null strings, so a null name1 passes and any of these length limits can
	 * be left empty.
	 */
	@Size(max = 40)
	private String name1;
	
	@Size(max = 40)
	private String name2;
	
	@Size(max = 40)
	private String name3;
	
	@Size(max = 40)
	private String strasse;
	
	@Size(max = 2)
	private String isoa2land;

	@Size(max = 3)
	private String land;

	@Size(max = 10)
	private String plz;
	
	@Size(max = 30)
	private String ort;
	
	@Size(max = 10)
	private String postfach;
	
	@Size(max = 10)
	private String plzpfach;
	
	@Size(max = 40)
	private String telefon;
	
	@Size(max = 40)
	private String handy;
	
	@Size(max = 40)
	private String telefax;
	
	@Size(max = 100)
	private String email;

	@Size(max = 40)
	private String briefanrede;
	
	@Size(max = 100)
	private String homepage;

	@Size(max = 30)
	private String funktion;
	
	@Size(max = 30)
	private String abteilung;
	
	private String info;
	
	private String kategorie;
	
	private String referenzadr;
	
	private LocalDateTime gebdatum;
	
	@Size(max = 1)
	private String geberinn;
	
	@Size(max = 1)
	private String updflag;
	
	private Short ansprechpartner;
	
	/**
	 * READ_ONLY makes Jackson write createbed into responses but ignore it in request bodies, so
	 * clients cannot set it. The Size limit still applies when server code validates the value it
	 * fills in.
	 */
	@Size(max = 5)
	@JsonProperty(access = JsonProperty.Access.READ_ONLY)
	private String createbed;
	
	private LocalDateTime createdatum;
	
	@Size(max = 5)
	@JsonProperty(access = JsonProperty.Access.READ_ONLY)
	private String aendbed;
	
	private LocalDateTime aenddatum;
	
	private LocalDateTime offlinedat;
	
	private Integer offfiliale;

	@Size(max = 40)
	private String anschriftzusatz;
	
	@Size(max = 40)
	private String suchname;
	
	@Size(max = 40)
	private String doctitel;

	@Size(max = 2)
	private String provinz;
	
	@Size(max = 20)
	private String anrede;
	
	private Short newsletter;
	
	@Size(max = 20)
	private String adressid;
	
	@Size(max = 40)
	private String vorname;
	
	@Size(max = 40)
	private String name;
	
	@Size(max = 80)
	private String anzeigename;
	
	@Size(max = 80)
	private String displayname;
	
	@Size(max = 40)
	private String telprivat;
	
	@Size(max = 6)
	private String adressgrpkd;
	
	@Size(max = 6)
	private String adressgrpli;
	
	private Short adrstatus;
	
	private Integer filiale;
	
	private Integer vertrnr;
	
	@Size(max = 100)
	private String suchnummer;
	
	private Integer adrfunktion;
	
	@Size(max = 20)
	private String passwort;
	
	@Size(max = 40)
	private String satzuuid;
	
	@Size(max = 40)
	private String telefon2;
	
	@Size(max = 100)
	private String email2;
	
	private Short kzbelegmail;
	
	private Short sortnr;
	
	@Size(max = 1)
	private String datenschutz1;
	
	@Size(max = 1)
	private String datenschutz2;
	
	/**
	 * The map starts empty rather than null, and LinkedHashMap keeps keys in the order they are
	 * put in. Its entries are checked by ValidAdditionalFields against the table given here.
	 */
	@ValidAdditionalFields(table = "CM_ADRESSEN")
	@Schema(description = "Zur Laufzeit hinzugefügte benutzerdefinierte Spalten, die nicht im statischen Schema vorhanden sind.", example = "{\"custom_col\": \"value\"}")
	private Map<String, Object> additionalFields = new LinkedHashMap<>();
	
}

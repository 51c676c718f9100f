/*
 * Implements CmAdresseMapper as a Spring component by copying each named property one at a time
 * between CmAdresse and CmAdresseDto. toDto flattens the entity's composite id through two private
 * helpers that tolerate a null id, and toEntity rebuilds the id through toId. Both directions
 * return null for null input. Both copy additionalFields into a new LinkedHashMap, so the result
 * never shares that map object with its source. bild is not copied in either direction.
 */
package de.torrono.blineserver.web.cmadresse.mapper;

import de.torrono.blineserver.web.cmadresse.dto.CmAdresseDto;
import de.torrono.blineserver.web.cmadresse.entity.CmAdresse;
import de.torrono.blineserver.web.cmadresse.entity.CmAdresse.CmAdresseId;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class CmAdresseMapperImpl implements CmAdresseMapper {

  @Override
  public CmAdresseDto toDto(CmAdresse entity) {
    if (entity == null) {
      return null;
    }

    CmAdresseDto cmAdresseDto = new CmAdresseDto();

    // The key fields come from the composite id; if the entity has no id, both DTO fields stay
    // null instead of throwing.
    cmAdresseDto.setAdressnr(entityIdAdressnr(entity));
    cmAdresseDto.setLfdnr(entityIdLfdnr(entity));
    // Every other property is handed over as is, with no conversion or validation. A property
    // added to both classes must also be added here and in toEntity, or it is not carried across.
    cmAdresseDto.setAdresstyp(entity.getAdresstyp());
    cmAdresseDto.setBranche(entity.getBranche());
    cmAdresseDto.setName1(entity.getName1());
    cmAdresseDto.setName2(entity.getName2());
    cmAdresseDto.setName3(entity.getName3());
    cmAdresseDto.setStrasse(entity.getStrasse());
    cmAdresseDto.setIsoa2land(entity.getIsoa2land());
    cmAdresseDto.setLand(entity.getLand());
    cmAdresseDto.setPlz(entity.getPlz());
    cmAdresseDto.setOrt(entity.getOrt());
    cmAdresseDto.setPostfach(entity.getPostfach());
    cmAdresseDto.setPlzpfach(entity.getPlzpfach());
    cmAdresseDto.setTelefon(entity.getTelefon());
    cmAdresseDto.setHandy(entity.getHandy());
    cmAdresseDto.setTelefax(entity.getTelefax());
    cmAdresseDto.setEmail(entity.getEmail());
    cmAdresseDto.setBriefanrede(entity.getBriefanrede());
    cmAdresseDto.setHomepage(entity.getHomepage());
    cmAdresseDto.setFunktion(entity.getFunktion());
    cmAdresseDto.setAbteilung(entity.getAbteilung());
    cmAdresseDto.setInfo(entity.getInfo());
    cmAdresseDto.setKategorie(entity.getKategorie());
    cmAdresseDto.setReferenzadr(entity.getReferenzadr());
    cmAdresseDto.setGebdatum(entity.getGebdatum());
    cmAdresseDto.setGeberinn(entity.getGeberinn());
    cmAdresseDto.setUpdflag(entity.getUpdflag());
    cmAdresseDto.setAnsprechpartner(entity.getAnsprechpartner());
    cmAdresseDto.setCreatebed(entity.getCreatebed());
    cmAdresseDto.setCreatedatum(entity.getCreatedatum());
    cmAdresseDto.setAendbed(entity.getAendbed());
    cmAdresseDto.setAenddatum(entity.getAenddatum());
    cmAdresseDto.setOfflinedat(entity.getOfflinedat());
    cmAdresseDto.setOfffiliale(entity.getOfffiliale());
    cmAdresseDto.setAnschriftzusatz(entity.getAnschriftzusatz());
    cmAdresseDto.setSuchname(entity.getSuchname());
    cmAdresseDto.setDoctitel(entity.getDoctitel());
    cmAdresseDto.setProvinz(entity.getProvinz());
    cmAdresseDto.setAnrede(entity.getAnrede());
    cmAdresseDto.setNewsletter(entity.getNewsletter());
    cmAdresseDto.setAdressid(entity.getAdressid());
    cmAdresseDto.setVorname(entity.getVorname());
    cmAdresseDto.setName(entity.getName());
    cmAdresseDto.setAnzeigename(entity.getAnzeigename());
    cmAdresseDto.setDisplayname(entity.getDisplayname());
    cmAdresseDto.setTelprivat(entity.getTelprivat());
    cmAdresseDto.setAdressgrpkd(entity.getAdressgrpkd());
    cmAdresseDto.setAdressgrpli(entity.getAdressgrpli());
    cmAdresseDto.setAdrstatus(entity.getAdrstatus());
    cmAdresseDto.setFiliale(entity.getFiliale());
    cmAdresseDto.setVertrnr(entity.getVertrnr());
    cmAdresseDto.setSuchnummer(entity.getSuchnummer());
    cmAdresseDto.setAdrfunktion(entity.getAdrfunktion());
    cmAdresseDto.setPasswort(entity.getPasswort());
    cmAdresseDto.setSatzuuid(entity.getSatzuuid());
    cmAdresseDto.setTelefon2(entity.getTelefon2());
    cmAdresseDto.setEmail2(entity.getEmail2());
    cmAdresseDto.setKzbelegmail(entity.getKzbelegmail());
    cmAdresseDto.setSortnr(entity.getSortnr());
    cmAdresseDto.setDatenschutz1(entity.getDatenschutz1());
    cmAdresseDto.setDatenschutz2(entity.getDatenschutz2());

    // The new LinkedHashMap keeps the source's entry order, and later changes to one map's entries
    // do not reach the other, but the values themselves are shared. When the entity's map is null
    // the setter is skipped, so the DTO keeps whatever value its constructor gave it.
    Map<String, Object> map = entity.getAdditionalFields();
    if (map != null) {
      cmAdresseDto.setAdditionalFields(new LinkedHashMap<>(map));
    }

    return cmAdresseDto;
  }

  @Override
  public CmAdresseId toId(CmAdresseDto dto) {
    if (dto == null) {
      return null;
    }

    // A DTO with missing key fields still yields an id object whose parts are null, not a null id;
    // for example, adressnr 42 with no lfdnr gives CmAdresseId(42, null).
    Integer adressnr = null;
    Short lfdnr = null;

    adressnr = dto.getAdressnr();
    lfdnr = dto.getLfdnr();

    CmAdresseId cmAdresseId = new CmAdresseId(adressnr, lfdnr);

    return cmAdresseId;
  }

  @Override
  public CmAdresse toEntity(CmAdresseDto dto) {
    if (dto == null) {
      return null;
    }

    CmAdresse cmAdresse = new CmAdresse();

    // For a non-null DTO, toId always returns a new id, so an entity built here never has a null
    // id, even when both key fields are null.
    cmAdresse.setId(toId(dto));
    // No setter is called for bild, so it keeps whatever value new CmAdresse() gives it.
    cmAdresse.setAdresstyp(dto.getAdresstyp());
    cmAdresse.setBranche(dto.getBranche());
    cmAdresse.setName1(dto.getName1());
    cmAdresse.setName2(dto.getName2());
    cmAdresse.setName3(dto.getName3());
    cmAdresse.setStrasse(dto.getStrasse());
    cmAdresse.setIsoa2land(dto.getIsoa2land());
    cmAdresse.setLand(dto.getLand());
    cmAdresse.setPlz(dto.getPlz());
    cmAdresse.setOrt(dto.getOrt());
    cmAdresse.setPostfach(dto.getPostfach());
    cmAdresse.setPlzpfach(dto.getPlzpfach());
    cmAdresse.setTelefon(dto.getTelefon());
    cmAdresse.setHandy(dto.getHandy());
    cmAdresse.setTelefax(dto.getTelefax());
    cmAdresse.setEmail(dto.getEmail());
    cmAdresse.setBriefanrede(dto.getBriefanrede());
    cmAdresse.setHomepage(dto.getHomepage());
    cmAdresse.setFunktion(dto.getFunktion());
    cmAdresse.setAbteilung(dto.getAbteilung());
    cmAdresse.setInfo(dto.getInfo());
    cmAdresse.setKategorie(dto.getKategorie());
    cmAdresse.setReferenzadr(dto.getReferenzadr());
    cmAdresse.setGebdatum(dto.getGebdatum());
    cmAdresse.setGeberinn(dto.getGeberinn());
    cmAdresse.setUpdflag(dto.getUpdflag());
    cmAdresse.setAnsprechpartner(dto.getAnsprechpartner());
    cmAdresse.setCreatebed(dto.getCreatebed());
    cmAdresse.setCreatedatum(dto.getCreatedatum());
    cmAdresse.setAendbed(dto.getAendbed());
    cmAdresse.setAenddatum(dto.getAenddatum());
    cmAdresse.setOfflinedat(dto.getOfflinedat());
    cmAdresse.setOfffiliale(dto.getOfffiliale());
    cmAdresse.setAnschriftzusatz(dto.getAnschriftzusatz());
    cmAdresse.setSuchname(dto.getSuchname());
    cmAdresse.setDoctitel(dto.getDoctitel());
    cmAdresse.setProvinz(dto.getProvinz());
    cmAdresse.setAnrede(dto.getAnrede());
    cmAdresse.setNewsletter(dto.getNewsletter());
    cmAdresse.setAdressid(dto.getAdressid());
    cmAdresse.setVorname(dto.getVorname());
    cmAdresse.setName(dto.getName());
    cmAdresse.setAnzeigename(dto.getAnzeigename());
    cmAdresse.setDisplayname(dto.getDisplayname());
    cmAdresse.setTelprivat(dto.getTelprivat());
    cmAdresse.setAdressgrpkd(dto.getAdressgrpkd());
    cmAdresse.setAdressgrpli(dto.getAdressgrpli());
    cmAdresse.setAdrstatus(dto.getAdrstatus());
    cmAdresse.setFiliale(dto.getFiliale());
    cmAdresse.setVertrnr(dto.getVertrnr());
    cmAdresse.setSuchnummer(dto.getSuchnummer());
    cmAdresse.setAdrfunktion(dto.getAdrfunktion());
    cmAdresse.setPasswort(dto.getPasswort());
    cmAdresse.setSatzuuid(dto.getSatzuuid());
    cmAdresse.setTelefon2(dto.getTelefon2());
    cmAdresse.setEmail2(dto.getEmail2());
    cmAdresse.setKzbelegmail(dto.getKzbelegmail());
    cmAdresse.setSortnr(dto.getSortnr());
    cmAdresse.setDatenschutz1(dto.getDatenschutz1());
    cmAdresse.setDatenschutz2(dto.getDatenschutz2());

    // This follows the same copy rule as toDto: a fresh ordered map when the DTO has one, and
    // otherwise the entity's own value is left untouched.
    Map<String, Object> map = dto.getAdditionalFields();
    if (map != null) {
      cmAdresse.setAdditionalFields(new LinkedHashMap<>(map));
    }

    return cmAdresse;
  }

  /**
   * Reads adressnr from the entity's composite id and returns null rather than failing when the id
   * is absent; only toDto calls it.
   */
  private Integer entityIdAdressnr(CmAdresse cmAdresse) {
    CmAdresseId id = cmAdresse.getId();
    if (id == null) {
      return null;
    }
    return id.adressnr();
  }

  /**
   * The same null guard applies to the lfdnr part of the id; an entity with id (7, 3) yields a DTO
   * with adressnr 7 and lfdnr 3.
   */
  private Short entityIdLfdnr(CmAdresse cmAdresse) {
    CmAdresseId id = cmAdresse.getId();
    if (id == null) {
      return null;
    }
    return id.lfdnr();
  }
}

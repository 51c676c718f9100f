/*
 * Declares the MapStruct conversions between CmAdresse entities and CmAdresseDto. The entity keeps
 * adressnr and lfdnr inside a composite id, while the DTO holds them as flat fields.
 */
package de.torrono.blineserver.web.cmadresse.mapper;

import de.torrono.blineserver.web.cmadresse.dto.CmAdresseDto;
import de.torrono.blineserver.web.cmadresse.entity.CmAdresse;
import de.torrono.blineserver.web.config.ProductMapperConfig;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(config = ProductMapperConfig.class)
public interface CmAdresseMapper {

  @Mappings({
    @Mapping(source = "id.adressnr", target = "adressnr"),
    @Mapping(source = "id.lfdnr", target = "lfdnr")
  })
  CmAdresseDto toDto(CmAdresse entity);

  CmAdresse.CmAdresseId toId(CmAdresseDto dto);

  @Mappings({
    // The whole DTO is the source for the id, so toId assembles the key from its flat fields; bild
    // is left unset on entities built from a DTO.
    @Mapping(target = "id", source = "dto"),
    @Mapping(target = "bild", ignore = true)
  })
  CmAdresse toEntity(CmAdresseDto dto);
}

/*
 * Extends the customer mapper with radius conversions. @InheritConfiguration makes toRadiusDto and
 * toRadiusEntity reuse the mapping configuration of toDto and toEntity, so rules declared there
 * also apply to the subtypes.
 */
package de.torrono.blineserver.web.customer.mapper;

import de.torrono.blineserver.web.config.ProductMapperConfig;
import de.torrono.blineserver.web.customer.dto.CustomerRadiusDto;
import de.torrono.blineserver.web.customer.entity.CustomerRadius;

import org.mapstruct.InheritConfiguration;
import org.mapstruct.Mapper;

@Mapper(config = ProductMapperConfig.class)
public interface CustomerRadiusMapper extends CustomerMapper {

    @InheritConfiguration(name = "toDto")
    CustomerRadiusDto toRadiusDto(CustomerRadius entity);

    @InheritConfiguration(name = "toEntity")
    CustomerRadius toRadiusEntity(CustomerRadiusDto dto);
}

/*
 * MapStruct mapper for SupplierRadius and SupplierRadiusDto. @InheritConfiguration reuses the
 * configuration of toDto and toEntity by name, so settings added there also apply to both radius
 * methods.
 */
package de.torrono.blineserver.web.supplier.mapper;

import de.torrono.blineserver.web.config.ProductMapperConfig;
import de.torrono.blineserver.web.supplier.dto.SupplierRadiusDto;
import de.torrono.blineserver.web.supplier.entity.SupplierRadius;

import org.mapstruct.InheritConfiguration;
import org.mapstruct.Mapper;

@Mapper(config = ProductMapperConfig.class)
public interface SupplierRadiusMapper extends SupplierMapper {
    @InheritConfiguration(name = "toDto")
    SupplierRadiusDto toRadiusDto(SupplierRadius entity);

    @InheritConfiguration(name = "toEntity")
    SupplierRadius toRadiusEntity(SupplierRadiusDto dto);
}

/*
 * MapStruct mapper for SupplierPoints and SupplierPointsDto. Configuration flows from toDto to
 * toRadiusDto to toPointsDto, with each level reusing the level below by method name.
 */
package de.torrono.blineserver.web.supplier.mapper;

import de.torrono.blineserver.web.config.ProductMapperConfig;
import de.torrono.blineserver.web.supplier.dto.SupplierPointsDto;
import de.torrono.blineserver.web.supplier.entity.SupplierPoints;

import org.mapstruct.InheritConfiguration;
import org.mapstruct.Mapper;

@Mapper(config = ProductMapperConfig.class)
public interface SupplierPointsMapper extends SupplierRadiusMapper {
    @InheritConfiguration(name = "toRadiusDto")
    SupplierPointsDto toPointsDto(SupplierPoints entity);

    @InheritConfiguration(name = "toRadiusEntity")
    SupplierPoints toPointsEntity(SupplierPointsDto dto);
}

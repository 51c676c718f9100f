/*
 * MapStruct contract that converts between the Supplier entity and SupplierDto in both directions,
 * using the shared settings from ProductMapperConfig.
 */
package de.torrono.blineserver.web.supplier.mapper;

import de.torrono.blineserver.web.config.ProductMapperConfig;
import de.torrono.blineserver.web.supplier.dto.SupplierDto;
import de.torrono.blineserver.web.supplier.entity.Supplier;

import org.mapstruct.Mapper;

@Mapper(config = ProductMapperConfig.class)
public interface SupplierMapper {
    SupplierDto toDto(Supplier entity);
    Supplier toEntity(SupplierDto dto);
}

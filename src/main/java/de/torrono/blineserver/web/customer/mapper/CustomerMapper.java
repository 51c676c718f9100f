/*
 * MapStruct mapper contract between Customer and CustomerDto that uses the shared
 * ProductMapperConfig settings; CustomerMapperImpl implements it as a Spring component.
 */
package de.torrono.blineserver.web.customer.mapper;

import de.torrono.blineserver.web.config.ProductMapperConfig;
import de.torrono.blineserver.web.customer.dto.CustomerDto;
import de.torrono.blineserver.web.customer.entity.Customer;

import org.mapstruct.Mapper;

@Mapper(config = ProductMapperConfig.class)
public interface CustomerMapper {

    CustomerDto toDto(Customer entity);

    Customer toEntity(CustomerDto dto);
}

/*
 * Shared MapStruct settings that make mappers Spring beans able to use ProductContext.
 */
package de.torrono.blineserver.web.config;

import de.torrono.blineserver.license.ProductContext;

import org.mapstruct.MapperConfig;

@MapperConfig(componentModel = "spring", uses = ProductContext.class)
public interface ProductMapperConfig {
}

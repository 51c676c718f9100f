/*
 * Maps the points variant of the document head by inheriting the radius mappings, and through them
 * the base id flattening and ignored fields. The bean also exposes every inherited base and radius
 * method.
 */
package de.torrono.blineserver.web.document.head.mapper;

import de.torrono.blineserver.web.document.head.dto.DocumentHeadPointsDto;
import de.torrono.blineserver.web.document.head.entity.DocumentHeadPoints;

import org.mapstruct.InheritConfiguration;
import org.mapstruct.Mapper;

@Mapper(componentModel = "spring")
public interface DocumentHeadPointsMapper extends DocumentHeadRadiusMapper {

    @InheritConfiguration(name = "toRadiusDto")
    DocumentHeadPointsDto toPointsDto(DocumentHeadPoints head);

    @InheritConfiguration(name = "toRadiusEntity")
    DocumentHeadPoints toPointsEntity(DocumentHeadPointsDto dto);
}

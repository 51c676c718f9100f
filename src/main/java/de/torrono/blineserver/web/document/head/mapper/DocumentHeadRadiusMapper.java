/*
 * Maps the radius variant of the document head by reusing the base toDto/toEntity configuration,
 * so the id is flattened and rebuilt the same way and other properties match by name.
 */
package de.torrono.blineserver.web.document.head.mapper;

import de.torrono.blineserver.web.document.head.dto.DocumentHeadRadiusDto;
import de.torrono.blineserver.web.document.head.entity.DocumentHeadRadius;

import org.mapstruct.InheritConfiguration;
import org.mapstruct.Mapper;

@Mapper(componentModel = "spring")
public interface DocumentHeadRadiusMapper extends DocumentHeadMapper {

    @InheritConfiguration(name = "toDto")
    DocumentHeadRadiusDto toRadiusDto(DocumentHeadRadius head);

    @InheritConfiguration(name = "toEntity")
    DocumentHeadRadius toRadiusEntity(DocumentHeadRadiusDto dto);
}

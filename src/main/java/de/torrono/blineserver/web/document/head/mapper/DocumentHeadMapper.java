/*
 * Converts between the document head entity and its DTO with MapStruct as a Spring bean. The
 * entity's composite id is flattened into three top-level DTO fields, and those fields rebuild the
 * id on the way back.
 */
package de.torrono.blineserver.web.document.head.mapper;

import de.torrono.blineserver.web.document.head.dto.DocumentHeadDto;
import de.torrono.blineserver.web.document.head.entity.DocumentHead;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(componentModel = "spring")
public interface DocumentHeadMapper {

    @Mappings({
        @Mapping(target = "documentType", source = "id.documentType"),
        @Mapping(target = "documentKind", source = "id.documentKind"),
        @Mapping(target = "documentNumber", source = "id.documentNumber")
    })
    DocumentHeadDto toDto(DocumentHead head);

    @Mappings({
        // Writing to the nested id properties fills the key from the flat DTO fields, while
        // createbed and aendbed are never taken from the DTO.
        @Mapping(target = "id.documentType", source = "documentType"),
        @Mapping(target = "id.documentKind", source = "documentKind"),
        @Mapping(target = "id.documentNumber", source = "documentNumber"),
        @Mapping(target = "createbed", ignore = true),
        @Mapping(target = "aendbed", ignore = true)
    })
    DocumentHead toEntity(DocumentHeadDto dto);
}

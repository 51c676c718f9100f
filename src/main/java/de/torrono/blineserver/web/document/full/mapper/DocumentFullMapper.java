package de.torrono.blineserver.web.document.full.mapper;

import de.torrono.blineserver.web.config.ProductMapperConfig;
import de.torrono.blineserver.web.document.full.dto.DocumentFullDto;
import de.torrono.blineserver.web.document.full.projection.DocumentHeadProjection;
import de.torrono.blineserver.web.document.head.mapper.DocumentHeadMapper;

import org.mapstruct.InheritConfiguration;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

/**
 * MapStruct mapper between {@link DocumentHeadProjection} and {@link DocumentFullDto}.
 *
 * <p>The {@link #toFullDto(DocumentHeadProjection)} method maps the
 * projection to the DTO; the {@code positions} field must be populated separately.</p>
 *
 * @see DocumentHeadMapper
 */
@Mapper(config = ProductMapperConfig.class)
public interface DocumentFullMapper extends DocumentHeadMapper {

    /**
     * Maps the {@link DocumentHeadProjection} to {@link DocumentFullDto},
     * inheriting the configuration of {@code toDto}.
     *
     * <p>{@code positions} explicitly ignored – must be set by the caller
     * afterwards.</p>
     *
     * <p>Monteur fields (1–3) are only mapped when the condition
     * {@code "isRadius"} holds; otherwise they stay {@code null}.</p>
     *
     * @param projection The full document record including reference name fields.
     * @return DTO with all header fields and reference names; positions are left empty.
     */
    @InheritConfiguration(name = "toDto")
    @Mappings({
            // The projection has no positions, so this target is ignored and keeps the empty
            // ArrayList from the DocumentSaveDto initializer. The caller must fill it afterwards,
            // or the response lists no positions. The Monteur mappings below are conditional.
            // Without that condition, the three values would be copied whatever isRadius returns.
            @Mapping(target = "positions", ignore = true),

            @Mapping(target = "monteur1Kuerzel", conditionQualifiedByName = "isRadius"),
            @Mapping(target = "monteur2Kuerzel", conditionQualifiedByName = "isRadius"),
            @Mapping(target = "monteur3Kuerzel", conditionQualifiedByName = "isRadius")
    })
    DocumentFullDto toFullDto(DocumentHeadProjection projection);
}

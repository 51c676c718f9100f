/*
 * Maps ArticlePoints and its DTO through an inheritance chain. toPointsDto takes its rules from
 * toRadiusDto and through it from toDto. toPointsEntity takes them from toRadiusEntity and
 * toEntity, so the same zero defaults and ignored targets apply.
 */
package de.torrono.blineserver.web.article.mapper;

import de.torrono.blineserver.web.article.dto.ArticlePointsDto;
import de.torrono.blineserver.web.article.entity.ArticlePoints;

import org.mapstruct.InheritConfiguration;
import org.mapstruct.Mapper;

@Mapper(componentModel = "spring")
public interface ArticlePointsMapper extends ArticleRadiusMapper {

    // Mapping auf Erbe
    @InheritConfiguration(name = "toRadiusDto")
    ArticlePointsDto toPointsDto(ArticlePoints entity);

    /**
     * Inherits the entity-direction rules, including the zero defaults for null numbers.
     */
    @InheritConfiguration(name = "toRadiusEntity")
    ArticlePoints toPointsEntity(ArticlePointsDto dto);
}

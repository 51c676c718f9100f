/*
 * Maps ArticleRadius and its DTO by inheriting the rules of toDto and toEntity through
 * @InheritConfiguration. Because this interface extends ArticleMapper, its implementation also
 * provides the plain Article conversions.
 */
package de.torrono.blineserver.web.article.mapper;

import de.torrono.blineserver.web.article.dto.ArticleRadiusDto;
import de.torrono.blineserver.web.article.entity.ArticleRadius;

import org.mapstruct.InheritConfiguration;
import org.mapstruct.Mapper;

@Mapper(componentModel = "spring")
public interface ArticleRadiusMapper extends ArticleMapper {

    // Mapping auf Erbe

    @InheritConfiguration(name = "toDto")
    ArticleRadiusDto toRadiusDto(ArticleRadius entity);

    /**
     * The rules inherited from toEntity apply here, so null numbers become zero and bild,
     * createbed and aendbed stay unset.
     */
    @InheritConfiguration(name = "toEntity")
    ArticleRadius toRadiusEntity(ArticleRadiusDto dto);
}

/*
 * Declares the MapStruct conversion between the Article entity and ArticleDto, exposed as a Spring
 * bean through componentModel spring. toDto relies on plain property matching. toEntity adds
 * rules: the listed numeric targets fall back to zero when the DTO value is null, and three
 * targets are never filled from the DTO. ArticleRadiusMapper and ArticlePointsMapper reuse these
 * rules through @InheritConfiguration.
 */
package de.torrono.blineserver.web.article.mapper;

import de.torrono.blineserver.web.article.dto.ArticleDto;
import de.torrono.blineserver.web.article.entity.Article;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(componentModel = "spring")
public interface ArticleMapper {

    /**
     * There are no extra rules here, so each entity property is matched by name and copied
     * unchanged, nulls included.
     */
    ArticleDto toDto(Article entity);

    /**
     * MapStruct applies defaultValue only when the source property is null, and it converts the
     * string to the target type. "0" becomes an int or short zero and "0.0" a double zero. For
     * example, a null kbAkt becomes 0.0, while 3.5 stays 3.5.
     */
    @Mappings({
            @Mapping(target = "liefer1", defaultValue = "0"),
            @Mapping(target = "liefer2", defaultValue = "0"),
            @Mapping(target = "offfiliale", defaultValue = "0"),
            @Mapping(target = "mevk", defaultValue = "0"),
            @Mapping(target = "meek", defaultValue = "0"),
            @Mapping(target = "steuervk", defaultValue = "0"),
            @Mapping(target = "steuerek", defaultValue = "0"),
            @Mapping(target = "isleistung", defaultValue = "0"),
            @Mapping(target = "status", defaultValue = "0"),
            @Mapping(target = "statusproz", defaultValue = "0"),
            @Mapping(target = "gewicht", defaultValue = "0.0"),
            @Mapping(target = "provproz", defaultValue = "0.0"),
            @Mapping(target = "kbAkt", defaultValue = "0.0"),
            @Mapping(target = "kbAlt", defaultValue = "0.0"),
            @Mapping(target = "breite", defaultValue = "0.0"),
            @Mapping(target = "hoehe", defaultValue = "0.0"),
            @Mapping(target = "laenge", defaultValue = "0.0"),
            @Mapping(target = "gemkstsatz", defaultValue = "0.0"),
            @Mapping(target = "kalkek", defaultValue = "0.0"),
            @Mapping(target = "kalkek2", defaultValue = "0.0"),
            @Mapping(target = "mefaktor", defaultValue = "0.0"),
            @Mapping(target = "lohnsatz", defaultValue = "0.0"),
            @Mapping(target = "lohnmin", defaultValue = "0.0"),
            @Mapping(target = "matpreis", defaultValue = "0.0"),
            @Mapping(target = "iswarengew", defaultValue = "0.0"),
            @Mapping(target = "isfaktor", defaultValue = "0.0"),
            @Mapping(target = "mpunkte", defaultValue = "0.0"),
            @Mapping(target = "bild", ignore = true), // Ignorieren, da kein Feld im DTO vorhanden
            @Mapping(target = "createbed", ignore = true),
            @Mapping(target = "aendbed", ignore = true)
    })
    Article toEntity(ArticleDto dto);
}

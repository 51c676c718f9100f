/*
 * Adds one nullable Double to the inherited article fields, with Lombok generating the accessors
 * and the no-argument constructor.
 */
package de.torrono.blineserver.web.article.dto;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class ArticlePointsDto extends ArticleRadiusDto {

    private Double rabattAufKb;
}

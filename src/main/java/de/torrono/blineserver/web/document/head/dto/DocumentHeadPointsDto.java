/*
 * Adds one nullable keyaccnr integer to DocumentHeadRadiusDto, with Lombok-generated accessors.
 */
package de.torrono.blineserver.web.document.head.dto;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class DocumentHeadPointsDto extends DocumentHeadRadiusDto {

    private Integer keyaccnr;

}

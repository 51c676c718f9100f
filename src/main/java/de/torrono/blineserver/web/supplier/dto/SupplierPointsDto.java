package de.torrono.blineserver.web.supplier.dto;

import jakarta.validation.constraints.Size;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * DTO class for Supplier. Includes liefern4 in addition to the fields in SupplierRadiusDto.
 */
@Getter
@Setter
@NoArgsConstructor
public class SupplierPointsDto extends SupplierRadiusDto {
    /**
     * Kept in step with the length 20 of column LIEFERN4 in SupplierPoints.
     */
    @Size(max = 20)
    private String liefern4;
}

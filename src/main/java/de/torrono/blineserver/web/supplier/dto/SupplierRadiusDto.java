package de.torrono.blineserver.web.supplier.dto;

import jakarta.validation.constraints.Size;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * DTO class for Supplier. Includes statusproz, druckname and kzzentralek in addition to the fields in SupplierDto.
 */
@Getter
@Setter
@NoArgsConstructor
public class SupplierRadiusDto extends SupplierDto {
    /**
     * Boxed types, so a value absent from a request stays null instead of zero or false.
     */
    private Short statusproz;

    @Size(max = 30)
    private String druckname;

    private Boolean kzzentralek;
}

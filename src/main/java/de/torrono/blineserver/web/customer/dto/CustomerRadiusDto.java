/*
 * Customer transfer object extended by statusproz, icwerbung and pflicht; Bean Validation limits a
 * non-null icwerbung to one character.
 */
package de.torrono.blineserver.web.customer.dto;

import jakarta.validation.constraints.Size;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class CustomerRadiusDto extends CustomerDto {
    private Short statusproz;

    @Size(max = 1)
    private String icwerbung;

    private String pflicht;
}

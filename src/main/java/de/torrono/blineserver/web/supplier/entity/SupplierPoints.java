package de.torrono.blineserver.web.supplier.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Entity class for Supplier. Includes liefern4 in addition to the fields in SupplierRadius.
 */
@Entity
@Getter
@Setter
@NoArgsConstructor
@Table(name = "LIEFER")
public class SupplierPoints extends SupplierRadius {
    /**
     * The Lieferant Nummer.
     */
    @Column(name = "LIEFERN4", length = 20)
    private String liefern4;
}

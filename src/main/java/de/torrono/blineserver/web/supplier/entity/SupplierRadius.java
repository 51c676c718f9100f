/*
 * JPA entity on the LIEFER table, like its Supplier parent, that adds three columns; Lombok
 * generates the accessors and the no-argument constructor JPA needs to instantiate it.
 */
package de.torrono.blineserver.web.supplier.entity;

import de.torrono.blineserver.web.generic.write.BooleanColumn;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Entity
@Table(name = "LIEFER")
@Getter
@Setter
@NoArgsConstructor
public class SupplierRadius extends Supplier {

    @Column(name = "STATUSPROZ")
    private Short statusproz;

    @Column(name = "DRUCKNAME", length = 30)
    private String druckname;

    @BooleanColumn
    @Column(name = "KZZENTRALEK")
    private Boolean kzzentralek;
}

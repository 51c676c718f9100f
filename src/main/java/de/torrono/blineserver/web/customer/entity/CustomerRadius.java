/*
 * JPA entity mapped to table KUNDEN that extends Customer with three more columns, STATUSPROZ,
 * ICWERBUNG and PFLICHT, each bound to its same-named field through @Column.
 */
package de.torrono.blineserver.web.customer.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@Entity
@Table(name = "KUNDEN")
public class CustomerRadius extends Customer {
    @Column(name = "STATUSPROZ")
    private Short statusproz;

    @Column(name = "ICWERBUNG")
    private String icwerbung;

    @Column(name = "PFLICHT")
    private String pflicht;
}

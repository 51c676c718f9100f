/*
 * JPA entity on the BELEG table that adds KEYACCNR as a nullable integer column to the
 * DocumentHeadRadius mapping.
 */
package de.torrono.blineserver.web.document.head.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Entity
@Table(name = "BELEG")
@Getter
@Setter
@NoArgsConstructor
public class DocumentHeadPoints extends DocumentHeadRadius {

    @Column(name = "KEYACCNR")
    private Integer keyaccnr;

}

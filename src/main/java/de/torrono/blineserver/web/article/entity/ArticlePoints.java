/*
 * Adds the nullable RABATT_AUF_KB value to the ARTIKEL mapping it inherits from ArticleRadius and
 * Article, with Lombok-generated accessors and a no-argument constructor.
 */
package de.torrono.blineserver.web.article.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@FieldDefaults(level = AccessLevel.PRIVATE)
@NoArgsConstructor
@Getter
@Setter
@Entity
@Table(name = "ARTIKEL")
public class ArticlePoints extends ArticleRadius {
    /**
     * Uses the Double wrapper so that a NULL column reads as null rather than 0.0.
     */
    @Column(name = "RABATT_AUF_KB")
    private Double rabattAufKb;
}

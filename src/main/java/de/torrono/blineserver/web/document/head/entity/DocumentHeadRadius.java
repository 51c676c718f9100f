/*
 * JPA entity on the BELEG table that widens the DocumentHead mapping with further nullable
 * columns, and is itself widened by DocumentHeadPoints. Lombok supplies the accessors and the
 * no-argument constructor JPA needs. String column lengths equal the @Size limits on
 * DocumentHeadRadiusDto.
 */
package de.torrono.blineserver.web.document.head.entity;

import de.torrono.blineserver.web.generic.write.BooleanColumn;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import java.time.LocalDateTime;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Entity
@Table(name = "BELEG")
@Getter
@Setter
@NoArgsConstructor
public class DocumentHeadRadius extends DocumentHead {

    @Column(name = "STATUSPROZ")
    private Short statusproz;
    @Column(name = "ADRUUID", length = 36)
    private String adruuid;
    @Column(name = "PFLICHT")
    private String pflicht;
    /**
     * One of four flags tagged BooleanColumn, along with KZFREIGABE, KZRDKS and KZRDKSOK; the
     * other columns carry no such tag.
     */
    @BooleanColumn
    @Column(name = "KZKEYACC")
    private Boolean kzkeyacc;
    @Column(name = "KMSTAND")
    private Integer kmstand;
    @Column(name = "LULAGERNR")
    private Integer lulagernr;
    @Column(name = "LUDRUCK", length = 5)
    private String ludruck;
    /**
     * Date-times are held as LocalDateTime, so no time zone or offset is stored with them.
     */
    @Column(name = "ICABHOLDATUM")
    private LocalDateTime icabholdatum;
    @Column(name = "KST", length = 20)
    private String kst;
    @BooleanColumn
    @Column(name = "KZFREIGABE")
    private Boolean kzfreigabe;
    @Column(name = "FREIGABENR", length = 40)
    private String freigabenr;
    @Column(name = "PSFSUEBERGABE")
    private LocalDateTime psfsuebergabe;
    @Column(name = "PSFSBEARBEITER", length = 40)
    private String psfsbearbeiter;
    /**
     * Held as a Double, so values are binary floating point rather than exact decimals.
     */
    @Column(name = "PSFSGEBUEHR")
    private Double psfsgebuehr;
    @Column(name = "PSFSMANDANTNR")
    private Integer psfsmandantnr;
    @Column(name = "SYS_TERMINID", length = 40)
    private String sysTerminid;
    @BooleanColumn
    @Column(name = "KZRDKS")
    private Boolean kzrdks;
    @BooleanColumn
    @Column(name = "KZRDKSOK")
    private Boolean kzrdksok;

}

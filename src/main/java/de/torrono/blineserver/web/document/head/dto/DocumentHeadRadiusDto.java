/*
 * Mutable transfer object that adds nullable fields to DocumentHeadDto, filled through Lombok
 * setters after the no-argument constructor.
 */
package de.torrono.blineserver.web.document.head.dto;

import jakarta.validation.constraints.Size;

import java.time.LocalDateTime;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class DocumentHeadRadiusDto extends DocumentHeadDto {

    private Short statusproz;
    @Size(max = 36)
    private String adruuid;
    /**
     * pflicht has no length limit, matching its entity column, which declares no length either.
     */
    private String pflicht;
    private Boolean kzkeyacc;
    private Integer kmstand;
    private Integer lulagernr;
    @Size(max = 5)
    private String ludruck;
    private LocalDateTime icabholdatum;
    @Size(max = 20)
    private String kst;
    private Boolean kzfreigabe;
    @Size(max = 40)
    private String freigabenr;
    private LocalDateTime psfsuebergabe;
    @Size(max = 40)
    private String psfsbearbeiter;
    private Double psfsgebuehr;
    private Integer psfsmandantnr;
    @Size(max = 40)
    private String sysTerminid;
    private Boolean kzrdks;
    private Boolean kzrdksok;
}

package de.torrono.blineserver.web.document.full.dto;

import de.torrono.blineserver.web.document.head.dto.DocumentHeadDto;
import de.torrono.blineserver.web.document.position.dto.DocumentPositionDto;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * DTO of a complete sales document including header and all positions.
 * <p>
 * Inherits all header fields from {@link DocumentHeadDto} and adds:
 * <ul>
 *   <li>{@code positions} – all line item records associated with this document</li>
 * </ul>
 *
 * <p>All validation constraints from {@link DocumentHeadDto} inherited.</p>
 */
@Getter
@Setter
public class DocumentSaveDto extends DocumentHeadDto {

    // ---------------------------------------------------------------
    // Line items (initialized as an empty list)
    // ---------------------------------------------------------------

    @Schema(description = "Alle Positionen (BELEGPOS-Zeilen) dieses Belegs.")
    private List<@Valid DocumentPositionDto> positions = new ArrayList<>();
}

/*
 * Wraps one page of list items together with paging numbers taken from a Spring Data Page. The
 * items are passed in separately from the Page, so they can be mapped DTOs rather than the page's
 * own content. Lombok generates the builder, getters, equality and toString.
 */
package de.torrono.blineserver.web.generic.dto;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.springframework.data.domain.Page;

@Schema(description = "Paginierter Antwort-Wrapper für Listenendpunkte.")
@Builder
@Getter
@EqualsAndHashCode
@ToString
public class PagedResponse<T> {

    @Schema(description = "Einträge der aktuellen Seite. Leere Liste, wenn keine Ergebnisse übereinstimmen.", example = "[]")
    private final List<T> data;

    @Schema(description = "0-basierter Seitenindex. Entspricht dem page-Abfrageparameter.", example = "0")
    private final int page;

    @Schema(description = "Anzahl der Einträge pro Seite wie angefordert.", example = "20")
    private final int pageSize;

    @Schema(description = "Gesamtanzahl der übereinstimmenden Datensätze über alle Seiten (vor der Paginierung).", example = "342")
    private final long totalCount;

    @Schema(description = "Gesamtanzahl der Seiten: ceil(totalCount / pageSize). Null, wenn totalCount null ist.", example = "18")
    private final int totalPages;

    /**
     * Example: 342 matches at size 20 on page 0 give page 0, pageSize 20, totalCount 342 and
     * totalPages 18, since Page computes ceil(342 / 20) = 18. The data list is not checked against
     * these numbers.
     */
    public static <T> PagedResponse<T> of(List<T> data, Page<?> page) {
        return PagedResponse.<T>builder()
                .data(data)
                .page(page.getNumber())
                .pageSize(page.getSize())
                .totalCount(page.getTotalElements())
                .totalPages(page.getTotalPages())
                .build();
    }
}

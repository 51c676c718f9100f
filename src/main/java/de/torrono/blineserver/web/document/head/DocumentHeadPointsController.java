/*
 * Serves BELEG document headers over HTTP when the points product flag is "true", as a thin layer
 * over the generic base class. A list request turns the sort parameter into a Sort and hands the
 * raw query-parameter map to the injected filter parser to get FilterCriteria. It then passes
 * both, with the page numbers, to the service's findPage. A single-record request builds the
 * three-part composite key and calls the service's findById. The service and parser are held by
 * the base class and shared by both endpoints.
 */
package de.torrono.blineserver.web.document.head;

import de.torrono.blineserver.web.document.head.dto.DocumentHeadPointsDto;
import de.torrono.blineserver.web.document.head.entity.DocumentHead;
import de.torrono.blineserver.web.document.head.filter.DocumentHeadPointsFilterParamParser;
import de.torrono.blineserver.web.document.head.service.DocumentHeadPointsService;
import de.torrono.blineserver.web.generic.GenericEntityController;
import de.torrono.blineserver.web.generic.dto.PagedResponse;
import de.torrono.blineserver.web.generic.filter.FilterCriteria;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;

import java.util.List;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.http.ProblemDetail;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * REST endpoints for the BELEG (document header) table.
 *
 * <p>Exposes a paginated, filterable, and sortable list of document headers via
 * bracket-style filter parameters (e.g. {@code ?belegart[eq]=RE}) and an
 * optional {@code ?sort=} field name with a leading minus sign for descending order.
 */
@Tag(name = "Belegkopf", description = "Endpunkte der BELEG-Tabelle")
@Validated
@RestController
@RequestMapping("/api/document/head")
@ConditionalOnProperty(name = "bline.product.points", havingValue = "true")
public class DocumentHeadPointsController extends GenericEntityController<DocumentHeadPointsDto, DocumentHead.DocumentHeadId> {

    /**
     * Spring injects the points-specific service and parser; handing them to the superclass is
     * what lets the handlers below use the inherited service and filterParamParser fields.
     */
    public DocumentHeadPointsController(DocumentHeadPointsService service, DocumentHeadPointsFilterParamParser filterParamParser) {
        super(service, filterParamParser);
    }

    /**
     * Hook the generic base class asks for; "belegnr" names the BELEG number column, so any
     * default ordering the base class applies runs on document number.
     */
    @Override
    protected String defaultSortField() {
        return "belegnr";
    }

    @Operation(
            summary = "Belegköpfe auflisten",
            description = """
                    Gibt eine paginierte, optional gefilterte und sortierte Liste von BELEG-Datensätzen zurück.

                    **Paginierung:** ?page=0&pageSize=20 (0-basiert; Seitengröße 1–100).

                    **Sortierung:** ?sort=Feld oder ?sort=-Feld (absteigend). \
                    BLOB-Spalten (info, historie, anlage, pflicht) können nicht für die Sortierung verwendet werden.

                    **Filterung:** Klammer-Notation ?field[op]=value. \
                    Operatoren: eq, like, gte, lte, gt, lt, in — sowie Negationsvarianten. \
                    Unbekannte Feldnamen liefern HTTP 400.""")
    @ApiResponses({
        @ApiResponse(responseCode = "200", description = "Erfolgreiche paginierte Antwort"),
        @ApiResponse(responseCode = "400", description = "Ungültiger Filter-, Paginierungs- oder Sortierparameter",
                content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
        @ApiResponse(responseCode = "500", description = "Unerwarteter Serverfehler",
                content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class)))
    })
    @Parameters({
        // These entries only document page, pageSize and sort; binding comes from the
        // @RequestParam declarations, whose defaults 0 and 20 apply when a parameter is absent.
        @Parameter(name = "page", in = ParameterIn.QUERY, description = "0-basierte Seitennummer (Standard 0)"),
        @Parameter(name = "pageSize", in = ParameterIn.QUERY, description = "Einträge pro Seite, 1–100 (Standard 20)"),
        @Parameter(name = "sort", in = ParameterIn.QUERY, description = "Sortierfeld; Minus-Prefix für absteigende Sortierung. Beispiel: -keyaccnr")
    })
    @GetMapping(produces = "application/json")
    public ResponseEntity<PagedResponse<DocumentHeadPointsDto>> getDocumentHeads(
            @RequestParam(defaultValue = "0") @Min(0) Integer page,
            @RequestParam(defaultValue = "20") @Min(1) @Max(100) Integer pageSize,
            @RequestParam(required = false) String sort,
            HttpServletRequest request) {

        // The sort value is resolved before the filters and before any query, so a bad sort value
        // stops the request without reaching the service; an absent sort arrives here as null.
        Sort sortOrder = parseSortParam(sort);
        // The whole parameter map is passed, so the parser also sees the page, pageSize and sort
        // keys next to the bracket-style filter keys.
        List<FilterCriteria> criteria = filterParamParser.parse(request.getParameterMap());
        // PageRequest.of takes a zero-based page index, so page=2 with pageSize=20 asks for the
        // rows at offsets 40 through 59 in the parsed order.
        PagedResponse<DocumentHeadPointsDto> response = service.findPage(criteria, PageRequest.of(page, pageSize, sortOrder));
        return ResponseEntity.ok(response);
    }

    @Operation(
            summary = "Belegkopf nach zusammengesetztem Schlüssel abrufen",
            description = "Gibt einen einzelnen BELEG-Datensatz anhand seines zusammengesetzten Primärschlüssels zurück (BELEGTYP + BELEGART + BELEGNR). Gibt HTTP 404 zurück, wenn nicht gefunden.")
    @ApiResponses({
        @ApiResponse(responseCode = "200", description = "Belegkopf gefunden"),
        @ApiResponse(responseCode = "400", description = "Belegnummer ist keine gültige Ganzzahl",
                content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
        @ApiResponse(responseCode = "404", description = "Belegkopf nicht gefunden",
                content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
        @ApiResponse(responseCode = "500", description = "Unerwarteter Serverfehler",
                content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class)))
    })
    @GetMapping(
            value = "/documentType/{documentType}/documentKind/{documentKind}/documentNumber/{documentNumber}",
            produces = "application/json"
    )
    public ResponseEntity<DocumentHeadPointsDto> getDocumentHeadById(
            @Parameter(description = "BELEGTYP — Belegrichtung: 'E' (Einkauf) oder 'V' (Verkauf)") @PathVariable String documentType,
            @Parameter(description = "BELEGART — Belegartkürzel, z. B. 'RE' (Rechnung), 'AN' (Angebot), 'AU' (Auftrag), 'LI' (Lieferschein)") @PathVariable String documentKind,
            @Parameter(description = "BELEGNR — fortlaufende Ganzzahl-Belegnummer innerhalb der Typ-/Art-Kombination") @PathVariable Integer documentNumber) {

        // The key parts go in type, kind, number order to match the DocumentHeadId constructor;
        // documentNumber is already bound as Integer, so a non-numeric path segment fails during
        // binding before this method runs.
        var id = new DocumentHead.DocumentHeadId(documentType, documentKind, documentNumber);
        // Whatever findById returns is sent with status 200; a missing record can only yield
        // another status if findById throws.
        return ResponseEntity.ok(service.findById(id));
    }
}

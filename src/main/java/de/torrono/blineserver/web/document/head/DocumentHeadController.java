/*
 * Read-only REST endpoints for document heads under /api/document/head: a paged, filtered and
 * sorted list, and a lookup by the composite key of type, kind and number. Both endpoints delegate
 * to DocumentHeadService through GenericEntityController, which holds the service and the filter
 * parser and provides parseSortParam. The bean is created only when both product properties
 * bline.product.radius and bline.product.points are false, and each defaults to false when unset.
 */
package de.torrono.blineserver.web.document.head;

import de.torrono.blineserver.web.document.head.dto.DocumentHeadDto;
import de.torrono.blineserver.web.document.head.entity.DocumentHead;
import de.torrono.blineserver.web.document.head.filter.DocumentHeadFilterParamParser;
import de.torrono.blineserver.web.document.head.service.DocumentHeadService;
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

import org.springframework.boot.autoconfigure.condition.ConditionalOnExpression;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.http.MediaType;
import org.springframework.http.ProblemDetail;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "Belegkopf", description = "Endpunkte der BELEG-Tabelle")
@Validated
@RestController
@RequestMapping("/api/document/head")
@ConditionalOnExpression("!${bline.product.radius:false} and !${bline.product.points:false}")
public class DocumentHeadController extends GenericEntityController<DocumentHeadDto, DocumentHead.DocumentHeadId> {

    /**
     * The service and the parser are handed to the base class, and the methods below use them
     * through its fields.
     */
    public DocumentHeadController(DocumentHeadService service,
                                  DocumentHeadFilterParamParser filterParamParser) {
        super(service, filterParamParser);
    }

    /**
     * Overrides the base-class hook with "belegnr", the field name for the BELEGNR document
     * number.
     */
    @Override
    protected String defaultSortField() {
        return "belegnr";
    }

    /**
     * The German text is documentation only; the limits it names are enforced by the parameter
     * constraints, and the field and operator rules are enforced by the filter parser.
     */
    @Operation(
            summary = "Belegköpfe auflisten",
            description = "Gibt eine paginierte, optional gefilterte und sortierte Liste von BELEG-Datensätzen zurück.\n\n"
                    + "**Paginierung:** ?page=0&pageSize=20 (0-basiert; Seitengröße 1–100).\n\n"
                    + "**Sortierung:** ?sort=Feld oder ?sort=-Feld (absteigend). "
                    + "BLOB-Spalten (info, historie, anlage) können nicht für die Sortierung verwendet werden.\n\n"
                    + "**Filterung:** Klammer-Notation ?field[op]=value. "
                    + "Operatoren: eq, like, gte, lte, gt, lt, in — sowie Negationsvarianten. "
                    + "BLOB-Spalten können nicht gefiltert werden. "
                    + "Unbekannte Feldnamen liefern HTTP 400."
    )
    @ApiResponses({
            // Error responses are documented as ProblemDetail bodies of type
            // application/problem+json.
            @ApiResponse(responseCode = "200", description = "Erfolgreiche paginierte Antwort"),
            @ApiResponse(responseCode = "400", description = "Ungültiger Filter-, Paginierungs- oder Sortierparameter",
                    content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(responseCode = "500", description = "Unerwarteter Serverfehler",
                    content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class)))
    })
    @Parameters({
            // Documents the three query parameters declared on the method; the bracketed filter
            // parameters are read from the raw request instead.
            @Parameter(name = "page",     in = ParameterIn.QUERY, description = "0-basierte Seitennummer (Standard 0)"),
            @Parameter(name = "pageSize", in = ParameterIn.QUERY, description = "Einträge pro Seite, 1–100 (Standard 20)"),
            @Parameter(name = "sort",     in = ParameterIn.QUERY, description = "Sortierfeld; Minus-Prefix für absteigende Sortierung"),
    })
    @GetMapping(produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<PagedResponse<DocumentHeadDto>> getDocumentHeads(
            @RequestParam(defaultValue = "0")  @Min(0)          Integer page,
            @RequestParam(defaultValue = "20") @Min(1) @Max(100) Integer pageSize,
            @RequestParam(required = false)                      String  sort,
            HttpServletRequest request) {

        // The sort is null when the parameter is absent and is turned into a Sort by the base
        // class.
        Sort sortOrder = parseSortParam(sort);
        // The parser receives the full parameter map, page, pageSize and sort included, and builds
        // the filter criteria from the bracketed field[op] parameters.
        List<FilterCriteria> criteria = filterParamParser.parse(request.getParameterMap());
        // Paging is zero-based, e.g. page=2 with pageSize=20 requests rows 40 to 59 of the
        // filtered, sorted result.
        PagedResponse<DocumentHeadDto> response = service.findPage(criteria, PageRequest.of(page, pageSize, sortOrder));
        // The page is always returned with status 200, including when it is empty.
        return ResponseEntity.ok(response);
    }

    // ------------------------------------------------------------------
    // GET /api/document/head/documentType/{documentType}/documentKind/{documentKind}/documentNumber/{documentNumber}
    // ------------------------------------------------------------------

    @Operation(
            summary = "Belegkopf nach zusammengesetztem Schlüssel abrufen",
            description = "Gibt einen einzelnen BELEG-Datensatz anhand seines zusammengesetzten Primärschlüssels zurück "
                    + "(BELEGTYP + BELEGART + BELEGNR). Gibt HTTP 404 zurück, wenn nicht gefunden."
    )
    @ApiResponses({
            // The 400 case covers a document number in the path that Spring cannot convert to an
            // Integer.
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
            produces = MediaType.APPLICATION_JSON_VALUE
    )
    public ResponseEntity<DocumentHeadDto> getDocumentHeadById(
            @Parameter(description = "BELEGTYP — Belegrichtung: 'E' (Einkauf) oder 'V' (Verkauf)") @PathVariable String documentType,
            @Parameter(description = "BELEGART — Belegartkürzel, z. B. 'RE' (Rechnung), 'AN' (Angebot), 'AU' (Auftrag), 'LI' (Lieferschein)") @PathVariable String documentKind,
            @Parameter(description = "BELEGNR — fortlaufende Ganzzahl-Belegnummer innerhalb der Typ-/Art-Kombination") @PathVariable Integer documentNumber) {
        // All three key parts come from the path, and the number has already been converted to
        // Integer by Spring.
        DocumentHead.DocumentHeadId id = new DocumentHead.DocumentHeadId(documentType, documentKind, documentNumber);
        // The not-found case documented as 404 is left to the service and its error handling.
        return ResponseEntity.ok(service.findById(id));
    }
}

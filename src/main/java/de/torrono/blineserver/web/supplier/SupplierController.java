/*
 * Serves supplier records over HTTP under /api/supplier, delegating storage work to the supplier
 * service and filter parsing to the supplier filter parser, both handed to and held by the generic
 * superclass. A list request goes through three steps: the sort parameter is parsed, the raw query
 * map is turned into filter criteria, and both go with the page numbers into one service call. A
 * create inserts through the service and answers 201 with a Location built from the stored record.
 * An update first checks that the path id matches the body before it calls the service. Spring
 * creates the bean only when neither product flag in the condition expression is true.
 */
package de.torrono.blineserver.web.supplier;

import de.torrono.blineserver.web.generic.GenericEntityController;
import de.torrono.blineserver.web.generic.dto.PagedResponse;
import de.torrono.blineserver.web.generic.filter.FilterCriteria;
import de.torrono.blineserver.web.supplier.dto.SupplierDto;
import de.torrono.blineserver.web.supplier.filter.SupplierFilterParamParser;
import de.torrono.blineserver.web.supplier.service.SupplierService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.validation.Valid;
import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;

import java.net.URI;
import java.util.List;

import org.springframework.boot.autoconfigure.condition.ConditionalOnExpression;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ProblemDetail;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * REST controller exposing the LIEFER table.
 *
 * <p>Conditionally loaded when <em>neither</em> {@code bline.product.radius} nor {@code
 * bline.product.points} is {@code true} &mdash; i.e. for every product except the {@code radius}
 * and {@code points} products.
 */
@Tag(
        name = "Lieferant",
        description = "Endpunkte der LIEFER-Tabelle")
@Validated
@RestController
@RequestMapping("/api/supplier")
@ConditionalOnExpression("!${bline.product.radius:false} and !${bline.product.points:false}")
public class SupplierController extends GenericEntityController<SupplierDto, Integer> {

    /**
     * The handlers below read these two collaborators back as the inherited fields service and
     * filterParamParser, so both must be passed up here.
     */
    public SupplierController(SupplierService service, SupplierFilterParamParser filterParamParser) {
        super(service, filterParamParser);
    }

    /**
     * Supplies liefernr as this controller's default sort column to the generic superclass, which
     * declares this hook.
     */
    @Override protected String defaultSortField() { return "liefernr"; }

    @Operation(
            summary     = "Lieferanten auflisten",
            description = """
            Gibt eine paginierte, optional gefilterte und sortierte Liste von LIEFER-Datensätzen zurück.

            **Paginierung:** ?page=0&pageSize=20 (Seite ist 0-basiert; Seitengröße 1–100).

            **Sortierung:** ?sort=Feld oder ?sort=-Feld (absteigend). BLOB-Spalten können nicht für die Sortierung verwendet werden.
            Beispiele: ?sort=suchname, ?sort=-liefernr

            **Filterung:** Klammer-Notation ?field[op]=value. Operatoren: eq, like, gte, lte, gt, lt, in — sowie Negationsvarianten field[not][...]. BLOB-Spalten können nicht gefiltert werden. Unbekannte Feldnamen liefern HTTP 400.

            Filterbeispiele:
            - ?suchname[like]=Müller — Teilname-Suche
            - ?land[eq]=DE — genauer Ländercode
            - ?liefernr[gte]=100&liefernr[lte]=999 — ID-Bereich
            - ?branche[in]=1,2,3 — mehrere Branchen
            - ?status[eq]=1&sort=-suchname — Filter und Sortierung kombinieren
            - ?suchname[not][like]=Test — Negation"""
    )
    @ApiResponses({
            @ApiResponse(responseCode = "200", description = "Erfolgreiche paginierte Antwort"),
            @ApiResponse(
                    responseCode = "400", description = "Ungültiger Filter-, Paginierungs- oder Sortierparameter",
                    content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(
                    responseCode = "500", description = "Unerwarteter Serverfehler",
                    content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class)))
    })
    @Parameters({
            // These entries only document sample filters for the API docs. The handler reads every
            // query parameter through request.getParameterMap(), so bracketed keys not listed here
            // still reach the filter parser.
            @Parameter(name = "page",    in = ParameterIn.QUERY, description = "0-basierte Seitennummer (Standard 0)",                   required = false),
            @Parameter(name = "pageSize", in = ParameterIn.QUERY, description = "Einträge pro Seite, 1–100 (Standard 20)",             required = false),
            @Parameter(name = "sort",    in = ParameterIn.QUERY, description = "Sortierfeld; Minus-Prefix für absteigende Sortierung. Beispiel: -suchname", required = false),
            @Parameter(name = "liefernr[eq]",    in = ParameterIn.QUERY, description = "Filter: genaue LIEFERNR",                  required = false, example = "100"),
            @Parameter(name = "suchname[like]",  in = ParameterIn.QUERY, description = "Filter: SUCHNAME enthält (Groß-/Kleinschreibung unerheblich)", required = false, example = "Müller"),
            @Parameter(name = "land[eq]",        in = ParameterIn.QUERY, description = "Filter: genauer Ländercode",                required = false, example = "DE"),
            @Parameter(name = "branche[in]",     in = ParameterIn.QUERY, description = "Filter: Branche in Liste (kommasepariert)",  required = false, example = "1,2,3"),
            @Parameter(name = "status[eq]",      in = ParameterIn.QUERY, description = "Filter: genauer Status",                    required = false, example = "1"),
            @Parameter(name = "filiale[eq]",     in = ParameterIn.QUERY, description = "Filter: genaue Filiale",                    required = false, example = "1")
    })
    @GetMapping(produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<PagedResponse<SupplierDto>> getSuppliers(
            @RequestParam(defaultValue = "0")  @Min(0)             Integer page,
            @RequestParam(defaultValue = "20") @Min(1) @Max(100)   Integer pageSize,
            @RequestParam(required = false)                         String sort,
            HttpServletRequest request) {

        // sort is optional and may arrive as null; the inherited parseSortParam turns it into the
        // Sort that orders the page.
        Sort sortOrder = parseSortParam(sort);
        // The map holds every query parameter, including page, pageSize and sort, so the parser
        // receives those keys alongside the bracketed filter keys.
        List<FilterCriteria> criteria = filterParamParser.parse(request.getParameterMap());
        // PageRequest.of takes a zero-based page number. For example, page=2 with pageSize=20 asks
        // for rows 40 to 59 in the requested sort order. Negative pages and sizes below 1 are
        // rejected earlier by the parameter constraints, so PageRequest.of never sees them.
        PagedResponse<SupplierDto> response = service.findPage(criteria, PageRequest.of(page, pageSize, sortOrder));
        // Every successful listing answers 200, including one with no matching rows.
        return ResponseEntity.ok(response);
    }

    @Operation(
            summary     = "Lieferant nach ID abrufen",
            description = "Gibt einen einzelnen LIEFER-Datensatz anhand seines Primärschlüssels zurück."
                    + " Gibt HTTP 404 zurück, wenn nicht gefunden."
    )
    @ApiResponses({
            // Documentation only: 404 is declared here but is not produced anywhere in this
            // method.
            @ApiResponse(responseCode = "200", description = "Lieferant gefunden"),
            @ApiResponse(
                    responseCode = "404", description = "Lieferant nicht gefunden",
                    content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(
                    responseCode = "500", description = "Unerwarteter Serverfehler",
                    content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class)))
    })
    @GetMapping(value = "/{id}", produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<SupplierDto> getSupplierById(@PathVariable Integer id) {
        // There is no null or existence check here; whatever findById returns is wrapped in a 200.
        // The documented 404 therefore has to come from the service signalling a missing row.
        return ResponseEntity.ok(service.findById(id));
    }

    @Operation(
            summary     = "Lieferant erstellen",
            description = "Erstellt einen neuen LIEFER-Datensatz. Der Server vergibt die LIEFERNR atomisch über eine gespeicherte Prozedur; eine liefernr im Anfragekörper wird ignoriert. Bei adressnr = 0 (oder weggelassen) erstellt das System einen neuen leeren Adressdatensatz; eine positive adressnr verknüpft den neuen Lieferanten mit einem bestehenden CM_ADRESSEN-Eintrag und kopiert dessen Adressfelder — <b>alle</b> Felder aus dem Anfragekörper werden ignoriert."
                    + " Gibt 201 Created mit dem vollständig gespeicherten Lieferanten-DTO und einem Location-Header zurück."
                    + " Erfordert ein gültiges JWT Bearer-Token."
    )
    @ApiResponses({
            // The documented 422 outcomes are exhausted supplier numbers and an unknown adressnr,
            // both raised during the insert. The 401 outcome depends on the bearer security
            // requirement declared below.
            @ApiResponse(responseCode = "201", description = "Lieferant erstellt"),
            @ApiResponse(
                    responseCode = "400", description = "Ungültiger oder fehlender Anfragekörper",
                    content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(
                    responseCode = "401", description = "Nicht autorisiert",
                    content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(
                    responseCode = "422", description = "Datenbankintegritätsverletzung — LIEFERNR-Bereich erschöpft oder die angegebene adressnr existiert nicht. Die 'errors'-Erweiterung gibt das betroffene Feld an.",
                    content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(
                    responseCode = "500", description = "Unerwarteter Serverfehler",
                    content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class)))
    })
    @SecurityRequirement(name = "bearerAuth")
    @PostMapping(consumes = MediaType.APPLICATION_JSON_VALUE, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<SupplierDto> postSupplier(
            @Valid @RequestBody SupplierDto dto) {
        // @Valid has already checked the body before this line runs. The returned DTO carries the
        // supplier number the insert assigned, not the one sent in the body.
        SupplierDto result = service.doInsert(dto);
        // The Location is built from result rather than dto because any liefernr in the request
        // body is ignored. For example, an assigned number of 1234 gives /api/supplier/1234.
        // encode() percent-encodes the expanded template.
        URI location = UriComponentsBuilder.fromPath("/api/supplier/{liefernr}")
                .buildAndExpand(result.getLiefernr()).encode().toUri();
        // ResponseEntity.created sets status 201 and the Location header together, with the stored
        // DTO as the body.
        return ResponseEntity.created(location).body(result);
    }

    @Operation(
            summary     = "Lieferant aktualisieren",
            description = "Ersetzt den LIEFER-Datensatz vollständig, der durch die Pfadvariable id identifiziert wird. Die Pfad-id muss mit der liefernr im Anfragekörper übereinstimmen; bei Abweichung wird 400 zurückgegeben. Das adressnr-Feld wird ignoriert — die Adressverknüpfung wird durch den Datenbank-Trigger verwaltet. Audit-Felder (createbed, aendbed) sind schreibgeschützt und werden im Anfragekörper ignoriert."
                    + " Gibt 200 OK mit dem aktualisierten Lieferanten-DTO zurück."
                    + " Erfordert ein gültiges JWT Bearer-Token."
    )
    @ApiResponses({
            // As documented, a mismatch between path and body is reported as 400, the same status
            // as a malformed body.
            @ApiResponse(responseCode = "200", description = "Lieferant aktualisiert"),
            @ApiResponse(
                    responseCode = "400", description = "Ungültiger oder fehlender Anfragekörper oder Abweichung zwischen Pfad-id und Anfragekörper-liefernr",
                    content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(
                    responseCode = "401", description = "Nicht autorisiert",
                    content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(
                    responseCode = "404", description = "Lieferant nicht gefunden",
                    content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(
                    responseCode = "500", description = "Unerwarteter Serverfehler",
                    content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class)))
    })
    @SecurityRequirement(name = "bearerAuth")
    @PutMapping(value = "/{id}", consumes = MediaType.APPLICATION_JSON_VALUE, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<SupplierDto> putSupplier(
            @PathVariable Integer id,
            @Valid @RequestBody SupplierDto dto) {
        // id is a required path variable and so is non-null here, which makes calling equals on it
        // safe when the body's liefernr is missing. A null liefernr counts as a mismatch and gets
        // 400. Integer.equals compares values, not object identity, so large numbers such as 5000
        // match correctly.
        if (!id.equals(dto.getLiefernr())) {
            // The mismatch is raised before the service is called, so no update is attempted. The
            // message quotes both values, for example "Path id '100' does not match body liefernr
            // '101'".
            throw new ResponseStatusException(
                    HttpStatus.BAD_REQUEST,
                    "Path id '" + id + "' does not match body liefernr '" + dto.getLiefernr() + "'");
        }
        // After the check above, id and dto.getLiefernr() are equal, so the service receives a
        // consistent key. Its returned DTO is sent back with 200.
        return ResponseEntity.ok(service.doUpdate(id, dto));
    }
}

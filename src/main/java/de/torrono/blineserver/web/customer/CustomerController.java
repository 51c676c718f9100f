/*
 * Serves the KUNDEN table under /api/customer with a filtered, sorted, paged list, lookup by id,
 * creation and full replacement. Each handler forwards to CustomerService and wraps the result in
 * a status code; the service, sort parsing and filter parser come from GenericEntityController.
 * The bean exists only when bline.product.radius is false or unset. Request bodies go through bean
 * validation before a handler runs. @Validated on the class makes the @Min and @Max limits on page
 * and pageSize apply as well.
 */
package de.torrono.blineserver.web.customer;

import de.torrono.blineserver.web.customer.dto.CustomerDto;
import de.torrono.blineserver.web.customer.filter.CustomerFilterParamParser;
import de.torrono.blineserver.web.customer.service.CustomerService;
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
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.validation.Valid;
import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;

import java.net.URI;
import java.util.List;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.http.HttpStatus;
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

@Tag(name = "Kunde", description = "Endpunkte der KUNDEN-Tabelle")
@Validated
@RestController
@RequestMapping("/api/customer")
@ConditionalOnProperty(name = "bline.product.radius", havingValue = "false", matchIfMissing = true)
public class CustomerController extends GenericEntityController<CustomerDto, Integer> {

    /**
     * The base class keeps both collaborators, and the handlers below use them as service and
     * filterParamParser.
     */
    public CustomerController(CustomerService service, CustomerFilterParamParser filterParamParser) {
        super(service, filterParamParser);
    }

    @Override
    protected String defaultSortField() {
        // The name is given in DTO field form, the same form the sort parameter uses, as in
        // ?sort=-kundennr.
        return "kundennr";
    }

    /**
     * Of the rules described here, only the page and pageSize bounds are enforced in this class,
     * by the constraints on those parameters; filtering and sorting rules are left to the parser,
     * the sort parsing and the service.
     */
    @Operation(
            summary = "Kunden auflisten",
            description = "Gibt eine paginierte, optional gefilterte und sortierte Liste von KUNDEN-Datensätzen zurück.\n\n" +
                    "**Paginierung:** ?page=0&pageSize=20 (Seite ist 0-basiert; Seitengröße 1–100).\n\n" +
                    "**Sortierung:** ?sort=Feld oder ?sort=-Feld (absteigend). BLOB-Spalten können nicht für die Sortierung verwendet werden.\n" +
                    "Beispiele: ?sort=suchname, ?sort=-kundennr\n\n" +
                    "**Filterung:** Klammer-Notation ?field[op]=value. Operatoren: eq, like, gte, lte, gt, lt, in — sowie Negationsvarianten field[not][...]. " +
                    "BLOB-Spalten können nicht gefiltert werden. Unbekannte Feldnamen liefern HTTP 400.\n\n" +
                    "Filterbeispiele:\n" +
                    "- ?suchname[like]=Schmidt — Teilname-Suche\n" +
                    "- ?land[eq]=DE — genauer Ländercode\n" +
                    "- ?kundennr[gte]=1000&kundennr[lte]=9999 — ID-Bereich\n" +
                    "- ?branche[in]=1,2,3 — mehrere Branchen\n" +
                    "- ?status[eq]=1&sort=-suchname — Filter und Sortierung kombinieren\n" +
                    "- ?suchname[not][like]=Test — Negation"
    )
    @ApiResponses({
            @ApiResponse(responseCode = "200", description = "Erfolgreiche paginierte Antwort"),
            @ApiResponse(responseCode = "400", description = "Ungültiger Filter-, Paginierungs- oder Sortierparameter",
                    content = @Content(mediaType = "application/problem+json",
                            schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(responseCode = "500", description = "Unerwarteter Serverfehler",
                    content = @Content(mediaType = "application/problem+json",
                            schema = @Schema(implementation = ProblemDetail.class))),
    })
    @Parameters({
            // These entries only document sample filters; the handler hands every query parameter
            // to the parser, so filters on fields not listed here also reach it.
            @Parameter(name = "page", in = ParameterIn.QUERY, description = "0-basierte Seitennummer (Standard 0)", required = false),
            @Parameter(name = "pageSize", in = ParameterIn.QUERY, description = "Einträge pro Seite, 1–100 (Standard 20)", required = false),
            @Parameter(name = "sort", in = ParameterIn.QUERY, description = "Sortierfeld; Minus-Prefix für absteigende Sortierung. Beispiel: -suchname", required = false),
            @Parameter(name = "kundennr[eq]", in = ParameterIn.QUERY, description = "Filter: genaue KUNDENNR", required = false, example = "1000"),
            @Parameter(name = "suchname[like]", in = ParameterIn.QUERY, description = "Filter: SUCHNAME enthält (Groß-/Kleinschreibung unerheblich)", required = false, example = "Schmidt"),
            @Parameter(name = "land[eq]", in = ParameterIn.QUERY, description = "Filter: genauer Ländercode", required = false, example = "DE"),
            @Parameter(name = "branche[in]", in = ParameterIn.QUERY, description = "Filter: Branche in Liste (kommasepariert)", required = false, example = "1,2,3"),
            @Parameter(name = "status[eq]", in = ParameterIn.QUERY, description = "Filter: genauer Status", required = false, example = "1"),
            @Parameter(name = "filiale[eq]", in = ParameterIn.QUERY, description = "Filter: genaue Filiale", required = false, example = "1"),
    })
    @GetMapping(produces = "application/json")
    public ResponseEntity<PagedResponse<CustomerDto>> getCustomers(
            @RequestParam(defaultValue = "0") @Min(0) Integer page,
            @RequestParam(defaultValue = "20") @Min(1) @Max(100) Integer pageSize,
            @RequestParam(required = false) String sort,
            HttpServletRequest request) {
        // sort is null when the parameter is absent, and the inherited parser decides the order in
        // that case.
        Sort sortOrder = parseSortParam(sort);
        // The whole parameter map goes to the parser, so page, pageSize and sort are among its
        // entries, and filter keys such as kundennr[gte] arrive with arrays of values.
        List<FilterCriteria> criteria = filterParamParser.parse(request.getParameterMap());
        // PageRequest counts pages from 0: page=2 with pageSize=20 asks for offset 40, meaning
        // items 40 to 59 of the filtered, sorted result.
        PagedResponse<CustomerDto> response = service.findPage(criteria, PageRequest.of(page, pageSize, sortOrder));
        // The status is 200 whenever no exception is thrown, including for a page with no entries.
        return ResponseEntity.ok(response);
    }

    @Operation(
            summary = "Kunde nach ID abrufen",
            description = "Gibt einen einzelnen KUNDEN-Datensatz anhand seines Primärschlüssels zurück. Gibt HTTP 404 zurück, wenn nicht gefunden."
    )
    @ApiResponses({
            @ApiResponse(responseCode = "200", description = "Kunde gefunden"),
            @ApiResponse(responseCode = "404", description = "Kunde nicht gefunden",
                    content = @Content(mediaType = "application/problem+json",
                            schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(responseCode = "500", description = "Unerwarteter Serverfehler",
                    content = @Content(mediaType = "application/problem+json",
                            schema = @Schema(implementation = ProblemDetail.class))),
    })
    @GetMapping(value = "/{id}", produces = "application/json")
    public ResponseEntity<CustomerDto> getCustomerById(@PathVariable Integer id) {
        // This handler has no not-found branch of its own, so the documented 404 has to come from
        // service.findById.
        return ResponseEntity.ok(service.findById(id));
    }

    /**
     * The handler does not apply the kundennr and adressnr rules described here, because it passes
     * the validated DTO to the service unchanged.
     */
    @Operation(
            summary = "Kunde erstellen",
            description = "Erstellt einen neuen KUNDEN-Datensatz. Der Server vergibt die KUNDENNR atomisch über eine gespeicherte Prozedur; eine kundennr im Anfragekörper wird ignoriert. Bei adressnr = 0 (oder weggelassen) erstellt das System einen neuen leeren Adressdatensatz; eine positive adressnr verknüpft den neuen Kunden mit einem bestehenden CM_ADRESSEN-Eintrag und kopiert dessen Adressfelder — <b>alle</b> Felder aus dem Anfragekörper werden ignoriert. Gibt 201 Created mit dem vollständig gespeicherten Kunden-DTO und einem Location-Header zurück. Erfordert ein gültiges JWT Bearer-Token."
    )
    @ApiResponses({
            @ApiResponse(responseCode = "201", description = "Kunde erstellt"),
            @ApiResponse(responseCode = "400", description = "Ungültiger oder fehlender Anfragekörper",
                    content = @Content(mediaType = "application/problem+json",
                            schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(responseCode = "401", description = "Nicht autorisiert",
                    content = @Content(mediaType = "application/problem+json",
                            schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(responseCode = "422", description = "Datenbankintegritätsverletzung — KUNDENNR-Bereich erschöpft oder die angegebene adressnr existiert nicht. Die 'errors'-Erweiterung gibt das betroffene Feld an.",
                    content = @Content(mediaType = "application/problem+json",
                            schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(responseCode = "500", description = "Unerwarteter Serverfehler",
                    content = @Content(mediaType = "application/problem+json",
                            schema = @Schema(implementation = ProblemDetail.class))),
    })
    @SecurityRequirement(name = "bearerAuth")
    @PostMapping(consumes = "application/json", produces = "application/json")
    public ResponseEntity<CustomerDto> postCustomer(
            @Valid @RequestBody CustomerDto dto) {
        // The returned DTO carries the key assigned during the insert, and the Location header is
        // built from that key.
        CustomerDto result = service.doInsert(dto);
        // fromPath produces a relative URI without scheme or host: kundennr 1234 gives
        // /api/customer/1234, and encode is applied after the value is expanded.
        URI location = UriComponentsBuilder
                .fromPath("/api/customer/{kundennr}")
                .buildAndExpand(result.getKundennr())
                .encode()
                .toUri();
        // The caller receives 201 with both the Location header and the saved DTO, so no follow-up
        // GET is needed.
        return ResponseEntity.created(location).body(result);
    }

    /**
     * The rules about adressnr and audit fields described here are not applied in this handler; it
     * passes the DTO to service.doUpdate after the id check.
     */
    @Operation(
            summary = "Kunde aktualisieren",
            description = "Ersetzt den KUNDEN-Datensatz vollständig, der durch die Pfadvariable id identifiziert wird. " +
                    "Die Pfad-id muss mit der kundennr im Anfragekörper übereinstimmen; bei Abweichung wird 400 zurückgegeben. " +
                    "Das adressnr-Feld wird ignoriert — die Adressverknüpfung wird durch den Datenbank-Trigger verwaltet. " +
                    "Audit-Felder (createbed, aendbed) sind schreibgeschützt und werden im Anfragekörper ignoriert. " +
                    "Gibt 200 OK mit dem aktualisierten Kunden-DTO zurück. Erfordert ein gültiges JWT Bearer-Token."
    )
    @ApiResponses({
            @ApiResponse(responseCode = "200", description = "Kunde aktualisiert"),
            @ApiResponse(responseCode = "400", description = "Ungültiger oder fehlender Anfragekörper oder Abweichung zwischen Pfad-id und Anfragekörper-kundennr",
                    content = @Content(mediaType = "application/problem+json",
                            schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(responseCode = "401", description = "Nicht autorisiert",
                    content = @Content(mediaType = "application/problem+json",
                            schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(responseCode = "404", description = "Kunde nicht gefunden",
                    content = @Content(mediaType = "application/problem+json",
                            schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(responseCode = "422", description = "Datenbankintegritätsverletzung — z. B. eine NOT-NULL-Spalte wurde ausgelassen oder eine CHECK-Bedingung wurde verletzt. Die 'errors'-Erweiterung gibt das betroffene Feld an.",
                    content = @Content(mediaType = "application/problem+json",
                            schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(responseCode = "500", description = "Unerwarteter Serverfehler",
                    content = @Content(mediaType = "application/problem+json",
                            schema = @Schema(implementation = ProblemDetail.class))),
    })
    @SecurityRequirement(name = "bearerAuth")
    @PutMapping(value = "/{id}", consumes = "application/json", produces = "application/json")
    public ResponseEntity<CustomerDto> putCustomer(
            @PathVariable Integer id,
            @Valid @RequestBody CustomerDto dto) {
        // If the body has no kundennr, equals returns false and the result is 400. For example,
        // PUT /api/customer/1000 with kundennr 1001 fails with "Path id '1000' does not match body
        // kundennr '1001'", and a missing kundennr shows as 'null'.
        if (!id.equals(dto.getKundennr())) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Path id '" + id + "' does not match body kundennr '" + dto.getKundennr() + "'");
        }
        // This line is reached only when the path id and the body key are equal, so the service
        // receives one consistent key.
        return ResponseEntity.ok(service.doUpdate(id, dto));
    }
}

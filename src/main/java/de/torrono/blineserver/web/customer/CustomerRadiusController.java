/*
 * Exposes customer records in their radius variant through GenericEntityController: a paged,
 * filterable list, a read by number, a create and a full replace. All of them delegate to
 * CustomerRadiusService. Because the condition asks only for the radius flag, this controller also
 * serves /api/customer when points is on. Create answers 201 with a Location built from the number
 * assigned during insert. Replace checks that path id and body kundennr agree before anything is
 * written.
 */
package de.torrono.blineserver.web.customer;

import de.torrono.blineserver.web.generic.GenericEntityController;
import de.torrono.blineserver.web.generic.dto.PagedResponse;
import de.torrono.blineserver.web.customer.dto.CustomerRadiusDto;
import de.torrono.blineserver.web.customer.filter.CustomerRadiusFilterParamParser;
import de.torrono.blineserver.web.customer.service.CustomerRadiusService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.validation.Valid;
import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;

import java.net.URI;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.data.domain.PageRequest;
import org.springframework.http.HttpStatus;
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
 * Radius view of the KUNDEN endpoints, the counterpart of CustomerController: same paths, rules and answers,
 * with the Radius fields. Active when bline.product.radius is true (points builds on radius), where CustomerController is off.
 */
@Tag(name = "Kunde", description = "Endpunkte der KUNDEN-Tabelle (Radius)")
@Validated
@RestController
@RequestMapping("/api/customer")
@ConditionalOnProperty(name = "bline.product.radius", havingValue = "true")
public class CustomerRadiusController extends GenericEntityController<CustomerRadiusDto, Integer> {

    /**
     * GenericEntityController keeps the service and parser that the handlers use as service and
     * filterParamParser.
     */
    public CustomerRadiusController(CustomerRadiusService service, CustomerRadiusFilterParamParser filterParamParser) {
        super(service, filterParamParser);
    }

    /**
     * The base class's sorting hook gets kundennr here; where and when it applies is decided
     * there.
     */
    @Override
    protected String defaultSortField() {
        return "kundennr";
    }

    @Operation(summary = "Kunden auflisten (Radius)",
            description = "Paginierte, gefilterte (?feld[op]=wert) und sortierte (?sort=feld oder ?sort=-feld) Liste "
                    + "der KUNDEN-Datensätze wie in CustomerController. Unbekannte Felder liefern HTTP 400.")
    @GetMapping(produces = "application/json")
    public ResponseEntity<PagedResponse<CustomerRadiusDto>> getCustomers(
            @RequestParam(defaultValue = "0") @Min(0) Integer page,
            @RequestParam(defaultValue = "20") @Min(1) @Max(100) Integer pageSize,
            @RequestParam(required = false) String sort,
            HttpServletRequest request) {
        // ?sort=kundennr sorts ascending, ?sort=-kundennr descending.
        var sortOrder = parseSortParam(sort);
        // The parser gets the full map, page, pageSize and sort included; unknown fields end in
        // HTTP 400 according to the operation description.
        var criteria = filterParamParser.parse(request.getParameterMap());
        // Page 3 with pageSize 50 requests rows 150 to 199.
        return ResponseEntity.ok(service.findPage(criteria, PageRequest.of(page, pageSize, sortOrder)));
    }

    @Operation(summary = "Kunde nach ID abrufen (Radius)",
            description = "Gibt einen KUNDEN-Datensatz zurück; HTTP 404, wenn nicht gefunden.")
    @GetMapping(value = "/{id}", produces = "application/json")
    public ResponseEntity<CustomerRadiusDto> getCustomerById(@PathVariable Integer id) {
        // A non-numeric id such as "abc" fails conversion to Integer before this method runs.
        return ResponseEntity.ok(service.findById(id));
    }

    @Operation(summary = "Kunde erstellen (Radius)",
            description = "Wie in CustomerController: die KUNDENNR vergibt eine gespeicherte Prozedur; adressnr 0 legt eine neue "
                    + "Adresse an, eine positive adressnr verknüpft eine bestehende. 201 mit Location-Header.")
    @SecurityRequirement(name = "bearerAuth")
    @PostMapping(consumes = "application/json", produces = "application/json")
    public ResponseEntity<CustomerRadiusDto> postCustomer(@Valid @RequestBody CustomerRadiusDto dto) {
        // The kundennr is assigned during insert, so the returned DTO, not the request one,
        // supplies it for the Location.
        CustomerRadiusDto result = service.doInsert(dto);
        // kundennr 1042 gives the Location /api/customer/1042.
        URI location = UriComponentsBuilder
                .fromPath("/api/customer/{kundennr}")
                .buildAndExpand(result.getKundennr())
                .encode()
                .toUri();
        return ResponseEntity.created(location).body(result);
    }

    @Operation(summary = "Kunde aktualisieren (Radius)",
            description = "Ersetzt den KUNDEN-Datensatz; die Pfad-id muss mit der kundennr im Anfragekörper "
                    + "übereinstimmen, sonst HTTP 400.")
    @SecurityRequirement(name = "bearerAuth")
    @PutMapping(value = "/{id}", consumes = "application/json", produces = "application/json")
    public ResponseEntity<CustomerRadiusDto> putCustomer(@PathVariable Integer id, @Valid @RequestBody CustomerRadiusDto dto) {
        // Integer.equals compares values, whereas == on boxed numbers could fail above the small
        // cached range. A null body kundennr makes equals false and the request a 400.
        if (!id.equals(dto.getKundennr())) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                    "Path id '" + id + "' does not match body kundennr '" + dto.getKundennr() + "'");
        }
        // The update is keyed by the path id, which now equals the body kundennr.
        return ResponseEntity.ok(service.doUpdate(id, dto));
    }
}

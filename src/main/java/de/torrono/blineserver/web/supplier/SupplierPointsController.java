/*
 * Exposes supplier records in their points variant through GenericEntityController: a paged,
 * filterable list, a read by number, a create and a full replace. Each hands the work to
 * SupplierPointsService. Create answers 201 with a Location built from the liefernr assigned
 * during insert. Replace refuses a body whose liefernr differs from the path id.
 */
package de.torrono.blineserver.web.supplier;

import de.torrono.blineserver.web.generic.GenericEntityController;
import de.torrono.blineserver.web.generic.dto.PagedResponse;
import de.torrono.blineserver.web.supplier.dto.SupplierPointsDto;
import de.torrono.blineserver.web.supplier.filter.SupplierPointsFilterParamParser;
import de.torrono.blineserver.web.supplier.service.SupplierPointsService;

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
 * Points view of the LIEFER endpoints, the counterpart of SupplierController: same paths, rules and answers,
 * with the Points fields. Active when bline.product.points is true.
 */
@Tag(name = "Lieferant", description = "Endpunkte der LIEFER-Tabelle (Points)")
@Validated
@RestController
@RequestMapping("/api/supplier")
@ConditionalOnProperty(name = "bline.product.points", havingValue = "true")
public class SupplierPointsController extends GenericEntityController<SupplierPointsDto, Integer> {

    /**
     * The base constructor stores the service and filter parser that the handlers below use.
     */
    public SupplierPointsController(SupplierPointsService service, SupplierPointsFilterParamParser filterParamParser) {
        super(service, filterParamParser);
    }

    /**
     * Hands liefernr to the base class as its default sort field; the base class decides when it
     * is used.
     */
    @Override
    protected String defaultSortField() {
        return "liefernr";
    }

    @Operation(summary = "Lieferanten auflisten (Points)",
            description = "Paginierte, gefilterte (?feld[op]=wert) und sortierte (?sort=feld oder ?sort=-feld) Liste "
                    + "der LIEFER-Datensätze wie in SupplierController. Unbekannte Felder liefern HTTP 400.")
    @GetMapping(produces = "application/json")
    public ResponseEntity<PagedResponse<SupplierPointsDto>> getSuppliers(
            @RequestParam(defaultValue = "0") @Min(0) Integer page,
            @RequestParam(defaultValue = "20") @Min(1) @Max(100) Integer pageSize,
            @RequestParam(required = false) String sort,
            HttpServletRequest request) {
        // With "?sort=-liefernr" the list runs from the highest supplier number down.
        var sortOrder = parseSortParam(sort);
        // The parser sees every query parameter, so page, pageSize and sort arrive beside filter
        // keys like field[op]=value.
        var criteria = filterParamParser.parse(request.getParameterMap());
        // pageSize is capped at 100 and page starts at 0, both checked before the method body;
        // page 1 with pageSize 20 asks for rows 20 to 39.
        return ResponseEntity.ok(service.findPage(criteria, PageRequest.of(page, pageSize, sortOrder)));
    }

    @Operation(summary = "Lieferant nach ID abrufen (Points)",
            description = "Gibt einen LIEFER-Datensatz zurück; HTTP 404, wenn nicht gefunden.")
    @GetMapping(value = "/{id}", produces = "application/json")
    public ResponseEntity<SupplierPointsDto> getSupplierById(@PathVariable Integer id) {
        // A path like /api/supplier/x fails Integer conversion before this method is reached.
        return ResponseEntity.ok(service.findById(id));
    }

    @Operation(summary = "Lieferant erstellen (Points)",
            description = "Wie in SupplierController: die LIEFERNR vergibt eine gespeicherte Prozedur; adressnr 0 legt eine neue "
                    + "Adresse an, eine positive adressnr verknüpft eine bestehende. 201 mit Location-Header.")
    @SecurityRequirement(name = "bearerAuth")
    @PostMapping(consumes = "application/json", produces = "application/json")
    public ResponseEntity<SupplierPointsDto> postSupplier(@Valid @RequestBody SupplierPointsDto dto) {
        // doInsert returns the stored supplier, whose liefernr was assigned during insert and is
        // therefore read from result.
        SupplierPointsDto result = service.doInsert(dto);
        // liefernr 305 yields the Location /api/supplier/305.
        URI location = UriComponentsBuilder
                .fromPath("/api/supplier/{liefernr}")
                .buildAndExpand(result.getLiefernr())
                .encode()
                .toUri();
        return ResponseEntity.created(location).body(result);
    }

    @Operation(summary = "Lieferant aktualisieren (Points)",
            description = "Ersetzt den LIEFER-Datensatz; die Pfad-id muss mit der liefernr im Anfragekörper "
                    + "übereinstimmen, sonst HTTP 400.")
    @SecurityRequirement(name = "bearerAuth")
    @PutMapping(value = "/{id}", consumes = "application/json", produces = "application/json")
    public ResponseEntity<SupplierPointsDto> putSupplier(@PathVariable Integer id, @Valid @RequestBody SupplierPointsDto dto) {
        // The check compares values through Integer.equals. A body without liefernr, or one naming
        // a different supplier, ends in 400 before any write.
        if (!id.equals(dto.getLiefernr())) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                    "Path id '" + id + "' does not match body liefernr '" + dto.getLiefernr() + "'");
        }
        // doUpdate gets the path id, which at this point equals the body liefernr.
        return ResponseEntity.ok(service.doUpdate(id, dto));
    }
}

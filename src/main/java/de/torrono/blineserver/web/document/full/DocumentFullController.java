/*
 * Exposes REST endpoints for whole documents, meaning a BELEG header together with its BELEGPOS
 * positions: read by composite key, create, update, and delete a single position. Each handler
 * only binds path segments, the optional query parameter and the JSON body, then forwards them to
 * DocumentFullService, which returns the full document DTO. The controller wraps that DTO in 200
 * or 201 and catches nothing, so every exception from the service or from argument binding
 * propagates to the application's exception handling. The OpenAPI annotations document the
 * problem+json error responses, and only the three write endpoints declare bearerAuth.
 */
package de.torrono.blineserver.web.document.full;

import de.torrono.blineserver.web.document.AdressNrChangeMode;
import de.torrono.blineserver.web.document.full.dto.DocumentFullDto;
import de.torrono.blineserver.web.document.full.dto.DocumentSaveDto;
import de.torrono.blineserver.web.document.full.service.DocumentFullService;
import de.torrono.blineserver.web.document.head.entity.DocumentHead;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.validation.Valid;

import org.springframework.http.HttpStatus;
import org.springframework.http.ProblemDetail;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every route below is relative to /api/document. A document is addressed by three path segments,
 * documentType, documentKind and documentNumber, which together form the DocumentHeadId key. The
 * tag and all operation texts are written in German for the generated API docs.
 */
@Tag(name = "Beleg", description = "Vollständige Belegendpunkte (BELEG + BELEGPOS)")
@RestController
@RequestMapping("/api/document")
public class DocumentFullController {

    /**
     * This is the controller's only state, set once in the constructor; every handler delegates
     * its whole work to this service.
     */
    private final DocumentFullService documentFullService;

    /**
     * Constructor injection: Spring supplies the single DocumentFullService bean, and the final
     * field then cannot change after construction.
     */
    public DocumentFullController(DocumentFullService documentFullService) {
        this.documentFullService = documentFullService;
    }

    /**
     * The read endpoint declares no security requirement in the API docs, unlike create, update
     * and delete. documentNumber is bound as Integer, so a non-numeric segment fails type
     * conversion in Spring before this method runs, and the service is never called.
     */
    @Operation(
            summary = "Vollständigen Beleg nach zusammengesetztem Schlüssel abrufen",
            description = """
                    Gibt einen vollständigen Beleg zurück — angereicherter BELEG-Kopf mit allen \
                    JOIN-aufgelösten Bezeichnungen sowie allen BELEGPOS-Positionen sortiert nach POSNR. \
                    Gibt HTTP 404 zurück, wenn nicht gefunden.""")
    @ApiResponses({@ApiResponse(responseCode = "200", description = "Beleg gefunden"),
                   @ApiResponse(responseCode = "404", description = "Beleg nicht gefunden",
                                content = @Content(mediaType = "application/problem+json",
                                                   schema = @Schema(implementation = ProblemDetail.class))),
                   @ApiResponse(responseCode = "422",
                                description = "Firebird hat eine benutzerdefinierte Ausnahme während der Abfrage ausgelöst",
                                content = @Content(mediaType = "application/problem+json",
                                                   schema = @Schema(implementation = ProblemDetail.class))),
                   @ApiResponse(responseCode = "500", description = "Unerwarteter Serverfehler",
                                content = @Content(mediaType = "application/problem+json",
                                                   schema = @Schema(implementation = ProblemDetail.class)))})
    @GetMapping(value = "/documentType/{documentType}/documentKind/{documentKind}/documentNumber/{documentNumber}",
                produces = "application/json")
    public ResponseEntity<DocumentFullDto> getDocumentFullById(@Parameter(description
            = "BELEGTYP — Belegrichtung: 'E' (Einkauf) oder 'V' (Verkauf)")
                                                               @PathVariable String documentType,
                                                               @Parameter(description
                                                                       = "BELEGART — Belegartkürzel, z. B. 'RE' (Rechnung), 'AN' (Angebot), 'AU' (Auftrag), 'LI' (Lieferschein)")
                                                               @PathVariable String documentKind,
                                                               @Parameter(description
                                                                       = "BELEGNR — fortlaufende Ganzzahl-Belegnummer innerhalb der Typ-/Art-Kombination")
                                                               @PathVariable Integer documentNumber) {

        // The key parts are passed in path order: type, kind, number. For example,
        // /documentType/V/documentKind/RE/documentNumber/1005 becomes DocumentHeadId("V", "RE",
        // 1005). Neither string is normalised or checked here, so case and unknown values reach
        // the service as sent.
        DocumentHead.DocumentHeadId id = new DocumentHead.DocumentHeadId(documentType, documentKind, documentNumber);
        // There is no null check here, so the documented 404 depends on findByKey signalling a
        // missing document itself, for example by throwing; a null return would be sent as a 200
        // with an empty body.
        return ResponseEntity.ok(documentFullService.findByKey(id));
    }

    @Operation(
            summary = "Vollständigen Beleg erstellen",
            description = """
                    Erstellt einen BELEG-Kopf und alle BELEGPOS-Positionen über GDI-gespeicherte Prozeduren. \
                    Gibt 201 Created mit dem vollständig gespeicherten Beleg zurück. Verkaufsbelege ('V') \
                    erfordern einen Kunden; Einkaufsbelege ('E') erfordern einen Lieferanten.""")
    @ApiResponses({@ApiResponse(responseCode = "201", description = "Beleg erstellt"),
                   @ApiResponse(responseCode = "400",
                                description = "Ungültiger oder fehlender Anfragekörper oder unbekannter Belegtyp",
                                content = @Content(mediaType = "application/problem+json",
                                                   schema = @Schema(implementation = ProblemDetail.class))),
                   @ApiResponse(responseCode = "404",
                                description = "Referenzierter Kunde oder Lieferant nicht gefunden",
                                content = @Content(mediaType = "application/problem+json",
                                                   schema = @Schema(implementation = ProblemDetail.class))),
                   @ApiResponse(responseCode = "409",
                                description = "Doppelter Schlüssel — ein Beleg mit dieser Nummer existiert bereits",
                                content = @Content(mediaType = "application/problem+json",
                                                   schema = @Schema(implementation = ProblemDetail.class))),
                   @ApiResponse(responseCode = "422",
                                description = "Geschäftsregel hat die Operation abgelehnt — Nummernkreis erschöpft, unzureichender Bestand oder SEPA-Verarbeitungsfehler. Die 'errors'-Erweiterung gibt die Ursache an.",
                                content = @Content(mediaType = "application/problem+json",
                                                   schema = @Schema(implementation = ProblemDetail.class))),
                   @ApiResponse(responseCode = "500", description = "Unerwarteter Serverfehler",
                                content = @Content(mediaType = "application/problem+json",
                                                   schema = @Schema(implementation = ProblemDetail.class)))})
    @SecurityRequirement(name = "bearerAuth")
    @PostMapping(value = "/documentType/{documentType}/documentKind/{documentKind}",
                 consumes = "application/json", produces = "application/json")
    public ResponseEntity<DocumentFullDto> createDocument(@Parameter(description
            = "BELEGTYP — 'V' (Verkauf) oder 'E' (Einkauf)") @PathVariable String documentType,
                                                          @Parameter(description
                                                                  = "BELEGART — Belegartkürzel") @PathVariable String documentKind,
                                                          @Valid @RequestBody DocumentSaveDto document) {

        // The argument order is body, then type, then kind, which differs from the path order.
        // Both key parts are Strings, so swapping them would still compile but would pass the kind
        // as the type.
        DocumentFullDto created = documentFullService.create(document, documentType, documentKind);
        // The reply is 201 with the created document in the body and no Location header, so
        // clients read the assigned BELEGNR from the returned DTO.
        return ResponseEntity.status(HttpStatus.CREATED).body(created);
    }

    /**
     * adressNrChangeMode is optional, and an absent parameter arrives as null. When present,
     * Spring converts it by enum constant name, so only REPRICE, KEEP_PRICES or CONFIRM bind; any
     * other string fails conversion before the handler runs. Whether the mode fits the document
     * type, REPRICE or KEEP_PRICES for 'V' and CONFIRM for 'E' per the description, is not checked
     * in this controller.
     */
    @Operation(
            summary = "Vollständigen Beleg aktualisieren",
            description = """
                    Aktualisiert den BELEG-Kopf (nicht-null-Felder werden zusammengeführt) und ersetzt alle \
                    BELEGPOS-Positionen über GDI-gespeicherte Prozeduren. \
                    Gibt 200 OK mit dem aktualisierten Beleg zurück. \
                    Gibt 404 zurück, wenn der Beleg nicht existiert, oder 409, wenn er gesperrt ist.""")
    @ApiResponses({@ApiResponse(responseCode = "200", description = "Beleg aktualisiert"),
                   @ApiResponse(responseCode = "400",
                                description = "Ungültiger oder fehlender Anfragekörper oder unbekannter Belegtyp",
                                content = @Content(mediaType = "application/problem+json",
                                                   schema = @Schema(implementation = ProblemDetail.class))),
                   @ApiResponse(responseCode = "404", description = "Beleg nicht gefunden",
                                content = @Content(mediaType = "application/problem+json",
                                                   schema = @Schema(implementation = ProblemDetail.class))),
                   @ApiResponse(responseCode = "409",
                                description = "Beleg ist gesperrt — abgeschlossen, in die Buchhaltung übertragen oder gedruckt",
                                content = @Content(mediaType = "application/problem+json",
                                                   schema = @Schema(implementation = ProblemDetail.class))),
                   @ApiResponse(responseCode = "422",
                                description = "Geschäftsregel hat die Operation abgelehnt — unzureichender Bestand oder SEPA-Verarbeitungsfehler. Die 'errors'-Erweiterung gibt die Ursache an.",
                                content = @Content(mediaType = "application/problem+json",
                                                   schema = @Schema(implementation = ProblemDetail.class))),
                   @ApiResponse(responseCode = "500", description = "Unerwarteter Serverfehler",
                                content = @Content(mediaType = "application/problem+json",
                                                   schema = @Schema(implementation = ProblemDetail.class)))})
    @SecurityRequirement(name = "bearerAuth")
    @PutMapping(
            value = "/documentType/{documentType}/documentKind/{documentKind}/documentNumber/{documentNumber}",
            consumes = "application/json", produces = "application/json")
    public ResponseEntity<DocumentFullDto> updateDocument(@Parameter(description
            = "BELEGTYP — 'V' (Verkauf) oder 'E' (Einkauf)") @PathVariable String documentType,
                                                          @Parameter(description
                                                                  = "BELEGART — Belegartkürzel") @PathVariable String documentKind,
                                                          @Parameter(description
                                                                  = "BELEGNR — Belegnummer") @PathVariable Integer documentNumber,
                                                          @Parameter(description
                                                                  = "Erforderlich, wenn sich die adressnr bei einem Beleg mit bestehenden Positionen "
                                                                  + "ändert und die bestehende adressnr ≠ 0 ist. "
                                                                  + "VK-gültige Werte: REPRICE, KEEP_PRICES. "
                                                                  + "EK-gültiger Wert: CONFIRM.")
                                                          @RequestParam(required = false) AdressNrChangeMode adressNrChangeMode,
                                                          @Valid @RequestBody DocumentSaveDto document) {

        // The mode is forwarded as received, including null, so the service decides whether an
        // address change needs one. The body again comes first, then the three key parts in path
        // order, then the mode.
        DocumentFullDto updated = documentFullService.update(
                document,
                documentType,
                documentKind,
                documentNumber,
                adressNrChangeMode);

        // A successful update always answers 200 with the refreshed document; lock and not-found
        // cases can only surface as exceptions from update.
        return ResponseEntity.ok(updated);
    }

    /**
     * Removes one BELEGPOS line identified by the fourth segment, posNr, and takes no request
     * body. Per the description, stock and statistics reversal happens in a database AFTER DELETE
     * trigger rather than in Java, and header totals are recalculated. All four segments are bound
     * from the path, and Integer segments that are not numeric fail conversion before the call.
     */
    @Operation(
            summary = "Belegposition löschen",
            description = """
                    Entfernt eine einzelne BELEGPOS-Zeile aus dem identifizierten Beleg. \
                    Der Datenbank-AFTER-DELETE-Trigger storniert Lager- und Statistikbuchungen automatisch. \
                    Belegkopfsummen werden neu berechnet. \
                    Gibt 200 OK mit dem aktualisierten vollständigen Beleg zurück. \
                    Gibt 404 zurück, wenn die Position oder der Beleg nicht gefunden wird, oder 409, wenn der Beleg gesperrt ist.""")
    @ApiResponses({@ApiResponse(responseCode = "200", description = "Position gelöscht; aktualisierter Beleg zurückgegeben"),
                   @ApiResponse(responseCode = "404", description = "Beleg oder Position nicht gefunden",
                                content = @Content(mediaType = "application/problem+json",
                                                   schema = @Schema(implementation = ProblemDetail.class))),
                   @ApiResponse(responseCode = "409",
                                description = "Beleg ist gesperrt — abgeschlossen, in die Buchhaltung übertragen oder gedruckt",
                                content = @Content(mediaType = "application/problem+json",
                                                   schema = @Schema(implementation = ProblemDetail.class))),
                   @ApiResponse(responseCode = "500", description = "Unerwarteter Serverfehler",
                                content = @Content(mediaType = "application/problem+json",
                                                   schema = @Schema(implementation = ProblemDetail.class)))})
    @SecurityRequirement(name = "bearerAuth")
    @DeleteMapping(
            value = "/documentType/{documentType}/documentKind/{documentKind}/documentNumber/{documentNumber}" +
                    "/position/{posNr}",
            produces = "application/json")
    public ResponseEntity<DocumentFullDto> deletePosition(@Parameter(description
            = "BELEGTYP — 'V' (Verkauf) oder 'E' (Einkauf)") @PathVariable String documentType,
                                                          @Parameter(description
                                                                  = "BELEGART — Belegartkürzel") @PathVariable String documentKind,
                                                          @Parameter(description
                                                                  = "BELEGNR — Belegnummer") @PathVariable Integer documentNumber,
                                                          @Parameter(description
                                                                  = "POSNR — zu löschende Positionsnummer") @PathVariable Integer posNr) {

        // The whole document is returned after the deletion instead of an empty 204. This lets the
        // client receive the recalculated header totals and remaining positions in the same round
        // trip.
        return ResponseEntity.ok(
                documentFullService.deletePosition(documentType, documentKind, documentNumber, posNr));
    }
}

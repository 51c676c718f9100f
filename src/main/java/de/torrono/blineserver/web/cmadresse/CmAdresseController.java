/*
 * Serves the CM_ADRESSEN address records over HTTP under /api/address. It offers paged listing
 * with filters and sorting, lookup by adressnr alone (lfdnr fixed to 0) or by the full (adressnr,
 * lfdnr) key, BLOB download, image upload, creation of main addresses and contacts, and full
 * replacement. Lookup, BLOB and update handlers build a CmAdresseId from path values and hand it
 * to the service. Paging, sort parsing and filter parsing come from the
 * GenericEntityWithBlobController base. Address-specific calls go through the service reference
 * kept with its concrete type. Write endpoints declare a bearer-token security requirement in the
 * OpenAPI metadata.
 */
package de.torrono.blineserver.web.cmadresse;

import de.torrono.blineserver.web.cmadresse.dto.CmAdresseDto;
import de.torrono.blineserver.web.cmadresse.entity.CmAdresse.CmAdresseId;
import de.torrono.blineserver.web.cmadresse.filter.CmAdresseFilterParamParser;
import de.torrono.blineserver.web.cmadresse.service.CmAdresseService;
import de.torrono.blineserver.web.generic.GenericEntityWithBlobController;
import de.torrono.blineserver.web.generic.dto.BlobResponse;
import de.torrono.blineserver.web.generic.dto.PagedResponse;
import de.torrono.blineserver.web.generic.exception.UnsupportedBlobMediaTypeException;
import de.torrono.blineserver.web.generic.filter.FilterCriteria;
import de.torrono.blineserver.web.generic.utils.ContentTypeDetector;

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
import jakarta.validation.groups.Default;

import java.io.IOException;
import java.net.URI;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.http.CacheControl;
import org.springframework.http.HttpHeaders;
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
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.util.UriComponentsBuilder;

@Tag(name = "CmAdresse", description = "Endpunkte der CM_ADRESSEN-Tabelle")
@Validated
@RestController
@RequestMapping("/api/address")
public class CmAdresseController extends GenericEntityWithBlobController<CmAdresseDto, CmAdresseId> {

  /**
   * Holds the same service instance that is passed to the base constructor, typed as
   * CmAdresseService so getBlobData, writeBlobData and doInsertContact can be called. The generic
   * service field inherited from the base is used for findPage, findById, doInsert and doUpdate.
   */
  private final CmAdresseService cmadresseService;
  /**
   * Used only by putImage, to inspect uploaded bytes and not trust the client's declared content
   * type.
   */
  private final ContentTypeDetector contentTypeDetector;

  /**
   * The base receives the service and the filter parser, which back the inherited service and
   * filterParamParser fields used in getCmAdressen. The detector is stored locally because the
   * base constructor does not take it.
   */
  public CmAdresseController(CmAdresseService service, CmAdresseFilterParamParser filterParamParser, ContentTypeDetector contentTypeDetector) {
    super(service, filterParamParser);
    this.cmadresseService = service;
    this.contentTypeDetector = contentTypeDetector;
  }

  /**
   * Supplies the column name "adressnr" to the generic base through this hook.
   */
  @Override
  protected String defaultSortField() {
    return "adressnr";
  }

  /**
   * Names the BLOB column that has its own upload endpoint here, given in lower case as "bild".
   * Set.of returns an immutable set.
   */
  @Override
  protected Set<String> dedicatedUploadColumns() {
    return Set.of("bild");
  }

  @Operation(
      summary = "Adressen auflisten",
      description = """
          Gibt eine paginierte, optional gefilterte und sortierte Liste von CM_ADRESSEN-Datensätzen zurück.

          **Paginierung:** ?page=0&pageSize=20 (Seite ist 0-basiert; Seitengröße 1–100).

          **Sortierung:** ?sort=Feld oder ?sort=-Feld (absteigend). BLOB-Spalten können nicht für die Sortierung verwendet werden.
          Beispiele: ?sort=suchname, ?sort=-adressnr

          **Filterung:** Klammer-Notation ?field[op]=value. \
          Operatoren: eq, like, gte, lte, gt, lt, in — sowie Negationsvarianten field[not][...]. \
          BLOB-Spalten können nicht gefiltert werden. Unbekannte Feldnamen liefern HTTP 400.

          Filterbeispiele:
          - ?suchname[like]=Wert — Teiltext-Suche
          - ?land[eq]=DE — genaue Übereinstimmung
          - ?adressnr[gte]=100&adressnr[lte]=999 — ID-Bereich
          - ?adresstyp[in]=1,2,3 — mehrere Werte
          - ?land[eq]=DE&sort=-suchname — Filter und Sortierung kombinieren
          - ?suchname[not][like]=Wert — Negation""")
  @ApiResponses({
      @ApiResponse(responseCode = "200", description = "Erfolgreiche paginierte Antwort"),
      @ApiResponse(responseCode = "400", description = "Ungültiger Filter-, Paginierungs- oder Sortierparameter",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
      @ApiResponse(responseCode = "500", description = "Unerwarteter Serverfehler",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class)))
  })
  @Parameters({
      // These entries only describe query keys in the generated OpenAPI document. getCmAdressen
      // reads filters from the raw request parameter map, so this list gives examples and does not
      // limit which keys reach the filter parser.
      @Parameter(name = "page",     in = ParameterIn.QUERY, description = "0-basierte Seitennummer (Standard 0)", required = false),
      @Parameter(name = "pageSize", in = ParameterIn.QUERY, description = "Einträge pro Seite, 1–100 (Standard 20)", required = false),
      @Parameter(name = "sort",     in = ParameterIn.QUERY, description = "Sortierfeld; Minus-Prefix für absteigende Sortierung. Beispiel: -suchname", required = false),
      @Parameter(name = "adressnr[eq]", in = ParameterIn.QUERY, description = "Filter: genaue ADRESSNR", required = false, example = "1000"),
      @Parameter(name = "lfdnr[eq]", in = ParameterIn.QUERY, description = "Filter: genaue LFDNR (Unteradress-Index, 0 = Hauptdatensatz)", required = false, example = "0"),
      @Parameter(name = "suchname[like]", in = ParameterIn.QUERY, description = "Filter: SUCHNAME enthält (Groß-/Kleinschreibung unerheblich)", required = false, example = "Schmidt"),
      @Parameter(name = "name1[like]", in = ParameterIn.QUERY, description = "Filter: NAME1 enthält", required = false, example = "Mustermann GmbH"),
      @Parameter(name = "vorname[like]", in = ParameterIn.QUERY, description = "Filter: VORNAME enthält", required = false, example = "Max"),
      @Parameter(name = "name[like]", in = ParameterIn.QUERY, description = "Filter: NAME enthält", required = false, example = "Mustermann"),
      @Parameter(name = "land[eq]", in = ParameterIn.QUERY, description = "Filter: genauer Ländercode", required = false, example = "DE"),
      @Parameter(name = "plz[like]", in = ParameterIn.QUERY, description = "Filter: PLZ beginnt mit oder enthält", required = false, example = "391"),
      @Parameter(name = "ort[like]", in = ParameterIn.QUERY, description = "Filter: ORT enthält", required = false, example = "Berlin"),
      @Parameter(name = "email[like]", in = ParameterIn.QUERY, description = "Filter: E-MAIL enthält", required = false, example = "@example.de"),
      @Parameter(name = "adresstyp[eq]", in = ParameterIn.QUERY, description = "Filter: genauer Adresstyp", required = false, example = "1"),
      @Parameter(name = "branche[in]", in = ParameterIn.QUERY, description = "Filter: Branche in Liste (kommasepariert)", required = false, example = "1,2,3"),
      @Parameter(name = "adrstatus[eq]", in = ParameterIn.QUERY, description = "Filter: genauer Adressstatus", required = false, example = "1"),
      @Parameter(name = "filiale[eq]", in = ParameterIn.QUERY, description = "Filter: genaue Filiale", required = false, example = "1"),
      @Parameter(name = "adressgrpkd[eq]", in = ParameterIn.QUERY, description = "Filter: genaue Kunden-Adressgruppe", required = false, example = "A"),
      @Parameter(name = "adressgrpli[eq]", in = ParameterIn.QUERY, description = "Filter: genaue Lieferanten-Adressgruppe", required = false, example = "A"),
      @Parameter(name = "vertrnr[eq]", in = ParameterIn.QUERY, description = "Filter: genaue Vertreternummer", required = false, example = "10"),
  })
  @GetMapping(produces = "application/json")
  public ResponseEntity<PagedResponse<CmAdresseDto>> getCmAdressen(
      @RequestParam(defaultValue = "0")  @Min(0) Integer page,
      @RequestParam(defaultValue = "20") @Min(1) @Max(100) Integer pageSize,
      @RequestParam(required = false) String sort,
      HttpServletRequest request) {

    // sort is null when the query has no sort parameter. A leading minus, as in "-suchname",
    // requests descending order.
    Sort sortOrder = parseSortParam(sort);
    // The whole parameter map is passed, so page, pageSize and sort are in it as well as the
    // bracket-notation filter keys such as land[eq] or adressnr[gte].
    List<FilterCriteria> criteria = filterParamParser.parse(request.getParameterMap());
    // PageRequest is zero-based. For example, page=2 and pageSize=20 asks for rows 40 to 59 of the
    // filtered and sorted result. Values outside @Min(0) or the 1–100 range for pageSize are
    // rejected by method validation before this line runs.
    PagedResponse<CmAdresseDto> response = service.findPage(criteria, PageRequest.of(page, pageSize, sortOrder));
    return ResponseEntity.ok(response);
  }

  @Operation(
      summary = "Adresse nach Adressnr abrufen (Lfdnr Standard 0)",
      description = "Gibt den CM_ADRESSEN-Datensatz mit der angegebenen adressnr und lfdnr=0 zurück. Verwende GET /{adressnr}/{lfdnr} um Untereinträge explizit anzusprechen.")
  @ApiResponses({
      @ApiResponse(responseCode = "200", description = "Adresse gefunden"),
      @ApiResponse(responseCode = "404", description = "Adresse nicht gefunden",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
      @ApiResponse(responseCode = "500", description = "Unerwarteter Serverfehler",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class)))
  })
  @GetMapping(value = "/{adressnr}", produces = "application/json")
  public ResponseEntity<CmAdresseDto> getCmAdresseById(@PathVariable Integer adressnr) {
    // The literal is cast to short because the key's second part is a Short. For example, GET
    // /api/address/1000 looks up key (1000, 0), the main record. Contacts with a higher lfdnr are
    // reachable only through the /lfdnr/ route.
    return ResponseEntity.ok(service.findById(new CmAdresseId(adressnr, (short) 0)));
  }

  @Operation(
      summary = "Adresse nach Adressnr und Lfdnr abrufen",
      description = "Gibt den CM_ADRESSEN-Datensatz zurück, der durch den zusammengesetzten Schlüssel (adressnr, lfdnr) identifiziert wird. Gibt HTTP 404 zurück, wenn nicht gefunden.")
  @ApiResponses({
      @ApiResponse(responseCode = "200", description = "Adresse gefunden"),
      @ApiResponse(responseCode = "404", description = "Adresse nicht gefunden",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
      @ApiResponse(responseCode = "500", description = "Unerwarteter Serverfehler",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class)))
  })
  @GetMapping(value = "/{adressnr}/lfdnr/{lfdnr}", produces = "application/json")
  public ResponseEntity<CmAdresseDto> getCmAdresseByKey(@PathVariable Integer adressnr, @PathVariable Short lfdnr) {
    // Both key parts come straight from the path. Whatever findById does for an absent key decides
    // the error response.
    return ResponseEntity.ok(service.findById(new CmAdresseId(adressnr, lfdnr)));
  }

  @Operation(
      summary = "Adress-BLOB herunterladen (Lfdnr Standard 0)",
      description = "Gibt den Inhalt der BLOB-Spalte mit dem automatisch erkannten Medientyp zurück (Datensatz mit angegebener adressnr und lfdnr=0).")
  @ApiResponses({
      @ApiResponse(responseCode = "200", description = "BLOB-Dateiinhalt mit erkanntem Medientyp",
          content = @Content(schema = @Schema(type = "string", format = "binary"))),
      @ApiResponse(responseCode = "400", description = "Spalte nicht gefunden oder kein binärer BLOB",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
      @ApiResponse(responseCode = "404", description = "Datensatz nicht gefunden oder BLOB ist null",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class)))
  })
  @GetMapping("/{adressnr}/blob/{column}")
  public ResponseEntity<byte[]> getBlob(@PathVariable Integer adressnr, @PathVariable String column) {
    // The column name from the path is passed on unchanged. The service returns both the bytes and
    // the media type it determined, and only those two parts of the BlobResponse are used.
    BlobResponse blob = cmadresseService.getBlobData(new CmAdresseId(adressnr, (short) 0), column);
    // CacheControl.maxAge(1, TimeUnit.DAYS) renders as "max-age=86400". Clients may therefore
    // reuse a downloaded BLOB for a day without asking again, so a newly uploaded image may not
    // appear at once to such clients.
    return ResponseEntity.ok()
        .header(HttpHeaders.CACHE_CONTROL, CacheControl.maxAge(1, TimeUnit.DAYS).getHeaderValue())
        .contentType(blob.mediaType())
        .body(blob.data());
  }

  @Operation(
      summary = "Adress-BLOB nach zusammengesetztem Schlüssel herunterladen",
      description = "Gibt den Inhalt der BLOB-Spalte mit dem automatisch erkannten Medientyp zurück (Datensatz identifiziert durch (adressnr, lfdnr)).")
  @ApiResponses({
      @ApiResponse(responseCode = "200", description = "BLOB-Dateiinhalt mit erkanntem Medientyp",
          content = @Content(schema = @Schema(type = "string", format = "binary"))),
      @ApiResponse(responseCode = "400", description = "Spalte nicht gefunden oder kein binärer BLOB",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
      @ApiResponse(responseCode = "404", description = "Datensatz nicht gefunden oder BLOB ist null",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class)))
  })
  @GetMapping("/{adressnr}/lfdnr/{lfdnr}/blob/{column}")
  public ResponseEntity<byte[]> getBlobByKey(@PathVariable Integer adressnr, @PathVariable Short lfdnr,
                                             @PathVariable String column) {
    // Same as getBlob, except that lfdnr comes from the path and not the fixed 0, so contact
    // records' BLOBs can be read.
    BlobResponse blob = cmadresseService.getBlobData(new CmAdresseId(adressnr, lfdnr), column);
    // Uses the same one-day Cache-Control header as getBlob, so both routes cache the same way.
    return ResponseEntity.ok()
        .header(HttpHeaders.CACHE_CONTROL, CacheControl.maxAge(1, TimeUnit.DAYS).getHeaderValue())
        .contentType(blob.mediaType())
        .body(blob.data());
  }

  @Operation(
      summary = "Adressbild hochladen",
      description = """
          Speichert ein Bild in der BILD-BLOB-Spalte des Datensatzes, der durch (adressnr, lfdnr) identifiziert wird. \
          Validiert, dass die hochgeladene Datei ein Bild ist, über Content-Type und Byte-Erkennung. \
          Gibt HTTP 204 bei Erfolg zurück, 415 wenn die Datei kein Bild ist.""")
  @ApiResponses({
      @ApiResponse(responseCode = "204", description = "Bild erfolgreich gespeichert"),
      @ApiResponse(responseCode = "400", description = "Fehlender Dateiteil",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
      @ApiResponse(responseCode = "401", description = "Nicht autorisiert",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
      @ApiResponse(responseCode = "404", description = "Adresse nicht gefunden",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
      @ApiResponse(responseCode = "415", description = "Hochgeladene Datei ist kein Bild",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class)))
  })
  @SecurityRequirement(name = "bearerAuth")
  @PutMapping(value = "/{adressnr}/lfdnr/{lfdnr}/image", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
  public ResponseEntity<Void> putImage(
      @PathVariable Integer adressnr,
      @PathVariable Short lfdnr,
      @RequestParam("file") MultipartFile file) throws IOException {
    // This is the client-declared part type, which MultipartFile may report as null. It is only a
    // first filter, and the real check is done on the bytes below.
    String declaredContentType = file.getContentType();
    // Accepts any "image/…" type, plus "application/octet-stream", which clients often send when
    // they do not know the type. For example, "image/png" and "application/octet-stream" pass to
    // byte detection, while "text/plain" or a missing type is refused with
    // UnsupportedBlobMediaTypeException.
    if (declaredContentType == null || (!declaredContentType.startsWith("image/") && !declaredContentType.equals("application/octet-stream"))) {
      throw new UnsupportedBlobMediaTypeException("Uploaded file content type is not an image: " + declaredContentType);
    }
    // Reads the whole upload into memory. The same array is used for detection and then for
    // storage, so the bytes that were checked are the bytes written.
    byte[] data = file.getBytes();
    String filename = file.getOriginalFilename();
    // Both the bytes and the original filename go to the detector. The filename is client-supplied
    // and may be null.
    String detected = contentTypeDetector.detect(data, filename);
    if (!detected.startsWith("image/")) {
      throw new UnsupportedBlobMediaTypeException("Uploaded file bytes are not an image: " + detected);
    }
    // The column is given as "Bild" here, while dedicatedUploadColumns lists "bild". The meaning
    // of the final false argument is defined by writeBlobData.
    cmadresseService.writeBlobData(new CmAdresseId(adressnr, lfdnr), "Bild", data, filename, false);
    // Success returns 204 with no body. A client that wants the stored image must fetch it through
    // the blob route.
    return ResponseEntity.noContent().build();
  }

  /**
   * The body is validated against the Default group plus CmAdresseValidation.OnAddressCreate, so
   * rules tied only to address creation apply here and not on updates. The Location header is
   * built from the saved result.
   */
  @Operation(
      summary = "Hauptadresse erstellen",
      description = "Erstellt einen neuen CM_ADRESSEN-Datensatz mit LFDNR=0. Der Server vergibt die ADRESSNR über die gespeicherte Prozedur CM_ADRESSE_INSERT; adressnr oder lfdnr im Anfragekörper werden ignoriert. Gibt 201 Created mit dem vollständig gespeicherten DTO und einem Location-Header zurück. Erfordert ein gültiges JWT Bearer-Token.")
  @ApiResponses({
      @ApiResponse(responseCode = "201", description = "Adresse erstellt"),
      @ApiResponse(responseCode = "400", description = "Ungültiger oder fehlender Anfragekörper",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
      @ApiResponse(responseCode = "401", description = "Nicht autorisiert",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
      @ApiResponse(responseCode = "500", description = "Unerwarteter Serverfehler",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class)))
  })
  @SecurityRequirement(name = "bearerAuth")
  @PostMapping(consumes = "application/json", produces = "application/json")
  public ResponseEntity<CmAdresseDto> postCmAdresse(
      @Validated({Default.class, CmAdresseValidation.OnAddressCreate.class}) @RequestBody CmAdresseDto dto) {
    // The returned DTO is the persisted record, so its adressnr is the one the insert assigned,
    // not any value sent in the request body.
    CmAdresseDto result = service.doInsert(dto);
    // Builds a path-only URI, with no scheme or host, from the assigned number. For example,
    // adressnr 1234 gives /api/address/1234, which is the GET route that reads lfdnr 0. encode()
    // percent-encodes the expanded value.
    URI location = UriComponentsBuilder.fromPath("/api/address/{adressnr}").buildAndExpand(result.getAdressnr()).encode().toUri();
    return ResponseEntity.created(location).body(result);
  }

  /**
   * Validation here uses the OnContactCreate group instead of OnAddressCreate, so a contact body
   * can follow different required-field rules than a main address.
   */
  @Operation(
      summary = "Ansprechpartner erstellen",
      description = "Fügt einen neuen Ansprechpartner (LFDNR > 0) zu einem bestehenden CM_ADRESSEN-Datensatz hinzu. Der Server vergibt die nächste verfügbare LFDNR über CM_ADRESSE_INSERT. Gibt 201 Created mit dem vollständig gespeicherten DTO und einem Location-Header zurück. Erfordert ein gültiges JWT Bearer-Token.")
  @ApiResponses({
      @ApiResponse(responseCode = "201", description = "Ansprechpartner erstellt"),
      @ApiResponse(responseCode = "400", description = "Ungültiger oder fehlender Anfragekörper",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
      @ApiResponse(responseCode = "401", description = "Nicht autorisiert",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
      @ApiResponse(responseCode = "422", description = "Übergeordnete Adresse nicht gefunden",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
      @ApiResponse(responseCode = "500", description = "Unerwarteter Serverfehler",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class)))
  })
  @SecurityRequirement(name = "bearerAuth")
  @PostMapping(value = "/{adressnr}/contacts", consumes = "application/json", produces = "application/json")
  public ResponseEntity<CmAdresseDto> postCmAdresseContact(
      @PathVariable Integer adressnr,
      @Validated({Default.class, CmAdresseValidation.OnContactCreate.class}) @RequestBody CmAdresseDto dto) {
    // The parent adressnr comes from the path, not the body. The service assigns the contact's
    // lfdnr, and the result carries both key parts.
    CmAdresseDto result = cmadresseService.doInsertContact(adressnr, dto);
    // The Location header needs both key parts to address a contact. For example, parent 1000 and
    // new lfdnr 3 give /api/address/1000/lfdnr/3, which matches the getCmAdresseByKey route.
    URI location = UriComponentsBuilder.fromPath("/api/address/{adressnr}/lfdnr/{lfdnr}")
        .buildAndExpand(result.getAdressnr(), result.getLfdnr())
        .encode()
        .toUri();
    return ResponseEntity.created(location).body(result);
  }

  /**
   * Replaces only the lfdnr 0 record. The body is validated with the Default group only, and just
   * adressnr is compared with the path.
   */
  @Operation(
      summary = "Hauptadresse ersetzen",
      description = "Ersetzt den CM_ADRESSEN-Datensatz vollständig, der durch adressnr mit LFDNR=0 identifiziert wird. Die adressnr im Pfad muss mit der adressnr im Anfragekörper übereinstimmen; bei Abweichung wird 400 zurückgegeben. Gibt 404 zurück, wenn kein Datensatz existiert. Gibt 200 OK mit dem aktualisierten DTO zurück. Erfordert ein gültiges JWT Bearer-Token.")
  @ApiResponses({
      @ApiResponse(responseCode = "200", description = "Adresse aktualisiert"),
      @ApiResponse(responseCode = "400", description = "Ungültiger Anfragekörper oder Abweichung zwischen Pfad-adressnr und Anfragekörper-adressnr",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
      @ApiResponse(responseCode = "401", description = "Nicht autorisiert",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
      @ApiResponse(responseCode = "404", description = "Adresse nicht gefunden",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
      @ApiResponse(responseCode = "500", description = "Unerwarteter Serverfehler",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class)))
  })
  @SecurityRequirement(name = "bearerAuth")
  @PutMapping(value = "/{adressnr}", consumes = "application/json", produces = "application/json")
  public ResponseEntity<CmAdresseDto> putCmAdresse(
      @PathVariable Integer adressnr, @Valid @RequestBody CmAdresseDto dto) {
    // Compares boxed Integers with equals, not ==, because == on two Integer objects outside the
    // small cached range (-128 to 127) compares references. For example, 1000 and 1000 would then
    // fail to match. A body without adressnr (null) also counts as a mismatch and gives 400.
    if (!adressnr.equals(dto.getAdressnr()))
      throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
          "Path adressnr '" + adressnr + "' does not match body adressnr '" + dto.getAdressnr() + "'");
    // lfdnr is always 0 here whatever the body holds, since only adressnr is compared above. To
    // update a contact, use the key route below.
    return ResponseEntity.ok(service.doUpdate(new CmAdresseId(adressnr, (short) 0), dto));
  }

  @Operation(
      summary = "Datensatz nach zusammengesetztem Schlüssel ersetzen",
      description = "Ersetzt den CM_ADRESSEN-Datensatz vollständig, der durch den zusammengesetzten Schlüssel (adressnr, lfdnr) identifiziert wird. Beide Pfadwerte müssen mit den entsprechenden Feldern im Anfragekörper übereinstimmen; bei Abweichung wird 400 zurückgegeben. Gibt 404 zurück, wenn kein Datensatz existiert. Gibt 200 OK mit dem aktualisierten DTO zurück. Erfordert ein gültiges JWT Bearer-Token.")
  @ApiResponses({
      @ApiResponse(responseCode = "200", description = "Datensatz aktualisiert"),
      @ApiResponse(responseCode = "400", description = "Ungültiger Anfragekörper oder Abweichung beim zusammengesetzten Schlüssel",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
      @ApiResponse(responseCode = "401", description = "Nicht autorisiert",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
      @ApiResponse(responseCode = "404", description = "Datensatz nicht gefunden",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
      @ApiResponse(responseCode = "500", description = "Unerwarteter Serverfehler",
          content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class)))
  })
  @SecurityRequirement(name = "bearerAuth")
  @PutMapping(value = "/{adressnr}/lfdnr/{lfdnr}", consumes = "application/json", produces = "application/json")
  public ResponseEntity<CmAdresseDto> putCmAdresseByKey(
      @PathVariable Integer adressnr, @PathVariable Short lfdnr, @Valid @RequestBody CmAdresseDto dto) {
    // The check fails if either key part differs or is missing in the body. For example, path
    // (1000, 3) with body (1000, 2) gives 400 before the service is called, so the key in the body
    // can never redirect an update to another record.
    if (!adressnr.equals(dto.getAdressnr()) || !lfdnr.equals(dto.getLfdnr()))
      throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
          "Path key (" + adressnr + ", " + lfdnr + ") does not match body (" + dto.getAdressnr() + ", " + dto.getLfdnr() + ")");
    // The key comes from the path values, which the check above has confirmed equal the body's
    // key, so doUpdate receives matching key and body.
    return ResponseEntity.ok(service.doUpdate(new CmAdresseId(adressnr, lfdnr), dto));
  }
}

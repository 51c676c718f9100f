/*
 * Adds article-specific BLOB routes on top of the generic entity-with-BLOB controller. getBlob and
 * putBlob only re-declare the inherited methods so that the routes and OpenAPI text sit under the
 * article path; each calls straight through to super. putImage is its own route. It checks an
 * upload twice, first the client's declared Content-Type and then the type the ContentTypeDetector
 * reads from the bytes, before handing the bytes to the shared service under the Bild column. The
 * overrides of defaultSortField and dedicatedUploadColumns feed per-table settings back to the
 * generic base.
 */
package de.torrono.blineserver.web.article;

import de.torrono.blineserver.web.generic.GenericEntityWithBlobController;
import de.torrono.blineserver.web.generic.exception.UnsupportedBlobMediaTypeException;
import de.torrono.blineserver.web.generic.filter.FilterParamParser;
import de.torrono.blineserver.web.generic.service.GenericEntityService;
import de.torrono.blineserver.web.generic.utils.ContentTypeDetector;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;

import java.io.IOException;
import java.util.Set;

import org.springframework.http.ProblemDetail;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

/**
 * Shared base for ARTIKEL-table controllers.
 *
 * <p>Subclasses provide their own {@code @RequestMapping} path, {@code @Tag}, and
 * main CRUD endpoints; this class supplies the BLOB sub-resource endpoints, the image
 * upload endpoint and the defaults for {@link #defaultSortField()} and
 * {@link #dedicatedUploadColumns()}.</p>
 *
 * @param <DTO> the concrete ARTIKEL DTO type surfaced by the subclass
 */
public abstract class AbstractArticleController<DTO>
        extends GenericEntityWithBlobController<DTO, String> {

    /**
     * super receives only the service and the filter parser, so this field is the class's only
     * handle on the detector, and only putImage reads it.
     */
    protected final ContentTypeDetector contentTypeDetector;

    /**
     * The entity type is a wildcard, so any service whose key is a String and whose output is DTO
     * can back a subclass.
     */
    protected AbstractArticleController(GenericEntityService<?, String, DTO> service,
            FilterParamParser  filterParamParser,
            ContentTypeDetector contentTypeDetector) {
        super(service, filterParamParser);
        this.contentTypeDetector = contentTypeDetector;
    }

    @Override
    protected String defaultSortField() {
        // Name handed to the generic base as its fallback sort key; it matches the artikelnr
        // default documented on the article list endpoint.
        return "artikelnr";
    }

    /**
     * Dedicated upload endpoints are available for the {@code Bild} column only.
     */
    @Override
    protected Set<String> dedicatedUploadColumns() {
        // Set.of returns an immutable set, so a subclass that needs more dedicated upload columns
        // must override this method rather than add to the returned value.
        return Set.of("bild");
    }

    /**
     * The body only calls super.getBlob, so any change to lookup or response behaviour belongs in
     * the base class; this override exists to carry the route and documentation.
     */
    @Override
    @Operation(
            summary     = "Artikelbild oder Anhang herunterladen",
            description = "Gibt den Inhalt der BLOB-Spalte mit dem automatisch erkannten Medientyp zurück " +
                          "(z. B. BILD). Gibt HTTP 404 zurück, wenn der Artikel nicht existiert, die Spalte " +
                          "unbekannt oder kein binärer BLOB ist oder der BLOB-Wert NULL ist."
    )
    @ApiResponses({
            @ApiResponse(responseCode = "200", description = "BLOB-Dateiinhalt mit erkanntem Medientyp",
                    content = @Content(schema = @Schema(type = "string", format = "binary"))),
            @ApiResponse(responseCode = "400", description = "Spalte nicht gefunden oder kein binärer BLOB",
                    content = @Content(mediaType = "application/problem+json",
                            schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(responseCode = "404", description = "Artikel nicht gefunden oder BLOB ist null",
                    content = @Content(mediaType = "application/problem+json",
                            schema = @Schema(implementation = ProblemDetail.class)))
    })
    @GetMapping("/{articleNumber}/blob/{column}")
    public ResponseEntity<byte[]> getBlob(
            @PathVariable String articleNumber,
            @PathVariable String column) {
        return super.getBlob(articleNumber, column);
    }

    /**
     * compress defaults to false when the query parameter is omitted and is forwarded unchanged.
     */
    @Override
    @Operation(
            summary     = "Artikelbild oder Anhang hochladen",
            description = "Lädt rohe Bytes für eine binäre BLOB-Spalte hoch (z. B. BILD). " +
                          "Gibt HTTP 404 zurück, wenn der Artikel nicht existiert, die Spalte unbekannt oder kein binärer BLOB ist."
    )
    @ApiResponses({
            @ApiResponse(responseCode = "204", description = "BLOB erfolgreich gespeichert"),
            @ApiResponse(responseCode = "400", description = "Fehlender Dateiteil, Spalte nicht gefunden oder Spalte ist kein binärer BLOB",
                    content = @Content(mediaType = "application/problem+json",
                            schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(responseCode = "401", description = "Nicht autorisiert",
                    content = @Content(mediaType = "application/problem+json",
                            schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(responseCode = "404", description = "Datensatz nicht gefunden",
                    content = @Content(mediaType = "application/problem+json",
                            schema = @Schema(implementation = ProblemDetail.class)))
    })
    @SecurityRequirement(name = "bearerAuth")
    @PutMapping(value = "/{articleNumber}/blob/{column}", consumes = "multipart/form-data")
    public ResponseEntity<Void> putBlob(
            @PathVariable String articleNumber,
            @PathVariable String column,
            @RequestParam MultipartFile file,
            @RequestParam(value = "compress", defaultValue = "false") boolean compress) throws IOException {
        // Unlike putImage, this method performs no media-type check of its own before delegating.
        return super.putBlob(articleNumber, column, file, compress);
    }

    /**
     * Uploads an image for the given article into the BILD BLOB column.
     *
     * <p>The uploaded file is validated to be an image by checking both the declared
     * {@code Content-Type} and the type detected from the bytes before storing it.</p>
     *
     * @return HTTP 204 No Content on success
     */
    @Operation(
            summary     = "Artikelbild hochladen",
            description = "Speichert ein Bild in der BILD-BLOB-Spalte. "
                        + "Validiert, dass die hochgeladene Datei ein Bild ist, anhand des Content-Type und Tika-Byte-Erkennung. "
                        + "Optional wird das Bild in ein ZIP mit einem Eintrag eingepackt, wenn ?compress=true gesetzt ist. "
                        + "Gibt HTTP 204 bei Erfolg zurück, 415 wenn die Datei kein Bild ist."
    )
    @ApiResponses({
            @ApiResponse(responseCode = "204", description = "Bild erfolgreich gespeichert"),
            @ApiResponse(responseCode = "400", description = "Fehlender Dateiteil",
                    content = @Content(mediaType = "application/problem+json",
                            schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(responseCode = "401", description = "Nicht autorisiert",
                    content = @Content(mediaType = "application/problem+json",
                            schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(responseCode = "404", description = "Artikel nicht gefunden",
                    content = @Content(mediaType = "application/problem+json",
                            schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(responseCode = "415", description = "Hochgeladene Datei ist kein Bild",
                    content = @Content(mediaType = "application/problem+json",
                            schema = @Schema(implementation = ProblemDetail.class)))
    })
    @SecurityRequirement(name = "bearerAuth")
    @PutMapping(value = "/{artikelnr}/image", consumes = "multipart/form-data")
    public ResponseEntity<Void> putImage(
            @PathVariable String artikelnr,
            @RequestParam("file") MultipartFile file) throws IOException {

            // Taken from the multipart part's header as sent by the client, so it may be null when
            // the part carries none.
            String declaredContentType = file.getContentType();

        // First gate, on the declared type. Null is rejected, and any image/ type passes.
        // application/octet-stream also passes, so clients that send no specific type still reach
        // the byte check. Example: image/png and application/octet-stream continue, while
        // text/plain or a missing header fail. startsWith is case-sensitive, so IMAGE/PNG is
        // refused.
        if (declaredContentType == null || (
                !declaredContentType.startsWith("image/")
                    && !declaredContentType.equals("application/octet-stream"))) {
            throw new UnsupportedBlobMediaTypeException(
                    "Uploaded file content type is not an image: " + declaredContentType);
        }

        // The whole upload is read into memory once. The same array is used for detection and for
        // the write, so the stored bytes are exactly the ones that were checked.
        byte[] data = file.getBytes();
        // May be null; it serves both as a hint to the detector and as metadata for the service.
        String filename = file.getOriginalFilename();
        String detected = contentTypeDetector.detect(data, filename);

        // Second gate, decided by the bytes: a file declared as image/png whose content is
        // detected as something else is still refused here.
        if (!detected.startsWith("image/")) {
            throw new UnsupportedBlobMediaTypeException(
                    "Uploaded file bytes are not an image: " + detected);
        }

        // Compression is fixed to false, so the image is stored as uploaded, under the column name
        // Bild.
        service.writeBlobData(artikelnr, "Bild", data, filename, false);
        // Success is a bare 204; nothing about the stored data is echoed back.
        return ResponseEntity.noContent().build();
    }
}

/*
 * Adds a BLOB download and a multipart BLOB upload to the generic entity controller, and both hand
 * the storage work to the shared entity service. The download gets bytes and a media type from the
 * service and returns them in a response that may be cached for a day. It has no request mapping,
 * so a subclass must map it. The upload is mapped at PUT /{id}/blob/{column}. It first checks the
 * column against the subclass's dedicated-upload set, then passes the file bytes, original
 * filename and compress flag to the service and answers 204.
 */
package de.torrono.blineserver.web.generic;

import de.torrono.blineserver.web.generic.dto.BlobResponse;
import de.torrono.blineserver.web.generic.filter.FilterParamParser;
import de.torrono.blineserver.web.generic.service.GenericEntityService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;

import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.springframework.http.CacheControl;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ProblemDetail;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

/**
 * Extension of {@link GenericEntityController} that adds generic binary-column BLOB download
 * and upload endpoints.
 */
public abstract class GenericEntityWithBlobController<DTO, ID> extends GenericEntityController<DTO, ID> {

    /**
     * Subclasses pass in the same service and parser that the base class keeps; the blob methods
     * here use only the service.
     */
    protected GenericEntityWithBlobController(GenericEntityService<?, ID, DTO> service, FilterParamParser filterParamParser) {
        super(service, filterParamParser);
    }

    /**
     * Override in subclasses whose binary columns are handled by dedicated upload
     * endpoints. Columns listed here (in lower case) are rejected by the generic
     * PUT blob endpoint with a {@link NoSuchElementException}.
     */
    protected Set<String> dedicatedUploadColumns() {
        // Empty by default, so every column reaches the service. Overrides should return
        // lower-case names, because putBlob lower-cases the path column before the lookup: an
        // entry "x" blocks "X" as well as "x".
        return Set.of();
    }

    @Operation(
            summary = "BLOB-Feld herunterladen",
            description = "Gibt den Inhalt der BLOB-Spalte mit dem automatisch erkannten Medientyp zurück. " +
                          "Gibt HTTP 404 zurück, wenn der Datensatz nicht existiert, die Spalte unbekannt oder " +
                          "kein binärer BLOB ist oder der BLOB-Wert NULL ist."
    )
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200",
                    description = "BLOB-Dateiinhalt mit erkanntem Medientyp",
                    content = @Content(schema = @Schema(type = "string", format = "binary"))),
            @ApiResponse(responseCode = "400",
                    description = "Spalte nicht gefunden oder kein binärer BLOB",
                    content = @Content(mediaType = "application/problem+json",
                            schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(responseCode = "404",
                    description = "Datensatz nicht gefunden oder BLOB ist null",
                    content = @Content(mediaType = "application/problem+json",
                            schema = @Schema(implementation = ProblemDetail.class)))
    })
    // Not mapped here: a subclass maps the download under its own key, as AbstractArticleController
    // does by overriding this method. A mapping here would also answer CmAdresseController's own
    // "/{adressnr}/blob/{column}" route, and Spring would reject such requests as ambiguous.
    public ResponseEntity<byte[]> getBlob(@PathVariable ID id, @PathVariable String column) {
        // The method makes no checks of its own, so whatever the service throws for a missing
        // record, an unknown column or a null value passes through unchanged.
        BlobResponse blob = service.getBlobData(id, column);
        // CacheControl.maxAge(1, DAYS) renders as "max-age=86400". The content type comes from the
        // service's media type, not from anything in the request.
        return ResponseEntity.ok()
                .header(HttpHeaders.CACHE_CONTROL, CacheControl.maxAge(1, TimeUnit.DAYS).getHeaderValue())
                .contentType(blob.mediaType())
                .body(blob.data());
    }

    /**
     * The route takes only multipart/form-data; the "file" part is required, so a request without
     * it fails parameter binding before the method body runs.
     */
    @Operation(
            summary = "Binäres BLOB-Feld hochladen",
            description = "Speichert rohe Bytes in einer binären BLOB-Spalte via multipart/form-data. " +
                          "Nicht-ZIP-Inhalte können optional in ein ZIP-Archiv mit einem Eintrag eingepackt werden, " +
                          "wenn ?compress=true gesetzt ist. Bereits gezippte Uploads werden unabhängig vom " +
                          "compress-Parameter as-is gespeichert. Gibt HTTP 204 bei Erfolg zurück."
    )
    @ApiResponses(value = {
            @ApiResponse(responseCode = "204", description = "BLOB erfolgreich gespeichert"),
            @ApiResponse(responseCode = "400", description = "Fehlender Dateiteil, Spalte nicht gefunden oder Spalte ist kein binärer BLOB",
                    content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(responseCode = "401", description = "Nicht autorisiert",
                    content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class))),
            @ApiResponse(responseCode = "404", description = "Datensatz nicht gefunden",
                    content = @Content(mediaType = "application/problem+json", schema = @Schema(implementation = ProblemDetail.class)))
    })
    @SecurityRequirement(name = "bearerAuth")
    @PutMapping(value = "/{id}/blob/{column}", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    public ResponseEntity<Void> putBlob(
            @PathVariable ID id,
            @PathVariable String column,
            @RequestParam("file") MultipartFile file,
            @RequestParam(value = "compress", defaultValue = "false") boolean compress)
            throws IOException {
        // The check runs before the file is read, so an upload to a rejected column is never
        // loaded into memory.
        if (dedicatedUploadColumns().contains(column.toLowerCase())) {
            throw new NoSuchElementException("No generic upload endpoint for column: " + column);
        }
        // The whole upload is read into one array; an IOException here is declared rather than
        // caught.
        byte[] data = file.getBytes();
        // This name comes from the client and may be null; it is forwarded unchanged.
        String filename = file.getOriginalFilename();
        // Any zipping, including keeping already-zipped content as it is, is left to the service.
        // The compress flag is false when the query parameter is absent.
        service.writeBlobData(id, column, data, filename, compress);
        // Success returns 204 with an empty body, so the stored value is not echoed back.
        return ResponseEntity.noContent().build();
    }
}

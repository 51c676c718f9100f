/*
 * Serves list, single-read, create and replace operations for article records in their points
 * variant. Each is a thin layer that checks request input and delegates to ArticlePointsService.
 * Listing turns the sort parameter and all other query parameters into a page request and filter
 * criteria. Create answers 201 with a Location built from the stored article number, and replace
 * first insists that path and body numbers agree. Paging bounds (page from 0, pageSize 1 to 100)
 * and the 30-character limit on the update path are enforced by method validation, because the
 * class is @Validated.
 */
package de.torrono.blineserver.web.article;

import de.torrono.blineserver.web.article.dto.ArticlePointsDto;
import de.torrono.blineserver.web.article.filter.ArticlePointsFilterParamParser;
import de.torrono.blineserver.web.article.service.ArticlePointsService;
import de.torrono.blineserver.web.generic.dto.PagedResponse;
import de.torrono.blineserver.web.generic.utils.ContentTypeDetector;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.validation.Valid;
import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.Size;

import java.net.URI;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.data.domain.PageRequest;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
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
 * Points view of the ARTIKEL endpoints, the counterpart of ArticleController: same paths, rules and
 * answers, with the points fields. The blob and image endpoints come from AbstractArticleController.
 * Active when bline.product.points is true.
 */
@Tag(name = "Artikel", description = "Endpunkte der ARTIKEL-Tabelle (Points)")
@Validated
@RestController
@RequestMapping("/api/article")
@ConditionalOnProperty(name = "bline.product.points", havingValue = "true")
public class ArticlePointsController extends AbstractArticleController<ArticlePointsDto> {

    /**
     * The base class stores the service and parser that the handlers below reach as service and
     * filterParamParser.
     */
    public ArticlePointsController(ArticlePointsService service,
            ArticlePointsFilterParamParser filterParamParser,
            ContentTypeDetector contentTypeDetector) {
        super(service, filterParamParser, contentTypeDetector);
    }

    @Operation(summary = "Artikel auflisten (Points)",
            description = "Paginierte, gefilterte (?feld[op]=wert) und sortierte (?sort=feld oder ?sort=-feld) Liste "
                    + "der ARTIKEL-Datensätze wie in ArticleController. Unbekannte Felder liefern HTTP 400.")
    @GetMapping(produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<PagedResponse<ArticlePointsDto>> getArticles(
            @RequestParam(defaultValue = "0") @Min(0) Integer page,
            @RequestParam(defaultValue = "20") @Min(1) @Max(100) Integer pageSize,
            @RequestParam(required = false) String sort,
            HttpServletRequest request) {
        // parseSortParam is inherited; "?sort=field" asks for ascending order, "?sort=-field" for
        // descending.
        var sortOrder = parseSortParam(sort);
        // The full parameter map is passed, page, pageSize and sort included, so the parser sees
        // them alongside filter keys like name[eq].
        var criteria = filterParamParser.parse(request.getParameterMap());
        // Page 2 with pageSize 20 asks for rows 40 to 59. The @Min and @Max bounds are checked
        // before the method runs, so PageRequest only gets legal values.
        return ResponseEntity.ok(service.findPage(criteria, PageRequest.of(page, pageSize, sortOrder)));
    }

    @Operation(summary = "Artikel nach Artikelnummer abrufen (Points)",
            description = "Gibt einen ARTIKEL-Datensatz zurück; HTTP 404, wenn nicht gefunden.")
    @GetMapping(value = "/{artikelnr}", produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<ArticlePointsDto> getArticleByArtikelnr(@PathVariable String artikelnr) {
        // No checks happen here; whether a missing number ends in 404 is decided inside findById.
        return ResponseEntity.ok(service.findById(artikelnr));
    }

    @Operation(summary = "Artikel erstellen (Points)",
            description = "Legt einen ARTIKEL-Datensatz an; 201 mit Location-Header.")
    @SecurityRequirement(name = "bearerAuth")
    @PostMapping(consumes = MediaType.APPLICATION_JSON_VALUE, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<ArticlePointsDto> postArticle(@Valid @RequestBody ArticlePointsDto dto) {
        // The Location uses the artikelnr returned by doInsert rather than the one sent.
        ArticlePointsDto result = service.doInsert(dto);
        // encode() percent-encodes what is illegal in a path, so an artikelnr "A 1" becomes
        // /api/article/A%201.
        final URI location = UriComponentsBuilder.fromPath("/api/article/{artikelnr}")
                .buildAndExpand(result.getArtikelnr())
                .encode()
                .toUri();
        return ResponseEntity.created(location).body(result);
    }

    @Operation(summary = "Artikel aktualisieren (Points)",
            description = "Ersetzt den ARTIKEL-Datensatz; die Pfad-artikelnr muss mit der artikelnr im "
                    + "Anfragekörper übereinstimmen, sonst HTTP 400.")
    @SecurityRequirement(name = "bearerAuth")
    @PutMapping(value = "/{artikelnr}", consumes = MediaType.APPLICATION_JSON_VALUE,
            produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<ArticlePointsDto> putArticle(
            @PathVariable @Size(max = 30) String artikelnr,
            @Valid @RequestBody ArticlePointsDto dto) {
        // The comparison is exact and case-sensitive, so "a1" against "A1" gives 400, as does a
        // body without artikelnr.
        if (!artikelnr.equals(dto.getArtikelnr())) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                    "Path artikelnr '" + artikelnr + "' does not match body artikelnr '" + dto.getArtikelnr() + "'");
        }
        // The service is keyed by the path value, which at this point equals the body value.
        return ResponseEntity.ok(service.doUpdate(artikelnr, dto));
    }
}

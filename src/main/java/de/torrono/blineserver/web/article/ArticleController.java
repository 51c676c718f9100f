/*
 * Serves list, single lookup, create and full replace of ARTIKEL rows under /api/article, plus the
 * BLOB and image routes inherited from AbstractArticleController. Spring registers the class only
 * when both bline.product.radius and bline.product.points resolve to false, with a missing
 * property counting as false, so in a radius or points setup it is absent from the context. Reads
 * go through the inherited, generically typed service and filter parser; writes go through the
 * ArticleService field. Each handler turns path, query or body data into one service call and
 * wraps the result in a ResponseEntity with the matching status.
 */
package de.torrono.blineserver.web.article;

import de.torrono.blineserver.web.article.dto.ArticleDto;
import de.torrono.blineserver.web.article.filter.ArticleFilterParamParser;
import de.torrono.blineserver.web.article.service.ArticleService;
import de.torrono.blineserver.web.generic.dto.PagedResponse;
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
import jakarta.validation.constraints.Size;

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
 * REST endpoints for the ARTIKEL table, active when neither the radius nor the points product flag is set.
 */
@Tag(name = "Artikel", description = "Endpunkte der ARTIKEL-Tabelle")
@Validated
@RestController
@RequestMapping("/api/article")
@ConditionalOnExpression("!${bline.product.radius:false} and !${bline.product.points:false}")
public class ArticleController extends AbstractArticleController<ArticleDto> {
    /**
     * Holds the same object that is passed to super as the generic service. It is kept under its
     * concrete type because doInsert and doUpdate are called through it, while listing and lookup
     * use the inherited field.
     */
    private final ArticleService articleService;

    /**
     * The article-specific parser handed to super becomes the filterParamParser that getArticles
     * reads.
     */
    public ArticleController(ArticleService articleService,
            ArticleFilterParamParser filterParamParser,
            ContentTypeDetector contentTypeDetector) {
        super(articleService, filterParamParser, contentTypeDetector);
        this.articleService = articleService;
    }

    /**
     * Returns a filtered, sorted, paginated list of ARTIKEL rows.
     *
     * @param page     zero-based page number (default 0).
     * @param pageSize page size (1–100, default 20).
     * @param sort     sort field; prefix {@code -} for descending; defaults to {@code artikelnr asc}.
     * @param request  the request whose parameters are parsed into filter criteria.
     * @return {@code 200 OK} with the paginated list.
     */
    @Operation(
        summary     = "Artikel auflisten",
        description =
            "Gibt eine paginierte, optional gefilterte und sortierte Liste von ARTIKEL-Datensätzen zurück.\n\n" +
            "**Paginierung:** ?page=0&pageSize=20 (Seite ist 0-basiert; Seitengröße 1–100).\n\n" +
            "**Sortierung:** ?sort=Feld (aufsteigend) oder ?sort=-Feld (absteigend). " +
            "Das Sortierfeld muss ein statisches ARTIKEL-Feld sein. Standard: Sortierung nach artikelnr aufsteigend.\n\n" +
            "**Filterung:** Klammer-Notation ?field[op]=value. Unterstützte Operatoren: eq, like, gte, lte, gt, lt, in. " +
            "Negationsvarianten: field[not][eq], field[not][like], field[not][in]. " +
            "Gilt für alle statischen ARTIKEL-Felder und für zur Laufzeit hinzugefügte Spalten in additionalFields. " +
            "Unbekannte Feldnamen liefern HTTP 400. Mehrere Filter werden mit AND verknüpft."
    )
    @ApiResponses({
        // These entries only shape the OpenAPI description; the handler itself throws none of
        // these codes.
        @ApiResponse(responseCode = "200", description = "Erfolgreiche paginierte Antwort"),
        @ApiResponse(responseCode = "400", description = "Ungültiger Filter-, Paginierungs- oder Sortierparameter",
            content = @Content(mediaType = "application/problem+json",
                schema = @Schema(implementation = ProblemDetail.class))),
        @ApiResponse(responseCode = "500", description = "Unerwarteter Serverfehler",
            content = @Content(mediaType = "application/problem+json",
                schema = @Schema(implementation = ProblemDetail.class)))
    })
    @Parameters({
        // Only sample filters for the API page. getArticles never reads these names one by one; it
        // hands the whole parameter map to the parser, so any field[op] key the parser accepts
        // works whether or not it is listed here.
        @Parameter(name = "page",               in = ParameterIn.QUERY, description = "0-basierte Seitennummer (Standard 0)",                        required = false),
        @Parameter(name = "pageSize",           in = ParameterIn.QUERY, description = "Einträge pro Seite, 1–100 (Standard 20)",                      required = false),
        @Parameter(name = "sort",               in = ParameterIn.QUERY, description = "Sortierfeld; Minus-Prefix für absteigende Sortierung (z. B. -gewicht)", required = false),
        @Parameter(name = "artikelnr[eq]",      in = ParameterIn.QUERY, description = "Filter: Artikelnummer gleich Wert",                            required = false),
        @Parameter(name = "suchname[like]",     in = ParameterIn.QUERY, description = "Filter: Suchname SQL LIKE (% Wildcards möglich)",             required = false),
        @Parameter(name = "gewicht[gte]",       in = ParameterIn.QUERY, description = "Filter: Gewicht >= Wert",                                      required = false),
        @Parameter(name = "gewicht[lte]",       in = ParameterIn.QUERY, description = "Filter: Gewicht <= Wert",                                      required = false),
        @Parameter(name = "status[in]",         in = ParameterIn.QUERY, description = "Filter: Status in kommaseparierter Liste (z. B. 0,1,2)",        required = false),
        @Parameter(name = "sortiment[not][eq]",  in = ParameterIn.QUERY, description = "Filter: Sortiment ungleich Wert",                              required = false),
        @Parameter(name = "suchname[not][like]", in = ParameterIn.QUERY, description = "Filter: Suchname SQL NOT LIKE (% Wildcards möglich)",             required = false),
        @Parameter(name = "status[not][in]",     in = ParameterIn.QUERY, description = "Filter: Status nicht in kommaseparierter Liste (z. B. 0,1,2)", required = false),
    })
    @GetMapping(produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<PagedResponse<ArticleDto>> getArticles(
            @RequestParam(defaultValue = "0")  @Min(0) Integer page,
            @RequestParam(defaultValue = "20") @Min(1) @Max(100) Integer pageSize,
            @RequestParam(required = false)    String sort,
            HttpServletRequest request) {
        // By now @Validated has already rejected a page below 0 and a pageSize outside 1–100, so
        // both values are valid for PageRequest.of below. sort is null when absent, and turning it
        // into a Sort is left to the inherited parseSortParam.
        Sort sortOrder = parseSortParam(sort);
        // getParameterMap holds every query parameter with its String[] values, including page,
        // pageSize and sort. Keys such as gewicht[gte] or status[not][in] arrive verbatim for the
        // parser to split into criteria.
        List<FilterCriteria> criteria = filterParamParser.parse(request.getParameterMap());
        // PageRequest is zero-based: page=2 with pageSize=20 asks for the 41st to 60th rows in the
        // chosen order, an offset of 40.
        PagedResponse<ArticleDto> response = service.findPage(criteria, PageRequest.of(page, pageSize, sortOrder));
        // The paged wrapper goes out with 200 even when the requested page holds no rows.
        return ResponseEntity.ok(response);
    }

    /**
     * Returns a single ARTIKEL row by {@code artikelnr}.
     *
     * @param artikelnr the article number.
     * @return {@code 200 OK} with the article found.
     */
    @Operation(
        summary     = "Artikel nach Artikelnummer abrufen",
        description = "Gibt einen einzelnen Artikel anhand seiner ARTIKELNR zurück. Gibt HTTP 404 zurück, wenn nicht gefunden."
    )
    @ApiResponses({
        @ApiResponse(responseCode = "200", description = "Artikel gefunden"),
        @ApiResponse(responseCode = "404", description = "Artikel nicht gefunden",
            content = @Content(mediaType = "application/problem+json",
                schema = @Schema(implementation = ProblemDetail.class))),
        @ApiResponse(responseCode = "500", description = "Unerwarteter Serverfehler",
            content = @Content(mediaType = "application/problem+json",
                schema = @Schema(implementation = ProblemDetail.class)))
    })
    @GetMapping(value = "/{artikelnr}", produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<ArticleDto> getArticleByArtikelnr(@PathVariable String artikelnr) {
        // This method produces no 404 itself; it only wraps whatever findById returns, so a
        // not-found outcome has to be signalled by findById.
        ArticleDto dto = service.findById(artikelnr);
        return ResponseEntity.ok(dto);
    }

    /**
     * Creates a new ARTIKEL row.
     *
     * @param dto the {@link ArticleDto} to create.
     * @return {@code 201 Created} with the created {@link ArticleDto} in the body; the {@code Location} header points to the new resource.
     */
    @Operation(
        summary     = "Artikel erstellen",
        description = "Erstellt einen neuen ARTIKEL-Datensatz. Gibt 201 Created mit dem vollständig " +
                      "gespeicherten Artikel zurück, einschließlich serververgebener ID und CREATEDATUM. " +
                      "Erfordert ein gültiges JWT Bearer-Token."
    )
    @ApiResponses({
        // Of these codes only 201 is produced here; 409 and 422 depend on how failures raised
        // inside doInsert are turned into responses.
        @ApiResponse(responseCode = "201", description = "Artikel erstellt"),
        @ApiResponse(responseCode = "400", description = "Ungültiger oder fehlender Anfragekörper",
            content = @Content(mediaType = "application/problem+json",
                schema = @Schema(implementation = ProblemDetail.class))),
        @ApiResponse(responseCode = "401", description = "Nicht autorisiert",
            content = @Content(mediaType = "application/problem+json",
                schema = @Schema(implementation = ProblemDetail.class))),
        @ApiResponse(responseCode = "409", description = "Doppelter Schlüssel — ein Artikel mit dieser ARTIKELNR existiert bereits",
            content = @Content(mediaType = "application/problem+json",
                schema = @Schema(implementation = ProblemDetail.class))),
        @ApiResponse(responseCode = "422", description = "Datenbankintegritätsverletzung — z. B. eine NOT-NULL-Spalte wurde ausgelassen " +
            "oder ein Fremdschlüssel verweist auf einen nicht vorhandenen Datensatz. " +
            "Die 'errors'-Erweiterung gibt die betroffene Spalte oder Bedingung an.",
            content = @Content(mediaType = "application/problem+json",
                schema = @Schema(implementation = ProblemDetail.class))),
        @ApiResponse(responseCode = "500", description = "Unerwarteter Serverfehler",
            content = @Content(mediaType = "application/problem+json",
                schema = @Schema(implementation = ProblemDetail.class)))
    })
    @SecurityRequirement(name = "bearerAuth")
    @PostMapping(consumes = MediaType.APPLICATION_JSON_VALUE,
                 produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<ArticleDto> postArticle(@Valid @RequestBody ArticleDto dto) {
        // @Valid has already checked the body. doInsert returns the stored row, and it is that
        // row's artikelnr, not the request's, that builds the Location header.
        ArticleDto result = articleService.doInsert(dto);
        // The variable is expanded before encoding, so characters in the article number are
        // percent-encoded; for example, artikelnr A 1 gives /api/article/A%201. The result is a
        // relative URI, and that relative path is what the Location header carries.
        final URI location = UriComponentsBuilder.fromPath("/api/article/{artikelnr}")
                .buildAndExpand(result.getArtikelnr())
                .encode()
                .toUri();
        // The client gets the stored article both as the body and through the Location header.
        return ResponseEntity
            .created(location)
            .body(result);
    }

    /**
     * Replaces (fully updates) the ARTIKEL row identified by {@code artikelnr}.
     *
     * @param artikelnr  the article number from the path.
     * @param articleDto the full replacement {@link ArticleDto}.
     * @return {@code 200 OK} with the updated {@link ArticleDto}.
     * @throws ResponseStatusException with {@code 400 Bad Request} if the path and body {@code artikelnr} do not match.
     */
    @Operation(
        summary     = "Artikel aktualisieren",
        description = "Ersetzt den ARTIKEL-Datensatz vollständig, der durch die Pfadvariable artikelnr identifiziert wird. " +
                      "Gibt 200 OK mit dem aktualisierten Artikel zurück. " +
                      "Gibt 404 zurück, wenn die artikelnr nicht gefunden wurde. " +
                      "Erfordert ein gültiges JWT Bearer-Token."
    )
    @ApiResponses({
        // Only the 400 for a key mismatch is raised in this class; every other listed code relies
        // on validation or on what doUpdate throws.
        @ApiResponse(responseCode = "200", description = "Artikel aktualisiert"),
        @ApiResponse(responseCode = "400", description = "Ungültiger oder fehlender Anfragekörper " +
            "oder Abweichung zwischen Pfad-artikelnr und Anfragekörper-artikelnr",
            content = @Content(mediaType = "application/problem+json",
                schema = @Schema(implementation = ProblemDetail.class))),
        @ApiResponse(responseCode = "401", description = "Nicht autorisiert",
            content = @Content(mediaType = "application/problem+json",
                schema = @Schema(implementation = ProblemDetail.class))),
        @ApiResponse(responseCode = "404", description = "Artikel nicht gefunden",
            content = @Content(mediaType = "application/problem+json",
                schema = @Schema(implementation = ProblemDetail.class))),
        @ApiResponse(responseCode = "409", description = "Doppelter Schlüssel — ein Wert verletzt einen Eindeutigkeitsindex dieser Tabelle",
            content = @Content(mediaType = "application/problem+json",
                schema = @Schema(implementation = ProblemDetail.class))),
        @ApiResponse(responseCode = "422", description = "Datenbankintegritätsverletzung — z. B. eine NOT-NULL-Spalte wurde ausgelassen " +
            "oder ein Fremdschlüssel verweist auf einen nicht vorhandenen Datensatz. " +
            "Die 'errors'-Erweiterung gibt die betroffene Spalte oder Bedingung an.",
            content = @Content(mediaType = "application/problem+json",
                schema = @Schema(implementation = ProblemDetail.class))),
        @ApiResponse(responseCode = "500", description = "Unerwarteter Serverfehler",
            content = @Content(mediaType = "application/problem+json",
                schema = @Schema(implementation = ProblemDetail.class)))
    })
    @SecurityRequirement(name = "bearerAuth")
    @PutMapping(value = "/{artikelnr}",
                consumes = MediaType.APPLICATION_JSON_VALUE,
                produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<ArticleDto> putArticle(
            @PathVariable @Size(max = 30) String artikelnr,
            @Valid @RequestBody ArticleDto articleDto) {
        // The path is authoritative, so the body must agree with it exactly. equals is
        // case-sensitive, so a1 against A1 fails. A body with no artikelnr also fails, because
        // equals(null) is false. The path value was already limited to 30 characters by @Size.
        if (!artikelnr.equals(articleDto.getArtikelnr())) {
            // Both values go into the reason text so the caller can see which side differs.
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                    "Path artikelnr '" + artikelnr + "' does not match body artikelnr '" + articleDto.getArtikelnr() + "'");
        }
        // After the check both keys are equal, so the path value identifies the same row the body
        // describes.
        ArticleDto result = articleService.doUpdate(artikelnr, articleDto);
        // The response carries the row as returned by doUpdate rather than the request body.
        return ResponseEntity.ok(result);
    }
}

/*
 * Service layer for ArticlePoints that reuses GenericEntityService for its operations and supplies
 * only the entity-to-DTO conversions, via ArticlePointsMapper, and the not-found text.
 */
package de.torrono.blineserver.web.article.service;

import de.torrono.blineserver.web.article.dto.ArticlePointsDto;
import de.torrono.blineserver.web.article.entity.ArticlePoints;
import de.torrono.blineserver.web.article.mapper.ArticlePointsMapper;
import de.torrono.blineserver.web.article.repository.ArticlePointsRepository;
import de.torrono.blineserver.web.generic.audit.AuditService;
import de.torrono.blineserver.web.generic.service.GenericEntityService;
import de.torrono.blineserver.web.generic.utils.ContentTypeDetector;

import org.springframework.stereotype.Service;

@Service
public class ArticlePointsService extends GenericEntityService<ArticlePoints, String, ArticlePointsDto> {

    private final ArticlePointsMapper articlePointsMapper;

    /**
     * The repository, audit service and content type detector go to the base; the mapper is kept
     * here for the two conversion overrides.
     */
    public ArticlePointsService(
            ArticlePointsRepository articlePointsRepository,
            ArticlePointsMapper articlePointsMapper,
            AuditService auditService,
            ContentTypeDetector contentTypeDetector
    ) {
        super(articlePointsRepository, auditService, contentTypeDetector);
        this.articlePointsMapper = articlePointsMapper;
    }

    @Override
    protected ArticlePointsDto toDto(ArticlePoints entity) {
        // Uses the mapper's points-specific method rather than a plain toDto.
        return articlePointsMapper.toPointsDto(entity);
    }

    @Override
    protected ArticlePoints toEntity(ArticlePointsDto dto) {
        return articlePointsMapper.toPointsEntity(dto);
    }

    @Override
    protected String notFoundMessage(String id) {
        // For id "A1" this yields "Article not found: A1", the same wording as the other article
        // services.
        return "Article not found: " + id;
    }
}

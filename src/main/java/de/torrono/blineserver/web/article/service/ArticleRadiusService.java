/*
 * Service layer for ArticleRadius built on GenericEntityService; it contributes only the DTO
 * conversions through ArticleRadiusMapper and the text used when an id has no row.
 */
package de.torrono.blineserver.web.article.service;

import de.torrono.blineserver.web.article.dto.ArticleRadiusDto;
import de.torrono.blineserver.web.article.entity.ArticleRadius;
import de.torrono.blineserver.web.article.mapper.ArticleRadiusMapper;
import de.torrono.blineserver.web.article.repository.ArticleRadiusRepository;
import de.torrono.blineserver.web.generic.audit.AuditService;
import de.torrono.blineserver.web.generic.service.GenericEntityService;
import de.torrono.blineserver.web.generic.utils.ContentTypeDetector;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class ArticleRadiusService extends GenericEntityService<ArticleRadius, String, ArticleRadiusDto> {

    private final ArticleRadiusMapper articleRadiusMapper;

    public ArticleRadiusService(
            ArticleRadiusRepository articleRadiusRepository,
            @Qualifier("articleRadiusMapperImpl") ArticleRadiusMapper articleRadiusMapper,
            AuditService auditService,
            ContentTypeDetector contentTypeDetector
    ) {
        super(articleRadiusRepository, auditService, contentTypeDetector);
        this.articleRadiusMapper = articleRadiusMapper;
    }

    @Override
    protected ArticleRadiusDto toDto(ArticleRadius entity) {
        // Conversion goes through the mapper's radius-specific methods in both directions.
        return articleRadiusMapper.toRadiusDto(entity);
    }

    @Override
    protected ArticleRadius toEntity(ArticleRadiusDto dto) {
        return articleRadiusMapper.toRadiusEntity(dto);
    }

    @Override
    protected String notFoundMessage(String id) {
        // Same wording as the other article services, e.g. "Article not found: A1".
        return "Article not found: " + id;
    }
}

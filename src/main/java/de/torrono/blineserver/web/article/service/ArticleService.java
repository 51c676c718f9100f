/*
 * Service layer for Article built on GenericEntityService; it adds the two conversions between
 * Article and ArticleDto, both delegated to ArticleMapper, and the not-found text.
 */
package de.torrono.blineserver.web.article.service;

import de.torrono.blineserver.web.article.dto.ArticleDto;
import de.torrono.blineserver.web.article.entity.Article;
import de.torrono.blineserver.web.article.mapper.ArticleMapper;
import de.torrono.blineserver.web.article.repository.ArticleRepository;
import de.torrono.blineserver.web.generic.audit.AuditService;
import de.torrono.blineserver.web.generic.service.GenericEntityService;
import de.torrono.blineserver.web.generic.utils.ContentTypeDetector;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class ArticleService extends GenericEntityService<Article, String, ArticleDto> {

    private final ArticleMapper articleMapper;

    public ArticleService(
            ArticleRepository articleRepository,
            @Qualifier("articleMapperImpl") ArticleMapper articleMapper,
            AuditService auditService,
            ContentTypeDetector contentTypeDetector
    ) {
        super(articleRepository, auditService, contentTypeDetector);
        this.articleMapper = articleMapper;
    }

    @Override
    protected ArticleDto toDto(Article entity) {
        return articleMapper.toDto(entity);
    }

    @Override
    protected Article toEntity(ArticleDto dto) {
        return articleMapper.toEntity(dto);
    }

    @Override
    protected String notFoundMessage(String id) {
        // For id "X" the message reads "Article not found: X".
        return "Article not found: " + id;
    }
}

/*
 * Exposes DocumentHeadPoints entities, keyed by the same DocumentHeadId type as DocumentHead, as
 * DTOs through the generic entity service. It passes its repository, audit service and
 * content-type detector to the superclass and supplies the three hooks the generic code calls
 * back: entity-to-DTO mapping, DTO-to-entity mapping, and the not-found text. Only the reading
 * direction is implemented; turning a DTO back into an entity always throws.
 */
package de.torrono.blineserver.web.document.head.service;

import de.torrono.blineserver.web.document.head.dto.DocumentHeadPointsDto;
import de.torrono.blineserver.web.document.head.entity.DocumentHead;
import de.torrono.blineserver.web.document.head.entity.DocumentHeadPoints;
import de.torrono.blineserver.web.document.head.mapper.DocumentHeadPointsMapper;
import de.torrono.blineserver.web.document.head.repository.DocumentHeadPointsRepository;
import de.torrono.blineserver.web.generic.audit.AuditService;
import de.torrono.blineserver.web.generic.service.GenericEntityService;
import de.torrono.blineserver.web.generic.utils.ContentTypeDetector;

import org.springframework.stereotype.Service;

@Service
public class DocumentHeadPointsService extends GenericEntityService<DocumentHeadPoints, DocumentHead.DocumentHeadId, DocumentHeadPointsDto> {

    private final DocumentHeadPointsMapper mapper;

    public DocumentHeadPointsService(DocumentHeadPointsRepository repository, DocumentHeadPointsMapper mapper, AuditService auditService, ContentTypeDetector contentTypeDetector) {
        super(repository, auditService, contentTypeDetector);
        this.mapper = mapper;
    }

    /**
     * Delegates to the mapper's points-specific method rather than to a generic toDto.
     */
    @Override
    protected DocumentHeadPointsDto toDto(DocumentHeadPoints entity) {
        return mapper.toPointsDto(entity);
    }

    /**
     * Throws UnsupportedOperationException on every call, so any superclass operation that needs
     * an entity built from a DTO fails for this type.
     */
    @Override
    protected DocumentHeadPoints toEntity(DocumentHeadPointsDto dto) {
        throw new UnsupportedOperationException("Write operations are not supported for DocumentHead.");
    }

    /**
     * String concatenation renders the id through its toString; a null id yields a message ending
     * in "null".
     */
    @Override
    protected String notFoundMessage(DocumentHead.DocumentHeadId id) {
        return "DocumentHead not found: " + id;
    }

}

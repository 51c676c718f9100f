/*
 * Serves DocumentHead entities as DTOs on top of the generic entity service. The repository, audit
 * service and content-type detector go to the superclass. This class adds only the mapper and the
 * three hooks the superclass calls back: entity to DTO, DTO to entity, and the not-found message.
 * Because toEntity always throws, any inherited operation that builds an entity from a DTO fails
 * for this type.
 */
package de.torrono.blineserver.web.document.head.service;

import de.torrono.blineserver.web.document.head.dto.DocumentHeadDto;
import de.torrono.blineserver.web.document.head.entity.DocumentHead;
import de.torrono.blineserver.web.document.head.mapper.DocumentHeadMapper;
import de.torrono.blineserver.web.document.head.repository.DocumentHeadRepository;
import de.torrono.blineserver.web.generic.audit.AuditService;
import de.torrono.blineserver.web.generic.service.GenericEntityService;
import de.torrono.blineserver.web.generic.utils.ContentTypeDetector;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class DocumentHeadService extends GenericEntityService<DocumentHead, DocumentHead.DocumentHeadId, DocumentHeadDto> {

    private final DocumentHeadMapper mapper;

    /**
     * Selecting the mapper by the bean name documentHeadMapperImpl fixes which bean is injected
     * when more than one DocumentHeadMapper bean exists.
     */
    public DocumentHeadService(DocumentHeadRepository repository, @Qualifier("documentHeadMapperImpl") DocumentHeadMapper mapper, AuditService auditService, ContentTypeDetector contentTypeDetector) {
        super(repository, auditService, contentTypeDetector);
        this.mapper = mapper;
    }

    @Override
    protected DocumentHeadDto toDto(DocumentHead entity) {
        return mapper.toDto(entity);
    }

    @Override
    protected DocumentHead toEntity(DocumentHeadDto dto) {
        throw new UnsupportedOperationException("Write operations are not supported for DocumentHead.");
    }

    /**
     * The message embeds the id's toString, so it shows whatever that composite key prints.
     */
    @Override
    protected String notFoundMessage(DocumentHead.DocumentHeadId id) {
        return "DocumentHead not found: " + id;
    }

}

/*
 * Exposes DocumentHeadRadius entities, keyed by DocumentHeadId, as DTOs through the generic entity
 * service. The constructor passes the repository, audit service and content-type detector to the
 * superclass and keeps a mapper picked by bean name. The superclass calls back into toDto,
 * toEntity and notFoundMessage. Of these, toEntity always throws, so no DTO-to-entity conversion
 * can go through this service.
 */
package de.torrono.blineserver.web.document.head.service;

import de.torrono.blineserver.web.document.head.dto.DocumentHeadRadiusDto;
import de.torrono.blineserver.web.document.head.entity.DocumentHead;
import de.torrono.blineserver.web.document.head.entity.DocumentHeadRadius;
import de.torrono.blineserver.web.document.head.mapper.DocumentHeadRadiusMapper;
import de.torrono.blineserver.web.document.head.repository.DocumentHeadRadiusRepository;
import de.torrono.blineserver.web.generic.audit.AuditService;
import de.torrono.blineserver.web.generic.service.GenericEntityService;
import de.torrono.blineserver.web.generic.utils.ContentTypeDetector;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class DocumentHeadRadiusService extends GenericEntityService<DocumentHeadRadius, DocumentHead.DocumentHeadId, DocumentHeadRadiusDto> {

    private final DocumentHeadRadiusMapper mapper;

    /**
     * The qualifier binds the mapper bean named documentHeadRadiusMapperImpl, so injection does
     * not depend on there being only one bean of this mapper type.
     */
    public DocumentHeadRadiusService(DocumentHeadRadiusRepository repository, @Qualifier("documentHeadRadiusMapperImpl") DocumentHeadRadiusMapper mapper, AuditService auditService, ContentTypeDetector contentTypeDetector) {
        super(repository, auditService, contentTypeDetector);
        this.mapper = mapper;
    }

    @Override
    protected DocumentHeadRadiusDto toDto(DocumentHeadRadius entity) {
        return mapper.toRadiusDto(entity);
    }

    /**
     * Throws on every call, so a radius entity is never built from a DTO here.
     */
    @Override
    protected DocumentHeadRadius toEntity(DocumentHeadRadiusDto dto) {
        throw new UnsupportedOperationException("Write operations are not supported for DocumentHead.");
    }

    /**
     * The id's toString is appended to the message; a null id prints as "null".
     */
    @Override
    protected String notFoundMessage(DocumentHead.DocumentHeadId id) {
        return "DocumentHead not found: " + id;
    }

}

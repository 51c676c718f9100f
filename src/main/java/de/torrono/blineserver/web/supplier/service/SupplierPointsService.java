/*
 * Converts between SupplierPoints entities and SupplierPointsDto for GenericEntityService. That
 * base class drives the repository and auditing and calls the overrides here whenever it reads or
 * writes.
 */
package de.torrono.blineserver.web.supplier.service;

import de.torrono.blineserver.web.generic.audit.AuditService;
import de.torrono.blineserver.web.generic.service.GenericEntityService;
import de.torrono.blineserver.web.generic.utils.ContentTypeDetector;
import de.torrono.blineserver.web.supplier.dto.SupplierPointsDto;
import de.torrono.blineserver.web.supplier.entity.SupplierPoints;
import de.torrono.blineserver.web.supplier.mapper.SupplierPointsMapper;
import de.torrono.blineserver.web.supplier.repository.SupplierPointsRepository;

import org.springframework.stereotype.Service;

/**
 * Points view of LIEFER records. CRUD and auditing come from GenericEntityService; this class
 * supplies only entity/DTO mapping and the not-found text.
 */
@Service
public class SupplierPointsService
        extends GenericEntityService<SupplierPoints, Integer, SupplierPointsDto> {

    /**
     * One mapper serves both directions.
     */
    private final SupplierPointsMapper mapper;

    public SupplierPointsService(
            SupplierPointsRepository repository,
            SupplierPointsMapper mapper,
            AuditService auditService,
            ContentTypeDetector contentTypeDetector) {

        // The repository, auditing and content-type detection go to the base class; only the
        // mapper is kept here.
        super(repository, auditService, contentTypeDetector);
        this.mapper = mapper;
    }

    @Override
    protected SupplierPointsDto toDto(SupplierPoints entity) {
        // Uses the mapper's points-specific method rather than a generic one.
        return mapper.toPointsDto(entity);
    }

    @Override
    protected SupplierPoints toEntity(SupplierPointsDto dto) {
        // Used by the base class to turn incoming DTOs into entities before they are written.
        return mapper.toPointsEntity(dto);
    }

    @Override
    protected String notFoundMessage(Integer id) {
        // Id 42 gives "Supplier not found: 42", the same wording the other supplier services use.
        return "Supplier not found: " + id;
    }
}

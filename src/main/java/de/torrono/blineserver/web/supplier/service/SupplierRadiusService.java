/*
 * Converts between SupplierRadius entities and SupplierRadiusDto for GenericEntityService. That
 * base class drives SupplierRadiusRepository and auditing, and it calls these overrides on each
 * read and write. SupplierRadiusController reaches LIEFER data only through this service.
 */
package de.torrono.blineserver.web.supplier.service;

import de.torrono.blineserver.web.generic.audit.AuditService;
import de.torrono.blineserver.web.generic.service.GenericEntityService;
import de.torrono.blineserver.web.generic.utils.ContentTypeDetector;
import de.torrono.blineserver.web.supplier.dto.SupplierRadiusDto;
import de.torrono.blineserver.web.supplier.entity.SupplierRadius;
import de.torrono.blineserver.web.supplier.mapper.SupplierRadiusMapper;
import de.torrono.blineserver.web.supplier.repository.SupplierRadiusRepository;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * Radius view of LIEFER records. CRUD and auditing come from GenericEntityService; this class
 * supplies only entity/DTO mapping and the not-found text.
 */
@Service
public class SupplierRadiusService
        extends GenericEntityService<SupplierRadius, Integer, SupplierRadiusDto> {

    /**
     * The only state this class adds. It is filled with the qualified mapper bean and used for
     * both directions.
     */
    private final SupplierRadiusMapper mapper;

    /**
     * SupplierPointsMapperImpl is a SupplierRadiusMapper too, so the radius one is picked by name.
     */
    public SupplierRadiusService(
            SupplierRadiusRepository repository,
            @Qualifier("supplierRadiusMapperImpl") SupplierRadiusMapper mapper,
            AuditService auditService,
            ContentTypeDetector contentTypeDetector) {

        // The repository, auditing and content-type detection are owned by the base class.
        super(repository, auditService, contentTypeDetector);
        this.mapper = mapper;
    }

    @Override
    protected SupplierRadiusDto toDto(SupplierRadius entity) {
        // Used for every entity the base class returns, so any field the mapper leaves out is
        // missing from API answers.
        return mapper.toRadiusDto(entity);
    }

    @Override
    protected SupplierRadius toEntity(SupplierRadiusDto dto) {
        // Used before inserts and updates, so a field the mapper leaves out is never written.
        return mapper.toRadiusEntity(dto);
    }

    @Override
    protected String notFoundMessage(Integer id) {
        // Id 42 gives "Supplier not found: 42", the same wording as the points and plain services.
        return "Supplier not found: " + id;
    }
}

/*
 * Converts between the plain Supplier entity and SupplierDto for GenericEntityService. That base
 * class drives SupplierRepository and auditing and calls these three overrides when it reads,
 * writes or finds no row.
 */
package de.torrono.blineserver.web.supplier.service;

import de.torrono.blineserver.web.generic.audit.AuditService;
import de.torrono.blineserver.web.generic.service.GenericEntityService;
import de.torrono.blineserver.web.generic.utils.ContentTypeDetector;
import de.torrono.blineserver.web.supplier.dto.SupplierDto;
import de.torrono.blineserver.web.supplier.entity.Supplier;
import de.torrono.blineserver.web.supplier.mapper.SupplierMapper;
import de.torrono.blineserver.web.supplier.repository.SupplierRepository;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * Supplier master-data service. Generic CRUD and auditing are inherited; this class supplies only
 * mapping and the not-found text.
 */
@Service
public class SupplierService extends GenericEntityService<Supplier, Integer, SupplierDto> {

    /**
     * Filled with the bean named supplierMapperImpl; the base class never sees it directly.
     */
    private final SupplierMapper mapper;

    /**
     * The radius and points mappers are SupplierMappers too, so the plain one is picked by name.
     */
    public SupplierService(
            SupplierRepository repository,
            @Qualifier("supplierMapperImpl") SupplierMapper mapper,
            AuditService auditService,
            ContentTypeDetector contentTypeDetector) {

        // Everything except mapping is handed to the base class.
        super(repository, auditService, contentTypeDetector);
        this.mapper = mapper;
    }

    @Override
    protected SupplierDto toDto(Supplier entity) {
        // Every entity the base class returns passes through here before it reaches callers.
        return mapper.toDto(entity);
    }

    @Override
    protected String notFoundMessage(Integer id) {
        // Id 42 gives "Supplier not found: 42".
        return "Supplier not found: " + id;
    }

    @Override
    protected Supplier toEntity(SupplierDto dto) {
        // Used before inserts and updates, so only the fields the mapper copies reach the
        // repository.
        return mapper.toEntity(dto);
    }
}

/*
 * Plugs radius-based customer records into GenericEntityService. The constructor passes
 * CustomerRadiusRepository up to the generic base, together with the audit service and the
 * content-type detector; that repository's inherited insert allocates kundennr through
 * GDI_KUNDEN_INSERT. The overrides below supply the entity/DTO conversions and the not-found text
 * that the base class calls.
 */
package de.torrono.blineserver.web.customer.service;

import de.torrono.blineserver.web.customer.dto.CustomerRadiusDto;
import de.torrono.blineserver.web.customer.entity.CustomerRadius;
import de.torrono.blineserver.web.customer.mapper.CustomerRadiusMapper;
import de.torrono.blineserver.web.customer.repository.CustomerRadiusRepository;
import de.torrono.blineserver.web.generic.audit.AuditService;
import de.torrono.blineserver.web.generic.service.GenericEntityService;
import de.torrono.blineserver.web.generic.utils.ContentTypeDetector;

import org.springframework.stereotype.Service;

@Service
public class CustomerRadiusService
        extends GenericEntityService<CustomerRadius, Integer, CustomerRadiusDto> {

    /**
     * Only the radius-specific methods of this mapper are used, so both conversion directions stay
     * on CustomerRadius and CustomerRadiusDto.
     */
    private final CustomerRadiusMapper mapper;

    public CustomerRadiusService(
            CustomerRadiusRepository repository,
            CustomerRadiusMapper mapper,
            AuditService auditService,
            ContentTypeDetector contentTypeDetector) {

        super(repository, auditService, contentTypeDetector);
        this.mapper = mapper;
    }

    @Override
    protected CustomerRadiusDto toDto(CustomerRadius entity) {
        return mapper.toRadiusDto(entity);
    }

    @Override
    protected CustomerRadius toEntity(CustomerRadiusDto dto) {
        return mapper.toRadiusEntity(dto);
    }

    @Override
    protected String notFoundMessage(Integer id) {
        // The text is identical to CustomerService's, so the message alone doesn't show which
        // service failed; id 42 yields "Customer not found: 42".
        return "Customer not found: " + id;
    }
}

/*
 * Plugs plain customer master records into GenericEntityService. The constructor hands
 * CustomerRepository to the generic base with the audit service and the content-type detector;
 * that repository's inherited insert allocates kundennr through GDI_KUNDEN_INSERT. The overrides
 * supply the mapper-based entity/DTO conversions and the not-found message the base class calls.
 */
package de.torrono.blineserver.web.customer.service;

import de.torrono.blineserver.web.customer.dto.CustomerDto;
import de.torrono.blineserver.web.customer.entity.Customer;
import de.torrono.blineserver.web.customer.mapper.CustomerMapper;
import de.torrono.blineserver.web.customer.repository.CustomerRepository;
import de.torrono.blineserver.web.generic.audit.AuditService;
import de.torrono.blineserver.web.generic.service.GenericEntityService;
import de.torrono.blineserver.web.generic.utils.ContentTypeDetector;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class CustomerService extends GenericEntityService<Customer, Integer, CustomerDto> {

    private final CustomerMapper mapper;

    public CustomerService(
            CustomerRepository repository,
            @Qualifier("customerMapperImpl") CustomerMapper mapper,
            AuditService auditService,
            ContentTypeDetector contentTypeDetector) {

        super(repository, auditService, contentTypeDetector);
        this.mapper = mapper;
    }

    @Override
    protected CustomerDto toDto(Customer entity) {
        return mapper.toDto(entity);
    }

    @Override
    protected String notFoundMessage(Integer id) {
        // For id 7 this returns "Customer not found: 7", the same wording the radius service uses.
        return "Customer not found: " + id;
    }

    @Override
    protected Customer toEntity(CustomerDto dto) {
        return mapper.toEntity(dto);
    }
}

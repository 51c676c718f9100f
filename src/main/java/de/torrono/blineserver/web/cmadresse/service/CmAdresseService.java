/*
 * Adapts CM_ADRESSEN entities for the generic entity service by supplying mapper-based conversion
 * both ways and the not-found message. It adds one operation, inserting a contact under an
 * existing address. That operation first checks that the parent row, the one with lfdnr 0, exists.
 * It then forces the DTO's adressnr to the parent's number and hands the DTO to the generic
 * insert.
 */
package de.torrono.blineserver.web.cmadresse.service;

import de.torrono.blineserver.web.cmadresse.dto.CmAdresseDto;
import de.torrono.blineserver.web.cmadresse.entity.CmAdresse;
import de.torrono.blineserver.web.cmadresse.exception.CmAdresseNotFoundException;
import de.torrono.blineserver.web.cmadresse.mapper.CmAdresseMapper;
import de.torrono.blineserver.web.cmadresse.repository.CmAdresseRepository;
import de.torrono.blineserver.web.generic.audit.AuditService;
import de.torrono.blineserver.web.generic.service.GenericEntityService;
import de.torrono.blineserver.web.generic.utils.ContentTypeDetector;

import org.springframework.stereotype.Service;

@Service
public class CmAdresseService extends GenericEntityService<CmAdresse, CmAdresse.CmAdresseId, CmAdresseDto> {

    private final CmAdresseMapper mapper;

    public CmAdresseService(CmAdresseRepository repository, CmAdresseMapper mapper, AuditService auditService,
                            ContentTypeDetector contentTypeDetector) {
        super(repository, auditService, contentTypeDetector);
        this.mapper = mapper;
    }

    @Override
    protected CmAdresseDto toDto(CmAdresse entity) {
        return mapper.toDto(entity);
    }

    @Override
    protected String notFoundMessage(CmAdresse.CmAdresseId id) {
        // For example, adressnr 42 and lfdnr 1 give "CmAdresse not found: adressnr=42, lfdnr=1".
        return "CmAdresse not found: adressnr=" + id.adressnr() + ", lfdnr=" + id.lfdnr();
    }

    @Override
    protected CmAdresse toEntity(CmAdresseDto dto) {
        return mapper.toEntity(dto);
    }

    public CmAdresseDto doInsertContact(Integer parentAdressnr, CmAdresseDto dto) {
        // The parent is the row with running number 0 under that address number; if it is missing,
        // nothing is written and the exception is thrown.
        if (repository.findById(new CmAdresse.CmAdresseId(parentAdressnr, (short) 0)).isEmpty()) {
            throw new CmAdresseNotFoundException("CmAdresse not found: adressnr=" + parentAdressnr);
        }
        // Any adressnr the caller sent is overwritten, and the caller's DTO object is changed in
        // place.
        dto.setAdressnr(parentAdressnr);
        return doInsert(dto);
    }
}

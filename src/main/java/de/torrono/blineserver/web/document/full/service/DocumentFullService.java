/*
 * Loads, creates and updates documents that consist of one head row plus position rows, and
 * deletes single positions, always answering with the freshly re-read full document. Each create
 * or update first validates the body against the Default group, a group chosen from the type by
 * BelegGroupResolver, and any extra groups, then checks the address number. It then writes the
 * head and then the positions through the repositories, calls finalizeTotals, and for sales
 * documents calls applySepa, before calling findByKey. The order matters: positions need the
 * document number returned by the head insert, and totals are finalized only after the positions
 * are written.
 */
package de.torrono.blineserver.web.document.full.service;

import de.torrono.blineserver.web.document.AdressNrChangeMode;
import de.torrono.blineserver.web.document.BelegValidation;
import de.torrono.blineserver.web.document.exception.AdressNrChangeModeRequiredException;
import de.torrono.blineserver.web.document.exception.AdressNrNotFoundException;
import de.torrono.blineserver.web.document.full.dto.DocumentFullDto;
import de.torrono.blineserver.web.document.full.dto.DocumentSaveDto;
import de.torrono.blineserver.web.document.full.mapper.DocumentFullMapper;
import de.torrono.blineserver.web.document.full.projection.DocumentHeadProjection;
import de.torrono.blineserver.web.document.full.repository.DocumentFullRepository;
import de.torrono.blineserver.web.document.head.entity.DocumentHead;
import de.torrono.blineserver.web.document.head.entity.DocumentHead.DocumentHeadId;
import de.torrono.blineserver.web.document.head.repository.DocumentHeadRepository;
import de.torrono.blineserver.web.document.position.dto.DocumentPositionDto;
import de.torrono.blineserver.web.document.position.entity.DocumentPosition;
import de.torrono.blineserver.web.document.position.entity.DocumentPosition.DocumentPositionId;
import de.torrono.blineserver.web.document.position.mapper.DocumentPositionMapper;
import de.torrono.blineserver.web.document.position.repository.DocumentPositionRepository;
import de.torrono.blineserver.web.generic.audit.AuditService;

import jakarta.validation.ConstraintViolation;
import jakarta.validation.ConstraintViolationException;
import jakarta.validation.Validator;
import jakarta.validation.groups.Default;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@RequiredArgsConstructor
public class DocumentFullService {

    /**
     * Type code that selects the customer lookup, the sales change modes and the applySepa call;
     * every other type is handled as a purchase in validateAdressNrExists and
     * validateAdressNrChangeMode.
     */
    private static final String BELEG_TYP_SALES = "V";

    private final DocumentFullRepository documentFullRepository;
    private final DocumentHeadRepository documentHeadRepository;
    private final DocumentPositionRepository documentPositionRepository;
    private final DocumentFullMapper documentFullMapper;
    private final DocumentPositionMapper documentPositionMapper;
    private final Validator validator;
    private final AuditService auditService;

    /**
     * Runs read-only; the head comes from a projection query and the positions from a second
     * query.
     */
    @Transactional(readOnly = true)
    public DocumentFullDto findByKey(DocumentHeadId id) {
        // A missing head throws with all three key parts in the message, and no positions are
        // read.
        DocumentHeadProjection projection = documentFullRepository.findByKey(id)
                .orElseThrow(() -> new NoSuchElementException(
                        "Document not found: " + id.documentType() + "/" + id.documentKind() + "/" + id.documentNumber()));

        DocumentFullDto dto = documentFullMapper.toFullDto(projection);
        // The positions are attached from their own query, replacing whatever the mapper set on
        // the DTO.
        dto.setPositions(documentPositionMapper.toDtoList(
                documentPositionRepository.findByDocumentKey(id)));
        return dto;
    }

    /** Validates against the Default group, the group of the document type and any extra groups. */
    public void validate(DocumentSaveDto dto, String type, Class<?>... extraGroups) {
        // Throws InvalidDocumentTypeException before any validation runs if the type is not "E" or
        // "V" in any letter case; a null type fails here with NullPointerException.
        Class<?> typeGroup = BelegGroupResolver.resolve(type);
        // The first two slots are fixed and the extras follow, e.g. create with "E" yields
        // [Default, PurchaseDocument, OnCreate].
        Class<?>[] groups = new Class<?>[2 + extraGroups.length];
        groups[0] = Default.class;
        groups[1] = typeGroup;
        System.arraycopy(extraGroups, 0, groups, 2, extraGroups.length);

        Set<ConstraintViolation<DocumentSaveDto>> violations = validator.validate(dto, groups);
        // All violations are thrown together, and nothing has been written at this point.
        if (!violations.isEmpty()) throw new ConstraintViolationException(violations);
    }

    @Transactional
    public DocumentFullDto create(DocumentSaveDto dto, String type, String kind) {
        // The OnCreate group is added only here; update validates without it.
        validate(dto, type, BelegValidation.OnCreate.class);
        // For "V" the address must exist as a customer, for any other type as a supplier.
        validateAdressNrExists(dto.getAdressnr(), type);

        DocumentHead entity = documentFullMapper.toEntity(dto);
        // documentType / documentKind come from the URL — not from the body
        entity.setId(new DocumentHeadId(type, kind, null));
        // Audit fields are set before the insert so that they are stored with the row.
        auditService.applyCreate(entity);

        // The number is still null in the id; the repository insert returns the generated key, and
        // the code below uses its number.
        DocumentHeadId generatedId  = documentHeadRepository.insert(entity);
        Integer        belegnr      = generatedId.documentNumber();

        // Positions take the date and address number of the head, not those in the body.
        insertPositions(dto.getPositions(), type, kind, belegnr, entity.getBelegdat(), entity.getAdressnr());

        // Runs after the positions are written so the totals include them; create passes
        // createbed, while update and deletePosition pass aendbed.
        documentHeadRepository.finalizeTotals(type, kind, belegnr,
                entity.getAdressnr(), entity.getBelegdat(), entity.getCreatebed());

        if (BELEG_TYP_SALES.equals(type)) {
            documentHeadRepository.applySepa(type, kind, belegnr);
        }

        // Re-fetch so the response reflects the state after the stored procedures ran
        return findByKey(generatedId);
    }

    /**
     * Update an existing document; non-null fields of the body overwrite the stored values.
     *
     * @param adressNrChangeMode required when adressnr changes on a document that already has
     *                           positions
     */
    @Transactional
    public DocumentFullDto update(DocumentSaveDto dto, String type, String kind, Integer nr,
                                  AdressNrChangeMode adressNrChangeMode) {
        // Validation runs without the OnCreate group, so create-only constraints are not enforced
        // on update.
        validate(dto, type);
        // The lock check runs before anything is read or written.
        documentHeadRepository.checkLocks(type, kind, nr);

        DocumentHeadId docId = new DocumentHeadId(type, kind, nr);
        DocumentHead existing = documentHeadRepository.findById(docId)
                .orElseThrow(() -> new NoSuchElementException(
                        "Document not found: " + type + "/" + kind + "/" + nr));

        Integer currentAdressnr = existing.getAdressnr();
        // A null body value means "keep the address", e.g. stored 100 with body null or 100 gives
        // false, body 200 gives true, and stored null with body 200 also gives true.
        boolean adressnrChanging = Objects.nonNull(dto.getAdressnr()) && !dto.getAdressnr().equals(currentAdressnr);

        // throws AdressNrNotFoundException if new adressnr doesn't exist in KUNDEN (V) / LIEFER (E)
        if (adressnrChanging) validateAdressNrExists(dto.getAdressnr(), type);

        // if the document has positions and adressnr changes, a mode valid for this beleg type is required
        if (adressnrChanging && Objects.nonNull(currentAdressnr) && currentAdressnr != 0) {
            // A change mode is demanded only when the old address was set (non-null, non-zero) and
            // at least one position exists; otherwise any mode, including null, is accepted.
            long positionCount = documentPositionRepository.countByDocumentKey(docId);
            if (positionCount > 0) validateAdressNrChangeMode(adressNrChangeMode, type);
        }

        // start from current state; let body override non-null fields
        DocumentHead merged = documentFullMapper.toEntity(dto);
        // Non-null body fields are copied onto the loaded entity, so existing becomes the merged
        // result and null body fields keep their stored values.
        mergeNonNull(merged, existing);
        // BELEGTYP / BELEGART / BELEGNR are immutable — keep originals
        existing.setId(docId);
        // Extra fields are merged by key: body entries overwrite equal keys, and stored keys
        // missing from the body stay.
        existing.getAdditionalFields().putAll(dto.getAdditionalFields());
        auditService.applyUpdate(existing);

        // The head is written before the address refresh and the position updates, which run
        // against this row.
        documentHeadRepository.updateNonSpFields(docId, existing);

        // UPDATE BELEG first, then refresh the address data for the new adressnr
        if (adressnrChanging) {
            // Passes the merged, already new address number together with the merged adressid.
            documentHeadRepository.callBelegAdrUpd(type, kind, nr, existing.getAdressnr(), existing.getAdressid());
        }

        // keep prices: lock the prices of all positions
        if (adressnrChanging && adressNrChangeMode == AdressNrChangeMode.KEEP_PRICES) {
            // Prices are locked before the positions are rewritten below.
            documentPositionRepository.lockAllPrices(type, kind, nr);
        }

        // reprice: clear the unit prices so they are recalculated
        if (adressnrChanging && adressNrChangeMode == AdressNrChangeMode.REPRICE) {
            // Clears the unit price on the incoming position DTOs before they are mapped; only
            // positions listed in the body are affected.
            dto.getPositions().forEach(p -> p.setEpreis(null));
        }

        // Updates each listed position by its position number; positions absent from the body are
        // left as they are, and none are inserted or deleted.
        replacePositions(dto.getPositions(), type, kind, nr, existing.getBelegdat(), existing.getAdressnr());

        documentHeadRepository.finalizeTotals(type, kind, nr,
                existing.getAdressnr(), existing.getBelegdat(), existing.getAendbed());

        if (BELEG_TYP_SALES.equals(type)) {
            documentHeadRepository.applySepa(type, kind, nr);
        }

        return findByKey(docId);
    }

    /** Delete a single position and reload the document. */
    @Transactional
    public DocumentFullDto deletePosition(String type, String kind, Integer nr, Integer posNr) {
        DocumentHeadId docId = new DocumentHeadId(type, kind, nr);

        // The lock check runs before the position is looked up or deleted.
        documentHeadRepository.checkLocks(type, kind, nr);

        DocumentPositionId posId = new DocumentPositionId(type, kind, nr, posNr);
        // A missing position fails here, naming the position number, before anything is deleted.
        documentPositionRepository.findById(posId)
                .orElseThrow(() -> new NoSuchElementException(
                        "Position not found: " + posNr));
        documentPositionRepository.deleteById(posId);

        // The head is read after the delete to supply the address, date and aendbed for
        // recomputing totals.
        DocumentHead doc = documentHeadRepository.findById(docId)
                .orElseThrow(() -> new NoSuchElementException(
                        "Document not found: " + type + "/" + kind + "/" + nr));
        documentHeadRepository.finalizeTotals(type, kind, nr,
                doc.getAdressnr(), doc.getBelegdat(), doc.getAendbed());

        return findByKey(docId);
    }

    /**
     * Types other than "V" are checked against suppliers; the exception carries both the number
     * and the type.
     */
    private void validateAdressNrExists(Integer adressnr, String type) {
        boolean exists = BELEG_TYP_SALES.equals(type)
                ? documentFullRepository.existsInKunden(adressnr)
                : documentFullRepository.existsInLiefer(adressnr);
        if (!exists) throw new AdressNrNotFoundException(adressnr, type);
    }

    /**
     * E.g. "V" with CONFIRM, or any type with null, throws an exception that lists the modes
     * allowed for that type.
     */
    private void validateAdressNrChangeMode(AdressNrChangeMode mode, String type) {
        // V requires REPRICE or KEEP_PRICES, E requires CONFIRM
        List<AdressNrChangeMode> allowed = BELEG_TYP_SALES.equals(type)
                ? List.of(AdressNrChangeMode.REPRICE, AdressNrChangeMode.KEEP_PRICES)
                : List.of(AdressNrChangeMode.CONFIRM);

        if (Objects.isNull(mode) || !allowed.contains(mode))
            throw new AdressNrChangeModeRequiredException(type, allowed);
    }

    /**
     * The position number stays null in each id, so numbering is left to the repository insert;
     * the head date is passed along separately.
     */
    private void insertPositions(List<DocumentPositionDto> dtos,
                                 String type, String kind, Integer belegnr,
                                 LocalDateTime belegdat, Integer adressnr) {
        List<DocumentPosition> positions = documentPositionMapper.toEntityList(dtos);
        // An empty list inserts nothing, and the head is still finalized by the caller.
        for (int i = 0; i < positions.size(); i++) {
            DocumentPosition pos = positions.get(i);
            // documentType / documentKind / documentNumber come from the header — not the body
            pos.setId(new DocumentPositionId(type, kind, belegnr, null));
            pos.setAdressnr(adressnr);
            auditService.applyCreate(pos);
            documentPositionRepository.insert(pos, belegdat);
        }
    }

    /**
     * Relies on the mapper returning entities in the same order and number as the DTOs, since
     * index i pairs each entity with the DTO it reads the position number from.
     */
    private void replacePositions(List<DocumentPositionDto> dtos,
                                  String type, String kind, Integer belegnr,
                                  LocalDateTime belegdat, Integer adressnr) {
        List<DocumentPosition> positions = documentPositionMapper.toEntityList(dtos);
        for (int i = 0; i < positions.size(); i++) {
            DocumentPosition pos = positions.get(i);
            DocumentPositionDto source = dtos.get(i);
            pos.setAdressnr(adressnr);
            auditService.applyUpdate(pos);
            DocumentPositionId posId = new DocumentPositionId(type, kind, belegnr, source.getPositionNumber());
            documentPositionRepository.update(posId, pos, belegdat);
        }
    }

    /** Copies non-null fields from {@code source} onto {@code target}. */
    private static void mergeNonNull(DocumentHead source, DocumentHead target) {
        // Covers only fields declared directly on DocumentHead; id and additionalFields are
        // skipped because update sets them separately.
        for (Field field : DocumentHead.class.getDeclaredFields()) {
            String name = field.getName();
            if (name.equals("id") || name.equals("additionalFields")) continue;
            // Needed to read and write private fields by reflection.
            field.setAccessible(true);
            try {
                Object value = field.get(source);
                if (Objects.nonNull(value)) field.set(target, value);
            } catch (IllegalAccessException e) {
                // The checked reflection exception is wrapped so that the caller's transaction
                // sees an unchecked failure.
                throw new IllegalStateException("Cannot merge field " + name, e);
            }
        }
    }
}

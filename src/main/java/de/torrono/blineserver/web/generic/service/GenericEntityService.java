package de.torrono.blineserver.web.generic.service;

import de.torrono.blineserver.web.generic.audit.AuditService;
import de.torrono.blineserver.web.generic.audit.Auditable;
import de.torrono.blineserver.web.generic.dto.BlobResponse;
import de.torrono.blineserver.web.generic.dto.PagedResponse;
import de.torrono.blineserver.web.generic.entity.DynamicEntity;
import de.torrono.blineserver.web.generic.exception.CorruptBlobException;
import de.torrono.blineserver.web.generic.filter.FilterCriteria;
import de.torrono.blineserver.web.generic.repository.GenericRepository;
import de.torrono.blineserver.web.generic.utils.ContentTypeDetector;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import lombok.extern.slf4j.Slf4j;

import org.springframework.data.domain.Pageable;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Abstract generic service for dynamic-table entities — read and write operations.
 *
 * @param <E>   entity type extending {@link DynamicEntity}
 * @param <ID>  type of the primary key
 * @param <DTO> type of the DTO used for reads and writes
 */
@Slf4j
@Service
public abstract class GenericEntityService<E extends DynamicEntity, ID, DTO> {

    /**
     * Leading bytes of a ZIP local file header. An empty archive has no entries and starts
     * directly with the end-of-central-directory record below.
     */
    private static final byte ZIP_MAGIC_PK_0 = (byte) 0x50;
    private static final byte ZIP_MAGIC_PK_1 = (byte) 0x4B;
    private static final byte ZIP_LOCAL_HEADER_2 = (byte) 0x03;
    private static final byte ZIP_LOCAL_HEADER_3 = (byte) 0x04;

    private static final byte ZIP_EOCD_2 = (byte) 0x05;
    private static final byte ZIP_EOCD_3 = (byte) 0x06;

    /**
     * Largest entry that is unpacked, 64 MiB. Only this much is ever inflated into memory, since a
     * small archive can expand to any size.
     */
    private static final int MAX_EXTRACTED_BYTES = 64 * 1024 * 1024;

    protected final GenericRepository<E, ID> repository;
    protected final AuditService auditService;
    protected final ContentTypeDetector contentTypeDetector;

    protected GenericEntityService(
            GenericRepository<E, ID> repository,
            AuditService auditService,
            ContentTypeDetector contentTypeDetector) {
        this.repository = repository;
        this.auditService = auditService;
        this.contentTypeDetector = contentTypeDetector;
    }

    @Transactional(readOnly = true)
    public PagedResponse<DTO> findPage(List<FilterCriteria> criteria, Pageable pageable) {
        final var page = repository.findPage(criteria, pageable);
        if (page.isEmpty()) {
            return PagedResponse.of(List.of(), page);
        }
        final List<DTO> dtos = page.getContent().stream()
                .map(this::toDto)
                .toList();
        return PagedResponse.of(dtos, page);
    }

    @Transactional(readOnly = true)
    public DTO findById(ID id) {
        return repository.findById(id)
                .map(this::toDto)
                .orElseThrow(() -> new NoSuchElementException(notFoundMessage(id)));
    }

    @Transactional(readOnly = true)
    public BlobResponse getBlobData(ID id, String columnName) {
        final var data = repository.readBlobColumn(id, columnName)
                .orElseThrow(() -> new NoSuchElementException("Blob not found: " + columnName));

        // Detection runs on the unpacked bytes, so the reported type belongs to the content rather
        // than the archive.
        final byte[] resolved = extractIfZip(data);

        MediaType mediaType;
        try {
            // With a null filename, detection relies on the bytes alone. A result that cannot be
            // parsed falls back to octet-stream.
            mediaType = MediaType.parseMediaType(contentTypeDetector.detect(resolved, null));
        } catch (IllegalArgumentException e) {
            mediaType = MediaType.APPLICATION_OCTET_STREAM;
        }

        return new BlobResponse(resolved, mediaType);
    }

    private static boolean isZipSignature(byte[] data) {
        // Anything shorter than 4 bytes, including an empty array, is never treated as ZIP.
        if (data.length < 4) {
            return false;
        }
        if (data[0] != ZIP_MAGIC_PK_0 || data[1] != ZIP_MAGIC_PK_1) {
            return false;
        }
        final boolean isLocalHeader = data[2] == ZIP_LOCAL_HEADER_2 && data[3] == ZIP_LOCAL_HEADER_3;
        final boolean isEocd = data[2] == ZIP_EOCD_2 && data[3] == ZIP_EOCD_3;
        return isLocalHeader || isEocd;
    }

    private static byte[] extractIfZip(byte[] data) {
        if (!isZipSignature(data)) {
            return data;
        }
        // Only single-entry archives are unpacked. An empty archive throws NoSuchElementException,
        // and an archive with several entries, or with an entry beyond MAX_EXTRACTED_BYTES, comes
        // back as the stored bytes.
        try (final var zis = new ZipInputStream(new ByteArrayInputStream(data))) {
            final var first = zis.getNextEntry();
            if (Objects.isNull(first)) {
                throw new NoSuchElementException("ZIP archive contains no entries");
            }
            // Reads only the data of the current entry, not the rest of the archive, and at most
            // one byte beyond the limit.
            final byte[] extracted = zis.readNBytes(MAX_EXTRACTED_BYTES + 1);
            // Archives with an oversized entry or more than one entry are returned unchanged. The
            // size is tested first, because getNextEntry would inflate the rest of the entry.
            if (extracted.length > MAX_EXTRACTED_BYTES || Objects.nonNull(zis.getNextEntry())) {
                return data;
            }
            return extracted;
        } catch (NoSuchElementException e) {
            throw e;
        } catch (IOException e) {
            log.warn("Corrupt ZIP BLOB, cannot extract: {}", e.getMessage());
            throw new CorruptBlobException("ZIP archive is corrupt or unreadable", e);
        }
    }

    /**
     * Inserts a new entity from the given DTO and returns the persisted entity as DTO.
     * Applies create auditing to {@link Auditable} entities and delegates to the repository insert.
     */
    @Transactional
    public DTO doInsert(DTO dto) {
        // Audit fields are set before the insert. The row is then read back, so the DTO shows what
        // the database stored.
        final var entity = toEntity(dto);
        if (entity instanceof Auditable a) {
            auditService.applyCreate(a);
        }
        final ID id = repository.insert(entity);
        final var persisted = repository.findById(id)
                .orElseThrow(() -> new NoSuchElementException(notFoundMessage(id)));
        return toDto(persisted);
    }

    /**
     * Updates an existing entity and returns the updated entity as DTO.
     * Applies update auditing to {@link Auditable} entities and delegates to the repository update.
     *
     * @throws NoSuchElementException if no row with the given ID exists
     */
    @Transactional
    public DTO doUpdate(ID id, DTO dto) {
        final var entity = toEntity(dto);
        if (entity instanceof Auditable a) {
            auditService.applyUpdate(a);
        }
        // Zero affected rows means no row has this id. The exception rolls back the transaction,
        // including any audit changes.
        final int rows = repository.update(id, entity);
        if (rows == 0) {
            throw new NoSuchElementException(notFoundMessage(id));
        }
        final var updated = repository.findById(id)
                .orElseThrow(() -> new NoSuchElementException(notFoundMessage(id)));
        return toDto(updated);
    }

    @Transactional
    public void writeBlobData(ID id, String columnName, byte[] data, String filename, boolean compress) {
        final byte[] toStore;
        // Data that already starts with a ZIP signature is never wrapped again, even when compress
        // is true. A client-supplied single-entry ZIP is therefore served back unpacked by
        // getBlobData.
        if (isZipSignature(data)) {
            toStore = data;
        } else if (compress) {
            toStore = wrapInZip(data);
        } else {
            toStore = data;
        }
        final int rows = repository.writeBlobColumn(id, columnName, toStore);
        if (rows == 0) {
            throw new NoSuchElementException(notFoundMessage(id));
        }
    }

    private static byte[] wrapInZip(byte[] data) {
        var baos = new ByteArrayOutputStream();
        try (var zos = new ZipOutputStream(baos)) {
            // The entry name is fixed. extractIfZip ignores entry names, so this name has no
            // effect on reading.
            zos.putNextEntry(new ZipEntry("GDI"));
            zos.write(data);
            zos.closeEntry();
        } catch (IOException e) {
            throw new RuntimeException("Failed to wrap data in ZIP", e);
        }
        // Read only after try-with-resources has closed the stream, because closing writes the
        // central directory that makes the archive complete.
        return baos.toByteArray();
    }

    /**
     * Deletes an entity by its primary key.
     * Override to implement deletion; base implementation throws
     * {@link UnsupportedOperationException}.
     */
    @Transactional
    public void doDelete(ID id) {
        throw new UnsupportedOperationException("Delete is not supported for this entity type.");
    }

    protected abstract E toEntity(DTO dto);

    /**
     * Converts the entity to its DTO representation.
     * Must be implemented by concrete subclasses.
     */
    protected abstract DTO toDto(E entity);

    /**
     * Produces a human-readable "not found" message for the given ID.
     * Override to include entity-specific identifier names.
     */
    protected String notFoundMessage(ID id) {
        return "Entity not found: " + id;
    }
}

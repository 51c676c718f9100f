package de.torrono.blineserver.web.generic.audit;

/**
 * Implemented by entities that carry audit columns (createbed, aendbed).
 * {@link AuditService} fills them with the name of the current authenticated user.
 */
public interface Auditable {
    /**
     * AuditService returns early when there is no user name, so it never calls these with null.
     */
    void setCreatebed(String username);
    void setAendbed(String username);
}

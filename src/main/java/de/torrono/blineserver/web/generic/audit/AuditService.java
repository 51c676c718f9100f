/*
 * Writes the current Spring Security user name into an entity's audit fields. A create sets both
 * the creator and last-changer fields; an update sets only the last-changer. With no
 * authentication, or a null name, the entity is left untouched.
 */
package de.torrono.blineserver.web.generic.audit;

import java.util.Objects;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;

@Component
public class AuditService {

    public void applyCreate(Auditable entity) {
        String username = resolveUsername();
        if (Objects.isNull(username))
            return;
        entity.setCreatebed(username);
        entity.setAendbed(username);
    }

    public void applyUpdate(Auditable entity) {
        String username = resolveUsername();
        if (Objects.isNull(username))
            return;
        entity.setAendbed(username);
    }

    private String resolveUsername() {
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        if (Objects.isNull(auth))
            return null;
        return auth.getName();
    }
}

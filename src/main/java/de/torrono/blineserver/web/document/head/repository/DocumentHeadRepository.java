/*
 * Binds the shared BELEG repository logic to the base DocumentHead entity. Only its own updatable
 * columns, minus satzuuid, are written after the procedure calls during create.
 */
package de.torrono.blineserver.web.document.head.repository;

import de.torrono.blineserver.web.document.head.entity.DocumentHead;
import de.torrono.blineserver.web.generic.filter.SqlPredicateBuilder;
import de.torrono.blineserver.web.generic.schema.SchemaCache;

import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.stereotype.Repository;

@Repository
public class DocumentHeadRepository extends AbstractDocumentHeadRepository<DocumentHead> {

    public DocumentHeadRepository(SchemaCache schemaCache, JdbcClient jdbcClient,
            SqlPredicateBuilder sqlPredicateBuilder) {
        super(DocumentHead.class, schemaCache, jdbcClient, sqlPredicateBuilder);
    }
}

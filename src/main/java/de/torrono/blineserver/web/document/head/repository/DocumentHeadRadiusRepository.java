/*
 * Binds the shared BELEG create, lock, totals and SEPA logic to DocumentHeadRadius. The UPDATE
 * after GDI_BELEGINSERT writes this class's updatable fields, except satzuuid, plus any additional
 * fields.
 */
package de.torrono.blineserver.web.document.head.repository;

import de.torrono.blineserver.web.document.head.entity.DocumentHeadRadius;
import de.torrono.blineserver.web.generic.filter.SqlPredicateBuilder;
import de.torrono.blineserver.web.generic.schema.SchemaCache;

import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.stereotype.Repository;

@Repository
public class DocumentHeadRadiusRepository extends AbstractDocumentHeadRepository<DocumentHeadRadius> {

    public DocumentHeadRadiusRepository(SchemaCache schemaCache, JdbcClient jdbcClient,
            SqlPredicateBuilder sqlPredicateBuilder) {
        super(DocumentHeadRadius.class, schemaCache, jdbcClient, sqlPredicateBuilder);
    }
}

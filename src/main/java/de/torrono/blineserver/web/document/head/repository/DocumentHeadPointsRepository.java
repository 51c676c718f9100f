/*
 * Binds the shared BELEG create, lock, totals and SEPA logic to DocumentHeadPoints. The columns
 * written by the non-procedure UPDATE are collected from this entity class's updatable fields,
 * minus satzuuid.
 */
package de.torrono.blineserver.web.document.head.repository;

import de.torrono.blineserver.web.document.head.entity.DocumentHeadPoints;
import de.torrono.blineserver.web.generic.filter.SqlPredicateBuilder;
import de.torrono.blineserver.web.generic.schema.SchemaCache;

import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.stereotype.Repository;

@Repository
public class DocumentHeadPointsRepository extends AbstractDocumentHeadRepository<DocumentHeadPoints> {

    public DocumentHeadPointsRepository(SchemaCache schemaCache, JdbcClient jdbcClient,
            SqlPredicateBuilder sqlPredicateBuilder) {
        super(DocumentHeadPoints.class, schemaCache, jdbcClient, sqlPredicateBuilder);
    }
}

/*
 * Converts document positions between the entity form and the flat DTO form, in both directions,
 * with a list variant for the DTO-to-entity side. The entity carries a four-part composite key
 * (document type, kind, number and position number) in a nested id object, while the DTO holds
 * those four parts as plain fields. toDto splits the key through four private helpers, and
 * toEntity rebuilds it through one protected helper. Every other field is copied one to one by
 * getter and setter, and the free-form additional-fields map is copied into a new map. The class
 * has no fields, so one instance can serve any number of calls.
 */
package de.torrono.blineserver.web.document.position.mapper;

import de.torrono.blineserver.web.document.position.dto.DocumentPositionDto;
import de.torrono.blineserver.web.document.position.entity.DocumentPosition;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Spring's component scanning registers this class as a bean, so code that depends on
 * DocumentPositionMapper receives this instance by injection.
 */
@Component
public class DocumentPositionMapperImpl implements DocumentPositionMapper {

    /**
     * Builds a new DTO from an entity without modifying the entity. A null entity yields null
     * rather than an empty DTO, so callers that pass optional results through must handle null
     * themselves.
     */
    @Override
    public DocumentPositionDto toDto(DocumentPosition entity) {
        if ( entity == null ) {
            return null;
        }

        DocumentPositionDto documentPositionDto = new DocumentPositionDto();

        // The four key parts come from the entity's nested id. Each helper returns null when that
        // id is null, so an entity without an id maps to a DTO whose four key fields are null
        // instead of throwing. For example, an id of ("A", "B", 7, 2) becomes documentType "A",
        // documentKind "B", documentNumber 7 and positionNumber 2.
        documentPositionDto.setDocumentType( entityIdDocumentType( entity ) );
        documentPositionDto.setDocumentKind( entityIdDocumentKind( entity ) );
        documentPositionDto.setDocumentNumber( entityIdDocumentNumber( entity ) );
        documentPositionDto.setPositionNumber( entityIdPositionNumber( entity ) );
        // From here on, each value is handed over as-is through its getter and setter, with no
        // conversion, defaulting or validation, so null values stay null on the DTO side.
        documentPositionDto.setAdressnr( entity.getAdressnr() );
        documentPositionDto.setLbelegnr( entity.getLbelegnr() );
        documentPositionDto.setFiliale( entity.getFiliale() );
        documentPositionDto.setVertreter( entity.getVertreter() );
        documentPositionDto.setOfffiliale( entity.getOfffiliale() );
        documentPositionDto.setPersonalnr( entity.getPersonalnr() );
        documentPositionDto.setMonteurpnr1( entity.getMonteurpnr1() );
        documentPositionDto.setMonteurpnr2( entity.getMonteurpnr2() );
        documentPositionDto.setMonteurpnr3( entity.getMonteurpnr3() );
        documentPositionDto.setTicketnr( entity.getTicketnr() );
        documentPositionDto.setMengeneinh( entity.getMengeneinh() );
        documentPositionDto.setSteuerschl( entity.getSteuerschl() );
        documentPositionDto.setPreislst( entity.getPreislst() );
        documentPositionDto.setRabattlst( entity.getRabattlst() );
        documentPositionDto.setIsleistung( entity.getIsleistung() );
        documentPositionDto.setStatus( entity.getStatus() );
        documentPositionDto.setBuchungvz( entity.getBuchungvz() );
        documentPositionDto.setMenge( entity.getMenge() );
        documentPositionDto.setRabatt( entity.getRabatt() );
        documentPositionDto.setEpreis( entity.getEpreis() );
        documentPositionDto.setGesamt( entity.getGesamt() );
        documentPositionDto.setLagerme( entity.getLagerme() );
        documentPositionDto.setLagerpr( entity.getLagerpr() );
        documentPositionDto.setSteuersatz( entity.getSteuersatz() );
        documentPositionDto.setGewicht( entity.getGewicht() );
        documentPositionDto.setUrmenge( entity.getUrmenge() );
        documentPositionDto.setProvsatz( entity.getProvsatz() );
        documentPositionDto.setEkwert( entity.getEkwert() );
        documentPositionDto.setEkgesamt( entity.getEkgesamt() );
        documentPositionDto.setEkwert2( entity.getEkwert2() );
        documentPositionDto.setEkgesamt2( entity.getEkgesamt2() );
        documentPositionDto.setBreite( entity.getBreite() );
        documentPositionDto.setHoehe( entity.getHoehe() );
        documentPositionDto.setLaenge( entity.getLaenge() );
        documentPositionDto.setKst( entity.getKst() );
        documentPositionDto.setKbwert( entity.getKbwert() );
        documentPositionDto.setKbproz( entity.getKbproz() );
        documentPositionDto.setZrabatt( entity.getZrabatt() );
        documentPositionDto.setNettoat( entity.getNettoat() );
        documentPositionDto.setMefaktor( entity.getMefaktor() );
        documentPositionDto.setMpunkte( entity.getMpunkte() );
        documentPositionDto.setIsfaktor( entity.getIsfaktor() );
        documentPositionDto.setIswarengew( entity.getIswarengew() );
        documentPositionDto.setFmenge( entity.getFmenge() );
        documentPositionDto.setFrabatt( entity.getFrabatt() );
        documentPositionDto.setFzrabatt( entity.getFzrabatt() );
        documentPositionDto.setFepreis( entity.getFepreis() );
        documentPositionDto.setFdiffmenge( entity.getFdiffmenge() );
        documentPositionDto.setFdiffepreis( entity.getFdiffepreis() );
        documentPositionDto.setFgesamt( entity.getFgesamt() );
        documentPositionDto.setDiffgesamt( entity.getDiffgesamt() );
        documentPositionDto.setStatwert( entity.getStatwert() );
        documentPositionDto.setDatumme( entity.getDatumme() );
        documentPositionDto.setDatumpr( entity.getDatumpr() );
        documentPositionDto.setCreatedatum( entity.getCreatedatum() );
        documentPositionDto.setAenddatum( entity.getAenddatum() );
        documentPositionDto.setOfflinedat( entity.getOfflinedat() );
        documentPositionDto.setLfbeldat( entity.getLfbeldat() );
        documentPositionDto.setKzdruck( entity.getKzdruck() );
        documentPositionDto.setKzprov( entity.getKzprov() );
        documentPositionDto.setKzrabatt( entity.getKzrabatt() );
        documentPositionDto.setKzskonto( entity.getKzskonto() );
        documentPositionDto.setKzlager( entity.getKzlager() );
        documentPositionDto.setKzadrart( entity.getKzadrart() );
        documentPositionDto.setKznetto( entity.getKznetto() );
        documentPositionDto.setKznk( entity.getKznk() );
        documentPositionDto.setKzerloes( entity.getKzerloes() );
        documentPositionDto.setKzabschl( entity.getKzabschl() );
        documentPositionDto.setKzmehrlag( entity.getKzmehrlag() );
        documentPositionDto.setKzserie( entity.getKzserie() );
        documentPositionDto.setKzcharge( entity.getKzcharge() );
        documentPositionDto.setKzteilueb( entity.getKzteilueb() );
        documentPositionDto.setKzzusatz( entity.getKzzusatz() );
        documentPositionDto.setKzprospekt( entity.getKzprospekt() );
        documentPositionDto.setKzaltteil( entity.getKzaltteil() );
        documentPositionDto.setKzintra( entity.getKzintra() );
        documentPositionDto.setKzreversecharge( entity.getKzreversecharge() );
        documentPositionDto.setKzart( entity.getKzart() );
        documentPositionDto.setPreispfl( entity.getPreispfl() );
        documentPositionDto.setSelektion( entity.getSelektion() );
        documentPositionDto.setUpdflag( entity.getUpdflag() );
        documentPositionDto.setIsrechner( entity.getIsrechner() );
        documentPositionDto.setFkzpruef( entity.getFkzpruef() );
        documentPositionDto.setFautomode( entity.getFautomode() );
        documentPositionDto.setPosart( entity.getPosart() );
        documentPositionDto.setArtikelnr( entity.getArtikelnr() );
        documentPositionDto.setFremdartnr( entity.getFremdartnr() );
        documentPositionDto.setLager( entity.getLager() );
        documentPositionDto.setLagerort( entity.getLagerort() );
        documentPositionDto.setEancode( entity.getEancode() );
        documentPositionDto.setKzpreisl( entity.getKzpreisl() );
        documentPositionDto.setKzekwert( entity.getKzekwert() );
        documentPositionDto.setKzrablst( entity.getKzrablst() );
        documentPositionDto.setWgr( entity.getWgr() );
        documentPositionDto.setProjektnr( entity.getProjektnr() );
        documentPositionDto.setKommnr( entity.getKommnr() );
        documentPositionDto.setBediener( entity.getBediener() );
        documentPositionDto.setZusatz( entity.getZusatz() );
        documentPositionDto.setKart( entity.getKart() );
        documentPositionDto.setKtr( entity.getKtr() );
        documentPositionDto.setRabattgr( entity.getRabattgr() );
        documentPositionDto.setProfil( entity.getProfil() );
        documentPositionDto.setHerstell( entity.getHerstell() );
        documentPositionDto.setSatzuuid( entity.getSatzuuid() );
        documentPositionDto.setPosrefuuid( entity.getPosrefuuid() );
        documentPositionDto.setAdressid( entity.getAdressid() );
        documentPositionDto.setBelegposid( entity.getBelegposid() );
        documentPositionDto.setProjectid( entity.getProjectid() );
        documentPositionDto.setSortiment( entity.getSortiment() );
        documentPositionDto.setLfkdnr( entity.getLfkdnr() );
        documentPositionDto.setLfbelnr( entity.getLfbelnr() );
        documentPositionDto.setLfbelname( entity.getLfbelname() );
        documentPositionDto.setStuckluuid( entity.getStuckluuid() );
        documentPositionDto.setMonteur1( entity.getMonteur1() );
        documentPositionDto.setMonteur2( entity.getMonteur2() );
        documentPositionDto.setMonteur3( entity.getMonteur3() );
        documentPositionDto.setKzeusteuer( entity.getKzeusteuer() );
        documentPositionDto.setBelegid( entity.getBelegid() );
        documentPositionDto.setIsbland( entity.getIsbland() );
        documentPositionDto.setIswarennr( entity.getIswarennr() );
        documentPositionDto.setIsurland( entity.getIsurland() );
        documentPositionDto.setFremdtext( entity.getFremdtext() );
        documentPositionDto.setText( entity.getText() );
        documentPositionDto.setHistorie( entity.getHistorie() );
        // createbed and aendbed are copied to the DTO here, but toEntity does not set them. A
        // DTO-to-entity conversion therefore leaves those two fields at the new entity's initial
        // values.
        documentPositionDto.setCreatebed( entity.getCreatebed() );
        documentPositionDto.setAendbed( entity.getAendbed() );

        // The additional-fields map is copied into a new LinkedHashMap, which keeps the source
        // map's iteration order. The map handed to the DTO is a separate map object, but the value
        // objects inside it are shared with the entity. When the entity's map is null, the setter
        // is skipped and the DTO keeps whatever value it has after construction.
        Map<String, Object> map = entity.getAdditionalFields();
        if ( map != null ) {
            documentPositionDto.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }

        return documentPositionDto;
    }

    /**
     * Builds a new entity from a DTO, and a null DTO yields null. Nothing is looked up or merged
     * with an existing entity, so any field not set below keeps the new entity's initial value.
     */
    @Override
    public DocumentPosition toEntity(DocumentPositionDto dto) {
        if ( dto == null ) {
            return null;
        }

        DocumentPosition documentPosition = new DocumentPosition();

        // The id is always set to a newly built key object, even when all four key fields on the
        // DTO are null. In that case the entity gets a non-null id whose parts are all null. This
        // differs from toDto, where a null id produces null key fields, so converting an entity
        // with a null id to a DTO and back does not restore a null id.
        documentPosition.setId( documentPositionDtoToDocumentPositionId( dto ) );
        // The remaining scalar fields are copied unchanged, with no null checks or conversion, in
        // the same order as in toDto.
        documentPosition.setAdressnr( dto.getAdressnr() );
        documentPosition.setLbelegnr( dto.getLbelegnr() );
        documentPosition.setFiliale( dto.getFiliale() );
        documentPosition.setVertreter( dto.getVertreter() );
        documentPosition.setOfffiliale( dto.getOfffiliale() );
        documentPosition.setPersonalnr( dto.getPersonalnr() );
        documentPosition.setMonteurpnr1( dto.getMonteurpnr1() );
        documentPosition.setMonteurpnr2( dto.getMonteurpnr2() );
        documentPosition.setMonteurpnr3( dto.getMonteurpnr3() );
        documentPosition.setTicketnr( dto.getTicketnr() );
        documentPosition.setMengeneinh( dto.getMengeneinh() );
        documentPosition.setSteuerschl( dto.getSteuerschl() );
        documentPosition.setPreislst( dto.getPreislst() );
        documentPosition.setRabattlst( dto.getRabattlst() );
        documentPosition.setIsleistung( dto.getIsleistung() );
        documentPosition.setStatus( dto.getStatus() );
        documentPosition.setBuchungvz( dto.getBuchungvz() );
        documentPosition.setMenge( dto.getMenge() );
        documentPosition.setRabatt( dto.getRabatt() );
        documentPosition.setEpreis( dto.getEpreis() );
        documentPosition.setGesamt( dto.getGesamt() );
        documentPosition.setLagerme( dto.getLagerme() );
        documentPosition.setLagerpr( dto.getLagerpr() );
        documentPosition.setSteuersatz( dto.getSteuersatz() );
        documentPosition.setGewicht( dto.getGewicht() );
        documentPosition.setUrmenge( dto.getUrmenge() );
        documentPosition.setProvsatz( dto.getProvsatz() );
        documentPosition.setEkwert( dto.getEkwert() );
        documentPosition.setEkgesamt( dto.getEkgesamt() );
        documentPosition.setEkwert2( dto.getEkwert2() );
        documentPosition.setEkgesamt2( dto.getEkgesamt2() );
        documentPosition.setBreite( dto.getBreite() );
        documentPosition.setHoehe( dto.getHoehe() );
        documentPosition.setLaenge( dto.getLaenge() );
        documentPosition.setKst( dto.getKst() );
        documentPosition.setKbwert( dto.getKbwert() );
        documentPosition.setKbproz( dto.getKbproz() );
        documentPosition.setZrabatt( dto.getZrabatt() );
        documentPosition.setNettoat( dto.getNettoat() );
        documentPosition.setMefaktor( dto.getMefaktor() );
        documentPosition.setMpunkte( dto.getMpunkte() );
        documentPosition.setIsfaktor( dto.getIsfaktor() );
        documentPosition.setIswarengew( dto.getIswarengew() );
        documentPosition.setFmenge( dto.getFmenge() );
        documentPosition.setFrabatt( dto.getFrabatt() );
        documentPosition.setFzrabatt( dto.getFzrabatt() );
        documentPosition.setFepreis( dto.getFepreis() );
        documentPosition.setFdiffmenge( dto.getFdiffmenge() );
        documentPosition.setFdiffepreis( dto.getFdiffepreis() );
        documentPosition.setFgesamt( dto.getFgesamt() );
        documentPosition.setDiffgesamt( dto.getDiffgesamt() );
        documentPosition.setStatwert( dto.getStatwert() );
        documentPosition.setDatumme( dto.getDatumme() );
        documentPosition.setDatumpr( dto.getDatumpr() );
        documentPosition.setCreatedatum( dto.getCreatedatum() );
        documentPosition.setAenddatum( dto.getAenddatum() );
        documentPosition.setOfflinedat( dto.getOfflinedat() );
        documentPosition.setLfbeldat( dto.getLfbeldat() );
        documentPosition.setKzdruck( dto.getKzdruck() );
        documentPosition.setKzprov( dto.getKzprov() );
        documentPosition.setKzrabatt( dto.getKzrabatt() );
        documentPosition.setKzskonto( dto.getKzskonto() );
        documentPosition.setKzlager( dto.getKzlager() );
        documentPosition.setKzadrart( dto.getKzadrart() );
        documentPosition.setKznetto( dto.getKznetto() );
        documentPosition.setKznk( dto.getKznk() );
        documentPosition.setKzerloes( dto.getKzerloes() );
        documentPosition.setKzabschl( dto.getKzabschl() );
        documentPosition.setKzmehrlag( dto.getKzmehrlag() );
        documentPosition.setKzserie( dto.getKzserie() );
        documentPosition.setKzcharge( dto.getKzcharge() );
        documentPosition.setKzteilueb( dto.getKzteilueb() );
        documentPosition.setKzzusatz( dto.getKzzusatz() );
        documentPosition.setKzprospekt( dto.getKzprospekt() );
        documentPosition.setKzaltteil( dto.getKzaltteil() );
        documentPosition.setKzintra( dto.getKzintra() );
        documentPosition.setKzreversecharge( dto.getKzreversecharge() );
        documentPosition.setKzart( dto.getKzart() );
        documentPosition.setPreispfl( dto.getPreispfl() );
        documentPosition.setSelektion( dto.getSelektion() );
        documentPosition.setUpdflag( dto.getUpdflag() );
        documentPosition.setIsrechner( dto.getIsrechner() );
        documentPosition.setFkzpruef( dto.getFkzpruef() );
        documentPosition.setFautomode( dto.getFautomode() );
        documentPosition.setPosart( dto.getPosart() );
        documentPosition.setArtikelnr( dto.getArtikelnr() );
        documentPosition.setFremdartnr( dto.getFremdartnr() );
        documentPosition.setLager( dto.getLager() );
        documentPosition.setLagerort( dto.getLagerort() );
        documentPosition.setEancode( dto.getEancode() );
        documentPosition.setKzpreisl( dto.getKzpreisl() );
        documentPosition.setKzekwert( dto.getKzekwert() );
        documentPosition.setKzrablst( dto.getKzrablst() );
        documentPosition.setWgr( dto.getWgr() );
        documentPosition.setProjektnr( dto.getProjektnr() );
        documentPosition.setKommnr( dto.getKommnr() );
        documentPosition.setBediener( dto.getBediener() );
        documentPosition.setZusatz( dto.getZusatz() );
        documentPosition.setKart( dto.getKart() );
        documentPosition.setKtr( dto.getKtr() );
        documentPosition.setRabattgr( dto.getRabattgr() );
        documentPosition.setProfil( dto.getProfil() );
        documentPosition.setHerstell( dto.getHerstell() );
        documentPosition.setSatzuuid( dto.getSatzuuid() );
        documentPosition.setPosrefuuid( dto.getPosrefuuid() );
        documentPosition.setAdressid( dto.getAdressid() );
        documentPosition.setBelegposid( dto.getBelegposid() );
        documentPosition.setProjectid( dto.getProjectid() );
        documentPosition.setSortiment( dto.getSortiment() );
        documentPosition.setLfkdnr( dto.getLfkdnr() );
        documentPosition.setLfbelnr( dto.getLfbelnr() );
        documentPosition.setLfbelname( dto.getLfbelname() );
        documentPosition.setStuckluuid( dto.getStuckluuid() );
        documentPosition.setMonteur1( dto.getMonteur1() );
        documentPosition.setMonteur2( dto.getMonteur2() );
        documentPosition.setMonteur3( dto.getMonteur3() );
        documentPosition.setKzeusteuer( dto.getKzeusteuer() );
        documentPosition.setBelegid( dto.getBelegid() );
        documentPosition.setIsbland( dto.getIsbland() );
        documentPosition.setIswarennr( dto.getIswarennr() );
        documentPosition.setIsurland( dto.getIsurland() );
        documentPosition.setFremdtext( dto.getFremdtext() );
        documentPosition.setText( dto.getText() );
        documentPosition.setHistorie( dto.getHistorie() );

        // This is the same map copy as in toDto: a new LinkedHashMap in the source's order, with
        // no setter call when the DTO's map is null.
        Map<String, Object> map = dto.getAdditionalFields();
        if ( map != null ) {
            documentPosition.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }

        return documentPosition;
    }

    /**
     * Converts each DTO in order through toEntity, so the result has the same size and order as
     * the input. A null list yields null. A null element yields a null entry at the same index
     * rather than being dropped, so [dtoA, null, dtoB] becomes [entityA, null, entityB].
     */
    @Override
    public List<DocumentPosition> toEntityList(List<DocumentPositionDto> positions) {
        if ( positions == null ) {
            return null;
        }

        // Sizing the ArrayList to the input's size means the backing array never has to grow while
        // the loop adds entries.
        List<DocumentPosition> list = new ArrayList<DocumentPosition>( positions.size() );
        for ( DocumentPositionDto documentPositionDto : positions ) {
            list.add( toEntity( documentPositionDto ) );
        }

        return list;
    }

    /**
     * Each of these four helpers reads the entity's id afresh and guards against a null id, so
     * toDto can call them independently. The entity itself must already be non-null, which toDto
     * checks before calling any of them.
     */
    private String entityIdDocumentType(DocumentPosition documentPosition) {
        DocumentPosition.DocumentPositionId id = documentPosition.getId();
        if ( id == null ) {
            return null;
        }
        return id.documentType();
    }

    private String entityIdDocumentKind(DocumentPosition documentPosition) {
        DocumentPosition.DocumentPositionId id = documentPosition.getId();
        if ( id == null ) {
            return null;
        }
        return id.documentKind();
    }

    /**
     * Returning Integer lets a missing id map to null instead of a default number such as zero.
     */
    private Integer entityIdDocumentNumber(DocumentPosition documentPosition) {
        DocumentPosition.DocumentPositionId id = documentPosition.getId();
        if ( id == null ) {
            return null;
        }
        return id.documentNumber();
    }

    private Integer entityIdPositionNumber(DocumentPosition documentPosition) {
        DocumentPosition.DocumentPositionId id = documentPosition.getId();
        if ( id == null ) {
            return null;
        }
        return id.positionNumber();
    }

    /**
     * Rebuilds the composite key from the DTO's four flat fields. The method is protected rather
     * than private, so a subclass can override how the key is formed. Its null check repeats
     * toEntity's guard for callers that reach this method directly.
     */
    protected DocumentPosition.DocumentPositionId documentPositionDtoToDocumentPositionId(DocumentPositionDto documentPositionDto) {
        if ( documentPositionDto == null ) {
            return null;
        }

        // The locals start as null and are then filled from the DTO's getters, so a DTO field that
        // is null stays null in the key.
        String documentType = null;
        String documentKind = null;
        Integer documentNumber = null;
        Integer positionNumber = null;

        documentType = documentPositionDto.getDocumentType();
        documentKind = documentPositionDto.getDocumentKind();
        documentNumber = documentPositionDto.getDocumentNumber();
        positionNumber = documentPositionDto.getPositionNumber();

        // The arguments go in the order type, kind, number, position. The two Strings share a
        // type, as do the two Integers, so swapping either pair would still compile; any change
        // here must keep this order. No validation happens here, so null, empty or negative parts
        // are accepted as given.
        DocumentPosition.DocumentPositionId documentPositionId = new DocumentPosition.DocumentPositionId( documentType, documentKind, documentNumber, positionNumber );

        return documentPositionId;
    }
}

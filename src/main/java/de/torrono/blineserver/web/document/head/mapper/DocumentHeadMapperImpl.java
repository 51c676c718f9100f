/*
 * Converts between the DocumentHead persistence entity and its flat DocumentHeadDto in both
 * directions, as a Spring bean that callers reach through the DocumentHeadMapper interface. toDto
 * splits the entity's composite DocumentHeadId into three separate DTO fields through three small
 * private helpers, and toEntity rebuilds that id from the same three DTO fields through a
 * protected helper. Most other properties pass straight from getter to setter with no conversion,
 * defaulting or validation, and the additionalFields map is copied into a new LinkedHashMap in
 * both directions. The class has no fields of its own, so calls share no state and need no
 * particular order.
 */
package de.torrono.blineserver.web.document.head.mapper;

import de.torrono.blineserver.web.document.head.dto.DocumentHeadDto;
import de.torrono.blineserver.web.document.head.entity.DocumentHead;
import de.torrono.blineserver.web.document.head.entity.DocumentHead.DocumentHeadId;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component so it can be injected wherever a DocumentHeadMapper is
 * required; because it holds no fields, one instance can serve every caller without any setup or
 * teardown between calls.
 */
@Component
public class DocumentHeadMapperImpl implements DocumentHeadMapper {

    /**
     * Builds a new DTO from an entity by reading the entity's getters only; the entity itself is
     * never modified. The composite id is flattened into documentType, documentKind and
     * documentNumber, and every other mapped value is handed over as the same reference or boxed
     * value, so no copies are made except for the additionalFields map.
     */
    @Override
    public DocumentHeadDto toDto(DocumentHead entity) {
        // A null entity maps to a null DTO rather than an empty one, so callers that map optional
        // lookups must still check the result for null.
        if ( entity == null ) {
            return null;
        }

        // A fresh DTO is created on every call, so results from separate calls never share the DTO
        // object itself, although they can share the value objects the entity hands out.
        DocumentHeadDto documentHeadDto = new DocumentHeadDto();

        // Each of these three helpers calls getId on its own and returns null when the entity has
        // no id yet, so an entity that has not been given a key produces a DTO with all three key
        // fields null instead of failing with a NullPointerException.
        documentHeadDto.setDocumentType( entityIdDocumentType( entity ) );
        documentHeadDto.setDocumentKind( entityIdDocumentKind( entity ) );
        documentHeadDto.setDocumentNumber( entityIdDocumentNumber( entity ) );
        // From here on each property is copied one to one without any null check, so a null on the
        // entity simply becomes a null on the DTO. Because nothing is converted, each property
        // must have a compatible type on both classes; changing a type on only one side breaks
        // these lines.
        documentHeadDto.setAdressnr( entity.getAdressnr() );
        documentHeadDto.setFiliale( entity.getFiliale() );
        documentHeadDto.setLiefernr( entity.getLiefernr() );
        documentHeadDto.setReferenz( entity.getReferenz() );
        documentHeadDto.setVtnr( entity.getVtnr() );
        documentHeadDto.setFibukto( entity.getFibukto() );
        documentHeadDto.setZollstatus( entity.getZollstatus() );
        documentHeadDto.setOfffiliale( entity.getOfffiliale() );
        documentHeadDto.setPersonalnr( entity.getPersonalnr() );
        documentHeadDto.setShopnr( entity.getShopnr() );
        documentHeadDto.setMonteurpnr1( entity.getMonteurpnr1() );
        documentHeadDto.setMonteurpnr2( entity.getMonteurpnr2() );
        documentHeadDto.setMonteurpnr3( entity.getMonteurpnr3() );
        documentHeadDto.setTicketnr( entity.getTicketnr() );
        documentHeadDto.setTextnr( entity.getTextnr() );
        documentHeadDto.setSprache( entity.getSprache() );
        documentHeadDto.setPreislst( entity.getPreislst() );
        documentHeadDto.setRabattlst( entity.getRabattlst() );
        documentHeadDto.setZahlart( entity.getZahlart() );
        documentHeadDto.setVersndart( entity.getVersndart() );
        documentHeadDto.setZahlziel( entity.getZahlziel() );
        documentHeadDto.setWaehrnk( entity.getWaehrnk() );
        documentHeadDto.setNettotag( entity.getNettotag() );
        documentHeadDto.setSkttag1( entity.getSkttag1() );
        documentHeadDto.setSkttag2( entity.getSkttag2() );
        documentHeadDto.setSteuerschl( entity.getSteuerschl() );
        documentHeadDto.setStatus( entity.getStatus() );
        documentHeadDto.setBuchungvz( entity.getBuchungvz() );
        documentHeadDto.setShopstatus( entity.getShopstatus() );
        documentHeadDto.setMahnstufe( entity.getMahnstufe() );
        documentHeadDto.setZahlZielBank( entity.getZahlZielBank() );
        documentHeadDto.setGewicht( entity.getGewicht() );
        documentHeadDto.setRabatt( entity.getRabatt() );
        documentHeadDto.setProvproz( entity.getProvproz() );
        documentHeadDto.setWaehrfakt( entity.getWaehrfakt() );
        documentHeadDto.setStwert0( entity.getStwert0() );
        documentHeadDto.setStsatz1( entity.getStsatz1() );
        documentHeadDto.setStsatz2( entity.getStsatz2() );
        documentHeadDto.setStsatz3( entity.getStsatz3() );
        documentHeadDto.setStsatz4( entity.getStsatz4() );
        documentHeadDto.setStwert1( entity.getStwert1() );
        documentHeadDto.setStwert2( entity.getStwert2() );
        documentHeadDto.setStwert3( entity.getStwert3() );
        documentHeadDto.setStwert4( entity.getStwert4() );
        documentHeadDto.setBrutto( entity.getBrutto() );
        documentHeadDto.setSkontobrutto( entity.getSkontobrutto() );
        documentHeadDto.setNetto( entity.getNetto() );
        documentHeadDto.setWarenwert( entity.getWarenwert() );
        documentHeadDto.setNkwarenw( entity.getNkwarenw() );
        documentHeadDto.setEkpreis( entity.getEkpreis() );
        documentHeadDto.setOpbetrag( entity.getOpbetrag() );
        documentHeadDto.setOphaus( entity.getOphaus() );
        documentHeadDto.setZahlung( entity.getZahlung() );
        documentHeadDto.setSkonto( entity.getSkonto() );
        documentHeadDto.setScheckbtr( entity.getScheckbtr() );
        documentHeadDto.setSktproz1( entity.getSktproz1() );
        documentHeadDto.setSktproz2( entity.getSktproz2() );
        documentHeadDto.setStsatzat( entity.getStsatzat() );
        documentHeadDto.setStwertat( entity.getStwertat() );
        documentHeadDto.setNettoat( entity.getNettoat() );
        documentHeadDto.setReversecharge( entity.getReversecharge() );
        documentHeadDto.setGebzins( entity.getGebzins() );
        documentHeadDto.setSepaebetrag( entity.getSepaebetrag() );
        documentHeadDto.setSepaeskonto( entity.getSepaeskonto() );
        documentHeadDto.setStskontobrutto0( entity.getStskontobrutto0() );
        documentHeadDto.setStskontobrutto1( entity.getStskontobrutto1() );
        documentHeadDto.setStskontobrutto2( entity.getStskontobrutto2() );
        documentHeadDto.setStskontobrutto3( entity.getStskontobrutto3() );
        documentHeadDto.setStskontobrutto4( entity.getStskontobrutto4() );
        documentHeadDto.setStskontobruttoat( entity.getStskontobruttoat() );
        // These properties are passed through as the same objects the entity returns; if their
        // type is mutable, changing one through the DTO also changes it on the entity that was
        // mapped.
        documentHeadDto.setBelegdat( entity.getBelegdat() );
        documentHeadDto.setAuftrdat( entity.getAuftrdat() );
        documentHeadDto.setAngebdat( entity.getAngebdat() );
        documentHeadDto.setLiefdat( entity.getLiefdat() );
        documentHeadDto.setRliefdat( entity.getRliefdat() );
        documentHeadDto.setRechdat( entity.getRechdat() );
        documentHeadDto.setValuta( entity.getValuta() );
        documentHeadDto.setLieferdat( entity.getLieferdat() );
        documentHeadDto.setZahldatum( entity.getZahldatum() );
        documentHeadDto.setMahndatum( entity.getMahndatum() );
        documentHeadDto.setMahndatalt( entity.getMahndatalt() );
        documentHeadDto.setLfbeldat( entity.getLfbeldat() );
        documentHeadDto.setOfflinedat( entity.getOfflinedat() );
        documentHeadDto.setSepaedatum( entity.getSepaedatum() );
        documentHeadDto.setPrenotifdat( entity.getPrenotifdat() );
        documentHeadDto.setZbstartdat( entity.getZbstartdat() );
        documentHeadDto.setFaelligdat( entity.getFaelligdat() );
        documentHeadDto.setFaelligsk1( entity.getFaelligsk1() );
        documentHeadDto.setFaelligsk2( entity.getFaelligsk2() );
        documentHeadDto.setCreatedatum( entity.getCreatedatum() );
        documentHeadDto.setAenddatum( entity.getAenddatum() );
        documentHeadDto.setBestelldat( entity.getBestelldat() );
        documentHeadDto.setKzstatus( entity.getKzstatus() );
        documentHeadDto.setKzshop( entity.getKzshop() );
        documentHeadDto.setKzatlas( entity.getKzatlas() );
        documentHeadDto.setKzvlog( entity.getKzvlog() );
        documentHeadDto.setKzfibu( entity.getKzfibu() );
        documentHeadDto.setKzzahlung( entity.getKzzahlung() );
        documentHeadDto.setKzkore( entity.getKzkore() );
        documentHeadDto.setKzabschl( entity.getKzabschl() );
        documentHeadDto.setKzausdruck( entity.getKzausdruck() );
        documentHeadDto.setKzadrart( entity.getKzadrart() );
        documentHeadDto.setKzversand( entity.getKzversand() );
        documentHeadDto.setKzteilueb( entity.getKzteilueb() );
        documentHeadDto.setKzmahn( entity.getKzmahn() );
        documentHeadDto.setKznetto( entity.getKznetto() );
        documentHeadDto.setKzsepa( entity.getKzsepa() );
        documentHeadDto.setKzbelegref( entity.getKzbelegref() );
        documentHeadDto.setKzhofadresse( entity.getKzhofadresse() );
        documentHeadDto.setKzintrastat( entity.getKzintrastat() );
        documentHeadDto.setKzAak( entity.getKzAak() );
        // Flag-like and identifier properties follow the same plain copy rule as above; no value
        // is checked against a list of allowed values here, so whatever the entity holds reaches
        // the DTO unchanged.
        documentHeadDto.setIsverkehr( entity.getIsverkehr() );
        documentHeadDto.setStart1( entity.getStart1() );
        documentHeadDto.setStart2( entity.getStart2() );
        documentHeadDto.setStart3( entity.getStart3() );
        documentHeadDto.setStart4( entity.getStart4() );
        documentHeadDto.setSteuerber( entity.getSteuerber() );
        documentHeadDto.setSperrfibu( entity.getSperrfibu() );
        documentHeadDto.setUpdflag( entity.getUpdflag() );
        documentHeadDto.setBeluebUpdflag( entity.getBeluebUpdflag() );
        documentHeadDto.setStartat( entity.getStartat() );
        documentHeadDto.setAoflag( entity.getAoflag() );
        documentHeadDto.setAzvaktiv( entity.getAzvaktiv() );
        documentHeadDto.setKundenid( entity.getKundenid() );
        documentHeadDto.setKdliefnr( entity.getKdliefnr() );
        documentHeadDto.setLeitwegid( entity.getLeitwegid() );
        documentHeadDto.setName1Erechnung( entity.getName1Erechnung() );
        documentHeadDto.setLName1Erechnung( entity.getLName1Erechnung() );
        documentHeadDto.setAdressgrp( entity.getAdressgrp() );
        documentHeadDto.setSuchname( entity.getSuchname() );
        // The unprefixed address properties and the L-prefixed ones below are copied as separate,
        // independent fields; nothing here fills one group from the other when it is empty.
        documentHeadDto.setName1( entity.getName1() );
        documentHeadDto.setName2( entity.getName2() );
        documentHeadDto.setName3( entity.getName3() );
        documentHeadDto.setStrasse( entity.getStrasse() );
        documentHeadDto.setLand( entity.getLand() );
        documentHeadDto.setPlz( entity.getPlz() );
        documentHeadDto.setOrt( entity.getOrt() );
        documentHeadDto.setProvinz( entity.getProvinz() );
        documentHeadDto.setIsoa2land( entity.getIsoa2land() );
        documentHeadDto.setTelefax( entity.getTelefax() );
        documentHeadDto.setTelefon( entity.getTelefon() );
        documentHeadDto.setPlzpfach( entity.getPlzpfach() );
        documentHeadDto.setPostfach( entity.getPostfach() );
        documentHeadDto.setUstidnr( entity.getUstidnr() );
        documentHeadDto.setSteuernr( entity.getSteuernr() );
        documentHeadDto.setBemerkung( entity.getBemerkung() );
        documentHeadDto.setBank( entity.getBank() );
        documentHeadDto.setBlz( entity.getBlz() );
        documentHeadDto.setKontonr( entity.getKontonr() );
        documentHeadDto.setKtoinhaber( entity.getKtoinhaber() );
        documentHeadDto.setIbannr( entity.getIbannr() );
        documentHeadDto.setLName1( entity.getLName1() );
        documentHeadDto.setLName2( entity.getLName2() );
        documentHeadDto.setLName3( entity.getLName3() );
        documentHeadDto.setLStrasse( entity.getLStrasse() );
        documentHeadDto.setLLand( entity.getLLand() );
        documentHeadDto.setLPlz( entity.getLPlz() );
        documentHeadDto.setLOrt( entity.getLOrt() );
        documentHeadDto.setLProvinz( entity.getLProvinz() );
        documentHeadDto.setLIsoa2land( entity.getLIsoa2land() );
        documentHeadDto.setAName1( entity.getAName1() );
        documentHeadDto.setAuftrnr( entity.getAuftrnr() );
        documentHeadDto.setAngebnr( entity.getAngebnr() );
        documentHeadDto.setLiefnr( entity.getLiefnr() );
        documentHeadDto.setRliefnr( entity.getRliefnr() );
        documentHeadDto.setRechnr( entity.getRechnr() );
        documentHeadDto.setVsinhalt( entity.getVsinhalt() );
        documentHeadDto.setZollmrn( entity.getZollmrn() );
        documentHeadDto.setKommnr( entity.getKommnr() );
        documentHeadDto.setIsowaehr( entity.getIsowaehr() );
        documentHeadDto.setWaehrbez( entity.getWaehrbez() );
        documentHeadDto.setPersonal( entity.getPersonal() );
        documentHeadDto.setPersname( entity.getPersname() );
        documentHeadDto.setProjektnr( entity.getProjektnr() );
        documentHeadDto.setLfkdnr( entity.getLfkdnr() );
        documentHeadDto.setLfbelnr( entity.getLfbelnr() );
        documentHeadDto.setUpsversend( entity.getUpsversend() );
        documentHeadDto.setUpskdnr( entity.getUpskdnr() );
        documentHeadDto.setIsartgesch( entity.getIsartgesch() );
        documentHeadDto.setSatzuuid( entity.getSatzuuid() );
        documentHeadDto.setDoctitel( entity.getDoctitel() );
        documentHeadDto.setAnschriftzusatz( entity.getAnschriftzusatz() );
        documentHeadDto.setLDoctitel( entity.getLDoctitel() );
        documentHeadDto.setLAnschriftzusatz( entity.getLAnschriftzusatz() );
        documentHeadDto.setHandy( entity.getHandy() );
        documentHeadDto.setLTelefax( entity.getLTelefax() );
        documentHeadDto.setLTelefon( entity.getLTelefon() );
        documentHeadDto.setLHandy( entity.getLHandy() );
        documentHeadDto.setLPlzpfach( entity.getLPlzpfach() );
        documentHeadDto.setLPostfach( entity.getLPostfach() );
        documentHeadDto.setAnrede( entity.getAnrede() );
        documentHeadDto.setLAnrede( entity.getLAnrede() );
        documentHeadDto.setLAdressid( entity.getLAdressid() );
        documentHeadDto.setAAdressid( entity.getAAdressid() );
        documentHeadDto.setAdressid( entity.getAdressid() );
        documentHeadDto.setBelegid( entity.getBelegid() );
        documentHeadDto.setProjectid( entity.getProjectid() );
        documentHeadDto.setZbelegid( entity.getZbelegid() );
        documentHeadDto.setZAdressid( entity.getZAdressid() );
        documentHeadDto.setBestellname( entity.getBestellname() );
        documentHeadDto.setBestellnr( entity.getBestellnr() );
        documentHeadDto.setLieferwo( entity.getLieferwo() );
        documentHeadDto.setVersender( entity.getVersender() );
        documentHeadDto.setMonteur1( entity.getMonteur1() );
        documentHeadDto.setMonteur2( entity.getMonteur2() );
        documentHeadDto.setMonteur3( entity.getMonteur3() );
        documentHeadDto.setShopname( entity.getShopname() );
        documentHeadDto.setMandatsid( entity.getMandatsid() );
        documentHeadDto.setBelegrefuuid( entity.getBelegrefuuid() );
        documentHeadDto.setLfbelnrli( entity.getLfbelnrli() );
        documentHeadDto.setLfbelname( entity.getLfbelname() );
        documentHeadDto.setAzvkosten( entity.getAzvkosten() );
        documentHeadDto.setSwift( entity.getSwift() );
        documentHeadDto.setGln( entity.getGln() );
        documentHeadDto.setLUstidnr( entity.getLUstidnr() );
        documentHeadDto.setLGln( entity.getLGln() );
        documentHeadDto.setEmail( entity.getEmail() );
        documentHeadDto.setLEmail( entity.getLEmail() );
        documentHeadDto.setInfo( entity.getInfo() );
        documentHeadDto.setHistorie( entity.getHistorie() );
        documentHeadDto.setAnlage( entity.getAnlage() );
        // createbed and aendbed are copied only in this direction; toEntity has no lines for them,
        // so they never travel from a DTO back into an entity through this class.
        documentHeadDto.setCreatebed( entity.getCreatebed() );
        documentHeadDto.setAendbed( entity.getAendbed() );
        // The map is read once into a local so the getter is not called twice, once for the null
        // check and once for the copy.
        Map<String, Object> map = entity.getAdditionalFields();
        // When the entity's map is null the setter is skipped entirely, so the DTO keeps whatever
        // value its own construction gave the field. When it is present, the new LinkedHashMap
        // copies only the entries, keeping the source map's iteration order; adding or removing
        // keys on the DTO's map later does not touch the entity's map, but the values inside are
        // still shared objects.
        if ( map != null ) {
            documentHeadDto.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }

        // The DTO is returned fully populated in a single pass; there is no second step a caller
        // must run before using it.
        return documentHeadDto;
    }

    /**
     * Builds a brand-new entity from a DTO; it never loads or merges into an existing row, so any
     * field the DTO leaves null is null on the result. Whether saving this entity inserts or
     * updates is decided by the id rebuilt below and by whatever persistence call the caller makes
     * afterwards.
     */
    @Override
    public DocumentHead toEntity(DocumentHeadDto dto) {
        // A null DTO maps to a null entity, mirroring toDto, so a round trip of null stays null.
        if ( dto == null ) {
            return null;
        }

        // The entity is created with its no-argument constructor, so any property not set below
        // keeps the initial value that constructor gives it.
        DocumentHead documentHead = new DocumentHead();

        // The id is always set to a new DocumentHeadId object, even when all three key fields on
        // the DTO are null. For example, mapping an entity with a null id through toDto and then
        // back through toEntity yields an entity whose id is not null but whose three parts are
        // all null.
        documentHead.setId( documentHeadDtoToDocumentHeadId( dto ) );
        // As in toDto, every property is copied one to one with no check or conversion; a property
        // added to both classes has to be added here and in toDto, or it is silently dropped in
        // that direction.
        documentHead.setAdressnr( dto.getAdressnr() );
        documentHead.setFiliale( dto.getFiliale() );
        documentHead.setLiefernr( dto.getLiefernr() );
        documentHead.setReferenz( dto.getReferenz() );
        documentHead.setVtnr( dto.getVtnr() );
        documentHead.setFibukto( dto.getFibukto() );
        documentHead.setZollstatus( dto.getZollstatus() );
        documentHead.setOfffiliale( dto.getOfffiliale() );
        documentHead.setPersonalnr( dto.getPersonalnr() );
        documentHead.setShopnr( dto.getShopnr() );
        documentHead.setMonteurpnr1( dto.getMonteurpnr1() );
        documentHead.setMonteurpnr2( dto.getMonteurpnr2() );
        documentHead.setMonteurpnr3( dto.getMonteurpnr3() );
        documentHead.setTicketnr( dto.getTicketnr() );
        documentHead.setTextnr( dto.getTextnr() );
        documentHead.setSprache( dto.getSprache() );
        documentHead.setPreislst( dto.getPreislst() );
        documentHead.setRabattlst( dto.getRabattlst() );
        documentHead.setZahlart( dto.getZahlart() );
        documentHead.setVersndart( dto.getVersndart() );
        documentHead.setZahlziel( dto.getZahlziel() );
        documentHead.setWaehrnk( dto.getWaehrnk() );
        documentHead.setNettotag( dto.getNettotag() );
        documentHead.setSkttag1( dto.getSkttag1() );
        documentHead.setSkttag2( dto.getSkttag2() );
        documentHead.setSteuerschl( dto.getSteuerschl() );
        documentHead.setStatus( dto.getStatus() );
        documentHead.setBuchungvz( dto.getBuchungvz() );
        documentHead.setShopstatus( dto.getShopstatus() );
        documentHead.setMahnstufe( dto.getMahnstufe() );
        documentHead.setZahlZielBank( dto.getZahlZielBank() );
        documentHead.setGewicht( dto.getGewicht() );
        documentHead.setRabatt( dto.getRabatt() );
        documentHead.setProvproz( dto.getProvproz() );
        documentHead.setWaehrfakt( dto.getWaehrfakt() );
        documentHead.setStwert0( dto.getStwert0() );
        documentHead.setStsatz1( dto.getStsatz1() );
        documentHead.setStsatz2( dto.getStsatz2() );
        documentHead.setStsatz3( dto.getStsatz3() );
        documentHead.setStsatz4( dto.getStsatz4() );
        documentHead.setStwert1( dto.getStwert1() );
        documentHead.setStwert2( dto.getStwert2() );
        documentHead.setStwert3( dto.getStwert3() );
        documentHead.setStwert4( dto.getStwert4() );
        documentHead.setBrutto( dto.getBrutto() );
        documentHead.setSkontobrutto( dto.getSkontobrutto() );
        documentHead.setNetto( dto.getNetto() );
        documentHead.setWarenwert( dto.getWarenwert() );
        documentHead.setNkwarenw( dto.getNkwarenw() );
        documentHead.setEkpreis( dto.getEkpreis() );
        documentHead.setOpbetrag( dto.getOpbetrag() );
        documentHead.setOphaus( dto.getOphaus() );
        documentHead.setZahlung( dto.getZahlung() );
        documentHead.setSkonto( dto.getSkonto() );
        documentHead.setScheckbtr( dto.getScheckbtr() );
        documentHead.setSktproz1( dto.getSktproz1() );
        documentHead.setSktproz2( dto.getSktproz2() );
        documentHead.setStsatzat( dto.getStsatzat() );
        documentHead.setStwertat( dto.getStwertat() );
        documentHead.setNettoat( dto.getNettoat() );
        documentHead.setReversecharge( dto.getReversecharge() );
        documentHead.setGebzins( dto.getGebzins() );
        documentHead.setSepaebetrag( dto.getSepaebetrag() );
        documentHead.setSepaeskonto( dto.getSepaeskonto() );
        documentHead.setStskontobrutto0( dto.getStskontobrutto0() );
        documentHead.setStskontobrutto1( dto.getStskontobrutto1() );
        documentHead.setStskontobrutto2( dto.getStskontobrutto2() );
        documentHead.setStskontobrutto3( dto.getStskontobrutto3() );
        documentHead.setStskontobrutto4( dto.getStskontobrutto4() );
        documentHead.setStskontobruttoat( dto.getStskontobruttoat() );
        documentHead.setBelegdat( dto.getBelegdat() );
        documentHead.setAuftrdat( dto.getAuftrdat() );
        documentHead.setAngebdat( dto.getAngebdat() );
        documentHead.setLiefdat( dto.getLiefdat() );
        documentHead.setRliefdat( dto.getRliefdat() );
        documentHead.setRechdat( dto.getRechdat() );
        documentHead.setValuta( dto.getValuta() );
        documentHead.setLieferdat( dto.getLieferdat() );
        documentHead.setZahldatum( dto.getZahldatum() );
        documentHead.setMahndatum( dto.getMahndatum() );
        documentHead.setMahndatalt( dto.getMahndatalt() );
        documentHead.setLfbeldat( dto.getLfbeldat() );
        documentHead.setOfflinedat( dto.getOfflinedat() );
        documentHead.setSepaedatum( dto.getSepaedatum() );
        documentHead.setPrenotifdat( dto.getPrenotifdat() );
        documentHead.setZbstartdat( dto.getZbstartdat() );
        documentHead.setFaelligdat( dto.getFaelligdat() );
        documentHead.setFaelligsk1( dto.getFaelligsk1() );
        documentHead.setFaelligsk2( dto.getFaelligsk2() );
        documentHead.setCreatedatum( dto.getCreatedatum() );
        documentHead.setAenddatum( dto.getAenddatum() );
        documentHead.setBestelldat( dto.getBestelldat() );
        // These properties are passed through exactly as the DTO holds them; no allowed-value or
        // length check happens here, so any validation must run before this method is called or
        // when the entity is saved.
        documentHead.setKzstatus( dto.getKzstatus() );
        documentHead.setKzshop( dto.getKzshop() );
        documentHead.setKzatlas( dto.getKzatlas() );
        documentHead.setKzvlog( dto.getKzvlog() );
        documentHead.setKzfibu( dto.getKzfibu() );
        documentHead.setKzzahlung( dto.getKzzahlung() );
        documentHead.setKzkore( dto.getKzkore() );
        documentHead.setKzabschl( dto.getKzabschl() );
        documentHead.setKzausdruck( dto.getKzausdruck() );
        documentHead.setKzadrart( dto.getKzadrart() );
        documentHead.setKzversand( dto.getKzversand() );
        documentHead.setKzteilueb( dto.getKzteilueb() );
        documentHead.setKzmahn( dto.getKzmahn() );
        documentHead.setKznetto( dto.getKznetto() );
        documentHead.setKzsepa( dto.getKzsepa() );
        documentHead.setKzbelegref( dto.getKzbelegref() );
        documentHead.setKzhofadresse( dto.getKzhofadresse() );
        documentHead.setKzintrastat( dto.getKzintrastat() );
        documentHead.setKzAak( dto.getKzAak() );
        documentHead.setIsverkehr( dto.getIsverkehr() );
        documentHead.setStart1( dto.getStart1() );
        documentHead.setStart2( dto.getStart2() );
        documentHead.setStart3( dto.getStart3() );
        documentHead.setStart4( dto.getStart4() );
        documentHead.setSteuerber( dto.getSteuerber() );
        documentHead.setSperrfibu( dto.getSperrfibu() );
        documentHead.setUpdflag( dto.getUpdflag() );
        documentHead.setBeluebUpdflag( dto.getBeluebUpdflag() );
        documentHead.setStartat( dto.getStartat() );
        documentHead.setAoflag( dto.getAoflag() );
        documentHead.setAzvaktiv( dto.getAzvaktiv() );
        documentHead.setKundenid( dto.getKundenid() );
        documentHead.setKdliefnr( dto.getKdliefnr() );
        documentHead.setLeitwegid( dto.getLeitwegid() );
        documentHead.setName1Erechnung( dto.getName1Erechnung() );
        documentHead.setLName1Erechnung( dto.getLName1Erechnung() );
        documentHead.setAdressgrp( dto.getAdressgrp() );
        documentHead.setSuchname( dto.getSuchname() );
        documentHead.setName1( dto.getName1() );
        documentHead.setName2( dto.getName2() );
        documentHead.setName3( dto.getName3() );
        documentHead.setStrasse( dto.getStrasse() );
        documentHead.setLand( dto.getLand() );
        documentHead.setPlz( dto.getPlz() );
        documentHead.setOrt( dto.getOrt() );
        documentHead.setProvinz( dto.getProvinz() );
        documentHead.setIsoa2land( dto.getIsoa2land() );
        documentHead.setTelefax( dto.getTelefax() );
        documentHead.setTelefon( dto.getTelefon() );
        documentHead.setPlzpfach( dto.getPlzpfach() );
        documentHead.setPostfach( dto.getPostfach() );
        documentHead.setUstidnr( dto.getUstidnr() );
        documentHead.setSteuernr( dto.getSteuernr() );
        documentHead.setBemerkung( dto.getBemerkung() );
        documentHead.setBank( dto.getBank() );
        documentHead.setBlz( dto.getBlz() );
        documentHead.setKontonr( dto.getKontonr() );
        documentHead.setKtoinhaber( dto.getKtoinhaber() );
        documentHead.setIbannr( dto.getIbannr() );
        documentHead.setLName1( dto.getLName1() );
        documentHead.setLName2( dto.getLName2() );
        documentHead.setLName3( dto.getLName3() );
        documentHead.setLStrasse( dto.getLStrasse() );
        documentHead.setLLand( dto.getLLand() );
        documentHead.setLPlz( dto.getLPlz() );
        documentHead.setLOrt( dto.getLOrt() );
        documentHead.setLProvinz( dto.getLProvinz() );
        documentHead.setLIsoa2land( dto.getLIsoa2land() );
        documentHead.setAName1( dto.getAName1() );
        // These properties are copied as independent values; nothing here keeps them consistent
        // with one another or with the key fields used to build the id.
        documentHead.setAuftrnr( dto.getAuftrnr() );
        documentHead.setAngebnr( dto.getAngebnr() );
        documentHead.setLiefnr( dto.getLiefnr() );
        documentHead.setRliefnr( dto.getRliefnr() );
        documentHead.setRechnr( dto.getRechnr() );
        documentHead.setVsinhalt( dto.getVsinhalt() );
        documentHead.setZollmrn( dto.getZollmrn() );
        documentHead.setKommnr( dto.getKommnr() );
        documentHead.setIsowaehr( dto.getIsowaehr() );
        documentHead.setWaehrbez( dto.getWaehrbez() );
        documentHead.setPersonal( dto.getPersonal() );
        documentHead.setPersname( dto.getPersname() );
        documentHead.setProjektnr( dto.getProjektnr() );
        documentHead.setLfkdnr( dto.getLfkdnr() );
        documentHead.setLfbelnr( dto.getLfbelnr() );
        documentHead.setUpsversend( dto.getUpsversend() );
        documentHead.setUpskdnr( dto.getUpskdnr() );
        documentHead.setIsartgesch( dto.getIsartgesch() );
        documentHead.setSatzuuid( dto.getSatzuuid() );
        documentHead.setDoctitel( dto.getDoctitel() );
        documentHead.setAnschriftzusatz( dto.getAnschriftzusatz() );
        documentHead.setLDoctitel( dto.getLDoctitel() );
        documentHead.setLAnschriftzusatz( dto.getLAnschriftzusatz() );
        documentHead.setHandy( dto.getHandy() );
        documentHead.setLTelefax( dto.getLTelefax() );
        documentHead.setLTelefon( dto.getLTelefon() );
        documentHead.setLHandy( dto.getLHandy() );
        documentHead.setLPlzpfach( dto.getLPlzpfach() );
        documentHead.setLPostfach( dto.getLPostfach() );
        documentHead.setAnrede( dto.getAnrede() );
        documentHead.setLAnrede( dto.getLAnrede() );
        documentHead.setLAdressid( dto.getLAdressid() );
        documentHead.setAAdressid( dto.getAAdressid() );
        documentHead.setAdressid( dto.getAdressid() );
        documentHead.setBelegid( dto.getBelegid() );
        documentHead.setProjectid( dto.getProjectid() );
        documentHead.setZbelegid( dto.getZbelegid() );
        documentHead.setZAdressid( dto.getZAdressid() );
        documentHead.setBestellname( dto.getBestellname() );
        documentHead.setBestellnr( dto.getBestellnr() );
        documentHead.setLieferwo( dto.getLieferwo() );
        documentHead.setVersender( dto.getVersender() );
        documentHead.setMonteur1( dto.getMonteur1() );
        documentHead.setMonteur2( dto.getMonteur2() );
        documentHead.setMonteur3( dto.getMonteur3() );
        documentHead.setShopname( dto.getShopname() );
        documentHead.setMandatsid( dto.getMandatsid() );
        documentHead.setBelegrefuuid( dto.getBelegrefuuid() );
        documentHead.setLfbelnrli( dto.getLfbelnrli() );
        documentHead.setLfbelname( dto.getLfbelname() );
        documentHead.setAzvkosten( dto.getAzvkosten() );
        documentHead.setSwift( dto.getSwift() );
        documentHead.setGln( dto.getGln() );
        documentHead.setLUstidnr( dto.getLUstidnr() );
        documentHead.setLGln( dto.getLGln() );
        documentHead.setEmail( dto.getEmail() );
        documentHead.setLEmail( dto.getLEmail() );
        documentHead.setInfo( dto.getInfo() );
        documentHead.setHistorie( dto.getHistorie() );
        // This is the last plain property copied in this direction; createbed and aendbed, which
        // toDto fills, are not set here, so they keep the initial value of the new entity.
        documentHead.setAnlage( dto.getAnlage() );

        // Same shallow copy as in toDto: a null map leaves the entity's field at its initial
        // value, and a present map is copied into a new LinkedHashMap so later key changes on the
        // DTO do not reach the entity.
        Map<String, Object> map = dto.getAdditionalFields();
        if ( map != null ) {
            documentHead.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }

        // The entity is returned unsaved; persisting it is left entirely to the caller.
        return documentHead;
    }

    /**
     * Reads only the type part of the composite key; a null id gives null rather than an
     * exception, which lets toDto map entities whose key has not been set.
     */
    private String entityIdDocumentType(DocumentHead documentHead) {
        DocumentHeadId id = documentHead.getId();
        if ( id == null ) {
            return null;
        }
        return id.documentType();
    }

    /**
     * Reads only the kind part of the composite key, with the same null handling as the type
     * helper; each helper fetches the id on its own, so the three calls in toDto read getId three
     * times.
     */
    private String entityIdDocumentKind(DocumentHead documentHead) {
        DocumentHeadId id = documentHead.getId();
        if ( id == null ) {
            return null;
        }
        return id.documentKind();
    }

    /**
     * Returns the number part as a boxed Integer and never unboxes it, so a null id or a null
     * number inside the id both come out as null instead of throwing.
     */
    private Integer entityIdDocumentNumber(DocumentHead documentHead) {
        DocumentHeadId id = documentHead.getId();
        if ( id == null ) {
            return null;
        }
        return id.documentNumber();
    }

    /**
     * Gathers the three key fields of the DTO into one composite id. It is protected rather than
     * private, so a subclass can override how the key is built and toEntity will use the override.
     */
    protected DocumentHeadId documentHeadDtoToDocumentHeadId(DocumentHeadDto documentHeadDto) {
        // toEntity has already returned for a null DTO, so this check only matters when the method
        // is called directly or from a subclass.
        if ( documentHeadDto == null ) {
            return null;
        }

        // The three parts are held in locals and handed to the constructor in one step; no part is
        // checked, so any combination of nulls is accepted.
        String documentType = null;
        String documentKind = null;
        Integer documentNumber = null;

        documentType = documentHeadDto.getDocumentType();
        documentKind = documentHeadDto.getDocumentKind();
        documentNumber = documentHeadDto.getDocumentNumber();

        // The constructor takes the parts in the order type, kind, number. For example, a DTO with
        // type X, kind Y and number 7 becomes DocumentHeadId(X, Y, 7); swapping the first two
        // arguments would still compile, because both are Strings, but would exchange type and
        // kind in the stored key.
        DocumentHeadId documentHeadId = new DocumentHeadId( documentType, documentKind, documentNumber );

        // The new id is returned unchanged, and toEntity sets it on the entity before copying any
        // other property.
        return documentHeadId;
    }
}

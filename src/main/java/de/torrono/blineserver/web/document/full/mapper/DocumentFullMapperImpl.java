/*
 * Converts document head data between three shapes: the DocumentHead entity, the flat
 * DocumentHeadDto, and a DocumentFullDto built from a DocumentHeadProjection. toDto and toFullDto
 * unpack the composite DocumentHeadId into three flat fields through small helpers that tolerate a
 * null id. toEntity packs those three DTO fields back into a new DocumentHeadId. Apart from the id
 * and the Kuerzel fields, every field is copied from one getter to the matching setter, and the
 * additional-fields map is copied into a new LinkedHashMap. The only shared state is the injected
 * ProductContext, which toFullDto checks before filling the three Kuerzel fields.
 */
package de.torrono.blineserver.web.document.full.mapper;

import de.torrono.blineserver.license.ProductContext;
import de.torrono.blineserver.web.document.full.dto.DocumentFullDto;
import de.torrono.blineserver.web.document.full.projection.DocumentHeadProjection;
import de.torrono.blineserver.web.document.head.dto.DocumentHeadDto;
import de.torrono.blineserver.web.document.head.entity.DocumentHead;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean, so the container creates the instance that callers receive and
 * injects productContext after construction. An instance created with new outside the container
 * has a null productContext. That only matters once toFullDto is called with a non-null
 * projection.
 */
@Component
public class DocumentFullMapperImpl implements DocumentFullMapper {

    /**
     * Read only by toFullDto, where isRadius() decides whether the three Kuerzel fields of the
     * projection reach the DTO. toDto and toEntity never touch it, so they work even without
     * injection. The mapper holds no other field, so conversions leave no state behind between
     * calls.
     */
    @Autowired
    private ProductContext productContext;

    /**
     * Builds a flat DocumentHeadDto from an entity. The composite id is not copied as an object.
     * Its three parts are read through entityIdDocumentType, entityIdDocumentKind and
     * entityIdDocumentNumber and stored as separate DTO fields. Every other field is copied by its
     * matching getter and setter, and the additional-fields map is copied last into a map owned by
     * the DTO. A null entity yields null instead of an empty DTO.
     */
    @Override
    public DocumentHeadDto toDto(DocumentHead entity) {
        // Null in, null out: a caller mapping a missing entity gets null back rather than a
        // NullPointerException, and no DTO with all fields unset is produced.
        if ( entity == null ) {
            return null;
        }

        // A new DTO is created on every call, and nothing is read from or written to fields of the
        // mapper. Two conversions running at the same time therefore never share a result object.
        DocumentHeadDto documentHeadDto = new DocumentHeadDto();

        // Each helper calls getId() again and returns null when the id is null, so an entity
        // without an id still maps, with documentType, documentKind and documentNumber all null.
        // With an id built as DocumentHeadId("X", "Y", 7), the three setters receive "X", "Y" and
        // 7 in that order, matching the constructor order used in documentHeadDtoToDocumentHeadId.
        documentHeadDto.setDocumentType( entityIdDocumentType( entity ) );
        documentHeadDto.setDocumentKind( entityIdDocumentKind( entity ) );
        documentHeadDto.setDocumentNumber( entityIdDocumentNumber( entity ) );
        // From here each value passes straight from the entity getter to the DTO setter, with no
        // check, conversion or default, so a null on the entity stays null on the DTO. The same
        // field list appears in toEntity and toFullDto. A field added to DocumentHead and both
        // DTOs must be added in all three places, or it stays at the target's initial value.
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
        // The L-prefixed fields are copied independently of their unprefixed namesakes. No value
        // is derived from or defaulted to the other, so a null LName1 stays null even when Name1
        // is set.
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
        // Reference values such as Adressid, Belegid and Projectid are copied as plain values.
        // This mapper neither resolves them nor checks them against other records.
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
        // createbed and aendbed are copied to the DTO here, but toEntity does not set them, so
        // they travel only from entity to DTO. Mapping a DTO back produces an entity whose two
        // fields hold whatever DocumentHead starts with, not the DTO's values.
        documentHeadDto.setCreatebed( entity.getCreatebed() );
        documentHeadDto.setAendbed( entity.getAendbed() );

        // The map is read once into a local, so its getter runs a single time. When it is
        // non-null, the DTO receives a new LinkedHashMap holding the same entries in the source's
        // iteration order; the value objects themselves are shared. Example: an entity map {a=1,
        // b=2} gives a DTO map {a=1, b=2}, and putting c=3 into the DTO map leaves the entity map
        // at two entries. When it is null, the setter is skipped, so the DTO keeps its own field's
        // starting value.
        Map<String, Object> map = entity.getAdditionalFields();
        if ( map != null ) {
            documentHeadDto.setAdditionalFields( new LinkedHashMap<String,Object>( map ) );
        }

        // Nothing is cached, so each call for the same entity yields a distinct, fully populated
        // object.
        return documentHeadDto;
    }

    /**
     * Reverse of toDto: builds a new DocumentHead from a DTO, packing the three flat id fields
     * into a DocumentHeadId and copying the remaining fields by matching getter and setter. This
     * method neither loads nor stores any record. What the id refers to is decided by whoever uses
     * the result. createbed and aendbed are left out of the copy, and a null DTO yields null.
     */
    @Override
    public DocumentHead toEntity(DocumentHeadDto dto) {
        // Checked first, so documentHeadDtoToDocumentHeadId and the getters below never receive a
        // null DTO.
        if ( dto == null ) {
            return null;
        }

        // Every field this method does not set keeps the value that DocumentHead's constructor
        // gives it. The result therefore depends only on the DTO plus those defaults, never on a
        // previously stored entity.
        DocumentHead documentHead = new DocumentHead();

        // Set first, and never null for a non-null DTO: the helper builds a DocumentHeadId even
        // when all three parts are null. Round-trip example: an entity with a null id maps through
        // toDto to three null DTO fields, and toEntity turns those into DocumentHeadId(null, null,
        // null) rather than a null id. Code that tests getId() == null therefore treats the two
        // entities differently.
        documentHead.setId( documentHeadDtoToDocumentHeadId( dto ) );
        // The remaining fields mirror toDto's list in the same order. Every setter is called
        // unconditionally, so a field missing from an incoming DTO arrives here as null and is
        // written as null rather than skipped.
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
        // No value is validated here: a status, flag or amount outside the range its field expects
        // passes through unchanged. Any such check must happen before or after this mapping.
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
        // As in toDto, the L-prefixed fields are set only from their own DTO fields, with no
        // fallback to the unprefixed ones.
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
        // The reference values are written as given. Whether they point to existing records is not
        // checked by this mapper.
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
        // Anlage is the last plain field copied. createbed and aendbed, which toDto fills, get no
        // setter call here, so any values sent in those DTO fields are dropped when building the
        // entity.
        documentHead.setAnlage( dto.getAnlage() );

        // Same copy rule as in toDto. A non-null map becomes a new LinkedHashMap with the DTO's
        // entries in their iteration order, so later changes to the DTO's map do not alter the
        // entity's map. A null map skips the setter and leaves DocumentHead's own initial value.
        Map<String, Object> map = dto.getAdditionalFields();
        if ( map != null ) {
            documentHead.setAdditionalFields( new LinkedHashMap<String,Object>( map ) );
        }

        // Returned without being saved; persisting or merging it is up to the caller.
        return documentHead;
    }

    /**
     * Builds the detailed DocumentFullDto from a DocumentHeadProjection. It fills the same head
     * fields as toDto, including createbed and aendbed, and unpacks the projection's
     * DocumentHeadId through the projectionId helpers. It then copies the projection's extra
     * descriptive fields after the additional-fields map. The three Kuerzel fields are filled only
     * when productContext.isRadius() returns true, and a null projection yields null before
     * productContext is read.
     */
    @Override
    public DocumentFullDto toFullDto(DocumentHeadProjection projection) {
        // Because of this early return, a null projection causes no error even when productContext
        // was never injected: the first access to it comes after this check.
        if ( projection == null ) {
            return null;
        }

        // A fresh DTO is created per call. Any field not set below, including the Kuerzel fields
        // when the product check fails, keeps DocumentFullDto's initial value.
        DocumentFullDto documentFullDto = new DocumentFullDto();

        // Each Kuerzel field is copied only when isRadius() is true; otherwise the projection
        // getter is never called and the DTO field keeps its initial value. Example: with
        // isRadius() false, a projection holding a Monteur1Kuerzel value still yields a DTO whose
        // Monteur1Kuerzel is unset, while Monteur1 further down is copied as usual. If
        // productContext was never injected, this line throws a NullPointerException for any
        // non-null projection.
        if ( productContext.isRadius() ) {
            documentFullDto.setMonteur1Kuerzel( projection.getMonteur1Kuerzel() );
        }
        // isRadius() is called once per field rather than once overall. The three fields are
        // consistent only as long as ProductContext gives the same answer for consecutive calls,
        // and under that condition merging the checks into one block or local would not change the
        // result.
        if ( productContext.isRadius() ) {
            documentFullDto.setMonteur2Kuerzel( projection.getMonteur2Kuerzel() );
        }
        // The three gated blocks write fields that nothing else in this method sets, so placing
        // them before the id and head fields does not affect what those fields receive.
        if ( productContext.isRadius() ) {
            documentFullDto.setMonteur3Kuerzel( projection.getMonteur3Kuerzel() );
        }
        // The id is unpacked exactly as in toDto, through helpers typed for the projection. A
        // projection with a null id produces null documentType, documentKind and documentNumber
        // without error.
        documentFullDto.setDocumentType( projectionIdDocumentType( projection ) );
        documentFullDto.setDocumentKind( projectionIdDocumentKind( projection ) );
        documentFullDto.setDocumentNumber( projectionIdDocumentNumber( projection ) );
        // The head fields follow with the same list and order as toDto, each projection value
        // passed unchanged to the DTO setter.
        documentFullDto.setAdressnr( projection.getAdressnr() );
        documentFullDto.setFiliale( projection.getFiliale() );
        documentFullDto.setLiefernr( projection.getLiefernr() );
        documentFullDto.setReferenz( projection.getReferenz() );
        documentFullDto.setVtnr( projection.getVtnr() );
        documentFullDto.setFibukto( projection.getFibukto() );
        documentFullDto.setZollstatus( projection.getZollstatus() );
        documentFullDto.setOfffiliale( projection.getOfffiliale() );
        documentFullDto.setPersonalnr( projection.getPersonalnr() );
        documentFullDto.setShopnr( projection.getShopnr() );
        documentFullDto.setMonteurpnr1( projection.getMonteurpnr1() );
        documentFullDto.setMonteurpnr2( projection.getMonteurpnr2() );
        documentFullDto.setMonteurpnr3( projection.getMonteurpnr3() );
        documentFullDto.setTicketnr( projection.getTicketnr() );
        documentFullDto.setTextnr( projection.getTextnr() );
        documentFullDto.setSprache( projection.getSprache() );
        documentFullDto.setPreislst( projection.getPreislst() );
        documentFullDto.setRabattlst( projection.getRabattlst() );
        documentFullDto.setZahlart( projection.getZahlart() );
        documentFullDto.setVersndart( projection.getVersndart() );
        documentFullDto.setZahlziel( projection.getZahlziel() );
        documentFullDto.setWaehrnk( projection.getWaehrnk() );
        documentFullDto.setNettotag( projection.getNettotag() );
        documentFullDto.setSkttag1( projection.getSkttag1() );
        documentFullDto.setSkttag2( projection.getSkttag2() );
        documentFullDto.setSteuerschl( projection.getSteuerschl() );
        documentFullDto.setStatus( projection.getStatus() );
        documentFullDto.setBuchungvz( projection.getBuchungvz() );
        documentFullDto.setShopstatus( projection.getShopstatus() );
        documentFullDto.setMahnstufe( projection.getMahnstufe() );
        documentFullDto.setZahlZielBank( projection.getZahlZielBank() );
        documentFullDto.setGewicht( projection.getGewicht() );
        documentFullDto.setRabatt( projection.getRabatt() );
        documentFullDto.setProvproz( projection.getProvproz() );
        documentFullDto.setWaehrfakt( projection.getWaehrfakt() );
        documentFullDto.setStwert0( projection.getStwert0() );
        documentFullDto.setStsatz1( projection.getStsatz1() );
        documentFullDto.setStsatz2( projection.getStsatz2() );
        documentFullDto.setStsatz3( projection.getStsatz3() );
        documentFullDto.setStsatz4( projection.getStsatz4() );
        documentFullDto.setStwert1( projection.getStwert1() );
        documentFullDto.setStwert2( projection.getStwert2() );
        documentFullDto.setStwert3( projection.getStwert3() );
        documentFullDto.setStwert4( projection.getStwert4() );
        documentFullDto.setBrutto( projection.getBrutto() );
        documentFullDto.setSkontobrutto( projection.getSkontobrutto() );
        documentFullDto.setNetto( projection.getNetto() );
        documentFullDto.setWarenwert( projection.getWarenwert() );
        documentFullDto.setNkwarenw( projection.getNkwarenw() );
        documentFullDto.setEkpreis( projection.getEkpreis() );
        documentFullDto.setOpbetrag( projection.getOpbetrag() );
        documentFullDto.setOphaus( projection.getOphaus() );
        documentFullDto.setZahlung( projection.getZahlung() );
        documentFullDto.setSkonto( projection.getSkonto() );
        documentFullDto.setScheckbtr( projection.getScheckbtr() );
        documentFullDto.setSktproz1( projection.getSktproz1() );
        documentFullDto.setSktproz2( projection.getSktproz2() );
        documentFullDto.setStsatzat( projection.getStsatzat() );
        documentFullDto.setStwertat( projection.getStwertat() );
        documentFullDto.setNettoat( projection.getNettoat() );
        documentFullDto.setReversecharge( projection.getReversecharge() );
        documentFullDto.setGebzins( projection.getGebzins() );
        documentFullDto.setSepaebetrag( projection.getSepaebetrag() );
        documentFullDto.setSepaeskonto( projection.getSepaeskonto() );
        documentFullDto.setStskontobrutto0( projection.getStskontobrutto0() );
        documentFullDto.setStskontobrutto1( projection.getStskontobrutto1() );
        documentFullDto.setStskontobrutto2( projection.getStskontobrutto2() );
        documentFullDto.setStskontobrutto3( projection.getStskontobrutto3() );
        documentFullDto.setStskontobrutto4( projection.getStskontobrutto4() );
        documentFullDto.setStskontobruttoat( projection.getStskontobruttoat() );
        documentFullDto.setBelegdat( projection.getBelegdat() );
        documentFullDto.setAuftrdat( projection.getAuftrdat() );
        documentFullDto.setAngebdat( projection.getAngebdat() );
        documentFullDto.setLiefdat( projection.getLiefdat() );
        documentFullDto.setRliefdat( projection.getRliefdat() );
        documentFullDto.setRechdat( projection.getRechdat() );
        documentFullDto.setValuta( projection.getValuta() );
        documentFullDto.setLieferdat( projection.getLieferdat() );
        documentFullDto.setZahldatum( projection.getZahldatum() );
        documentFullDto.setMahndatum( projection.getMahndatum() );
        documentFullDto.setMahndatalt( projection.getMahndatalt() );
        documentFullDto.setLfbeldat( projection.getLfbeldat() );
        documentFullDto.setOfflinedat( projection.getOfflinedat() );
        documentFullDto.setSepaedatum( projection.getSepaedatum() );
        documentFullDto.setPrenotifdat( projection.getPrenotifdat() );
        documentFullDto.setZbstartdat( projection.getZbstartdat() );
        documentFullDto.setFaelligdat( projection.getFaelligdat() );
        documentFullDto.setFaelligsk1( projection.getFaelligsk1() );
        documentFullDto.setFaelligsk2( projection.getFaelligsk2() );
        documentFullDto.setCreatedatum( projection.getCreatedatum() );
        documentFullDto.setAenddatum( projection.getAenddatum() );
        documentFullDto.setBestelldat( projection.getBestelldat() );
        documentFullDto.setKzstatus( projection.getKzstatus() );
        documentFullDto.setKzshop( projection.getKzshop() );
        documentFullDto.setKzatlas( projection.getKzatlas() );
        documentFullDto.setKzvlog( projection.getKzvlog() );
        documentFullDto.setKzfibu( projection.getKzfibu() );
        documentFullDto.setKzzahlung( projection.getKzzahlung() );
        documentFullDto.setKzkore( projection.getKzkore() );
        documentFullDto.setKzabschl( projection.getKzabschl() );
        documentFullDto.setKzausdruck( projection.getKzausdruck() );
        documentFullDto.setKzadrart( projection.getKzadrart() );
        documentFullDto.setKzversand( projection.getKzversand() );
        documentFullDto.setKzteilueb( projection.getKzteilueb() );
        documentFullDto.setKzmahn( projection.getKzmahn() );
        documentFullDto.setKznetto( projection.getKznetto() );
        documentFullDto.setKzsepa( projection.getKzsepa() );
        documentFullDto.setKzbelegref( projection.getKzbelegref() );
        documentFullDto.setKzhofadresse( projection.getKzhofadresse() );
        documentFullDto.setKzintrastat( projection.getKzintrastat() );
        documentFullDto.setKzAak( projection.getKzAak() );
        documentFullDto.setIsverkehr( projection.getIsverkehr() );
        documentFullDto.setStart1( projection.getStart1() );
        documentFullDto.setStart2( projection.getStart2() );
        documentFullDto.setStart3( projection.getStart3() );
        documentFullDto.setStart4( projection.getStart4() );
        documentFullDto.setSteuerber( projection.getSteuerber() );
        documentFullDto.setSperrfibu( projection.getSperrfibu() );
        documentFullDto.setUpdflag( projection.getUpdflag() );
        documentFullDto.setBeluebUpdflag( projection.getBeluebUpdflag() );
        documentFullDto.setStartat( projection.getStartat() );
        documentFullDto.setAoflag( projection.getAoflag() );
        documentFullDto.setAzvaktiv( projection.getAzvaktiv() );
        documentFullDto.setKundenid( projection.getKundenid() );
        documentFullDto.setKdliefnr( projection.getKdliefnr() );
        documentFullDto.setLeitwegid( projection.getLeitwegid() );
        documentFullDto.setName1Erechnung( projection.getName1Erechnung() );
        documentFullDto.setLName1Erechnung( projection.getLName1Erechnung() );
        documentFullDto.setAdressgrp( projection.getAdressgrp() );
        documentFullDto.setSuchname( projection.getSuchname() );
        documentFullDto.setName1( projection.getName1() );
        documentFullDto.setName2( projection.getName2() );
        documentFullDto.setName3( projection.getName3() );
        documentFullDto.setStrasse( projection.getStrasse() );
        documentFullDto.setLand( projection.getLand() );
        documentFullDto.setPlz( projection.getPlz() );
        documentFullDto.setOrt( projection.getOrt() );
        documentFullDto.setProvinz( projection.getProvinz() );
        documentFullDto.setIsoa2land( projection.getIsoa2land() );
        documentFullDto.setTelefax( projection.getTelefax() );
        documentFullDto.setTelefon( projection.getTelefon() );
        documentFullDto.setPlzpfach( projection.getPlzpfach() );
        documentFullDto.setPostfach( projection.getPostfach() );
        documentFullDto.setUstidnr( projection.getUstidnr() );
        documentFullDto.setSteuernr( projection.getSteuernr() );
        documentFullDto.setBemerkung( projection.getBemerkung() );
        documentFullDto.setBank( projection.getBank() );
        documentFullDto.setBlz( projection.getBlz() );
        documentFullDto.setKontonr( projection.getKontonr() );
        documentFullDto.setKtoinhaber( projection.getKtoinhaber() );
        documentFullDto.setIbannr( projection.getIbannr() );
        // The L-prefixed values come only from their own projection getters, with no fallback to
        // the unprefixed fields.
        documentFullDto.setLName1( projection.getLName1() );
        documentFullDto.setLName2( projection.getLName2() );
        documentFullDto.setLName3( projection.getLName3() );
        documentFullDto.setLStrasse( projection.getLStrasse() );
        documentFullDto.setLLand( projection.getLLand() );
        documentFullDto.setLPlz( projection.getLPlz() );
        documentFullDto.setLOrt( projection.getLOrt() );
        documentFullDto.setLProvinz( projection.getLProvinz() );
        documentFullDto.setLIsoa2land( projection.getLIsoa2land() );
        documentFullDto.setAName1( projection.getAName1() );
        documentFullDto.setAuftrnr( projection.getAuftrnr() );
        documentFullDto.setAngebnr( projection.getAngebnr() );
        documentFullDto.setLiefnr( projection.getLiefnr() );
        documentFullDto.setRliefnr( projection.getRliefnr() );
        documentFullDto.setRechnr( projection.getRechnr() );
        documentFullDto.setVsinhalt( projection.getVsinhalt() );
        documentFullDto.setZollmrn( projection.getZollmrn() );
        documentFullDto.setKommnr( projection.getKommnr() );
        documentFullDto.setIsowaehr( projection.getIsowaehr() );
        documentFullDto.setWaehrbez( projection.getWaehrbez() );
        documentFullDto.setPersonal( projection.getPersonal() );
        documentFullDto.setPersname( projection.getPersname() );
        documentFullDto.setProjektnr( projection.getProjektnr() );
        documentFullDto.setLfkdnr( projection.getLfkdnr() );
        documentFullDto.setLfbelnr( projection.getLfbelnr() );
        documentFullDto.setUpsversend( projection.getUpsversend() );
        documentFullDto.setUpskdnr( projection.getUpskdnr() );
        documentFullDto.setIsartgesch( projection.getIsartgesch() );
        documentFullDto.setSatzuuid( projection.getSatzuuid() );
        documentFullDto.setDoctitel( projection.getDoctitel() );
        documentFullDto.setAnschriftzusatz( projection.getAnschriftzusatz() );
        documentFullDto.setLDoctitel( projection.getLDoctitel() );
        documentFullDto.setLAnschriftzusatz( projection.getLAnschriftzusatz() );
        documentFullDto.setHandy( projection.getHandy() );
        documentFullDto.setLTelefax( projection.getLTelefax() );
        documentFullDto.setLTelefon( projection.getLTelefon() );
        documentFullDto.setLHandy( projection.getLHandy() );
        documentFullDto.setLPlzpfach( projection.getLPlzpfach() );
        documentFullDto.setLPostfach( projection.getLPostfach() );
        documentFullDto.setAnrede( projection.getAnrede() );
        documentFullDto.setLAnrede( projection.getLAnrede() );
        documentFullDto.setLAdressid( projection.getLAdressid() );
        documentFullDto.setAAdressid( projection.getAAdressid() );
        // Reference values are copied as the projection returns them; no lookup or check happens
        // here.
        documentFullDto.setAdressid( projection.getAdressid() );
        documentFullDto.setBelegid( projection.getBelegid() );
        documentFullDto.setProjectid( projection.getProjectid() );
        documentFullDto.setZbelegid( projection.getZbelegid() );
        documentFullDto.setZAdressid( projection.getZAdressid() );
        documentFullDto.setBestellname( projection.getBestellname() );
        documentFullDto.setBestellnr( projection.getBestellnr() );
        documentFullDto.setLieferwo( projection.getLieferwo() );
        documentFullDto.setVersender( projection.getVersender() );
        documentFullDto.setMonteur1( projection.getMonteur1() );
        documentFullDto.setMonteur2( projection.getMonteur2() );
        documentFullDto.setMonteur3( projection.getMonteur3() );
        documentFullDto.setShopname( projection.getShopname() );
        documentFullDto.setMandatsid( projection.getMandatsid() );
        documentFullDto.setBelegrefuuid( projection.getBelegrefuuid() );
        documentFullDto.setLfbelnrli( projection.getLfbelnrli() );
        documentFullDto.setLfbelname( projection.getLfbelname() );
        documentFullDto.setAzvkosten( projection.getAzvkosten() );
        documentFullDto.setSwift( projection.getSwift() );
        documentFullDto.setGln( projection.getGln() );
        documentFullDto.setLUstidnr( projection.getLUstidnr() );
        documentFullDto.setLGln( projection.getLGln() );
        documentFullDto.setEmail( projection.getEmail() );
        documentFullDto.setLEmail( projection.getLEmail() );
        documentFullDto.setInfo( projection.getInfo() );
        documentFullDto.setHistorie( projection.getHistorie() );
        documentFullDto.setAnlage( projection.getAnlage() );
        // Like toDto and unlike toEntity, this copies createbed and aendbed. Both read paths
        // expose these two fields, while the write path does not accept them.
        documentFullDto.setCreatebed( projection.getCreatebed() );
        documentFullDto.setAendbed( projection.getAendbed() );

        // Copied the same way as in the other two methods: a new LinkedHashMap in the source's
        // iteration order when non-null, and no setter call when null.
        Map<String, Object> map = projection.getAdditionalFields();
        if ( map != null ) {
            documentFullDto.setAdditionalFields( new LinkedHashMap<String,Object>( map ) );
        }

        // The fields from here on exist only on the projection and the full DTO. They have no
        // counterpart in DocumentHead, toDto or toEntity, and no method in this class maps a
        // DocumentFullDto back, so they are output only.
        documentFullDto.setRefLieferName( projection.getRefLieferName() );
        documentFullDto.setRefKundenName( projection.getRefKundenName() );
        documentFullDto.setProjektText( projection.getProjektText() );
        documentFullDto.setFilialeBez( projection.getFilialeBez() );
        documentFullDto.setWaehrungKuerzel( projection.getWaehrungKuerzel() );
        documentFullDto.setPreislisteBez( projection.getPreislisteBez() );
        documentFullDto.setRabattlisteBez( projection.getRabattlisteBez() );
        documentFullDto.setZusatzAdresse( projection.getZusatzAdresse() );
        documentFullDto.setTextnrBez( projection.getTextnrBez() );
        documentFullDto.setSpracheBez( projection.getSpracheBez() );
        documentFullDto.setZahlzielBez( projection.getZahlzielBez() );
        documentFullDto.setVersandartBez( projection.getVersandartBez() );
        documentFullDto.setZahlartBez( projection.getZahlartBez() );
        documentFullDto.setVertretName( projection.getVertretName() );

        // Returned with head, id and lookup fields filled, and with the Kuerzel fields filled only
        // if the product check passed.
        return documentFullDto;
    }

    /**
     * Private helper for toDto that returns the type part of the composite id, or null when the
     * entity has no id. It expects a non-null entity, which toDto guarantees through its early
     * return; a null argument would throw.
     */
    private String entityIdDocumentType(DocumentHead documentHead) {
        DocumentHead.DocumentHeadId id = documentHead.getId();
        if ( id == null ) {
            return null;
        }
        return id.documentType();
    }

    /**
     * Same pattern for the kind part. It reads getId() afresh, so toDto fetches the id three
     * times, once per helper, and each helper handles a null id on its own.
     */
    private String entityIdDocumentKind(DocumentHead documentHead) {
        DocumentHead.DocumentHeadId id = documentHead.getId();
        if ( id == null ) {
            return null;
        }
        return id.documentKind();
    }

    /**
     * Returns Integer rather than int, so a missing id can be reported as null instead of as a
     * number.
     */
    private Integer entityIdDocumentNumber(DocumentHead documentHead) {
        DocumentHead.DocumentHeadId id = documentHead.getId();
        if ( id == null ) {
            return null;
        }
        return id.documentNumber();
    }

    /**
     * Packs the DTO's three flat id fields into a new DocumentHeadId for toEntity. Unlike the
     * private unpacking helpers, it is protected, so a subclass can replace how the id is built.
     * It returns null only for a null DTO; for any non-null DTO it returns an id object, even when
     * every part is null.
     */
    protected DocumentHead.DocumentHeadId documentHeadDtoToDocumentHeadId(DocumentHeadDto documentHeadDto) {
        if ( documentHeadDto == null ) {
            return null;
        }

        // The locals start as null and are then overwritten by the getters below, so the result is
        // the same as passing the three getter values straight to the constructor.
        String documentType = null;
        String documentKind = null;
        Integer documentNumber = null;

        documentType = documentHeadDto.getDocumentType();
        documentKind = documentHeadDto.getDocumentKind();
        documentNumber = documentHeadDto.getDocumentNumber();

        // Arguments go in the order type, kind, number. That order must match DocumentHeadId's
        // constructor and the documentType(), documentKind() and documentNumber() accessors used
        // by the unpacking helpers. Since type and kind are both String, swapping them would still
        // compile and would exchange the two values on every round trip.
        DocumentHead.DocumentHeadId documentHeadId = new DocumentHead.DocumentHeadId( documentType, documentKind, documentNumber );

        return documentHeadId;
    }

    /**
     * Projection counterpart of entityIdDocumentType. The projection's getId() returns the same
     * DocumentHeadId type as the entity's, so the same accessor reads the type part, giving null
     * for a missing id.
     */
    private String projectionIdDocumentType(DocumentHeadProjection documentHeadProjection) {
        DocumentHead.DocumentHeadId id = documentHeadProjection.getId();
        if ( id == null ) {
            return null;
        }
        return id.documentType();
    }

    /**
     * Kind part of the projection's id, or null when the id is null. Like the entity helpers, it
     * relies on toFullDto having already rejected a null projection.
     */
    private String projectionIdDocumentKind(DocumentHeadProjection documentHeadProjection) {
        DocumentHead.DocumentHeadId id = documentHeadProjection.getId();
        if ( id == null ) {
            return null;
        }
        return id.documentKind();
    }

    /**
     * Number part of the projection's id as an Integer, or null when the projection carries no id.
     */
    private Integer projectionIdDocumentNumber(DocumentHeadProjection documentHeadProjection) {
        DocumentHead.DocumentHeadId id = documentHeadProjection.getId();
        if ( id == null ) {
            return null;
        }
        return id.documentNumber();
    }
}

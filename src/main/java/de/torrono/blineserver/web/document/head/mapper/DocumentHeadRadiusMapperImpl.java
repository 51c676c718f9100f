/*
 * Converts document head records between entity objects and DTOs by copying each property from a
 * getter to the setter of the same name, for a plain variant and a radius variant. The entities
 * keep three key parts in a nested DocumentHeadId. toDto and toRadiusDto flatten that key through
 * private helpers that return null when the key is missing. toEntity and toRadiusEntity rebuild
 * the key through protected builders. The radius methods copy the same base property list as the
 * plain ones and then a further set of radius-only properties, and every direction copies the
 * additionalFields map into a new LinkedHashMap.
 */
package de.torrono.blineserver.web.document.head.mapper;

import de.torrono.blineserver.web.document.head.dto.DocumentHeadDto;
import de.torrono.blineserver.web.document.head.dto.DocumentHeadRadiusDto;
import de.torrono.blineserver.web.document.head.entity.DocumentHead;
import de.torrono.blineserver.web.document.head.entity.DocumentHeadRadius;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class DocumentHeadRadiusMapperImpl implements DocumentHeadRadiusMapper {

    /**
     * Builds a DocumentHeadDto in two steps: it first flattens the entity's composite key into
     * three top-level properties, then copies every other property name for name. Createbed and
     * Aendbed are carried here, but toEntity has no lines reading them back, so a DTO-to-entity
     * trip loses those two values.
     */
    @Override
    public DocumentHeadDto toDto(DocumentHead entity) {
        // A null entity yields null rather than an empty DTO, so callers must check the result
        // before using it.
        if ( entity == null ) {
            return null;
        }

        // The DTO starts from its no-argument constructor, so any property this method has no line
        // for keeps whatever that constructor leaves in it.
        DocumentHeadDto documentHeadDto = new DocumentHeadDto();

        // Each key part goes through its own helper, and each helper reads entity.getId() again.
        // When the id is null, all three DTO key properties become null instead of throwing.
        // Example: an id with type "T", kind "K" and number 7 gives documentType "T", documentKind
        // "K" and documentNumber 7.
        documentHeadDto.setDocumentType( entityIdDocumentType( entity ) );
        documentHeadDto.setDocumentKind( entityIdDocumentKind( entity ) );
        documentHeadDto.setDocumentNumber( entityIdDocumentNumber( entity ) );
        // From here on the DTO property has the same name as the entity property. The value goes
        // straight from getter to setter with no check, default or conversion in this class, so a
        // null on the entity stays null on the DTO.
        documentHeadDto.setAdressnr( entity.getAdressnr() );
        documentHeadDto.setFiliale( entity.getFiliale() );
        // Liefernr and the later Liefnr are two distinct properties, each copied on its own line;
        // neither is filled from the other.
        documentHeadDto.setLiefernr( entity.getLiefernr() );
        documentHeadDto.setReferenz( entity.getReferenz() );
        documentHeadDto.setVtnr( entity.getVtnr() );
        documentHeadDto.setFibukto( entity.getFibukto() );
        documentHeadDto.setZollstatus( entity.getZollstatus() );
        documentHeadDto.setOfffiliale( entity.getOfffiliale() );
        documentHeadDto.setPersonalnr( entity.getPersonalnr() );
        documentHeadDto.setShopnr( entity.getShopnr() );
        // Monteurpnr1 to Monteurpnr3 are copied independently of Monteur1 to Monteur3 further
        // down; the mapper never fills one family from the other.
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
        // The numbered families are copied index by index with no loop: Stwert runs from 0 to 4
        // and Stsatz from 1 to 4, and each has an at-suffixed member copied a few lines later. A
        // new index on either class needs its own line here and in every other mapping method.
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
        // Stskontobrutto follows the same pattern, with indices 0 to 4 and an at member. Nothing
        // here relates these parts to Skontobrutto or to any other property; they are copied
        // exactly as the getters return them.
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
        // Name1 to Name3, Strasse, Land, Plz, Ort, Provinz and Isoa2land each have an L-prefixed
        // twin copied further down, as Name1Erechnung has LName1Erechnung above. The two sets are
        // independent, so an empty L value is never filled from the unprefixed one, and the
        // reverse does not happen either.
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
        // LAdressid, AAdressid, Adressid and ZAdressid are four separate properties, as are
        // Belegid, Projectid and Zbelegid. None is derived from or checked against another, and
        // none takes part in the composite key, which comes only from documentType, documentKind
        // and documentNumber.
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
        // Createbed and Aendbed are the last plain properties copied to the DTO. toEntity has no
        // matching lines for them, so editing them on a DTO and mapping it back does not change
        // them on the new entity.
        documentHeadDto.setCreatebed( entity.getCreatebed() );
        documentHeadDto.setAendbed( entity.getAendbed() );
        // additionalFields is read once into a local, so the null check and the copy see the same
        // map even if the getter were to build a new one on each call.
        Map<String, Object> map = entity.getAdditionalFields();
        // When the entity has no map, setAdditionalFields is not called at all. The DTO therefore
        // keeps its constructor's value for that property rather than receiving an explicit null.
        if ( map != null ) {
            // The entries go into a new LinkedHashMap, which keeps the source map's iteration
            // order. Keys and values are the same object references, so adding or removing a key
            // in the new map leaves the entity's map as it was, while changing a mutable value
            // object is seen through both maps. Example: a source of {a=1, b=2} gives a new map
            // that iterates a then b, and putting c=3 into it leaves the source with two entries.
            documentHeadDto.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }

        return documentHeadDto;
    }

    /**
     * Reverses toDto. It rebuilds the composite key from the DTO's three key properties, copies
     * the remaining base properties name for name onto a new DocumentHead, and copies
     * additionalFields. It reads every property toDto writes except Createbed and Aendbed, so
     * those two stay unset on the returned entity.
     */
    @Override
    public DocumentHead toEntity(DocumentHeadDto dto) {
        // A null DTO gives a null entity, and nothing is created.
        if ( dto == null ) {
            return null;
        }

        // This method never loads or changes an existing entity. It only builds a new object from
        // the DTO, so a caller that wants to alter a stored record has to apply these values to
        // that record itself.
        DocumentHead documentHead = new DocumentHead();

        // The key is always set to a new DocumentHeadId, even when all three DTO key properties
        // are null, because the builder returns null only for a null DTO and dto is already known
        // to be non-null here. Example: a DTO that toDto produced from an entity with a null id
        // comes back with DocumentHeadId(null, null, null) rather than a null id.
        documentHead.setId( documentHeadDtoToDocumentHeadId( dto ) );
        // As in toDto, each remaining property goes straight from the DTO getter to the entity
        // setter under the same name. A property added to both classes needs a line here and a
        // line in toDto, or it is dropped in one direction.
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
        // Only setId above touches the entity key. Changing Belegid, Adressid or the other
        // id-named properties on a DTO leaves the key parts unchanged.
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
        documentHead.setAnlage( dto.getAnlage() );
        // This uses the same null handling and shallow LinkedHashMap copy as toDto, in the other
        // direction. The entity gets its own map object, so adding keys to the DTO's map
        // afterwards does not reach the entity.
        Map<String, Object> map = dto.getAdditionalFields();
        if ( map != null ) {
            documentHead.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }

        return documentHead;
    }

    /**
     * Produces the radius DTO in two stages. First comes the same base property list toDto uses,
     * including the key flattening, Createbed, Aendbed and additionalFields. Then come eighteen
     * radius-only properties, from Statusproz to Kzrdksok. The base part repeats toDto's lines
     * rather than calling toDto, so any change to the base list must be made in both methods.
     */
    @Override
    public DocumentHeadRadiusDto toRadiusDto(DocumentHeadRadius entity) {
        // Null in, null out, the same as in the plain mapping.
        if ( entity == null ) {
            return null;
        }

        DocumentHeadRadiusDto documentHeadRadiusDto = new DocumentHeadRadiusDto();

        // These calls select the DocumentHeadRadius overloads of the key helpers, which read
        // DocumentHeadRadius.getId(). That getter returns the same DocumentHead.DocumentHeadId
        // type, so the flattened key has the same three parts and the same null handling as in
        // toDto.
        documentHeadRadiusDto.setDocumentType( entityIdDocumentType( entity ) );
        documentHeadRadiusDto.setDocumentKind( entityIdDocumentKind( entity ) );
        documentHeadRadiusDto.setDocumentNumber( entityIdDocumentNumber( entity ) );
        documentHeadRadiusDto.setAdressnr( entity.getAdressnr() );
        documentHeadRadiusDto.setFiliale( entity.getFiliale() );
        documentHeadRadiusDto.setLiefernr( entity.getLiefernr() );
        documentHeadRadiusDto.setReferenz( entity.getReferenz() );
        documentHeadRadiusDto.setVtnr( entity.getVtnr() );
        documentHeadRadiusDto.setFibukto( entity.getFibukto() );
        documentHeadRadiusDto.setZollstatus( entity.getZollstatus() );
        documentHeadRadiusDto.setOfffiliale( entity.getOfffiliale() );
        documentHeadRadiusDto.setPersonalnr( entity.getPersonalnr() );
        documentHeadRadiusDto.setShopnr( entity.getShopnr() );
        documentHeadRadiusDto.setMonteurpnr1( entity.getMonteurpnr1() );
        documentHeadRadiusDto.setMonteurpnr2( entity.getMonteurpnr2() );
        documentHeadRadiusDto.setMonteurpnr3( entity.getMonteurpnr3() );
        documentHeadRadiusDto.setTicketnr( entity.getTicketnr() );
        documentHeadRadiusDto.setTextnr( entity.getTextnr() );
        documentHeadRadiusDto.setSprache( entity.getSprache() );
        documentHeadRadiusDto.setPreislst( entity.getPreislst() );
        documentHeadRadiusDto.setRabattlst( entity.getRabattlst() );
        documentHeadRadiusDto.setZahlart( entity.getZahlart() );
        documentHeadRadiusDto.setVersndart( entity.getVersndart() );
        documentHeadRadiusDto.setZahlziel( entity.getZahlziel() );
        documentHeadRadiusDto.setWaehrnk( entity.getWaehrnk() );
        documentHeadRadiusDto.setNettotag( entity.getNettotag() );
        documentHeadRadiusDto.setSkttag1( entity.getSkttag1() );
        documentHeadRadiusDto.setSkttag2( entity.getSkttag2() );
        documentHeadRadiusDto.setSteuerschl( entity.getSteuerschl() );
        documentHeadRadiusDto.setStatus( entity.getStatus() );
        documentHeadRadiusDto.setBuchungvz( entity.getBuchungvz() );
        documentHeadRadiusDto.setShopstatus( entity.getShopstatus() );
        documentHeadRadiusDto.setMahnstufe( entity.getMahnstufe() );
        documentHeadRadiusDto.setZahlZielBank( entity.getZahlZielBank() );
        documentHeadRadiusDto.setGewicht( entity.getGewicht() );
        documentHeadRadiusDto.setRabatt( entity.getRabatt() );
        documentHeadRadiusDto.setProvproz( entity.getProvproz() );
        documentHeadRadiusDto.setWaehrfakt( entity.getWaehrfakt() );
        documentHeadRadiusDto.setStwert0( entity.getStwert0() );
        documentHeadRadiusDto.setStsatz1( entity.getStsatz1() );
        documentHeadRadiusDto.setStsatz2( entity.getStsatz2() );
        documentHeadRadiusDto.setStsatz3( entity.getStsatz3() );
        documentHeadRadiusDto.setStsatz4( entity.getStsatz4() );
        documentHeadRadiusDto.setStwert1( entity.getStwert1() );
        documentHeadRadiusDto.setStwert2( entity.getStwert2() );
        documentHeadRadiusDto.setStwert3( entity.getStwert3() );
        documentHeadRadiusDto.setStwert4( entity.getStwert4() );
        documentHeadRadiusDto.setBrutto( entity.getBrutto() );
        documentHeadRadiusDto.setSkontobrutto( entity.getSkontobrutto() );
        documentHeadRadiusDto.setNetto( entity.getNetto() );
        documentHeadRadiusDto.setWarenwert( entity.getWarenwert() );
        documentHeadRadiusDto.setNkwarenw( entity.getNkwarenw() );
        documentHeadRadiusDto.setEkpreis( entity.getEkpreis() );
        documentHeadRadiusDto.setOpbetrag( entity.getOpbetrag() );
        documentHeadRadiusDto.setOphaus( entity.getOphaus() );
        documentHeadRadiusDto.setZahlung( entity.getZahlung() );
        documentHeadRadiusDto.setSkonto( entity.getSkonto() );
        documentHeadRadiusDto.setScheckbtr( entity.getScheckbtr() );
        documentHeadRadiusDto.setSktproz1( entity.getSktproz1() );
        documentHeadRadiusDto.setSktproz2( entity.getSktproz2() );
        documentHeadRadiusDto.setStsatzat( entity.getStsatzat() );
        documentHeadRadiusDto.setStwertat( entity.getStwertat() );
        documentHeadRadiusDto.setNettoat( entity.getNettoat() );
        documentHeadRadiusDto.setReversecharge( entity.getReversecharge() );
        documentHeadRadiusDto.setGebzins( entity.getGebzins() );
        documentHeadRadiusDto.setSepaebetrag( entity.getSepaebetrag() );
        documentHeadRadiusDto.setSepaeskonto( entity.getSepaeskonto() );
        documentHeadRadiusDto.setStskontobrutto0( entity.getStskontobrutto0() );
        documentHeadRadiusDto.setStskontobrutto1( entity.getStskontobrutto1() );
        documentHeadRadiusDto.setStskontobrutto2( entity.getStskontobrutto2() );
        documentHeadRadiusDto.setStskontobrutto3( entity.getStskontobrutto3() );
        documentHeadRadiusDto.setStskontobrutto4( entity.getStskontobrutto4() );
        documentHeadRadiusDto.setStskontobruttoat( entity.getStskontobruttoat() );
        documentHeadRadiusDto.setBelegdat( entity.getBelegdat() );
        documentHeadRadiusDto.setAuftrdat( entity.getAuftrdat() );
        documentHeadRadiusDto.setAngebdat( entity.getAngebdat() );
        documentHeadRadiusDto.setLiefdat( entity.getLiefdat() );
        documentHeadRadiusDto.setRliefdat( entity.getRliefdat() );
        documentHeadRadiusDto.setRechdat( entity.getRechdat() );
        documentHeadRadiusDto.setValuta( entity.getValuta() );
        documentHeadRadiusDto.setLieferdat( entity.getLieferdat() );
        documentHeadRadiusDto.setZahldatum( entity.getZahldatum() );
        documentHeadRadiusDto.setMahndatum( entity.getMahndatum() );
        documentHeadRadiusDto.setMahndatalt( entity.getMahndatalt() );
        documentHeadRadiusDto.setLfbeldat( entity.getLfbeldat() );
        documentHeadRadiusDto.setOfflinedat( entity.getOfflinedat() );
        documentHeadRadiusDto.setSepaedatum( entity.getSepaedatum() );
        documentHeadRadiusDto.setPrenotifdat( entity.getPrenotifdat() );
        documentHeadRadiusDto.setZbstartdat( entity.getZbstartdat() );
        documentHeadRadiusDto.setFaelligdat( entity.getFaelligdat() );
        documentHeadRadiusDto.setFaelligsk1( entity.getFaelligsk1() );
        documentHeadRadiusDto.setFaelligsk2( entity.getFaelligsk2() );
        documentHeadRadiusDto.setCreatedatum( entity.getCreatedatum() );
        documentHeadRadiusDto.setAenddatum( entity.getAenddatum() );
        documentHeadRadiusDto.setBestelldat( entity.getBestelldat() );
        documentHeadRadiusDto.setKzstatus( entity.getKzstatus() );
        documentHeadRadiusDto.setKzshop( entity.getKzshop() );
        documentHeadRadiusDto.setKzatlas( entity.getKzatlas() );
        documentHeadRadiusDto.setKzvlog( entity.getKzvlog() );
        documentHeadRadiusDto.setKzfibu( entity.getKzfibu() );
        documentHeadRadiusDto.setKzzahlung( entity.getKzzahlung() );
        documentHeadRadiusDto.setKzkore( entity.getKzkore() );
        documentHeadRadiusDto.setKzabschl( entity.getKzabschl() );
        documentHeadRadiusDto.setKzausdruck( entity.getKzausdruck() );
        documentHeadRadiusDto.setKzadrart( entity.getKzadrart() );
        documentHeadRadiusDto.setKzversand( entity.getKzversand() );
        documentHeadRadiusDto.setKzteilueb( entity.getKzteilueb() );
        documentHeadRadiusDto.setKzmahn( entity.getKzmahn() );
        documentHeadRadiusDto.setKznetto( entity.getKznetto() );
        documentHeadRadiusDto.setKzsepa( entity.getKzsepa() );
        documentHeadRadiusDto.setKzbelegref( entity.getKzbelegref() );
        documentHeadRadiusDto.setKzhofadresse( entity.getKzhofadresse() );
        documentHeadRadiusDto.setKzintrastat( entity.getKzintrastat() );
        documentHeadRadiusDto.setKzAak( entity.getKzAak() );
        documentHeadRadiusDto.setIsverkehr( entity.getIsverkehr() );
        documentHeadRadiusDto.setStart1( entity.getStart1() );
        documentHeadRadiusDto.setStart2( entity.getStart2() );
        documentHeadRadiusDto.setStart3( entity.getStart3() );
        documentHeadRadiusDto.setStart4( entity.getStart4() );
        documentHeadRadiusDto.setSteuerber( entity.getSteuerber() );
        documentHeadRadiusDto.setSperrfibu( entity.getSperrfibu() );
        documentHeadRadiusDto.setUpdflag( entity.getUpdflag() );
        documentHeadRadiusDto.setBeluebUpdflag( entity.getBeluebUpdflag() );
        documentHeadRadiusDto.setStartat( entity.getStartat() );
        documentHeadRadiusDto.setAoflag( entity.getAoflag() );
        documentHeadRadiusDto.setAzvaktiv( entity.getAzvaktiv() );
        documentHeadRadiusDto.setKundenid( entity.getKundenid() );
        documentHeadRadiusDto.setKdliefnr( entity.getKdliefnr() );
        documentHeadRadiusDto.setLeitwegid( entity.getLeitwegid() );
        documentHeadRadiusDto.setName1Erechnung( entity.getName1Erechnung() );
        documentHeadRadiusDto.setLName1Erechnung( entity.getLName1Erechnung() );
        documentHeadRadiusDto.setAdressgrp( entity.getAdressgrp() );
        documentHeadRadiusDto.setSuchname( entity.getSuchname() );
        documentHeadRadiusDto.setName1( entity.getName1() );
        documentHeadRadiusDto.setName2( entity.getName2() );
        documentHeadRadiusDto.setName3( entity.getName3() );
        documentHeadRadiusDto.setStrasse( entity.getStrasse() );
        documentHeadRadiusDto.setLand( entity.getLand() );
        documentHeadRadiusDto.setPlz( entity.getPlz() );
        documentHeadRadiusDto.setOrt( entity.getOrt() );
        documentHeadRadiusDto.setProvinz( entity.getProvinz() );
        documentHeadRadiusDto.setIsoa2land( entity.getIsoa2land() );
        documentHeadRadiusDto.setTelefax( entity.getTelefax() );
        documentHeadRadiusDto.setTelefon( entity.getTelefon() );
        documentHeadRadiusDto.setPlzpfach( entity.getPlzpfach() );
        documentHeadRadiusDto.setPostfach( entity.getPostfach() );
        documentHeadRadiusDto.setUstidnr( entity.getUstidnr() );
        documentHeadRadiusDto.setSteuernr( entity.getSteuernr() );
        documentHeadRadiusDto.setBemerkung( entity.getBemerkung() );
        documentHeadRadiusDto.setBank( entity.getBank() );
        documentHeadRadiusDto.setBlz( entity.getBlz() );
        documentHeadRadiusDto.setKontonr( entity.getKontonr() );
        documentHeadRadiusDto.setKtoinhaber( entity.getKtoinhaber() );
        documentHeadRadiusDto.setIbannr( entity.getIbannr() );
        documentHeadRadiusDto.setLName1( entity.getLName1() );
        documentHeadRadiusDto.setLName2( entity.getLName2() );
        documentHeadRadiusDto.setLName3( entity.getLName3() );
        documentHeadRadiusDto.setLStrasse( entity.getLStrasse() );
        documentHeadRadiusDto.setLLand( entity.getLLand() );
        documentHeadRadiusDto.setLPlz( entity.getLPlz() );
        documentHeadRadiusDto.setLOrt( entity.getLOrt() );
        documentHeadRadiusDto.setLProvinz( entity.getLProvinz() );
        documentHeadRadiusDto.setLIsoa2land( entity.getLIsoa2land() );
        documentHeadRadiusDto.setAName1( entity.getAName1() );
        documentHeadRadiusDto.setAuftrnr( entity.getAuftrnr() );
        documentHeadRadiusDto.setAngebnr( entity.getAngebnr() );
        documentHeadRadiusDto.setLiefnr( entity.getLiefnr() );
        documentHeadRadiusDto.setRliefnr( entity.getRliefnr() );
        documentHeadRadiusDto.setRechnr( entity.getRechnr() );
        documentHeadRadiusDto.setVsinhalt( entity.getVsinhalt() );
        documentHeadRadiusDto.setZollmrn( entity.getZollmrn() );
        documentHeadRadiusDto.setKommnr( entity.getKommnr() );
        documentHeadRadiusDto.setIsowaehr( entity.getIsowaehr() );
        documentHeadRadiusDto.setWaehrbez( entity.getWaehrbez() );
        documentHeadRadiusDto.setPersonal( entity.getPersonal() );
        documentHeadRadiusDto.setPersname( entity.getPersname() );
        documentHeadRadiusDto.setProjektnr( entity.getProjektnr() );
        documentHeadRadiusDto.setLfkdnr( entity.getLfkdnr() );
        documentHeadRadiusDto.setLfbelnr( entity.getLfbelnr() );
        documentHeadRadiusDto.setUpsversend( entity.getUpsversend() );
        documentHeadRadiusDto.setUpskdnr( entity.getUpskdnr() );
        documentHeadRadiusDto.setIsartgesch( entity.getIsartgesch() );
        documentHeadRadiusDto.setSatzuuid( entity.getSatzuuid() );
        documentHeadRadiusDto.setDoctitel( entity.getDoctitel() );
        documentHeadRadiusDto.setAnschriftzusatz( entity.getAnschriftzusatz() );
        documentHeadRadiusDto.setLDoctitel( entity.getLDoctitel() );
        documentHeadRadiusDto.setLAnschriftzusatz( entity.getLAnschriftzusatz() );
        documentHeadRadiusDto.setHandy( entity.getHandy() );
        documentHeadRadiusDto.setLTelefax( entity.getLTelefax() );
        documentHeadRadiusDto.setLTelefon( entity.getLTelefon() );
        documentHeadRadiusDto.setLHandy( entity.getLHandy() );
        documentHeadRadiusDto.setLPlzpfach( entity.getLPlzpfach() );
        documentHeadRadiusDto.setLPostfach( entity.getLPostfach() );
        documentHeadRadiusDto.setAnrede( entity.getAnrede() );
        documentHeadRadiusDto.setLAnrede( entity.getLAnrede() );
        documentHeadRadiusDto.setLAdressid( entity.getLAdressid() );
        documentHeadRadiusDto.setAAdressid( entity.getAAdressid() );
        documentHeadRadiusDto.setAdressid( entity.getAdressid() );
        documentHeadRadiusDto.setBelegid( entity.getBelegid() );
        documentHeadRadiusDto.setProjectid( entity.getProjectid() );
        documentHeadRadiusDto.setZbelegid( entity.getZbelegid() );
        documentHeadRadiusDto.setZAdressid( entity.getZAdressid() );
        documentHeadRadiusDto.setBestellname( entity.getBestellname() );
        documentHeadRadiusDto.setBestellnr( entity.getBestellnr() );
        documentHeadRadiusDto.setLieferwo( entity.getLieferwo() );
        documentHeadRadiusDto.setVersender( entity.getVersender() );
        documentHeadRadiusDto.setMonteur1( entity.getMonteur1() );
        documentHeadRadiusDto.setMonteur2( entity.getMonteur2() );
        documentHeadRadiusDto.setMonteur3( entity.getMonteur3() );
        documentHeadRadiusDto.setShopname( entity.getShopname() );
        documentHeadRadiusDto.setMandatsid( entity.getMandatsid() );
        documentHeadRadiusDto.setBelegrefuuid( entity.getBelegrefuuid() );
        documentHeadRadiusDto.setLfbelnrli( entity.getLfbelnrli() );
        documentHeadRadiusDto.setLfbelname( entity.getLfbelname() );
        documentHeadRadiusDto.setAzvkosten( entity.getAzvkosten() );
        documentHeadRadiusDto.setSwift( entity.getSwift() );
        documentHeadRadiusDto.setGln( entity.getGln() );
        documentHeadRadiusDto.setLUstidnr( entity.getLUstidnr() );
        documentHeadRadiusDto.setLGln( entity.getLGln() );
        documentHeadRadiusDto.setEmail( entity.getEmail() );
        documentHeadRadiusDto.setLEmail( entity.getLEmail() );
        documentHeadRadiusDto.setInfo( entity.getInfo() );
        documentHeadRadiusDto.setHistorie( entity.getHistorie() );
        documentHeadRadiusDto.setAnlage( entity.getAnlage() );
        // Radius entities also pass Createbed and Aendbed to the DTO, and toRadiusEntity likewise
        // has no line that reads them back.
        documentHeadRadiusDto.setCreatebed( entity.getCreatebed() );
        documentHeadRadiusDto.setAendbed( entity.getAendbed() );
        // This is the same null-guarded copy into a new LinkedHashMap as in toDto; with no map on
        // the entity, the radius DTO's setter is skipped.
        Map<String, Object> map = entity.getAdditionalFields();
        if ( map != null ) {
            documentHeadRadiusDto.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }
        // Statusproz through Kzrdksok appear only on the radius types and are copied one to one.
        // toRadiusEntity reads back all eighteen, so, unlike Createbed and Aendbed, they survive a
        // DTO round trip.
        documentHeadRadiusDto.setStatusproz( entity.getStatusproz() );
        documentHeadRadiusDto.setAdruuid( entity.getAdruuid() );
        documentHeadRadiusDto.setPflicht( entity.getPflicht() );
        documentHeadRadiusDto.setKzkeyacc( entity.getKzkeyacc() );
        documentHeadRadiusDto.setKmstand( entity.getKmstand() );
        documentHeadRadiusDto.setLulagernr( entity.getLulagernr() );
        documentHeadRadiusDto.setLudruck( entity.getLudruck() );
        documentHeadRadiusDto.setIcabholdatum( entity.getIcabholdatum() );
        documentHeadRadiusDto.setKst( entity.getKst() );
        documentHeadRadiusDto.setKzfreigabe( entity.getKzfreigabe() );
        documentHeadRadiusDto.setFreigabenr( entity.getFreigabenr() );
        documentHeadRadiusDto.setPsfsuebergabe( entity.getPsfsuebergabe() );
        documentHeadRadiusDto.setPsfsbearbeiter( entity.getPsfsbearbeiter() );
        documentHeadRadiusDto.setPsfsgebuehr( entity.getPsfsgebuehr() );
        documentHeadRadiusDto.setPsfsmandantnr( entity.getPsfsmandantnr() );
        documentHeadRadiusDto.setSysTerminid( entity.getSysTerminid() );
        documentHeadRadiusDto.setKzrdks( entity.getKzrdks() );
        documentHeadRadiusDto.setKzrdksok( entity.getKzrdksok() );

        return documentHeadRadiusDto;
    }

    /**
     * Mirrors toEntity for the radius types. It builds the key through the radius builder, then
     * copies the base list, the additional-field map and the eighteen radius-only properties onto
     * a new DocumentHeadRadius.
     */
    @Override
    public DocumentHeadRadius toRadiusEntity(DocumentHeadRadiusDto dto) {
        // A null radius DTO gives a null radius entity.
        if ( dto == null ) {
            return null;
        }

        DocumentHeadRadius documentHeadRadius = new DocumentHeadRadius();

        // documentHeadRadiusDtoToDocumentHeadId builds the same DocumentHead.DocumentHeadId type
        // the plain entity uses, so plain and radius entities built from DTOs with equal key
        // properties get equal key parts. As in toEntity, the id set here is never null.
        documentHeadRadius.setId( documentHeadRadiusDtoToDocumentHeadId( dto ) );
        documentHeadRadius.setAdressnr( dto.getAdressnr() );
        documentHeadRadius.setFiliale( dto.getFiliale() );
        documentHeadRadius.setLiefernr( dto.getLiefernr() );
        documentHeadRadius.setReferenz( dto.getReferenz() );
        documentHeadRadius.setVtnr( dto.getVtnr() );
        documentHeadRadius.setFibukto( dto.getFibukto() );
        documentHeadRadius.setZollstatus( dto.getZollstatus() );
        documentHeadRadius.setOfffiliale( dto.getOfffiliale() );
        documentHeadRadius.setPersonalnr( dto.getPersonalnr() );
        documentHeadRadius.setShopnr( dto.getShopnr() );
        documentHeadRadius.setMonteurpnr1( dto.getMonteurpnr1() );
        documentHeadRadius.setMonteurpnr2( dto.getMonteurpnr2() );
        documentHeadRadius.setMonteurpnr3( dto.getMonteurpnr3() );
        documentHeadRadius.setTicketnr( dto.getTicketnr() );
        documentHeadRadius.setTextnr( dto.getTextnr() );
        documentHeadRadius.setSprache( dto.getSprache() );
        documentHeadRadius.setPreislst( dto.getPreislst() );
        documentHeadRadius.setRabattlst( dto.getRabattlst() );
        documentHeadRadius.setZahlart( dto.getZahlart() );
        documentHeadRadius.setVersndart( dto.getVersndart() );
        documentHeadRadius.setZahlziel( dto.getZahlziel() );
        documentHeadRadius.setWaehrnk( dto.getWaehrnk() );
        documentHeadRadius.setNettotag( dto.getNettotag() );
        documentHeadRadius.setSkttag1( dto.getSkttag1() );
        documentHeadRadius.setSkttag2( dto.getSkttag2() );
        documentHeadRadius.setSteuerschl( dto.getSteuerschl() );
        documentHeadRadius.setStatus( dto.getStatus() );
        documentHeadRadius.setBuchungvz( dto.getBuchungvz() );
        documentHeadRadius.setShopstatus( dto.getShopstatus() );
        documentHeadRadius.setMahnstufe( dto.getMahnstufe() );
        documentHeadRadius.setZahlZielBank( dto.getZahlZielBank() );
        documentHeadRadius.setGewicht( dto.getGewicht() );
        documentHeadRadius.setRabatt( dto.getRabatt() );
        documentHeadRadius.setProvproz( dto.getProvproz() );
        documentHeadRadius.setWaehrfakt( dto.getWaehrfakt() );
        documentHeadRadius.setStwert0( dto.getStwert0() );
        documentHeadRadius.setStsatz1( dto.getStsatz1() );
        documentHeadRadius.setStsatz2( dto.getStsatz2() );
        documentHeadRadius.setStsatz3( dto.getStsatz3() );
        documentHeadRadius.setStsatz4( dto.getStsatz4() );
        documentHeadRadius.setStwert1( dto.getStwert1() );
        documentHeadRadius.setStwert2( dto.getStwert2() );
        documentHeadRadius.setStwert3( dto.getStwert3() );
        documentHeadRadius.setStwert4( dto.getStwert4() );
        documentHeadRadius.setBrutto( dto.getBrutto() );
        documentHeadRadius.setSkontobrutto( dto.getSkontobrutto() );
        documentHeadRadius.setNetto( dto.getNetto() );
        documentHeadRadius.setWarenwert( dto.getWarenwert() );
        documentHeadRadius.setNkwarenw( dto.getNkwarenw() );
        documentHeadRadius.setEkpreis( dto.getEkpreis() );
        documentHeadRadius.setOpbetrag( dto.getOpbetrag() );
        documentHeadRadius.setOphaus( dto.getOphaus() );
        documentHeadRadius.setZahlung( dto.getZahlung() );
        documentHeadRadius.setSkonto( dto.getSkonto() );
        documentHeadRadius.setScheckbtr( dto.getScheckbtr() );
        documentHeadRadius.setSktproz1( dto.getSktproz1() );
        documentHeadRadius.setSktproz2( dto.getSktproz2() );
        documentHeadRadius.setStsatzat( dto.getStsatzat() );
        documentHeadRadius.setStwertat( dto.getStwertat() );
        documentHeadRadius.setNettoat( dto.getNettoat() );
        documentHeadRadius.setReversecharge( dto.getReversecharge() );
        documentHeadRadius.setGebzins( dto.getGebzins() );
        documentHeadRadius.setSepaebetrag( dto.getSepaebetrag() );
        documentHeadRadius.setSepaeskonto( dto.getSepaeskonto() );
        documentHeadRadius.setStskontobrutto0( dto.getStskontobrutto0() );
        documentHeadRadius.setStskontobrutto1( dto.getStskontobrutto1() );
        documentHeadRadius.setStskontobrutto2( dto.getStskontobrutto2() );
        documentHeadRadius.setStskontobrutto3( dto.getStskontobrutto3() );
        documentHeadRadius.setStskontobrutto4( dto.getStskontobrutto4() );
        documentHeadRadius.setStskontobruttoat( dto.getStskontobruttoat() );
        documentHeadRadius.setBelegdat( dto.getBelegdat() );
        documentHeadRadius.setAuftrdat( dto.getAuftrdat() );
        documentHeadRadius.setAngebdat( dto.getAngebdat() );
        documentHeadRadius.setLiefdat( dto.getLiefdat() );
        documentHeadRadius.setRliefdat( dto.getRliefdat() );
        documentHeadRadius.setRechdat( dto.getRechdat() );
        documentHeadRadius.setValuta( dto.getValuta() );
        documentHeadRadius.setLieferdat( dto.getLieferdat() );
        documentHeadRadius.setZahldatum( dto.getZahldatum() );
        documentHeadRadius.setMahndatum( dto.getMahndatum() );
        documentHeadRadius.setMahndatalt( dto.getMahndatalt() );
        documentHeadRadius.setLfbeldat( dto.getLfbeldat() );
        documentHeadRadius.setOfflinedat( dto.getOfflinedat() );
        documentHeadRadius.setSepaedatum( dto.getSepaedatum() );
        documentHeadRadius.setPrenotifdat( dto.getPrenotifdat() );
        documentHeadRadius.setZbstartdat( dto.getZbstartdat() );
        documentHeadRadius.setFaelligdat( dto.getFaelligdat() );
        documentHeadRadius.setFaelligsk1( dto.getFaelligsk1() );
        documentHeadRadius.setFaelligsk2( dto.getFaelligsk2() );
        documentHeadRadius.setCreatedatum( dto.getCreatedatum() );
        documentHeadRadius.setAenddatum( dto.getAenddatum() );
        documentHeadRadius.setBestelldat( dto.getBestelldat() );
        documentHeadRadius.setKzstatus( dto.getKzstatus() );
        documentHeadRadius.setKzshop( dto.getKzshop() );
        documentHeadRadius.setKzatlas( dto.getKzatlas() );
        documentHeadRadius.setKzvlog( dto.getKzvlog() );
        documentHeadRadius.setKzfibu( dto.getKzfibu() );
        documentHeadRadius.setKzzahlung( dto.getKzzahlung() );
        documentHeadRadius.setKzkore( dto.getKzkore() );
        documentHeadRadius.setKzabschl( dto.getKzabschl() );
        documentHeadRadius.setKzausdruck( dto.getKzausdruck() );
        documentHeadRadius.setKzadrart( dto.getKzadrart() );
        documentHeadRadius.setKzversand( dto.getKzversand() );
        documentHeadRadius.setKzteilueb( dto.getKzteilueb() );
        documentHeadRadius.setKzmahn( dto.getKzmahn() );
        documentHeadRadius.setKznetto( dto.getKznetto() );
        documentHeadRadius.setKzsepa( dto.getKzsepa() );
        documentHeadRadius.setKzbelegref( dto.getKzbelegref() );
        documentHeadRadius.setKzhofadresse( dto.getKzhofadresse() );
        documentHeadRadius.setKzintrastat( dto.getKzintrastat() );
        documentHeadRadius.setKzAak( dto.getKzAak() );
        documentHeadRadius.setIsverkehr( dto.getIsverkehr() );
        documentHeadRadius.setStart1( dto.getStart1() );
        documentHeadRadius.setStart2( dto.getStart2() );
        documentHeadRadius.setStart3( dto.getStart3() );
        documentHeadRadius.setStart4( dto.getStart4() );
        documentHeadRadius.setSteuerber( dto.getSteuerber() );
        documentHeadRadius.setSperrfibu( dto.getSperrfibu() );
        documentHeadRadius.setUpdflag( dto.getUpdflag() );
        documentHeadRadius.setBeluebUpdflag( dto.getBeluebUpdflag() );
        documentHeadRadius.setStartat( dto.getStartat() );
        documentHeadRadius.setAoflag( dto.getAoflag() );
        documentHeadRadius.setAzvaktiv( dto.getAzvaktiv() );
        documentHeadRadius.setKundenid( dto.getKundenid() );
        documentHeadRadius.setKdliefnr( dto.getKdliefnr() );
        documentHeadRadius.setLeitwegid( dto.getLeitwegid() );
        documentHeadRadius.setName1Erechnung( dto.getName1Erechnung() );
        documentHeadRadius.setLName1Erechnung( dto.getLName1Erechnung() );
        documentHeadRadius.setAdressgrp( dto.getAdressgrp() );
        documentHeadRadius.setSuchname( dto.getSuchname() );
        documentHeadRadius.setName1( dto.getName1() );
        documentHeadRadius.setName2( dto.getName2() );
        documentHeadRadius.setName3( dto.getName3() );
        documentHeadRadius.setStrasse( dto.getStrasse() );
        documentHeadRadius.setLand( dto.getLand() );
        documentHeadRadius.setPlz( dto.getPlz() );
        documentHeadRadius.setOrt( dto.getOrt() );
        documentHeadRadius.setProvinz( dto.getProvinz() );
        documentHeadRadius.setIsoa2land( dto.getIsoa2land() );
        documentHeadRadius.setTelefax( dto.getTelefax() );
        documentHeadRadius.setTelefon( dto.getTelefon() );
        documentHeadRadius.setPlzpfach( dto.getPlzpfach() );
        documentHeadRadius.setPostfach( dto.getPostfach() );
        documentHeadRadius.setUstidnr( dto.getUstidnr() );
        documentHeadRadius.setSteuernr( dto.getSteuernr() );
        documentHeadRadius.setBemerkung( dto.getBemerkung() );
        documentHeadRadius.setBank( dto.getBank() );
        documentHeadRadius.setBlz( dto.getBlz() );
        documentHeadRadius.setKontonr( dto.getKontonr() );
        documentHeadRadius.setKtoinhaber( dto.getKtoinhaber() );
        documentHeadRadius.setIbannr( dto.getIbannr() );
        documentHeadRadius.setLName1( dto.getLName1() );
        documentHeadRadius.setLName2( dto.getLName2() );
        documentHeadRadius.setLName3( dto.getLName3() );
        documentHeadRadius.setLStrasse( dto.getLStrasse() );
        documentHeadRadius.setLLand( dto.getLLand() );
        documentHeadRadius.setLPlz( dto.getLPlz() );
        documentHeadRadius.setLOrt( dto.getLOrt() );
        documentHeadRadius.setLProvinz( dto.getLProvinz() );
        documentHeadRadius.setLIsoa2land( dto.getLIsoa2land() );
        documentHeadRadius.setAName1( dto.getAName1() );
        documentHeadRadius.setAuftrnr( dto.getAuftrnr() );
        documentHeadRadius.setAngebnr( dto.getAngebnr() );
        documentHeadRadius.setLiefnr( dto.getLiefnr() );
        documentHeadRadius.setRliefnr( dto.getRliefnr() );
        documentHeadRadius.setRechnr( dto.getRechnr() );
        documentHeadRadius.setVsinhalt( dto.getVsinhalt() );
        documentHeadRadius.setZollmrn( dto.getZollmrn() );
        documentHeadRadius.setKommnr( dto.getKommnr() );
        documentHeadRadius.setIsowaehr( dto.getIsowaehr() );
        documentHeadRadius.setWaehrbez( dto.getWaehrbez() );
        documentHeadRadius.setPersonal( dto.getPersonal() );
        documentHeadRadius.setPersname( dto.getPersname() );
        documentHeadRadius.setProjektnr( dto.getProjektnr() );
        documentHeadRadius.setLfkdnr( dto.getLfkdnr() );
        documentHeadRadius.setLfbelnr( dto.getLfbelnr() );
        documentHeadRadius.setUpsversend( dto.getUpsversend() );
        documentHeadRadius.setUpskdnr( dto.getUpskdnr() );
        documentHeadRadius.setIsartgesch( dto.getIsartgesch() );
        documentHeadRadius.setSatzuuid( dto.getSatzuuid() );
        documentHeadRadius.setDoctitel( dto.getDoctitel() );
        documentHeadRadius.setAnschriftzusatz( dto.getAnschriftzusatz() );
        documentHeadRadius.setLDoctitel( dto.getLDoctitel() );
        documentHeadRadius.setLAnschriftzusatz( dto.getLAnschriftzusatz() );
        documentHeadRadius.setHandy( dto.getHandy() );
        documentHeadRadius.setLTelefax( dto.getLTelefax() );
        documentHeadRadius.setLTelefon( dto.getLTelefon() );
        documentHeadRadius.setLHandy( dto.getLHandy() );
        documentHeadRadius.setLPlzpfach( dto.getLPlzpfach() );
        documentHeadRadius.setLPostfach( dto.getLPostfach() );
        documentHeadRadius.setAnrede( dto.getAnrede() );
        documentHeadRadius.setLAnrede( dto.getLAnrede() );
        documentHeadRadius.setLAdressid( dto.getLAdressid() );
        documentHeadRadius.setAAdressid( dto.getAAdressid() );
        documentHeadRadius.setAdressid( dto.getAdressid() );
        documentHeadRadius.setBelegid( dto.getBelegid() );
        documentHeadRadius.setProjectid( dto.getProjectid() );
        documentHeadRadius.setZbelegid( dto.getZbelegid() );
        documentHeadRadius.setZAdressid( dto.getZAdressid() );
        documentHeadRadius.setBestellname( dto.getBestellname() );
        documentHeadRadius.setBestellnr( dto.getBestellnr() );
        documentHeadRadius.setLieferwo( dto.getLieferwo() );
        documentHeadRadius.setVersender( dto.getVersender() );
        documentHeadRadius.setMonteur1( dto.getMonteur1() );
        documentHeadRadius.setMonteur2( dto.getMonteur2() );
        documentHeadRadius.setMonteur3( dto.getMonteur3() );
        documentHeadRadius.setShopname( dto.getShopname() );
        documentHeadRadius.setMandatsid( dto.getMandatsid() );
        documentHeadRadius.setBelegrefuuid( dto.getBelegrefuuid() );
        documentHeadRadius.setLfbelnrli( dto.getLfbelnrli() );
        documentHeadRadius.setLfbelname( dto.getLfbelname() );
        documentHeadRadius.setAzvkosten( dto.getAzvkosten() );
        documentHeadRadius.setSwift( dto.getSwift() );
        documentHeadRadius.setGln( dto.getGln() );
        documentHeadRadius.setLUstidnr( dto.getLUstidnr() );
        documentHeadRadius.setLGln( dto.getLGln() );
        documentHeadRadius.setEmail( dto.getEmail() );
        documentHeadRadius.setLEmail( dto.getLEmail() );
        documentHeadRadius.setInfo( dto.getInfo() );
        documentHeadRadius.setHistorie( dto.getHistorie() );
        // As in toEntity, the base list stops at Anlage, so Createbed and Aendbed on the radius
        // DTO are not applied to the new entity.
        documentHeadRadius.setAnlage( dto.getAnlage() );
        Map<String, Object> map = dto.getAdditionalFields();
        if ( map != null ) {
            documentHeadRadius.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }
        // Every radius-only property that toRadiusDto writes is read back here, one per line.
        // Adding such a property to the radius classes needs a line in both methods.
        documentHeadRadius.setStatusproz( dto.getStatusproz() );
        documentHeadRadius.setAdruuid( dto.getAdruuid() );
        documentHeadRadius.setPflicht( dto.getPflicht() );
        documentHeadRadius.setKzkeyacc( dto.getKzkeyacc() );
        documentHeadRadius.setKmstand( dto.getKmstand() );
        documentHeadRadius.setLulagernr( dto.getLulagernr() );
        documentHeadRadius.setLudruck( dto.getLudruck() );
        documentHeadRadius.setIcabholdatum( dto.getIcabholdatum() );
        documentHeadRadius.setKst( dto.getKst() );
        documentHeadRadius.setKzfreigabe( dto.getKzfreigabe() );
        documentHeadRadius.setFreigabenr( dto.getFreigabenr() );
        documentHeadRadius.setPsfsuebergabe( dto.getPsfsuebergabe() );
        documentHeadRadius.setPsfsbearbeiter( dto.getPsfsbearbeiter() );
        documentHeadRadius.setPsfsgebuehr( dto.getPsfsgebuehr() );
        documentHeadRadius.setPsfsmandantnr( dto.getPsfsmandantnr() );
        documentHeadRadius.setSysTerminid( dto.getSysTerminid() );
        documentHeadRadius.setKzrdks( dto.getKzrdks() );
        documentHeadRadius.setKzrdksok( dto.getKzrdksok() );

        return documentHeadRadius;
    }

    /**
     * Reads the document type out of the entity's composite key. A missing key returns null
     * instead of throwing, which lets toDto map an entity whose id has not been set.
     */
    private String entityIdDocumentType(DocumentHead documentHead) {
        DocumentHead.DocumentHeadId id = documentHead.getId();
        if ( id == null ) {
            return null;
        }
        // The accessor's value is returned as it is, so a null or blank type on a present key
        // passes through to the DTO unchanged.
        return id.documentType();
    }

    /**
     * Follows the same pattern for the document kind: null when the key is missing, otherwise the
     * key's documentKind() value.
     */
    private String entityIdDocumentKind(DocumentHead documentHead) {
        DocumentHead.DocumentHeadId id = documentHead.getId();
        if ( id == null ) {
            return null;
        }
        return id.documentKind();
    }

    /**
     * The number is returned as an Integer rather than an int. Both a missing key and a key
     * holding a null number therefore end up as a null documentNumber on the DTO, with no unboxing
     * that could throw.
     */
    private Integer entityIdDocumentNumber(DocumentHead documentHead) {
        DocumentHead.DocumentHeadId id = documentHead.getId();
        if ( id == null ) {
            return null;
        }
        return id.documentNumber();
    }

    /**
     * Builds the entity key from the DTO's three flat key properties. The method is protected and
     * not final, so a subclass of this mapper can supply its own key construction, and toEntity
     * calls it through normal virtual dispatch.
     */
    protected DocumentHead.DocumentHeadId documentHeadDtoToDocumentHeadId(DocumentHeadDto documentHeadDto) {
        // The null branch cannot be reached from toEntity, which checks its DTO before calling. It
        // matters only for other callers in the package or in a subclass.
        if ( documentHeadDto == null ) {
            return null;
        }

        // The locals start as null and are then read from the DTO. No value is validated or
        // defaulted, so missing key parts go into the constructor as null.
        String documentType = null;
        String documentKind = null;
        Integer documentNumber = null;

        documentType = documentHeadDto.getDocumentType();
        documentKind = documentHeadDto.getDocumentKind();
        documentNumber = documentHeadDto.getDocumentNumber();

        // The argument order is type, kind, number. Swapping the first two would still compile
        // because both are Strings, so this order must match DocumentHeadId's constructor.
        DocumentHead.DocumentHeadId documentHeadId = new DocumentHead.DocumentHeadId( documentType, documentKind, documentNumber );

        return documentHeadId;
    }

    /**
     * This overloads the type helper for DocumentHeadRadius. Java picks the overload by the static
     * argument type, so toRadiusDto uses these helpers and toDto uses the DocumentHead versions.
     */
    private String entityIdDocumentType(DocumentHeadRadius documentHeadRadius) {
        DocumentHead.DocumentHeadId id = documentHeadRadius.getId();
        if ( id == null ) {
            return null;
        }
        return id.documentType();
    }

    /**
     * The kind helper for radius entities, with the same null rule as its DocumentHead
     * counterpart.
     */
    private String entityIdDocumentKind(DocumentHeadRadius documentHeadRadius) {
        DocumentHead.DocumentHeadId id = documentHeadRadius.getId();
        if ( id == null ) {
            return null;
        }
        return id.documentKind();
    }

    /**
     * The number helper for radius entities; a null key or a null number gives a null Integer.
     */
    private Integer entityIdDocumentNumber(DocumentHeadRadius documentHeadRadius) {
        DocumentHead.DocumentHeadId id = documentHeadRadius.getId();
        if ( id == null ) {
            return null;
        }
        return id.documentNumber();
    }

    /**
     * The radius counterpart of documentHeadDtoToDocumentHeadId. It produces the shared
     * DocumentHead.DocumentHeadId type rather than a radius-specific key, and it is likewise
     * protected and open to overriding.
     */
    protected DocumentHead.DocumentHeadId documentHeadRadiusDtoToDocumentHeadId(DocumentHeadRadiusDto documentHeadRadiusDto) {
        if ( documentHeadRadiusDto == null ) {
            return null;
        }

        String documentType = null;
        String documentKind = null;
        Integer documentNumber = null;

        documentType = documentHeadRadiusDto.getDocumentType();
        documentKind = documentHeadRadiusDto.getDocumentKind();
        documentNumber = documentHeadRadiusDto.getDocumentNumber();

        // This uses the same type, kind, number order as the plain builder. A DTO with all three
        // key properties null still yields a non-null key object here.
        DocumentHead.DocumentHeadId documentHeadId = new DocumentHead.DocumentHeadId( documentType, documentKind, documentNumber );

        return documentHeadId;
    }
}

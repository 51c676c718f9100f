/*
 * Converts document head records between their persistence form and their transfer form, in both
 * directions, for three record shapes: a plain head, a radius variant and a points variant. Each
 * entity-to-DTO method splits the composite id into three flat DTO properties through small
 * per-type helpers. Each DTO-to-entity method builds one new id object from those three
 * properties. All other properties are copied one by one to the property of the same name, and the
 * additionalFields map is copied into a fresh LinkedHashMap. The class keeps no fields, so calls
 * share no state and need no particular order, and each of the six mapping methods returns null
 * for null input.
 */
package de.torrono.blineserver.web.document.head.mapper;

import de.torrono.blineserver.web.document.head.dto.DocumentHeadDto;
import de.torrono.blineserver.web.document.head.dto.DocumentHeadPointsDto;
import de.torrono.blineserver.web.document.head.dto.DocumentHeadRadiusDto;
import de.torrono.blineserver.web.document.head.entity.DocumentHead;
import de.torrono.blineserver.web.document.head.entity.DocumentHeadPoints;
import de.torrono.blineserver.web.document.head.entity.DocumentHeadRadius;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class DocumentHeadPointsMapperImpl implements DocumentHeadPointsMapper {

    /**
     * Builds a DocumentHeadDto from a DocumentHead by reading the entity's getters and writing the
     * matching DTO setters. The entity is only read here; the method calls nothing on it but
     * getters. A new DTO is returned on every non-null call, so two calls for the same entity give
     * two independent DTO objects.
     */
    @Override
    public DocumentHeadDto toDto(DocumentHead entity) {
        // A missing entity maps to a missing DTO rather than to an empty one. Callers that pass
        // the result of an optional lookup straight in must therefore be ready for null coming
        // back.
        if ( entity == null ) {
            return null;
        }

        // Any DTO property not set below keeps whatever the DTO's own constructor gives it. This
        // matters for additionalFields, which is only assigned when the entity's map is non-null.
        DocumentHeadDto documentHeadDto = new DocumentHeadDto();

        // The composite id is spread over three DTO properties. For an id with type "A", kind "B"
        // and number 7, the DTO receives documentType "A", documentKind "B" and documentNumber 7.
        // When the entity has no id at all, each helper returns null, so the DTO carries three
        // nulls instead of the call failing.
        documentHeadDto.setDocumentType( entityIdDocumentType( entity ) );
        documentHeadDto.setDocumentKind( entityIdDocumentKind( entity ) );
        // The number travels as an Integer from the id accessor to the setter without unboxing, so
        // a null number inside an existing id arrives as null on the DTO and raises no exception.
        documentHeadDto.setDocumentNumber( entityIdDocumentNumber( entity ) );
        // From here each property is handed to the DTO property of the same name, with no
        // conversion, default or check. A null stays null, and the object the getter returns is
        // passed on as it is; this mapper makes no copy of its own.
        documentHeadDto.setAdressnr( entity.getAdressnr() );
        documentHeadDto.setFiliale( entity.getFiliale() );
        // Liefernr is a different property from Liefnr, which is copied further down. Both are
        // mapped, each to its own namesake, so a change to one of them must not be folded into the
        // other.
        documentHeadDto.setLiefernr( entity.getLiefernr() );
        documentHeadDto.setReferenz( entity.getReferenz() );
        documentHeadDto.setVtnr( entity.getVtnr() );
        documentHeadDto.setFibukto( entity.getFibukto() );
        documentHeadDto.setZollstatus( entity.getZollstatus() );
        documentHeadDto.setOfffiliale( entity.getOfffiliale() );
        documentHeadDto.setPersonalnr( entity.getPersonalnr() );
        documentHeadDto.setShopnr( entity.getShopnr() );
        // The three numbered Monteurpnr properties are copied index for index: 1 to 1, 2 to 2, 3
        // to 3. The separate Monteur1 to Monteur3 group further down follows the same pattern.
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
        // Nettotag, Skttag1 and Skttag2 are carried over unchanged. The mapper works out no value
        // from another, so each arrives on the DTO exactly as the entity holds it.
        documentHeadDto.setNettotag( entity.getNettotag() );
        documentHeadDto.setSkttag1( entity.getSkttag1() );
        documentHeadDto.setSkttag2( entity.getSkttag2() );
        documentHeadDto.setSteuerschl( entity.getSteuerschl() );
        documentHeadDto.setStatus( entity.getStatus() );
        documentHeadDto.setBuchungvz( entity.getBuchungvz() );
        documentHeadDto.setShopstatus( entity.getShopstatus() );
        documentHeadDto.setMahnstufe( entity.getMahnstufe() );
        documentHeadDto.setZahlZielBank( entity.getZahlZielBank() );
        // The numeric values from here onward are copied without rounding, rescaling or type
        // change. Because getter and setter types must match for this to compile, a type change on
        // either side shows up at build time rather than at run time.
        documentHeadDto.setGewicht( entity.getGewicht() );
        documentHeadDto.setRabatt( entity.getRabatt() );
        documentHeadDto.setProvproz( entity.getProvproz() );
        documentHeadDto.setWaehrfakt( entity.getWaehrfakt() );
        // Stwert0 is set before Stsatz1 to 4, and Stwert1 to 4 come after them. Each setter writes
        // only its own property, so this interleaved order has no effect on the resulting DTO.
        documentHeadDto.setStwert0( entity.getStwert0() );
        documentHeadDto.setStsatz1( entity.getStsatz1() );
        documentHeadDto.setStsatz2( entity.getStsatz2() );
        documentHeadDto.setStsatz3( entity.getStsatz3() );
        documentHeadDto.setStsatz4( entity.getStsatz4() );
        documentHeadDto.setStwert1( entity.getStwert1() );
        documentHeadDto.setStwert2( entity.getStwert2() );
        documentHeadDto.setStwert3( entity.getStwert3() );
        documentHeadDto.setStwert4( entity.getStwert4() );
        // Brutto, Skontobrutto and Netto are copied as stored, not recomputed from the rates and
        // values above. A DTO total is therefore always exactly the entity's total, whatever the
        // individual parts hold.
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
        // The six Stskontobrutto values, numbered 0 to 4 plus the at variant, each go to their own
        // namesake. No sum or check across them is made here.
        documentHeadDto.setStskontobrutto0( entity.getStskontobrutto0() );
        documentHeadDto.setStskontobrutto1( entity.getStskontobrutto1() );
        documentHeadDto.setStskontobrutto2( entity.getStskontobrutto2() );
        documentHeadDto.setStskontobrutto3( entity.getStskontobrutto3() );
        documentHeadDto.setStskontobrutto4( entity.getStskontobrutto4() );
        documentHeadDto.setStskontobruttoat( entity.getStskontobruttoat() );
        // The date-named block is copied reference for reference with no time-zone or format
        // handling. Whatever type these properties have on both sides, this mapper passes the
        // getter's result straight to the setter.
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
        // The Kz-prefixed properties are passed through unchanged. Since each getter's result goes
        // directly to a setter, a null wrapper value reaches the DTO as null rather than as a
        // default.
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
        // Start1 to Start4 and, a few lines later, Startat are copied individually. Their numeric
        // suffixes pair each source with the target of the same suffix.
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
        // Kundenid, Kdliefnr and Leitwegid are copied verbatim. The mapper neither trims nor
        // checks them for being empty.
        documentHeadDto.setKundenid( entity.getKundenid() );
        documentHeadDto.setKdliefnr( entity.getKdliefnr() );
        documentHeadDto.setLeitwegid( entity.getLeitwegid() );
        // Name1Erechnung and LName1Erechnung are two separate properties. In this mapper each
        // L-prefixed property is copied on its own and never filled from the unprefixed property
        // with the same stem, even when it is null.
        documentHeadDto.setName1Erechnung( entity.getName1Erechnung() );
        documentHeadDto.setLName1Erechnung( entity.getLName1Erechnung() );
        documentHeadDto.setAdressgrp( entity.getAdressgrp() );
        documentHeadDto.setSuchname( entity.getSuchname() );
        documentHeadDto.setName1( entity.getName1() );
        documentHeadDto.setName2( entity.getName2() );
        documentHeadDto.setName3( entity.getName3() );
        // The address block is moved field by field. Nothing is joined, split or normalized, so
        // the DTO's address lines match the entity's one to one.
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
        // Bank, Blz, Kontonr, Ktoinhaber and Ibannr are copied with no format check. A malformed
        // value in the entity reaches the DTO unchanged.
        documentHeadDto.setBank( entity.getBank() );
        documentHeadDto.setBlz( entity.getBlz() );
        documentHeadDto.setKontonr( entity.getKontonr() );
        documentHeadDto.setKtoinhaber( entity.getKtoinhaber() );
        documentHeadDto.setIbannr( entity.getIbannr() );
        // The L-prefixed address group copies each part to the L-prefixed DTO property with the
        // same suffix. It is independent of the unprefixed address above, so either group may be
        // fully set while the other is null.
        documentHeadDto.setLName1( entity.getLName1() );
        documentHeadDto.setLName2( entity.getLName2() );
        documentHeadDto.setLName3( entity.getLName3() );
        documentHeadDto.setLStrasse( entity.getLStrasse() );
        documentHeadDto.setLLand( entity.getLLand() );
        documentHeadDto.setLPlz( entity.getLPlz() );
        documentHeadDto.setLOrt( entity.getLOrt() );
        documentHeadDto.setLProvinz( entity.getLProvinz() );
        documentHeadDto.setLIsoa2land( entity.getLIsoa2land() );
        // AName1 stands alone with its A prefix; it is copied like any other single property.
        documentHeadDto.setAName1( entity.getAName1() );
        // The number-named properties from Auftrnr through Rechnr are each carried across
        // separately. No property is used to derive another here.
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
        // Satzuuid is copied as is. The mapper does not create a value when it is null.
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
        // LAdressid, AAdressid, Adressid and, a few lines later, ZAdressid are four distinct
        // properties. Each is copied only to its own namesake, so they can differ freely from each
        // other.
        documentHeadDto.setLAdressid( entity.getLAdressid() );
        documentHeadDto.setAAdressid( entity.getAAdressid() );
        documentHeadDto.setAdressid( entity.getAdressid() );
        // Belegid, Projectid and Zbelegid are handed over directly. They are plain properties and
        // have no part in the composite id built from documentType, documentKind and
        // documentNumber.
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
        // Createbed and Aendbed are read into the DTO here, but toEntity does not write them back.
        // An entity built from this DTO therefore leaves both at the entity's own default, and a
        // round trip through the DTO does not keep them.
        documentHeadDto.setCreatebed( entity.getCreatebed() );
        documentHeadDto.setAendbed( entity.getAendbed() );
        // The map is read once into a local, so the getter runs a single time and the null check
        // and the copy see the same reference.
        Map<String, Object> map = entity.getAdditionalFields();
        // A null map skips the setter entirely, and the DTO keeps its constructor's value for
        // additionalFields. The guard also matters because the LinkedHashMap copy constructor
        // throws on a null argument.
        if ( map != null ) {
            // The DTO gets its own LinkedHashMap, which holds the same entries in the source map's
            // iteration order. For a source holding a=1 and b=2, adding c to the DTO's map
            // afterwards leaves the entity's map at two entries. The values themselves are shared,
            // so a mutable value changed in place is seen through both maps.
            documentHeadDto.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }

        // The DTO is fully populated at this point. Nothing from the entity is kept by the mapper
        // after it returns.
        return documentHeadDto;
    }

    /**
     * Builds a new DocumentHead from a DocumentHeadDto, reversing toDto for most properties. The
     * DTO is only read. A new entity is returned on each non-null call, so callers that want to
     * update an existing persisted row must do their own merging.
     */
    @Override
    public DocumentHead toEntity(DocumentHeadDto dto) {
        // A null DTO gives a null entity, matching toDto's handling of null.
        if ( dto == null ) {
            return null;
        }

        // Entity properties not assigned below keep whatever the DocumentHead constructor sets. In
        // particular this covers Createbed, Aendbed, and additionalFields when the DTO's map is
        // null.
        DocumentHead documentHead = new DocumentHead();

        // The id is always a new, non-null object here, even when all three DTO id properties are
        // null. For example, an entity with no id mapped to a DTO and back comes out with an id
        // whose type, kind and number are all null, not with a null id.
        documentHead.setId( documentHeadDtoToDocumentHeadId( dto ) );
        // As in the other direction, each DTO getter feeds the entity setter of the same name
        // directly. There is no conversion, defaulting or check, and nulls are carried over as
        // nulls.
        documentHead.setAdressnr( dto.getAdressnr() );
        documentHead.setFiliale( dto.getFiliale() );
        // Liefernr and the later Liefnr remain two distinct properties in this direction too. Each
        // is copied only to its own namesake.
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
        // The tax-named values keep their suffix pairing, with Stwert0 through Stwert4 and Stsatz1
        // through Stsatz4 each going to the entity property of the same name. Nothing is
        // recalculated from them.
        documentHead.setStwert0( dto.getStwert0() );
        documentHead.setStsatz1( dto.getStsatz1() );
        documentHead.setStsatz2( dto.getStsatz2() );
        documentHead.setStsatz3( dto.getStsatz3() );
        documentHead.setStsatz4( dto.getStsatz4() );
        documentHead.setStwert1( dto.getStwert1() );
        documentHead.setStwert2( dto.getStwert2() );
        documentHead.setStwert3( dto.getStwert3() );
        documentHead.setStwert4( dto.getStwert4() );
        // Totals are taken from the DTO as supplied, so the entity's Brutto, Skontobrutto and
        // Netto are whatever the caller put in. No consistency check against the tax parts is made
        // here.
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
        // Dates are moved reference for reference. When the DTO carries null for a date, the
        // entity's property is set to null rather than left at a default.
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
        // Each Kz flag is copied straight across. A null wrapper on the DTO sets the entity
        // property to null.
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
        // The identifier-like strings here, and the address block after them, reach the entity
        // unchanged, including empty strings and surrounding whitespace.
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
        // Bank details are copied without any check. Any validation must happen before this method
        // is called.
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
        // Satzuuid is taken from the DTO verbatim. A null value here is not replaced with a fresh
        // one by this mapper.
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
        // The four Adressid variants and the Belegid, Projectid and Zbelegid values are assigned
        // one to one. The composite id set at the start of the method is not affected by them.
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
        // Anlage is the last plain property copied in this direction. Unlike toDto, no Createbed
        // or Aendbed assignment follows.
        documentHead.setAnlage( dto.getAnlage() );
        // The DTO's map is read once so the null check and the copy use the same reference.
        Map<String, Object> map = dto.getAdditionalFields();
        // When the map is null, the entity's setter is not called at all, so the entity keeps its
        // constructor's value instead of receiving null.
        if ( map != null ) {
            // The entity receives its own map. Later additions or removals on the DTO's map
            // therefore do not reach the entity, though mutable values are shared between both
            // maps.
            documentHead.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }

        // The returned entity is not attached to any persistence context by this method.
        return documentHead;
    }

    /**
     * Maps a DocumentHeadRadius to a DocumentHeadRadiusDto. It first copies the same shared
     * properties, in the same order, as toDto, and then copies the properties only the radius
     * shapes have. The entity's getId returns the DocumentHead.DocumentHeadId type, so the id is
     * split the same way as for the plain head.
     */
    @Override
    public DocumentHeadRadiusDto toRadiusDto(DocumentHeadRadius entity) {
        // A null radius entity gives null, in line with the other mapping methods.
        if ( entity == null ) {
            return null;
        }

        // Radius DTO properties not assigned below, including additionalFields when the source map
        // is null, keep the DTO constructor's values.
        DocumentHeadRadiusDto documentHeadRadiusDto = new DocumentHeadRadiusDto();

        // These calls resolve to the DocumentHeadRadius overloads of the id helpers, because Java
        // picks the overload from the argument's compile-time type. A missing id again leaves all
        // three DTO properties null.
        documentHeadRadiusDto.setDocumentType( entityIdDocumentType( entity ) );
        documentHeadRadiusDto.setDocumentKind( entityIdDocumentKind( entity ) );
        documentHeadRadiusDto.setDocumentNumber( entityIdDocumentNumber( entity ) );
        // This shared block covers the same properties as toDto, so a property added to both the
        // plain and radius types needs a matching line in each method to be carried across.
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
        // Numeric properties such as Gewicht, Rabatt and Waehrfakt are copied without rounding or
        // rescaling, as in toDto.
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
        // The date block is passed through unchanged, with no time-zone handling.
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
        // The L-prefixed address group is copied separately from the main address, exactly as for
        // the plain head.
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
        // Createbed and Aendbed are included for the radius DTO too, while toRadiusEntity leaves
        // them out on the way back.
        documentHeadRadiusDto.setCreatebed( entity.getCreatebed() );
        documentHeadRadiusDto.setAendbed( entity.getAendbed() );
        // The map is read once and copied only if it is non-null. This avoids the
        // NullPointerException the LinkedHashMap copy constructor would throw on null.
        Map<String, Object> map = entity.getAdditionalFields();
        if ( map != null ) {
            // The radius DTO owns its copy of the map, so adding or removing keys on it does not
            // change the entity's map. Values stored in the map are still shared.
            documentHeadRadiusDto.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }
        // From here come the eighteen radius-specific properties, from Statusproz to Kzrdksok.
        // DocumentHead itself has no such getters in this mapping, which is why these lines appear
        // only in the radius and points methods.
        documentHeadRadiusDto.setStatusproz( entity.getStatusproz() );
        documentHeadRadiusDto.setAdruuid( entity.getAdruuid() );
        documentHeadRadiusDto.setPflicht( entity.getPflicht() );
        documentHeadRadiusDto.setKzkeyacc( entity.getKzkeyacc() );
        documentHeadRadiusDto.setKmstand( entity.getKmstand() );
        documentHeadRadiusDto.setLulagernr( entity.getLulagernr() );
        documentHeadRadiusDto.setLudruck( entity.getLudruck() );
        // Icabholdatum is copied as is, like the other date-named properties.
        documentHeadRadiusDto.setIcabholdatum( entity.getIcabholdatum() );
        documentHeadRadiusDto.setKst( entity.getKst() );
        documentHeadRadiusDto.setKzfreigabe( entity.getKzfreigabe() );
        documentHeadRadiusDto.setFreigabenr( entity.getFreigabenr() );
        // The four Psfs properties are copied individually. No property is derived from another.
        documentHeadRadiusDto.setPsfsuebergabe( entity.getPsfsuebergabe() );
        documentHeadRadiusDto.setPsfsbearbeiter( entity.getPsfsbearbeiter() );
        documentHeadRadiusDto.setPsfsgebuehr( entity.getPsfsgebuehr() );
        documentHeadRadiusDto.setPsfsmandantnr( entity.getPsfsmandantnr() );
        // SysTerminid is passed straight through, including null.
        documentHeadRadiusDto.setSysTerminid( entity.getSysTerminid() );
        // Kzrdks and Kzrdksok are two independent properties. Each goes only to its namesake, and
        // neither is worked out from the other here.
        documentHeadRadiusDto.setKzrdks( entity.getKzrdks() );
        documentHeadRadiusDto.setKzrdksok( entity.getKzrdksok() );

        // The radius DTO now holds every shared and every radius-specific property read above.
        return documentHeadRadiusDto;
    }

    /**
     * Builds a new DocumentHeadRadius from a DocumentHeadRadiusDto, mirroring toEntity for the
     * shared properties and then writing the eighteen radius-specific ones. As with toEntity,
     * Createbed and Aendbed are not set.
     */
    @Override
    public DocumentHeadRadius toRadiusEntity(DocumentHeadRadiusDto dto) {
        // A null DTO gives a null entity.
        if ( dto == null ) {
            return null;
        }

        // Properties not written below keep the DocumentHeadRadius constructor's values.
        DocumentHeadRadius documentHeadRadius = new DocumentHeadRadius();

        // The radius-specific id helper always returns a new id object for a non-null DTO. A DTO
        // with no id values therefore yields an id whose three parts are null, not a null id.
        documentHeadRadius.setId( documentHeadRadiusDtoToDocumentHeadId( dto ) );
        // The shared properties follow, each copied from the DTO to the entity property of the
        // same name, with nulls copied as nulls.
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
        // The shared block ends with Anlage, so the entity keeps its own defaults for Createbed
        // and Aendbed.
        documentHeadRadius.setAnlage( dto.getAnlage() );
        // additionalFields is copied into a new LinkedHashMap only when present, so the entity
        // never shares the DTO's map object.
        Map<String, Object> map = dto.getAdditionalFields();
        if ( map != null ) {
            documentHeadRadius.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }
        // The radius-specific properties are written last. Because every setter targets a distinct
        // property, putting them after the map copy changes nothing in the result.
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

        // The new radius entity is returned detached; this method stores nothing.
        return documentHeadRadius;
    }

    /**
     * Maps a DocumentHeadPoints to a DocumentHeadPointsDto, using the same shared and
     * radius-specific properties as toRadiusDto plus Keyaccnr at the end. Its getId also returns
     * DocumentHead.DocumentHeadId, so the three id properties are split out as for the other
     * shapes.
     */
    @Override
    public DocumentHeadPointsDto toPointsDto(DocumentHeadPoints entity) {
        // A null points entity gives null.
        if ( entity == null ) {
            return null;
        }

        // DTO properties left unset below, such as additionalFields when the entity's map is null,
        // keep the constructor's values.
        DocumentHeadPointsDto documentHeadPointsDto = new DocumentHeadPointsDto();

        // Overload resolution picks the DocumentHeadPoints helpers here. For an id with type "A",
        // kind "B" and number 7, the three DTO properties become "A", "B" and 7.
        documentHeadPointsDto.setDocumentType( entityIdDocumentType( entity ) );
        documentHeadPointsDto.setDocumentKind( entityIdDocumentKind( entity ) );
        documentHeadPointsDto.setDocumentNumber( entityIdDocumentNumber( entity ) );
        // The shared block matches toDto and toRadiusDto property for property. Each value is
        // handed over without conversion.
        documentHeadPointsDto.setAdressnr( entity.getAdressnr() );
        documentHeadPointsDto.setFiliale( entity.getFiliale() );
        documentHeadPointsDto.setLiefernr( entity.getLiefernr() );
        documentHeadPointsDto.setReferenz( entity.getReferenz() );
        documentHeadPointsDto.setVtnr( entity.getVtnr() );
        documentHeadPointsDto.setFibukto( entity.getFibukto() );
        documentHeadPointsDto.setZollstatus( entity.getZollstatus() );
        documentHeadPointsDto.setOfffiliale( entity.getOfffiliale() );
        documentHeadPointsDto.setPersonalnr( entity.getPersonalnr() );
        documentHeadPointsDto.setShopnr( entity.getShopnr() );
        documentHeadPointsDto.setMonteurpnr1( entity.getMonteurpnr1() );
        documentHeadPointsDto.setMonteurpnr2( entity.getMonteurpnr2() );
        documentHeadPointsDto.setMonteurpnr3( entity.getMonteurpnr3() );
        documentHeadPointsDto.setTicketnr( entity.getTicketnr() );
        documentHeadPointsDto.setTextnr( entity.getTextnr() );
        documentHeadPointsDto.setSprache( entity.getSprache() );
        documentHeadPointsDto.setPreislst( entity.getPreislst() );
        documentHeadPointsDto.setRabattlst( entity.getRabattlst() );
        documentHeadPointsDto.setZahlart( entity.getZahlart() );
        documentHeadPointsDto.setVersndart( entity.getVersndart() );
        documentHeadPointsDto.setZahlziel( entity.getZahlziel() );
        documentHeadPointsDto.setWaehrnk( entity.getWaehrnk() );
        documentHeadPointsDto.setNettotag( entity.getNettotag() );
        documentHeadPointsDto.setSkttag1( entity.getSkttag1() );
        documentHeadPointsDto.setSkttag2( entity.getSkttag2() );
        documentHeadPointsDto.setSteuerschl( entity.getSteuerschl() );
        documentHeadPointsDto.setStatus( entity.getStatus() );
        documentHeadPointsDto.setBuchungvz( entity.getBuchungvz() );
        documentHeadPointsDto.setShopstatus( entity.getShopstatus() );
        documentHeadPointsDto.setMahnstufe( entity.getMahnstufe() );
        documentHeadPointsDto.setZahlZielBank( entity.getZahlZielBank() );
        documentHeadPointsDto.setGewicht( entity.getGewicht() );
        documentHeadPointsDto.setRabatt( entity.getRabatt() );
        documentHeadPointsDto.setProvproz( entity.getProvproz() );
        documentHeadPointsDto.setWaehrfakt( entity.getWaehrfakt() );
        documentHeadPointsDto.setStwert0( entity.getStwert0() );
        documentHeadPointsDto.setStsatz1( entity.getStsatz1() );
        documentHeadPointsDto.setStsatz2( entity.getStsatz2() );
        documentHeadPointsDto.setStsatz3( entity.getStsatz3() );
        documentHeadPointsDto.setStsatz4( entity.getStsatz4() );
        documentHeadPointsDto.setStwert1( entity.getStwert1() );
        documentHeadPointsDto.setStwert2( entity.getStwert2() );
        documentHeadPointsDto.setStwert3( entity.getStwert3() );
        documentHeadPointsDto.setStwert4( entity.getStwert4() );
        documentHeadPointsDto.setBrutto( entity.getBrutto() );
        documentHeadPointsDto.setSkontobrutto( entity.getSkontobrutto() );
        documentHeadPointsDto.setNetto( entity.getNetto() );
        documentHeadPointsDto.setWarenwert( entity.getWarenwert() );
        documentHeadPointsDto.setNkwarenw( entity.getNkwarenw() );
        documentHeadPointsDto.setEkpreis( entity.getEkpreis() );
        documentHeadPointsDto.setOpbetrag( entity.getOpbetrag() );
        documentHeadPointsDto.setOphaus( entity.getOphaus() );
        documentHeadPointsDto.setZahlung( entity.getZahlung() );
        documentHeadPointsDto.setSkonto( entity.getSkonto() );
        documentHeadPointsDto.setScheckbtr( entity.getScheckbtr() );
        documentHeadPointsDto.setSktproz1( entity.getSktproz1() );
        documentHeadPointsDto.setSktproz2( entity.getSktproz2() );
        documentHeadPointsDto.setStsatzat( entity.getStsatzat() );
        documentHeadPointsDto.setStwertat( entity.getStwertat() );
        documentHeadPointsDto.setNettoat( entity.getNettoat() );
        documentHeadPointsDto.setReversecharge( entity.getReversecharge() );
        documentHeadPointsDto.setGebzins( entity.getGebzins() );
        documentHeadPointsDto.setSepaebetrag( entity.getSepaebetrag() );
        documentHeadPointsDto.setSepaeskonto( entity.getSepaeskonto() );
        documentHeadPointsDto.setStskontobrutto0( entity.getStskontobrutto0() );
        documentHeadPointsDto.setStskontobrutto1( entity.getStskontobrutto1() );
        documentHeadPointsDto.setStskontobrutto2( entity.getStskontobrutto2() );
        documentHeadPointsDto.setStskontobrutto3( entity.getStskontobrutto3() );
        documentHeadPointsDto.setStskontobrutto4( entity.getStskontobrutto4() );
        documentHeadPointsDto.setStskontobruttoat( entity.getStskontobruttoat() );
        documentHeadPointsDto.setBelegdat( entity.getBelegdat() );
        documentHeadPointsDto.setAuftrdat( entity.getAuftrdat() );
        documentHeadPointsDto.setAngebdat( entity.getAngebdat() );
        documentHeadPointsDto.setLiefdat( entity.getLiefdat() );
        documentHeadPointsDto.setRliefdat( entity.getRliefdat() );
        documentHeadPointsDto.setRechdat( entity.getRechdat() );
        documentHeadPointsDto.setValuta( entity.getValuta() );
        documentHeadPointsDto.setLieferdat( entity.getLieferdat() );
        documentHeadPointsDto.setZahldatum( entity.getZahldatum() );
        documentHeadPointsDto.setMahndatum( entity.getMahndatum() );
        documentHeadPointsDto.setMahndatalt( entity.getMahndatalt() );
        documentHeadPointsDto.setLfbeldat( entity.getLfbeldat() );
        documentHeadPointsDto.setOfflinedat( entity.getOfflinedat() );
        documentHeadPointsDto.setSepaedatum( entity.getSepaedatum() );
        documentHeadPointsDto.setPrenotifdat( entity.getPrenotifdat() );
        documentHeadPointsDto.setZbstartdat( entity.getZbstartdat() );
        documentHeadPointsDto.setFaelligdat( entity.getFaelligdat() );
        documentHeadPointsDto.setFaelligsk1( entity.getFaelligsk1() );
        documentHeadPointsDto.setFaelligsk2( entity.getFaelligsk2() );
        documentHeadPointsDto.setCreatedatum( entity.getCreatedatum() );
        documentHeadPointsDto.setAenddatum( entity.getAenddatum() );
        documentHeadPointsDto.setBestelldat( entity.getBestelldat() );
        documentHeadPointsDto.setKzstatus( entity.getKzstatus() );
        documentHeadPointsDto.setKzshop( entity.getKzshop() );
        documentHeadPointsDto.setKzatlas( entity.getKzatlas() );
        documentHeadPointsDto.setKzvlog( entity.getKzvlog() );
        documentHeadPointsDto.setKzfibu( entity.getKzfibu() );
        documentHeadPointsDto.setKzzahlung( entity.getKzzahlung() );
        documentHeadPointsDto.setKzkore( entity.getKzkore() );
        documentHeadPointsDto.setKzabschl( entity.getKzabschl() );
        documentHeadPointsDto.setKzausdruck( entity.getKzausdruck() );
        documentHeadPointsDto.setKzadrart( entity.getKzadrart() );
        documentHeadPointsDto.setKzversand( entity.getKzversand() );
        documentHeadPointsDto.setKzteilueb( entity.getKzteilueb() );
        documentHeadPointsDto.setKzmahn( entity.getKzmahn() );
        documentHeadPointsDto.setKznetto( entity.getKznetto() );
        documentHeadPointsDto.setKzsepa( entity.getKzsepa() );
        documentHeadPointsDto.setKzbelegref( entity.getKzbelegref() );
        documentHeadPointsDto.setKzhofadresse( entity.getKzhofadresse() );
        documentHeadPointsDto.setKzintrastat( entity.getKzintrastat() );
        documentHeadPointsDto.setKzAak( entity.getKzAak() );
        documentHeadPointsDto.setIsverkehr( entity.getIsverkehr() );
        documentHeadPointsDto.setStart1( entity.getStart1() );
        documentHeadPointsDto.setStart2( entity.getStart2() );
        documentHeadPointsDto.setStart3( entity.getStart3() );
        documentHeadPointsDto.setStart4( entity.getStart4() );
        documentHeadPointsDto.setSteuerber( entity.getSteuerber() );
        documentHeadPointsDto.setSperrfibu( entity.getSperrfibu() );
        documentHeadPointsDto.setUpdflag( entity.getUpdflag() );
        documentHeadPointsDto.setBeluebUpdflag( entity.getBeluebUpdflag() );
        documentHeadPointsDto.setStartat( entity.getStartat() );
        documentHeadPointsDto.setAoflag( entity.getAoflag() );
        documentHeadPointsDto.setAzvaktiv( entity.getAzvaktiv() );
        documentHeadPointsDto.setKundenid( entity.getKundenid() );
        documentHeadPointsDto.setKdliefnr( entity.getKdliefnr() );
        documentHeadPointsDto.setLeitwegid( entity.getLeitwegid() );
        documentHeadPointsDto.setName1Erechnung( entity.getName1Erechnung() );
        documentHeadPointsDto.setLName1Erechnung( entity.getLName1Erechnung() );
        documentHeadPointsDto.setAdressgrp( entity.getAdressgrp() );
        documentHeadPointsDto.setSuchname( entity.getSuchname() );
        documentHeadPointsDto.setName1( entity.getName1() );
        documentHeadPointsDto.setName2( entity.getName2() );
        documentHeadPointsDto.setName3( entity.getName3() );
        documentHeadPointsDto.setStrasse( entity.getStrasse() );
        documentHeadPointsDto.setLand( entity.getLand() );
        documentHeadPointsDto.setPlz( entity.getPlz() );
        documentHeadPointsDto.setOrt( entity.getOrt() );
        documentHeadPointsDto.setProvinz( entity.getProvinz() );
        documentHeadPointsDto.setIsoa2land( entity.getIsoa2land() );
        documentHeadPointsDto.setTelefax( entity.getTelefax() );
        documentHeadPointsDto.setTelefon( entity.getTelefon() );
        documentHeadPointsDto.setPlzpfach( entity.getPlzpfach() );
        documentHeadPointsDto.setPostfach( entity.getPostfach() );
        documentHeadPointsDto.setUstidnr( entity.getUstidnr() );
        documentHeadPointsDto.setSteuernr( entity.getSteuernr() );
        documentHeadPointsDto.setBemerkung( entity.getBemerkung() );
        documentHeadPointsDto.setBank( entity.getBank() );
        documentHeadPointsDto.setBlz( entity.getBlz() );
        documentHeadPointsDto.setKontonr( entity.getKontonr() );
        documentHeadPointsDto.setKtoinhaber( entity.getKtoinhaber() );
        documentHeadPointsDto.setIbannr( entity.getIbannr() );
        documentHeadPointsDto.setLName1( entity.getLName1() );
        documentHeadPointsDto.setLName2( entity.getLName2() );
        documentHeadPointsDto.setLName3( entity.getLName3() );
        documentHeadPointsDto.setLStrasse( entity.getLStrasse() );
        documentHeadPointsDto.setLLand( entity.getLLand() );
        documentHeadPointsDto.setLPlz( entity.getLPlz() );
        documentHeadPointsDto.setLOrt( entity.getLOrt() );
        documentHeadPointsDto.setLProvinz( entity.getLProvinz() );
        documentHeadPointsDto.setLIsoa2land( entity.getLIsoa2land() );
        documentHeadPointsDto.setAName1( entity.getAName1() );
        documentHeadPointsDto.setAuftrnr( entity.getAuftrnr() );
        documentHeadPointsDto.setAngebnr( entity.getAngebnr() );
        documentHeadPointsDto.setLiefnr( entity.getLiefnr() );
        documentHeadPointsDto.setRliefnr( entity.getRliefnr() );
        documentHeadPointsDto.setRechnr( entity.getRechnr() );
        documentHeadPointsDto.setVsinhalt( entity.getVsinhalt() );
        documentHeadPointsDto.setZollmrn( entity.getZollmrn() );
        documentHeadPointsDto.setKommnr( entity.getKommnr() );
        documentHeadPointsDto.setIsowaehr( entity.getIsowaehr() );
        documentHeadPointsDto.setWaehrbez( entity.getWaehrbez() );
        documentHeadPointsDto.setPersonal( entity.getPersonal() );
        documentHeadPointsDto.setPersname( entity.getPersname() );
        documentHeadPointsDto.setProjektnr( entity.getProjektnr() );
        documentHeadPointsDto.setLfkdnr( entity.getLfkdnr() );
        documentHeadPointsDto.setLfbelnr( entity.getLfbelnr() );
        documentHeadPointsDto.setUpsversend( entity.getUpsversend() );
        documentHeadPointsDto.setUpskdnr( entity.getUpskdnr() );
        documentHeadPointsDto.setIsartgesch( entity.getIsartgesch() );
        documentHeadPointsDto.setSatzuuid( entity.getSatzuuid() );
        documentHeadPointsDto.setDoctitel( entity.getDoctitel() );
        documentHeadPointsDto.setAnschriftzusatz( entity.getAnschriftzusatz() );
        documentHeadPointsDto.setLDoctitel( entity.getLDoctitel() );
        documentHeadPointsDto.setLAnschriftzusatz( entity.getLAnschriftzusatz() );
        documentHeadPointsDto.setHandy( entity.getHandy() );
        documentHeadPointsDto.setLTelefax( entity.getLTelefax() );
        documentHeadPointsDto.setLTelefon( entity.getLTelefon() );
        documentHeadPointsDto.setLHandy( entity.getLHandy() );
        documentHeadPointsDto.setLPlzpfach( entity.getLPlzpfach() );
        documentHeadPointsDto.setLPostfach( entity.getLPostfach() );
        documentHeadPointsDto.setAnrede( entity.getAnrede() );
        documentHeadPointsDto.setLAnrede( entity.getLAnrede() );
        documentHeadPointsDto.setLAdressid( entity.getLAdressid() );
        documentHeadPointsDto.setAAdressid( entity.getAAdressid() );
        documentHeadPointsDto.setAdressid( entity.getAdressid() );
        documentHeadPointsDto.setBelegid( entity.getBelegid() );
        documentHeadPointsDto.setProjectid( entity.getProjectid() );
        documentHeadPointsDto.setZbelegid( entity.getZbelegid() );
        documentHeadPointsDto.setZAdressid( entity.getZAdressid() );
        documentHeadPointsDto.setBestellname( entity.getBestellname() );
        documentHeadPointsDto.setBestellnr( entity.getBestellnr() );
        documentHeadPointsDto.setLieferwo( entity.getLieferwo() );
        documentHeadPointsDto.setVersender( entity.getVersender() );
        documentHeadPointsDto.setMonteur1( entity.getMonteur1() );
        documentHeadPointsDto.setMonteur2( entity.getMonteur2() );
        documentHeadPointsDto.setMonteur3( entity.getMonteur3() );
        documentHeadPointsDto.setShopname( entity.getShopname() );
        documentHeadPointsDto.setMandatsid( entity.getMandatsid() );
        documentHeadPointsDto.setBelegrefuuid( entity.getBelegrefuuid() );
        documentHeadPointsDto.setLfbelnrli( entity.getLfbelnrli() );
        documentHeadPointsDto.setLfbelname( entity.getLfbelname() );
        documentHeadPointsDto.setAzvkosten( entity.getAzvkosten() );
        documentHeadPointsDto.setSwift( entity.getSwift() );
        documentHeadPointsDto.setGln( entity.getGln() );
        documentHeadPointsDto.setLUstidnr( entity.getLUstidnr() );
        documentHeadPointsDto.setLGln( entity.getLGln() );
        documentHeadPointsDto.setEmail( entity.getEmail() );
        documentHeadPointsDto.setLEmail( entity.getLEmail() );
        documentHeadPointsDto.setInfo( entity.getInfo() );
        documentHeadPointsDto.setHistorie( entity.getHistorie() );
        documentHeadPointsDto.setAnlage( entity.getAnlage() );
        // Createbed and Aendbed reach the points DTO, but toPointsEntity does not copy them back.
        documentHeadPointsDto.setCreatebed( entity.getCreatebed() );
        documentHeadPointsDto.setAendbed( entity.getAendbed() );
        // The map is copied only when non-null. The DTO's copy is independent for structural
        // changes but shares the value objects with the entity's map.
        Map<String, Object> map = entity.getAdditionalFields();
        if ( map != null ) {
            documentHeadPointsDto.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }
        // The eighteen properties shared with the radius shape come next, in the same order as in
        // toRadiusDto.
        documentHeadPointsDto.setStatusproz( entity.getStatusproz() );
        documentHeadPointsDto.setAdruuid( entity.getAdruuid() );
        documentHeadPointsDto.setPflicht( entity.getPflicht() );
        documentHeadPointsDto.setKzkeyacc( entity.getKzkeyacc() );
        documentHeadPointsDto.setKmstand( entity.getKmstand() );
        documentHeadPointsDto.setLulagernr( entity.getLulagernr() );
        documentHeadPointsDto.setLudruck( entity.getLudruck() );
        documentHeadPointsDto.setIcabholdatum( entity.getIcabholdatum() );
        documentHeadPointsDto.setKst( entity.getKst() );
        documentHeadPointsDto.setKzfreigabe( entity.getKzfreigabe() );
        documentHeadPointsDto.setFreigabenr( entity.getFreigabenr() );
        documentHeadPointsDto.setPsfsuebergabe( entity.getPsfsuebergabe() );
        documentHeadPointsDto.setPsfsbearbeiter( entity.getPsfsbearbeiter() );
        documentHeadPointsDto.setPsfsgebuehr( entity.getPsfsgebuehr() );
        documentHeadPointsDto.setPsfsmandantnr( entity.getPsfsmandantnr() );
        documentHeadPointsDto.setSysTerminid( entity.getSysTerminid() );
        documentHeadPointsDto.setKzrdks( entity.getKzrdks() );
        documentHeadPointsDto.setKzrdksok( entity.getKzrdksok() );
        // Keyaccnr is the one property beyond the radius set, and in this mapper it is copied only
        // by the two points methods.
        documentHeadPointsDto.setKeyaccnr( entity.getKeyaccnr() );

        // Every shared, radius-specific and points-specific property read above is now on the DTO.
        return documentHeadPointsDto;
    }

    /**
     * Builds a new DocumentHeadPoints from a DocumentHeadPointsDto. It sets the id, the shared
     * properties, additionalFields, the radius-set properties and Keyaccnr, and leaves Createbed
     * and Aendbed at the entity's defaults.
     */
    @Override
    public DocumentHeadPoints toPointsEntity(DocumentHeadPointsDto dto) {
        // A null DTO gives a null entity.
        if ( dto == null ) {
            return null;
        }

        // Properties not written below keep the DocumentHeadPoints constructor's values.
        DocumentHeadPoints documentHeadPoints = new DocumentHeadPoints();

        // A non-null DTO always gets a new id object, even when its three id properties are all
        // null.
        documentHeadPoints.setId( documentHeadPointsDtoToDocumentHeadId( dto ) );
        // The shared properties follow with a direct getter-to-setter copy and no conversion.
        documentHeadPoints.setAdressnr( dto.getAdressnr() );
        documentHeadPoints.setFiliale( dto.getFiliale() );
        documentHeadPoints.setLiefernr( dto.getLiefernr() );
        documentHeadPoints.setReferenz( dto.getReferenz() );
        documentHeadPoints.setVtnr( dto.getVtnr() );
        documentHeadPoints.setFibukto( dto.getFibukto() );
        documentHeadPoints.setZollstatus( dto.getZollstatus() );
        documentHeadPoints.setOfffiliale( dto.getOfffiliale() );
        documentHeadPoints.setPersonalnr( dto.getPersonalnr() );
        documentHeadPoints.setShopnr( dto.getShopnr() );
        documentHeadPoints.setMonteurpnr1( dto.getMonteurpnr1() );
        documentHeadPoints.setMonteurpnr2( dto.getMonteurpnr2() );
        documentHeadPoints.setMonteurpnr3( dto.getMonteurpnr3() );
        documentHeadPoints.setTicketnr( dto.getTicketnr() );
        documentHeadPoints.setTextnr( dto.getTextnr() );
        documentHeadPoints.setSprache( dto.getSprache() );
        documentHeadPoints.setPreislst( dto.getPreislst() );
        documentHeadPoints.setRabattlst( dto.getRabattlst() );
        documentHeadPoints.setZahlart( dto.getZahlart() );
        documentHeadPoints.setVersndart( dto.getVersndart() );
        documentHeadPoints.setZahlziel( dto.getZahlziel() );
        documentHeadPoints.setWaehrnk( dto.getWaehrnk() );
        documentHeadPoints.setNettotag( dto.getNettotag() );
        documentHeadPoints.setSkttag1( dto.getSkttag1() );
        documentHeadPoints.setSkttag2( dto.getSkttag2() );
        documentHeadPoints.setSteuerschl( dto.getSteuerschl() );
        documentHeadPoints.setStatus( dto.getStatus() );
        documentHeadPoints.setBuchungvz( dto.getBuchungvz() );
        documentHeadPoints.setShopstatus( dto.getShopstatus() );
        documentHeadPoints.setMahnstufe( dto.getMahnstufe() );
        documentHeadPoints.setZahlZielBank( dto.getZahlZielBank() );
        documentHeadPoints.setGewicht( dto.getGewicht() );
        documentHeadPoints.setRabatt( dto.getRabatt() );
        documentHeadPoints.setProvproz( dto.getProvproz() );
        documentHeadPoints.setWaehrfakt( dto.getWaehrfakt() );
        documentHeadPoints.setStwert0( dto.getStwert0() );
        documentHeadPoints.setStsatz1( dto.getStsatz1() );
        documentHeadPoints.setStsatz2( dto.getStsatz2() );
        documentHeadPoints.setStsatz3( dto.getStsatz3() );
        documentHeadPoints.setStsatz4( dto.getStsatz4() );
        documentHeadPoints.setStwert1( dto.getStwert1() );
        documentHeadPoints.setStwert2( dto.getStwert2() );
        documentHeadPoints.setStwert3( dto.getStwert3() );
        documentHeadPoints.setStwert4( dto.getStwert4() );
        documentHeadPoints.setBrutto( dto.getBrutto() );
        documentHeadPoints.setSkontobrutto( dto.getSkontobrutto() );
        documentHeadPoints.setNetto( dto.getNetto() );
        documentHeadPoints.setWarenwert( dto.getWarenwert() );
        documentHeadPoints.setNkwarenw( dto.getNkwarenw() );
        documentHeadPoints.setEkpreis( dto.getEkpreis() );
        documentHeadPoints.setOpbetrag( dto.getOpbetrag() );
        documentHeadPoints.setOphaus( dto.getOphaus() );
        documentHeadPoints.setZahlung( dto.getZahlung() );
        documentHeadPoints.setSkonto( dto.getSkonto() );
        documentHeadPoints.setScheckbtr( dto.getScheckbtr() );
        documentHeadPoints.setSktproz1( dto.getSktproz1() );
        documentHeadPoints.setSktproz2( dto.getSktproz2() );
        documentHeadPoints.setStsatzat( dto.getStsatzat() );
        documentHeadPoints.setStwertat( dto.getStwertat() );
        documentHeadPoints.setNettoat( dto.getNettoat() );
        documentHeadPoints.setReversecharge( dto.getReversecharge() );
        documentHeadPoints.setGebzins( dto.getGebzins() );
        documentHeadPoints.setSepaebetrag( dto.getSepaebetrag() );
        documentHeadPoints.setSepaeskonto( dto.getSepaeskonto() );
        documentHeadPoints.setStskontobrutto0( dto.getStskontobrutto0() );
        documentHeadPoints.setStskontobrutto1( dto.getStskontobrutto1() );
        documentHeadPoints.setStskontobrutto2( dto.getStskontobrutto2() );
        documentHeadPoints.setStskontobrutto3( dto.getStskontobrutto3() );
        documentHeadPoints.setStskontobrutto4( dto.getStskontobrutto4() );
        documentHeadPoints.setStskontobruttoat( dto.getStskontobruttoat() );
        documentHeadPoints.setBelegdat( dto.getBelegdat() );
        documentHeadPoints.setAuftrdat( dto.getAuftrdat() );
        documentHeadPoints.setAngebdat( dto.getAngebdat() );
        documentHeadPoints.setLiefdat( dto.getLiefdat() );
        documentHeadPoints.setRliefdat( dto.getRliefdat() );
        documentHeadPoints.setRechdat( dto.getRechdat() );
        documentHeadPoints.setValuta( dto.getValuta() );
        documentHeadPoints.setLieferdat( dto.getLieferdat() );
        documentHeadPoints.setZahldatum( dto.getZahldatum() );
        documentHeadPoints.setMahndatum( dto.getMahndatum() );
        documentHeadPoints.setMahndatalt( dto.getMahndatalt() );
        documentHeadPoints.setLfbeldat( dto.getLfbeldat() );
        documentHeadPoints.setOfflinedat( dto.getOfflinedat() );
        documentHeadPoints.setSepaedatum( dto.getSepaedatum() );
        documentHeadPoints.setPrenotifdat( dto.getPrenotifdat() );
        documentHeadPoints.setZbstartdat( dto.getZbstartdat() );
        documentHeadPoints.setFaelligdat( dto.getFaelligdat() );
        documentHeadPoints.setFaelligsk1( dto.getFaelligsk1() );
        documentHeadPoints.setFaelligsk2( dto.getFaelligsk2() );
        documentHeadPoints.setCreatedatum( dto.getCreatedatum() );
        documentHeadPoints.setAenddatum( dto.getAenddatum() );
        documentHeadPoints.setBestelldat( dto.getBestelldat() );
        documentHeadPoints.setKzstatus( dto.getKzstatus() );
        documentHeadPoints.setKzshop( dto.getKzshop() );
        documentHeadPoints.setKzatlas( dto.getKzatlas() );
        documentHeadPoints.setKzvlog( dto.getKzvlog() );
        documentHeadPoints.setKzfibu( dto.getKzfibu() );
        documentHeadPoints.setKzzahlung( dto.getKzzahlung() );
        documentHeadPoints.setKzkore( dto.getKzkore() );
        documentHeadPoints.setKzabschl( dto.getKzabschl() );
        documentHeadPoints.setKzausdruck( dto.getKzausdruck() );
        documentHeadPoints.setKzadrart( dto.getKzadrart() );
        documentHeadPoints.setKzversand( dto.getKzversand() );
        documentHeadPoints.setKzteilueb( dto.getKzteilueb() );
        documentHeadPoints.setKzmahn( dto.getKzmahn() );
        documentHeadPoints.setKznetto( dto.getKznetto() );
        documentHeadPoints.setKzsepa( dto.getKzsepa() );
        documentHeadPoints.setKzbelegref( dto.getKzbelegref() );
        documentHeadPoints.setKzhofadresse( dto.getKzhofadresse() );
        documentHeadPoints.setKzintrastat( dto.getKzintrastat() );
        documentHeadPoints.setKzAak( dto.getKzAak() );
        documentHeadPoints.setIsverkehr( dto.getIsverkehr() );
        documentHeadPoints.setStart1( dto.getStart1() );
        documentHeadPoints.setStart2( dto.getStart2() );
        documentHeadPoints.setStart3( dto.getStart3() );
        documentHeadPoints.setStart4( dto.getStart4() );
        documentHeadPoints.setSteuerber( dto.getSteuerber() );
        documentHeadPoints.setSperrfibu( dto.getSperrfibu() );
        documentHeadPoints.setUpdflag( dto.getUpdflag() );
        documentHeadPoints.setBeluebUpdflag( dto.getBeluebUpdflag() );
        documentHeadPoints.setStartat( dto.getStartat() );
        documentHeadPoints.setAoflag( dto.getAoflag() );
        documentHeadPoints.setAzvaktiv( dto.getAzvaktiv() );
        documentHeadPoints.setKundenid( dto.getKundenid() );
        documentHeadPoints.setKdliefnr( dto.getKdliefnr() );
        documentHeadPoints.setLeitwegid( dto.getLeitwegid() );
        documentHeadPoints.setName1Erechnung( dto.getName1Erechnung() );
        documentHeadPoints.setLName1Erechnung( dto.getLName1Erechnung() );
        documentHeadPoints.setAdressgrp( dto.getAdressgrp() );
        documentHeadPoints.setSuchname( dto.getSuchname() );
        documentHeadPoints.setName1( dto.getName1() );
        documentHeadPoints.setName2( dto.getName2() );
        documentHeadPoints.setName3( dto.getName3() );
        documentHeadPoints.setStrasse( dto.getStrasse() );
        documentHeadPoints.setLand( dto.getLand() );
        documentHeadPoints.setPlz( dto.getPlz() );
        documentHeadPoints.setOrt( dto.getOrt() );
        documentHeadPoints.setProvinz( dto.getProvinz() );
        documentHeadPoints.setIsoa2land( dto.getIsoa2land() );
        documentHeadPoints.setTelefax( dto.getTelefax() );
        documentHeadPoints.setTelefon( dto.getTelefon() );
        documentHeadPoints.setPlzpfach( dto.getPlzpfach() );
        documentHeadPoints.setPostfach( dto.getPostfach() );
        documentHeadPoints.setUstidnr( dto.getUstidnr() );
        documentHeadPoints.setSteuernr( dto.getSteuernr() );
        documentHeadPoints.setBemerkung( dto.getBemerkung() );
        documentHeadPoints.setBank( dto.getBank() );
        documentHeadPoints.setBlz( dto.getBlz() );
        documentHeadPoints.setKontonr( dto.getKontonr() );
        documentHeadPoints.setKtoinhaber( dto.getKtoinhaber() );
        documentHeadPoints.setIbannr( dto.getIbannr() );
        documentHeadPoints.setLName1( dto.getLName1() );
        documentHeadPoints.setLName2( dto.getLName2() );
        documentHeadPoints.setLName3( dto.getLName3() );
        documentHeadPoints.setLStrasse( dto.getLStrasse() );
        documentHeadPoints.setLLand( dto.getLLand() );
        documentHeadPoints.setLPlz( dto.getLPlz() );
        documentHeadPoints.setLOrt( dto.getLOrt() );
        documentHeadPoints.setLProvinz( dto.getLProvinz() );
        documentHeadPoints.setLIsoa2land( dto.getLIsoa2land() );
        documentHeadPoints.setAName1( dto.getAName1() );
        documentHeadPoints.setAuftrnr( dto.getAuftrnr() );
        documentHeadPoints.setAngebnr( dto.getAngebnr() );
        documentHeadPoints.setLiefnr( dto.getLiefnr() );
        documentHeadPoints.setRliefnr( dto.getRliefnr() );
        documentHeadPoints.setRechnr( dto.getRechnr() );
        documentHeadPoints.setVsinhalt( dto.getVsinhalt() );
        documentHeadPoints.setZollmrn( dto.getZollmrn() );
        documentHeadPoints.setKommnr( dto.getKommnr() );
        documentHeadPoints.setIsowaehr( dto.getIsowaehr() );
        documentHeadPoints.setWaehrbez( dto.getWaehrbez() );
        documentHeadPoints.setPersonal( dto.getPersonal() );
        documentHeadPoints.setPersname( dto.getPersname() );
        documentHeadPoints.setProjektnr( dto.getProjektnr() );
        documentHeadPoints.setLfkdnr( dto.getLfkdnr() );
        documentHeadPoints.setLfbelnr( dto.getLfbelnr() );
        documentHeadPoints.setUpsversend( dto.getUpsversend() );
        documentHeadPoints.setUpskdnr( dto.getUpskdnr() );
        documentHeadPoints.setIsartgesch( dto.getIsartgesch() );
        documentHeadPoints.setSatzuuid( dto.getSatzuuid() );
        documentHeadPoints.setDoctitel( dto.getDoctitel() );
        documentHeadPoints.setAnschriftzusatz( dto.getAnschriftzusatz() );
        documentHeadPoints.setLDoctitel( dto.getLDoctitel() );
        documentHeadPoints.setLAnschriftzusatz( dto.getLAnschriftzusatz() );
        documentHeadPoints.setHandy( dto.getHandy() );
        documentHeadPoints.setLTelefax( dto.getLTelefax() );
        documentHeadPoints.setLTelefon( dto.getLTelefon() );
        documentHeadPoints.setLHandy( dto.getLHandy() );
        documentHeadPoints.setLPlzpfach( dto.getLPlzpfach() );
        documentHeadPoints.setLPostfach( dto.getLPostfach() );
        documentHeadPoints.setAnrede( dto.getAnrede() );
        documentHeadPoints.setLAnrede( dto.getLAnrede() );
        documentHeadPoints.setLAdressid( dto.getLAdressid() );
        documentHeadPoints.setAAdressid( dto.getAAdressid() );
        documentHeadPoints.setAdressid( dto.getAdressid() );
        documentHeadPoints.setBelegid( dto.getBelegid() );
        documentHeadPoints.setProjectid( dto.getProjectid() );
        documentHeadPoints.setZbelegid( dto.getZbelegid() );
        documentHeadPoints.setZAdressid( dto.getZAdressid() );
        documentHeadPoints.setBestellname( dto.getBestellname() );
        documentHeadPoints.setBestellnr( dto.getBestellnr() );
        documentHeadPoints.setLieferwo( dto.getLieferwo() );
        documentHeadPoints.setVersender( dto.getVersender() );
        documentHeadPoints.setMonteur1( dto.getMonteur1() );
        documentHeadPoints.setMonteur2( dto.getMonteur2() );
        documentHeadPoints.setMonteur3( dto.getMonteur3() );
        documentHeadPoints.setShopname( dto.getShopname() );
        documentHeadPoints.setMandatsid( dto.getMandatsid() );
        documentHeadPoints.setBelegrefuuid( dto.getBelegrefuuid() );
        documentHeadPoints.setLfbelnrli( dto.getLfbelnrli() );
        documentHeadPoints.setLfbelname( dto.getLfbelname() );
        documentHeadPoints.setAzvkosten( dto.getAzvkosten() );
        documentHeadPoints.setSwift( dto.getSwift() );
        documentHeadPoints.setGln( dto.getGln() );
        documentHeadPoints.setLUstidnr( dto.getLUstidnr() );
        documentHeadPoints.setLGln( dto.getLGln() );
        documentHeadPoints.setEmail( dto.getEmail() );
        documentHeadPoints.setLEmail( dto.getLEmail() );
        documentHeadPoints.setInfo( dto.getInfo() );
        documentHeadPoints.setHistorie( dto.getHistorie() );
        // Anlage closes the shared block, and Createbed and Aendbed are not assigned.
        documentHeadPoints.setAnlage( dto.getAnlage() );
        // The map is copied into a new LinkedHashMap only when present, so later changes to the
        // DTO's map do not reach the entity.
        Map<String, Object> map = dto.getAdditionalFields();
        if ( map != null ) {
            documentHeadPoints.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }
        // The radius-set properties are written after the map, and the order makes no difference
        // to the result.
        documentHeadPoints.setStatusproz( dto.getStatusproz() );
        documentHeadPoints.setAdruuid( dto.getAdruuid() );
        documentHeadPoints.setPflicht( dto.getPflicht() );
        documentHeadPoints.setKzkeyacc( dto.getKzkeyacc() );
        documentHeadPoints.setKmstand( dto.getKmstand() );
        documentHeadPoints.setLulagernr( dto.getLulagernr() );
        documentHeadPoints.setLudruck( dto.getLudruck() );
        documentHeadPoints.setIcabholdatum( dto.getIcabholdatum() );
        documentHeadPoints.setKst( dto.getKst() );
        documentHeadPoints.setKzfreigabe( dto.getKzfreigabe() );
        documentHeadPoints.setFreigabenr( dto.getFreigabenr() );
        documentHeadPoints.setPsfsuebergabe( dto.getPsfsuebergabe() );
        documentHeadPoints.setPsfsbearbeiter( dto.getPsfsbearbeiter() );
        documentHeadPoints.setPsfsgebuehr( dto.getPsfsgebuehr() );
        documentHeadPoints.setPsfsmandantnr( dto.getPsfsmandantnr() );
        documentHeadPoints.setSysTerminid( dto.getSysTerminid() );
        documentHeadPoints.setKzrdks( dto.getKzrdks() );
        documentHeadPoints.setKzrdksok( dto.getKzrdksok() );
        // Keyaccnr is set last. It exists only on the points shape in this mapper.
        documentHeadPoints.setKeyaccnr( dto.getKeyaccnr() );

        // The points entity is returned without being persisted or registered anywhere.
        return documentHeadPoints;
    }

    /**
     * Reads the type part of a plain head's id. It does not check documentHead itself for null, so
     * it relies on toDto having returned early for a null entity. Each of the three id helpers
     * calls getId separately, so a single toDto call reads the id three times.
     */
    private String entityIdDocumentType(final DocumentHead documentHead) {
        final DocumentHead.DocumentHeadId id = documentHead.getId();
        // A missing id means the entity has no identity yet, and the DTO property is set to null
        // rather than raising an exception.
        if ( id == null ) {
            return null;
        }
        // documentType() is an accessor on the id object, so the value comes straight from the id
        // with no lookup.
        return id.documentType();
    }

    /**
     * Same pattern as the type helper, returning the kind part of the id or null when there is no
     * id.
     */
    private String entityIdDocumentKind(final DocumentHead documentHead) {
        final DocumentHead.DocumentHeadId id = documentHead.getId();
        if ( id == null ) {
            return null;
        }
        return id.documentKind();
    }

    /**
     * Returns the number part as an Integer. A null number inside a present id comes back as null
     * with no unboxing.
     */
    private Integer entityIdDocumentNumber(final DocumentHead documentHead) {
        final DocumentHead.DocumentHeadId id = documentHead.getId();
        if ( id == null ) {
            return null;
        }
        return id.documentNumber();
    }

    /**
     * Builds the composite id from the DTO's three flat properties. It is protected, so subclasses
     * and classes in the same package can reach it. toEntity has already returned for a null DTO,
     * so the null branch matters only for other callers.
     */
    protected DocumentHead.DocumentHeadId documentHeadDtoToDocumentHeadId(final DocumentHeadDto documentHeadDto) {
        if ( documentHeadDto == null ) {
            return null;
        }
        else {
            // The locals start as null and are then assigned unchanged from the DTO. No default
            // replaces a missing part.
            String documentType = null;
            String documentKind = null;
            Integer documentNumber = null;
            documentType = documentHeadDto.getDocumentType();
            documentKind = documentHeadDto.getDocumentKind();
            documentNumber = documentHeadDto.getDocumentNumber();

            // The constructor arguments go in the order type, kind, number. Type and kind are both
            // Strings, so swapping them would still compile and would silently exchange the two
            // values.
            final DocumentHead.DocumentHeadId documentHeadId = new DocumentHead.DocumentHeadId( documentType, documentKind, documentNumber );

            return documentHeadId;
        }
    }

    /**
     * Overload of the type helper for DocumentHeadRadius. Java chooses it from the compile-time
     * type of the argument, which is what toRadiusDto passes. The radius entity's id uses the
     * plain head's id type.
     */
    private String entityIdDocumentType(final DocumentHeadRadius documentHeadRadius) {
        final DocumentHead.DocumentHeadId id = documentHeadRadius.getId();
        if ( id == null ) {
            return null;
        }
        return id.documentType();
    }

    /**
     * Returns the kind part of a radius entity's id, or null when the id is missing.
     */
    private String entityIdDocumentKind(final DocumentHeadRadius documentHeadRadius) {
        final DocumentHead.DocumentHeadId id = documentHeadRadius.getId();
        if ( id == null ) {
            return null;
        }
        return id.documentKind();
    }

    /**
     * Returns the radius id's number as an Integer, passing null through without unboxing.
     */
    private Integer entityIdDocumentNumber(final DocumentHeadRadius documentHeadRadius) {
        final DocumentHead.DocumentHeadId id = documentHeadRadius.getId();
        if ( id == null ) {
            return null;
        }
        return id.documentNumber();
    }

    /**
     * Builds a DocumentHead.DocumentHeadId from a radius DTO. It is the same construction as for
     * the plain DTO, but takes the radius DTO's getters.
     */
    protected DocumentHead.DocumentHeadId documentHeadRadiusDtoToDocumentHeadId(final DocumentHeadRadiusDto documentHeadRadiusDto) {
        if ( documentHeadRadiusDto == null ) {
            return null;
        }
        else {
            String documentType = null;
            String documentKind = null;
            Integer documentNumber = null;
            documentType = documentHeadRadiusDto.getDocumentType();
            documentKind = documentHeadRadiusDto.getDocumentKind();
            documentNumber = documentHeadRadiusDto.getDocumentNumber();

            // The argument order must stay type, kind, number to match the accessors used by the
            // entity-to-DTO helpers. Otherwise a round trip would swap values.
            final DocumentHead.DocumentHeadId documentHeadId = new DocumentHead.DocumentHeadId( documentType, documentKind, documentNumber );

            return documentHeadId;
        }
    }

    /**
     * Overload for DocumentHeadPoints, selected by compile-time type in toPointsDto. It returns
     * null when the entity has no id.
     */
    private String entityIdDocumentType(final DocumentHeadPoints documentHeadPoints) {
        final DocumentHead.DocumentHeadId id = documentHeadPoints.getId();
        if ( id == null ) {
            return null;
        }
        return id.documentType();
    }

    /**
     * Returns the points id's kind, or null when the id is absent.
     */
    private String entityIdDocumentKind(final DocumentHeadPoints documentHeadPoints) {
        final DocumentHead.DocumentHeadId id = documentHeadPoints.getId();
        if ( id == null ) {
            return null;
        }
        return id.documentKind();
    }

    /**
     * Returns the points id's number, with null passed through unchanged.
     */
    private Integer entityIdDocumentNumber(final DocumentHeadPoints documentHeadPoints) {
        final DocumentHead.DocumentHeadId id = documentHeadPoints.getId();
        if ( id == null ) {
            return null;
        }
        return id.documentNumber();
    }

    /**
     * Builds the id for a points entity from the DTO's three flat properties. It returns a
     * non-null id for any non-null DTO, even when all three parts are null.
     */
    protected DocumentHead.DocumentHeadId documentHeadPointsDtoToDocumentHeadId(final DocumentHeadPointsDto documentHeadPointsDto) {
        if ( documentHeadPointsDto == null ) {
            return null;
        }
        else {
            String documentType = null;
            String documentKind = null;
            Integer documentNumber = null;
            documentType = documentHeadPointsDto.getDocumentType();
            documentKind = documentHeadPointsDto.getDocumentKind();
            documentNumber = documentHeadPointsDto.getDocumentNumber();

            // The id is built in the same type, kind, number order as the other two id builders,
            // so all three shapes split and rebuild their ids the same way.
            final DocumentHead.DocumentHeadId documentHeadId = new DocumentHead.DocumentHeadId( documentType, documentKind, documentNumber );

            return documentHeadId;
        }
    }
}

/*
 * Converts customer records in both directions between persistence entities and DTOs, for a plain
 * customer type and for a radius type that carries three extra values. Each conversion returns
 * null for null input, builds a new target with its no-argument constructor, and passes each
 * property through a matching getter and setter with no conversion or check in between. The map of
 * additional fields is copied into a new LinkedHashMap, so the source and the target never hold
 * the same map instance. The class keeps no state, so the four methods can be called in any order,
 * from any caller, as often as needed.
 */
package de.torrono.blineserver.web.customer.mapper;

import de.torrono.blineserver.web.customer.dto.CustomerDto;
import de.torrono.blineserver.web.customer.dto.CustomerRadiusDto;
import de.torrono.blineserver.web.customer.entity.Customer;
import de.torrono.blineserver.web.customer.entity.CustomerRadius;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component, so it is injected wherever a CustomerRadiusMapper is
 * requested. It has no fields, which means one shared instance can serve concurrent callers; the
 * objects it is handed are only read, and each call builds and returns its own result.
 */
@Component
public class CustomerRadiusMapperImpl implements CustomerRadiusMapper {

    /**
     * Copies an entity into a new CustomerDto, one property at a time. Fields that exist only on
     * one side are not touched here, so adding a property to both classes needs a matching line in
     * this method and in toEntity, or the value is silently dropped on that leg.
     */
    @Override
    public CustomerDto toDto(Customer entity) {
        // Null in gives null out instead of an exception, so callers mapping an optional lookup
        // must check the result themselves.
        if ( entity == null ) {
            return null;
        }

        // A new DTO is created on every call, so later edits to the returned object never reach
        // the entity that was read.
        CustomerDto customerDto = new CustomerDto();

        // Values are handed over as they are, so a null on the entity becomes a null on the DTO,
        // and a mutable value object ends up referenced by both sides.
        customerDto.setKundennr( entity.getKundennr() );
        customerDto.setAdressnr( entity.getAdressnr() );
        customerDto.setAdressgrp( entity.getAdressgrp() );
        customerDto.setSuchname( entity.getSuchname() );
        customerDto.setName1( entity.getName1() );
        customerDto.setName2( entity.getName2() );
        customerDto.setName3( entity.getName3() );
        customerDto.setStrasse( entity.getStrasse() );
        customerDto.setLand( entity.getLand() );
        customerDto.setPlz( entity.getPlz() );
        customerDto.setOrt( entity.getOrt() );
        customerDto.setProvinz( entity.getProvinz() );
        customerDto.setIsoa2land( entity.getIsoa2land() );
        customerDto.setPlzpfach( entity.getPlzpfach() );
        customerDto.setPostfach( entity.getPostfach() );
        customerDto.setTelefax( entity.getTelefax() );
        customerDto.setTelefon( entity.getTelefon() );
        customerDto.setHandy( entity.getHandy() );
        customerDto.setHomepage( entity.getHomepage() );
        customerDto.setFibukto( entity.getFibukto() );
        customerDto.setUstidnr( entity.getUstidnr() );
        customerDto.setSteuernr( entity.getSteuernr() );
        customerDto.setBemerk1( entity.getBemerk1() );
        customerDto.setBemerk2( entity.getBemerk2() );
        customerDto.setBank( entity.getBank() );
        customerDto.setBlz( entity.getBlz() );
        customerDto.setKontonr( entity.getKontonr() );
        customerDto.setKtoinhaber( entity.getKtoinhaber() );
        customerDto.setIbannr( entity.getIbannr() );
        // In this method the e-invoice name is copied straight after the IBAN, while toEntity sets
        // it near the end; the mapper itself does not rely on the order in which the setters run.
        customerDto.setName1Erechnung( entity.getName1Erechnung() );
        customerDto.setSprache( entity.getSprache() );
        customerDto.setAuftrsp( entity.getAuftrsp() );
        customerDto.setBranche( entity.getBranche() );
        customerDto.setKredlimit( entity.getKredlimit() );
        customerDto.setLiefersp( entity.getLiefersp() );
        customerDto.setMahntab( entity.getMahntab() );
        customerDto.setPreislist( entity.getPreislist() );
        customerDto.setRabattlst( entity.getRabattlst() );
        customerDto.setProvproz( entity.getProvproz() );
        customerDto.setRabatt( entity.getRabatt() );
        customerDto.setRefadr( entity.getRefadr() );
        customerDto.setSammrech( entity.getSammrech() );
        customerDto.setZahlziel( entity.getZahlziel() );
        customerDto.setSktoproz1( entity.getSktoproz1() );
        customerDto.setSktoproz2( entity.getSktoproz2() );
        customerDto.setSktotage1( entity.getSktotage1() );
        customerDto.setSktotage2( entity.getSktotage2() );
        customerDto.setNettotage( entity.getNettotage() );
        customerDto.setVersndart( entity.getVersndart() );
        customerDto.setVertrnr( entity.getVertrnr() );
        customerDto.setWarnfen( entity.getWarnfen() );
        customerDto.setWarnfentxt( entity.getWarnfentxt() );
        customerDto.setZahlart( entity.getZahlart() );
        customerDto.setSelektion( entity.getSelektion() );
        customerDto.setVerbund( entity.getVerbund() );
        customerDto.setSammkto( entity.getSammkto() );
        customerDto.setSammelkto( entity.getSammelkto() );
        customerDto.setKzadrart( entity.getKzadrart() );
        customerDto.setSteuerber( entity.getSteuerber() );
        customerDto.setHauptadr( entity.getHauptadr() );
        customerDto.setSteuerschl( entity.getSteuerschl() );
        customerDto.setLieferadr( entity.getLieferadr() );
        customerDto.setIsowaehr( entity.getIsowaehr() );
        customerDto.setSwift( entity.getSwift() );
        customerDto.setAzvaktiv( entity.getAzvaktiv() );
        customerDto.setUpskdnr( entity.getUpskdnr() );
        customerDto.setIsverkehr( entity.getIsverkehr() );
        customerDto.setIsartgesch( entity.getIsartgesch() );
        // These creation, change and offline values pass through unchanged, so the DTO reports
        // exactly what the entity holds and the mapper adds no timestamps of its own.
        customerDto.setAnlage( entity.getAnlage() );
        customerDto.setCreatebed( entity.getCreatebed() );
        customerDto.setCreatedatum( entity.getCreatedatum() );
        customerDto.setAendbed( entity.getAendbed() );
        customerDto.setAenddatum( entity.getAenddatum() );
        customerDto.setOfflinedat( entity.getOfflinedat() );
        customerDto.setOfffiliale( entity.getOfffiliale() );
        customerDto.setUpdflag( entity.getUpdflag() );
        customerDto.setDoctitel( entity.getDoctitel() );
        customerDto.setAnschriftzusatz( entity.getAnschriftzusatz() );
        customerDto.setAnrede( entity.getAnrede() );
        customerDto.setStatus( entity.getStatus() );
        customerDto.setFiliale( entity.getFiliale() );
        customerDto.setAzvkosten( entity.getAzvkosten() );
        customerDto.setEmail( entity.getEmail() );
        customerDto.setVorgabemandat( entity.getVorgabemandat() );
        customerDto.setMahnadressid( entity.getMahnadressid() );
        customerDto.setMversandadr( entity.getMversandadr() );
        customerDto.setMahngrp( entity.getMahngrp() );
        customerDto.setLmahndatum( entity.getLmahndatum() );
        customerDto.setKzwiederverk( entity.getKzwiederverk() );
        customerDto.setKdliefnr( entity.getKdliefnr() );
        customerDto.setKundenid( entity.getKundenid() );
        customerDto.setGlobalid( entity.getGlobalid() );
        customerDto.setGlobalidschema( entity.getGlobalidschema() );
        customerDto.setLeitwegid( entity.getLeitwegid() );
        customerDto.setErechnungtyp( entity.getErechnungtyp() );
        customerDto.setXrechnungVersion( entity.getXrechnungVersion() );

        // The additional-fields map is read once into a local, so the getter is called a single
        // time for both the null check and the copy.
        Map<String, Object> map = entity.getAdditionalFields();
        // When the source map is null, the setter is skipped, and the DTO keeps whatever its
        // constructor set for this field, not an explicit null. An empty map, by contrast, is
        // copied as a new empty LinkedHashMap.
        if ( map != null ) {
            // The copy is shallow: for a source holding a=1 and b=2, the DTO gets its own map with
            // a then b in the source's iteration order. Putting c into the DTO's map later leaves
            // the entity's map with two entries, but a mutable value such as a list stays shared,
            // so changes made inside it show up on both sides.
            customerDto.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }

        // The returned DTO has been fully filled by this point; nothing else in this class changes
        // it after the call.
        return customerDto;
    }

    /**
     * The reverse of toDto: builds a detached Customer from the DTO's values. Since a brand-new
     * entity is returned, fields the DTO leaves null overwrite nothing here, but they will be null
     * on the result. Callers that update a stored record must therefore merge this result
     * themselves.
     */
    @Override
    public Customer toEntity(CustomerDto dto) {
        // Same null rule as the other direction, so a round trip of null through toDto and back
        // gives null again.
        if ( dto == null ) {
            return null;
        }

        // Created with the default constructor; any defaults it applies are replaced by the DTO's
        // values for every property set below, including nulls.
        Customer customer = new Customer();

        // The customer number is copied like any other property. This mapper does not check that
        // it is present or unique, so identity rules are left to the code that saves the entity.
        customer.setKundennr( dto.getKundennr() );
        customer.setAdressnr( dto.getAdressnr() );
        customer.setAdressgrp( dto.getAdressgrp() );
        customer.setSuchname( dto.getSuchname() );
        customer.setName1( dto.getName1() );
        customer.setName2( dto.getName2() );
        customer.setName3( dto.getName3() );
        customer.setStrasse( dto.getStrasse() );
        customer.setLand( dto.getLand() );
        customer.setPlz( dto.getPlz() );
        customer.setOrt( dto.getOrt() );
        customer.setProvinz( dto.getProvinz() );
        customer.setIsoa2land( dto.getIsoa2land() );
        customer.setPlzpfach( dto.getPlzpfach() );
        customer.setPostfach( dto.getPostfach() );
        customer.setTelefax( dto.getTelefax() );
        customer.setTelefon( dto.getTelefon() );
        customer.setHandy( dto.getHandy() );
        customer.setHomepage( dto.getHomepage() );
        customer.setFibukto( dto.getFibukto() );
        customer.setUstidnr( dto.getUstidnr() );
        customer.setSteuernr( dto.getSteuernr() );
        customer.setBemerk1( dto.getBemerk1() );
        customer.setBemerk2( dto.getBemerk2() );
        customer.setBank( dto.getBank() );
        customer.setBlz( dto.getBlz() );
        customer.setKontonr( dto.getKontonr() );
        customer.setKtoinhaber( dto.getKtoinhaber() );
        customer.setIbannr( dto.getIbannr() );
        customer.setSprache( dto.getSprache() );
        customer.setAuftrsp( dto.getAuftrsp() );
        customer.setBranche( dto.getBranche() );
        customer.setKredlimit( dto.getKredlimit() );
        customer.setLiefersp( dto.getLiefersp() );
        customer.setMahntab( dto.getMahntab() );
        customer.setPreislist( dto.getPreislist() );
        customer.setRabattlst( dto.getRabattlst() );
        customer.setProvproz( dto.getProvproz() );
        customer.setRabatt( dto.getRabatt() );
        customer.setRefadr( dto.getRefadr() );
        customer.setSammrech( dto.getSammrech() );
        customer.setZahlziel( dto.getZahlziel() );
        customer.setSktoproz1( dto.getSktoproz1() );
        customer.setSktoproz2( dto.getSktoproz2() );
        customer.setSktotage1( dto.getSktotage1() );
        customer.setSktotage2( dto.getSktotage2() );
        customer.setNettotage( dto.getNettotage() );
        customer.setVersndart( dto.getVersndart() );
        customer.setVertrnr( dto.getVertrnr() );
        customer.setWarnfen( dto.getWarnfen() );
        customer.setWarnfentxt( dto.getWarnfentxt() );
        customer.setZahlart( dto.getZahlart() );
        customer.setSelektion( dto.getSelektion() );
        customer.setVerbund( dto.getVerbund() );
        customer.setSammkto( dto.getSammkto() );
        customer.setSammelkto( dto.getSammelkto() );
        customer.setKzadrart( dto.getKzadrart() );
        customer.setSteuerber( dto.getSteuerber() );
        customer.setHauptadr( dto.getHauptadr() );
        customer.setSteuerschl( dto.getSteuerschl() );
        customer.setLieferadr( dto.getLieferadr() );
        customer.setIsowaehr( dto.getIsowaehr() );
        customer.setSwift( dto.getSwift() );
        customer.setAzvaktiv( dto.getAzvaktiv() );
        customer.setUpskdnr( dto.getUpskdnr() );
        customer.setIsverkehr( dto.getIsverkehr() );
        customer.setIsartgesch( dto.getIsartgesch() );
        customer.setAnlage( dto.getAnlage() );
        customer.setCreatebed( dto.getCreatebed() );
        customer.setCreatedatum( dto.getCreatedatum() );
        customer.setAendbed( dto.getAendbed() );
        customer.setAenddatum( dto.getAenddatum() );
        customer.setOfflinedat( dto.getOfflinedat() );
        customer.setOfffiliale( dto.getOfffiliale() );
        customer.setUpdflag( dto.getUpdflag() );
        customer.setDoctitel( dto.getDoctitel() );
        customer.setAnschriftzusatz( dto.getAnschriftzusatz() );
        customer.setAnrede( dto.getAnrede() );
        customer.setStatus( dto.getStatus() );
        customer.setFiliale( dto.getFiliale() );
        customer.setAzvkosten( dto.getAzvkosten() );
        customer.setEmail( dto.getEmail() );
        customer.setVorgabemandat( dto.getVorgabemandat() );
        customer.setMahnadressid( dto.getMahnadressid() );
        customer.setMversandadr( dto.getMversandadr() );
        customer.setMahngrp( dto.getMahngrp() );
        customer.setLmahndatum( dto.getLmahndatum() );
        customer.setKzwiederverk( dto.getKzwiederverk() );
        customer.setKdliefnr( dto.getKdliefnr() );
        customer.setKundenid( dto.getKundenid() );
        customer.setGlobalid( dto.getGlobalid() );
        customer.setGlobalidschema( dto.getGlobalidschema() );
        customer.setLeitwegid( dto.getLeitwegid() );
        // The e-invoice name is set here, after the routing identifier, while toDto sets it right
        // after the IBAN; each copy stands alone, so the position only matters to someone
        // comparing the two lists by eye.
        customer.setName1Erechnung( dto.getName1Erechnung() );
        customer.setErechnungtyp( dto.getErechnungtyp() );
        customer.setXrechnungVersion( dto.getXrechnungVersion() );

        // The same null-skipping shallow copy as in toDto, applied the other way. A DTO built from
        // a request can therefore pass any keys in this map through to the entity, since none are
        // filtered here.
        Map<String, Object> map = dto.getAdditionalFields();
        if ( map != null ) {
            // A fresh LinkedHashMap keeps the DTO's iteration order and stops later changes to the
            // DTO's map from reaching the entity's map.
            customer.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }

        // The entity is returned unsaved; writing it to storage is up to the caller.
        return customer;
    }

    /**
     * Maps the radius entity to its DTO. It copies the same customer properties as toDto, in the
     * same order, then the three values that only the radius types carry. The shared part is
     * written out here instead of calling toDto, so a change to the common properties must be made
     * in both methods.
     */
    @Override
    public CustomerRadiusDto toRadiusDto(CustomerRadius entity) {
        // Null in gives null out, matching the plain conversions.
        if ( entity == null ) {
            return null;
        }

        // A new radius DTO is built on each call, so entities handed in are only read, never
        // changed.
        CustomerRadiusDto customerRadiusDto = new CustomerRadiusDto();

        // From here to the e-invoice version, the lines match toDto one for one, including where
        // the e-invoice name sits.
        customerRadiusDto.setKundennr( entity.getKundennr() );
        customerRadiusDto.setAdressnr( entity.getAdressnr() );
        customerRadiusDto.setAdressgrp( entity.getAdressgrp() );
        customerRadiusDto.setSuchname( entity.getSuchname() );
        customerRadiusDto.setName1( entity.getName1() );
        customerRadiusDto.setName2( entity.getName2() );
        customerRadiusDto.setName3( entity.getName3() );
        customerRadiusDto.setStrasse( entity.getStrasse() );
        customerRadiusDto.setLand( entity.getLand() );
        customerRadiusDto.setPlz( entity.getPlz() );
        customerRadiusDto.setOrt( entity.getOrt() );
        customerRadiusDto.setProvinz( entity.getProvinz() );
        customerRadiusDto.setIsoa2land( entity.getIsoa2land() );
        customerRadiusDto.setPlzpfach( entity.getPlzpfach() );
        customerRadiusDto.setPostfach( entity.getPostfach() );
        customerRadiusDto.setTelefax( entity.getTelefax() );
        customerRadiusDto.setTelefon( entity.getTelefon() );
        customerRadiusDto.setHandy( entity.getHandy() );
        customerRadiusDto.setHomepage( entity.getHomepage() );
        customerRadiusDto.setFibukto( entity.getFibukto() );
        customerRadiusDto.setUstidnr( entity.getUstidnr() );
        customerRadiusDto.setSteuernr( entity.getSteuernr() );
        customerRadiusDto.setBemerk1( entity.getBemerk1() );
        customerRadiusDto.setBemerk2( entity.getBemerk2() );
        customerRadiusDto.setBank( entity.getBank() );
        customerRadiusDto.setBlz( entity.getBlz() );
        customerRadiusDto.setKontonr( entity.getKontonr() );
        customerRadiusDto.setKtoinhaber( entity.getKtoinhaber() );
        customerRadiusDto.setIbannr( entity.getIbannr() );
        customerRadiusDto.setName1Erechnung( entity.getName1Erechnung() );
        customerRadiusDto.setSprache( entity.getSprache() );
        customerRadiusDto.setAuftrsp( entity.getAuftrsp() );
        customerRadiusDto.setBranche( entity.getBranche() );
        customerRadiusDto.setKredlimit( entity.getKredlimit() );
        customerRadiusDto.setLiefersp( entity.getLiefersp() );
        customerRadiusDto.setMahntab( entity.getMahntab() );
        customerRadiusDto.setPreislist( entity.getPreislist() );
        customerRadiusDto.setRabattlst( entity.getRabattlst() );
        customerRadiusDto.setProvproz( entity.getProvproz() );
        customerRadiusDto.setRabatt( entity.getRabatt() );
        customerRadiusDto.setRefadr( entity.getRefadr() );
        customerRadiusDto.setSammrech( entity.getSammrech() );
        customerRadiusDto.setZahlziel( entity.getZahlziel() );
        customerRadiusDto.setSktoproz1( entity.getSktoproz1() );
        customerRadiusDto.setSktoproz2( entity.getSktoproz2() );
        customerRadiusDto.setSktotage1( entity.getSktotage1() );
        customerRadiusDto.setSktotage2( entity.getSktotage2() );
        customerRadiusDto.setNettotage( entity.getNettotage() );
        customerRadiusDto.setVersndart( entity.getVersndart() );
        customerRadiusDto.setVertrnr( entity.getVertrnr() );
        customerRadiusDto.setWarnfen( entity.getWarnfen() );
        customerRadiusDto.setWarnfentxt( entity.getWarnfentxt() );
        customerRadiusDto.setZahlart( entity.getZahlart() );
        customerRadiusDto.setSelektion( entity.getSelektion() );
        customerRadiusDto.setVerbund( entity.getVerbund() );
        customerRadiusDto.setSammkto( entity.getSammkto() );
        customerRadiusDto.setSammelkto( entity.getSammelkto() );
        customerRadiusDto.setKzadrart( entity.getKzadrart() );
        customerRadiusDto.setSteuerber( entity.getSteuerber() );
        customerRadiusDto.setHauptadr( entity.getHauptadr() );
        customerRadiusDto.setSteuerschl( entity.getSteuerschl() );
        customerRadiusDto.setLieferadr( entity.getLieferadr() );
        customerRadiusDto.setIsowaehr( entity.getIsowaehr() );
        customerRadiusDto.setSwift( entity.getSwift() );
        customerRadiusDto.setAzvaktiv( entity.getAzvaktiv() );
        customerRadiusDto.setUpskdnr( entity.getUpskdnr() );
        customerRadiusDto.setIsverkehr( entity.getIsverkehr() );
        customerRadiusDto.setIsartgesch( entity.getIsartgesch() );
        customerRadiusDto.setAnlage( entity.getAnlage() );
        customerRadiusDto.setCreatebed( entity.getCreatebed() );
        customerRadiusDto.setCreatedatum( entity.getCreatedatum() );
        customerRadiusDto.setAendbed( entity.getAendbed() );
        customerRadiusDto.setAenddatum( entity.getAenddatum() );
        customerRadiusDto.setOfflinedat( entity.getOfflinedat() );
        customerRadiusDto.setOfffiliale( entity.getOfffiliale() );
        customerRadiusDto.setUpdflag( entity.getUpdflag() );
        customerRadiusDto.setDoctitel( entity.getDoctitel() );
        customerRadiusDto.setAnschriftzusatz( entity.getAnschriftzusatz() );
        customerRadiusDto.setAnrede( entity.getAnrede() );
        customerRadiusDto.setStatus( entity.getStatus() );
        customerRadiusDto.setFiliale( entity.getFiliale() );
        customerRadiusDto.setAzvkosten( entity.getAzvkosten() );
        customerRadiusDto.setEmail( entity.getEmail() );
        customerRadiusDto.setVorgabemandat( entity.getVorgabemandat() );
        customerRadiusDto.setMahnadressid( entity.getMahnadressid() );
        customerRadiusDto.setMversandadr( entity.getMversandadr() );
        customerRadiusDto.setMahngrp( entity.getMahngrp() );
        customerRadiusDto.setLmahndatum( entity.getLmahndatum() );
        customerRadiusDto.setKzwiederverk( entity.getKzwiederverk() );
        customerRadiusDto.setKdliefnr( entity.getKdliefnr() );
        customerRadiusDto.setKundenid( entity.getKundenid() );
        customerRadiusDto.setGlobalid( entity.getGlobalid() );
        customerRadiusDto.setGlobalidschema( entity.getGlobalidschema() );
        customerRadiusDto.setLeitwegid( entity.getLeitwegid() );
        customerRadiusDto.setErechnungtyp( entity.getErechnungtyp() );
        customerRadiusDto.setXrechnungVersion( entity.getXrechnungVersion() );

        // The additional fields get the same treatment as in the plain mapping: skipped when null,
        // copied shallowly into a new LinkedHashMap otherwise.
        Map<String, Object> map = entity.getAdditionalFields();
        if ( map != null ) {
            // Taking a copy here means a caller that fills in the DTO's extra fields for a
            // response cannot change the entity's map through it.
            customerRadiusDto.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }
        // These three properties are the only ones toDto lacks; they are set after the map copy,
        // and since each setter stands alone, moving them would change nothing.
        customerRadiusDto.setStatusproz( entity.getStatusproz() );
        customerRadiusDto.setIcwerbung( entity.getIcwerbung() );
        customerRadiusDto.setPflicht( entity.getPflicht() );

        // The finished radius DTO now holds every property the entity exposes through the getters
        // called above.
        return customerRadiusDto;
    }

    /**
     * The reverse of toRadiusDto, producing a new, unsaved CustomerRadius from the DTO. The shared
     * properties follow toEntity's order, with the e-invoice name near the end, and the three
     * radius-only values come after the additional fields.
     */
    @Override
    public CustomerRadius toRadiusEntity(CustomerRadiusDto dto) {
        // Null stays null, so callers in a chain of conversions don't need a separate guard for
        // this step.
        if ( dto == null ) {
            return null;
        }

        // Each call starts from a new entity, so values left on earlier results cannot leak into
        // this one.
        CustomerRadius customerRadius = new CustomerRadius();

        // Every shared property is copied as given, null included, with no checks or defaults
        // applied by the mapper.
        customerRadius.setKundennr( dto.getKundennr() );
        customerRadius.setAdressnr( dto.getAdressnr() );
        customerRadius.setAdressgrp( dto.getAdressgrp() );
        customerRadius.setSuchname( dto.getSuchname() );
        customerRadius.setName1( dto.getName1() );
        customerRadius.setName2( dto.getName2() );
        customerRadius.setName3( dto.getName3() );
        customerRadius.setStrasse( dto.getStrasse() );
        customerRadius.setLand( dto.getLand() );
        customerRadius.setPlz( dto.getPlz() );
        customerRadius.setOrt( dto.getOrt() );
        customerRadius.setProvinz( dto.getProvinz() );
        customerRadius.setIsoa2land( dto.getIsoa2land() );
        customerRadius.setPlzpfach( dto.getPlzpfach() );
        customerRadius.setPostfach( dto.getPostfach() );
        customerRadius.setTelefax( dto.getTelefax() );
        customerRadius.setTelefon( dto.getTelefon() );
        customerRadius.setHandy( dto.getHandy() );
        customerRadius.setHomepage( dto.getHomepage() );
        customerRadius.setFibukto( dto.getFibukto() );
        customerRadius.setUstidnr( dto.getUstidnr() );
        customerRadius.setSteuernr( dto.getSteuernr() );
        customerRadius.setBemerk1( dto.getBemerk1() );
        customerRadius.setBemerk2( dto.getBemerk2() );
        customerRadius.setBank( dto.getBank() );
        customerRadius.setBlz( dto.getBlz() );
        customerRadius.setKontonr( dto.getKontonr() );
        customerRadius.setKtoinhaber( dto.getKtoinhaber() );
        customerRadius.setIbannr( dto.getIbannr() );
        customerRadius.setSprache( dto.getSprache() );
        customerRadius.setAuftrsp( dto.getAuftrsp() );
        customerRadius.setBranche( dto.getBranche() );
        customerRadius.setKredlimit( dto.getKredlimit() );
        customerRadius.setLiefersp( dto.getLiefersp() );
        customerRadius.setMahntab( dto.getMahntab() );
        customerRadius.setPreislist( dto.getPreislist() );
        customerRadius.setRabattlst( dto.getRabattlst() );
        customerRadius.setProvproz( dto.getProvproz() );
        customerRadius.setRabatt( dto.getRabatt() );
        customerRadius.setRefadr( dto.getRefadr() );
        customerRadius.setSammrech( dto.getSammrech() );
        customerRadius.setZahlziel( dto.getZahlziel() );
        customerRadius.setSktoproz1( dto.getSktoproz1() );
        customerRadius.setSktoproz2( dto.getSktoproz2() );
        customerRadius.setSktotage1( dto.getSktotage1() );
        customerRadius.setSktotage2( dto.getSktotage2() );
        customerRadius.setNettotage( dto.getNettotage() );
        customerRadius.setVersndart( dto.getVersndart() );
        customerRadius.setVertrnr( dto.getVertrnr() );
        customerRadius.setWarnfen( dto.getWarnfen() );
        customerRadius.setWarnfentxt( dto.getWarnfentxt() );
        customerRadius.setZahlart( dto.getZahlart() );
        customerRadius.setSelektion( dto.getSelektion() );
        customerRadius.setVerbund( dto.getVerbund() );
        customerRadius.setSammkto( dto.getSammkto() );
        customerRadius.setSammelkto( dto.getSammelkto() );
        customerRadius.setKzadrart( dto.getKzadrart() );
        customerRadius.setSteuerber( dto.getSteuerber() );
        customerRadius.setHauptadr( dto.getHauptadr() );
        customerRadius.setSteuerschl( dto.getSteuerschl() );
        customerRadius.setLieferadr( dto.getLieferadr() );
        customerRadius.setIsowaehr( dto.getIsowaehr() );
        customerRadius.setSwift( dto.getSwift() );
        customerRadius.setAzvaktiv( dto.getAzvaktiv() );
        customerRadius.setUpskdnr( dto.getUpskdnr() );
        customerRadius.setIsverkehr( dto.getIsverkehr() );
        customerRadius.setIsartgesch( dto.getIsartgesch() );
        customerRadius.setAnlage( dto.getAnlage() );
        customerRadius.setCreatebed( dto.getCreatebed() );
        customerRadius.setCreatedatum( dto.getCreatedatum() );
        customerRadius.setAendbed( dto.getAendbed() );
        customerRadius.setAenddatum( dto.getAenddatum() );
        customerRadius.setOfflinedat( dto.getOfflinedat() );
        customerRadius.setOfffiliale( dto.getOfffiliale() );
        customerRadius.setUpdflag( dto.getUpdflag() );
        customerRadius.setDoctitel( dto.getDoctitel() );
        customerRadius.setAnschriftzusatz( dto.getAnschriftzusatz() );
        customerRadius.setAnrede( dto.getAnrede() );
        customerRadius.setStatus( dto.getStatus() );
        customerRadius.setFiliale( dto.getFiliale() );
        customerRadius.setAzvkosten( dto.getAzvkosten() );
        customerRadius.setEmail( dto.getEmail() );
        customerRadius.setVorgabemandat( dto.getVorgabemandat() );
        customerRadius.setMahnadressid( dto.getMahnadressid() );
        customerRadius.setMversandadr( dto.getMversandadr() );
        customerRadius.setMahngrp( dto.getMahngrp() );
        customerRadius.setLmahndatum( dto.getLmahndatum() );
        customerRadius.setKzwiederverk( dto.getKzwiederverk() );
        customerRadius.setKdliefnr( dto.getKdliefnr() );
        customerRadius.setKundenid( dto.getKundenid() );
        customerRadius.setGlobalid( dto.getGlobalid() );
        customerRadius.setGlobalidschema( dto.getGlobalidschema() );
        customerRadius.setLeitwegid( dto.getLeitwegid() );
        // The e-invoice name is placed here to match toEntity, not toRadiusDto; both are plain
        // setter calls, so the result is the same either way.
        customerRadius.setName1Erechnung( dto.getName1Erechnung() );
        customerRadius.setErechnungtyp( dto.getErechnungtyp() );
        customerRadius.setXrechnungVersion( dto.getXrechnungVersion() );

        // Same rule as the other methods: a null map leaves the entity's default in place, and a
        // non-null map is copied into a new LinkedHashMap.
        Map<String, Object> map = dto.getAdditionalFields();
        if ( map != null ) {
            // A shallow copy: the keys and top-level entries are separate from the DTO's map, but
            // the value objects inside are shared.
            customerRadius.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }
        // The radius-only values are copied last, directly from the DTO, with no range or null
        // checks.
        customerRadius.setStatusproz( dto.getStatusproz() );
        customerRadius.setIcwerbung( dto.getIcwerbung() );
        customerRadius.setPflicht( dto.getPflicht() );

        // Returned to the caller unsaved, just like the entity built by toEntity.
        return customerRadius;
    }
}

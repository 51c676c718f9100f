/*
 * Converts supplier records between persistence entities and web DTOs in three pairs: Supplier
 * with SupplierDto, SupplierRadius with SupplierRadiusDto, and SupplierPoints with
 * SupplierPointsDto. Each method returns null for a null argument. Otherwise it builds a fresh
 * target with the no-argument constructor and calls one setter per property with the value from
 * the matching getter, with no conversion, defaulting or validation. The radius pair carries the
 * same property list as the plain pair plus statusproz, druckname and kzzentralek, and the points
 * pair adds liefern4 on top of that. additionalFields is the one property copied into a new
 * LinkedHashMap rather than handed over by reference, and the class holds no fields, so its
 * methods share no state and can be called in any order.
 */
package de.torrono.blineserver.web.supplier.mapper;

import de.torrono.blineserver.web.supplier.dto.SupplierDto;
import de.torrono.blineserver.web.supplier.dto.SupplierPointsDto;
import de.torrono.blineserver.web.supplier.dto.SupplierRadiusDto;
import de.torrono.blineserver.web.supplier.entity.Supplier;
import de.torrono.blineserver.web.supplier.entity.SupplierPoints;
import de.torrono.blineserver.web.supplier.entity.SupplierRadius;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Spring registers this as a component, so callers obtain the instance through the
 * SupplierPointsMapper interface rather than constructing it. Because the class declares no
 * fields, the one bean keeps nothing between calls, and the result of one mapping never depends on
 * an earlier one.
 */
@Component
public class SupplierPointsMapperImpl implements SupplierPointsMapper {

    /**
     * Maps a plain Supplier entity to a new SupplierDto by reading each property from the entity
     * and writing it to the DTO under the same name. The result is always a newly built object,
     * never the argument itself, and never one cached from an earlier call.
     */
    @Override
    public SupplierDto toDto(Supplier supplier) {
        // A null entity gives a null DTO instead of an empty one. For example, toDto(null) returns
        // null, so a caller mapping a list that holds a null element gets a null at the same
        // position and must handle it.
        if ( supplier == null ) {
            return null;
        }

        // Two calls with the same entity give two distinct DTO objects. Apart from the
        // additionalFields map they may still refer to the same value objects that the entity's
        // getters return, because nothing below copies those values.
        SupplierDto supplierDto = new SupplierDto();

        // Every line from here to the gln line passes a value straight from a getter to the setter
        // of the same name. This compiles only while both classes declare assignable types, so
        // changing a property's type on one side shows up here as a compile error, not as a silent
        // conversion. A property added to both classes needs its own line here and in toEntity, or
        // it stays at the new object's default after mapping.
        supplierDto.setLiefernr( supplier.getLiefernr() );
        supplierDto.setAdressnr( supplier.getAdressnr() );
        supplierDto.setAdressgrp( supplier.getAdressgrp() );
        supplierDto.setBranche( supplier.getBranche() );
        supplierDto.setSuchname( supplier.getSuchname() );
        supplierDto.setName1( supplier.getName1() );
        supplierDto.setName2( supplier.getName2() );
        supplierDto.setName3( supplier.getName3() );
        supplierDto.setStrasse( supplier.getStrasse() );
        supplierDto.setLand( supplier.getLand() );
        supplierDto.setPlz( supplier.getPlz() );
        supplierDto.setOrt( supplier.getOrt() );
        supplierDto.setProvinz( supplier.getProvinz() );
        supplierDto.setIsoa2land( supplier.getIsoa2land() );
        supplierDto.setPlzpfach( supplier.getPlzpfach() );
        supplierDto.setPostfach( supplier.getPostfach() );
        supplierDto.setTelefax( supplier.getTelefax() );
        supplierDto.setTelefon( supplier.getTelefon() );
        supplierDto.setHandy( supplier.getHandy() );
        supplierDto.setHomepage( supplier.getHomepage() );
        supplierDto.setFibukto( supplier.getFibukto() );
        supplierDto.setUstidnr( supplier.getUstidnr() );
        supplierDto.setSteuernr( supplier.getSteuernr() );
        supplierDto.setBemerk1( supplier.getBemerk1() );
        supplierDto.setBemerk2( supplier.getBemerk2() );
        supplierDto.setBank( supplier.getBank() );
        supplierDto.setBlz( supplier.getBlz() );
        supplierDto.setKontonr( supplier.getKontonr() );
        supplierDto.setKtoinhaber( supplier.getKtoinhaber() );
        supplierDto.setIbannr( supplier.getIbannr() );
        supplierDto.setSprache( supplier.getSprache() );
        supplierDto.setBestellsp( supplier.getBestellsp() );
        supplierDto.setKredlimit( supplier.getKredlimit() );
        supplierDto.setRabatt( supplier.getRabatt() );
        supplierDto.setZahlziel( supplier.getZahlziel() );
        supplierDto.setSktoproz1( supplier.getSktoproz1() );
        supplierDto.setSktoproz2( supplier.getSktoproz2() );
        supplierDto.setSktotage1( supplier.getSktotage1() );
        supplierDto.setSktotage2( supplier.getSktotage2() );
        supplierDto.setNettotage( supplier.getNettotage() );
        supplierDto.setVersndart( supplier.getVersndart() );
        supplierDto.setWarnfen( supplier.getWarnfen() );
        supplierDto.setWarnfentxt( supplier.getWarnfentxt() );
        supplierDto.setZahlart( supplier.getZahlart() );
        supplierDto.setSelektion( supplier.getSelektion() );
        supplierDto.setKundennr( supplier.getKundennr() );
        supplierDto.setVerbund( supplier.getVerbund() );
        supplierDto.setSammkto( supplier.getSammkto() );
        supplierDto.setSammelkto( supplier.getSammelkto() );
        supplierDto.setKzadrart( supplier.getKzadrart() );
        supplierDto.setLieferadr( supplier.getLieferadr() );
        supplierDto.setIsowaehr( supplier.getIsowaehr() );
        supplierDto.setKznetto( supplier.getKznetto() );
        supplierDto.setSteuerber( supplier.getSteuerber() );
        supplierDto.setMindbest( supplier.getMindbest() );
        supplierDto.setHauptadr( supplier.getHauptadr() );
        supplierDto.setSteuerschl( supplier.getSteuerschl() );
        supplierDto.setSwift( supplier.getSwift() );
        supplierDto.setAzvaktiv( supplier.getAzvaktiv() );
        supplierDto.setUpskdnr( supplier.getUpskdnr() );
        supplierDto.setIsverkehr( supplier.getIsverkehr() );
        supplierDto.setIsartgesch( supplier.getIsartgesch() );
        supplierDto.setKzkern( supplier.getKzkern() );
        // The anlage, createbed, createdatum, aendbed and aenddatum values are copied as given.
        // This mapper fills in none of them by itself, so a null in the entity stays null in the
        // DTO, and whatever the entity holds reaches the client unchanged.
        supplierDto.setAnlage( supplier.getAnlage() );
        supplierDto.setCreatebed( supplier.getCreatebed() );
        supplierDto.setCreatedatum( supplier.getCreatedatum() );
        supplierDto.setAendbed( supplier.getAendbed() );
        supplierDto.setAenddatum( supplier.getAenddatum() );
        supplierDto.setOfflinedat( supplier.getOfflinedat() );
        supplierDto.setOfffiliale( supplier.getOfffiliale() );
        supplierDto.setUpdflag( supplier.getUpdflag() );
        supplierDto.setDoctitel( supplier.getDoctitel() );
        supplierDto.setAnschriftzusatz( supplier.getAnschriftzusatz() );
        supplierDto.setAnrede( supplier.getAnrede() );
        supplierDto.setStatus( supplier.getStatus() );
        supplierDto.setFiliale( supplier.getFiliale() );
        supplierDto.setAzvkosten( supplier.getAzvkosten() );
        supplierDto.setEmail( supplier.getEmail() );
        supplierDto.setVertrnr( supplier.getVertrnr() );
        supplierDto.setGln( supplier.getGln() );
        // The map is read once into a local so the null check and the copy below both work on the
        // same reference.
        Map<String, Object> map = supplier.getAdditionalFields();
        // When the source map is null the setter is skipped entirely. The target then keeps
        // whatever additionalFields value its no-argument constructor left, rather than receiving
        // an explicit null or an empty map.
        if ( map != null ) {
            // The LinkedHashMap copy constructor builds a new map with the same keys and values,
            // in the order the source map iterates them at this moment. For example, source {a=1,
            // b=2} becomes a separate map {a=1, b=2}. Putting c=3 into the DTO's map afterwards
            // leaves the entity's map with two entries. The values themselves are shared, not
            // copied, so a mutable value such as a list is still the same object on both sides.
            supplierDto.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }

        // The DTO is returned with every listed property set, even where the entity's value was
        // null.
        return supplierDto;
    }

    /**
     * Reverse of toDto: builds a new Supplier from a SupplierDto with the same property list and
     * the same rules. Mapping an entity to a DTO and back therefore gives a new Supplier whose
     * listed properties hold the same values as the original, though it is a different object from
     * the first entity.
     */
    @Override
    public Supplier toEntity(SupplierDto dto) {
        // A null DTO gives a null entity, so callers that persist the result must check for null
        // before using it.
        if ( dto == null ) {
            return null;
        }

        // The entity is created fresh and never looked up. Any identity or state the caller
        // expects must come from the values copied below, because nothing here loads an existing
        // row or merges into one.
        Supplier supplier = new Supplier();

        // The same one-to-one copy as in toDto, in the opposite direction. Every value the client
        // sent, including null, is written into the entity. A DTO with a null name1, for instance,
        // produces an entity whose name1 setter was called with null.
        supplier.setLiefernr( dto.getLiefernr() );
        supplier.setAdressnr( dto.getAdressnr() );
        supplier.setAdressgrp( dto.getAdressgrp() );
        supplier.setBranche( dto.getBranche() );
        supplier.setSuchname( dto.getSuchname() );
        supplier.setName1( dto.getName1() );
        supplier.setName2( dto.getName2() );
        supplier.setName3( dto.getName3() );
        supplier.setStrasse( dto.getStrasse() );
        supplier.setLand( dto.getLand() );
        supplier.setPlz( dto.getPlz() );
        supplier.setOrt( dto.getOrt() );
        supplier.setProvinz( dto.getProvinz() );
        supplier.setIsoa2land( dto.getIsoa2land() );
        supplier.setPlzpfach( dto.getPlzpfach() );
        supplier.setPostfach( dto.getPostfach() );
        supplier.setTelefax( dto.getTelefax() );
        supplier.setTelefon( dto.getTelefon() );
        supplier.setHandy( dto.getHandy() );
        supplier.setHomepage( dto.getHomepage() );
        supplier.setFibukto( dto.getFibukto() );
        supplier.setUstidnr( dto.getUstidnr() );
        supplier.setSteuernr( dto.getSteuernr() );
        supplier.setBemerk1( dto.getBemerk1() );
        supplier.setBemerk2( dto.getBemerk2() );
        supplier.setBank( dto.getBank() );
        supplier.setBlz( dto.getBlz() );
        supplier.setKontonr( dto.getKontonr() );
        supplier.setKtoinhaber( dto.getKtoinhaber() );
        supplier.setIbannr( dto.getIbannr() );
        supplier.setSprache( dto.getSprache() );
        supplier.setBestellsp( dto.getBestellsp() );
        supplier.setKredlimit( dto.getKredlimit() );
        supplier.setRabatt( dto.getRabatt() );
        supplier.setZahlziel( dto.getZahlziel() );
        supplier.setSktoproz1( dto.getSktoproz1() );
        supplier.setSktoproz2( dto.getSktoproz2() );
        supplier.setSktotage1( dto.getSktotage1() );
        supplier.setSktotage2( dto.getSktotage2() );
        supplier.setNettotage( dto.getNettotage() );
        supplier.setVersndart( dto.getVersndart() );
        supplier.setWarnfen( dto.getWarnfen() );
        supplier.setWarnfentxt( dto.getWarnfentxt() );
        supplier.setZahlart( dto.getZahlart() );
        supplier.setSelektion( dto.getSelektion() );
        supplier.setKundennr( dto.getKundennr() );
        supplier.setVerbund( dto.getVerbund() );
        supplier.setSammkto( dto.getSammkto() );
        supplier.setSammelkto( dto.getSammelkto() );
        supplier.setKzadrart( dto.getKzadrart() );
        supplier.setLieferadr( dto.getLieferadr() );
        supplier.setIsowaehr( dto.getIsowaehr() );
        supplier.setKznetto( dto.getKznetto() );
        supplier.setSteuerber( dto.getSteuerber() );
        supplier.setMindbest( dto.getMindbest() );
        supplier.setHauptadr( dto.getHauptadr() );
        supplier.setSteuerschl( dto.getSteuerschl() );
        supplier.setSwift( dto.getSwift() );
        supplier.setAzvaktiv( dto.getAzvaktiv() );
        supplier.setUpskdnr( dto.getUpskdnr() );
        supplier.setIsverkehr( dto.getIsverkehr() );
        supplier.setIsartgesch( dto.getIsartgesch() );
        supplier.setKzkern( dto.getKzkern() );
        supplier.setAnlage( dto.getAnlage() );
        supplier.setCreatebed( dto.getCreatebed() );
        supplier.setCreatedatum( dto.getCreatedatum() );
        supplier.setAendbed( dto.getAendbed() );
        supplier.setAenddatum( dto.getAenddatum() );
        supplier.setOfflinedat( dto.getOfflinedat() );
        supplier.setOfffiliale( dto.getOfffiliale() );
        supplier.setUpdflag( dto.getUpdflag() );
        supplier.setDoctitel( dto.getDoctitel() );
        supplier.setAnschriftzusatz( dto.getAnschriftzusatz() );
        supplier.setAnrede( dto.getAnrede() );
        supplier.setStatus( dto.getStatus() );
        supplier.setFiliale( dto.getFiliale() );
        supplier.setAzvkosten( dto.getAzvkosten() );
        supplier.setEmail( dto.getEmail() );
        supplier.setVertrnr( dto.getVertrnr() );
        supplier.setGln( dto.getGln() );
        // additionalFields again gets its own handling, so the entity never keeps a reference to
        // the map object that arrived in the DTO.
        Map<String, Object> map = dto.getAdditionalFields();
        if ( map != null ) {
            // After this copy, changes the caller makes to the DTO's map are not seen by the
            // returned entity's map, and the reverse holds too. Only the value objects inside the
            // map stay shared.
            supplier.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }

        // The entity is returned with no validation of its values. Rules such as required fields
        // or value ranges are not checked in this method.
        return supplier;
    }

    /**
     * Maps a SupplierRadius entity to a new SupplierRadiusDto. It copies the same property block
     * as toDto, then the three radius-only properties.
     */
    @Override
    public SupplierRadiusDto toRadiusDto(SupplierRadius entity) {
        // Same null rule as the other methods: a null entity gives a null DTO.
        if ( entity == null ) {
            return null;
        }

        // The radius DTO is built fresh on each call, just as in toDto.
        SupplierRadiusDto supplierRadiusDto = new SupplierRadiusDto();

        // This run of getter-to-setter copies matches the list in toDto line for line. A property
        // added to the plain pair also has to be added here and in toRadiusEntity, or radius
        // results will carry only the new object's default for it.
        supplierRadiusDto.setLiefernr( entity.getLiefernr() );
        supplierRadiusDto.setAdressnr( entity.getAdressnr() );
        supplierRadiusDto.setAdressgrp( entity.getAdressgrp() );
        supplierRadiusDto.setBranche( entity.getBranche() );
        supplierRadiusDto.setSuchname( entity.getSuchname() );
        supplierRadiusDto.setName1( entity.getName1() );
        supplierRadiusDto.setName2( entity.getName2() );
        supplierRadiusDto.setName3( entity.getName3() );
        supplierRadiusDto.setStrasse( entity.getStrasse() );
        supplierRadiusDto.setLand( entity.getLand() );
        supplierRadiusDto.setPlz( entity.getPlz() );
        supplierRadiusDto.setOrt( entity.getOrt() );
        supplierRadiusDto.setProvinz( entity.getProvinz() );
        supplierRadiusDto.setIsoa2land( entity.getIsoa2land() );
        supplierRadiusDto.setPlzpfach( entity.getPlzpfach() );
        supplierRadiusDto.setPostfach( entity.getPostfach() );
        supplierRadiusDto.setTelefax( entity.getTelefax() );
        supplierRadiusDto.setTelefon( entity.getTelefon() );
        supplierRadiusDto.setHandy( entity.getHandy() );
        supplierRadiusDto.setHomepage( entity.getHomepage() );
        supplierRadiusDto.setFibukto( entity.getFibukto() );
        supplierRadiusDto.setUstidnr( entity.getUstidnr() );
        supplierRadiusDto.setSteuernr( entity.getSteuernr() );
        supplierRadiusDto.setBemerk1( entity.getBemerk1() );
        supplierRadiusDto.setBemerk2( entity.getBemerk2() );
        supplierRadiusDto.setBank( entity.getBank() );
        supplierRadiusDto.setBlz( entity.getBlz() );
        supplierRadiusDto.setKontonr( entity.getKontonr() );
        supplierRadiusDto.setKtoinhaber( entity.getKtoinhaber() );
        supplierRadiusDto.setIbannr( entity.getIbannr() );
        supplierRadiusDto.setSprache( entity.getSprache() );
        supplierRadiusDto.setBestellsp( entity.getBestellsp() );
        supplierRadiusDto.setKredlimit( entity.getKredlimit() );
        supplierRadiusDto.setRabatt( entity.getRabatt() );
        supplierRadiusDto.setZahlziel( entity.getZahlziel() );
        supplierRadiusDto.setSktoproz1( entity.getSktoproz1() );
        supplierRadiusDto.setSktoproz2( entity.getSktoproz2() );
        supplierRadiusDto.setSktotage1( entity.getSktotage1() );
        supplierRadiusDto.setSktotage2( entity.getSktotage2() );
        supplierRadiusDto.setNettotage( entity.getNettotage() );
        supplierRadiusDto.setVersndart( entity.getVersndart() );
        supplierRadiusDto.setWarnfen( entity.getWarnfen() );
        supplierRadiusDto.setWarnfentxt( entity.getWarnfentxt() );
        supplierRadiusDto.setZahlart( entity.getZahlart() );
        supplierRadiusDto.setSelektion( entity.getSelektion() );
        supplierRadiusDto.setKundennr( entity.getKundennr() );
        supplierRadiusDto.setVerbund( entity.getVerbund() );
        supplierRadiusDto.setSammkto( entity.getSammkto() );
        supplierRadiusDto.setSammelkto( entity.getSammelkto() );
        supplierRadiusDto.setKzadrart( entity.getKzadrart() );
        supplierRadiusDto.setLieferadr( entity.getLieferadr() );
        supplierRadiusDto.setIsowaehr( entity.getIsowaehr() );
        supplierRadiusDto.setKznetto( entity.getKznetto() );
        supplierRadiusDto.setSteuerber( entity.getSteuerber() );
        supplierRadiusDto.setMindbest( entity.getMindbest() );
        supplierRadiusDto.setHauptadr( entity.getHauptadr() );
        supplierRadiusDto.setSteuerschl( entity.getSteuerschl() );
        supplierRadiusDto.setSwift( entity.getSwift() );
        supplierRadiusDto.setAzvaktiv( entity.getAzvaktiv() );
        supplierRadiusDto.setUpskdnr( entity.getUpskdnr() );
        supplierRadiusDto.setIsverkehr( entity.getIsverkehr() );
        supplierRadiusDto.setIsartgesch( entity.getIsartgesch() );
        supplierRadiusDto.setKzkern( entity.getKzkern() );
        supplierRadiusDto.setAnlage( entity.getAnlage() );
        supplierRadiusDto.setCreatebed( entity.getCreatebed() );
        supplierRadiusDto.setCreatedatum( entity.getCreatedatum() );
        supplierRadiusDto.setAendbed( entity.getAendbed() );
        supplierRadiusDto.setAenddatum( entity.getAenddatum() );
        supplierRadiusDto.setOfflinedat( entity.getOfflinedat() );
        supplierRadiusDto.setOfffiliale( entity.getOfffiliale() );
        supplierRadiusDto.setUpdflag( entity.getUpdflag() );
        supplierRadiusDto.setDoctitel( entity.getDoctitel() );
        supplierRadiusDto.setAnschriftzusatz( entity.getAnschriftzusatz() );
        supplierRadiusDto.setAnrede( entity.getAnrede() );
        supplierRadiusDto.setStatus( entity.getStatus() );
        supplierRadiusDto.setFiliale( entity.getFiliale() );
        supplierRadiusDto.setAzvkosten( entity.getAzvkosten() );
        supplierRadiusDto.setEmail( entity.getEmail() );
        supplierRadiusDto.setVertrnr( entity.getVertrnr() );
        supplierRadiusDto.setGln( entity.getGln() );
        // The extra-fields map is handled the same way as in toDto: skipped when null, otherwise
        // copied into a new LinkedHashMap.
        Map<String, Object> map = entity.getAdditionalFields();
        if ( map != null ) {
            // For example, an entity map {x=1} becomes a separate {x=1} in the DTO. Removing x
            // from the DTO's map afterwards does not remove it from the entity's map.
            supplierRadiusDto.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }
        // statusproz, druckname and kzzentralek exist only in the radius and points pairs, so they
        // come after the shared block. Both the radius and points methods must copy them for the
        // two variants to stay in step.
        supplierRadiusDto.setStatusproz( entity.getStatusproz() );
        supplierRadiusDto.setDruckname( entity.getDruckname() );
        supplierRadiusDto.setKzzentralek( entity.getKzzentralek() );

        return supplierRadiusDto;
    }

    /**
     * Reverse of toRadiusDto: builds a new SupplierRadius from its DTO with the shared property
     * block plus the three radius-only properties.
     */
    @Override
    public SupplierRadius toRadiusEntity(SupplierRadiusDto dto) {
        // A null radius DTO gives a null entity rather than an empty SupplierRadius.
        if ( dto == null ) {
            return null;
        }

        // A new entity on every call; nothing here reuses or updates an existing SupplierRadius.
        SupplierRadius supplierRadius = new SupplierRadius();

        // The same block as toEntity, copied value for value with no defaults filled in. A DTO
        // that leaves a property unset passes on whatever its getter returns for it.
        supplierRadius.setLiefernr( dto.getLiefernr() );
        supplierRadius.setAdressnr( dto.getAdressnr() );
        supplierRadius.setAdressgrp( dto.getAdressgrp() );
        supplierRadius.setBranche( dto.getBranche() );
        supplierRadius.setSuchname( dto.getSuchname() );
        supplierRadius.setName1( dto.getName1() );
        supplierRadius.setName2( dto.getName2() );
        supplierRadius.setName3( dto.getName3() );
        supplierRadius.setStrasse( dto.getStrasse() );
        supplierRadius.setLand( dto.getLand() );
        supplierRadius.setPlz( dto.getPlz() );
        supplierRadius.setOrt( dto.getOrt() );
        supplierRadius.setProvinz( dto.getProvinz() );
        supplierRadius.setIsoa2land( dto.getIsoa2land() );
        supplierRadius.setPlzpfach( dto.getPlzpfach() );
        supplierRadius.setPostfach( dto.getPostfach() );
        supplierRadius.setTelefax( dto.getTelefax() );
        supplierRadius.setTelefon( dto.getTelefon() );
        supplierRadius.setHandy( dto.getHandy() );
        supplierRadius.setHomepage( dto.getHomepage() );
        supplierRadius.setFibukto( dto.getFibukto() );
        supplierRadius.setUstidnr( dto.getUstidnr() );
        supplierRadius.setSteuernr( dto.getSteuernr() );
        supplierRadius.setBemerk1( dto.getBemerk1() );
        supplierRadius.setBemerk2( dto.getBemerk2() );
        supplierRadius.setBank( dto.getBank() );
        supplierRadius.setBlz( dto.getBlz() );
        supplierRadius.setKontonr( dto.getKontonr() );
        supplierRadius.setKtoinhaber( dto.getKtoinhaber() );
        supplierRadius.setIbannr( dto.getIbannr() );
        supplierRadius.setSprache( dto.getSprache() );
        supplierRadius.setBestellsp( dto.getBestellsp() );
        supplierRadius.setKredlimit( dto.getKredlimit() );
        supplierRadius.setRabatt( dto.getRabatt() );
        supplierRadius.setZahlziel( dto.getZahlziel() );
        supplierRadius.setSktoproz1( dto.getSktoproz1() );
        supplierRadius.setSktoproz2( dto.getSktoproz2() );
        supplierRadius.setSktotage1( dto.getSktotage1() );
        supplierRadius.setSktotage2( dto.getSktotage2() );
        supplierRadius.setNettotage( dto.getNettotage() );
        supplierRadius.setVersndart( dto.getVersndart() );
        supplierRadius.setWarnfen( dto.getWarnfen() );
        supplierRadius.setWarnfentxt( dto.getWarnfentxt() );
        supplierRadius.setZahlart( dto.getZahlart() );
        supplierRadius.setSelektion( dto.getSelektion() );
        supplierRadius.setKundennr( dto.getKundennr() );
        supplierRadius.setVerbund( dto.getVerbund() );
        supplierRadius.setSammkto( dto.getSammkto() );
        supplierRadius.setSammelkto( dto.getSammelkto() );
        supplierRadius.setKzadrart( dto.getKzadrart() );
        supplierRadius.setLieferadr( dto.getLieferadr() );
        supplierRadius.setIsowaehr( dto.getIsowaehr() );
        supplierRadius.setKznetto( dto.getKznetto() );
        supplierRadius.setSteuerber( dto.getSteuerber() );
        supplierRadius.setMindbest( dto.getMindbest() );
        supplierRadius.setHauptadr( dto.getHauptadr() );
        supplierRadius.setSteuerschl( dto.getSteuerschl() );
        supplierRadius.setSwift( dto.getSwift() );
        supplierRadius.setAzvaktiv( dto.getAzvaktiv() );
        supplierRadius.setUpskdnr( dto.getUpskdnr() );
        supplierRadius.setIsverkehr( dto.getIsverkehr() );
        supplierRadius.setIsartgesch( dto.getIsartgesch() );
        supplierRadius.setKzkern( dto.getKzkern() );
        supplierRadius.setAnlage( dto.getAnlage() );
        supplierRadius.setCreatebed( dto.getCreatebed() );
        supplierRadius.setCreatedatum( dto.getCreatedatum() );
        supplierRadius.setAendbed( dto.getAendbed() );
        supplierRadius.setAenddatum( dto.getAenddatum() );
        supplierRadius.setOfflinedat( dto.getOfflinedat() );
        supplierRadius.setOfffiliale( dto.getOfffiliale() );
        supplierRadius.setUpdflag( dto.getUpdflag() );
        supplierRadius.setDoctitel( dto.getDoctitel() );
        supplierRadius.setAnschriftzusatz( dto.getAnschriftzusatz() );
        supplierRadius.setAnrede( dto.getAnrede() );
        supplierRadius.setStatus( dto.getStatus() );
        supplierRadius.setFiliale( dto.getFiliale() );
        supplierRadius.setAzvkosten( dto.getAzvkosten() );
        supplierRadius.setEmail( dto.getEmail() );
        supplierRadius.setVertrnr( dto.getVertrnr() );
        supplierRadius.setGln( dto.getGln() );
        // The map copy again separates the entity's additionalFields from the DTO's, with the same
        // null rule as the other methods.
        Map<String, Object> map = dto.getAdditionalFields();
        if ( map != null ) {
            supplierRadius.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }
        // The three radius-only properties are written last. If any of them is missing from this
        // list, a radius round trip loses that value even though the DTO carried it.
        supplierRadius.setStatusproz( dto.getStatusproz() );
        supplierRadius.setDruckname( dto.getDruckname() );
        supplierRadius.setKzzentralek( dto.getKzzentralek() );

        return supplierRadius;
    }

    /**
     * Maps a SupplierPoints entity to a new SupplierPointsDto: the shared block, then the three
     * radius-only properties, then liefern4. It carries the widest property list of the six
     * methods.
     */
    @Override
    public SupplierPointsDto toPointsDto(SupplierPoints entity) {
        // A null entity gives a null DTO, in keeping with the other five methods.
        if ( entity == null ) {
            return null;
        }

        // A fresh points DTO is built for each call and shares only value objects with the entity.
        SupplierPointsDto supplierPointsDto = new SupplierPointsDto();

        // The shared block, kept identical to toDto and toRadiusDto. An edit to one of these three
        // lists should be made in all three, and in the three reverse methods too, or the supplier
        // variants will drift apart in what they carry.
        supplierPointsDto.setLiefernr( entity.getLiefernr() );
        supplierPointsDto.setAdressnr( entity.getAdressnr() );
        supplierPointsDto.setAdressgrp( entity.getAdressgrp() );
        supplierPointsDto.setBranche( entity.getBranche() );
        supplierPointsDto.setSuchname( entity.getSuchname() );
        supplierPointsDto.setName1( entity.getName1() );
        supplierPointsDto.setName2( entity.getName2() );
        supplierPointsDto.setName3( entity.getName3() );
        supplierPointsDto.setStrasse( entity.getStrasse() );
        supplierPointsDto.setLand( entity.getLand() );
        supplierPointsDto.setPlz( entity.getPlz() );
        supplierPointsDto.setOrt( entity.getOrt() );
        supplierPointsDto.setProvinz( entity.getProvinz() );
        supplierPointsDto.setIsoa2land( entity.getIsoa2land() );
        supplierPointsDto.setPlzpfach( entity.getPlzpfach() );
        supplierPointsDto.setPostfach( entity.getPostfach() );
        supplierPointsDto.setTelefax( entity.getTelefax() );
        supplierPointsDto.setTelefon( entity.getTelefon() );
        supplierPointsDto.setHandy( entity.getHandy() );
        supplierPointsDto.setHomepage( entity.getHomepage() );
        supplierPointsDto.setFibukto( entity.getFibukto() );
        supplierPointsDto.setUstidnr( entity.getUstidnr() );
        supplierPointsDto.setSteuernr( entity.getSteuernr() );
        supplierPointsDto.setBemerk1( entity.getBemerk1() );
        supplierPointsDto.setBemerk2( entity.getBemerk2() );
        supplierPointsDto.setBank( entity.getBank() );
        supplierPointsDto.setBlz( entity.getBlz() );
        supplierPointsDto.setKontonr( entity.getKontonr() );
        supplierPointsDto.setKtoinhaber( entity.getKtoinhaber() );
        supplierPointsDto.setIbannr( entity.getIbannr() );
        supplierPointsDto.setSprache( entity.getSprache() );
        supplierPointsDto.setBestellsp( entity.getBestellsp() );
        supplierPointsDto.setKredlimit( entity.getKredlimit() );
        supplierPointsDto.setRabatt( entity.getRabatt() );
        supplierPointsDto.setZahlziel( entity.getZahlziel() );
        supplierPointsDto.setSktoproz1( entity.getSktoproz1() );
        supplierPointsDto.setSktoproz2( entity.getSktoproz2() );
        supplierPointsDto.setSktotage1( entity.getSktotage1() );
        supplierPointsDto.setSktotage2( entity.getSktotage2() );
        supplierPointsDto.setNettotage( entity.getNettotage() );
        supplierPointsDto.setVersndart( entity.getVersndart() );
        supplierPointsDto.setWarnfen( entity.getWarnfen() );
        supplierPointsDto.setWarnfentxt( entity.getWarnfentxt() );
        supplierPointsDto.setZahlart( entity.getZahlart() );
        supplierPointsDto.setSelektion( entity.getSelektion() );
        supplierPointsDto.setKundennr( entity.getKundennr() );
        supplierPointsDto.setVerbund( entity.getVerbund() );
        supplierPointsDto.setSammkto( entity.getSammkto() );
        supplierPointsDto.setSammelkto( entity.getSammelkto() );
        supplierPointsDto.setKzadrart( entity.getKzadrart() );
        supplierPointsDto.setLieferadr( entity.getLieferadr() );
        supplierPointsDto.setIsowaehr( entity.getIsowaehr() );
        supplierPointsDto.setKznetto( entity.getKznetto() );
        supplierPointsDto.setSteuerber( entity.getSteuerber() );
        supplierPointsDto.setMindbest( entity.getMindbest() );
        supplierPointsDto.setHauptadr( entity.getHauptadr() );
        supplierPointsDto.setSteuerschl( entity.getSteuerschl() );
        supplierPointsDto.setSwift( entity.getSwift() );
        supplierPointsDto.setAzvaktiv( entity.getAzvaktiv() );
        supplierPointsDto.setUpskdnr( entity.getUpskdnr() );
        supplierPointsDto.setIsverkehr( entity.getIsverkehr() );
        supplierPointsDto.setIsartgesch( entity.getIsartgesch() );
        supplierPointsDto.setKzkern( entity.getKzkern() );
        supplierPointsDto.setAnlage( entity.getAnlage() );
        supplierPointsDto.setCreatebed( entity.getCreatebed() );
        supplierPointsDto.setCreatedatum( entity.getCreatedatum() );
        supplierPointsDto.setAendbed( entity.getAendbed() );
        supplierPointsDto.setAenddatum( entity.getAenddatum() );
        supplierPointsDto.setOfflinedat( entity.getOfflinedat() );
        supplierPointsDto.setOfffiliale( entity.getOfffiliale() );
        supplierPointsDto.setUpdflag( entity.getUpdflag() );
        supplierPointsDto.setDoctitel( entity.getDoctitel() );
        supplierPointsDto.setAnschriftzusatz( entity.getAnschriftzusatz() );
        supplierPointsDto.setAnrede( entity.getAnrede() );
        supplierPointsDto.setStatus( entity.getStatus() );
        supplierPointsDto.setFiliale( entity.getFiliale() );
        supplierPointsDto.setAzvkosten( entity.getAzvkosten() );
        supplierPointsDto.setEmail( entity.getEmail() );
        supplierPointsDto.setVertrnr( entity.getVertrnr() );
        supplierPointsDto.setGln( entity.getGln() );
        // The extra-fields map is copied as in the other methods. With a null source map no setter
        // call is made, so the DTO keeps its constructor default.
        Map<String, Object> map = entity.getAdditionalFields();
        if ( map != null ) {
            supplierPointsDto.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }
        // The properties shared with the radius pair, copied in the same order as in toRadiusDto.
        supplierPointsDto.setStatusproz( entity.getStatusproz() );
        supplierPointsDto.setDruckname( entity.getDruckname() );
        supplierPointsDto.setKzzentralek( entity.getKzzentralek() );
        // liefern4 appears only in the points pair, so this line has no match in any radius or
        // plain method.
        supplierPointsDto.setLiefern4( entity.getLiefern4() );

        return supplierPointsDto;
    }

    /**
     * Reverse of toPointsDto: builds a new SupplierPoints from its DTO with all four groups of
     * properties. Together with toPointsDto, a round trip gives a new entity with equal values for
     * every property listed in both methods.
     */
    @Override
    public SupplierPoints toPointsEntity(SupplierPointsDto dto) {
        // A null points DTO gives a null entity.
        if ( dto == null ) {
            return null;
        }

        // The entity is always newly constructed. Any state that belongs to an already stored
        // record has to be applied by the caller.
        SupplierPoints supplierPoints = new SupplierPoints();

        // Same block as in toEntity and toRadiusEntity, value for value. A null in the DTO becomes
        // a null passed to the entity setter.
        supplierPoints.setLiefernr( dto.getLiefernr() );
        supplierPoints.setAdressnr( dto.getAdressnr() );
        supplierPoints.setAdressgrp( dto.getAdressgrp() );
        supplierPoints.setBranche( dto.getBranche() );
        supplierPoints.setSuchname( dto.getSuchname() );
        supplierPoints.setName1( dto.getName1() );
        supplierPoints.setName2( dto.getName2() );
        supplierPoints.setName3( dto.getName3() );
        supplierPoints.setStrasse( dto.getStrasse() );
        supplierPoints.setLand( dto.getLand() );
        supplierPoints.setPlz( dto.getPlz() );
        supplierPoints.setOrt( dto.getOrt() );
        supplierPoints.setProvinz( dto.getProvinz() );
        supplierPoints.setIsoa2land( dto.getIsoa2land() );
        supplierPoints.setPlzpfach( dto.getPlzpfach() );
        supplierPoints.setPostfach( dto.getPostfach() );
        supplierPoints.setTelefax( dto.getTelefax() );
        supplierPoints.setTelefon( dto.getTelefon() );
        supplierPoints.setHandy( dto.getHandy() );
        supplierPoints.setHomepage( dto.getHomepage() );
        supplierPoints.setFibukto( dto.getFibukto() );
        supplierPoints.setUstidnr( dto.getUstidnr() );
        supplierPoints.setSteuernr( dto.getSteuernr() );
        supplierPoints.setBemerk1( dto.getBemerk1() );
        supplierPoints.setBemerk2( dto.getBemerk2() );
        supplierPoints.setBank( dto.getBank() );
        supplierPoints.setBlz( dto.getBlz() );
        supplierPoints.setKontonr( dto.getKontonr() );
        supplierPoints.setKtoinhaber( dto.getKtoinhaber() );
        supplierPoints.setIbannr( dto.getIbannr() );
        supplierPoints.setSprache( dto.getSprache() );
        supplierPoints.setBestellsp( dto.getBestellsp() );
        supplierPoints.setKredlimit( dto.getKredlimit() );
        supplierPoints.setRabatt( dto.getRabatt() );
        supplierPoints.setZahlziel( dto.getZahlziel() );
        supplierPoints.setSktoproz1( dto.getSktoproz1() );
        supplierPoints.setSktoproz2( dto.getSktoproz2() );
        supplierPoints.setSktotage1( dto.getSktotage1() );
        supplierPoints.setSktotage2( dto.getSktotage2() );
        supplierPoints.setNettotage( dto.getNettotage() );
        supplierPoints.setVersndart( dto.getVersndart() );
        supplierPoints.setWarnfen( dto.getWarnfen() );
        supplierPoints.setWarnfentxt( dto.getWarnfentxt() );
        supplierPoints.setZahlart( dto.getZahlart() );
        supplierPoints.setSelektion( dto.getSelektion() );
        supplierPoints.setKundennr( dto.getKundennr() );
        supplierPoints.setVerbund( dto.getVerbund() );
        supplierPoints.setSammkto( dto.getSammkto() );
        supplierPoints.setSammelkto( dto.getSammelkto() );
        supplierPoints.setKzadrart( dto.getKzadrart() );
        supplierPoints.setLieferadr( dto.getLieferadr() );
        supplierPoints.setIsowaehr( dto.getIsowaehr() );
        supplierPoints.setKznetto( dto.getKznetto() );
        supplierPoints.setSteuerber( dto.getSteuerber() );
        supplierPoints.setMindbest( dto.getMindbest() );
        supplierPoints.setHauptadr( dto.getHauptadr() );
        supplierPoints.setSteuerschl( dto.getSteuerschl() );
        supplierPoints.setSwift( dto.getSwift() );
        supplierPoints.setAzvaktiv( dto.getAzvaktiv() );
        supplierPoints.setUpskdnr( dto.getUpskdnr() );
        supplierPoints.setIsverkehr( dto.getIsverkehr() );
        supplierPoints.setIsartgesch( dto.getIsartgesch() );
        supplierPoints.setKzkern( dto.getKzkern() );
        supplierPoints.setAnlage( dto.getAnlage() );
        supplierPoints.setCreatebed( dto.getCreatebed() );
        supplierPoints.setCreatedatum( dto.getCreatedatum() );
        supplierPoints.setAendbed( dto.getAendbed() );
        supplierPoints.setAenddatum( dto.getAenddatum() );
        supplierPoints.setOfflinedat( dto.getOfflinedat() );
        supplierPoints.setOfffiliale( dto.getOfffiliale() );
        supplierPoints.setUpdflag( dto.getUpdflag() );
        supplierPoints.setDoctitel( dto.getDoctitel() );
        supplierPoints.setAnschriftzusatz( dto.getAnschriftzusatz() );
        supplierPoints.setAnrede( dto.getAnrede() );
        supplierPoints.setStatus( dto.getStatus() );
        supplierPoints.setFiliale( dto.getFiliale() );
        supplierPoints.setAzvkosten( dto.getAzvkosten() );
        supplierPoints.setEmail( dto.getEmail() );
        supplierPoints.setVertrnr( dto.getVertrnr() );
        supplierPoints.setGln( dto.getGln() );
        // additionalFields is copied into a new LinkedHashMap here as well, so the returned entity
        // and the incoming DTO never hold the same map object.
        Map<String, Object> map = dto.getAdditionalFields();
        if ( map != null ) {
            supplierPoints.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }
        // The three properties shared with the radius pair, in the same order as in
        // toRadiusEntity.
        supplierPoints.setStatusproz( dto.getStatusproz() );
        supplierPoints.setDruckname( dto.getDruckname() );
        supplierPoints.setKzzentralek( dto.getKzzentralek() );
        // liefern4, the points-only property. Without this line a points round trip would drop it
        // while keeping everything else.
        supplierPoints.setLiefern4( dto.getLiefern4() );

        // The entity is returned unvalidated and not yet stored. Nothing in this method saves it
        // or checks it against existing records.
        return supplierPoints;
    }
}

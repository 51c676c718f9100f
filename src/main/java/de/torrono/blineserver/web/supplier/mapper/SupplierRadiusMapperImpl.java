/*
 * Converts supplier records between persistence entities and web DTOs in both directions, for a
 * plain supplier shape and a radius shape that adds three more fields. Each of the four methods
 * returns null for null input. Otherwise it builds a new target object and hands every listed
 * getter value to the matching setter. When the source has an additionalFields map, the target
 * gets its own LinkedHashMap copy of it. The methods never call one another and the class keeps no
 * fields, so they can be called in any order and one Spring bean instance can serve every caller.
 */
package de.torrono.blineserver.web.supplier.mapper;

import de.torrono.blineserver.web.supplier.dto.SupplierDto;
import de.torrono.blineserver.web.supplier.dto.SupplierRadiusDto;
import de.torrono.blineserver.web.supplier.entity.Supplier;
import de.torrono.blineserver.web.supplier.entity.SupplierRadius;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Implementation of {@link SupplierRadiusMapper}.
 * Maps between {@link Supplier}/{@link SupplierRadius} entities and their
 * corresponding {@link SupplierDto}/{@link SupplierRadiusDto} DTOs,
 * including the {@code additionalFields} map.
 */
@Component
public class SupplierRadiusMapperImpl implements SupplierRadiusMapper {

    // ── Supplier mapping ─────────────────────────────────────────────────────

    @Override
    public SupplierDto toDto(Supplier entity) {
        // Null input yields null rather than an empty DTO, so callers must null-check the result.
        // A caller that maps each element of a list this way gets null in place of each null
        // element.
        if (entity == null) {
            return null;
        }

        // A fresh DTO is built on every call, so the result shares no object identity with earlier
        // results. Fields never set below keep whatever the DTO's no-arg constructor leaves in
        // them.
        SupplierDto supplierDto = new SupplierDto();
        // Each scalar field passes straight from getter to setter with no conversion, defaulting
        // or validation in this method, so a null, blank or out-of-range value on the entity
        // reaches the DTO as it is. A field that exists on both types but is missing from this
        // list is not transferred.
        supplierDto.setLiefernr(entity.getLiefernr());
        supplierDto.setAdressnr(entity.getAdressnr());
        supplierDto.setAdressgrp(entity.getAdressgrp());
        supplierDto.setBranche(entity.getBranche());
        supplierDto.setSuchname(entity.getSuchname());
        supplierDto.setName1(entity.getName1());
        supplierDto.setName2(entity.getName2());
        supplierDto.setName3(entity.getName3());
        supplierDto.setStrasse(entity.getStrasse());
        supplierDto.setLand(entity.getLand());
        supplierDto.setPlz(entity.getPlz());
        supplierDto.setOrt(entity.getOrt());
        supplierDto.setProvinz(entity.getProvinz());
        supplierDto.setIsoa2land(entity.getIsoa2land());
        supplierDto.setPlzpfach(entity.getPlzpfach());
        supplierDto.setPostfach(entity.getPostfach());
        supplierDto.setTelefax(entity.getTelefax());
        supplierDto.setTelefon(entity.getTelefon());
        supplierDto.setHandy(entity.getHandy());
        supplierDto.setHomepage(entity.getHomepage());
        supplierDto.setFibukto(entity.getFibukto());
        supplierDto.setUstidnr(entity.getUstidnr());
        supplierDto.setSteuernr(entity.getSteuernr());
        supplierDto.setBemerk1(entity.getBemerk1());
        supplierDto.setBemerk2(entity.getBemerk2());
        supplierDto.setBank(entity.getBank());
        supplierDto.setBlz(entity.getBlz());
        supplierDto.setKontonr(entity.getKontonr());
        supplierDto.setKtoinhaber(entity.getKtoinhaber());
        supplierDto.setIbannr(entity.getIbannr());
        supplierDto.setSprache(entity.getSprache());
        supplierDto.setBestellsp(entity.getBestellsp());
        // Numeric-looking values such as kredlimit and rabatt get no rounding or range check here;
        // whatever the getter returns goes to the setter unchanged.
        supplierDto.setKredlimit(entity.getKredlimit());
        supplierDto.setRabatt(entity.getRabatt());
        supplierDto.setZahlziel(entity.getZahlziel());
        supplierDto.setSktoproz1(entity.getSktoproz1());
        supplierDto.setSktoproz2(entity.getSktoproz2());
        supplierDto.setSktotage1(entity.getSktotage1());
        supplierDto.setSktotage2(entity.getSktotage2());
        supplierDto.setNettotage(entity.getNettotage());
        supplierDto.setVersndart(entity.getVersndart());
        supplierDto.setWarnfen(entity.getWarnfen());
        supplierDto.setWarnfentxt(entity.getWarnfentxt());
        supplierDto.setZahlart(entity.getZahlart());
        supplierDto.setSelektion(entity.getSelektion());
        supplierDto.setKundennr(entity.getKundennr());
        supplierDto.setVerbund(entity.getVerbund());
        supplierDto.setSammkto(entity.getSammkto());
        supplierDto.setSammelkto(entity.getSammelkto());
        supplierDto.setKzadrart(entity.getKzadrart());
        supplierDto.setLieferadr(entity.getLieferadr());
        supplierDto.setIsowaehr(entity.getIsowaehr());
        supplierDto.setKznetto(entity.getKznetto());
        supplierDto.setSteuerber(entity.getSteuerber());
        supplierDto.setMindbest(entity.getMindbest());
        supplierDto.setHauptadr(entity.getHauptadr());
        supplierDto.setSteuerschl(entity.getSteuerschl());
        supplierDto.setSwift(entity.getSwift());
        supplierDto.setAzvaktiv(entity.getAzvaktiv());
        supplierDto.setUpskdnr(entity.getUpskdnr());
        supplierDto.setIsverkehr(entity.getIsverkehr());
        supplierDto.setIsartgesch(entity.getIsartgesch());
        supplierDto.setKzkern(entity.getKzkern());
        supplierDto.setAnlage(entity.getAnlage());
        supplierDto.setCreatebed(entity.getCreatebed());
        supplierDto.setCreatedatum(entity.getCreatedatum());
        supplierDto.setAendbed(entity.getAendbed());
        supplierDto.setAenddatum(entity.getAenddatum());
        supplierDto.setOfflinedat(entity.getOfflinedat());
        supplierDto.setOfffiliale(entity.getOfffiliale());
        supplierDto.setUpdflag(entity.getUpdflag());
        supplierDto.setDoctitel(entity.getDoctitel());
        supplierDto.setAnschriftzusatz(entity.getAnschriftzusatz());
        supplierDto.setAnrede(entity.getAnrede());
        supplierDto.setStatus(entity.getStatus());
        supplierDto.setFiliale(entity.getFiliale());
        supplierDto.setAzvkosten(entity.getAzvkosten());
        supplierDto.setEmail(entity.getEmail());
        supplierDto.setVertrnr(entity.getVertrnr());
        // gln is the last scalar copied. A new field added to Supplier and SupplierDto has to be
        // added here and in toEntity. If the radius types carry it too, it must also go into
        // toRadiusDto and toRadiusEntity, because none of the four methods reuses another.
        supplierDto.setGln(entity.getGln());
        // additionalFields is handled apart from the scalars because it is a mutable map. Passing
        // the entity's map object itself would let a change on the DTO side alter the entity's
        // map.
        Map<String, Object> map = entity.getAdditionalFields();

        // A null map means the setter is skipped entirely, so the DTO keeps its constructor
        // default for this field. An empty map is not null, so it still goes through the copy
        // below and arrives as a new empty map.
        if (map != null) {
            // The LinkedHashMap copy constructor makes a shallow copy in the source map's
            // iteration order. For a source holding a→1 then b→2, the copy iterates a then b, and
            // a later put of c on the copy leaves the source at two entries. The values themselves
            // are shared, so mutating a nested object inside the map is visible on both sides.
            supplierDto.setAdditionalFields(new LinkedHashMap<String, Object>(map));
        }

        // The entity is only read, never modified, so this method leaves it exactly as it was
        // passed in.
        return supplierDto;
    }

    /**
     * Reverse direction for the plain supplier shape. It mirrors toDto field for field, with the
     * same null-in, null-out rule and the same skipped setter when additionalFields is null.
     */
    @Override
    public Supplier toEntity(SupplierDto dto) {
        if (dto == null) {
            return null;
        }

        // The entity is always created new, so it carries no state from any stored record. Each
        // field the DTO leaves null is set to null here rather than kept from an earlier value.
        Supplier supplier = new Supplier();
        // liefernr gets no special treatment even though it is copied first: a null or changed
        // value from the DTO is passed on as it is.
        supplier.setLiefernr(dto.getLiefernr());
        supplier.setAdressnr(dto.getAdressnr());
        supplier.setAdressgrp(dto.getAdressgrp());
        supplier.setBranche(dto.getBranche());
        supplier.setSuchname(dto.getSuchname());
        supplier.setName1(dto.getName1());
        supplier.setName2(dto.getName2());
        supplier.setName3(dto.getName3());
        supplier.setStrasse(dto.getStrasse());
        supplier.setLand(dto.getLand());
        supplier.setPlz(dto.getPlz());
        supplier.setOrt(dto.getOrt());
        supplier.setProvinz(dto.getProvinz());
        supplier.setIsoa2land(dto.getIsoa2land());
        supplier.setPlzpfach(dto.getPlzpfach());
        supplier.setPostfach(dto.getPostfach());
        supplier.setTelefax(dto.getTelefax());
        supplier.setTelefon(dto.getTelefon());
        supplier.setHandy(dto.getHandy());
        supplier.setHomepage(dto.getHomepage());
        supplier.setFibukto(dto.getFibukto());
        supplier.setUstidnr(dto.getUstidnr());
        supplier.setSteuernr(dto.getSteuernr());
        supplier.setBemerk1(dto.getBemerk1());
        supplier.setBemerk2(dto.getBemerk2());
        supplier.setBank(dto.getBank());
        supplier.setBlz(dto.getBlz());
        supplier.setKontonr(dto.getKontonr());
        supplier.setKtoinhaber(dto.getKtoinhaber());
        supplier.setIbannr(dto.getIbannr());
        supplier.setSprache(dto.getSprache());
        supplier.setBestellsp(dto.getBestellsp());
        supplier.setKredlimit(dto.getKredlimit());
        supplier.setRabatt(dto.getRabatt());
        supplier.setZahlziel(dto.getZahlziel());
        supplier.setSktoproz1(dto.getSktoproz1());
        supplier.setSktoproz2(dto.getSktoproz2());
        supplier.setSktotage1(dto.getSktotage1());
        supplier.setSktotage2(dto.getSktotage2());
        supplier.setNettotage(dto.getNettotage());
        supplier.setVersndart(dto.getVersndart());
        supplier.setWarnfen(dto.getWarnfen());
        supplier.setWarnfentxt(dto.getWarnfentxt());
        supplier.setZahlart(dto.getZahlart());
        supplier.setSelektion(dto.getSelektion());
        supplier.setKundennr(dto.getKundennr());
        supplier.setVerbund(dto.getVerbund());
        supplier.setSammkto(dto.getSammkto());
        supplier.setSammelkto(dto.getSammelkto());
        supplier.setKzadrart(dto.getKzadrart());
        supplier.setLieferadr(dto.getLieferadr());
        supplier.setIsowaehr(dto.getIsowaehr());
        supplier.setKznetto(dto.getKznetto());
        supplier.setSteuerber(dto.getSteuerber());
        supplier.setMindbest(dto.getMindbest());
        supplier.setHauptadr(dto.getHauptadr());
        supplier.setSteuerschl(dto.getSteuerschl());
        supplier.setSwift(dto.getSwift());
        supplier.setAzvaktiv(dto.getAzvaktiv());
        supplier.setUpskdnr(dto.getUpskdnr());
        supplier.setIsverkehr(dto.getIsverkehr());
        supplier.setIsartgesch(dto.getIsartgesch());
        supplier.setKzkern(dto.getKzkern());
        supplier.setAnlage(dto.getAnlage());
        supplier.setCreatebed(dto.getCreatebed());
        supplier.setCreatedatum(dto.getCreatedatum());
        supplier.setAendbed(dto.getAendbed());
        supplier.setAenddatum(dto.getAenddatum());
        supplier.setOfflinedat(dto.getOfflinedat());
        supplier.setOfffiliale(dto.getOfffiliale());
        supplier.setUpdflag(dto.getUpdflag());
        supplier.setDoctitel(dto.getDoctitel());
        supplier.setAnschriftzusatz(dto.getAnschriftzusatz());
        supplier.setAnrede(dto.getAnrede());
        supplier.setStatus(dto.getStatus());
        supplier.setFiliale(dto.getFiliale());
        supplier.setAzvkosten(dto.getAzvkosten());
        supplier.setEmail(dto.getEmail());
        supplier.setVertrnr(dto.getVertrnr());
        supplier.setGln(dto.getGln());
        // Copying the DTO's map keeps the entity from holding the very map object the web layer
        // built, so later edits to the DTO's map do not reach the entity.
        Map<String, Object> map = dto.getAdditionalFields();

        // As in toDto, a null map leaves the entity's own default for this field untouched.
        if (map != null) {
            supplier.setAdditionalFields(new LinkedHashMap<String, Object>(map));
        }

        return supplier;
    }

    // ── SupplierRadius mapping ───────────────────────────────────────────────

    @Override
    public SupplierRadiusDto toRadiusDto(SupplierRadius entity) {
        // Same null rule and base field list as toDto, but written out in full rather than
        // delegated, so an edit to one list does not carry over to the other.
        if (entity == null) {
            return null;
        }

        // A new radius DTO is built per call; fields outside the list below keep the DTO's
        // constructor defaults.
        SupplierRadiusDto supplierRadiusDto = new SupplierRadiusDto();
        supplierRadiusDto.setLiefernr(entity.getLiefernr());
        supplierRadiusDto.setAdressnr(entity.getAdressnr());
        supplierRadiusDto.setAdressgrp(entity.getAdressgrp());
        supplierRadiusDto.setBranche(entity.getBranche());
        supplierRadiusDto.setSuchname(entity.getSuchname());
        supplierRadiusDto.setName1(entity.getName1());
        supplierRadiusDto.setName2(entity.getName2());
        supplierRadiusDto.setName3(entity.getName3());
        supplierRadiusDto.setStrasse(entity.getStrasse());
        supplierRadiusDto.setLand(entity.getLand());
        supplierRadiusDto.setPlz(entity.getPlz());
        supplierRadiusDto.setOrt(entity.getOrt());
        supplierRadiusDto.setProvinz(entity.getProvinz());
        supplierRadiusDto.setIsoa2land(entity.getIsoa2land());
        supplierRadiusDto.setPlzpfach(entity.getPlzpfach());
        supplierRadiusDto.setPostfach(entity.getPostfach());
        supplierRadiusDto.setTelefax(entity.getTelefax());
        supplierRadiusDto.setTelefon(entity.getTelefon());
        supplierRadiusDto.setHandy(entity.getHandy());
        supplierRadiusDto.setHomepage(entity.getHomepage());
        supplierRadiusDto.setFibukto(entity.getFibukto());
        supplierRadiusDto.setUstidnr(entity.getUstidnr());
        supplierRadiusDto.setSteuernr(entity.getSteuernr());
        supplierRadiusDto.setBemerk1(entity.getBemerk1());
        supplierRadiusDto.setBemerk2(entity.getBemerk2());
        supplierRadiusDto.setBank(entity.getBank());
        supplierRadiusDto.setBlz(entity.getBlz());
        supplierRadiusDto.setKontonr(entity.getKontonr());
        supplierRadiusDto.setKtoinhaber(entity.getKtoinhaber());
        supplierRadiusDto.setIbannr(entity.getIbannr());
        supplierRadiusDto.setSprache(entity.getSprache());
        supplierRadiusDto.setBestellsp(entity.getBestellsp());
        supplierRadiusDto.setKredlimit(entity.getKredlimit());
        supplierRadiusDto.setRabatt(entity.getRabatt());
        supplierRadiusDto.setZahlziel(entity.getZahlziel());
        supplierRadiusDto.setSktoproz1(entity.getSktoproz1());
        supplierRadiusDto.setSktoproz2(entity.getSktoproz2());
        supplierRadiusDto.setSktotage1(entity.getSktotage1());
        supplierRadiusDto.setSktotage2(entity.getSktotage2());
        supplierRadiusDto.setNettotage(entity.getNettotage());
        supplierRadiusDto.setVersndart(entity.getVersndart());
        supplierRadiusDto.setWarnfen(entity.getWarnfen());
        supplierRadiusDto.setWarnfentxt(entity.getWarnfentxt());
        supplierRadiusDto.setZahlart(entity.getZahlart());
        supplierRadiusDto.setSelektion(entity.getSelektion());
        supplierRadiusDto.setKundennr(entity.getKundennr());
        supplierRadiusDto.setVerbund(entity.getVerbund());
        supplierRadiusDto.setSammkto(entity.getSammkto());
        supplierRadiusDto.setSammelkto(entity.getSammelkto());
        supplierRadiusDto.setKzadrart(entity.getKzadrart());
        supplierRadiusDto.setLieferadr(entity.getLieferadr());
        supplierRadiusDto.setIsowaehr(entity.getIsowaehr());
        supplierRadiusDto.setKznetto(entity.getKznetto());
        supplierRadiusDto.setSteuerber(entity.getSteuerber());
        supplierRadiusDto.setMindbest(entity.getMindbest());
        supplierRadiusDto.setHauptadr(entity.getHauptadr());
        supplierRadiusDto.setSteuerschl(entity.getSteuerschl());
        supplierRadiusDto.setSwift(entity.getSwift());
        supplierRadiusDto.setAzvaktiv(entity.getAzvaktiv());
        supplierRadiusDto.setUpskdnr(entity.getUpskdnr());
        supplierRadiusDto.setIsverkehr(entity.getIsverkehr());
        supplierRadiusDto.setIsartgesch(entity.getIsartgesch());
        supplierRadiusDto.setKzkern(entity.getKzkern());
        supplierRadiusDto.setAnlage(entity.getAnlage());
        supplierRadiusDto.setCreatebed(entity.getCreatebed());
        supplierRadiusDto.setCreatedatum(entity.getCreatedatum());
        supplierRadiusDto.setAendbed(entity.getAendbed());
        supplierRadiusDto.setAenddatum(entity.getAenddatum());
        supplierRadiusDto.setOfflinedat(entity.getOfflinedat());
        supplierRadiusDto.setOfffiliale(entity.getOfffiliale());
        supplierRadiusDto.setUpdflag(entity.getUpdflag());
        supplierRadiusDto.setDoctitel(entity.getDoctitel());
        supplierRadiusDto.setAnschriftzusatz(entity.getAnschriftzusatz());
        supplierRadiusDto.setAnrede(entity.getAnrede());
        supplierRadiusDto.setStatus(entity.getStatus());
        supplierRadiusDto.setFiliale(entity.getFiliale());
        supplierRadiusDto.setAzvkosten(entity.getAzvkosten());
        supplierRadiusDto.setEmail(entity.getEmail());
        supplierRadiusDto.setVertrnr(entity.getVertrnr());
        supplierRadiusDto.setGln(entity.getGln());
        // The additionalFields map gets the same shallow LinkedHashMap copy and the same null skip
        // as in toDto.
        Map<String, Object> map = entity.getAdditionalFields();
        if (map != null) {
            supplierRadiusDto.setAdditionalFields(new LinkedHashMap<String, Object>(map));
        }
        // statusproz, druckname and kzzentralek are the only fields that set the radius mapping
        // apart from the plain one. Like the others, they pass unchanged, null included.
        supplierRadiusDto.setStatusproz(entity.getStatusproz());
        supplierRadiusDto.setDruckname(entity.getDruckname());
        supplierRadiusDto.setKzzentralek(entity.getKzzentralek());

        return supplierRadiusDto;
    }

    /**
     * Builds a radius entity from its DTO with the same rules as toEntity. Null yields null, a new
     * entity is created, every listed value passes unchanged, and additionalFields is copied only
     * when present.
     */
    @Override
    public SupplierRadius toRadiusEntity(SupplierRadiusDto dto) {
        if (dto == null) {
            return null;
        }

        // Nothing from a stored record is merged in; the caller gets a standalone new object.
        SupplierRadius supplierRadius = new SupplierRadius();
        supplierRadius.setLiefernr(dto.getLiefernr());
        supplierRadius.setAdressnr(dto.getAdressnr());
        supplierRadius.setAdressgrp(dto.getAdressgrp());
        supplierRadius.setBranche(dto.getBranche());
        supplierRadius.setSuchname(dto.getSuchname());
        supplierRadius.setName1(dto.getName1());
        supplierRadius.setName2(dto.getName2());
        supplierRadius.setName3(dto.getName3());
        supplierRadius.setStrasse(dto.getStrasse());
        supplierRadius.setLand(dto.getLand());
        supplierRadius.setPlz(dto.getPlz());
        supplierRadius.setOrt(dto.getOrt());
        supplierRadius.setProvinz(dto.getProvinz());
        supplierRadius.setIsoa2land(dto.getIsoa2land());
        supplierRadius.setPlzpfach(dto.getPlzpfach());
        supplierRadius.setPostfach(dto.getPostfach());
        supplierRadius.setTelefax(dto.getTelefax());
        supplierRadius.setTelefon(dto.getTelefon());
        supplierRadius.setHandy(dto.getHandy());
        supplierRadius.setHomepage(dto.getHomepage());
        supplierRadius.setFibukto(dto.getFibukto());
        supplierRadius.setUstidnr(dto.getUstidnr());
        supplierRadius.setSteuernr(dto.getSteuernr());
        supplierRadius.setBemerk1(dto.getBemerk1());
        supplierRadius.setBemerk2(dto.getBemerk2());
        supplierRadius.setBank(dto.getBank());
        supplierRadius.setBlz(dto.getBlz());
        supplierRadius.setKontonr(dto.getKontonr());
        supplierRadius.setKtoinhaber(dto.getKtoinhaber());
        supplierRadius.setIbannr(dto.getIbannr());
        supplierRadius.setSprache(dto.getSprache());
        supplierRadius.setBestellsp(dto.getBestellsp());
        supplierRadius.setKredlimit(dto.getKredlimit());
        supplierRadius.setRabatt(dto.getRabatt());
        supplierRadius.setZahlziel(dto.getZahlziel());
        supplierRadius.setSktoproz1(dto.getSktoproz1());
        supplierRadius.setSktoproz2(dto.getSktoproz2());
        supplierRadius.setSktotage1(dto.getSktotage1());
        supplierRadius.setSktotage2(dto.getSktotage2());
        supplierRadius.setNettotage(dto.getNettotage());
        supplierRadius.setVersndart(dto.getVersndart());
        supplierRadius.setWarnfen(dto.getWarnfen());
        supplierRadius.setWarnfentxt(dto.getWarnfentxt());
        supplierRadius.setZahlart(dto.getZahlart());
        supplierRadius.setSelektion(dto.getSelektion());
        supplierRadius.setKundennr(dto.getKundennr());
        supplierRadius.setVerbund(dto.getVerbund());
        supplierRadius.setSammkto(dto.getSammkto());
        supplierRadius.setSammelkto(dto.getSammelkto());
        supplierRadius.setKzadrart(dto.getKzadrart());
        supplierRadius.setLieferadr(dto.getLieferadr());
        supplierRadius.setIsowaehr(dto.getIsowaehr());
        supplierRadius.setKznetto(dto.getKznetto());
        supplierRadius.setSteuerber(dto.getSteuerber());
        supplierRadius.setMindbest(dto.getMindbest());
        supplierRadius.setHauptadr(dto.getHauptadr());
        supplierRadius.setSteuerschl(dto.getSteuerschl());
        supplierRadius.setSwift(dto.getSwift());
        supplierRadius.setAzvaktiv(dto.getAzvaktiv());
        supplierRadius.setUpskdnr(dto.getUpskdnr());
        supplierRadius.setIsverkehr(dto.getIsverkehr());
        supplierRadius.setIsartgesch(dto.getIsartgesch());
        supplierRadius.setKzkern(dto.getKzkern());
        supplierRadius.setAnlage(dto.getAnlage());
        supplierRadius.setCreatebed(dto.getCreatebed());
        supplierRadius.setCreatedatum(dto.getCreatedatum());
        supplierRadius.setAendbed(dto.getAendbed());
        supplierRadius.setAenddatum(dto.getAenddatum());
        supplierRadius.setOfflinedat(dto.getOfflinedat());
        supplierRadius.setOfffiliale(dto.getOfffiliale());
        supplierRadius.setUpdflag(dto.getUpdflag());
        supplierRadius.setDoctitel(dto.getDoctitel());
        supplierRadius.setAnschriftzusatz(dto.getAnschriftzusatz());
        supplierRadius.setAnrede(dto.getAnrede());
        supplierRadius.setStatus(dto.getStatus());
        supplierRadius.setFiliale(dto.getFiliale());
        supplierRadius.setAzvkosten(dto.getAzvkosten());
        supplierRadius.setEmail(dto.getEmail());
        supplierRadius.setVertrnr(dto.getVertrnr());
        supplierRadius.setGln(dto.getGln());
        // The DTO's map is copied so the entity never holds the same map object as the request
        // side.
        Map<String, Object> map = dto.getAdditionalFields();
        if (map != null) {
            supplierRadius.setAdditionalFields(new LinkedHashMap<String, Object>(map));
        }
        // The three radius-only fields come last. Dropping any of these lines would leave that
        // field at the entity's constructor default while every shared field still maps, so a
        // round trip through toRadiusDto and back would lose it.
        supplierRadius.setStatusproz(dto.getStatusproz());
        supplierRadius.setDruckname(dto.getDruckname());
        supplierRadius.setKzzentralek(dto.getKzzentralek());

        // The new entity is returned without being stored; this class holds no repository or other
        // collaborator.
        return supplierRadius;
    }
}

/*
 * Converts between the Supplier entity and SupplierDto in both directions by hand, one property at
 * a time, as the Spring bean behind the SupplierMapper contract. Each direction builds a fresh
 * target, copies the same list of properties in the same order through getters and setters, and
 * then copies the open-ended additionalFields map. The two methods mirror each other, so a
 * property added to only one list survives only one direction of a round trip.
 */
package de.torrono.blineserver.web.supplier.mapper;

import de.torrono.blineserver.web.supplier.dto.SupplierDto;
import de.torrono.blineserver.web.supplier.entity.Supplier;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * A Spring component, so callers can inject SupplierMapper; it has no fields and keeps no state
 * between calls.
 */
@Component
public class SupplierMapperImpl implements SupplierMapper {

    /**
     * Builds a new SupplierDto from the entity. The parameter type is Supplier, so a
     * SupplierRadius passed in comes back as a plain SupplierDto, and its statusproz, druckname
     * and kzzentralek values are not carried over.
     */
    @Override
    public SupplierDto toDto(Supplier entity) {
        // A null entity maps to null rather than to an empty DTO, so callers must check the result
        // before using it.
        if (entity == null) {
            return null;
        }
        SupplierDto supplierDto = new SupplierDto();
        // Values are handed over exactly as the getters return them; nothing is converted, trimmed
        // or defaulted, so a null property stays null in the DTO.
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
        supplierDto.setGln(entity.getGln());
        // additionalFields is handled apart from the plain properties because it is a mutable map,
        // and copying the reference would make the DTO and the entity share one map.
        Map<String, Object> map = entity.getAdditionalFields();
        // When the source map is null the setter is skipped, so the DTO keeps whatever
        // additionalFields value a newly built SupplierDto starts with.
        if (map != null) {
            // The copy is shallow and keeps the source's iteration order. For a source {a=1, b=2},
            // the DTO gets a new map {a=1, b=2}; a later put of c=3 on the DTO's map does not
            // appear in the entity's map, but the value objects themselves are still shared.
            supplierDto.setAdditionalFields(new LinkedHashMap<String, Object>(map));
        }
        return supplierDto;
    }

    /**
     * Reverse of toDto: builds a new Supplier from the DTO, copying the same properties in the
     * same order. It always creates the base Supplier type, so values held only by a subclass DTO
     * are not carried over.
     */
    @Override
    public Supplier toEntity(SupplierDto dto) {
        // Null in gives null out, the same as toDto.
        if (dto == null) {
            return null;
        }
        // The result is a plain new object. liefernr, createdatum and aenddatum are taken from the
        // DTO as supplied, and nothing here assigns or checks them.
        Supplier supplier = new Supplier();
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
        // Same rule as in toDto: a null map leaves the entity's initial value in place, and a
        // non-null map is copied into a new LinkedHashMap, so the entity never holds the DTO's own
        // map instance.
        Map<String, Object> map = dto.getAdditionalFields();
        if (map != null) {
            supplier.setAdditionalFields(new LinkedHashMap<String, Object>(map));
        }
        return supplier;
    }
}

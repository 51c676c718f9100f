/*
 * Converts customer records between the persistence entity and the transfer object in both
 * directions, copying each scalar property by getter and setter under the same property name.
 * toDto and toEntity mirror each other: both copy exactly the same set of properties, and both
 * return null for a null input. The open-ended additionalFields map is copied into a fresh
 * LinkedHashMap instead of being shared. After conversion, adding or removing keys on one object
 * does not affect the other, although the values themselves are the same objects.
 */
package de.torrono.blineserver.web.customer.mapper;

import de.torrono.blineserver.web.customer.dto.CustomerDto;
import de.torrono.blineserver.web.customer.entity.Customer;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean so callers can inject CustomerMapper. It only ever builds the base
 * Customer and CustomerDto types and never references the radius subtypes.
 */
@Component
public class CustomerMapperImpl implements CustomerMapper {

    /**
     * Builds a new CustomerDto from the entity field by field. The result is always a plain
     * CustomerDto: a CustomerRadius entity passes through the base getters, but its statusproz,
     * icwerbung and pflicht are not carried over because the target type has no place for them.
     */
    @Override
    public CustomerDto toDto(Customer entity) {
        // A null entity maps to null rather than to an empty DTO, so callers must check the result
        // when the entity may be absent.
        if (entity == null) {
            return null;
        }

        // Starts from the no-argument constructor; any DTO property not copied below keeps
        // whatever default that constructor gives it.
        CustomerDto customerDto = new CustomerDto();

        // Each value, null included, is passed through as is, with no conversion, defaulting or
        // validation, so constraints declared on the DTO are not checked here.
        customerDto.setKundennr(entity.getKundennr());
        customerDto.setAdressnr(entity.getAdressnr());
        customerDto.setAdressgrp(entity.getAdressgrp());
        customerDto.setSuchname(entity.getSuchname());
        customerDto.setName1(entity.getName1());
        customerDto.setName2(entity.getName2());
        customerDto.setName3(entity.getName3());
        customerDto.setStrasse(entity.getStrasse());
        customerDto.setLand(entity.getLand());
        customerDto.setPlz(entity.getPlz());
        customerDto.setOrt(entity.getOrt());
        customerDto.setProvinz(entity.getProvinz());
        customerDto.setIsoa2land(entity.getIsoa2land());
        customerDto.setPlzpfach(entity.getPlzpfach());
        customerDto.setPostfach(entity.getPostfach());
        customerDto.setTelefax(entity.getTelefax());
        customerDto.setTelefon(entity.getTelefon());
        customerDto.setHandy(entity.getHandy());
        customerDto.setHomepage(entity.getHomepage());
        customerDto.setFibukto(entity.getFibukto());
        customerDto.setUstidnr(entity.getUstidnr());
        customerDto.setSteuernr(entity.getSteuernr());
        customerDto.setBemerk1(entity.getBemerk1());
        customerDto.setBemerk2(entity.getBemerk2());
        customerDto.setBank(entity.getBank());
        customerDto.setBlz(entity.getBlz());
        customerDto.setKontonr(entity.getKontonr());
        customerDto.setKtoinhaber(entity.getKtoinhaber());
        customerDto.setIbannr(entity.getIbannr());
        // name1Erechnung sits here after ibannr, but toEntity copies it near the end; when adding
        // or removing a property, compare the two methods by name rather than by position.
        customerDto.setName1Erechnung(entity.getName1Erechnung());
        customerDto.setSprache(entity.getSprache());
        customerDto.setAuftrsp(entity.getAuftrsp());
        customerDto.setBranche(entity.getBranche());
        customerDto.setKredlimit(entity.getKredlimit());
        customerDto.setLiefersp(entity.getLiefersp());
        customerDto.setMahntab(entity.getMahntab());
        customerDto.setPreislist(entity.getPreislist());
        customerDto.setRabattlst(entity.getRabattlst());
        customerDto.setProvproz(entity.getProvproz());
        customerDto.setRabatt(entity.getRabatt());
        customerDto.setRefadr(entity.getRefadr());
        customerDto.setSammrech(entity.getSammrech());
        customerDto.setZahlziel(entity.getZahlziel());
        customerDto.setSktoproz1(entity.getSktoproz1());
        customerDto.setSktoproz2(entity.getSktoproz2());
        customerDto.setSktotage1(entity.getSktotage1());
        customerDto.setSktotage2(entity.getSktotage2());
        customerDto.setNettotage(entity.getNettotage());
        customerDto.setVersndart(entity.getVersndart());
        customerDto.setVertrnr(entity.getVertrnr());
        customerDto.setWarnfen(entity.getWarnfen());
        customerDto.setWarnfentxt(entity.getWarnfentxt());
        customerDto.setZahlart(entity.getZahlart());
        customerDto.setSelektion(entity.getSelektion());
        customerDto.setVerbund(entity.getVerbund());
        customerDto.setSammkto(entity.getSammkto());
        customerDto.setSammelkto(entity.getSammelkto());
        customerDto.setKzadrart(entity.getKzadrart());
        customerDto.setSteuerber(entity.getSteuerber());
        customerDto.setHauptadr(entity.getHauptadr());
        customerDto.setSteuerschl(entity.getSteuerschl());
        customerDto.setLieferadr(entity.getLieferadr());
        customerDto.setIsowaehr(entity.getIsowaehr());
        customerDto.setSwift(entity.getSwift());
        customerDto.setAzvaktiv(entity.getAzvaktiv());
        customerDto.setUpskdnr(entity.getUpskdnr());
        customerDto.setIsverkehr(entity.getIsverkehr());
        customerDto.setIsartgesch(entity.getIsartgesch());
        customerDto.setAnlage(entity.getAnlage());
        customerDto.setCreatebed(entity.getCreatebed());
        customerDto.setCreatedatum(entity.getCreatedatum());
        customerDto.setAendbed(entity.getAendbed());
        customerDto.setAenddatum(entity.getAenddatum());
        customerDto.setOfflinedat(entity.getOfflinedat());
        customerDto.setOfffiliale(entity.getOfffiliale());
        customerDto.setUpdflag(entity.getUpdflag());
        customerDto.setDoctitel(entity.getDoctitel());
        customerDto.setAnschriftzusatz(entity.getAnschriftzusatz());
        customerDto.setAnrede(entity.getAnrede());
        customerDto.setStatus(entity.getStatus());
        customerDto.setFiliale(entity.getFiliale());
        customerDto.setAzvkosten(entity.getAzvkosten());
        customerDto.setEmail(entity.getEmail());
        customerDto.setVorgabemandat(entity.getVorgabemandat());
        customerDto.setMahnadressid(entity.getMahnadressid());
        customerDto.setMversandadr(entity.getMversandadr());
        customerDto.setMahngrp(entity.getMahngrp());
        customerDto.setLmahndatum(entity.getLmahndatum());
        customerDto.setKzwiederverk(entity.getKzwiederverk());
        customerDto.setKdliefnr(entity.getKdliefnr());
        customerDto.setKundenid(entity.getKundenid());
        customerDto.setGlobalid(entity.getGlobalid());
        customerDto.setGlobalidschema(entity.getGlobalidschema());
        customerDto.setLeitwegid(entity.getLeitwegid());
        customerDto.setErechnungtyp(entity.getErechnungtyp());
        // Last scalar property. A new column added to both Customer and CustomerDto must be added
        // here and in toEntity, because nothing in this class copies properties automatically.
        customerDto.setXrechnungVersion(entity.getXrechnungVersion());

        // additionalFields is copied into a new LinkedHashMap, which keeps the source map's
        // iteration order and gives the DTO its own map. Example: an entity map {a=1, b=2} becomes
        // a separate DTO map {a=1, b=2} in that order; a later put on the DTO map leaves the
        // entity's map untouched.
        Map<String, Object> map = entity.getAdditionalFields();
        // When the entity's map is null, the setter is skipped, because the LinkedHashMap copy
        // constructor would throw on null. The DTO then keeps whatever its constructor set for
        // additionalFields instead of receiving an empty map.
        if (map != null) {
            customerDto.setAdditionalFields(new LinkedHashMap<>(map));
        }

        return customerDto;
    }

    /**
     * Inverse of toDto: builds a new plain Customer from the DTO with the same property set. A
     * CustomerRadiusDto argument is accepted through the base type, yet its statusproz, icwerbung
     * and pflicht values are dropped because only a plain Customer is created.
     */
    @Override
    public Customer toEntity(CustomerDto dto) {
        // Same null rule as toDto: a null DTO returns null rather than an empty Customer.
        if (dto == null) {
            return null;
        }

        // A new Customer instance, not attached to any persistence context. Nothing is looked up
        // from the database here, so all of its state comes from the DTO.
        Customer customer = new Customer();

        // Values are copied as given, including nulls, so a property the DTO leaves unset ends up
        // null on the new entity.
        customer.setKundennr(dto.getKundennr());
        customer.setAdressnr(dto.getAdressnr());
        customer.setAdressgrp(dto.getAdressgrp());
        customer.setSuchname(dto.getSuchname());
        customer.setName1(dto.getName1());
        customer.setName2(dto.getName2());
        customer.setName3(dto.getName3());
        customer.setStrasse(dto.getStrasse());
        customer.setLand(dto.getLand());
        customer.setPlz(dto.getPlz());
        customer.setOrt(dto.getOrt());
        customer.setProvinz(dto.getProvinz());
        customer.setIsoa2land(dto.getIsoa2land());
        customer.setPlzpfach(dto.getPlzpfach());
        customer.setPostfach(dto.getPostfach());
        customer.setTelefax(dto.getTelefax());
        customer.setTelefon(dto.getTelefon());
        customer.setHandy(dto.getHandy());
        customer.setHomepage(dto.getHomepage());
        customer.setFibukto(dto.getFibukto());
        customer.setUstidnr(dto.getUstidnr());
        customer.setSteuernr(dto.getSteuernr());
        customer.setBemerk1(dto.getBemerk1());
        customer.setBemerk2(dto.getBemerk2());
        customer.setBank(dto.getBank());
        customer.setBlz(dto.getBlz());
        customer.setKontonr(dto.getKontonr());
        customer.setKtoinhaber(dto.getKtoinhaber());
        customer.setIbannr(dto.getIbannr());
        customer.setSprache(dto.getSprache());
        customer.setAuftrsp(dto.getAuftrsp());
        customer.setBranche(dto.getBranche());
        customer.setKredlimit(dto.getKredlimit());
        customer.setLiefersp(dto.getLiefersp());
        customer.setMahntab(dto.getMahntab());
        customer.setPreislist(dto.getPreislist());
        customer.setRabattlst(dto.getRabattlst());
        customer.setProvproz(dto.getProvproz());
        customer.setRabatt(dto.getRabatt());
        customer.setRefadr(dto.getRefadr());
        customer.setSammrech(dto.getSammrech());
        customer.setZahlziel(dto.getZahlziel());
        customer.setSktoproz1(dto.getSktoproz1());
        customer.setSktoproz2(dto.getSktoproz2());
        customer.setSktotage1(dto.getSktotage1());
        customer.setSktotage2(dto.getSktotage2());
        customer.setNettotage(dto.getNettotage());
        customer.setVersndart(dto.getVersndart());
        customer.setVertrnr(dto.getVertrnr());
        customer.setWarnfen(dto.getWarnfen());
        customer.setWarnfentxt(dto.getWarnfentxt());
        customer.setZahlart(dto.getZahlart());
        customer.setSelektion(dto.getSelektion());
        customer.setVerbund(dto.getVerbund());
        customer.setSammkto(dto.getSammkto());
        customer.setSammelkto(dto.getSammelkto());
        customer.setKzadrart(dto.getKzadrart());
        customer.setSteuerber(dto.getSteuerber());
        customer.setHauptadr(dto.getHauptadr());
        customer.setSteuerschl(dto.getSteuerschl());
        customer.setLieferadr(dto.getLieferadr());
        customer.setIsowaehr(dto.getIsowaehr());
        customer.setSwift(dto.getSwift());
        customer.setAzvaktiv(dto.getAzvaktiv());
        customer.setUpskdnr(dto.getUpskdnr());
        customer.setIsverkehr(dto.getIsverkehr());
        customer.setIsartgesch(dto.getIsartgesch());
        customer.setAnlage(dto.getAnlage());
        customer.setCreatebed(dto.getCreatebed());
        customer.setCreatedatum(dto.getCreatedatum());
        customer.setAendbed(dto.getAendbed());
        customer.setAenddatum(dto.getAenddatum());
        customer.setOfflinedat(dto.getOfflinedat());
        customer.setOfffiliale(dto.getOfffiliale());
        customer.setUpdflag(dto.getUpdflag());
        customer.setDoctitel(dto.getDoctitel());
        customer.setAnschriftzusatz(dto.getAnschriftzusatz());
        customer.setAnrede(dto.getAnrede());
        customer.setStatus(dto.getStatus());
        customer.setFiliale(dto.getFiliale());
        customer.setAzvkosten(dto.getAzvkosten());
        customer.setEmail(dto.getEmail());
        customer.setVorgabemandat(dto.getVorgabemandat());
        customer.setMahnadressid(dto.getMahnadressid());
        customer.setMversandadr(dto.getMversandadr());
        customer.setMahngrp(dto.getMahngrp());
        customer.setLmahndatum(dto.getLmahndatum());
        customer.setKzwiederverk(dto.getKzwiederverk());
        customer.setKdliefnr(dto.getKdliefnr());
        customer.setKundenid(dto.getKundenid());
        customer.setGlobalid(dto.getGlobalid());
        customer.setGlobalidschema(dto.getGlobalidschema());
        customer.setLeitwegid(dto.getLeitwegid());
        // Placed at the end here but after ibannr in toDto; both methods still cover the same
        // properties.
        customer.setName1Erechnung(dto.getName1Erechnung());
        customer.setErechnungtyp(dto.getErechnungtyp());
        customer.setXrechnungVersion(dto.getXrechnungVersion());

        // As in toDto, the extra-field map is copied into a separate LinkedHashMap in the source's
        // order, and a null map skips the setter so the copy constructor is never handed null.
        Map<String, Object> map = dto.getAdditionalFields();
        if (map != null) {
            customer.setAdditionalFields(new LinkedHashMap<>(map));
        }

        return customer;
    }
}

/*
 * Converts article records between their persistence entities and their DTOs, in both directions,
 * for the plain Article/ArticleDto pair and for the ArticleRadius/ArticleRadiusDto pair. Each of
 * the four methods returns null for a null argument, builds a fresh target object and copies
 * properties one by one through getters and setters. Only the DTO-to-entity direction adds a rule:
 * a group of numeric DTO values that arrive as null are stored as zero. Both directions give the
 * target its own LinkedHashMap copy of additionalFields. The class holds no fields, so calls share
 * no state and can come in any order.
 */
package de.torrono.blineserver.web.article.mapper;

import de.torrono.blineserver.web.article.dto.ArticleDto;
import de.torrono.blineserver.web.article.dto.ArticleRadiusDto;
import de.torrono.blineserver.web.article.entity.Article;
import de.torrono.blineserver.web.article.entity.ArticleRadius;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Spring registers this class as a bean, so callers receive it through the ArticleRadiusMapper
 * interface. With no instance fields, a single instance can serve every caller without calls
 * affecting one another.
 */
@Component
public class ArticleRadiusMapperImpl implements ArticleRadiusMapper {

    /**
     * Builds an ArticleDto from an Article by copying each property straight across, including
     * nulls. No defaults are applied in this direction, so a null in the entity stays null in the
     * DTO.
     */
    @Override
    public ArticleDto toDto(Article article) {
        // A null entity maps to a null DTO rather than an empty one, so callers that map optional
        // lookups must be ready for a null result.
        if ( article == null ) {
            return null;
        }

        // A new DTO is created on every call, so the returned object never aliases an earlier
        // result or the entity itself. Only the values copied below are shared.
        ArticleDto articleDto = new ArticleDto();

        // The id is copied as is. A DTO produced here still points at the same stored row as its
        // source entity.
        articleDto.setId( article.getId() );
        articleDto.setArtikelnr( article.getArtikelnr() );
        articleDto.setSuchname( article.getSuchname() );
        articleDto.setWgr( article.getWgr() );
        articleDto.setRabattgr( article.getRabattgr() );
        articleDto.setUmsatzgr( article.getUmsatzgr() );
        articleDto.setArttext( article.getArttext() );
        articleDto.setEancode( article.getEancode() );
        articleDto.setLiefartnr1( article.getLiefartnr1() );
        articleDto.setLiefartnr2( article.getLiefartnr2() );
        articleDto.setErsatzart( article.getErsatzart() );
        articleDto.setPlu( article.getPlu() );
        articleDto.setSelektion( article.getSelektion() );
        articleDto.setStammlort( article.getStammlort() );
        articleDto.setHerstell( article.getHerstell() );
        articleDto.setHerartnr( article.getHerartnr() );
        articleDto.setBildpfad( article.getBildpfad() );
        articleDto.setSortiment( article.getSortiment() );
        articleDto.setProfil( article.getProfil() );
        articleDto.setKurztext( article.getKurztext() );
        articleDto.setUrsprland( article.getUrsprland() );
        articleDto.setZusatz( article.getZusatz() );
        articleDto.setIndexfeld( article.getIndexfeld() );
        articleDto.setIswarennr( article.getIswarennr() );
        articleDto.setIsurland( article.getIsurland() );
        articleDto.setIsbland( article.getIsbland() );
        articleDto.setWgrfremd( article.getWgrfremd() );
        articleDto.setZollbeschreibung( article.getZollbeschreibung() );
        // Supplier and branch numbers go across without a null check. In the reverse direction,
        // toEntity turns a null in these three fields into zero.
        articleDto.setLiefer1( article.getLiefer1() );
        articleDto.setLiefer2( article.getLiefer2() );
        articleDto.setOfffiliale( article.getOfffiliale() );
        // The next seven numeric fields are also copied unchanged here. In toEntity they are the
        // short-typed ones that need an explicit (short) cast for their zero default.
        articleDto.setMevk( article.getMevk() );
        articleDto.setMeek( article.getMeek() );
        articleDto.setSteuervk( article.getSteuervk() );
        articleDto.setSteuerek( article.getSteuerek() );
        articleDto.setIsleistung( article.getIsleistung() );
        articleDto.setStatus( article.getStatus() );
        articleDto.setStatusproz( article.getStatusproz() );
        // From here to mpunkte the values are the ones that toEntity defaults to 0.0 when the DTO
        // holds null. Copying them unchanged keeps an entity zero as a zero in the DTO.
        articleDto.setGewicht( article.getGewicht() );
        articleDto.setProvproz( article.getProvproz() );
        articleDto.setKbAkt( article.getKbAkt() );
        articleDto.setKbAlt( article.getKbAlt() );
        articleDto.setBreite( article.getBreite() );
        articleDto.setHoehe( article.getHoehe() );
        articleDto.setLaenge( article.getLaenge() );
        articleDto.setGemkstsatz( article.getGemkstsatz() );
        articleDto.setKalkek( article.getKalkek() );
        articleDto.setKalkek2( article.getKalkek2() );
        articleDto.setMefaktor( article.getMefaktor() );
        articleDto.setLohnsatz( article.getLohnsatz() );
        articleDto.setLohnmin( article.getLohnmin() );
        articleDto.setMatpreis( article.getMatpreis() );
        articleDto.setIswarengew( article.getIswarengew() );
        articleDto.setIsfaktor( article.getIsfaktor() );
        articleDto.setMpunkte( article.getMpunkte() );
        // Date-like fields are handed over by reference. If their type is mutable, the DTO and the
        // entity share the same object.
        articleDto.setAuslaufdat( article.getAuslaufdat() );
        articleDto.setCreatedatum( article.getCreatedatum() );
        articleDto.setAenddatum( article.getAenddatum() );
        articleDto.setOfflinedat( article.getOfflinedat() );
        articleDto.setProspektbis( article.getProspektbis() );
        articleDto.setProspektvon( article.getProspektvon() );
        // The kz-prefixed fields are copied without any default in either direction, so a null
        // flag survives a round trip through both mappers.
        articleDto.setKzbestell( article.getKzbestell() );
        articleDto.setKzdruck( article.getKzdruck() );
        articleDto.setKzlager( article.getKzlager() );
        articleDto.setKzmehrlag( article.getKzmehrlag() );
        articleDto.setKzprov( article.getKzprov() );
        articleDto.setKzrabatt( article.getKzrabatt() );
        articleDto.setKzserie( article.getKzserie() );
        articleDto.setKzcharge( article.getKzcharge() );
        articleDto.setKzskonto( article.getKzskonto() );
        articleDto.setKzstueck( article.getKzstueck() );
        articleDto.setKzadress( article.getKzadress() );
        articleDto.setKznk( article.getKznk() );
        articleDto.setKzbonus( article.getKzbonus() );
        articleDto.setKznetto( article.getKznetto() );
        articleDto.setKzsperre( article.getKzsperre() );
        articleDto.setKzerloes( article.getKzerloes() );
        articleDto.setKzeinmal( article.getKzeinmal() );
        articleDto.setKzkern( article.getKzkern() );
        articleDto.setKzaktion( article.getKzaktion() );
        articleDto.setKzprospekt( article.getKzprospekt() );
        articleDto.setKzaltteil( article.getKzaltteil() );
        articleDto.setKzshop( article.getKzshop() );
        articleDto.setKzart( article.getKzart() );
        articleDto.setKzal( article.getKzal() );
        articleDto.setKzzusatz( article.getKzzusatz() );
        articleDto.setKzfavorit( article.getKzfavorit() );
        articleDto.setKzstatus( article.getKzstatus() );
        articleDto.setPreispfl( article.getPreispfl() );
        articleDto.setIsrechner( article.getIsrechner() );
        articleDto.setKzreversecharge( article.getKzreversecharge() );
        // The text and note fields pass through unchanged, empty strings and nulls alike.
        articleDto.setText1( article.getText1() );
        articleDto.setText2( article.getText2() );
        articleDto.setText3( article.getText3() );
        articleDto.setText4( article.getText4() );
        articleDto.setHinweis( article.getHinweis() );
        articleDto.setDimentext( article.getDimentext() );
        articleDto.setLangtext( article.getLangtext() );
        articleDto.setBesttext( article.getBesttext() );
        articleDto.setAnlage( article.getAnlage() );
        // createbed and aendbed are copied into the DTO here. toEntity does not write them back,
        // so a round trip leaves the entity with whatever values its constructor gives those two
        // fields.
        articleDto.setCreatebed( article.getCreatebed() );
        articleDto.setAendbed( article.getAendbed() );
        // The map is read into a local variable so the null test and the copy both use the same
        // reference.
        Map<String, Object> map = article.getAdditionalFields();
        // When the entity has no map, the DTO setter is never called and the DTO keeps its own
        // initial value for additionalFields. It is not given an empty map here.
        if ( map != null ) {
            // The LinkedHashMap copy constructor takes entries in the source map's iteration
            // order. Later puts or removes on the DTO's map therefore do not reach the entity. The
            // values themselves are not cloned. For example, from {"a"=1} the DTO gets a new map
            // holding "a"=1, and adding "b" to it leaves the entity's map with only "a".
            articleDto.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }

        // The DTO is returned fully populated. No property is filled lazily or after this point.
        return articleDto;
    }

    /**
     * Builds a new Article from an ArticleDto. It first handles the numeric fields that get a zero
     * default, then copies the remaining properties and additionalFields unchanged.
     */
    @Override
    public Article toEntity(ArticleDto dto) {
        // A null DTO yields a null entity, matching the other three methods, so no half-filled
        // Article is ever returned for missing input.
        if ( dto == null ) {
            return null;
        }

        // A fresh entity is created. Any property not set below keeps whatever value the Article
        // constructor leaves it with.
        Article article = new Article();

        // Each defaulted field reads the getter twice: once to test for null, once to pass the
        // value on. A null from the DTO becomes the literal zero chosen in the else branch instead
        // of being passed to the setter.
        if ( dto.getLiefer1() != null ) {
            article.setLiefer1( dto.getLiefer1() );
        }
        else {
            // Worked case: a DTO whose liefer1 is null produces an entity with liefer1 0. Mapping
            // that entity back with toDto returns 0, so the original absence of a value cannot be
            // recovered.
            article.setLiefer1( 0 );
        }
        if ( dto.getLiefer2() != null ) {
            article.setLiefer2( dto.getLiefer2() );
        }
        else {
            article.setLiefer2( 0 );
        }
        if ( dto.getOfffiliale() != null ) {
            article.setOfffiliale( dto.getOfffiliale() );
        }
        else {
            article.setOfffiliale( 0 );
        }
        // The seven fields from mevk to statusproz follow the same null-to-zero rule, with a short
        // zero.
        if ( dto.getMevk() != null ) {
            article.setMevk( dto.getMevk() );
        }
        else {
            // The (short) cast is required because Java does not narrow an int constant to short
            // when passing a method argument, so a bare 0 would not match this setter.
            article.setMevk( (short) 0 );
        }
        if ( dto.getMeek() != null ) {
            article.setMeek( dto.getMeek() );
        }
        else {
            article.setMeek( (short) 0 );
        }
        if ( dto.getSteuervk() != null ) {
            article.setSteuervk( dto.getSteuervk() );
        }
        else {
            article.setSteuervk( (short) 0 );
        }
        if ( dto.getSteuerek() != null ) {
            article.setSteuerek( dto.getSteuerek() );
        }
        else {
            article.setSteuerek( (short) 0 );
        }
        if ( dto.getIsleistung() != null ) {
            article.setIsleistung( dto.getIsleistung() );
        }
        else {
            article.setIsleistung( (short) 0 );
        }
        if ( dto.getStatus() != null ) {
            article.setStatus( dto.getStatus() );
        }
        else {
            article.setStatus( (short) 0 );
        }
        if ( dto.getStatusproz() != null ) {
            article.setStatusproz( dto.getStatusproz() );
        }
        else {
            article.setStatusproz( (short) 0 );
        }
        // The seventeen fields from gewicht to mpunkte use a double zero. For example, a DTO with
        // gewicht null and breite 12.5 gives an entity with gewicht 0.0 and breite 12.5.
        if ( dto.getGewicht() != null ) {
            article.setGewicht( dto.getGewicht() );
        }
        else {
            article.setGewicht( 0.0 );
        }
        if ( dto.getProvproz() != null ) {
            article.setProvproz( dto.getProvproz() );
        }
        else {
            article.setProvproz( 0.0 );
        }
        // kbAkt and kbAlt are treated like the other numeric fields here. A missing value is
        // stored as 0.0, not as null.
        if ( dto.getKbAkt() != null ) {
            article.setKbAkt( dto.getKbAkt() );
        }
        else {
            article.setKbAkt( 0.0 );
        }
        if ( dto.getKbAlt() != null ) {
            article.setKbAlt( dto.getKbAlt() );
        }
        else {
            article.setKbAlt( 0.0 );
        }
        if ( dto.getBreite() != null ) {
            article.setBreite( dto.getBreite() );
        }
        else {
            article.setBreite( 0.0 );
        }
        if ( dto.getHoehe() != null ) {
            article.setHoehe( dto.getHoehe() );
        }
        else {
            article.setHoehe( 0.0 );
        }
        if ( dto.getLaenge() != null ) {
            article.setLaenge( dto.getLaenge() );
        }
        else {
            article.setLaenge( 0.0 );
        }
        // Calculation inputs such as gemkstsatz, kalkek and mefaktor become 0.0 when absent.
        // Anything that multiplies with them will then get zero rather than an error.
        if ( dto.getGemkstsatz() != null ) {
            article.setGemkstsatz( dto.getGemkstsatz() );
        }
        else {
            article.setGemkstsatz( 0.0 );
        }
        if ( dto.getKalkek() != null ) {
            article.setKalkek( dto.getKalkek() );
        }
        else {
            article.setKalkek( 0.0 );
        }
        if ( dto.getKalkek2() != null ) {
            article.setKalkek2( dto.getKalkek2() );
        }
        else {
            article.setKalkek2( 0.0 );
        }
        if ( dto.getMefaktor() != null ) {
            article.setMefaktor( dto.getMefaktor() );
        }
        else {
            article.setMefaktor( 0.0 );
        }
        if ( dto.getLohnsatz() != null ) {
            article.setLohnsatz( dto.getLohnsatz() );
        }
        else {
            article.setLohnsatz( 0.0 );
        }
        if ( dto.getLohnmin() != null ) {
            article.setLohnmin( dto.getLohnmin() );
        }
        else {
            article.setLohnmin( 0.0 );
        }
        if ( dto.getMatpreis() != null ) {
            article.setMatpreis( dto.getMatpreis() );
        }
        else {
            article.setMatpreis( 0.0 );
        }
        // iswarengew and isfaktor follow the same rule as the fields above, so a DTO that omits
        // them still produces an entity with a numeric value.
        if ( dto.getIswarengew() != null ) {
            article.setIswarengew( dto.getIswarengew() );
        }
        else {
            article.setIswarengew( 0.0 );
        }
        if ( dto.getIsfaktor() != null ) {
            article.setIsfaktor( dto.getIsfaktor() );
        }
        else {
            article.setIsfaktor( 0.0 );
        }
        // mpunkte is the last defaulted field. Every property after this block is copied without
        // any null handling.
        if ( dto.getMpunkte() != null ) {
            article.setMpunkte( dto.getMpunkte() );
        }
        else {
            article.setMpunkte( 0.0 );
        }
        // The id is passed through unchanged. Whether the result counts as a new or an existing
        // record depends on what the caller does with this id.
        article.setId( dto.getId() );
        // From here on, values including null go straight to the setters in the same order as in
        // toDto, which makes it easier to compare the two lists when adding a field.
        article.setArtikelnr( dto.getArtikelnr() );
        article.setSuchname( dto.getSuchname() );
        article.setWgr( dto.getWgr() );
        article.setRabattgr( dto.getRabattgr() );
        article.setUmsatzgr( dto.getUmsatzgr() );
        article.setArttext( dto.getArttext() );
        article.setEancode( dto.getEancode() );
        article.setLiefartnr1( dto.getLiefartnr1() );
        article.setLiefartnr2( dto.getLiefartnr2() );
        article.setErsatzart( dto.getErsatzart() );
        article.setPlu( dto.getPlu() );
        article.setSelektion( dto.getSelektion() );
        article.setStammlort( dto.getStammlort() );
        article.setHerstell( dto.getHerstell() );
        article.setHerartnr( dto.getHerartnr() );
        article.setBildpfad( dto.getBildpfad() );
        article.setSortiment( dto.getSortiment() );
        article.setProfil( dto.getProfil() );
        article.setKurztext( dto.getKurztext() );
        article.setUrsprland( dto.getUrsprland() );
        article.setZusatz( dto.getZusatz() );
        article.setIndexfeld( dto.getIndexfeld() );
        article.setIswarennr( dto.getIswarennr() );
        article.setIsurland( dto.getIsurland() );
        article.setIsbland( dto.getIsbland() );
        article.setWgrfremd( dto.getWgrfremd() );
        article.setZollbeschreibung( dto.getZollbeschreibung() );
        // Dates are not defaulted. A null date in the DTO stays null in the entity.
        article.setAuslaufdat( dto.getAuslaufdat() );
        article.setCreatedatum( dto.getCreatedatum() );
        article.setAenddatum( dto.getAenddatum() );
        article.setOfflinedat( dto.getOfflinedat() );
        article.setProspektbis( dto.getProspektbis() );
        article.setProspektvon( dto.getProspektvon() );
        // The kz flags get no zero default, unlike the numeric block above, so a client that
        // leaves a flag out sends null into the entity.
        article.setKzbestell( dto.getKzbestell() );
        article.setKzdruck( dto.getKzdruck() );
        article.setKzlager( dto.getKzlager() );
        article.setKzmehrlag( dto.getKzmehrlag() );
        article.setKzprov( dto.getKzprov() );
        article.setKzrabatt( dto.getKzrabatt() );
        article.setKzserie( dto.getKzserie() );
        article.setKzcharge( dto.getKzcharge() );
        article.setKzskonto( dto.getKzskonto() );
        article.setKzstueck( dto.getKzstueck() );
        article.setKzadress( dto.getKzadress() );
        article.setKznk( dto.getKznk() );
        article.setKzbonus( dto.getKzbonus() );
        article.setKznetto( dto.getKznetto() );
        article.setKzsperre( dto.getKzsperre() );
        article.setKzerloes( dto.getKzerloes() );
        article.setKzeinmal( dto.getKzeinmal() );
        article.setKzkern( dto.getKzkern() );
        article.setKzaktion( dto.getKzaktion() );
        article.setKzprospekt( dto.getKzprospekt() );
        article.setKzaltteil( dto.getKzaltteil() );
        article.setKzshop( dto.getKzshop() );
        article.setKzart( dto.getKzart() );
        article.setKzal( dto.getKzal() );
        article.setKzzusatz( dto.getKzzusatz() );
        article.setKzfavorit( dto.getKzfavorit() );
        article.setKzstatus( dto.getKzstatus() );
        article.setPreispfl( dto.getPreispfl() );
        article.setIsrechner( dto.getIsrechner() );
        article.setKzreversecharge( dto.getKzreversecharge() );
        article.setText1( dto.getText1() );
        article.setText2( dto.getText2() );
        article.setText3( dto.getText3() );
        article.setText4( dto.getText4() );
        article.setHinweis( dto.getHinweis() );
        article.setDimentext( dto.getDimentext() );
        article.setLangtext( dto.getLangtext() );
        article.setBesttext( dto.getBesttext() );
        // anlage is the last plain property written. createbed and aendbed, which toDto fills, are
        // not set on the entity here.
        article.setAnlage( dto.getAnlage() );
        // The same map-copy rule as in toDto applies: only a non-null map is copied.
        Map<String, Object> map = dto.getAdditionalFields();
        if ( map != null ) {
            // The entity receives its own LinkedHashMap, so later edits to the DTO's map after
            // mapping do not change what the entity holds. Values inside the map are still shared
            // objects.
            article.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }

        // The entity is returned as a new, unmanaged object. This method does no persisting or
        // merging itself.
        return article;
    }

    /**
     * Builds an ArticleRadiusDto by repeating every base-field copy from toDto and then copying
     * the extra fields that only the radius types carry. It does not call toDto, so any change to
     * the shared fields must be made in both methods.
     */
    @Override
    public ArticleRadiusDto toRadiusDto(ArticleRadius entity) {
        // As with the other methods, a null entity gives a null DTO.
        if ( entity == null ) {
            return null;
        }

        // The radius DTO is created directly, not by first building an ArticleDto, so each field
        // listed below is the complete set this method fills.
        ArticleRadiusDto articleRadiusDto = new ArticleRadiusDto();

        // The block down to aendbed lists the same properties in the same order as toDto. Keeping
        // the two lists aligned makes a missing field easy to spot.
        articleRadiusDto.setId( entity.getId() );
        articleRadiusDto.setArtikelnr( entity.getArtikelnr() );
        articleRadiusDto.setSuchname( entity.getSuchname() );
        articleRadiusDto.setWgr( entity.getWgr() );
        articleRadiusDto.setRabattgr( entity.getRabattgr() );
        articleRadiusDto.setUmsatzgr( entity.getUmsatzgr() );
        articleRadiusDto.setArttext( entity.getArttext() );
        articleRadiusDto.setEancode( entity.getEancode() );
        articleRadiusDto.setLiefartnr1( entity.getLiefartnr1() );
        articleRadiusDto.setLiefartnr2( entity.getLiefartnr2() );
        articleRadiusDto.setErsatzart( entity.getErsatzart() );
        articleRadiusDto.setPlu( entity.getPlu() );
        articleRadiusDto.setSelektion( entity.getSelektion() );
        articleRadiusDto.setStammlort( entity.getStammlort() );
        articleRadiusDto.setHerstell( entity.getHerstell() );
        articleRadiusDto.setHerartnr( entity.getHerartnr() );
        articleRadiusDto.setBildpfad( entity.getBildpfad() );
        articleRadiusDto.setSortiment( entity.getSortiment() );
        articleRadiusDto.setProfil( entity.getProfil() );
        articleRadiusDto.setKurztext( entity.getKurztext() );
        articleRadiusDto.setUrsprland( entity.getUrsprland() );
        articleRadiusDto.setZusatz( entity.getZusatz() );
        articleRadiusDto.setIndexfeld( entity.getIndexfeld() );
        articleRadiusDto.setIswarennr( entity.getIswarennr() );
        articleRadiusDto.setIsurland( entity.getIsurland() );
        articleRadiusDto.setIsbland( entity.getIsbland() );
        articleRadiusDto.setWgrfremd( entity.getWgrfremd() );
        articleRadiusDto.setZollbeschreibung( entity.getZollbeschreibung() );
        // As in toDto, these numeric fields pass through unchanged. Their zero defaults apply only
        // in toRadiusEntity.
        articleRadiusDto.setLiefer1( entity.getLiefer1() );
        articleRadiusDto.setLiefer2( entity.getLiefer2() );
        articleRadiusDto.setOfffiliale( entity.getOfffiliale() );
        articleRadiusDto.setMevk( entity.getMevk() );
        articleRadiusDto.setMeek( entity.getMeek() );
        articleRadiusDto.setSteuervk( entity.getSteuervk() );
        articleRadiusDto.setSteuerek( entity.getSteuerek() );
        articleRadiusDto.setIsleistung( entity.getIsleistung() );
        articleRadiusDto.setStatus( entity.getStatus() );
        articleRadiusDto.setStatusproz( entity.getStatusproz() );
        // A 0.0 here may have been a null in the DTO that toRadiusEntity replaced earlier. This
        // direction cannot tell the two apart.
        articleRadiusDto.setGewicht( entity.getGewicht() );
        articleRadiusDto.setProvproz( entity.getProvproz() );
        articleRadiusDto.setKbAkt( entity.getKbAkt() );
        articleRadiusDto.setKbAlt( entity.getKbAlt() );
        articleRadiusDto.setBreite( entity.getBreite() );
        articleRadiusDto.setHoehe( entity.getHoehe() );
        articleRadiusDto.setLaenge( entity.getLaenge() );
        articleRadiusDto.setGemkstsatz( entity.getGemkstsatz() );
        articleRadiusDto.setKalkek( entity.getKalkek() );
        articleRadiusDto.setKalkek2( entity.getKalkek2() );
        articleRadiusDto.setMefaktor( entity.getMefaktor() );
        articleRadiusDto.setLohnsatz( entity.getLohnsatz() );
        articleRadiusDto.setLohnmin( entity.getLohnmin() );
        articleRadiusDto.setMatpreis( entity.getMatpreis() );
        articleRadiusDto.setIswarengew( entity.getIswarengew() );
        articleRadiusDto.setIsfaktor( entity.getIsfaktor() );
        articleRadiusDto.setMpunkte( entity.getMpunkte() );
        articleRadiusDto.setAuslaufdat( entity.getAuslaufdat() );
        articleRadiusDto.setCreatedatum( entity.getCreatedatum() );
        articleRadiusDto.setAenddatum( entity.getAenddatum() );
        articleRadiusDto.setOfflinedat( entity.getOfflinedat() );
        articleRadiusDto.setProspektbis( entity.getProspektbis() );
        articleRadiusDto.setProspektvon( entity.getProspektvon() );
        articleRadiusDto.setKzbestell( entity.getKzbestell() );
        articleRadiusDto.setKzdruck( entity.getKzdruck() );
        articleRadiusDto.setKzlager( entity.getKzlager() );
        articleRadiusDto.setKzmehrlag( entity.getKzmehrlag() );
        articleRadiusDto.setKzprov( entity.getKzprov() );
        articleRadiusDto.setKzrabatt( entity.getKzrabatt() );
        articleRadiusDto.setKzserie( entity.getKzserie() );
        articleRadiusDto.setKzcharge( entity.getKzcharge() );
        articleRadiusDto.setKzskonto( entity.getKzskonto() );
        articleRadiusDto.setKzstueck( entity.getKzstueck() );
        articleRadiusDto.setKzadress( entity.getKzadress() );
        articleRadiusDto.setKznk( entity.getKznk() );
        articleRadiusDto.setKzbonus( entity.getKzbonus() );
        articleRadiusDto.setKznetto( entity.getKznetto() );
        articleRadiusDto.setKzsperre( entity.getKzsperre() );
        articleRadiusDto.setKzerloes( entity.getKzerloes() );
        articleRadiusDto.setKzeinmal( entity.getKzeinmal() );
        articleRadiusDto.setKzkern( entity.getKzkern() );
        articleRadiusDto.setKzaktion( entity.getKzaktion() );
        articleRadiusDto.setKzprospekt( entity.getKzprospekt() );
        articleRadiusDto.setKzaltteil( entity.getKzaltteil() );
        articleRadiusDto.setKzshop( entity.getKzshop() );
        articleRadiusDto.setKzart( entity.getKzart() );
        articleRadiusDto.setKzal( entity.getKzal() );
        articleRadiusDto.setKzzusatz( entity.getKzzusatz() );
        articleRadiusDto.setKzfavorit( entity.getKzfavorit() );
        articleRadiusDto.setKzstatus( entity.getKzstatus() );
        articleRadiusDto.setPreispfl( entity.getPreispfl() );
        articleRadiusDto.setIsrechner( entity.getIsrechner() );
        articleRadiusDto.setKzreversecharge( entity.getKzreversecharge() );
        articleRadiusDto.setText1( entity.getText1() );
        articleRadiusDto.setText2( entity.getText2() );
        articleRadiusDto.setText3( entity.getText3() );
        articleRadiusDto.setText4( entity.getText4() );
        articleRadiusDto.setHinweis( entity.getHinweis() );
        articleRadiusDto.setDimentext( entity.getDimentext() );
        articleRadiusDto.setLangtext( entity.getLangtext() );
        articleRadiusDto.setBesttext( entity.getBesttext() );
        articleRadiusDto.setAnlage( entity.getAnlage() );
        // createbed and aendbed go into the radius DTO but, as in the plain pair, toRadiusEntity
        // does not write them back.
        articleRadiusDto.setCreatebed( entity.getCreatebed() );
        articleRadiusDto.setAendbed( entity.getAendbed() );
        // additionalFields is copied before the radius-only fields. The position makes no
        // difference, because the map copy does not depend on them.
        Map<String, Object> map = entity.getAdditionalFields();
        if ( map != null ) {
            // The DTO receives a separate LinkedHashMap in the source's iteration order, so
            // changes to its keys never reach the entity.
            articleRadiusDto.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }
        // The fields from praefix to mskennung appear only in the radius methods. toDto and
        // toEntity never read or write them.
        articleRadiusDto.setPraefix( entity.getPraefix() );
        articleRadiusDto.setReifendm( entity.getReifendm() );
        articleRadiusDto.setReifenbr( entity.getReifenbr() );
        articleRadiusDto.setReifenqu( entity.getReifenqu() );
        articleRadiusDto.setBauart( entity.getBauart() );
        articleRadiusDto.setFelgendm( entity.getFelgendm() );
        articleRadiusDto.setTragf1( entity.getTragf1() );
        articleRadiusDto.setTragf2( entity.getTragf2() );
        articleRadiusDto.setSpeedangab( entity.getSpeedangab() );
        articleRadiusDto.setSpeedangab2( entity.getSpeedangab2() );
        articleRadiusDto.setBereifung( entity.getBereifung() );
        articleRadiusDto.setVerzweck( entity.getVerzweck() );
        articleRadiusDto.setDim( entity.getDim() );
        // wgrHerst and the kb/ka fields that follow are copied by reference with no null handling
        // in either direction.
        articleRadiusDto.setWgrHerst( entity.getWgrHerst() );
        articleRadiusDto.setKbNeu( entity.getKbNeu() );
        articleRadiusDto.setKbGueltig( entity.getKbGueltig() );
        articleRadiusDto.setKaGueltig( entity.getKaGueltig() );
        articleRadiusDto.setKzPraanf( entity.getKzPraanf() );
        articleRadiusDto.setMatchcode2( entity.getMatchcode2() );
        articleRadiusDto.setVangabe( entity.getVangabe() );
        articleRadiusDto.setPlyrating( entity.getPlyrating() );
        articleRadiusDto.setKbliste( entity.getKbliste() );
        articleRadiusDto.setSrdnum( entity.getSrdnum() );
        articleRadiusDto.setSortfeld( entity.getSortfeld() );
        articleRadiusDto.setInfofelddot( entity.getInfofelddot() );
        articleRadiusDto.setInfofelddemo( entity.getInfofelddemo() );
        // refdatum is passed through as is, like the base date fields, so the DTO and the entity
        // share the same object.
        articleRadiusDto.setRefdatum( entity.getRefdatum() );
        articleRadiusDto.setFarbe( entity.getFarbe() );
        articleRadiusDto.setFahrzeug( entity.getFahrzeug() );
        articleRadiusDto.setFahrzeugsymbol( entity.getFahrzeugsymbol() );
        articleRadiusDto.setRadanschluss( entity.getRadanschluss() );
        articleRadiusDto.setRadbohrung( entity.getRadbohrung() );
        // lochzahl, lochkreis and einpresstiefe are copied without defaults. A null stays null
        // here and also in toRadiusEntity, unlike the base numeric block.
        articleRadiusDto.setLochzahl( entity.getLochzahl() );
        articleRadiusDto.setLochkreis( entity.getLochkreis() );
        articleRadiusDto.setEinpresstiefe( entity.getEinpresstiefe() );
        articleRadiusDto.setRadlast( entity.getRadlast() );
        articleRadiusDto.setDesignname( entity.getDesignname() );
        articleRadiusDto.setKbanummer( entity.getKbanummer() );
        articleRadiusDto.setAlternative( entity.getAlternative() );
        articleRadiusDto.setRegelfelge( entity.getRegelfelge() );
        articleRadiusDto.setEigenschaften( entity.getEigenschaften() );
        articleRadiusDto.setProfiltiefe( entity.getProfiltiefe() );
        articleRadiusDto.setAchsposition( entity.getAchsposition() );
        articleRadiusDto.setProfileinsatz1( entity.getProfileinsatz1() );
        articleRadiusDto.setProfileinsatz2( entity.getProfileinsatz2() );
        articleRadiusDto.setQualitaetsart( entity.getQualitaetsart() );
        // The rl-prefixed fields are copied one by one. None of them is checked, converted or
        // defaulted in either radius method.
        articleRadiusDto.setRlnoisevalue( entity.getRlnoisevalue() );
        articleRadiusDto.setRlnoiseclass( entity.getRlnoiseclass() );
        articleRadiusDto.setRlkzrollres( entity.getRlkzrollres() );
        articleRadiusDto.setRlkzwetgrip( entity.getRlkzwetgrip() );
        articleRadiusDto.setRlvehicleclass( entity.getRlvehicleclass() );
        articleRadiusDto.setRleudirective( entity.getRleudirective() );
        articleRadiusDto.setRlice( entity.getRlice() );
        articleRadiusDto.setRl3pmsf( entity.getRl3pmsf() );
        articleRadiusDto.setRllink( entity.getRllink() );
        // mskennung is the last radius-only field. toRadiusEntity writes the same list back in the
        // same order.
        articleRadiusDto.setMskennung( entity.getMskennung() );

        // The finished radius DTO is returned. Nothing from the radius-only fields affects the
        // base fields copied above.
        return articleRadiusDto;
    }

    /**
     * Builds an ArticleRadius from an ArticleRadiusDto. The base fields follow exactly the
     * toEntity rules, and the radius-only fields are copied without any defaults. Like
     * toRadiusDto, it does not reuse its plain counterpart, so every base-field rule appears twice
     * in this class.
     */
    @Override
    public ArticleRadius toRadiusEntity(ArticleRadiusDto dto) {
        // A null DTO yields a null entity, so callers must check the result before saving it.
        if ( dto == null ) {
            return null;
        }

        // A new entity is created on each call. Unset properties, including createbed and aendbed,
        // keep the ArticleRadius constructor's values.
        ArticleRadius articleRadius = new ArticleRadius();

        // The same null-to-zero rule as in toEntity begins here and covers the same fields.
        // Changing the default for one field in one method leaves the other method unchanged.
        if ( dto.getLiefer1() != null ) {
            articleRadius.setLiefer1( dto.getLiefer1() );
        }
        else {
            articleRadius.setLiefer1( 0 );
        }
        if ( dto.getLiefer2() != null ) {
            articleRadius.setLiefer2( dto.getLiefer2() );
        }
        else {
            articleRadius.setLiefer2( 0 );
        }
        if ( dto.getOfffiliale() != null ) {
            articleRadius.setOfffiliale( dto.getOfffiliale() );
        }
        else {
            articleRadius.setOfffiliale( 0 );
        }
        // The short fields need the (short) cast on their zero for the same argument-conversion
        // reason as in toEntity.
        if ( dto.getMevk() != null ) {
            articleRadius.setMevk( dto.getMevk() );
        }
        else {
            articleRadius.setMevk( (short) 0 );
        }
        if ( dto.getMeek() != null ) {
            articleRadius.setMeek( dto.getMeek() );
        }
        else {
            articleRadius.setMeek( (short) 0 );
        }
        if ( dto.getSteuervk() != null ) {
            articleRadius.setSteuervk( dto.getSteuervk() );
        }
        else {
            articleRadius.setSteuervk( (short) 0 );
        }
        if ( dto.getSteuerek() != null ) {
            articleRadius.setSteuerek( dto.getSteuerek() );
        }
        else {
            articleRadius.setSteuerek( (short) 0 );
        }
        if ( dto.getIsleistung() != null ) {
            articleRadius.setIsleistung( dto.getIsleistung() );
        }
        else {
            articleRadius.setIsleistung( (short) 0 );
        }
        if ( dto.getStatus() != null ) {
            articleRadius.setStatus( dto.getStatus() );
        }
        else {
            articleRadius.setStatus( (short) 0 );
        }
        if ( dto.getStatusproz() != null ) {
            articleRadius.setStatusproz( dto.getStatusproz() );
        }
        else {
            articleRadius.setStatusproz( (short) 0 );
        }
        // From gewicht to mpunkte a null becomes 0.0. For example, kalkek null and lohnsatz 3.0
        // produce an entity with kalkek 0.0 and lohnsatz 3.0.
        if ( dto.getGewicht() != null ) {
            articleRadius.setGewicht( dto.getGewicht() );
        }
        else {
            articleRadius.setGewicht( 0.0 );
        }
        if ( dto.getProvproz() != null ) {
            articleRadius.setProvproz( dto.getProvproz() );
        }
        else {
            articleRadius.setProvproz( 0.0 );
        }
        if ( dto.getKbAkt() != null ) {
            articleRadius.setKbAkt( dto.getKbAkt() );
        }
        else {
            articleRadius.setKbAkt( 0.0 );
        }
        if ( dto.getKbAlt() != null ) {
            articleRadius.setKbAlt( dto.getKbAlt() );
        }
        else {
            articleRadius.setKbAlt( 0.0 );
        }
        if ( dto.getBreite() != null ) {
            articleRadius.setBreite( dto.getBreite() );
        }
        else {
            articleRadius.setBreite( 0.0 );
        }
        if ( dto.getHoehe() != null ) {
            articleRadius.setHoehe( dto.getHoehe() );
        }
        else {
            articleRadius.setHoehe( 0.0 );
        }
        if ( dto.getLaenge() != null ) {
            articleRadius.setLaenge( dto.getLaenge() );
        }
        else {
            articleRadius.setLaenge( 0.0 );
        }
        if ( dto.getGemkstsatz() != null ) {
            articleRadius.setGemkstsatz( dto.getGemkstsatz() );
        }
        else {
            articleRadius.setGemkstsatz( 0.0 );
        }
        if ( dto.getKalkek() != null ) {
            articleRadius.setKalkek( dto.getKalkek() );
        }
        else {
            articleRadius.setKalkek( 0.0 );
        }
        if ( dto.getKalkek2() != null ) {
            articleRadius.setKalkek2( dto.getKalkek2() );
        }
        else {
            articleRadius.setKalkek2( 0.0 );
        }
        if ( dto.getMefaktor() != null ) {
            articleRadius.setMefaktor( dto.getMefaktor() );
        }
        else {
            articleRadius.setMefaktor( 0.0 );
        }
        if ( dto.getLohnsatz() != null ) {
            articleRadius.setLohnsatz( dto.getLohnsatz() );
        }
        else {
            articleRadius.setLohnsatz( 0.0 );
        }
        if ( dto.getLohnmin() != null ) {
            articleRadius.setLohnmin( dto.getLohnmin() );
        }
        else {
            articleRadius.setLohnmin( 0.0 );
        }
        if ( dto.getMatpreis() != null ) {
            articleRadius.setMatpreis( dto.getMatpreis() );
        }
        else {
            articleRadius.setMatpreis( 0.0 );
        }
        if ( dto.getIswarengew() != null ) {
            articleRadius.setIswarengew( dto.getIswarengew() );
        }
        else {
            articleRadius.setIswarengew( 0.0 );
        }
        if ( dto.getIsfaktor() != null ) {
            articleRadius.setIsfaktor( dto.getIsfaktor() );
        }
        else {
            articleRadius.setIsfaktor( 0.0 );
        }
        // After mpunkte, no field in this method gets a default. Everything below, radius-only
        // fields included, can arrive as null.
        if ( dto.getMpunkte() != null ) {
            articleRadius.setMpunkte( dto.getMpunkte() );
        }
        else {
            articleRadius.setMpunkte( 0.0 );
        }
        // The id and the remaining base fields are copied unchanged, in the same order as
        // toEntity.
        articleRadius.setId( dto.getId() );
        articleRadius.setArtikelnr( dto.getArtikelnr() );
        articleRadius.setSuchname( dto.getSuchname() );
        articleRadius.setWgr( dto.getWgr() );
        articleRadius.setRabattgr( dto.getRabattgr() );
        articleRadius.setUmsatzgr( dto.getUmsatzgr() );
        articleRadius.setArttext( dto.getArttext() );
        articleRadius.setEancode( dto.getEancode() );
        articleRadius.setLiefartnr1( dto.getLiefartnr1() );
        articleRadius.setLiefartnr2( dto.getLiefartnr2() );
        articleRadius.setErsatzart( dto.getErsatzart() );
        articleRadius.setPlu( dto.getPlu() );
        articleRadius.setSelektion( dto.getSelektion() );
        articleRadius.setStammlort( dto.getStammlort() );
        articleRadius.setHerstell( dto.getHerstell() );
        articleRadius.setHerartnr( dto.getHerartnr() );
        articleRadius.setBildpfad( dto.getBildpfad() );
        articleRadius.setSortiment( dto.getSortiment() );
        articleRadius.setProfil( dto.getProfil() );
        articleRadius.setKurztext( dto.getKurztext() );
        articleRadius.setUrsprland( dto.getUrsprland() );
        articleRadius.setZusatz( dto.getZusatz() );
        articleRadius.setIndexfeld( dto.getIndexfeld() );
        articleRadius.setIswarennr( dto.getIswarennr() );
        articleRadius.setIsurland( dto.getIsurland() );
        articleRadius.setIsbland( dto.getIsbland() );
        articleRadius.setWgrfremd( dto.getWgrfremd() );
        articleRadius.setZollbeschreibung( dto.getZollbeschreibung() );
        // Base dates pass through by reference, as in every other direction in this class.
        articleRadius.setAuslaufdat( dto.getAuslaufdat() );
        articleRadius.setCreatedatum( dto.getCreatedatum() );
        articleRadius.setAenddatum( dto.getAenddatum() );
        articleRadius.setOfflinedat( dto.getOfflinedat() );
        articleRadius.setProspektbis( dto.getProspektbis() );
        articleRadius.setProspektvon( dto.getProspektvon() );
        articleRadius.setKzbestell( dto.getKzbestell() );
        articleRadius.setKzdruck( dto.getKzdruck() );
        articleRadius.setKzlager( dto.getKzlager() );
        articleRadius.setKzmehrlag( dto.getKzmehrlag() );
        articleRadius.setKzprov( dto.getKzprov() );
        articleRadius.setKzrabatt( dto.getKzrabatt() );
        articleRadius.setKzserie( dto.getKzserie() );
        articleRadius.setKzcharge( dto.getKzcharge() );
        articleRadius.setKzskonto( dto.getKzskonto() );
        articleRadius.setKzstueck( dto.getKzstueck() );
        articleRadius.setKzadress( dto.getKzadress() );
        articleRadius.setKznk( dto.getKznk() );
        articleRadius.setKzbonus( dto.getKzbonus() );
        articleRadius.setKznetto( dto.getKznetto() );
        articleRadius.setKzsperre( dto.getKzsperre() );
        articleRadius.setKzerloes( dto.getKzerloes() );
        articleRadius.setKzeinmal( dto.getKzeinmal() );
        articleRadius.setKzkern( dto.getKzkern() );
        articleRadius.setKzaktion( dto.getKzaktion() );
        articleRadius.setKzprospekt( dto.getKzprospekt() );
        articleRadius.setKzaltteil( dto.getKzaltteil() );
        articleRadius.setKzshop( dto.getKzshop() );
        articleRadius.setKzart( dto.getKzart() );
        articleRadius.setKzal( dto.getKzal() );
        articleRadius.setKzzusatz( dto.getKzzusatz() );
        articleRadius.setKzfavorit( dto.getKzfavorit() );
        articleRadius.setKzstatus( dto.getKzstatus() );
        articleRadius.setPreispfl( dto.getPreispfl() );
        articleRadius.setIsrechner( dto.getIsrechner() );
        articleRadius.setKzreversecharge( dto.getKzreversecharge() );
        articleRadius.setText1( dto.getText1() );
        articleRadius.setText2( dto.getText2() );
        articleRadius.setText3( dto.getText3() );
        articleRadius.setText4( dto.getText4() );
        articleRadius.setHinweis( dto.getHinweis() );
        articleRadius.setDimentext( dto.getDimentext() );
        articleRadius.setLangtext( dto.getLangtext() );
        articleRadius.setBesttext( dto.getBesttext() );
        // anlage closes the base block. createbed and aendbed are not written here, just as in
        // toEntity.
        articleRadius.setAnlage( dto.getAnlage() );
        // Only a non-null map is copied. If the DTO has none, the entity's own initial value for
        // additionalFields remains.
        Map<String, Object> map = dto.getAdditionalFields();
        if ( map != null ) {
            // The entity gets an independent LinkedHashMap. Its entries keep the source's
            // iteration order, and its values are the same objects as in the DTO.
            articleRadius.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }
        // Radius-only fields are written after the base fields and the map. They are passed
        // through exactly as given, nulls included.
        articleRadius.setPraefix( dto.getPraefix() );
        articleRadius.setReifendm( dto.getReifendm() );
        articleRadius.setReifenbr( dto.getReifenbr() );
        articleRadius.setReifenqu( dto.getReifenqu() );
        articleRadius.setBauart( dto.getBauart() );
        articleRadius.setFelgendm( dto.getFelgendm() );
        articleRadius.setTragf1( dto.getTragf1() );
        articleRadius.setTragf2( dto.getTragf2() );
        articleRadius.setSpeedangab( dto.getSpeedangab() );
        articleRadius.setSpeedangab2( dto.getSpeedangab2() );
        articleRadius.setBereifung( dto.getBereifung() );
        articleRadius.setVerzweck( dto.getVerzweck() );
        articleRadius.setDim( dto.getDim() );
        articleRadius.setWgrHerst( dto.getWgrHerst() );
        articleRadius.setKbNeu( dto.getKbNeu() );
        articleRadius.setKbGueltig( dto.getKbGueltig() );
        articleRadius.setKaGueltig( dto.getKaGueltig() );
        articleRadius.setKzPraanf( dto.getKzPraanf() );
        articleRadius.setMatchcode2( dto.getMatchcode2() );
        articleRadius.setVangabe( dto.getVangabe() );
        articleRadius.setPlyrating( dto.getPlyrating() );
        articleRadius.setKbliste( dto.getKbliste() );
        articleRadius.setSrdnum( dto.getSrdnum() );
        articleRadius.setSortfeld( dto.getSortfeld() );
        articleRadius.setInfofelddot( dto.getInfofelddot() );
        articleRadius.setInfofelddemo( dto.getInfofelddemo() );
        // refdatum is not defaulted, so a DTO without it gives an entity with a null refdatum.
        articleRadius.setRefdatum( dto.getRefdatum() );
        articleRadius.setFarbe( dto.getFarbe() );
        articleRadius.setFahrzeug( dto.getFahrzeug() );
        articleRadius.setFahrzeugsymbol( dto.getFahrzeugsymbol() );
        articleRadius.setRadanschluss( dto.getRadanschluss() );
        articleRadius.setRadbohrung( dto.getRadbohrung() );
        articleRadius.setLochzahl( dto.getLochzahl() );
        articleRadius.setLochkreis( dto.getLochkreis() );
        articleRadius.setEinpresstiefe( dto.getEinpresstiefe() );
        articleRadius.setRadlast( dto.getRadlast() );
        articleRadius.setDesignname( dto.getDesignname() );
        articleRadius.setKbanummer( dto.getKbanummer() );
        articleRadius.setAlternative( dto.getAlternative() );
        articleRadius.setRegelfelge( dto.getRegelfelge() );
        articleRadius.setEigenschaften( dto.getEigenschaften() );
        articleRadius.setProfiltiefe( dto.getProfiltiefe() );
        articleRadius.setAchsposition( dto.getAchsposition() );
        articleRadius.setProfileinsatz1( dto.getProfileinsatz1() );
        articleRadius.setProfileinsatz2( dto.getProfileinsatz2() );
        articleRadius.setQualitaetsart( dto.getQualitaetsart() );
        // The rl fields are copied unchanged. No value here is checked against a set of allowed
        // values.
        articleRadius.setRlnoisevalue( dto.getRlnoisevalue() );
        articleRadius.setRlnoiseclass( dto.getRlnoiseclass() );
        articleRadius.setRlkzrollres( dto.getRlkzrollres() );
        articleRadius.setRlkzwetgrip( dto.getRlkzwetgrip() );
        articleRadius.setRlvehicleclass( dto.getRlvehicleclass() );
        articleRadius.setRleudirective( dto.getRleudirective() );
        articleRadius.setRlice( dto.getRlice() );
        articleRadius.setRl3pmsf( dto.getRl3pmsf() );
        articleRadius.setRllink( dto.getRllink() );
        // mskennung is the final property set. It matches the last field that toRadiusDto reads,
        // so the two radius lists stay symmetric for these fields.
        articleRadius.setMskennung( dto.getMskennung() );

        // The new ArticleRadius is returned. Saving it or attaching it to an existing record is
        // left to the caller.
        return articleRadius;
    }
}

/*
 * Converts article records between persistence entities and web DTOs in both directions, for three
 * kinds: the plain article, the radius variant and the points variant. Each kind has a pair of
 * methods, one from entity to DTO and one back. Each method returns null for a null argument and
 * otherwise fills a freshly constructed target field by field through getters and setters.
 * Entity-to-DTO copies every listed field as is, while DTO-to-entity replaces null with zero in 27
 * numeric fields and does not carry createbed or aendbed back. additionalFields is always copied
 * into a new LinkedHashMap rather than shared, and the class keeps no state, so calls may come in
 * any order.
 */
package de.torrono.blineserver.web.article.mapper;

import de.torrono.blineserver.web.article.dto.ArticleDto;
import de.torrono.blineserver.web.article.dto.ArticlePointsDto;
import de.torrono.blineserver.web.article.dto.ArticleRadiusDto;
import de.torrono.blineserver.web.article.entity.Article;
import de.torrono.blineserver.web.article.entity.ArticlePoints;
import de.torrono.blineserver.web.article.entity.ArticleRadius;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class ArticlePointsMapperImpl implements ArticlePointsMapper {

    /**
     * Builds an ArticleDto from an Article by calling each entity getter once and passing the
     * value to the DTO setter of the same name. No value is converted, defaulted or checked on
     * this path, so a null or zero in the entity arrives unchanged in the DTO. additionalFields is
     * the one field handled differently, since it gets its own copy below. toEntity is the reverse
     * but not a mirror: it defaults some nulls and skips two fields.
     */
    @Override
    public ArticleDto toDto(Article article) {
        // A null article yields null, not an empty DTO or an exception, so callers mapping an
        // optional lookup result must check the return value before using it.
        if ( article == null ) {
            return null;
        }

        // A new DTO is created on every call and nothing is cached or reused between calls, so
        // changing the returned object never affects an earlier or later result.
        ArticleDto articleDto = new ArticleDto();

        // The id passes through untouched, including null for an entity that has no id yet; this
        // method neither generates nor validates it.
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
        // liefer1, liefer2 and offfiliale, and the short and double fields after them, are copied
        // straight across here. Only the reverse method toEntity replaces a null in these fields
        // with zero, so on this path the DTO sees exactly what the entity holds.
        articleDto.setLiefer1( article.getLiefer1() );
        articleDto.setLiefer2( article.getLiefer2() );
        articleDto.setOfffiliale( article.getOfffiliale() );
        articleDto.setMevk( article.getMevk() );
        articleDto.setMeek( article.getMeek() );
        articleDto.setSteuervk( article.getSteuervk() );
        articleDto.setSteuerek( article.getSteuerek() );
        articleDto.setIsleistung( article.getIsleistung() );
        articleDto.setStatus( article.getStatus() );
        articleDto.setStatusproz( article.getStatusproz() );
        // gewicht through mpunkte are passed over without rounding or scaling, so a value such as
        // 12.5 in the entity is 12.5 in the DTO.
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
        // The date fields are handed over as the objects the entity getters return. This method
        // makes no copy of its own, so any copying depends on the getters and setters themselves.
        articleDto.setAuslaufdat( article.getAuslaufdat() );
        articleDto.setCreatedatum( article.getCreatedatum() );
        articleDto.setAenddatum( article.getAenddatum() );
        articleDto.setOfflinedat( article.getOfflinedat() );
        articleDto.setProspektbis( article.getProspektbis() );
        articleDto.setProspektvon( article.getProspektvon() );
        // The kz fields form one long run of plain copies with no defaulting in either direction,
        // so a null here survives both toDto and toEntity.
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
        // text1 to text4 and the text fields after them are passed on as the getters return them.
        // This method applies no length limit and no trimming.
        articleDto.setText1( article.getText1() );
        articleDto.setText2( article.getText2() );
        articleDto.setText3( article.getText3() );
        articleDto.setText4( article.getText4() );
        articleDto.setHinweis( article.getHinweis() );
        articleDto.setDimentext( article.getDimentext() );
        articleDto.setLangtext( article.getLangtext() );
        articleDto.setBesttext( article.getBesttext() );
        articleDto.setAnlage( article.getAnlage() );
        // createbed and aendbed travel only from entity to DTO. toEntity never reads them back, so
        // values a client changes in these two DTO fields are not written into a new Article by
        // this mapper.
        articleDto.setCreatebed( article.getCreatebed() );
        articleDto.setAendbed( article.getAendbed() );
        // additionalFields is read once into a local, so the null check and the copy both use the
        // same map reference.
        Map<String, Object> map = article.getAdditionalFields();
        // When the entity map is null, the DTO setter is not called at all. The DTO therefore
        // keeps whatever value its own constructor gave this field instead of receiving null
        // explicitly.
        if ( map != null ) {
            // The map is copied into a new LinkedHashMap, which keeps the entries in the iteration
            // order of the source map. The copy is shallow. If the entity has {a=1, b=2} and a
            // caller later removes a from the DTO map, the entity map still has both keys. A
            // mutable value stored under a key, however, is the same object in both maps.
            articleDto.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }

        // The returned DTO belongs to the caller; the mapper keeps no reference to it.
        return articleDto;
    }

    /**
     * Builds a new Article from an ArticleDto in three steps. First come the 27 numeric fields
     * that get a zero when the DTO holds null, then every other field copied as is, then
     * additionalFields. Each value is read from the DTO alone, never from fields already set on
     * the new entity.
     */
    @Override
    public Article toEntity(ArticleDto dto) {
        // Null in gives null out, matching toDto, so a null that goes through a round trip stays
        // null.
        if ( dto == null ) {
            return null;
        }

        // A fresh Article is created, so fields this method does not set, such as createbed and
        // aendbed, keep whatever value the Article constructor leaves in them.
        Article article = new Article();

        // The DTO getter returns an object that can be null, and this check turns a missing value
        // into a zero before it reaches the entity. For example, a DTO with liefer1 = 7 gives the
        // entity 7, while a DTO with liefer1 = null gives 0. The entity cannot tell the second
        // case apart from a DTO that really sent 0.
        if ( dto.getLiefer1() != null ) {
            article.setLiefer1( dto.getLiefer1() );
        }
        else {
            // The int literal 0 is the fallback for liefer1, liefer2 and offfiliale, the three
            // fields in this block that default to an int value rather than a short or double.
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
        // mevk, meek, steuervk, steuerek, isleistung, status and statusproz are the seven fields
        // that default to a short zero.
        if ( dto.getMevk() != null ) {
            article.setMevk( dto.getMevk() );
        }
        else {
            // The cast is needed because Java does not narrow an int literal passed as a method
            // argument. A setter taking short, or one that boxes to Short, would not accept a
            // plain 0 here, whereas (short) 0 matches either.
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
        // status follows the same rule. A DTO that omits status produces an entity with status 0,
        // so code that later reads the entity sees 0 and cannot tell that the client sent nothing.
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
        if ( dto.getGewicht() != null ) {
            article.setGewicht( dto.getGewicht() );
        }
        else {
            // 0.0 is a double literal, so it fits a double parameter directly and also boxes to
            // Double if the setter takes the wrapper; an int literal would not box to Double.
            article.setGewicht( 0.0 );
        }
        if ( dto.getProvproz() != null ) {
            article.setProvproz( dto.getProvproz() );
        }
        else {
            article.setProvproz( 0.0 );
        }
        // kbAkt and kbAlt are defaulted independently. A DTO that sets one but not the other gives
        // the entity the supplied value for the first and 0.0 for the second.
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
        // breite, hoehe and laenge are each defaulted on their own, so a DTO carrying only breite
        // = 40.0 yields 40.0, 0.0 and 0.0 on the entity.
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
        if ( dto.getGemkstsatz() != null ) {
            article.setGemkstsatz( dto.getGemkstsatz() );
        }
        else {
            article.setGemkstsatz( 0.0 );
        }
        // kalkek and kalkek2 are separate fields with separate checks, and neither falls back to
        // the other's value.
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
        // mpunkte is the last defaulted field. Every setter after this block passes the DTO value
        // through even when it is null.
        if ( dto.getMpunkte() != null ) {
            article.setMpunkte( dto.getMpunkte() );
        }
        else {
            article.setMpunkte( 0.0 );
        }
        // The id is not defaulted. A DTO without an id produces an Article whose id is null, and
        // any id the client supplies is copied onto the new entity unchecked.
        article.setId( dto.getId() );
        // From artikelnr onward the fields are copied in the order toDto lists them, minus the
        // numeric ones already handled above. Strings are passed as they are, with no trimming or
        // case change.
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
        // Dates are passed through without any check that, for example, prospektvon lies before
        // prospektbis; this method enforces no ordering between these fields.
        article.setAuslaufdat( dto.getAuslaufdat() );
        article.setCreatedatum( dto.getCreatedatum() );
        article.setAenddatum( dto.getAenddatum() );
        article.setOfflinedat( dto.getOfflinedat() );
        article.setProspektbis( dto.getProspektbis() );
        article.setProspektvon( dto.getProspektvon() );
        // As in toDto, the kz fields receive no fallback, so a null from the DTO becomes a null in
        // the entity.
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
        // The text fields are copied as given, with no length check; a null text in the DTO leaves
        // the matching entity field null.
        article.setText1( dto.getText1() );
        article.setText2( dto.getText2() );
        article.setText3( dto.getText3() );
        article.setText4( dto.getText4() );
        article.setHinweis( dto.getHinweis() );
        article.setDimentext( dto.getDimentext() );
        article.setLangtext( dto.getLangtext() );
        article.setBesttext( dto.getBesttext() );
        // anlage is the last plain field taken from the DTO. createbed and aendbed, which toDto
        // writes into the DTO, are not read back here.
        article.setAnlage( dto.getAnlage() );
        // The DTO's additionalFields map is copied rather than shared, as in toDto, so later
        // changes to the request DTO's map do not alter the entity's entries.
        Map<String, Object> map = dto.getAdditionalFields();
        // A null map leaves the setter uncalled, so the entity keeps the value its constructor
        // gives this field.
        if ( map != null ) {
            article.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }

        // The entity returned here is a newly constructed object. This method does not load or
        // merge any existing record with the same id.
        return article;
    }

    /**
     * Maps an ArticleRadius to an ArticleRadiusDto in three stages. First come the same base
     * fields as toDto, in the same order and again including createbed and aendbed, then
     * additionalFields, then the block from praefix to mskennung. As in toDto there is no
     * defaulting, so every value arrives in the DTO exactly as the entity getter returns it.
     */
    @Override
    public ArticleRadiusDto toRadiusDto(ArticleRadius entity) {
        // Null input returns null, as in the other five methods, so callers of the radius path
        // need the same null check as callers of the plain article path.
        if ( entity == null ) {
            return null;
        }

        // Each call creates its own ArticleRadiusDto, so mapping a list of entities produces one
        // independent DTO per element.
        ArticleRadiusDto articleRadiusDto = new ArticleRadiusDto();

        // This method does not call toDto. A base field added to the list in toDto is therefore
        // not copied here unless it is also added to this list.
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
        // liefer1 and the numeric fields after it are copied without a null check; only
        // toRadiusEntity supplies zeros for them.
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
        // createbed and aendbed are exported to the radius DTO just as toDto exports them to the
        // plain DTO, and toRadiusEntity likewise does not take them back.
        articleRadiusDto.setCreatebed( entity.getCreatebed() );
        articleRadiusDto.setAendbed( entity.getAendbed() );
        // additionalFields gets a new LinkedHashMap holding the entity map's entries in their
        // iteration order; a null map leaves the DTO field as constructed.
        Map<String, Object> map = entity.getAdditionalFields();
        if ( map != null ) {
            articleRadiusDto.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }
        // From praefix to mskennung, the fields that only the radius types carry are copied
        // straight across with no null fallback in either direction. This differs from the 27
        // numeric base fields, which toRadiusEntity defaults.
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
        // dim, wgrHerst and the kb and ka fields after them are copied as is, so a null in the
        // entity stays null in the DTO.
        articleRadiusDto.setDim( entity.getDim() );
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
        // refdatum is handed over as the object the entity returns, in the same way as the base
        // date fields.
        articleRadiusDto.setRefdatum( entity.getRefdatum() );
        articleRadiusDto.setFarbe( entity.getFarbe() );
        articleRadiusDto.setFahrzeug( entity.getFahrzeug() );
        articleRadiusDto.setFahrzeugsymbol( entity.getFahrzeugsymbol() );
        articleRadiusDto.setRadanschluss( entity.getRadanschluss() );
        articleRadiusDto.setRadbohrung( entity.getRadbohrung() );
        // lochzahl, lochkreis and einpresstiefe are copied without range checks, so a zero or
        // negative value in the entity reaches the DTO unchanged.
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
        // The rl fields are copied one by one with no grouping or validation, so each can be null
        // independently of the others.
        articleRadiusDto.setRlnoisevalue( entity.getRlnoisevalue() );
        articleRadiusDto.setRlnoiseclass( entity.getRlnoiseclass() );
        articleRadiusDto.setRlkzrollres( entity.getRlkzrollres() );
        articleRadiusDto.setRlkzwetgrip( entity.getRlkzwetgrip() );
        articleRadiusDto.setRlvehicleclass( entity.getRlvehicleclass() );
        articleRadiusDto.setRleudirective( entity.getRleudirective() );
        articleRadiusDto.setRlice( entity.getRlice() );
        articleRadiusDto.setRl3pmsf( entity.getRl3pmsf() );
        articleRadiusDto.setRllink( entity.getRllink() );
        // mskennung is the last radius field; the points mapping copies the same block and then
        // one more field.
        articleRadiusDto.setMskennung( entity.getMskennung() );

        // The DTO is returned fully populated in a single pass, and no field is set after this
        // point.
        return articleRadiusDto;
    }

    /**
     * Builds an ArticleRadius from an ArticleRadiusDto using the same rules as toEntity for the
     * base fields, followed by the radius fields copied without defaults. It repeats the base
     * logic instead of calling toEntity, so a change to the defaulting in one method is not picked
     * up by the others.
     */
    @Override
    public ArticleRadius toRadiusEntity(ArticleRadiusDto dto) {
        // A null DTO returns null, and no entity is created.
        if ( dto == null ) {
            return null;
        }

        // Any field not set below keeps its constructor value on the fresh ArticleRadius, and that
        // includes createbed and aendbed.
        ArticleRadius articleRadius = new ArticleRadius();

        // The same 27-field null-to-zero block as in toEntity starts here: three int fields, seven
        // short fields and seventeen double fields. For example, a DTO with liefer2 = null and
        // mevk = 4 gives the entity liefer2 0 and mevk 4.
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
        // The short group again needs the explicit (short) cast on the fallback, so the literal
        // matches the setter's parameter type.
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
        // The double group from gewicht to mpunkte defaults to 0.0 exactly as in toEntity, so a
        // DTO that leaves all seventeen null produces an entity where each of them is 0.0.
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
        // After mpunkte, no field in this method has a fallback, and that includes every radius
        // field further down.
        if ( dto.getMpunkte() != null ) {
            articleRadius.setMpunkte( dto.getMpunkte() );
        }
        else {
            articleRadius.setMpunkte( 0.0 );
        }
        // The id and the remaining base fields are copied as is, in the order toEntity uses, so a
        // null id from the DTO gives a new entity with a null id.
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
        // anlage closes the base fields; createbed and aendbed are skipped in this direction, as
        // in toEntity.
        articleRadius.setAnlage( dto.getAnlage() );
        // The DTO map is copied into a new LinkedHashMap when present and left unset when null.
        Map<String, Object> map = dto.getAdditionalFields();
        if ( map != null ) {
            articleRadius.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }
        // The radius-only fields follow in the same order as in toRadiusDto, each passed through
        // unchanged, so a DTO without praefix yields an entity whose praefix is null.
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
        // refdatum and the fields after it are not checked against each other, so the entity takes
        // whatever combination the DTO holds.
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
        articleRadius.setRlnoisevalue( dto.getRlnoisevalue() );
        articleRadius.setRlnoiseclass( dto.getRlnoiseclass() );
        articleRadius.setRlkzrollres( dto.getRlkzrollres() );
        articleRadius.setRlkzwetgrip( dto.getRlkzwetgrip() );
        articleRadius.setRlvehicleclass( dto.getRlvehicleclass() );
        articleRadius.setRleudirective( dto.getRleudirective() );
        articleRadius.setRlice( dto.getRlice() );
        articleRadius.setRl3pmsf( dto.getRl3pmsf() );
        articleRadius.setRllink( dto.getRllink() );
        // mskennung is the last field set; any radius field left off this list would keep its
        // constructor value on the entity.
        articleRadius.setMskennung( dto.getMskennung() );

        // The entity is returned as a new object that has not been saved or merged, just like the
        // result of toEntity.
        return articleRadius;
    }

    /**
     * Maps an ArticlePoints to an ArticlePointsDto in the same stages as toRadiusDto: the base
     * fields, additionalFields and the praefix to mskennung block. It then copies rabattAufKb, the
     * one field that only the points types carry. Nothing is defaulted on this path.
     */
    @Override
    public ArticlePointsDto toPointsDto(ArticlePoints entity) {
        // A null entity gives a null result, consistent with every other mapping method here.
        if ( entity == null ) {
            return null;
        }

        // A new ArticlePointsDto is built on each call, and it shares no object with other results
        // apart from the values the getters return.
        ArticlePointsDto articlePointsDto = new ArticlePointsDto();

        articlePointsDto.setId( entity.getId() );
        articlePointsDto.setArtikelnr( entity.getArtikelnr() );
        articlePointsDto.setSuchname( entity.getSuchname() );
        articlePointsDto.setWgr( entity.getWgr() );
        articlePointsDto.setRabattgr( entity.getRabattgr() );
        articlePointsDto.setUmsatzgr( entity.getUmsatzgr() );
        articlePointsDto.setArttext( entity.getArttext() );
        articlePointsDto.setEancode( entity.getEancode() );
        articlePointsDto.setLiefartnr1( entity.getLiefartnr1() );
        articlePointsDto.setLiefartnr2( entity.getLiefartnr2() );
        articlePointsDto.setErsatzart( entity.getErsatzart() );
        articlePointsDto.setPlu( entity.getPlu() );
        articlePointsDto.setSelektion( entity.getSelektion() );
        articlePointsDto.setStammlort( entity.getStammlort() );
        articlePointsDto.setHerstell( entity.getHerstell() );
        articlePointsDto.setHerartnr( entity.getHerartnr() );
        articlePointsDto.setBildpfad( entity.getBildpfad() );
        articlePointsDto.setSortiment( entity.getSortiment() );
        articlePointsDto.setProfil( entity.getProfil() );
        articlePointsDto.setKurztext( entity.getKurztext() );
        articlePointsDto.setUrsprland( entity.getUrsprland() );
        articlePointsDto.setZusatz( entity.getZusatz() );
        articlePointsDto.setIndexfeld( entity.getIndexfeld() );
        articlePointsDto.setIswarennr( entity.getIswarennr() );
        articlePointsDto.setIsurland( entity.getIsurland() );
        articlePointsDto.setIsbland( entity.getIsbland() );
        articlePointsDto.setWgrfremd( entity.getWgrfremd() );
        articlePointsDto.setZollbeschreibung( entity.getZollbeschreibung() );
        // The numeric base fields are copied directly; the zero fallbacks exist only in
        // toPointsEntity.
        articlePointsDto.setLiefer1( entity.getLiefer1() );
        articlePointsDto.setLiefer2( entity.getLiefer2() );
        articlePointsDto.setOfffiliale( entity.getOfffiliale() );
        articlePointsDto.setMevk( entity.getMevk() );
        articlePointsDto.setMeek( entity.getMeek() );
        articlePointsDto.setSteuervk( entity.getSteuervk() );
        articlePointsDto.setSteuerek( entity.getSteuerek() );
        articlePointsDto.setIsleistung( entity.getIsleistung() );
        articlePointsDto.setStatus( entity.getStatus() );
        articlePointsDto.setStatusproz( entity.getStatusproz() );
        articlePointsDto.setGewicht( entity.getGewicht() );
        articlePointsDto.setProvproz( entity.getProvproz() );
        articlePointsDto.setKbAkt( entity.getKbAkt() );
        articlePointsDto.setKbAlt( entity.getKbAlt() );
        articlePointsDto.setBreite( entity.getBreite() );
        articlePointsDto.setHoehe( entity.getHoehe() );
        articlePointsDto.setLaenge( entity.getLaenge() );
        articlePointsDto.setGemkstsatz( entity.getGemkstsatz() );
        articlePointsDto.setKalkek( entity.getKalkek() );
        articlePointsDto.setKalkek2( entity.getKalkek2() );
        articlePointsDto.setMefaktor( entity.getMefaktor() );
        articlePointsDto.setLohnsatz( entity.getLohnsatz() );
        articlePointsDto.setLohnmin( entity.getLohnmin() );
        articlePointsDto.setMatpreis( entity.getMatpreis() );
        articlePointsDto.setIswarengew( entity.getIswarengew() );
        articlePointsDto.setIsfaktor( entity.getIsfaktor() );
        articlePointsDto.setMpunkte( entity.getMpunkte() );
        articlePointsDto.setAuslaufdat( entity.getAuslaufdat() );
        articlePointsDto.setCreatedatum( entity.getCreatedatum() );
        articlePointsDto.setAenddatum( entity.getAenddatum() );
        articlePointsDto.setOfflinedat( entity.getOfflinedat() );
        articlePointsDto.setProspektbis( entity.getProspektbis() );
        articlePointsDto.setProspektvon( entity.getProspektvon() );
        articlePointsDto.setKzbestell( entity.getKzbestell() );
        articlePointsDto.setKzdruck( entity.getKzdruck() );
        articlePointsDto.setKzlager( entity.getKzlager() );
        articlePointsDto.setKzmehrlag( entity.getKzmehrlag() );
        articlePointsDto.setKzprov( entity.getKzprov() );
        articlePointsDto.setKzrabatt( entity.getKzrabatt() );
        articlePointsDto.setKzserie( entity.getKzserie() );
        articlePointsDto.setKzcharge( entity.getKzcharge() );
        articlePointsDto.setKzskonto( entity.getKzskonto() );
        articlePointsDto.setKzstueck( entity.getKzstueck() );
        articlePointsDto.setKzadress( entity.getKzadress() );
        articlePointsDto.setKznk( entity.getKznk() );
        articlePointsDto.setKzbonus( entity.getKzbonus() );
        articlePointsDto.setKznetto( entity.getKznetto() );
        articlePointsDto.setKzsperre( entity.getKzsperre() );
        articlePointsDto.setKzerloes( entity.getKzerloes() );
        articlePointsDto.setKzeinmal( entity.getKzeinmal() );
        articlePointsDto.setKzkern( entity.getKzkern() );
        articlePointsDto.setKzaktion( entity.getKzaktion() );
        articlePointsDto.setKzprospekt( entity.getKzprospekt() );
        articlePointsDto.setKzaltteil( entity.getKzaltteil() );
        articlePointsDto.setKzshop( entity.getKzshop() );
        articlePointsDto.setKzart( entity.getKzart() );
        articlePointsDto.setKzal( entity.getKzal() );
        articlePointsDto.setKzzusatz( entity.getKzzusatz() );
        articlePointsDto.setKzfavorit( entity.getKzfavorit() );
        articlePointsDto.setKzstatus( entity.getKzstatus() );
        articlePointsDto.setPreispfl( entity.getPreispfl() );
        articlePointsDto.setIsrechner( entity.getIsrechner() );
        articlePointsDto.setKzreversecharge( entity.getKzreversecharge() );
        articlePointsDto.setText1( entity.getText1() );
        articlePointsDto.setText2( entity.getText2() );
        articlePointsDto.setText3( entity.getText3() );
        articlePointsDto.setText4( entity.getText4() );
        articlePointsDto.setHinweis( entity.getHinweis() );
        articlePointsDto.setDimentext( entity.getDimentext() );
        articlePointsDto.setLangtext( entity.getLangtext() );
        articlePointsDto.setBesttext( entity.getBesttext() );
        articlePointsDto.setAnlage( entity.getAnlage() );
        // createbed and aendbed reach the points DTO here, but toPointsEntity does not read them
        // back, the same one-way rule as for the other two types.
        articlePointsDto.setCreatebed( entity.getCreatebed() );
        articlePointsDto.setAendbed( entity.getAendbed() );
        // additionalFields is copied into a new LinkedHashMap, so the DTO and the entity do not
        // share one map instance; a null map leaves the DTO field untouched.
        Map<String, Object> map = entity.getAdditionalFields();
        if ( map != null ) {
            articlePointsDto.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }
        // This block repeats the radius fields of toRadiusDto line for line. toRadiusDto is not
        // called, so a change to one list does not reach the other.
        articlePointsDto.setPraefix( entity.getPraefix() );
        articlePointsDto.setReifendm( entity.getReifendm() );
        articlePointsDto.setReifenbr( entity.getReifenbr() );
        articlePointsDto.setReifenqu( entity.getReifenqu() );
        articlePointsDto.setBauart( entity.getBauart() );
        articlePointsDto.setFelgendm( entity.getFelgendm() );
        articlePointsDto.setTragf1( entity.getTragf1() );
        articlePointsDto.setTragf2( entity.getTragf2() );
        articlePointsDto.setSpeedangab( entity.getSpeedangab() );
        articlePointsDto.setSpeedangab2( entity.getSpeedangab2() );
        articlePointsDto.setBereifung( entity.getBereifung() );
        articlePointsDto.setVerzweck( entity.getVerzweck() );
        articlePointsDto.setDim( entity.getDim() );
        articlePointsDto.setWgrHerst( entity.getWgrHerst() );
        articlePointsDto.setKbNeu( entity.getKbNeu() );
        articlePointsDto.setKbGueltig( entity.getKbGueltig() );
        articlePointsDto.setKaGueltig( entity.getKaGueltig() );
        articlePointsDto.setKzPraanf( entity.getKzPraanf() );
        articlePointsDto.setMatchcode2( entity.getMatchcode2() );
        articlePointsDto.setVangabe( entity.getVangabe() );
        articlePointsDto.setPlyrating( entity.getPlyrating() );
        articlePointsDto.setKbliste( entity.getKbliste() );
        articlePointsDto.setSrdnum( entity.getSrdnum() );
        articlePointsDto.setSortfeld( entity.getSortfeld() );
        articlePointsDto.setInfofelddot( entity.getInfofelddot() );
        articlePointsDto.setInfofelddemo( entity.getInfofelddemo() );
        articlePointsDto.setRefdatum( entity.getRefdatum() );
        articlePointsDto.setFarbe( entity.getFarbe() );
        articlePointsDto.setFahrzeug( entity.getFahrzeug() );
        articlePointsDto.setFahrzeugsymbol( entity.getFahrzeugsymbol() );
        articlePointsDto.setRadanschluss( entity.getRadanschluss() );
        articlePointsDto.setRadbohrung( entity.getRadbohrung() );
        articlePointsDto.setLochzahl( entity.getLochzahl() );
        articlePointsDto.setLochkreis( entity.getLochkreis() );
        articlePointsDto.setEinpresstiefe( entity.getEinpresstiefe() );
        articlePointsDto.setRadlast( entity.getRadlast() );
        articlePointsDto.setDesignname( entity.getDesignname() );
        articlePointsDto.setKbanummer( entity.getKbanummer() );
        articlePointsDto.setAlternative( entity.getAlternative() );
        articlePointsDto.setRegelfelge( entity.getRegelfelge() );
        articlePointsDto.setEigenschaften( entity.getEigenschaften() );
        articlePointsDto.setProfiltiefe( entity.getProfiltiefe() );
        articlePointsDto.setAchsposition( entity.getAchsposition() );
        articlePointsDto.setProfileinsatz1( entity.getProfileinsatz1() );
        articlePointsDto.setProfileinsatz2( entity.getProfileinsatz2() );
        articlePointsDto.setQualitaetsart( entity.getQualitaetsart() );
        articlePointsDto.setRlnoisevalue( entity.getRlnoisevalue() );
        articlePointsDto.setRlnoiseclass( entity.getRlnoiseclass() );
        articlePointsDto.setRlkzrollres( entity.getRlkzrollres() );
        articlePointsDto.setRlkzwetgrip( entity.getRlkzwetgrip() );
        articlePointsDto.setRlvehicleclass( entity.getRlvehicleclass() );
        articlePointsDto.setRleudirective( entity.getRleudirective() );
        articlePointsDto.setRlice( entity.getRlice() );
        articlePointsDto.setRl3pmsf( entity.getRl3pmsf() );
        articlePointsDto.setRllink( entity.getRllink() );
        articlePointsDto.setMskennung( entity.getMskennung() );
        // rabattAufKb is the only field this method copies that toRadiusDto does not, and it is
        // passed through without defaulting.
        articlePointsDto.setRabattAufKb( entity.getRabattAufKb() );

        // The returned DTO holds every base, radius and points field read from the entity.
        return articlePointsDto;
    }

    /**
     * Builds an ArticlePoints from an ArticlePointsDto in this order: the 27-field zero fallback
     * block, the plain base fields, additionalFields, the radius fields and finally rabattAufKb.
     * The steps match toRadiusEntity except for that last field.
     */
    @Override
    public ArticlePoints toPointsEntity(ArticlePointsDto dto) {
        // A null DTO returns null at once, before any entity is created.
        if ( dto == null ) {
            return null;
        }

        // Fields left unset below, such as createbed and aendbed, keep the ArticlePoints
        // constructor values.
        ArticlePoints articlePoints = new ArticlePoints();

        // The null-to-zero fallbacks begin here with the same three int fields as in toEntity. A
        // DTO with offfiliale = null gives offfiliale 0, so the entity cannot tell it apart from a
        // client that sent 0.
        if ( dto.getLiefer1() != null ) {
            articlePoints.setLiefer1( dto.getLiefer1() );
        }
        else {
            articlePoints.setLiefer1( 0 );
        }
        if ( dto.getLiefer2() != null ) {
            articlePoints.setLiefer2( dto.getLiefer2() );
        }
        else {
            articlePoints.setLiefer2( 0 );
        }
        if ( dto.getOfffiliale() != null ) {
            articlePoints.setOfffiliale( dto.getOfffiliale() );
        }
        else {
            articlePoints.setOfffiliale( 0 );
        }
        // The seven short fields from mevk through statusproz fall back to (short) 0 when the DTO
        // value is null.
        if ( dto.getMevk() != null ) {
            articlePoints.setMevk( dto.getMevk() );
        }
        else {
            articlePoints.setMevk( (short) 0 );
        }
        if ( dto.getMeek() != null ) {
            articlePoints.setMeek( dto.getMeek() );
        }
        else {
            articlePoints.setMeek( (short) 0 );
        }
        if ( dto.getSteuervk() != null ) {
            articlePoints.setSteuervk( dto.getSteuervk() );
        }
        else {
            articlePoints.setSteuervk( (short) 0 );
        }
        if ( dto.getSteuerek() != null ) {
            articlePoints.setSteuerek( dto.getSteuerek() );
        }
        else {
            articlePoints.setSteuerek( (short) 0 );
        }
        if ( dto.getIsleistung() != null ) {
            articlePoints.setIsleistung( dto.getIsleistung() );
        }
        else {
            articlePoints.setIsleistung( (short) 0 );
        }
        if ( dto.getStatus() != null ) {
            articlePoints.setStatus( dto.getStatus() );
        }
        else {
            articlePoints.setStatus( (short) 0 );
        }
        if ( dto.getStatusproz() != null ) {
            articlePoints.setStatusproz( dto.getStatusproz() );
        }
        else {
            articlePoints.setStatusproz( (short) 0 );
        }
        // The seventeen double fields from gewicht through mpunkte fall back to 0.0. For example,
        // a DTO with lohnsatz = 55.0 and lohnmin = null yields 55.0 and 0.0 on the entity.
        if ( dto.getGewicht() != null ) {
            articlePoints.setGewicht( dto.getGewicht() );
        }
        else {
            articlePoints.setGewicht( 0.0 );
        }
        if ( dto.getProvproz() != null ) {
            articlePoints.setProvproz( dto.getProvproz() );
        }
        else {
            articlePoints.setProvproz( 0.0 );
        }
        if ( dto.getKbAkt() != null ) {
            articlePoints.setKbAkt( dto.getKbAkt() );
        }
        else {
            articlePoints.setKbAkt( 0.0 );
        }
        if ( dto.getKbAlt() != null ) {
            articlePoints.setKbAlt( dto.getKbAlt() );
        }
        else {
            articlePoints.setKbAlt( 0.0 );
        }
        if ( dto.getBreite() != null ) {
            articlePoints.setBreite( dto.getBreite() );
        }
        else {
            articlePoints.setBreite( 0.0 );
        }
        if ( dto.getHoehe() != null ) {
            articlePoints.setHoehe( dto.getHoehe() );
        }
        else {
            articlePoints.setHoehe( 0.0 );
        }
        if ( dto.getLaenge() != null ) {
            articlePoints.setLaenge( dto.getLaenge() );
        }
        else {
            articlePoints.setLaenge( 0.0 );
        }
        if ( dto.getGemkstsatz() != null ) {
            articlePoints.setGemkstsatz( dto.getGemkstsatz() );
        }
        else {
            articlePoints.setGemkstsatz( 0.0 );
        }
        if ( dto.getKalkek() != null ) {
            articlePoints.setKalkek( dto.getKalkek() );
        }
        else {
            articlePoints.setKalkek( 0.0 );
        }
        if ( dto.getKalkek2() != null ) {
            articlePoints.setKalkek2( dto.getKalkek2() );
        }
        else {
            articlePoints.setKalkek2( 0.0 );
        }
        if ( dto.getMefaktor() != null ) {
            articlePoints.setMefaktor( dto.getMefaktor() );
        }
        else {
            articlePoints.setMefaktor( 0.0 );
        }
        if ( dto.getLohnsatz() != null ) {
            articlePoints.setLohnsatz( dto.getLohnsatz() );
        }
        else {
            articlePoints.setLohnsatz( 0.0 );
        }
        if ( dto.getLohnmin() != null ) {
            articlePoints.setLohnmin( dto.getLohnmin() );
        }
        else {
            articlePoints.setLohnmin( 0.0 );
        }
        if ( dto.getMatpreis() != null ) {
            articlePoints.setMatpreis( dto.getMatpreis() );
        }
        else {
            articlePoints.setMatpreis( 0.0 );
        }
        if ( dto.getIswarengew() != null ) {
            articlePoints.setIswarengew( dto.getIswarengew() );
        }
        else {
            articlePoints.setIswarengew( 0.0 );
        }
        if ( dto.getIsfaktor() != null ) {
            articlePoints.setIsfaktor( dto.getIsfaktor() );
        }
        else {
            articlePoints.setIsfaktor( 0.0 );
        }
        // mpunkte ends the defaulted block; from the id onward, a null in the DTO becomes a null
        // in the entity.
        if ( dto.getMpunkte() != null ) {
            articlePoints.setMpunkte( dto.getMpunkte() );
        }
        else {
            articlePoints.setMpunkte( 0.0 );
        }
        // The id is copied as given, null included, and this method does not check whether an
        // entity with that id already exists.
        articlePoints.setId( dto.getId() );
        articlePoints.setArtikelnr( dto.getArtikelnr() );
        articlePoints.setSuchname( dto.getSuchname() );
        articlePoints.setWgr( dto.getWgr() );
        articlePoints.setRabattgr( dto.getRabattgr() );
        articlePoints.setUmsatzgr( dto.getUmsatzgr() );
        articlePoints.setArttext( dto.getArttext() );
        articlePoints.setEancode( dto.getEancode() );
        articlePoints.setLiefartnr1( dto.getLiefartnr1() );
        articlePoints.setLiefartnr2( dto.getLiefartnr2() );
        articlePoints.setErsatzart( dto.getErsatzart() );
        articlePoints.setPlu( dto.getPlu() );
        articlePoints.setSelektion( dto.getSelektion() );
        articlePoints.setStammlort( dto.getStammlort() );
        articlePoints.setHerstell( dto.getHerstell() );
        articlePoints.setHerartnr( dto.getHerartnr() );
        articlePoints.setBildpfad( dto.getBildpfad() );
        articlePoints.setSortiment( dto.getSortiment() );
        articlePoints.setProfil( dto.getProfil() );
        articlePoints.setKurztext( dto.getKurztext() );
        articlePoints.setUrsprland( dto.getUrsprland() );
        articlePoints.setZusatz( dto.getZusatz() );
        articlePoints.setIndexfeld( dto.getIndexfeld() );
        articlePoints.setIswarennr( dto.getIswarennr() );
        articlePoints.setIsurland( dto.getIsurland() );
        articlePoints.setIsbland( dto.getIsbland() );
        articlePoints.setWgrfremd( dto.getWgrfremd() );
        articlePoints.setZollbeschreibung( dto.getZollbeschreibung() );
        articlePoints.setAuslaufdat( dto.getAuslaufdat() );
        articlePoints.setCreatedatum( dto.getCreatedatum() );
        articlePoints.setAenddatum( dto.getAenddatum() );
        articlePoints.setOfflinedat( dto.getOfflinedat() );
        articlePoints.setProspektbis( dto.getProspektbis() );
        articlePoints.setProspektvon( dto.getProspektvon() );
        articlePoints.setKzbestell( dto.getKzbestell() );
        articlePoints.setKzdruck( dto.getKzdruck() );
        articlePoints.setKzlager( dto.getKzlager() );
        articlePoints.setKzmehrlag( dto.getKzmehrlag() );
        articlePoints.setKzprov( dto.getKzprov() );
        articlePoints.setKzrabatt( dto.getKzrabatt() );
        articlePoints.setKzserie( dto.getKzserie() );
        articlePoints.setKzcharge( dto.getKzcharge() );
        articlePoints.setKzskonto( dto.getKzskonto() );
        articlePoints.setKzstueck( dto.getKzstueck() );
        articlePoints.setKzadress( dto.getKzadress() );
        articlePoints.setKznk( dto.getKznk() );
        articlePoints.setKzbonus( dto.getKzbonus() );
        articlePoints.setKznetto( dto.getKznetto() );
        articlePoints.setKzsperre( dto.getKzsperre() );
        articlePoints.setKzerloes( dto.getKzerloes() );
        articlePoints.setKzeinmal( dto.getKzeinmal() );
        articlePoints.setKzkern( dto.getKzkern() );
        articlePoints.setKzaktion( dto.getKzaktion() );
        articlePoints.setKzprospekt( dto.getKzprospekt() );
        articlePoints.setKzaltteil( dto.getKzaltteil() );
        articlePoints.setKzshop( dto.getKzshop() );
        articlePoints.setKzart( dto.getKzart() );
        articlePoints.setKzal( dto.getKzal() );
        articlePoints.setKzzusatz( dto.getKzzusatz() );
        articlePoints.setKzfavorit( dto.getKzfavorit() );
        articlePoints.setKzstatus( dto.getKzstatus() );
        articlePoints.setPreispfl( dto.getPreispfl() );
        articlePoints.setIsrechner( dto.getIsrechner() );
        articlePoints.setKzreversecharge( dto.getKzreversecharge() );
        articlePoints.setText1( dto.getText1() );
        articlePoints.setText2( dto.getText2() );
        articlePoints.setText3( dto.getText3() );
        articlePoints.setText4( dto.getText4() );
        articlePoints.setHinweis( dto.getHinweis() );
        articlePoints.setDimentext( dto.getDimentext() );
        articlePoints.setLangtext( dto.getLangtext() );
        articlePoints.setBesttext( dto.getBesttext() );
        // anlage is the last base field; createbed and aendbed are not taken from the DTO.
        articlePoints.setAnlage( dto.getAnlage() );
        // additionalFields is copied into a new LinkedHashMap when present and left at the
        // constructor value when null.
        Map<String, Object> map = dto.getAdditionalFields();
        if ( map != null ) {
            articlePoints.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }
        // The radius fields follow unchanged and without fallback, in the order toRadiusEntity
        // uses.
        articlePoints.setPraefix( dto.getPraefix() );
        articlePoints.setReifendm( dto.getReifendm() );
        articlePoints.setReifenbr( dto.getReifenbr() );
        articlePoints.setReifenqu( dto.getReifenqu() );
        articlePoints.setBauart( dto.getBauart() );
        articlePoints.setFelgendm( dto.getFelgendm() );
        articlePoints.setTragf1( dto.getTragf1() );
        articlePoints.setTragf2( dto.getTragf2() );
        articlePoints.setSpeedangab( dto.getSpeedangab() );
        articlePoints.setSpeedangab2( dto.getSpeedangab2() );
        articlePoints.setBereifung( dto.getBereifung() );
        articlePoints.setVerzweck( dto.getVerzweck() );
        articlePoints.setDim( dto.getDim() );
        articlePoints.setWgrHerst( dto.getWgrHerst() );
        articlePoints.setKbNeu( dto.getKbNeu() );
        articlePoints.setKbGueltig( dto.getKbGueltig() );
        articlePoints.setKaGueltig( dto.getKaGueltig() );
        articlePoints.setKzPraanf( dto.getKzPraanf() );
        articlePoints.setMatchcode2( dto.getMatchcode2() );
        articlePoints.setVangabe( dto.getVangabe() );
        articlePoints.setPlyrating( dto.getPlyrating() );
        articlePoints.setKbliste( dto.getKbliste() );
        articlePoints.setSrdnum( dto.getSrdnum() );
        articlePoints.setSortfeld( dto.getSortfeld() );
        articlePoints.setInfofelddot( dto.getInfofelddot() );
        articlePoints.setInfofelddemo( dto.getInfofelddemo() );
        articlePoints.setRefdatum( dto.getRefdatum() );
        articlePoints.setFarbe( dto.getFarbe() );
        articlePoints.setFahrzeug( dto.getFahrzeug() );
        articlePoints.setFahrzeugsymbol( dto.getFahrzeugsymbol() );
        articlePoints.setRadanschluss( dto.getRadanschluss() );
        articlePoints.setRadbohrung( dto.getRadbohrung() );
        articlePoints.setLochzahl( dto.getLochzahl() );
        articlePoints.setLochkreis( dto.getLochkreis() );
        articlePoints.setEinpresstiefe( dto.getEinpresstiefe() );
        articlePoints.setRadlast( dto.getRadlast() );
        articlePoints.setDesignname( dto.getDesignname() );
        articlePoints.setKbanummer( dto.getKbanummer() );
        articlePoints.setAlternative( dto.getAlternative() );
        articlePoints.setRegelfelge( dto.getRegelfelge() );
        articlePoints.setEigenschaften( dto.getEigenschaften() );
        articlePoints.setProfiltiefe( dto.getProfiltiefe() );
        articlePoints.setAchsposition( dto.getAchsposition() );
        articlePoints.setProfileinsatz1( dto.getProfileinsatz1() );
        articlePoints.setProfileinsatz2( dto.getProfileinsatz2() );
        articlePoints.setQualitaetsart( dto.getQualitaetsart() );
        articlePoints.setRlnoisevalue( dto.getRlnoisevalue() );
        articlePoints.setRlnoiseclass( dto.getRlnoiseclass() );
        articlePoints.setRlkzrollres( dto.getRlkzrollres() );
        articlePoints.setRlkzwetgrip( dto.getRlkzwetgrip() );
        articlePoints.setRlvehicleclass( dto.getRlvehicleclass() );
        articlePoints.setRleudirective( dto.getRleudirective() );
        articlePoints.setRlice( dto.getRlice() );
        articlePoints.setRl3pmsf( dto.getRl3pmsf() );
        articlePoints.setRllink( dto.getRllink() );
        articlePoints.setMskennung( dto.getMskennung() );
        // rabattAufKb is copied last and as is, so a null in the DTO stays null in the entity.
        articlePoints.setRabattAufKb( dto.getRabattAufKb() );

        // The new ArticlePoints is returned without being persisted; this method only constructs
        // and fills it.
        return articlePoints;
    }
}

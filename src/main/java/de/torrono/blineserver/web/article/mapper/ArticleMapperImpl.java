/*
 * Converts between the Article entity and ArticleDto in both directions as a Spring bean,
 * following the rules declared on ArticleMapper. toDto copies each listed property one to one.
 * toEntity first replaces null numeric DTO values with zero, then copies the rest unchanged. Both
 * methods return null for null input, and both copy any additional-fields map into a fresh
 * LinkedHashMap so the result does not share that map instance with its source. The class has no
 * fields, so calls share no state.
 */
package de.torrono.blineserver.web.article.mapper;

import de.torrono.blineserver.web.article.dto.ArticleDto;
import de.torrono.blineserver.web.article.entity.Article;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component, so it can be injected wherever an ArticleMapper is asked for.
 */
@Component
public class ArticleMapperImpl implements ArticleMapper {

    /**
     * Builds the DTO field by field. No value is defaulted on this path, unlike in toEntity, so
     * whatever the entity getters return is handed over directly.
     */
    @Override
    public ArticleDto toDto(Article article) {
        // A null entity yields null rather than an empty DTO, so callers that map collections or
        // optional lookups must expect null results.
        if ( article == null ) {
            return null;
        }

        // Properties not set below keep the values the DTO receives from its no-argument
        // constructor, and so does additionalFields when the entity has no map.
        ArticleDto articleDto = new ArticleDto();

        // The id is copied unchanged, including a null id.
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
        // These numeric values are copied without substitution; the zero defaults exist only in
        // toEntity. So a null DTO value mapped to an entity becomes 0, but nothing here turns an
        // entity value into 0.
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
        articleDto.setAuslaufdat( article.getAuslaufdat() );
        articleDto.setCreatedatum( article.getCreatedatum() );
        articleDto.setAenddatum( article.getAenddatum() );
        articleDto.setOfflinedat( article.getOfflinedat() );
        articleDto.setProspektbis( article.getProspektbis() );
        articleDto.setProspektvon( article.getProspektvon() );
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
        articleDto.setText1( article.getText1() );
        articleDto.setText2( article.getText2() );
        articleDto.setText3( article.getText3() );
        articleDto.setText4( article.getText4() );
        articleDto.setHinweis( article.getHinweis() );
        articleDto.setDimentext( article.getDimentext() );
        articleDto.setLangtext( article.getLangtext() );
        articleDto.setBesttext( article.getBesttext() );
        articleDto.setAnlage( article.getAnlage() );
        // createbed and aendbed reach the DTO here, but toEntity never sets them. They travel only
        // from entity to DTO and are lost when a DTO is mapped back.
        articleDto.setCreatebed( article.getCreatebed() );
        articleDto.setAendbed( article.getAendbed() );

        // Only the map is copied, not its contents. The new LinkedHashMap keeps the source's
        // iteration order, and adding or removing keys in the DTO's map does not change the
        // entity's map. The value objects inside are still the same instances in both maps.
        Map<String, Object> map = article.getAdditionalFields();
        // When the entity has no map, the DTO setter is never called, instead of being called with
        // null.
        if ( map != null ) {
            articleDto.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }

        return articleDto;
    }

    /**
     * Builds a new entity with the defaults declared in ArticleMapper. Each listed numeric
     * property that is null in the DTO is set to zero, every other property set here is copied as
     * is, and bild, createbed and aendbed are left unset.
     */
    @Override
    public Article toEntity(ArticleDto dto) {
        // Null in gives null out, the same contract as toDto.
        if ( dto == null ) {
            return null;
        }

        // Any entity property not touched below, including bild, createbed and aendbed, keeps the
        // value given by Article's no-argument constructor.
        Article article = new Article();

        // Each defaulted property follows the same pattern: a non-null DTO value is copied,
        // otherwise zero is stored. For example, a DTO with liefer1 = 7 and liefer2 = null yields
        // an entity with liefer1 7 and liefer2 0.
        if ( dto.getLiefer1() != null ) {
            article.setLiefer1( dto.getLiefer1() );
        }
        else {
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
        if ( dto.getMevk() != null ) {
            article.setMevk( dto.getMevk() );
        }
        else {
            // The (short) cast is required because Java does not narrow an int literal to short in
            // a method argument. The properties from mevk through statusproz are set with short
            // values.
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
        // From gewicht through mpunkte the defaults are double zeros, matching the "0.0" values in
        // ArticleMapper. A gewicht of null becomes 0.0, while 2.5 stays 2.5.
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
        if ( dto.getMpunkte() != null ) {
            article.setMpunkte( dto.getMpunkte() );
        }
        else {
            article.setMpunkte( 0.0 );
        }
        // The remaining properties have no default, so whatever the DTO holds, null included, is
        // passed straight to the entity setter.
        article.setId( dto.getId() );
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
        // Date values are passed through as the getters return them, with no conversion or
        // defaulting.
        article.setAuslaufdat( dto.getAuslaufdat() );
        article.setCreatedatum( dto.getCreatedatum() );
        article.setAenddatum( dto.getAenddatum() );
        article.setOfflinedat( dto.getOfflinedat() );
        article.setProspektbis( dto.getProspektbis() );
        article.setProspektvon( dto.getProspektvon() );
        // The kz flags are not defaulted either. A DTO that leaves kzsperre null hands null to
        // setKzsperre, not 0.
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
        // Copying ends with anlage. bild, createbed and aendbed are never read from the DTO, so a
        // createbed value that toDto put into a DTO does not come back into the entity.
        article.setAnlage( dto.getAnlage() );

        // This is the same shallow copy as in toDto. The entity gets its own map instance, and a
        // null map leaves the entity's additionalFields as constructed.
        Map<String, Object> map = dto.getAdditionalFields();
        if ( map != null ) {
            article.setAdditionalFields( new LinkedHashMap<String, Object>( map ) );
        }

        return article;
    }
}

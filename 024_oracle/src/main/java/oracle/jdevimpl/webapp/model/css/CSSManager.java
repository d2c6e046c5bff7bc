/*
 * Loads and caches the style sheets that sit beneath a document's own styles: a user-agent sheet
 * and a default user sheet. Both are read as class resources beside this class and parsed for the
 * active CSS metadata level. The user-agent sheet is cached twice: once per instance, and once in
 * a static map keyed by level that all managers share, so a successfully parsed level is reused by
 * every instance. The user sheet is cached only per instance. Every loadStyle overload builds an
 * OCSSStyleSheet, hands it to the SAC document builder, and returns null on any exception instead
 * of throwing. Subclasses supply the assigner that applies values to content.
 */
package oracle.jdevimpl.webapp.model.css;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.jdevimpl.webapp.model.content.dom.OContent;
import oracle.jdevimpl.webapp.model.css.customlevel.CustomCSS;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleSheet;
import oracle.jdevimpl.webapp.model.producer.ResourceProducer;
import oracle.jdevimpl.webapp.model.producer.UrlResourceProducer;

import org.w3c.css.sac.InputSource;

/** CSS Style sheets access//load Manager **/
public abstract class CSSManager
{
        /**
         * Class against which both bundled sheet names are resolved, so those resources must live
         * in this class's package.
         */
        public static final Class RESOURCE_CLASS = CSSManager.class;

        public static final String USER_AGENT_COUNTER = "_user-agent-counter";
        
        private static final String USER_AGENT_TITLE = "Browser style sheet";
        private static final String USER_AGENT_STYLE = "ua.css";
        private static final String DEFAULT_USER_STYLE = "defaultUser.css";
        
        /**
         * Shared by all instances and keyed by the CSSMetadata level. A failed load stores null,
         * which get reports as absent, so the next request tries the load again.
         */
        private static Map userAgentStyles = new HashMap();
        
        private OCSSStyleSheet userAgentStyle;
        private OCSSStyleSheet userStyle;
        
        private CSSMetadata m_CSSMetadataLevel;

        
        public CSSManager()
        {
        }
    
        /**
         * Looks in three places in order: the instance field, then the static map for the current
         * level, then the bundled resource, which is parsed and published to the map.
         * getUsedCSSLevel always gives a non-null level key. Returns null if the resource cannot
         * be read or parsed.
         */
        protected OCSSStyleSheet getUserAgentStyle ()
        {
            if (userAgentStyle == null)
            {
                userAgentStyle = (OCSSStyleSheet)userAgentStyles.get(getUsedCSSLevel());
                if (userAgentStyle == null)
                {
                    InputStream uaIS = RESOURCE_CLASS.getResourceAsStream(USER_AGENT_STYLE);
                    URL uaURL = RESOURCE_CLASS.getResource(USER_AGENT_STYLE);
                    userAgentStyle = loadStyle (USER_AGENT_TITLE, uaIS, uaURL, getUsedCSSLevel().getNamespace());
                    userAgentStyles.put(getUsedCSSLevel(), userAgentStyle);
                }
            }
            return userAgentStyle;
        }

        /**
         * Lazily parses the bundled default user sheet. A sheet given through setUserStyle is kept
         * until reset(false) clears it; after that, this reloads from the resource.
         */
        public OCSSStyleSheet getUserStyle ()
        {
            if (userStyle == null)
            {
                InputStream user_is = RESOURCE_CLASS.getResourceAsStream(DEFAULT_USER_STYLE);
                userStyle = loadStyle ("Default User Style", user_is, RESOURCE_CLASS.getResource(DEFAULT_USER_STYLE), getUsedCSSLevel().getNamespace());
            }
            return userStyle;
        }

        public void setUserStyle (OCSSStyleSheet us)
        {
            userStyle = us;
        }

        /**
         * Falls back to CustomCSS.INSTANCE whenever no level is set, so callers never see null.
         * Setting null makes the next read return that default again.
         */
        public CSSMetadata getUsedCSSLevel ()
        {
            if (m_CSSMetadataLevel == null)
            {
                m_CSSMetadataLevel = CustomCSS.INSTANCE;
            }
            return m_CSSMetadataLevel;
        }
        
        /**
         * Dropping the cached user-agent sheet makes the next getUserAgentStyle look up or load
         * the sheet for the new level. The user sheet is left as it is.
         */
        public void setUsedCSSLevel (CSSMetadata level)
        {
            m_CSSMetadataLevel = level;
            
            userAgentStyle = null; 
        }

        /**
         * With true nothing is cleared. With false both cached sheets are dropped, so each is
         * fetched again on its next access.
         */
        public void reset (boolean documenStateOnly)
        {
            if (documenStateOnly) return;
            
            userAgentStyle = null;
            userStyle = null;
        }

        /**
         * Supplies a fixed default target namespace and passes the last argument on as the
         * cssLevel of the five-argument form.
         */
        public static OCSSStyleSheet loadStyle (String title, InputStream is, URL url, String cssLevel)
        {
            return loadStyle(title, is, url, "http://www.oracle.com/ns/jdev/unknown", cssLevel);
        }
    
        public static OCSSStyleSheet loadStyle (String title, ResourceProducer styleResoruce, String cssLevel)
        {
            return loadStyle(title, styleResoruce, "http://www.oracle.com/ns/jdev/unknown", cssLevel);
        }

        /**
         * Parses CSS text held in memory rather than a stream; the sheet gets a producer built
         * with a null URL. Returns null when building throws.
         */
        public static OCSSStyleSheet loadStyle (String title, String styleSheetValue, String cssLevel)
        {
            OCSSStyleSheet style = new OCSSStyleSheet(title, cssLevel, new UrlResourceProducer(null));
            
            style.setTargetNamespace("http://www.oracle.com/ns/jdev/unknown");
            
            try
            {
                InputSource source = new InputSource(new StringReader(styleSheetValue));
                
                SacDocumentBuilder.INSTANCE.buildStyleSheet(style, source);
            }
            catch (Exception ex)
            {
                style = null;
            }
           
            return style;
        }

        /**
         * The finally block closes the stream even after a parse failure, and the URL, when given,
         * becomes the source URI. A null stream ends in an exception that the outer catch takes,
         * giving null.
         */
        public static OCSSStyleSheet loadStyle (String title, InputStream is, URL url, String targetNS, String cssLevel)
        {
            OCSSStyleSheet style = new OCSSStyleSheet(title, cssLevel, url);
            
            style.setTargetNamespace(targetNS);
            
            try
            {
                try
                {
                    Reader reader = new InputStreamReader(is);
                    InputSource source = new InputSource(reader);
                    if (url != null) source.setURI(url.toExternalForm());
                    
                    SacDocumentBuilder.INSTANCE.buildStyleSheet(style, source);
                }
                finally
                {
                    is.close();
                }
            }
            catch (Exception ex)
            {
                style = null;
            }
           
            return style;
        }

        /**
         * The builder reads the sheet through the producer itself rather than from a stream passed
         * here. Returns null on any failure.
         */
        public static OCSSStyleSheet loadStyle (String title, ResourceProducer styleResource, String targetNS, String cssLevel)
        {
            OCSSStyleSheet style = new OCSSStyleSheet(title, cssLevel, styleResource);
            
            style.setTargetNamespace(targetNS);
            
            try
            {
                SacDocumentBuilder.INSTANCE.buildStyleSheet(style);
            }
            catch (Exception ex)
            {
                style = null;
            }
           
            return style;
        }

        /**
         * Implemented by subclasses to supply the component that assigns CSS values for the given
         * content and level.
         */
        public abstract CSSValuesAssigner getCSSValuesAssigner (OContent content, String cssLevel);
}

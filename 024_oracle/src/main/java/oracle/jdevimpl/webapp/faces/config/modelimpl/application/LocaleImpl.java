/*
 * Wraps an element whose text is a locale string such as "en_US" and exposes its language, country
 * and variant parts. The parts are parsed lazily from the text and cached. Every write, whether of
 * the whole string or of a single part, stores new text and clears the cache so the next read
 * parses again. Reading accepts a dash or an underscore as separator, but writing a single part
 * always rebuilds the text with underscores.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.application.Locale;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;

import org.w3c.dom.Node;

public class LocaleImpl
          extends IDHolderImpl
          implements Locale
{
    public LocaleImpl(XmlModel ownerModel,
                     Node     node,
                     XmlKey   xmlKey)
    {
        super(ownerModel, node, xmlKey);
    }

    /**
     * Returns the raw text as stored, without normalising the separators.
     */
    public String getLocale()
    {
        return getTextNodeValue();
    }

    public void setLocale(String locale)
    {
        setTextNodeValue(locale);
        // drop the cached parts so they are parsed again
        _language = null;
        _country = null;
        _variant = null;
    }

    /**
     * A null field means not yet parsed. After parsing, each part is at least the empty string, so
     * this never returns null.
     */
    public String getLanguage()
    {
        if (_language == null)
        {
            _parseLocale();
        }
        return _language; // sanity returns empty string by default
    }

    /**
     * Keeps the current country and variant, e.g. "en_US" with setLanguage("fr") becomes "fr_US".
     */
    public void setLanguage(String language)
    {
        _resetLocale(language, getCountry(), getVariant());
    }

    public String getCountry()
    {
        if (_country == null)
        {
            _parseLocale();
        }
        return _country; // sanity returns empty string by default
    }

    /**
     * Keeps the current language and variant, e.g. "en_US" with setCountry("GB") becomes "en_GB".
     */
    public void setCountry(String country)
    {
        _resetLocale(getLanguage(), country, getVariant());
    }

    public String getVariant()
    {
        if (_variant == null)
        {
            _parseLocale();
        }
        return _variant; // sanity returns empty string by default
    }

    /**
     * Fails with IllegalArgumentException when the current country is empty, because
     * __getLocaleString rejects a variant without a country.
     */
    public void setVariant(String variant)
    {
        _resetLocale(getLanguage(), getCountry(), variant);
    }

    /**
     * All three parts are reset first, so a missing part reads as "" rather than keeping a stale
     * value.
     */
    private void _parseLocale()
    {
        // make sure we always have these non null
        _language = "";
        _country = "";
        _variant = "";
        
        String locale = getLocale();
        if (!isEmpty(locale))
        {
            // A dash anywhere selects the dash; otherwise the underscore is used. So "en-US_x"
            // splits into "en" and "US_x".
            String separator =
                (locale.indexOf(_DASH)==-1? _UNDERSCRORE : _DASH);
            // Both separators are literal in a regular expression. "fr_CA_x" gives fr, CA, x, and
            // any fourth piece is ignored.
            String[] foo =locale.split(separator);
            if (foo != null && foo.length != 0)
            {
                _language = foo[0];
                if (foo.length > 1)
                {
                    _country = foo[1];
                    if (foo.length > 2)
                    {
                        _variant = foo[2];
                    }
                }
            }
        }
    }

    /**
     * Checks mutability and a non-empty language before writing, so a rejected call leaves the
     * text and cache unchanged.
     */
    private void _resetLocale(String lang,
                              String country,
                              String variant)
    {
        if (!isMutable())
        {
            throw new UnsupportedOperationException("Locale is not mutable");
        }

        if(isEmpty(lang))
        {
            throw new IllegalArgumentException("lang must be non empty");
        }
        
        String localeString = __getLocaleString (lang, country, variant);
        setTextNodeValue(localeString);
        // drop the cached parts so they are parsed again
        _language = null;
        _country = null;
        _variant = null;
    }

    /**
     * Builds lang, then _country and _variant only when set, e.g. ("de", "DE", "") gives "de_DE".
     * The buffer grows past its initial size of 8 as needed.
     */
    static String __getLocaleString(String lang, String country, String variant)
    {
        boolean countrySet = !isEmpty(country);
        boolean variantSet = !isEmpty(variant);
        
        // A variant with no country is rejected before anything is built.
        if (!countrySet && variantSet)
        {
            throw new IllegalArgumentException("when specifying a variant a country must also be specified");
        }
        
        StringBuffer buffer = new StringBuffer(8);

        buffer.append(lang);

        if (countrySet)
        {
            buffer.append(_UNDERSCRORE).append(country);
            if(variantSet)
            {
                buffer.append(_UNDERSCRORE).append(variant);
            }
        }

        return buffer.toString();
    }

    private String _language;
    private String _country;
    private String _variant;

    private static final String _UNDERSCRORE ="_";
    private static final String _DASH ="-";

}

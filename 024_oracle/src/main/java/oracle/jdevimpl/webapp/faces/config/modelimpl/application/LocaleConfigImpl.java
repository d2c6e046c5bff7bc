/*
 * Models a locale-config element with an optional default-locale child and a list of
 * supported-locale children, each wrapped as a LocaleImpl. The default locale wrapper is cached
 * after its first lookup, and setDefaultLocale keeps that cache in step with the node it edits.
 * Supported locales come from a list built once and then reused. The createLocale methods make
 * standalone Locale values under a dummy key, and callers can hand these to setDefaultLocale.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.application.Locale;
import oracle.jdeveloper.faces.model.application.LocaleConfig;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

public class LocaleConfigImpl
          extends IDHolderImpl
          implements LocaleConfig
{
    public LocaleConfigImpl(XmlModel ownerModel,
                     Node     node,
                     XmlKey   xmlKey)
    {
        super(ownerModel, node, xmlKey);
    }

    /**
     * Returns null when no default-locale child exists; that null is not cached, so each such call
     * searches the children again.
     */
    public Locale getDefaultLocale()
    {
        if (_locale != null)
        {
            return _locale;
        }
        Node n = findNodeByName(_DEFAULT_LOCALE);
        if (n!=null)
        {
            _locale = new LocaleImpl(getModel(),
                                     n,
                                     _DEFAULT_LOCALE_KEY);
        }
        return _locale;
    }

    public void setDefaultLocale(Locale locale)
    {
        // The mutability check runs before any branch, so even clearing the default fails on a
        // read-only model.
        if (!isMutable())
        {
            throw new UnsupportedOperationException(this +
                                                    " is not modifable");
        }

        // A null argument removes the default-locale child and drops the cached wrapper so the
        // next get searches again.
        if (locale == null)
        {
            // remove the locale node
            removeChild(_DEFAULT_LOCALE);
            _locale = null;
        }
        else if (_locale != null)
        {
            _locale.setLocale(locale.getLocale());
        }
        else
        {
            // Not cached yet: an existing node is updated through a throwaway wrapper, otherwise a
            // new child is added with the locale string.
            Node n = findNodeByName(_DEFAULT_LOCALE);
            if (n != null)
            {
                new LocaleImpl(getModel(), n, _DEFAULT_LOCALE_KEY).setLocale(locale.getLocale());
            }
            else
            {
                addChild(_DEFAULT_LOCALE, locale.getLocale());
            }
        }
    }

    /**
     * Creates a node named dummy holding the locale string and wraps it with NodeHolder.DUMMY_KEY,
     * giving a Locale usable as a value to pass to setDefaultLocale.
     */
    public Locale createLocale(String locale)
    {
        Node n = createNode("dummy", locale);
        return new LocaleImpl(getModel(), n, NodeHolder.DUMMY_KEY);
    }

    /**
     * Joins the parts with underscores before delegating, e.g. ("en", "US", "") gives "en_US". A
     * variant without a country throws IllegalArgumentException.
     */
    public Locale createLocale(String language,
                               String country,
                               String variant)
    {
        return createLocale(LocaleImpl.__getLocaleString(language, country,
                                                         variant));
    }

    /**
     * Built once from supported-locale children with LocaleImpl as the wrapper class, then cached
     * in _list.
     */
    public List getSupportedLocales()
    {
        if (_list == null)
        {
            _list = createNameListWithDummy(_SUPPORTED_LOCALE,
                                            localeImplClass != null ? localeImplClass : (localeImplClass = loadClass("oracle.jdevimpl.webapp.faces.config.modelimpl.application.LocaleImpl")),
                                            _SUPPORTED_LOCALE_KEY,
                                            _SUPPORTED_LOCALE);
        }
        return _list;
    }

    /**
     * Same lookup as ApplicationImpl.loadClass: a missing class surfaces as NoClassDefFoundError.
     */
    static Class loadClass(String className)
    {
        Class clazz;
        try
        {
            clazz = Class.forName(className);
        }
        catch(ClassNotFoundException nfe)
        {
            throw new NoClassDefFoundError(nfe.getMessage());
        }
        return clazz;
    }

    public static final XmlKey XML_KEY =
            createKey("locale-config");

    private static final String _SUPPORTED_LOCALE = "supported-locale";

    private static final String _DEFAULT_LOCALE = "default-locale";

    private static final XmlKey _DEFAULT_LOCALE_KEY =
            createKey(_DEFAULT_LOCALE);
    private static final XmlKey _SUPPORTED_LOCALE_KEY =
            createKey(_SUPPORTED_LOCALE);

    /**
     * Cache for getDefaultLocale; setDefaultLocale clears it on removal.
     */
    private Locale _locale;
    private List _list;

    /**
     * Filled on the first getSupportedLocales call and shared by all instances.
     */
    private static Class localeImplClass;

}

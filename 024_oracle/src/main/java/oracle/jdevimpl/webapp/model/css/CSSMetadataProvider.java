/*
 * Serves CSS metadata to the XML metadata framework by handing each lookup to a per-namespace
 * standalone provider, loaded on first use. Construction fills a table of known namespaces and
 * their resource files, then registers the instance with the global MetadataRegistry under ID.
 * Keys resolve to a namespace through XmlKey.getTargetNamespace. loadProvider turns a pending
 * location into a provider, caches it, and removes the location, so each namespace is attempted at
 * most once. Keys that are not XmlKeys, that have no namespace, or that name an unlisted namespace
 * yield null or an empty collection.
 */
package oracle.jdevimpl.webapp.model.css;

import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.MetadataRegistry;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.metadata.XmlMetadataProvider;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFileException;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;

/**
 * CSS Metadata provider
 */
public class CSSMetadataProvider extends XmlMetadataProvider
{
    public static String ID = "CSS";

    private Map metadataProviders;
    private Map metadataLocations;
    
    /**
     * init runs first, so both tables exist before the instance becomes reachable through the
     * registry.
     */
    public CSSMetadataProvider()
    {
        init();
        
        MetadataRegistry.getInstance().registerMetadataProvider(ID, this);
    }
    
    protected Map getLayerMetadata(Object key)
    {
        if (!(key instanceof XmlKey))
        {
            return null;
        }
        
        XmlKey xmlKey = (XmlKey) key;
        String namespace = xmlKey.getTargetNamespace();
        
        if (namespace == null)
        {
            return null;
        }
    
        // On a cache miss this falls through to loadProvider, which returns null for a namespace
        // already attempted or never listed.
        MetadataProvider provider = (MetadataProvider) metadataProviders.get(namespace);
        
        if (provider == null)
        {
            provider = loadProvider(namespace);
        }
        
        if (provider != null)
        {
            return provider.getMetadata(key);
        }

        return null;
    }

    protected Object getLayerMetadataItem(Object key, Object itemKey)
    {
        Object metadataItem = null;
        
        Map metadata = getLayerMetadata(key);
        
        if (metadata != null)
        {
            metadataItem = metadata.get(itemKey);
        }
        
        return metadataItem;
    }
    
    /**
     * Follows the same cache-then-load path as getLayerMetadata, but keyed directly by a namespace
     * string. A null namespace just finds no entry in either table.
     */
    protected Object getLayerFunction(String namespace, String name)
    {
        MetadataProvider provider = (MetadataProvider) metadataProviders.get(namespace);
        
        if (provider == null)
        {
            provider = loadProvider(namespace);
        }
        
        if (provider != null)
        {
            return provider.getFunction(namespace, name);
        }

        return null;
    }

    /**
     * Returns the immutable shared Collections.EMPTY_LIST rather than null when no provider
     * matches the key.
     */
    protected Collection getLayerPseudoXmlKeys(Object baseKey)
    {
        MetadataProvider p = getMetadataProvider(baseKey);
        
        if  (p != null)
        {
            return p.getPseudoXmlKeys(baseKey);
        }
        
        return Collections.EMPTY_LIST;
    }

    /**
     * The location is removed before loading, so a missing resource or a malformed file is never
     * retried: later calls find neither a cached provider nor a location, and return null. Paths
     * resolve relative to CSSGrammarProvider's package.
     */
    private MetadataProvider loadProvider(String targetNamespace)
    {
        MetadataProvider result = null;
        
        String location = (String) metadataLocations.remove(targetNamespace);
    
        if (location != null)
        {
            Class grammarClass = CSSGrammarProvider.class;
            URL url = grammarClass.getResource(location);
            
            if (url != null)
            {
                try
                {
                    result = MetadataUtils.loadStandaloneMetadataProvider(url);
                    metadataProviders.put(targetNamespace, result);
                }
                catch (StandaloneMetadataFileException exception)
                {
                    result = null;
                }
            }
        }
    
        return result;
    }

    /**
     * Exactly two namespaces are known. Supporting another level means adding its namespace and
     * metadata path here.
     */
    private void init()
    {
        metadataProviders = new HashMap();
        metadataLocations = new HashMap();
        metadataLocations.put("http://www.w3.org/CSS", "cssAnnotation.xml");
        metadataLocations.put("http://www.w3.org/CSS2", "level2/css2.xml");
    }

    /**
     * Resolves a key the same way getLayerMetadata does, but returns the provider itself instead
     * of its metadata.
     */
    private MetadataProvider getMetadataProvider(Object key)
    {
        if (!(key instanceof XmlKey))
        {
            return null;
        }
        
        XmlKey xmlKey = (XmlKey) key;
        String namespace = xmlKey.getTargetNamespace();
        
        if (namespace == null)
        {
            return null;
        }
    
        MetadataProvider provider = (MetadataProvider) metadataProviders.get(namespace);
        
        if (provider == null)
        {
            provider = loadProvider(namespace);
        }
        
        return provider;
    }
    
}

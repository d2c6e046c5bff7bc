package oracle.jdevimpl.webapp.metadata;

import java.util.Collection;
import java.util.Map;

import oracle.bali.xml.metadata.MetadataProvider;

/**
 * A metadata provider which delegates all retrieval requests to an instance
 * of a MetadataProvider obtained dynamically from a MetadataProviderSource
 * (which is passed in upon creation of the DelegatingMetadataProvider).
 *
 * Implementors of MetadataProviderSource may specify their own strategy for
 * dynamically computing the MetadataProvider which is used.
 */
public class DelegatingMetadataProvider implements MetadataProvider
{
    /**
     * Creates a DelegatingMetadataProvider with the given MetadataProviderSource, which cannot
     * be null.
     * @param source The specified MetadataProviderSource cannot be null
     */
    public DelegatingMetadataProvider(
        MetadataProviderSource source)
    {
        // Rejecting null here guarantees that m_Source is never null in the delegating methods.
        if (source == null)
        {
            throw new IllegalArgumentException(
                "source is null");
        }
        
        m_Source = source;
    }
    
    /**
     * Gets the metadata item map associated with the given key. Null is
     * returned instead of a metadata object if the specified key is not mapped
     * to a metadata item map.
     * @param key Key that maps to metadata item map represented as a java.util.Map
     * @return Metadata item map for the given key or null if the key is not
     * mapped to a metadata object
     */
    public Map getMetadata(Object key)
    {
        // The source is asked again on every call and is never cached here. Successive calls may
        // therefore reach different providers. The source must not return null, or the call fails
        // with a NullPointerException.
        return m_Source.getMetadataProvider().getMetadata(key);
    }
    
    /**
     * Gets the value stored in the specified metadata map for the specified key.
     * Returns null if the specified metadata map is null, or if the specified
     * key is not present in the metadata map.
     * @param key Key used to identify the metadata map
     * @param itemKey Key used to index into the metadata map
     * @return Value of metadata item
     */
    public Object getMetadataItem(Object key, Object itemKey)
    {
        return m_Source.getMetadataProvider().getMetadataItem(key, itemKey);
    }
    
    /**
     * Fetches the function with the specified namespace and name.
     * @param namespace Namespace URI of the function
     * @param functionName Name of the function to fetch
     * @return Function object used to represent function in the Metadata API
     */
    public Object getFunction(String namespace, String functionName)
    {
        return m_Source.getMetadataProvider().getFunction(namespace, functionName);
    }
    
    /**
     * Fetches the pseudo-XML keys (if any) that have been associated with the
     * specified base key.
     * @param baseKey Base key used in determining pseudo-XML keys
     * @return Collection of pseudo-XML keys or an empty collection if there
     * aren't any
     */
    public Collection getPseudoXmlKeys(Object baseKey)
    {
        return m_Source.getMetadataProvider().getPseudoXmlKeys(baseKey);
    }

    /**
     * Allows implementors to specify particular strategies for computing a
     * new MetadataProvider dynamically.
     */
    public interface MetadataProviderSource
    {
        /**
         * Gets the MetadataProvider which should be used
         * @return MetadataProvider which should be used
         */
        MetadataProvider getMetadataProvider();
    }

    /**
     * MetadataProviderSource to be used when looking up current MetadataProvider
     */
    private final MetadataProviderSource m_Source;
}

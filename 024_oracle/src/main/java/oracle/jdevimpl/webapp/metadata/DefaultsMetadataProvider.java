package oracle.jdevimpl.webapp.metadata;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;

/**
 * A metadata provider which exists merely to provide default values from Java
 * methods.
 */
public abstract class DefaultsMetadataProvider implements MetadataProvider
{
    /**
     * Fetches the function with the specified namespace and name.
     * @param namespace Namespace URI of the function
     * @param functionName Name of the function to fetch
     * @return Function object used to represent function in the Metadata API
     */
    public final Object getFunction(String namespace, String functionName)
    {
        return null;
    }

    /**
     * Fetches the pseudo-XML keys (if any) that have been associated with the
     * specified base key.
     * @param baseKey Base key used in determining pseudo-XML keys
     * @return Collection of pseudo-XML keys or an empty collection if there
     * aren't any
     */
    public final Collection getPseudoXmlKeys(Object baseKey)
    {
        return Collections.EMPTY_LIST;
    }

    /**
     * Gets the metadata item map associated with the given key. Null is
     * returned instead of a metadata object if the specified key is not mapped
     * to a metadata item map.
     * @param key Key that maps to metadata item map represented as a java.util.Map
     * @return Metadata item map for the given key or null if the key is not
     * mapped to a metadata object
     */
    public final Map getMetadata(Object key)
    {
        /*
         * Based on the type of Object provided in key, we will call the
         * appropriate methods (implemented by subclasses), to construct the
         * desired metadata.
         */
        if (key instanceof XmlKey)
        {
            XmlKey xmlKey = (XmlKey) key;
            
            if (xmlKey.getAttributeQName() == null)
            {
                if (xmlKey.getElementQName() == null)
                {
                    // Neither an attribute nor an element name means the key names only a
                    // namespace.
                    return getDefaultNamespaceMetadata();
                }
                else
                {
                    return getDefaultElementMetadata();
                }
            }
            else
            {
                // The attribute check comes first, so a key with both an element and an attribute
                // name gets attribute defaults, not element defaults.
                return getDefaultAttributeMetadata();
            }
        }
        else
        {
            /* No metadata has been requested associated with this unsupported
             * key.
             */
            return null;
        }
    }

    /**
     * Gets the value of the metadata item with the given item key in the
     * metadata map associated with the given key. Null is returned if the
     * specified key is not an XmlKey.
     * @param mapKey Key that maps to metadata item map represented as a java.util.Map
     * @param itemKey Key that maps to particular metadata item
     * @return Value of the metadata item, or null if there is none
     */
    public final Object getMetadataItem(Object mapKey, Object itemKey)
    {
        /*
         * Based on the type of Object provided in key, we will call the
         * appropriate methods (implemented by subclasses), to construct the
         * desired metadata.
         */
        if (mapKey instanceof XmlKey)
        {
            XmlKey xmlKey = (XmlKey) mapKey;
            
            // This dispatch must stay the same as the one in getMetadata(), so that an item lookup
            // reads from the same map the map lookup returns.
            if (xmlKey.getAttributeQName() == null)
            {
                if (xmlKey.getElementQName() == null)
                {
                    return getDefaultNamespaceMetadataItemValue(itemKey);
                }
                else
                {
                    return getDefaultElementMetadataItemValue(itemKey);
                }
            }
            else
            {
                // If itemKey is absent from the chosen map, this returns null, the same as for an
                // unsupported key type.
                return getDefaultAttributeMetadataItemValue(itemKey);
            }
        }
        else
        {
            /* No metadata has been requested associated with this unsupported
             * key.
             */
            return null;
        }
    }
    /**
     * Populates a metadata Map with attribute metadata
     * @param attributeDefaults The existing attribute metadata
     */
    protected abstract void populateAttributeMetadata(Map attributeDefaults);

    /**
     * Populates a metadata Map with element metadata
     * @param elementDefaults The existing element metadata
     */
    protected abstract void populateElementMetadata(Map elementDefaults);
    
    /**
     * Populates a metadata Map with namespace metadata
     * @param namespaceDefaults The existing namespace metadata
     */
    protected abstract void populateNamespaceMetadata(Map namespaceDefaults);
    
    /**
     * Get a metadata item from the namespace metadata.
     * @param key The metadata item to retrieve a value for
     * @return The value for this metadata item
     */
    private Object getDefaultNamespaceMetadataItemValue(Object key)
    {
        initNamespaceDefaults();
        
        return _mNamespaceDefaults.get(key);
    }

    /**
     * Get a metadata item from the element metadata.
     * @param key The metadata item to retrieve a value for
     * @return The value for this metadata item
     */
    private Object getDefaultElementMetadataItemValue(Object key)
    {
        initElementDefaults();
        
        return _mElementDefaults.get(key);
    }

    /**
     * Get a metadata item from the attribute metadata.
     * @param key The metadata item to retrieve a value for
     * @return The value for this metadata item
     */
    private Object getDefaultAttributeMetadataItemValue(Object key)
    {
        initAttributeDefaults();
        
        return _mAttributeDefaults.get(key);
    }

    /**
     * Get the namespace metadata.
     * @return The namespace metadata
     */
    private Map getDefaultNamespaceMetadata()
    {
        initNamespaceDefaults();
        
        // This returns the cached map itself, not a copy. Changes a caller makes to it are seen by
        // every later lookup on this provider.
        return _mNamespaceDefaults;
    }

    /**
     * Get the element metadata.
     * @return The element metadata
     */
    private Map getDefaultElementMetadata()
    {
        initElementDefaults();
        
        return _mElementDefaults;
    }

    /**
     * Get the attribute metadata.
     * @return The attribute metadata
     */
    private Map getDefaultAttributeMetadata()
    {
        initAttributeDefaults();
        
        return _mAttributeDefaults;
    }

    /**
     * Lazily creates and populates the namespace metadata.
     */
    private void initNamespaceDefaults()
    {
        // Each defaults map is built and populated at most once per instance. Later calls reuse
        // the same map.
        if (_mNamespaceDefaults != null)
        {
            return;
        }
        
        // The field is assigned before the populate hook runs. A lookup made from inside the hook
        // therefore sees the partly filled map rather than starting a second fill. If the hook
        // throws, the partial map stays and is never refilled.
        _mNamespaceDefaults = new HashMap();
        populateNamespaceMetadata(_mNamespaceDefaults);
    }

    /**
     * Lazily creates and populates the element metadata.
     */
    private void initElementDefaults()
    {
        if (_mElementDefaults != null)
        {
            return;
        }
        
        _mElementDefaults = new HashMap();
        populateElementMetadata(_mElementDefaults);
    }

    /**
     * Lazily creates and populates the attribute metadata.
     */
    private void initAttributeDefaults()
    {
        if (_mAttributeDefaults != null)
        {
            return;
        }
        
        _mAttributeDefaults = new HashMap();
        populateAttributeMetadata(_mAttributeDefaults);
    }
    
    // Attribute metadata
    private Map _mAttributeDefaults;
    // Element metadata
    private Map _mElementDefaults;
    // Namespace metadata
    private Map _mNamespaceDefaults;
}

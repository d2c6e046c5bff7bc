package oracle.jdevimpl.webapp.metadata;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import oracle.bali.xml.metadata.LayeredMetadataProvider;
import oracle.bali.xml.metadata.MetadataProvider;

/**
 * A metadata provider which is a hybrid of a layered metadata provider, and a
 * dynamic metadata provider. This is useful for programmatically "updating"
 * metadata in a metadata provider without having to resort to adding layers to
 * the metadata provider registry.
 *
 * NOTE: You can set a (single) layer metadata provider which you can change
 * dynamically by calling setLayerMetadataProvider().
 */

public class ComplexMetadataProvider extends LayeredMetadataProvider
{
    /**
     * Initializes ComplexMetadataProvider with no base metadata provider
     */
    public ComplexMetadataProvider()
    {
        // With no base provider, every lookup depends on the layer set later through
        // setLayerMetadataProvider().
        this(null);
    }

    /**
     * Initializes ComplexMetadataProvider with the specified base metadata
     * provider
     * @param baseProvider Base provider used to obtain metadata when the layer
     * provider does not know anything about the metadata being queried. This
     * value can be null.
     */
    public ComplexMetadataProvider(MetadataProvider baseProvider)
    {
        super(baseProvider);
    }

    /**
     * Gets the map for the specified key from the layer metadata provider. Note
     * that we allow the layer to be null.
     * @param key Key used to identify the metadata map
     * @return Metadata map for the specified key
     */
    protected Map getLayerMetadata(Object key)
    {
        // The layer is optional and may be replaced or cleared at any time, so every layer lookup
        // checks it first.
        if (_layerMetadataProvider != null)
        {
            return _layerMetadataProvider.getMetadata(key);
        }

        // With no layer, the result is an immutable empty map rather than null. Callers must not
        // try to add entries to it.
        return Collections.EMPTY_MAP;
    }

    /**
     * Gets the value stored in the specified metadata map for the specified key
     * from the layer metadata provider. Note that we allow the layer to be
     * null.
     * @param key Key used to identify the metadata map
     * @param itemKey Key used to index into the metadata map
     * @return Value of metadata item
     */
    protected Object getLayerMetadataItem(Object key, Object itemKey)
    {
        if (_layerMetadataProvider != null)
        {
            return _layerMetadataProvider.getMetadataItem(key, itemKey);
        }

        return null;
    }

    /**
     * Gets the function object for the given namespace and function name from
     * the layer metadata provider. Note that we allow the layer to be null.
     * @param namespace Namespace of the function
     * @param functionName Name of the function
     * @return Function object used to represent function in the Metadata API
     */
    protected Object getLayerFunction(String namespace, String functionName)
    {
        if (_layerMetadataProvider != null)
        {
            return _layerMetadataProvider.getFunction(namespace, functionName);
        }

        return null;
    }

    /**
     * Returns the layer's pseudo-XML keys for the base key. With no layer this is an immutable
     * empty list rather than null, so callers can iterate it without a null check.
     */
    protected Collection getLayerPseudoXmlKeys(Object baseKey)
    {
        if (_layerMetadataProvider != null)
        {
            return _layerMetadataProvider.getPseudoXmlKeys(baseKey);
        }

        return Collections.EMPTY_LIST;
    }

    /**
     * Sets the layer metadata provider
     * @param metadataProvider New layer metadata provider
     */
    public void setLayerMetadataProvider(MetadataProvider metadataProvider)
    {
        // Null is accepted and makes every layer lookup return an empty or null result. A non-null
        // provider takes effect on the next lookup.
        _layerMetadataProvider = metadataProvider;
    }

    /**
     * Cleans up objects so they can be garbage collected.
     * @throws Throwable Thrown in the event of an error
     */
    protected void finalize() throws Throwable
    {
        // The layer reference is dropped before the superclass's finalizer runs.
        _layerMetadataProvider = null;

        super.finalize();
    }

    /** Layer metadata provider used to obtain XML metadata **/
    private MetadataProvider _layerMetadataProvider;
}

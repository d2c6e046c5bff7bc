package oracle.jdevimpl.webapp.metadata;

import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlMetadataProvider;
import oracle.bali.xml.metadata.standalone.OracleStandaloneMetadataFile;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFileException;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFileRegistry;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataProvider;

/**
 * MetadataProvider used for doing lazy instantiation of a standalone metadata
 * provider.
 */
public class LazyStandaloneMetadataProvider extends XmlMetadataProvider
{
    /**
     * Initializes LazyStandaloneMetadataProvider with the specified standalone
     * metadata file URL.
     * @param standaloneMetadataFileURL URL that points to the standalone
     * metadata file.
     */
    public LazyStandaloneMetadataProvider(URL standaloneMetadataFileURL)
    {
        this(standaloneMetadataFileURL, null);
    }

    /**
     * Initializes LazyStandaloneMetadataProvider with the specified standalone
     * metadata file URL and base metadata provider.
     * @param standaloneMetadataFileLocation URL that points to the standalone
     * metadata file.
     * @param baseProvider Base metadata provider to query when the layer
     * provider doesn't know what it's being asked to find (can be null).
     */
    public LazyStandaloneMetadataProvider(
        URL standaloneMetadataFileLocation,
        MetadataProvider baseProvider
    )
    {
        super(baseProvider);

        // A null location means nothing is ever loaded, and all layer lookups return null or an
        // empty list.
        _mLocationURL = standaloneMetadataFileLocation;    
    }

    /**
     * Gets the metadata item map associated with the given key, from the
     * underlying standalone metadata provider. Null is returned instead of a
     * metadata object if the specified key is not mapped to a metadata item
     * map.
     * @param key Key that maps to metadata item map represented as a java.util.Map
     * @return Metadata item map for the given key or null if the key is not
     * mapped to a metadata object
     */
    protected Map getLayerMetadata(Object key)
    {
        // Once init() has run, the location is null, so this check skips any repeat load attempt.
        if (_mLocationURL != null)
        {
            init();
        }

        // The provider is still null when the location was null or when loading the file failed.
        // Lookups then report no layer metadata.
        if (_mStandaloneMetadataProvider == null)
        {
            return null;
        }

        return _mStandaloneMetadataProvider.getMetadata(key);
    }

    /**
     * Gets the value stored in the specified metadata map for the specified
     * key, from the underlying standalone metadata provider. Returns null if
     * the specified metadata map is null, or if the specified key is not
     * present in the metadata map.
     * @param key Key used to identify the metadata map
     * @param itemKey Key used to index into the metadata map
     * @return Value of metadata item
     */
    protected Object getLayerMetadataItem(Object key, Object itemKey)
    {
        if (_mLocationURL != null)
        {
            init();
        }

        if (_mStandaloneMetadataProvider == null)
        {
            return null;
        }

        return _mStandaloneMetadataProvider.getMetadataItem(key, itemKey);
    }

    /**
     * Get function from the underlying standalone metadata provider. Null is
     * returned if the string versions of namespace and function name are not
     * mapped to a function object (i.e., the associated function wasn't found
     * or are unknown).
     * @param namespace Namespace of the function
     * @param functionName Name of the function
     * @return Function object used to represent function in the Metadata API,
     * or null if one is not found
     */
    protected Object getLayerFunction(String namespace, String functionName)
    {
        if (_mLocationURL != null)
        {
            init();
        }

        if (_mStandaloneMetadataProvider == null)
        {
            return null;
        }

        return _mStandaloneMetadataProvider.getFunction(namespace, functionName);
    }

    protected Collection getLayerPseudoXmlKeys(Object baseKey)
    {
        if (_mLocationURL != null)
        {
            init();
        }

        if (_mStandaloneMetadataProvider == null)
        {
            // An empty list rather than null, so callers can iterate the result without a check.
            return Collections.EMPTY_LIST;
        }

        return _mStandaloneMetadataProvider.getPseudoXmlKeys(baseKey);
    }

    /**
     * Performs the creation of the underlying StandaloneMetadataProvider
     * instance.
     */
    private void init()
    {
        // The null location doubles as the "already initialized" flag.
        if (_mLocationURL == null)
        {
            return;
        }

        try
        {
            URL standaloneMetadataFileLocation = _mLocationURL;

            // Create the standalone metadata file from the location
            if (standaloneMetadataFileLocation != null)
            {
                OracleStandaloneMetadataFile standaloneMetadataFile =
                    new OracleStandaloneMetadataFile(standaloneMetadataFileLocation);

                StandaloneMetadataFileRegistry standaloneMetadataFileRegistry =
                    new StandaloneMetadataFileRegistry();

                standaloneMetadataFileRegistry.addStandaloneMetadataFile(standaloneMetadataFile);

                // Pass in null for the base provider because XmlMetadataProvider handles
                // delegating requests to its "base" metadata provider, if any.
                _mStandaloneMetadataProvider = new StandaloneMetadataProvider(null, standaloneMetadataFileRegistry);

            }
        }
        catch (StandaloneMetadataFileException exc)
        {
            // A file that fails to load is reported only on stderr. The provider stays null, and
            // no reload is attempted.
            exc.printStackTrace();
        }
        finally
        {
            // This runs on success, on failure and on any unchecked exception. The file is
            // therefore read at most once per instance.
            _mLocationURL = null;
        }
    }

    /**
     * Location of the standalone file
     */
    private URL _mLocationURL;
    /**
     * StandaloneMetadataProvider instance to which this LazyStandaloneMetadataProvider
     * actually delegates its retrieval requests.
     */
    private StandaloneMetadataProvider _mStandaloneMetadataProvider;
}

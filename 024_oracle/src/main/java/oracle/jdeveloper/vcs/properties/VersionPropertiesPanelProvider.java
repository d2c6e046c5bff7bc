package oracle.jdeveloper.vcs.properties;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.composite.CompositeFileElementRegistry;
import oracle.ide.model.Element;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.resource.VCSArb;
import oracle.jdeveloper.vcs.spi.VCSStatusCache;
import oracle.jdeveloper.vcs.util.VCSContextUtils;
import oracle.jdeveloper.vcs.util.VCSModelUtils;

/**
 * Abstract PropertiesPanelProvider which handles the context elements
 * of version controlled files.
 * <p>
 * This PropertiesPanelProvider has a tab weight of 1 and is the default
 * selected tab.
 */
public abstract class VersionPropertiesPanelProvider extends
    PropertiesPanelProvider {

    /** Optional status cache, may be null */
    private final VCSStatusCache _cache;

    /**
     * Create instance with no status cache.
     */
    public VersionPropertiesPanelProvider() {
        // Without a cache, every handled URL counts as version controlled.
        this(null);
    }

    /**
     * Create instance with given status cache.
     *
     * @param cache
     *        Optional status cache, may be null
     */
    public VersionPropertiesPanelProvider(
        final VCSStatusCache cache) {
        super();

        _cache = cache;
    }

    public String getTabName() {
        return VCSArb.getString(116);
    }

    public float getTabWeight() {
        return 1.0f;
    }

    public boolean isDefaultTab() {
        return true;
    }

    /**
     * Gets flag, if element from context is handled by this provider, which
     * is true, if its URL is an existing local file or directory and it is
     * version controlled.
     * <p>
     * Version control is determined by the stored status cache, or if none was
     * stored in constructor, just handle all elements.
     *
     * @param context
     *        Properties command context
     * @return true if and only if the element URL is handled and is version
     *         controlled
     */
    public boolean isHandled(
        final Context context) {

        // Element must have a url and have one handled by this provider
        final URL url = getContextURL(context);
        // A context without a URL, or with a URL that isHandledURL rejects, is never handled,
        // whatever the cache holds.
        if (url != null && isHandledURL(url)) {
            // No cache, so must support everything
            try {
                // Any exception from the cache lookup or its status is treated as not handled
                // rather than propagated.
                return _cache == null
                    || _cache.get(url).isVersioned();
            } catch (final Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Protected so subclasses can choose a different element from the context.
     */
    protected Element getContextElement(
        final Context context) {
        return PropertiesUtil.getContextElement(context);
    }

    protected URL getContextURL(
        final Context context) {

        final Element element = getContextElement(context);
        if (element == null) {
            return null;
        }

        final String viewType = VCSContextUtils.getContextViewType(context);
        // A composite element yields a URL only if it has exactly one file. With none, or for
        // example two, the result is null.
        if (CompositeFileElementRegistry.isCompositeElement(element, viewType)) {
            final URL[] urls =
                CompositeFileElementRegistry.getCompositeFileURLs(element,
                    viewType);
            return (urls != null && urls.length == 1) ? urls[0] : null;
        } else {
            return VCSModelUtils.getLocatableURL(element);
        }
    }

    /**
     * Get flag to determine if given url is handled, which covers all existing
     * local files and directories, except workspace (.jws) files.
     *
     * @param url
     *        URL to be handled by this provider
     * @return true if url is an existing local directory or file, but false
     *         if url is for a workspace file
     */
    private boolean isHandledURL(
        final URL url) {

        // Only "file" URLs that exist locally are handled, so URLs with any other protocol are
        // rejected.
        if (url.getProtocol().equals("file")
            && URLFileSystem.exists(url)) {
            // Handle directories
            if (URLFileSystem.isDirectory(url)) {
                return true;
            } else {
                // Existing files are handled unless their suffix is exactly ".jws".
                return !URLFileSystem.getSuffix(url).equals(
                    ".jws");
            }
        } else {
            return false;
        }
    }
}

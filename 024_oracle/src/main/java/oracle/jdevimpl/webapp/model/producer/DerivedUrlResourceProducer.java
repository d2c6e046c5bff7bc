package oracle.jdevimpl.webapp.model.producer;

import java.net.URL;

import oracle.jdevimpl.webapp.IdeHelper;

/**
 * Resolves the path lazily against the base producer's URL on the first call, then keeps the
 * result.
 */
class DerivedUrlResourceProducer extends UrlResourceProducer {

    // BaseResourceProducer to use
    private ResourceProducer m_BaseResourceProducer;

    // resource path relative to m_BaseResourceProducer
    private String m_ResourcePath;

    /**
     * Constructor.
     *
     * @param baseResourceProducer the resource producer to be used as the base
     *        of the derived resource producer
     * @param resourcePath the resource path relative to <code>baseResourceProducer</code>
     */
    public DerivedUrlResourceProducer(ResourceProducer baseResourceProducer, String resourcePath)
    {
        // Starts without a URL so getResourceURL computes it on demand.
        super(null);

        m_BaseResourceProducer = baseResourceProducer;
        m_ResourcePath = resourcePath;
    }

    /**
     * @see UrlResourceProducer#getResourceURL()
     */
    public URL getResourceURL()
    {
        if ((m_ResourceURL == null) && (m_BaseResourceProducer != null))
        {
            // Runs only while no URL is cached. A later change in the base URL is not picked up.
            URL baseURL = IdeHelper.getRealBaseURL(m_BaseResourceProducer.getResourceURL());
            m_ResourceURL = IdeHelper.newURL(baseURL, m_ResourcePath);
        }

        return m_ResourceURL;
    }

}

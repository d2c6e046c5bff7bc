package oracle.jdevimpl.webapp.model.producer;

import java.net.URL;

/**
 * A source of content as bytes, text or a URL, plus producers for paths relative to it. Failures
 * are reported by returning null, except where an implementation says otherwise.
 */
public interface ResourceProducer {

    /**
     * Returns the resource data in byte array format.
     *
     * @return the resource data in byte array format
     */
    byte[] getResourceByteArray();

    /**
     * Returns the resource data in <code>String</code> format.
     *
     * @return the resource data in <code>String</code> format
     */
    String getResourceText();

    /**
     * Returns the <code>URL</code> for this resource.
     *
     * @return the <code>URL</code> for this resource
     */
    URL getResourceURL();

    /**
     * Returns a producer for a resource located relative to this one.
     *
     * @param resourcePath the path of the derived resource
     */
    ResourceProducer getDerivedResourceProducer(String resourcePath);

}

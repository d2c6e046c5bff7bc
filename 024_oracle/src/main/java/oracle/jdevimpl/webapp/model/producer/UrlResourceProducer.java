/*
 * Wraps a fixed URL as a resource. Reads go through DefaultResourceProducer.getResourceStream and
 * give null when the URL is null, missing or unreadable. Derived resources are
 * DerivedUrlResourceProducer instances, which resolve their path against this URL on first request
 * and store the result in the protected URL field.
 */
package oracle.jdevimpl.webapp.model.producer;

import java.io.ByteArrayOutputStream;
import java.net.URL;

public class UrlResourceProducer implements ResourceProducer {


// ------------------ METHODS ------------------

	// Construction
    public UrlResourceProducer(final URL resourceURL) {
		m_ResourceURL = resourceURL;
    }

	// Implementation
	public ResourceProducer getDerivedResourceProducer(final String resourcePath) {
		return new DerivedUrlResourceProducer(this, resourcePath);
	}

	public byte[] getResourceByteArray() {
		ByteArrayOutputStream bios = DefaultResourceProducer.getResourceStream(getResourceURL());
		return bios != null ? bios.toByteArray() : null;
	}
	public String getResourceText() {
		ByteArrayOutputStream bios = DefaultResourceProducer.getResourceStream(getResourceURL());
		return bios != null ? bios.toString() : null;
	}

	public URL getResourceURL() {
		return m_ResourceURL;
	}

// ------------------ FIELDS ------------------

	protected URL m_ResourceURL;

}

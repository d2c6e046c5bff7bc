/*
 * Reads a resource through a reference class's resource lookup. A name without a leading slash is
 * found relative to that class's package, and one with a slash from the root. Bytes and text come
 * from getResourceAsStream copied into memory; a missing resource gives an empty byte array but
 * null text. A derived path becomes another producer on the same class when it can be mapped to a
 * resource name, or a UrlResourceProducer when it is itself a full URL.
 */
package oracle.jdevimpl.webapp.model.producer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;

import oracle.ide.net.JarUtil;

public class ResourceFileResourceProducer implements ResourceProducer {

    /**
     * Constructor.
     *
     * @param referenceClass the base class to be used to bind with a resource
     * @param resourceName the name of the resource
     */
    public ResourceFileResourceProducer(Class referenceClass, String resourceName)
    {
        m_ReferenceClass = referenceClass;
        m_ResourceName = resourceName;
    }

	// ================== ResourceProducer. ================================================================================

    public byte[] getResourceByteArray()
    {
        ByteArrayOutputStream bos = getOutputStream();
        // Returns an empty array, not null, when the resource is missing, unlike getResourceText.
        return(bos == null) ? new byte[0] : bos.toByteArray();
    }

    public String getResourceText()
    {
        ByteArrayOutputStream bos = getOutputStream();
        return(bos == null) ? null : bos.toString();
    }

    public URL getResourceURL()
    {
        return m_ReferenceClass.getResource(m_ResourceName);
    }

	/**
	 * Tries three forms in order: a rooted name, an absolute URL, then a path relative to this
	 * resource. It returns null when none applies.
	 */
	public ResourceProducer getDerivedResourceProducer(String path)
    {
        // derive from the computed base url
        if (path.startsWith("/")) {
            // a root derivation, e.g. /resource
            return new ResourceFileResourceProducer(m_ReferenceClass, path);
        }
        else
        {
            // could be a long ref, e.g. http://host.example/resource/something
            URL test;
            try {
                // A relative path such as "b.png" has no protocol, so this throws and control
                // falls to resolving it against this resource's URL.
                test = new URL(path);
                return new UrlResourceProducer(test);
            }
            catch (MalformedURLException ex) {
                URL base = getResourceURL();
                if (base != null) {
                    try {
                        URL designedUrl = new URL(base, path);
                        // strip off the fake name...
                        String jarEntry = null;
                        // For a resource inside a jar, the resolved entry, such as "x/y/b.png", is
                        // taken and prefixed with "/" so the class lookup treats it as rooted.
                        if (JarUtil.isJarURL(designedUrl))
                            jarEntry = JarUtil.getJarEntry(designedUrl);
                        if (jarEntry == null) {
                            // truncate
                            int last = m_ResourceName.lastIndexOf('/');
                            if (last != -1)
                                // restore the fake name...
                                jarEntry =  m_ResourceName.substring(0, last+1) + path;
                            else
                                // simple reassignment...
                                jarEntry = path;
                        }
                        else {
                            if (!jarEntry.startsWith("/"))
                                jarEntry = "/"+jarEntry;
                        }
                        if (jarEntry != null)
                            return new ResourceFileResourceProducer(m_ReferenceClass, jarEntry);
                    }
                    catch (MalformedURLException muex) {
                        // ok...
                    }
                }
            }
        }
        // Also returned when this resource has no URL or the combined URL is malformed.
        return null;
    }

	// ================== Helper functions. ================================================================================

	private ByteArrayOutputStream getOutputStream()
    {
        // Null when the class cannot find the resource. Read errors are swallowed and also give
        // null.
        InputStream inputStream = m_ReferenceClass.getResourceAsStream(m_ResourceName);
        if (inputStream != null) {
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream(_BUFFER_SIZE);
                byte[] byteBuf = new byte[_BUFFER_SIZE];
                try {
                    pipeBytes(inputStream, bos, byteBuf);
                }
                finally {
                    try {
                        inputStream.close();
                    }
                    finally {
                        bos.close();
                    }
                }
                return bos;
            }
            catch (IllegalStateException ise) { }
            catch (IOException ioe) { }
        }
        return null;
    }

	private static void pipeBytes(final InputStream from, final OutputStream to, final byte[] tmp) throws IOException {
		int nRead;
		while ((nRead = from.read(tmp)) >= 0)
			to.write(tmp, 0, nRead);
	}


	// ================== Fields. ============================================================================================

    private final Class m_ReferenceClass;
    private final String m_ResourceName;

	// ================== Constants. =========================================================================================

    private static final int _BUFFER_SIZE = 2048;

}

// Stand-in for the IDE's descriptor binding I/O: creates, loads and saves a descriptor document and binds its root interface.
package oracle.jdeveloper.xml;

import java.io.IOException;
import java.net.URL;

import oracle.javatools.xml.bind.XMLBinding;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

public abstract class BindingIO
{
  private Document _document;
  private Object _rootProxy;

  protected abstract XMLBinding getXMLBinding(Document document);

  protected abstract DoctypeInfo getDoctypeInfo(String descriptorVersion);

  protected void initDocument(Document document, String descriptorVersion)
  {
  }

  protected int mapVersionToInt(String descriptorVersion)
  {
    return 0;
  }

  protected String getMinimumRequiredVersion()
  {
    return null;
  }

  protected void warnVersionNotRecognized(String descriptorVersion, String fileName)
  {
    System.err.println("Warning: " + fileName + " version not recognized: " + descriptorVersion);
  }

  /** A new descriptor of the latest version, bound to its root interface. */
  public Object create() throws IOException
  {
    return create(null, new DomIO());
  }

  /** A new descriptor of descriptorVersion (null: the latest) in a document from domIO. */
  public Object create(String descriptorVersion, DomIO domIO) throws IOException
  {
    Document scratch = domIO.create();
    DOMImplementation impl = scratch.getImplementation();
    DoctypeInfo info = getDoctypeInfo(descriptorVersion);
    DocumentType doctype = null;
    if (info.systemId != null || info.publicId != null)
      doctype = impl.createDocumentType(info.rootQName, info.publicId, info.systemId);
    String ns = (info.namespace == null || info.namespace.length() == 0) ? null : info.namespace;
    Document doc = impl.createDocument(ns, info.rootQName, doctype);
    initDocument(doc, descriptorVersion);
    return bind(doc);
  }

  public Object load(URL url) throws IOException
  {
    return bind(new DomIO(url).load());
  }

  public void save(URL url) throws IOException
  {
    new DomIO(url).save(_document);
  }

  public Document getDocument()
  {
    return _document;
  }

  public Object getRootProxy()
  {
    return _rootProxy;
  }

  /** The version the content needs, as the descriptor's number (see mapVersionToInt). */
  public int getMinimumRequiredVersionAsInt()
  {
    return mapVersionToInt(getMinimumRequiredVersion());
  }

  private Object bind(Document doc)
  {
    _document = doc;
    _rootProxy = getXMLBinding(doc).getRootProxy(doc);
    return _rootProxy;
  }

  /** A new descriptor of descriptorVersion (null: the latest). */
  public Object create(String descriptorVersion)
  {
    try
    {
      return create(descriptorVersion, new DomIO());
    }
    catch (IOException e)
    {
      // a new document is made in memory: the parser's set-up is all that can fail
      throw new IllegalStateException(e);
    }
  }

  /** The root element and doctype of a descriptor version. */
  public static class DoctypeInfo
  {
    final String namespace;
    final String rootQName;
    final String systemId;
    final String publicId;

    /** A namespace-qualified root; systemId and publicId null for no doctype. */
    public DoctypeInfo(String namespace, String rootQName, String systemId, String publicId)
    {
      this.namespace = namespace;
      this.rootQName = rootQName;
      this.systemId = systemId;
      this.publicId = publicId;
    }

    /** An unqualified root with a doctype. */
    public DoctypeInfo(String rootName, String systemId, String publicId)
    {
      this(null, rootName, systemId, publicId);
    }
  }

  /** The descriptor read through domIO, bound to its root interface. */
  public Object load(DomIO domIO) throws IOException
  {
    return bind(domIO.load());
  }
}

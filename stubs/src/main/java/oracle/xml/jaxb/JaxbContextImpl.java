// Stand-in for the vendor XML toolkit's JAXB runtime context (named by the jaxb.properties of a generated binding package): unmarshals a DOM element into the package's JaxbNode binding class.
package oracle.xml.jaxb;

import java.util.Map;
import java.util.StringTokenizer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.Validator;
import javax.xml.bind.helpers.AbstractUnmarshallerImpl;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * A context over the binding packages of a context path. An element named like
 * "oracle-webservices" is bound by the class OracleWebservicesImpl of the first package that has
 * it, as a view of the element (so the document stays the one source of the data).
 */
public class JaxbContextImpl extends JAXBContext
{
  private final String mContextPath;
  private final ClassLoader mLoader;

  private JaxbContextImpl(String contextPath, ClassLoader loader)
  {
    mContextPath = contextPath;
    mLoader = loader != null ? loader : JaxbContextImpl.class.getClassLoader();
  }

  /** Called by JAXBContext.newInstance for a package whose jaxb.properties names this class. */
  public static JAXBContext createContext(String contextPath, ClassLoader loader, Map properties)
  {
    return new JaxbContextImpl(contextPath, loader);
  }

  public static JAXBContext createContext(String contextPath, ClassLoader loader)
  {
    return new JaxbContextImpl(contextPath, loader);
  }

  public Unmarshaller createUnmarshaller()
  {
    return new DomUnmarshaller();
  }

  public Marshaller createMarshaller() throws JAXBException
  {
    throw new JAXBException("bindings are written through their document");
  }

  public Validator createValidator() throws JAXBException
  {
    throw new JAXBException("validation is not supported");
  }

  /**
   * The binding of an element: the Impl class named after the element in a package of the path.
   */
  Object bind(XMLElement element) throws UnmarshalException
  {
    StringBuilder name = new StringBuilder();
    for (String part : element.getLocalName().split("[-_.]"))
      if (part.length() > 0)
        name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
    name.append("Impl");
    for (StringTokenizer st = new StringTokenizer(mContextPath, ":"); st.hasMoreTokens(); )
    {
      Class<?> cls;
      try
      {
        cls = Class.forName(st.nextToken() + "." + name, true, mLoader);
      }
      catch (ClassNotFoundException e)
      {
        continue;
      }
      try
      {
        return cls.getConstructor(XMLElement.class).newInstance(element);
      }
      catch (Exception e)
      {
        throw new UnmarshalException(e);
      }
    }
    throw new UnmarshalException("no binding for element " + element.getLocalName() + " in " + mContextPath);
  }

  private class DomUnmarshaller extends AbstractUnmarshallerImpl
  {
    public Object unmarshal(Node node) throws JAXBException
    {
      if (node instanceof Document)
        node = ((Document) node).getDocumentElement();
      if (!(node instanceof XMLElement))
        throw new UnmarshalException("not an element of an XMLDocument: " + node);
      return bind((XMLElement) node);
    }

    protected Object unmarshal(XMLReader reader, InputSource source) throws JAXBException
    {
      DOMParser parser = new DOMParser();
      try
      {
        parser.parse(source);
      }
      catch (Exception e)
      {
        throw new UnmarshalException(e);
      }
      return unmarshal(parser.getDocument());
    }

    public UnmarshallerHandler getUnmarshallerHandler()
    {
      throw new UnsupportedOperationException("unmarshal a DOM node or a stream");
    }
  }
}

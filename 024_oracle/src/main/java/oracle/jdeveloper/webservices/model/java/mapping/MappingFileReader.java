/*
 * Reads a J2EE Java-to-WSDL mapping file into a list of SEIMapping objects, one for each
 * service-endpoint-interface-mapping element. The reader is its own namespace resolver and binds
 * the j2ee prefix, used in every XPath query, to the J2EE namespace. getSEIMappings parses the
 * whole file on each call, takes the port type name from each interface mapping, and passes each
 * method mapping to getMethodMapping.
 */
package oracle.jdeveloper.webservices.model.java.mapping;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.net.URLFactory;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.NSResolver;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLParseException;
import oracle.xml.parser.v2.XMLText;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class MappingFileReader implements NSResolver
{
  private static final String MAPPING_NS = "http://java.sun.com/xml/ns/j2ee";
  private URL m_mappingFileURL;

  public MappingFileReader(URL mappingFileURL)
  {
    m_mappingFileURL = mappingFileURL;
  }

  /**
   * Only the j2ee prefix resolves; any other prefix yields null.
   */
  public String resolveNamespacePrefix(String prefix)
  {
    if (prefix.equals("j2ee"))
    {
      return MAPPING_NS;
    }
    return null;
  }

  /**
   * Returns an empty list when the root has no interface mappings. Parse and XPath failures
   * propagate as the declared exceptions.
   */
  public List getSEIMappings()
    throws XMLParseException, XSLException, SAXException,
      IOException
  {
    List seiMappings = new ArrayList();
    DOMParser parser = new DOMParser();
    parser.parse(m_mappingFileURL);
    XMLElement root = (XMLElement)parser.getDocument().getDocumentElement();
    NodeList seis =
      root.selectNodes("j2ee:service-endpoint-interface-mapping", this);
    for (int i = 0; i < seis.getLength(); i++)
    {
      XMLElement nextSei = (XMLElement)seis.item(i);
      SEIMapping seiMapping = new SEIMapping();
      XMLText ptNode =
        (XMLText)nextSei.selectSingleNode("j2ee:wsdl-port-type/text()", this);
      String ptText = ptNode.getText();
      int colon = ptText.indexOf(':');
      // The prefix is dropped only when at least one character follows the colon: "tns:MyPort"
      // gives "MyPort" and "tns:P" gives "P", while "MyPort" (colon -1) stays whole.
      if (colon < (ptText.length() - 1))
      {
        seiMapping.setPortTypeName(ptText.substring(colon + 1));
      }
      else
      {
        seiMapping.setPortTypeName(ptText);
      }
      NodeList methods =
        nextSei.selectNodes("j2ee:service-endpoint-method-mapping", this);
      for (int j = 0; j < methods.getLength(); j++)
      {
        seiMapping.addMethodMapping(getMethodMapping((XMLElement) methods.item(j)));
      }
      seiMappings.add(seiMapping);
    }
    return seiMappings;
  }

  /**
   * Builds one method mapping from the wsdl-operation text, the java-method-name text and the
   * parameter types.
   */
  private MethodMapping getMethodMapping(XMLElement element)
    throws XSLException
  {
    MethodMapping methodMapping = new MethodMapping();
    XMLText wsdlNode =
      (XMLText)element.selectSingleNode("j2ee:wsdl-operation/text()",
                                        this);
    methodMapping.setOperationName(wsdlNode.getText());
    XMLText javaNode =
      (XMLText)element.selectSingleNode("j2ee:java-method-name/text()",
                                        this);
    methodMapping.setJavaName(javaNode.getText());
    NodeList params =
      element.selectNodes("j2ee:method-param-parts-mapping", this);
    // The array is sized by the number of param mappings and filled by each param-position, so
    // positions are treated as zero-based. For example, positions 1 then 0 in document order give
    // [type at 0, type at 1]. A position outside 0..count-1 throws ArrayIndexOutOfBoundsException.
    String[] paramTypes = new String[params.getLength()];
    for (int i =0; i < params.getLength(); i++)
    {
      XMLElement paramNode = (XMLElement)params.item(i);
      XMLElement posNode = (XMLElement)paramNode.selectSingleNode("j2ee:param-position",this);
      XMLElement typeNode = (XMLElement)paramNode.selectSingleNode("j2ee:param-type", this);
      paramTypes[Integer.parseInt(posNode.getTextContent())] = typeNode.getTextContent();
    }
    methodMapping.setParamTypes(paramTypes);
    return methodMapping;
  }

  /**
   * Prints the port type name of each mapping read from a fixed local file, and prints the stack
   * trace if anything fails.
   */
  public static void main(String[] args)
  {
    MappingFileReader mfr = new MappingFileReader(URLFactory.newFileURL("d:\\MyWebService1-java-wsdl-mapping.xml"));
    try {
      List rtn = mfr.getSEIMappings();
      for (int i=0; i<rtn.size();i++)
      {
        System.out.println(((SEIMapping)rtn.get(i)).getPortTypeName());
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}

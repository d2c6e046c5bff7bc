package oracle.jdevimpl.webservices.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdevimpl.webservices.wsdl.WSDLModel;
import oracle.wsdl.internal.QName;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The map between XML schema types and Java types: the built-in XSD and SOAP-encoding types by
 * their local name, and the Java beans mapped to user-defined (complex) schema types.
 */
public final class JavaXSDTypeMap
{
  private static final String SOAP_ENC = "http://schemas.xmlsoap.org/soap/encoding/";
  private static final String WSDL_NS = "http://schemas.xmlsoap.org/wsdl/";

  private static final Map s_builtIn = new HashMap();
  static
  {
    String[][] types = {
      { "string", "java.lang.String" }, { "normalizedString", "java.lang.String" },
      { "token", "java.lang.String" }, { "anyURI", "java.net.URI" },
      { "boolean", "boolean" }, { "byte", "byte" }, { "short", "short" }, { "int", "int" },
      { "long", "long" }, { "float", "float" }, { "double", "double" },
      { "unsignedByte", "short" }, { "unsignedShort", "int" }, { "unsignedInt", "long" },
      { "integer", "java.math.BigInteger" }, { "decimal", "java.math.BigDecimal" },
      { "dateTime", "java.util.Calendar" }, { "date", "java.util.Date" },
      { "time", "java.util.Calendar" }, { "QName", "javax.xml.namespace.QName" },
      { "base64Binary", "byte[]" }, { "hexBinary", "byte[]" }, { "base64", "byte[]" },
      { "anyType", "java.lang.Object" } };
    for (int i = 0; i < types.length; i++)
      s_builtIn.put(types[i][0], types[i][1]);
  }

  /** User-defined mappings: schema type element to { Java type, namespace, XSD name, package }. */
  private final Map m_userDefined = new HashMap();

  public JavaXSDTypeMap()
  {
  }

  /**
   * The type map of a project's services, for JAX-RPC (jaxrpc) or earlier J2EE services: both
   * start with the built-in JAX-RPC 1.1 mappings.
   */
  public JavaXSDTypeMap(oracle.ide.model.Project project, boolean jaxrpc)
  {
    this();
  }

  /**
   * The Java type of a built-in schema type by its local name ("string" gives
   * "java.lang.String"); null for a type not built in.
   */
  public String getJavaType(String xsdType)
  {
    return (String) s_builtIn.get(xsdType);
  }

  /**
   * The element type of a SOAP-encoded array type (a complexType restricting soapenc:Array whose
   * wsdl:arrayType is, say, "xsd:string[]"); null for any other type.
   */
  public QName getXSDArrayType(Element typeElem)
  {
    if (typeElem == null || !"complexType".equals(typeElem.getLocalName()))
      return null;
    Element content = firstChildElement(typeElem);
    if (content == null || !"complexContent".equals(content.getLocalName()))
      return null;
    Element restriction = firstChildElement(content);
    if (restriction == null || !"restriction".equals(restriction.getLocalName()))
      return null;
    String base = restriction.getAttribute("base");
    if (!SOAP_ENC.equals(XMLUtils.getAndResolvePrefix(restriction, base))
        || !"Array".equals(XMLUtils.getLocalName(base)))
      return null;
    for (Node n = restriction.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (!(n instanceof Element))
        continue;
      Element attr = (Element) n;
      String arrayType = attr.getAttributeNS(WSDL_NS, "arrayType");
      if (arrayType.length() > 0)
      {
        String type = arrayType.substring(0, arrayType.indexOf('['));
        return new QName(XMLUtils.getAndResolvePrefix(attr, type), XMLUtils.getLocalName(type));
      }
    }
    return null;
  }

  /**
   * The Java bean mapped to a schema type: { Java type, target namespace, XSD type name,
   * package }, or null.
   */
  public String[] getUserDefinedXSDJavaMapping(Element typeElem)
  {
    return (String[]) m_userDefined.get(typeElem);
  }

  public void addUserDefinedXSDJavaMapping(Element typeElem, String[] mapping)
  {
    m_userDefined.put(typeElem, mapping);
  }

  /**
   * The members a wrapper type wraps, each as { name, Java type }, in order: the elements of
   * the complexType's sequence or all (the given element may be the complexType or that group).
   * A member that may repeat is an array. Null when the element holds no such group.
   */
  public List getWrappedTypes(WSDLModel model, Element element)
  {
    if (element == null)
      return null;
    Element group = element;
    if ("complexType".equals(element.getLocalName()))
      group = firstChildElement(element);
    if (group == null)
      return "complexType".equals(element.getLocalName()) ? new ArrayList() : null;
    if (!"sequence".equals(group.getLocalName()) && !"all".equals(group.getLocalName()))
      return null;
    List types = new ArrayList();
    for (Node n = group.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (!(n instanceof Element) || !"element".equals(n.getLocalName()))
        continue;
      Element member = (Element) n;
      String name = member.getAttribute("name");
      String type = member.getAttribute("type");
      if (name.length() == 0 && member.getAttribute("ref").length() > 0)
        name = XMLUtils.getLocalName(member.getAttribute("ref"));
      String javaType;
      if (type.length() == 0)
        javaType = "UnknownType";
      else
        javaType = model.getType(new QName(type.indexOf(':') > 0
                                             ? XMLUtils.getAndResolvePrefix(member, type)
                                             : member.lookupNamespaceURI(null) != null
                                               ? member.lookupNamespaceURI(null)
                                               : XMLUtils.getTargetNamespace(member),
                                           XMLUtils.getLocalName(type)));
      String maxOccurs = member.getAttribute("maxOccurs").trim();
      if ("unbounded".equals(maxOccurs)
          || (maxOccurs.length() > 0
              && new java.math.BigInteger(maxOccurs).compareTo(java.math.BigInteger.ONE) > 0))
        javaType = javaType + "[]";
      types.add(new String[] { name, javaType });
    }
    return types;
  }

  private static Element firstChildElement(Element parent)
  {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element)
        return (Element) n;
    return null;
  }
}

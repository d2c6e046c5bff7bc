// Stand-in for the vendor WSDL parser's definitions: the served parser's (wsdl4j) definition of the document, and the document's own DOM (vendor XML parser) for the schema types.
package oracle.wsdl.internal;

import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Definitions
{
  private static final String WSDL_NS = "http://schemas.xmlsoap.org/wsdl/";

  private final javax.wsdl.Definition definition;
  private final Element root;

  /** The definitions of a document read by the served parser, with the document's root element. */
  public Definitions(javax.wsdl.Definition definition, Element root)
  {
    this.definition = definition;
    this.root = root;
  }

  public String getTargetNamespaceURI()
  {
    return definition.getTargetNamespace();
  }

  public Types getTypes()
  {
    for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element && WSDL_NS.equals(n.getNamespaceURI()) && "types".equals(n.getLocalName()))
        return new Types((Element) n);
    return null;
  }

  /** The services by name. */
  public Map getServices()
  {
    Map services = new LinkedHashMap();
    for (Object o : definition.getServices().values())
    {
      javax.wsdl.Service service = (javax.wsdl.Service) o;
      services.put(QName.of(service.getQName()), new Service(service));
    }
    return services;
  }

  /** The service of that local name, or null. */
  public Service getService(String name)
  {
    for (Object o : definition.getServices().values())
    {
      javax.wsdl.Service service = (javax.wsdl.Service) o;
      if (service.getQName().getLocalPart().equals(name))
        return new Service(service);
    }
    return null;
  }

  public Binding findBinding(QName name) throws WSDLException
  {
    javax.wsdl.Binding binding = definition.getBinding(name.toJavax());
    if (binding == null || binding.isUndefined())
      throw new WSDLException("binding " + name + " is not defined");
    return new Binding(binding);
  }

  public PortType findPortType(QName name) throws WSDLException
  {
    javax.wsdl.PortType portType = definition.getPortType(name.toJavax());
    if (portType == null || portType.isUndefined())
      throw new WSDLException("portType " + name + " is not defined");
    return new PortType(portType);
  }

  public Message findMessage(QName name) throws WSDLException
  {
    javax.wsdl.Message message = definition.getMessage(name.toJavax());
    if (message == null || message.isUndefined())
      throw new WSDLException("message " + name + " is not defined");
    return new Message(message);
  }

  /** The top-level complexType or simpleType of that name in the document's schemas, or null. */
  public Element findSchemaType(QName name) throws WSDLException
  {
    Element type = findInSchemas(name, "complexType");
    return type != null ? type : findInSchemas(name, "simpleType");
  }

  /** The top-level element of that name in the document's schemas, or null. */
  public Element findSchemaElement(QName name) throws WSDLException
  {
    return findInSchemas(name, "element");
  }

  private Element findInSchemas(QName name, String kind)
  {
    Types types = getTypes();
    if (types == null || name == null)
      return null;
    for (Node s = types.getTypesElement().getFirstChild(); s != null; s = s.getNextSibling())
    {
      if (!(s instanceof Element) || !"schema".equals(s.getLocalName()))
        continue;
      String tns = ((Element) s).getAttribute("targetNamespace");
      String ns = name.getNamespaceURI() == null ? "" : name.getNamespaceURI();
      if (!tns.equals(ns))
        continue;
      for (Node d = s.getFirstChild(); d != null; d = d.getNextSibling())
        if (d instanceof Element && kind.equals(d.getLocalName())
            && name.getLocalName().equals(((Element) d).getAttribute("name")))
          return (Element) d;
    }
    return null;
  }

  private NamespaceDefinition namespaceDefinition;

  public void setTargetNamespaceURI(String namespaceURI)
  {
    definition.setTargetNamespace(namespaceURI);
  }

  /** The prefixes of nsd (and those declared in it later) are the document's. */
  public void setNamespaceDefinition(NamespaceDefinition nsd)
  {
    namespaceDefinition = nsd;
    nsd.attach(definition);
  }

  public NamespaceDefinition getNamespaceDefinition()
  {
    return namespaceDefinition;
  }

  public void addImport(Import wsdlImport)
  {
    definition.addImport(wsdlImport.toJavax());
  }

  public void addService(Service service)
  {
    definition.addService(service.toJavax());
  }

  /** The binding of that local name, or null. */
  public Binding getBinding(String name)
  {
    for (Object o : definition.getBindings().values())
    {
      javax.wsdl.Binding binding = (javax.wsdl.Binding) o;
      if (binding.getQName().getLocalPart().equals(name))
        return new Binding(binding);
    }
    return null;
  }

  /** The bindings by local name. */
  public Map getBindings()
  {
    Map bindings = new LinkedHashMap();
    for (Object o : definition.getBindings().values())
    {
      javax.wsdl.Binding binding = (javax.wsdl.Binding) o;
      bindings.put(binding.getQName().getLocalPart(), new Binding(binding));
    }
    return bindings;
  }

  /** The served parser's definition these definitions stand for. */
  public javax.wsdl.Definition toJavax()
  {
    return definition;
  }
}

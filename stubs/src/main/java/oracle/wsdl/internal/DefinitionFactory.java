// Stand-in for the vendor WSDL parser's factory of definitions made in memory, over the served WSDL API (wsdl4j).
package oracle.wsdl.internal;

import javax.wsdl.factory.WSDLFactory;

public class DefinitionFactory
{
  private final WSDLFactory factory;

  private DefinitionFactory(WSDLFactory factory)
  {
    this.factory = factory;
  }

  public static DefinitionFactory newInstance() throws WSDLException
  {
    try
    {
      return new DefinitionFactory(WSDLFactory.newInstance());
    }
    catch (javax.wsdl.WSDLException e)
    {
      throw new WSDLException(e.getMessage(), e);
    }
  }

  /** Empty definitions named name, able to write SOAP extensibility elements. */
  public Definitions createDefinitions(String name)
  {
    javax.wsdl.Definition definition = factory.newDefinition();
    definition.setQName(new javax.xml.namespace.QName(name));
    definition.setExtensionRegistry(factory.newPopulatedExtensionRegistry());
    return new Definitions(definition, null);
  }

  public Import createImport(String namespaceURI, String location)
  {
    javax.wsdl.Import wsdlImport = factory.newDefinition().createImport();
    wsdlImport.setNamespaceURI(namespaceURI);
    wsdlImport.setLocationURI(location);
    return new Import(wsdlImport);
  }

  public Service createService(String name)
  {
    javax.wsdl.Service service = factory.newDefinition().createService();
    service.setQName(new javax.xml.namespace.QName(name));
    return new Service(service);
  }

  /** A port of binding; its name's namespace is that of the binding. */
  public Port createPort(String name, QName binding)
  {
    javax.wsdl.Definition scratch = factory.newDefinition();
    javax.wsdl.Port port = scratch.createPort();
    port.setName(name);
    javax.wsdl.Binding b = scratch.createBinding();
    b.setQName(binding.toJavax());
    b.setUndefined(false);
    port.setBinding(b);
    return new Port(port, binding.getNamespaceURI());
  }
}

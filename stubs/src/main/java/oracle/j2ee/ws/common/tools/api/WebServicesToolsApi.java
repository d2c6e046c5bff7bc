// Stand-in for the web-service assembler's tool interface (generation of WSDL, mapping files, descriptors and proxies): its logging set-up, WSDL checks and copies, and client proxy generation (handed to Apache Axis' WSDL2Java).
package oracle.j2ee.ws.common.tools.api;

import java.io.PrintStream;
import java.util.logging.Level;

public interface WebServicesToolsApi
{
  /** Sends the tools' log records of level and above to out, in that encoding. */
  void initializeLogging(PrintStream out, String encoding, Level level);

  // reads the WSDL document; throws when it is not one
  default void validate(java.net.URL wsdl) throws Exception
  {
    WsdlTools.read(wsdl);
  }

  // copies the WSDL document into the directory; the copy comes first in the result
  default java.io.File[] fetchWSDLExt(java.net.URL wsdl, java.io.File directory) throws Exception
  {
    return WsdlTools.fetch(wsdl, directory);
  }

  // writes to target a WSDL with a SOAP binding and a service for each port type the document leaves abstract
  default void createConcreteWsdl(java.net.URL wsdl, java.io.File target, boolean documentLiteral, boolean wrapped) throws Exception
  {
    WsdlTools.concrete(wsdl, target, documentLiteral);
  }

  // generates the JAX-RPC client proxy of the WSDL's services into sourceDir (package defaultPackage when given), each of the ports at
  // its endpoint address, with their handlers and the custom type mappings; returns the files written
  default java.io.File[] createProxy(java.net.URL wsdl, String service, Port[] ports, java.io.File sourceDir,
                                     String defaultPackage, String rootValuePackage, String classPath,
                                     CustomTypeMapping[] typeMappings, java.io.File mappingFile,
                                     java.io.File oracleWebServicesXml, GenInterfaceConfig config, Object reserved,
                                     boolean bpCompliant, boolean sampleClient, boolean dimeEncoding, boolean junitTest)
    throws Exception
  {
    return WsdlTools.proxy(wsdl, service, ports, sourceDir, defaultPackage, typeMappings, junitTest);
  }

  // writes the WSDL document (and the JAX-RPC mapping file, with the custom type mappings) of the port types' service endpoint interfaces, loaded from classPath, into wsdlDirectory; returns the files written
  default java.io.File[] createWSDL(WsdlConfig config, String classPath, PortType[] portTypes, StatefulConfig statefulConfig,
                                    java.io.File mappingFile, CustomTypeMapping[] typeMappings, java.net.URL[] typeMappingSchemas,
                                    java.io.File wsdlDirectory, Object reserved)
    throws Exception
  {
    return WsdlTools.createWsdl(config, classPath, portTypes, typeMappings, wsdlDirectory);
  }

  // writes webservices.xml (one port component a port, with its handlers) into targetRoot; returns the files written
  default java.io.File[] createDeploymentDescriptors(java.net.URL wsdl, String namespace, String classPath, java.io.File targetRoot,
                                                     GenDeploymentDescriptorConfig config, java.io.File oracleWebServicesXml,
                                                     java.io.File mappingFile, PortType[] portTypes, boolean force)
    throws Exception
  {
    return WsdlTools.createDescriptors(wsdl, targetRoot, mappingFile, portTypes);
  }

  // the URI a port is served at when the service names none: "/" and the port name
  default String portNameToUri(String portName)
  {
    return "/" + portName;
  }

  // takes the port components served at uri out of the webservices.xml of descriptorRoot
  default void deleteServiceFromDeploymentDescriptors(String uri, java.io.File descriptorRoot, java.io.File webInfRoot)
    throws java.io.IOException
  {
    try
    {
      WsdlTools.deleteService(uri, descriptorRoot);
    }
    catch (java.io.IOException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new java.io.IOException(e.getMessage(), e);
    }
  }

  // generates the Java and SQL wrappers of a PL/SQL package with the database's Java publisher, which this stand-in does not have
  default void processDBEndpoint(DBPortType portType, String classPath, java.io.File sourceDir, java.io.File outputDir)
    throws ValidationException
  {
    throw new ValidationException("The database's Java publisher is not available to generate the wrappers of " + portType.getName());
  }

  // checks the service endpoint interface seiName, loaded from classPath, against the JAX-RPC rules; throws SeiValidationException with what can't be published
  default void validateSEI(String seiName, String classPath, java.io.File mappingFile, CustomTypeMapping[] typeMappings,
                           java.net.URL[] typeMappingSchemas, MessageFormat messageFormat, Boolean strict)
    throws ValidationException, java.io.IOException
  {
    SeiChecks.validateSei(seiName, classPath);
  }

  // checks the config's dependent value types, loaded from classPath; throws DependentTypeValidationException with those that can't be mapped
  default void validateDependentTypes(WsdlConfig config, String classPath, java.io.File mappingFile,
                                      CustomTypeMapping[] typeMappings, java.net.URL[] typeMappingSchemas)
    throws ValidationException
  {
    SeiChecks.validateTypes(config.getDependentValueTypes(), classPath);
  }

  // writes to target the WSDL with only the service serviceName (its first service, renamed, when it has no such)
  default void makeWsdlSingleService(java.net.URL wsdl, String serviceName, java.io.File target) throws Exception
  {
    InterfaceTools.singleService(wsdl, serviceName, target);
  }

  // generates into sourceRoot the service endpoint interfaces of the WSDL's port types (named as mappingFile names them, when given) and their value types (package defaultPackage when given) and a JAX-RPC mapping file, with the custom type mappings; returns the files written
  default java.io.File[] createInterface(java.net.URL wsdl, String serviceName, javax.xml.namespace.QName[] ports,
                                         java.io.File mappingFile, java.io.File sourceRoot, CustomTypeMapping[] typeMappings,
                                         String classPath, Object reserved, String defaultPackage, String rootValuePackage,
                                         GenInterfaceConfig config)
    throws Exception
  {
    return InterfaceTools.createInterface(wsdl, serviceName, sourceRoot, defaultPackage, mappingFile, typeMappings);
  }

  // readies a JMS endpoint port type for WSDL generation in namespace tns: its interface is the JMS endpoint's send and/or receive interface, its name (when it has none) its first port's binding name without "SoapHttp"
  default void processJmsEndpoint(JmsEndpointPortType portType, String tns)
  {
    Class sei = portType.sends() && portType.receives() ? JmsEndpoint.SendReceive.class
              : portType.receives() ? JmsEndpoint.Receive.class : JmsEndpoint.Send.class;
    portType.setSei(sei.getName());
    if (portType.getName() == null)
    {
      Port[] ports = portType.getPorts();
      String name = ports.length > 0 && ports[0] instanceof SoapPort ? ((SoapPort) ports[0]).getBindingName() : null;
      if (name != null && name.endsWith("SoapHttp"))
        name = name.substring(0, name.length() - "SoapHttp".length());
      portType.setName(name != null ? name : "JmsEndpoint");
    }
  }
}

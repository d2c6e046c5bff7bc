package oracle.jdeveloper.xml.j2ee;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface ServiceRef
{
  ElementList getPortComponentRefs();
  oracle.jdeveloper.xml.j2ee.PortComponentRef createPortComponentRef();
  ElementList getHandlers();
  ServiceRefHandler createHandler();
  String getServiceRefName();
  void setServiceRefName(String value);
  String getServiceInterface();
  void setServiceInterface(String value);
  String getWsdlFile();
  void setWsdlFile(String value);
  String getJaxrpcMappingFile();
  void setJaxrpcMappingFile(String value);
  String getServiceQname();
  void setServiceQname(String value);
}

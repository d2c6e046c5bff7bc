/*
 * Declares a service reference mapping: a name and implementation class as strings, views for the
 * WSDL file, WSDL location and service qname, and three lists with no setters.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

/**
 * The typed view of the ServiceRefMapping binding, as ServiceRefMappingImpl keeps it.
 */
public interface ServiceRefMapping
{
  public void setName(String name);
  public String getName();
  public void setServiceImplClass(String serviceImplClass);
  public String getServiceImplClass();
  public void setWsdlFile(WsdlFile wsdlFile);
  public WsdlFile getWsdlFile();
  public void setWsdlLocation(WsdlLocation wsdlLocation);
  public WsdlLocation getWsdlLocation();
  public void setServiceQname(FullyQualifiedNameType serviceQname);
  public FullyQualifiedNameType getServiceQname();
  public List getStubProperty();
  public List getCallProperty();
  /**
   * In this interface, port entries are reached only through this list.
   */
  public List getPortInfo();
}

package oracle.jdeveloper.webservices.model.java.mapping;

import java.util.ArrayList;
import java.util.List;

/**
 * One service-endpoint-interface mapping of a JAX-RPC mapping file: the WSDL port type it maps
 * and the mappings of its methods, in file order.
 */
public class SEIMapping
{
  private String m_portTypeName;
  private List m_methodMappings = new ArrayList();

  public String getPortTypeName()
  {
    return m_portTypeName;
  }

  public void setPortTypeName(String portTypeName)
  {
    m_portTypeName = portTypeName;
  }

  public void addMethodMapping(MethodMapping methodMapping)
  {
    m_methodMappings.add(methodMapping);
  }

  public List getMethodMappings()
  {
    return m_methodMappings;
  }
}

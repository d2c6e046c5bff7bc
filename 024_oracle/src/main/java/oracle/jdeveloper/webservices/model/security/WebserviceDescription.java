package oracle.jdeveloper.webservices.model.security;

import java.util.List;

/**
 * The typed view of the webservice-description element.
 */
public interface WebserviceDescription extends WebserviceDescriptionAll
{
  public void setName(String name);
  public String getName();
  public List getPortComponent();
}

/*
 * Bound EJB module element: a path and text, plus id and remote attributes.
 */
package oracle.jdeveloper.xml.oc4j.ear;

import oracle.javatools.xml.bind.Pcdata;
import oracle.jdeveloper.xml.oc4j.Path;

public interface EjbModule
  extends Pcdata, Path
{
  public String getId();
  public void setId(String value);
  public Boolean getRemote();
  public void setRemote(Boolean value);
}

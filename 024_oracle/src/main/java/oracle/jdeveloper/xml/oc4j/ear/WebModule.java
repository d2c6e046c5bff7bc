package oracle.jdeveloper.xml.oc4j.ear;

import oracle.javatools.xml.bind.Pcdata;
import oracle.jdeveloper.xml.oc4j.Path;

/**
 * Java bound interface for web-module element.
 */
public interface WebModule
  extends Pcdata, Path
{
  public String getId();
  public void setId(String value);
}

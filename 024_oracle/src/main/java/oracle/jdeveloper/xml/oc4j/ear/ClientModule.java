package oracle.jdeveloper.xml.oc4j.ear;

import oracle.jdeveloper.xml.oc4j.Path;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface ClientModule extends Path
{
  public Arguments getArguments();
  public void setArguments(Arguments value);
  public String getAutoStart();
  public void setAutoStart(String value);
  public String getUser();
  public void setUser(String value);
}

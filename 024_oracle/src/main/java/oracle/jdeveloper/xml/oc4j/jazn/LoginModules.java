package oracle.jdeveloper.xml.oc4j.jazn;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface LoginModules
{
  public ElementList getLoginModules();
}

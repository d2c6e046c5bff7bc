package oracle.jdeveloper.xml.j2ee.war;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface SessionConfig
{
  Integer getSessionTimeout();
  void setSessionTimeout(Integer value);
}

package oracle.jdeveloper.xml.j2ee.ejb;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface SecurityIdentity
{
  Object createUseCallerIdentity();
  oracle.jdeveloper.xml.j2ee.RunAs createRunAs();
  Object getUseCallerIdentity();
  void setUseCallerIdentity(Object value);
  oracle.jdeveloper.xml.j2ee.RunAs getRunAs();
  void setRunAs(oracle.jdeveloper.xml.j2ee.RunAs value);
  oracle.jdeveloper.xml.j2ee.RunAs getOrCreateRunAs();
  boolean isUseCallerIdentity();
  void setUseCallerIdentityAsBoolean(boolean value);
}

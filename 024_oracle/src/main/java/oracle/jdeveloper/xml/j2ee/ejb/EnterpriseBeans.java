package oracle.jdeveloper.xml.j2ee.ejb;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface EnterpriseBeans
{
  ElementList getEjbs();
  oracle.jdeveloper.xml.j2ee.ejb.Session createSession();
  oracle.jdeveloper.xml.j2ee.ejb.Entity createEntity();
  oracle.jdeveloper.xml.j2ee.ejb.MessageDriven createMessageDriven();
  oracle.jdeveloper.xml.j2ee.ejb.Ejb findEjb(String ejbName);
  java.util.List getRemotableEjbs();
}

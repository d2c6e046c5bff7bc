package oracle.jdeveloper.xml.j2ee.ejb;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface ActivationConfig
{
  ElementList getDescriptions();
  oracle.jdeveloper.xml.j2ee.Description createDescription();
  ElementList getActivationConfigProperties();
  oracle.jdeveloper.xml.j2ee.ejb.ActivationConfigProperty createActivationConfigProperty();
}

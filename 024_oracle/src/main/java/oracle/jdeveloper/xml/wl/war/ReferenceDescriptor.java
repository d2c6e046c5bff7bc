package oracle.jdeveloper.xml.wl.war;

import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.wl.EjbReferenceDescription;
import oracle.jdeveloper.xml.wl.ResourceDescription;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface ReferenceDescriptor
{
  public ElementList getResourceDescriptions();
  public ElementList getEjbReferenceDescriptions();
}

package oracle.jdeveloper.xml.j2ee;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface Describable13
{
  ElementList getDescriptions();
  Description createDescription();
  String getDescription();
  void setDescription(String value);
  oracle.jdeveloper.xml.j2ee.Describable13 copyTo(oracle.jdeveloper.xml.j2ee.Describable13 target);
}

package oracle.jdeveloper.xml.j2ee.ejb;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface RelationshipRoleSource extends oracle.jdeveloper.xml.j2ee.Describable13
{
  String getEjbName();
  void setEjbName(String value);
  oracle.jdeveloper.xml.j2ee.ejb.RelationshipRoleSource copyTo(oracle.jdeveloper.xml.j2ee.ejb.RelationshipRoleSource target);
}

package oracle.jdeveloper.xml.j2ee.ejb;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface EjbRelation extends oracle.jdeveloper.xml.j2ee.Describable13
{
  ElementList getEjbRelationshipRoles();
  oracle.jdeveloper.xml.j2ee.ejb.EjbRelationshipRole createEjbRelationshipRole();
  String getEjbRelationName();
  void setEjbRelationName(String value);
  oracle.jdeveloper.xml.j2ee.ejb.EjbRelation copyTo(oracle.jdeveloper.xml.j2ee.ejb.EjbRelation target);
}

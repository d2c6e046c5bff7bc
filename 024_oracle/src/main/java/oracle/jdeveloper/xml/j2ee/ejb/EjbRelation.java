package oracle.jdeveloper.xml.j2ee.ejb;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface EjbRelation
{
  ElementList getEjbRelationshipRoles();
  oracle.jdeveloper.xml.j2ee.ejb.EjbRelationshipRole createEjbRelationshipRole();
  String getEjbRelationName();
  void setEjbRelationName(String value);
  oracle.jdeveloper.xml.j2ee.ejb.EjbRelation copyTo(oracle.jdeveloper.xml.j2ee.ejb.EjbRelation target);
  // H63: the description EjbJarUtil copies
  String getDescription();
  void setDescription(String value);
}

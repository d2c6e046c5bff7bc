/*
 * Declares one role of an EJB relationship: its name, multiplicity, role source and CMR field,
 * with create, get and set for each child element, plus copyTo onto a target role.
 */
package oracle.jdeveloper.xml.j2ee.ejb;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface EjbRelationshipRole extends oracle.jdeveloper.xml.j2ee.Describable13
{
  Object createCascadeDelete();
  oracle.jdeveloper.xml.j2ee.ejb.RelationshipRoleSource createRelationshipRoleSource();
  oracle.jdeveloper.xml.j2ee.ejb.CmrField createCmrField();
  String getEjbRelationshipRoleName();
  void setEjbRelationshipRoleName(String value);
  String getMultiplicity();
  void setMultiplicity(String value);
  /**
   * cascade-delete is exposed both as an untyped Object and as a boolean, through isCascadeDelete,
   * setCascadeDeleteAsBoolean and markCascadeDelete.
   */
  Object getCascadeDelete();
  void setCascadeDelete(Object value);
  oracle.jdeveloper.xml.j2ee.ejb.RelationshipRoleSource getRelationshipRoleSource();
  void setRelationshipRoleSource(oracle.jdeveloper.xml.j2ee.ejb.RelationshipRoleSource value);
  oracle.jdeveloper.xml.j2ee.ejb.CmrField getCmrField();
  void setCmrField(oracle.jdeveloper.xml.j2ee.ejb.CmrField value);
  boolean isCascadeDelete();
  void setCascadeDeleteAsBoolean(boolean cascadeDelete);
  void markCascadeDelete(boolean cascadeDelete);
  oracle.jdeveloper.xml.j2ee.ejb.EjbRelationshipRole copyTo(oracle.jdeveloper.xml.j2ee.ejb.EjbRelationshipRole target);
}

/*
 * Declares an entity bean's descriptor element on top of RemotableEjb. It has lists of CMP fields,
 * security role references and queries, each with a create method. Its persistence settings are
 * plain strings, so the reentrant value comes back as text, not a boolean.
 */
package oracle.jdeveloper.xml.j2ee.ejb;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface Entity extends RemotableEjb
{
  ElementList getCmpFields();
  oracle.jdeveloper.xml.j2ee.ejb.CmpField createCmpField();
  ElementList getSecurityRoleRefs();
  oracle.jdeveloper.xml.j2ee.SecurityRoleRef createSecurityRoleRef();
  ElementList getQueries();
  oracle.jdeveloper.xml.j2ee.ejb.Query createQuery();
  String getPersistenceType();
  void setPersistenceType(String value);
  String getPrimKeyClass();
  void setPrimKeyClass(String value);
  String getReentrant();
  void setReentrant(String value);
  String getCmpVersion();
  void setCmpVersion(String value);
  String getAbstractSchemaName();
  void setAbstractSchemaName(String value);
  String getPrimkeyField();
  void setPrimkeyField(String value);
  oracle.jdeveloper.xml.j2ee.ejb.Entity copyTo(oracle.jdeveloper.xml.j2ee.ejb.Entity target);
}

/*
 * Accessor contract for a security constraint: a list of web resource collections with its create
 * method, a display name, and two single child elements, the auth and user-data constraints, each
 * with get, set, create and getOrCreate methods.
 */
package oracle.jdeveloper.xml.j2ee.war;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface SecurityConstraint
{
  ElementList getWebResourceCollections();
  oracle.jdeveloper.xml.j2ee.war.WebResourceCollection createWebResourceCollection();
  oracle.jdeveloper.xml.j2ee.war.AuthConstraint createAuthConstraint();
  oracle.jdeveloper.xml.j2ee.war.UserDataConstraint createUserDataConstraint();
  String getDisplayName();
  void setDisplayName(String value);
  oracle.jdeveloper.xml.j2ee.war.AuthConstraint getAuthConstraint();
  void setAuthConstraint(oracle.jdeveloper.xml.j2ee.war.AuthConstraint value);
  /**
   * The short type name resolves to the same war package type that getAuthConstraint names in
   * full.
   */
  AuthConstraint getOrCreateAuthConstraint();
  oracle.jdeveloper.xml.j2ee.war.UserDataConstraint getUserDataConstraint();
  void setUserDataConstraint(oracle.jdeveloper.xml.j2ee.war.UserDataConstraint value);
  UserDataConstraint getOrCreateUserDataConstraint();
}

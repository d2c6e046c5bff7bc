package oracle.jdeveloper.xml.oc4j.principals;

import oracle.javatools.xml.bind.ElementList;

/**
 * The users element of a principals file: its user children; bound to the DOM by
 * PrincipalsBinding.
 */
public interface Users
{
  ElementList getUsers();
}

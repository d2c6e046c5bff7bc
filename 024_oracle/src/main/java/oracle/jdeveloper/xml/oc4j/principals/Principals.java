package oracle.jdeveloper.xml.oc4j.principals;

/**
 * The root of a principals file (element principals): its users element; bound to the DOM by
 * PrincipalsBinding.
 */
public interface Principals
{
  Users getUsers();

  /** The first user named userName (PrincipalsUtil); null when none is. */
  User findUser(String userName);
}

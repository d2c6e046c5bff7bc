package oracle.jdeveloper.xml.oc4j.principals;

/**
 * A user of a principals file (element user); bound to the DOM by PrincipalsBinding.
 */
public interface User
{
  String getUsername();

  String getPassword();
}

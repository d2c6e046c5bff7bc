package oracle.jdeveloper.xml.oc4j.jazn;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface JaznData
{
  public JaznRealm getJaznRealm();
  public JaznRealm getOrCreateJaznRealm();
  public JaznPolicy getJaznPolicy();
  public JaznPolicy createJaznPolicy();
  public JaznPolicy getOrCreateJaznPolicy();
  public JaznPermissionClasses getJaznPermissionClasses();
  public void setJaznPermissionClasses(JaznPermissionClasses value);
  public JaznPermissionClasses createJaznPermissionClasses();
  public JaznPrincipalClasses getJaznPrincipalClasses();
  public void setJaznPrincipalClasses(JaznPrincipalClasses value);
  public JaznPrincipalClasses createJaznPrincipalClasses();
  public JaznLoginconfig getJaznLoginconfig();
}

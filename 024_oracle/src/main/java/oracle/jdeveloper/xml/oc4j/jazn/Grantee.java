package oracle.jdeveloper.xml.oc4j.jazn;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface Grantee
{
  public String getDisplayName();
  public void setDisplayName(String value);
  public Principals getPrincipals();
  public void setPrincipals(Principals value);
  public Principals createPrincipals();
  public Codesource getCodesource();
  public void setCodesource(Codesource value);
  public Codesource createCodesource();
}

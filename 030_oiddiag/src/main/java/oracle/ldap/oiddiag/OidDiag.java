package oracle.ldap.oiddiag;

/**
 * This is abstract class for OIDDiag. 
 * All the specific diagnotics should extend this class. 
 */

public abstract class OidDiag
{
  // by default, it's public
  public boolean isPublic =true;
  public OidDiag() {
    isPublic = true;
  }

  /**
   * A non-public diagnostic is left out of the listdiags output, but collect_all still runs it.
   */
  public OidDiag(boolean isPublic) {
    this.isPublic = isPublic;
  }

  public boolean isPublic(){
    return isPublic;
  }

  /**
   * Get a short description of OidDiag tools. 
   */
  public abstract String getDescription();

  /**
   * Collects the diagnostic data. 
   */
  public abstract DiagResult collect(DiagContext ctx) throws Exception;

}

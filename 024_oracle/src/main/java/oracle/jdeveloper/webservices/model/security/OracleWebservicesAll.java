package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the OracleWebservicesAll binding, as OracleWebservicesAllImpl keeps it.
 */
public interface OracleWebservicesAll
{
  public void setWebSite(WebSite w);
  public WebSite getWebSite();
  public void setContextRoot(String c);
  public String getContextRoot();
}

package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the auditing element.
 */
public interface AuditingType
{
  public void setRequest(String request);
  public String getRequest();
  public void setResponse(String response);
  public String getResponse();
  public void setFault(String fault);
  public String getFault();
}

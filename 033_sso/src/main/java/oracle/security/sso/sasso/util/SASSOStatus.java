/*
 * Carries a boolean outcome and a message, both set by the constructor and only read afterwards; a
 * null message is stored and returned as null.
 */
package oracle.security.sso.sasso.util;

public class SASSOStatus
{
  private boolean m_statusId = false;
  private String  m_statusMessage = "";
  
  public SASSOStatus(boolean statusId, String statusMessage)
  {
    this.m_statusId = statusId;
    this.m_statusMessage = statusMessage;
  }
  
  public boolean getStatusId()
  {
    return m_statusId;
  }
  
  public String getStatusMessage()
  {
    return m_statusMessage;
  }
  
}

// Stands in for the business-components runtime's service-message manager of the remote tier.
package oracle.jbo.server.remote;

/**
 * Keeps the state of the request the remote tier is serving; its name goes into the replies.
 */
public class SvcMsgManager
{
  private String mRequestName;

  public String getRequestName()
  {
    return mRequestName;
  }

  public void setRequestName(String requestName)
  {
    mRequestName = requestName;
  }
}

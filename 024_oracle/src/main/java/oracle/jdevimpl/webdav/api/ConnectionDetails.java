package oracle.jdevimpl.webdav.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The outcome of testing a URL as a WebDAV location: whether the connection succeeded, the
 * server's description, and further findings by kind (DAV enabled, user name required).
 */
public class ConnectionDetails
{
  public static final int CONNECTION_FAILED = 0;
  public static final int CONNECTION_SUCC = 1;
  public static final int CONNECTION_DAV_ENB = 2;
  public static final int USERNAME_REQUIRED = 3;

  private final int m_status;
  private final String m_message;
  private final Map m_details = new LinkedHashMap();

  public ConnectionDetails(int status, String message)
  {
    m_status = status;
    m_message = message;
  }

  public void add(int kind, String message)
  {
    m_details.put(Integer.valueOf(kind), message);
  }

  public int getStatus()
  {
    return m_status;
  }

  /** The server description on success, the failure message otherwise. */
  public String getMessage()
  {
    return m_message;
  }

  public boolean contains(int kind)
  {
    return m_details.containsKey(Integer.valueOf(kind));
  }

  public String getDetail(int kind)
  {
    return (String) m_details.get(Integer.valueOf(kind));
  }
}

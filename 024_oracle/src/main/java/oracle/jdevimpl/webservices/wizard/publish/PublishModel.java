package oracle.jdevimpl.webservices.wizard.publish;

import java.util.List;

/**
 * The settings of a web service published from a Java class: the class, the
 * methods chosen (as signatures "name(type, ...) : type"), the scope of the
 * service object, and whether and how long a stateful service keeps its
 * session.
 */
public class PublishModel extends BasePublishModel
{
  private String m_qualifiedClassName;
  private List m_selectedInterfaces;
  private int m_scope;
  private boolean m_stateless = true;
  private String m_timeout = "0";

  public String getQualifiedClassName()
  {
    return m_qualifiedClassName;
  }

  public void setQualifiedClassName(String qualifiedClassName)
  {
    m_qualifiedClassName = qualifiedClassName;
  }

  /**
   * The signatures of the methods chosen, or null when none are.
   */
  public List getSelectedInterfaces()
  {
    return m_selectedInterfaces;
  }

  public void setSelectedInterfaces(List selectedInterfaces)
  {
    m_selectedInterfaces = selectedInterfaces;
  }

  public int getScope()
  {
    return m_scope;
  }

  public void setScope(int scope)
  {
    m_scope = scope;
  }

  public boolean getStateless()
  {
    return m_stateless;
  }

  public void setStateless(boolean stateless)
  {
    m_stateless = stateless;
  }

  /**
   * The session timeout of a stateful service, in seconds, as entered.
   */
  public String getTimeout()
  {
    return m_timeout;
  }

  public void setTimeout(String timeout)
  {
    m_timeout = timeout;
  }
}

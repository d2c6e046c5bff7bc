package oracle.jdeveloper.webservices;

/**
 * A web service of the earlier JAX-RPC kind published from a PL/SQL package
 * through a generated Java wrapper class.
 */
public class JAXRPCPlsqlModel extends JAXRPCSvcModel
{
  private String m_wrapperClassName;

  public int getType()
  {
    return TYPE_PLSQL;
  }

  /**
   * The qualified name of the generated wrapper class.
   */
  public String getWrapperClassName()
  {
    return m_wrapperClassName;
  }

  public void setWrapperClassName(String wrapperClassName)
  {
    m_wrapperClassName = wrapperClassName;
  }
}

package oracle.jdevimpl.webapp.jsp.dtparams;

/**
 * One design-time request parameter of a page: its name and value.
 */
public final class ParamValuePair
{
  public ParamValuePair(String param, String value)
  {
    m_Param = param;
    m_Value = value;
  }

  public String getParam()
  {
    return m_Param;
  }

  public String getValue()
  {
    return m_Value;
  }

  private final String m_Param;
  private final String m_Value;
}

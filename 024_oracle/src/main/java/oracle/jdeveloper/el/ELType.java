package oracle.jdeveloper.el;

/**
 * The kind of EL an expression is written in: JSP 2.0 EL (<code>${...}</code>) or JSF EL
 * (<code>#{...}</code>). Variable providers say which kinds they serve.
 */
public final class ELType
{
  /** JSP 2.0 EL, delimited by "${" and "}". */
  public static final ELType JSP = new ELType("JSP");

  /** JSF EL, delimited by "#{" and "}". */
  public static final ELType JSF = new ELType("JSF");

  private final String m_Name;

  private ELType(String name)
  {
    m_Name = name;
  }

  public String toString()
  {
    return m_Name;
  }
}

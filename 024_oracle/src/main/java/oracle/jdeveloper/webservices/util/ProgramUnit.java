package oracle.jdeveloper.webservices.util;

/**
 * A PL/SQL program unit (procedure or function) of a database package: its name, parameters and,
 * for a function, its return.
 */
public class ProgramUnit
{
  private final String m_name;
  private final Parameter[] m_parameters;
  private final Parameter m_return;

  public ProgramUnit(String name, Parameter[] parameters, Parameter rtn)
  {
    m_name = name;
    m_parameters = parameters;
    m_return = rtn;
  }

  private String m_whyNotReason;

  /** Why the unit can't be published; null when it can. */
  public String getWhyNotReason()
  {
    return m_whyNotReason;
  }

  public void setWhyNotReason(String reason)
  {
    m_whyNotReason = reason;
  }

  public String getName()
  {
    return m_name;
  }

  public Parameter[] getParameters()
  {
    return m_parameters;
  }

  /**
   * The function's return; null for a procedure.
   */
  public Parameter getReturn()
  {
    return m_return;
  }

  /**
   * The program unit of a signature as toString writes it, for example
   * "GET_SAL(IN NUMBER, OUT VARCHAR2) : NUMBER" for a function and
   * "RAISE_SAL(IN NUMBER)" for a procedure; null when the text is not one.
   */
  public static ProgramUnit parse(String sig)
  {
    if (sig == null)
      return null;
    int open = sig.indexOf('(');
    int close = sig.lastIndexOf(')');
    if (open <= 0 || close < open)
      return null;
    String name = sig.substring(0, open).trim();
    java.util.List params = new java.util.ArrayList();
    String list = sig.substring(open + 1, close).trim();
    if (list.length() > 0)
    {
      String[] parts = list.split(",");
      for (int i = 0; i < parts.length; i++)
      {
        Parameter p = parseParameter(parts[i].trim());
        if (p == null)
          return null;
        params.add(p);
      }
    }
    Parameter rtn = null;
    String rest = sig.substring(close + 1).trim();
    if (rest.startsWith(":"))
      rtn = new Parameter("OUT", rest.substring(1).trim());
    else if (rest.length() > 0)
      return null;
    return new ProgramUnit(name, (Parameter[]) params.toArray(new Parameter[params.size()]), rtn);
  }

  /** "IN NUMBER", "IN OUT SCOTT.EMP_T" or a bare type (IN). */
  private static Parameter parseParameter(String text)
  {
    String upper = text.toUpperCase();
    String[] directions = { "IN OUT ", "OUT ", "IN " };
    for (int i = 0; i < directions.length; i++)
      if (upper.startsWith(directions[i]))
        return new Parameter(directions[i].trim(), text.substring(directions[i].length()).trim());
    return text.length() == 0 ? null : new Parameter("IN", text);
  }

  /**
   * The signature parse reads.
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer(m_name).append('(');
    for (int i = 0; i < m_parameters.length; i++)
    {
      if (i > 0)
        sb.append(", ");
      sb.append(m_parameters[i].getDirection()).append(' ').append(m_parameters[i].getQualifiedType());
    }
    sb.append(')');
    if (m_return != null)
      sb.append(" : ").append(m_return.getQualifiedType());
    return sb.toString();
  }
}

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
}

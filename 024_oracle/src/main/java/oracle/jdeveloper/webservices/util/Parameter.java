package oracle.jdeveloper.webservices.util;

/**
 * A parameter of a PL/SQL program unit: its direction (IN, OUT, IN OUT) and its type, qualified
 * by the package or schema that declares it.
 */
public class Parameter
{
  private final String m_direction;
  private final String m_qualifiedType;

  public Parameter(String direction, String qualifiedType)
  {
    m_direction = direction;
    m_qualifiedType = qualifiedType;
  }

  public String getDirection()
  {
    return m_direction;
  }

  public String getQualifiedType()
  {
    return m_qualifiedType;
  }
}

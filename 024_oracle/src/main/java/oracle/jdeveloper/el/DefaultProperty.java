package oracle.jdeveloper.el;

import javax.swing.Icon;

/**
 * An EL property (or variable) given by its name and the name of its type; for an array or
 * collection type also the type of its elements. Two are equal when name and types are.
 */
public class DefaultProperty
  extends Property
{
  private final String m_Name;
  private final String m_Description;
  private final String m_Type;
  private final String m_ComponentType;

  public DefaultProperty(String name, String type)
  {
    this(name, null, type, null);
  }

  /** @param description shown as the long label and tool tip; the name when null */
  public DefaultProperty(String name, String description, String type, String componentType)
  {
    m_Name = name;
    m_Description = description;
    m_Type = type;
    m_ComponentType = componentType;
  }

  public String getType()
  {
    return m_Type;
  }

  public String getComponentType()
  {
    return m_ComponentType;
  }

  public String getShortLabel()
  {
    return m_Name;
  }

  public String getLongLabel()
  {
    return (m_Description != null) ? m_Description : m_Name;
  }

  public String getToolTipText()
  {
    return getLongLabel();
  }

  public Icon getIcon()
  {
    return null;
  }

  public String toString()
  {
    return m_Name;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof DefaultProperty))
      return false;
    DefaultProperty p = (DefaultProperty)o;
    return java.util.Objects.equals(m_Name, p.m_Name) && java.util.Objects.equals(m_Type, p.m_Type)
      && java.util.Objects.equals(m_ComponentType, p.m_ComponentType);
  }

  public int hashCode()
  {
    return java.util.Objects.hash(m_Name, m_Type);
  }
}

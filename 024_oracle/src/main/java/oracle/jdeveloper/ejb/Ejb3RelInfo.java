/*
 * Holds both ends of a bean relationship and renders them as one display name, which also drives
 * toString and sorting.
 */
package oracle.jdeveloper.ejb;

import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.engine.EngineUtils;

public class Ejb3RelInfo implements Comparable
{
  public String relType;

  public String thisEndBeanClass;
  public EjbFieldInfo thisEndFieldInfo;

  public String thatEndBeanClass;
  public EjbFieldInfo thatEndFieldInfo;

  /**
   * Builds "@<short relType> <this field> : <short other class>.<other field>", skipping empty
   * parts and their separators. thisEndFieldInfo must be non-null. If every part is empty, a
   * placeholder is returned.
   */
  public String getName()
  {
    StringBuffer strBuf = new StringBuffer();

    if (ModelUtil.hasLength(relType))
    {
      strBuf.append('@');
      strBuf.append(EngineUtils.getShortName(relType));
    }

    if (ModelUtil.hasLength(thisEndFieldInfo.name))
    {
      if (strBuf.length() > 0)
        strBuf.append(' ');
      strBuf.append(thisEndFieldInfo.name);
    }

    if (ModelUtil.hasLength(thatEndBeanClass))
    {
      if (strBuf.length() > 0)
        strBuf.append(" : ");
      strBuf.append(EngineUtils.getShortName(thatEndBeanClass));
    }

    if (thatEndFieldInfo != null)
    {
      strBuf.append('.');
      strBuf.append(thatEndFieldInfo.name);
    }

    return strBuf.length() > 0 ? strBuf.toString() : "<anonymous relationship>";
  }

  public String toString()
  {
    return getName();
  }

  /**
   * Orders alphabetically by display name, consistent with toString; o must be non-null.
   */
  public int compareTo(Object o)
  {
    return toString().compareTo(o.toString());
  }
}

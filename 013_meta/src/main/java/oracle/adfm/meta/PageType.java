/*
 * Declares a page executable with a path and a nested parameters element; ParametersType holds a
 * raw list, and ParameterType is one name and value pair.
 */
package oracle.adfm.meta;

/**
 * The typed view of the element bound by PageTypeImpl.
 */
public interface PageType extends oracle.adfm.meta.ExecutableType
{
  public void setPath(String path);
  public String getPath();
  public void setParameters(oracle.adfm.meta.PageType.ParametersType value);
  public oracle.adfm.meta.PageType.ParametersType getParameters();

  public interface ParametersType
  {
    public java.util.List getParameter();

    public interface ParameterType
    {
      public void setValue(String value);
      public String getValue();
      public void setName(String name);
      public String getName();
    }
  }
}

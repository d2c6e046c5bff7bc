// Stand-in for the IDE's coding-style options: the indentation of the current coding style.
package oracle.jdeveloper.style;

public class CodingStyleOptions
{
  private final int indentSize;

  public CodingStyleOptions(int indentSize)
  {
    this.indentSize = indentSize;
  }

  public int getIndentSize()
  {
    return indentSize;
  }

  /** Whether indentation is written with tabs: spaces in this stand-in. */
  public boolean getIndentReplaceWithTabs()
  {
    return false;
  }

  public int getTabSize()
  {
    return 8;
  }

  // the names of fields, static fields, local variables and parameters: a prefix and a suffix around a name
  // (the stand-in's coding style adds none)
  public String getFieldPrefix()
  {
    return "";
  }

  public String getFieldSuffix()
  {
    return "";
  }

  public String getStaticFieldPrefix()
  {
    return "";
  }

  public String getStaticFieldSuffix()
  {
    return "";
  }

  public String getLocalVariablePrefix()
  {
    return "";
  }

  public String getLocalVariableSuffix()
  {
    return "";
  }

  public String getParameterPrefix()
  {
    return "";
  }

  public String getParameterSuffix()
  {
    return "";
  }

  public String getFieldName(String name)
  {
    return getFieldPrefix() + name + getFieldSuffix();
  }

  public String getStaticFieldName(String name)
  {
    return getStaticFieldPrefix() + name + getStaticFieldSuffix();
  }

  public String getLocalVariableName(String name)
  {
    return getLocalVariablePrefix() + name + getLocalVariableSuffix();
  }

  public String getParameterName(String name)
  {
    return getParameterPrefix() + name + getParameterSuffix();
  }

  // whether imports are written for a whole package (import p.*): one import a class in this coding style
  public boolean getUseWideImports()
  {
    return false;
  }
}

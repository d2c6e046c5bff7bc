// Stand-in for the IDE's XML binding library runtime: holds the indentation bound documents are written with.
package oracle.javatools.xml.bind;

public final class DOMBindingRuntime
{
  private static IndentPrefs defaultIndentPrefs;

  private DOMBindingRuntime()
  {
  }

  public static synchronized void setDefaultIndentPrefs(IndentPrefs prefs)
  {
    defaultIndentPrefs = prefs;
  }

  public static synchronized IndentPrefs getDefaultIndentPrefs()
  {
    return defaultIndentPrefs;
  }
}

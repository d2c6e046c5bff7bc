// Stand-in for the IDE's XML binding library: how bound documents are indented (width, spaces or tabs, tab size).
package oracle.javatools.xml.bind;

public interface IndentPrefs
{
  int getWidth();

  boolean getUseSpaces();

  int getTabSize();
}

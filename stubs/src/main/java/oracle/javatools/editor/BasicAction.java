// Stand-in for the IDE's code editor actions: the indentation settings of a pane and the helpers that lay out indents.
package oracle.javatools.editor;

import oracle.javatools.buffer.TextBuffer;

public class BasicAction
{
  /** The pane properties the settings are read from (integers and a boolean). */
  public static final String PROPERTY_TAB_SIZE = "tab-size";
  public static final String PROPERTY_INDENT_SIZE = "indent-size";
  public static final String PROPERTY_USE_TABS = "use-tabs";

  public static int getTabSizeProperty(BasicEditorPane editor)
  {
    return intProperty(editor, PROPERTY_TAB_SIZE, 8);
  }

  public static int getIndentSizeProperty(BasicEditorPane editor)
  {
    return intProperty(editor, PROPERTY_INDENT_SIZE, 4);
  }

  public static boolean getUseTabsProperty(BasicEditorPane editor)
  {
    return editor.getBooleanProperty(PROPERTY_USE_TABS);
  }

  private static int intProperty(BasicEditorPane editor, String key, int dflt)
  {
    Object v = editor.getClientProperty(key);
    return v instanceof Integer ? ((Integer) v).intValue() : dflt;
  }

  /** The whitespace that indents to column: tabs first when useTabs, then spaces. */
  public static String buildIndent(boolean useTabs, int tabSize, int column)
  {
    StringBuilder sb = new StringBuilder();
    int c = 0;
    if (useTabs && tabSize > 0)
      for (; c + tabSize <= column; c += tabSize)
        sb.append('\t');
    for (; c < column; c++)
      sb.append(' ');
    return sb.toString();
  }

  /** The offset of the first character from start to end that is no space or tab, or -1 when there is none. */
  public static int skipLeadingIndent(TextBuffer buffer, int start, int end)
  {
    for (int i = start; i < end; i++)
    {
      char ch = buffer.getChar(i);
      if (ch == '\n' || ch == '\r')
        return -1;
      if (ch != ' ' && ch != '\t')
        return i;
    }
    return -1;
  }
}

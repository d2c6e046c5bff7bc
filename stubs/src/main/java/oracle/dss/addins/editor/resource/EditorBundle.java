// Stand-in for the graph extension's editor strings: the presentation editor's tool tips and messages, keyed by their English text.
package oracle.dss.addins.editor.resource;

import java.util.ListResourceBundle;

public class EditorBundle extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return new Object[][] {
      { "Show Query Editor", "Show Query Editor" },
      { "Graph Type", "Graph Type" },
      { "Format Graph", "Format Graph" },
      { "Print", "Print" },
      { "Action can not be performed.", "Action can not be performed." },
      { "Presentation_Editor", "Presentation Editor" } };
  }
}

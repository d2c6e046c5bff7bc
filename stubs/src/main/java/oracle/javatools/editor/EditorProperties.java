// Stand-in for the IDE's editor settings: the base (monospaced) font of the editors.
package oracle.javatools.editor;

import java.awt.Font;

public class EditorProperties
{
  private static final EditorProperties properties = new EditorProperties();

  public static EditorProperties getProperties()
  {
    return properties;
  }

  public Font getBaseFont()
  {
    return new Font(Font.MONOSPACED, Font.PLAIN, 12);
  }
  // the editor's strings (undo names)
  public static oracle.javatools.editor.resource.BundleHelper getEditorBundle()
  {
    return new oracle.javatools.editor.resource.BundleHelper("oracle.javatools.editor.resource.EditorBundle");
  }
}

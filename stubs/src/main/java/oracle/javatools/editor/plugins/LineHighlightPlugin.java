// Stand-in for the IDE's current-line highlight: a plain plug-in (the pane draws no highlight here).
package oracle.javatools.editor.plugins;

import java.beans.PropertyChangeEvent;

import oracle.javatools.editor.BasicEditorPane;

public class LineHighlightPlugin implements EditorPlugin
{
  public void install(BasicEditorPane editor)
  {
  }

  public void deinstall(BasicEditorPane editor)
  {
  }

  public void propertyChange(PropertyChangeEvent evt)
  {
  }
}

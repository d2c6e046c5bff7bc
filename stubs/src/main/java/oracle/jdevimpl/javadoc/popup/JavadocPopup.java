// Stand-in for the IDE's Javadoc popup of Java editors (an editor plug-in); it shows no popup here.
package oracle.jdevimpl.javadoc.popup;

import java.beans.PropertyChangeEvent;

import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.plugins.EditorPlugin;

public class JavadocPopup implements EditorPlugin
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

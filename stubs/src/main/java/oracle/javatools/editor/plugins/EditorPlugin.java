// Stand-in for the IDE's editor plug-in: installed into an editor pane and told of its property changes.
package oracle.javatools.editor.plugins;

import java.beans.PropertyChangeListener;

import oracle.javatools.editor.BasicEditorPane;

public interface EditorPlugin extends PropertyChangeListener
{
  void install(BasicEditorPane editor);

  void deinstall(BasicEditorPane editor);
}

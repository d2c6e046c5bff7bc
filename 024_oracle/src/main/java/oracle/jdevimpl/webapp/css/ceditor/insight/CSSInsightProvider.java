package oracle.jdevimpl.webapp.css.ceditor.insight;

import java.beans.PropertyChangeEvent;

import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.plugins.EditorPlugin;

/**
 * The code insight of a style sheet's code editor, one for each editor pane. The insight lists
 * (properties, values, at-rules) are the insight data classes beside it.
 */
public class CSSInsightProvider implements EditorPlugin {

  public void install(BasicEditorPane pane) {
  }

  public void deinstall(BasicEditorPane pane) {
  }

  public void propertyChange(PropertyChangeEvent evt) {
  }
}

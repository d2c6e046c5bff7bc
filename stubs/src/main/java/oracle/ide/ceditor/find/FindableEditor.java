// Stand-in for the IDE host's findable editor: an editor view whose focused text pane can be searched.
package oracle.ide.ceditor.find;

import oracle.javatools.editor.BasicEditorPane;

public interface FindableEditor
{
  /** The text pane of the editor that has the focus. */
  BasicEditorPane getFocusedEditorPane();
}

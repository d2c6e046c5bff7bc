package oracle.jdeveloper.vcs.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;

/**
 * A collection of utility methods for working with open editors.
 */
public final class VCSEditorUtils
{
  private VCSEditorUtils(){}

  /**
   * Closes all currently open editors whose context <code>Node</code> is 
   * an instance of <code>c</code>.
   * 
   * @param c the class of node the editor should be associated with to be 
   * closed
   */
  public final static void closeEditors(Class c) 
  {
    // Collect the editors first, then close them all at once.
    Collection allEditors = EditorManager.getEditorManager().getAllEditors();
    Collection editorsToClose = new ArrayList();

    for (Iterator i = allEditors.iterator(); i.hasNext(); )
    {
      Editor editor     = (Editor)i.next();
      Object editorNode = editor.getContext().getNode();

      // Editors without a context node are skipped. Nodes of subclasses of c also match.
      if ((editorNode != null) && (c.isInstance(editorNode)))
      {
        editorsToClose.add(editor);
      }
    }

    // The cast to List holds because editorsToClose is an ArrayList.
    EditorManager.getEditorManager().closeEditors((List) editorsToClose);
  }
  
  
}

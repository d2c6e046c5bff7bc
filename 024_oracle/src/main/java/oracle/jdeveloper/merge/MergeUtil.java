package oracle.jdeveloper.merge;

import java.io.IOException;
import java.util.Iterator;

import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.EditorPath;
import oracle.ide.editor.OpenEditorOptions;
import oracle.ide.model.Node;

/**
 * A utility class.
 */
public class MergeUtil
{
  /**
   * Static methods only; no instances are created.
   */
  private MergeUtil()
  {
    super();
  }

  /**
   * Reopens the merge editor, restarting the merge if the same editor
   * was already open and in the complete state.
   * @param node   the node to open
   * @param openWithClass the editor class
   * @return The reopened editor.
   * @throws java.io.IOException
   */
  public static final Editor reopenMergeEditor(Node node, 
                                               Class openWithClass)
    throws IOException
  {
    // If several open editors match, the last one found is kept.
    Object previousEditor = null;
    Iterator itr = EditorManager.getEditorManager().findEditors(
      Context.newIdeContext(node)).iterator();

    while (itr.hasNext())
    {
      Object editor = itr.next();
      if (openWithClass.isInstance(editor))
      {
        previousEditor = editor;
      }
    }

    Editor editor = openMergeEditor(node, openWithClass);

    // A restart happens only when openMergeEditor returned the instance that was already open. A
    // newly created editor starts fresh.
    if (previousEditor != null && previousEditor == editor)
    {
      if (!(editor instanceof AbstractMergeEditor))
      {
        return editor;
      }
      
      AbstractMergeEditor mergeEditor = (AbstractMergeEditor)editor;

      // A merge that is not yet complete is left as it is.
      if (!mergeEditor.isCompleteState())
      {
        return editor;
      }
      
      ((AbstractMergeEditor)editor).restartMergeImpl();
    }

    return editor;
  }
  
  
  /**
   * Opens a merge editor, using the project of an existing editor for
   * the node and positioning it relative to that editor.
   * @param node the node to open
   * @param openWithClass the editor class
   * @return The newly opened editor.
   */
  public static final Editor openMergeEditor(Node node, Class openWithClass)
  {
    // The last editor found for the node supplies the project for the new context.
    Editor oldEditor = null;
    Iterator itr = EditorManager.getEditorManager().findEditors(
      Context.newIdeContext(node)).iterator();

    while (itr.hasNext())
    {
      oldEditor = (Editor)itr.next();
    }
    
    Context ideContext = Context.newIdeContext(node);
    
    if (oldEditor != null)
    {
      ideContext.setProject(oldEditor.getContext().getProject());
    }
      
    OpenEditorOptions openEditorOptions = new OpenEditorOptions(ideContext,
                                                            openWithClass);

    EditorPath oldEditorPath = EditorManager.getEditorManager().searchEditor(node);
    
    if (oldEditorPath != null)
    {
      // The new editor is positioned relative to the existing editor for the node, when there is
      // one.
      openEditorOptions.setPosition(oldEditorPath, 4);
    }
    
    return EditorManager.getEditorManager().openEditor(openEditorOptions);
  }
}

// Stand-in for the IDE host's code-editor add-in: owner of the editor settings page.
package oracle.ide.ceditor;

import oracle.ide.Addin;
import oracle.ide.panels.Navigable;

public class CodeEditorAddin extends oracle.ide.editor.EditorAddin implements Addin
{
  private final Navigable editorNavigable = new Navigable("Code Editor", null);

  public void initialize()
  {
  }

  /** The Code Editor settings page, under which editor add-ins hang their own pages. */
  public Navigable getEditorNavigable()
  {
    return editorNavigable;
  }

  // an editor add-in (other add-ins extend its editor to their nodes): the code editor
  public Class getEditorClass()
  {
    return CodeEditor.class;
  }

  /** The code editor's tab of a text node's editors: Source. */
  public oracle.ide.util.MenuSpec getMenuSpecification()
  {
    return new oracle.ide.util.MenuSpec("Source", Integer.valueOf('S'), (javax.swing.Icon) null);
  }
}

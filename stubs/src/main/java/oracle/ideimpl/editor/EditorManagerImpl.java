// Stand-in for the IDE host's editor manager implementation: only the id of its command showing the drop-down list of tabs.
package oracle.ideimpl.editor;

import oracle.ide.Ide;

public final class EditorManagerImpl
{
  public static final int SHOW_DROPDOWN_CMD_ID = Ide.findOrCreateCmdID("oracle.ideimpl.editor.ShowDropdown");

  private EditorManagerImpl()
  {
  }
}

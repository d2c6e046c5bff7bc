// Stand-in for the IDE host's remove-from-project command: removes the selected elements from the folders holding them.
package oracle.ide.cmd;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.controller.Command;
import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.model.Project;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;

public class RemoveFileCommand extends Command
{
  public RemoveFileCommand()
  {
    super(oracle.ide.Ide.findOrCreateCmdID("oracle.ide.cmd.RemoveFileCommand"));
  }

  /** Removes the context's selection from the context's project (the folders below it holding them). */
  public int doit() throws Exception
  {
    Context context = getContext();
    Project project = context != null ? context.getProject() : null;
    if (project == null)
      return CANCEL;
    Element[] selection = context.getSelection();
    for (int i = 0; selection != null && i < selection.length; i++)
    {
      Folder owner = project.findOwner(selection[i]);
      if (owner != null)
      {
        List one = new ArrayList();
        one.add(selection[i]);
        remove(one, owner, true);
      }
    }
    return OK;
  }

  /** Removes the elements from folder; with notify its observers hear of the change. 0 when all were removed. */
  protected int remove(List elements, Folder folder, boolean notify)
  {
    int failed = 0;
    for (Object o : elements)
      if (!folder.remove((Element) o))
        failed++;
    if (notify && folder instanceof Subject)
      UpdateMessage.fireStructureChanged((Subject) folder);
    return failed == 0 ? OK : CANCEL;
  }
}

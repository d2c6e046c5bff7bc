package oracle.jdevimpl.webdav.cmd;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdevimpl.webdav.nav.HostMenuHandler;

/**
 * <p> This class implements a menu command that adds the selected WebDAV
 * elements to the active JDeveloper project, using the JavaProject API
 * to add items to the project.
 *
 * <p>If none of the items can be added to the project, no
 * UpdateMessage will be fired.
 */
public class AddProject extends Command
{
  public AddProject ()
  {
    super(HostMenuHandler.WEBDAV_ADD_PROJECT_CMD);
  }

  /**
   * Adds only the selected elements that the active project accepts. When none qualify, nothing is
   * added and no update message is fired. The command returns OK either way.
   */
  @Override
  public final int doit () throws Exception
  {
    Context context = getContext();
    Element[] elements = context.getSelection();

    Project project = Ide.getActiveProject();
    List itemsToAdd = getItemsToAdd(elements, project);
    if (itemsToAdd.size() > 0)
    {
      JavaProject.getInstance(project).addToProject(itemsToAdd, true);
      if (itemsToAdd.size() > 0)
      {
        UpdateMessage.fireChildrenAdded(project, itemsToAdd);
      }
    }
    return OK;
  }

  /**
   * Returns the elements that the active project accepts.
   */
  protected List getItemsToAdd(Element[] elements, Project activeProject)
  {
    // Sized to the selection because at most every element is kept. Selection order is preserved
    // in the returned list.
    ArrayList childrenAdded = new ArrayList(elements.length);
    for (int e = 0; e < elements.length; ++e)
    {
      if (activeProject.canAdd(elements[e]))
      {
        childrenAdded.add(elements[e]);
      }
    }

    return childrenAdded;
  }
}

/*
 * Navigator add-on registered with a navigator manager through a NavigatorInitFactory for this
 * class. Each instance adds local copies of actions 35, 51 and 67 to its navigator window's
 * toolbar. It also supplies a controller that enables action 21 only when the context element is a
 * Workspace or Project. That controller handles only updates; its handleEvent always returns
 * false.
 */
package oracle.jdevimpl.navigator;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.Toolbar;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.navigator.NavigatorInit;
import oracle.ide.navigator.NavigatorInitFactory;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ide.navigator.ProjectNavigatorManager;
import oracle.ide.view.View;

/**
 * Adds general toolbar buttons to the navigator and enables command 21
 * only for workspaces and projects.
 */
final class GeneralSupport extends NavigatorInit
{
  /**
   * Resolves this class by name once, caches it in a static field, and registers a factory for it
   * with the given manager.
   */
  static void init(ProjectNavigatorManager navMan)
  {
    Class cls = generalSupportClass;
    if (cls == null)
    {
      cls = classForName("oracle.jdevimpl.navigator.GeneralSupport");
      generalSupportClass = cls;
    }
    navMan.addNavigatorInit(new NavigatorInitFactory(cls));
  }

  protected GeneralSupport(NavigatorWindow navWin, Context context)
  {
    super(navWin,  context);
  }

  public Controller getController()
  {
    // The controller is built on the first request and reused after that.
    if (_controller == null)
    {
      _controller = new Controller()
      {

        public boolean handleEvent(IdeAction ideAction, Context context)
        {
          return false;
        }

        public boolean update(IdeAction ideAction, Context context)
        {

          int cmdId = ideAction.getCommandId();
          // For id 21 the enabled state follows the element type. A null element is neither a
          // Workspace nor a Project, so the action is disabled. Other ids return false and are
          // left untouched.
          if (cmdId == 21)
          {
            Element sel = context.getElement();
            boolean isWorkspaceOrProject = ((sel instanceof Workspace || sel instanceof Project));
            ideAction.setEnabled(isWorkspaceOrProject);
            return true;
          }
          else
          {
            return false;
          }
        }
      };
    }
    return _controller;
  }

  public void initToolbar(Toolbar toolbar)
  {
    View view = getNavigatorWindow();

      addAction(35, toolbar, view);

      addAction(51, toolbar, view);

      addAction(67, toolbar, view);

  }

  private IdeAction addAction(int id, Toolbar toolbar, View view)
  {
    // An id with no registered action is skipped and null is returned. Otherwise a copy local to
    // this view is added to the toolbar and returned.
    IdeAction action = IdeAction.find(id);

    if (action != null)
    {
      action = action.newLocalAction(view);
      toolbar.add(action);
    }

    return action;
  }

  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      // A missing class is rethrown as NoClassDefFoundError, so callers need no checked-exception
      // handling.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private Controller _controller;
  private static Class generalSupportClass;
}

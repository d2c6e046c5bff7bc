/*
 * AntController plugs Ant buildfile support into the IDE's menus and commands. Through five
 * command IDs it can run a buildfile after a configuration dialog, run the single selected target,
 * open an imported buildfile, run the buildfile bound to the active project, and open the Ant
 * settings page. The constructor builds the actions, observes the IDE so it can follow the active
 * project, and registers a project listener for Ant configuration changes. While a project is
 * active, the controller also observes it, so the project's bound buildfile follows file deletes
 * and renames. The target list for the Run Project Buildfile submenu is rebuilt whenever the
 * active project opens, changes or is replaced, and it is published on the Swing event thread.
 */
package oracle.jdevimpl.ant;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlView;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeConstants;
import oracle.ide.cmd.RenameMessage;
import oracle.ide.config.ClientSetting;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.ide.controls.ToggleAction;
import oracle.ide.editor.EditorUtil;
import oracle.ide.explorer.ExplorerWindow;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectChangeEvent;
import oracle.ide.model.ProjectChangeListener;
import oracle.ide.model.UpdateMessage;
import oracle.ide.model.panels.ProjectPropertiesDialog;
import oracle.ide.net.URLFileSystem;
import oracle.ide.view.View;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.ant.AntContext;
import oracle.jdeveloper.ant.AntManager;
import oracle.jdeveloper.ant.AntNode;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdeveloper.compiler.ant.AntConfiguration;
import oracle.jdevimpl.ant.runner.AntRunConfigurationDialog;
import oracle.jdevimpl.ant.runner.AntRunConfigurationManager;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

/**
 * @hidden
 */
public class AntController implements Observer, ContextMenuListener, Controller
{
  /**
   * Runnable queued by updateTargetList through SwingUtilities.invokeLater, so the submenu
   * contents of the Run Project Buildfile action are replaced on the event thread rather than on
   * the thread that sent the IDE notification.
   */
  private class MenuActionUpdater implements Runnable
  {
    public MenuActionUpdater(Action[] actions)
    {
      this.actions = actions;
    }

    
    public void run()
    {      
      // The whole array replaces the previous "ActionMenuActions" value. It is not merged with it,
      // so each refresh fully defines the submenu.
      runProjectBuildfileAction.putValue("ActionMenuActions", actions);
    }


    /**
     * Layout built by updateTargetList: the target actions first, then a null entry, then the
     * settings action last; or just the settings action when there are no targets.
     */
    private Action[] actions;
  }
  
  /**
   * Constructor - create a new instance.
   */
  public AntController()
  {
    // The actions must exist before this controller is attached, because an active-project
    // notification leads to updateTargetList, which posts an update to runProjectBuildfileAction.
    this.createActions();   
    
    Ide.getSystem().attach(this);
    
    // Its callbacks refresh the target list only when the event concerns the project this
    // controller is tracking as active.
    Project.addProjectChangeListener(AntConfiguration.DATA_KEY,
                                     new ProjectListener());
  }


  /////////////////////////////////////////////////////////////////
  
  /**
   * Return the Run Buildfile action.
   */
  public IdeAction getRunAntAction()
  {
    return runAntAction;
  }


  ////////////////////////////////////////////////////////////////
  //
  // Observer interface
  //
  ////////////////////////////////////////////////////////////////
  public void update(Object observed, UpdateMessage change)
  {
    // Two kinds of sender reach this method: the IDE system object, for active-project switches,
    // and the one Project this controller is currently attached to, for child removals and
    // renames.
    final int id = change.getMessageID();
    if (observed == Ide.getSystem())
    {
      if (id == IdeConstants.ACTIVE_PROJECT_CHANGED)
      {
        // When the active project changes update the targets listed
        // on the Run Project Buildfile menu.
        if (activeProject != null)
        {
          // The previous project is detached first, so only one project at a time sends removal
          // and rename notifications here.
          activeProject.detach(this);
        }
        activeProject = Ide.getActiveProject();
        if (activeProject != null)
        {
          activeProject.attach(this);
        }
        // A null active project still refreshes the menu, which then holds only the settings
        // action.
        updateTargetList(activeProject);
      }
    }
    else if (observed instanceof Project)
    {
      if (id == UpdateMessage.CHILD_REMOVED)
      {
        projectFilesRemoved(((Project)observed), change.getRemoveObjects());
      }                                                       
      else if (id == UpdateMessage.CHILD_RENAMED)
      {
        projectFileRenamed(((Project)observed), change);
      }                                                       
    }      
  }


  ////////////////////////////////////////////////////////////////
  //
  // Controller interface methods
  //
  ////////////////////////////////////////////////////////////////

  public boolean handleEvent(IdeAction action, Context context)
  {
    // Returns true for each of the five command IDs this controller owns, even when nothing ends
    // up running. It returns false for any other ID so that other controllers can handle it.
    final int commandId = action.getCommandId();
    if (commandId == RUN_TARGET_CMD_ID)
    {
      String target = getTarget(context);

      if (target != null)
      {
        Node node = context.getNode();
        if (node != null)
        {
          // ensure that we run the current copy of the buildfile
          this.saveNode(context);

          URL buildfileUrl = node.getURL();
          if (buildfileUrl != null)
          {
            Project project = context.getProject();
            if (project != null)
            {
              // The project's stored run configuration is copied into a fresh object, so setting
              // the buildfile and target below does not change the project's saved settings.
              AntRunConfiguration projectConfig =
                AntRunConfiguration.getInstance(project);

              AntRunConfiguration config = new AntRunConfiguration();
              projectConfig.copyTo(config);

              // set the target and call ant
              config.setBuildfile(buildfileUrl);
              // Runs exactly the one selected target, for example the list ["compile"] when a
              // target element named compile is selected.
              config.setTargetList(Collections.singletonList(target));
              Context newc = context;
              AntManager.getAntManager().runAntNonBlocking(newc, config, null);
            }
          }
        }
      }
      return true;
    }
    else if (commandId == RUN_ANT_CMD_ID)
    {
      Node node = context.getNode();
      if (node != null)
      {
        // The dialog edits the configuration returned for this context. The buildfile is saved and
        // Ant runs only when dialog.run returns true.
        AntRunConfigurationManager manager =
          AntRunConfigurationManager.getInstance();
        AntRunConfiguration config = manager.getAntRunConfiguration(context);

        AntRunConfigurationDialog dialog =
          new AntRunConfigurationDialog(config);
        if (dialog.run(context, Ide.getMainWindow(), false))
        {
          this.saveNode(context);
          Context newc = context;
          AntManager.getAntManager().runAntNonBlocking(newc, config, null);
        }
      }
      return true;
    }
    else if (commandId == RUN_PROJECT_ANT_CMD_ID)
    {
      // Run the ant buildfile that is bound to a given project
      Project project = Ide.getActiveProject();
      if (project != null)
      {
        AntManager manager = AntManager.getAntManager();
        URL buildfile = manager.getProjectBuildfile(project);
        // If the project has no bound buildfile yet, the binding dialog is offered; the buildfile
        // is read again only if that dialog returns true. Otherwise nothing runs.
        if (buildfile == null && ProjectBuildfilePanel.runDialog(project))
        {
          buildfile = manager.getProjectBuildfile(project);
        }
        
        if (buildfile != null)
        {
          String target = manager.getDefaultTarget(project);
    
          Context newc = context;
          manager.runAntNonBlocking(newc, buildfile, target, null);
        }
      }
      return true;
    }
    
    else if (commandId == GO_TO_IMPORT_CMD_ID)
    {
      // The URL comes from a single selected import element, resolved against the current
      // buildfile's AntContext.
      URL url = getImport(context);
      if (url != null)
      {
        try
        {
          // findOrCreate makes sure a node exists for the URL before the editor is opened on the
          // node found for it. Instantiation failures are swallowed, so the only effect is that
          // nothing opens.
          Node node = NodeFactory.findOrCreate(url);
          if (node != null)
          {
            EditorUtil.openExplicitDefaultEditorInFrame( NodeFactory.find(url));
          }
        }
        catch (InstantiationException ignore) { }
        catch (IllegalAccessException ignore){ }
      }

      return true;
    }
    
    else if (commandId == MANAGE_ANT_SETTINGS_CMD_ID)
    {
      Project project = Ide.getActiveProject();
      if (project != null)
      {
        // A one-element page path makes the project properties dialog open directly on that page.
        String[] path = { AntArb.getString(8) };
        ProjectPropertiesDialog.showDialog(Ide.getMainWindow(), project, path);
      }
      return true;
    }

    return false;
  }


  public boolean update(IdeAction action, Context context)
  {
    // Enables or disables each owned action and relabels the project action. It returns true only
    // for its own command IDs.
    final int commandId = action.getCommandId();
    if (commandId == RUN_TARGET_CMD_ID ||
        commandId == RUN_ANT_CMD_ID || 
        commandId == GO_TO_IMPORT_CMD_ID)
    {
      Node node = context.getNode();
      // Running, running a target and going to an import all need an Ant buildfile node as the
      // context node.
      action.setEnabled(node instanceof AntNode);
      return true;
    }
    else if (commandId == RUN_PROJECT_ANT_CMD_ID)
    {
      Project project = Ide.getActiveProject();
      action.setEnabled(project != null);
      String name;
      if (project != null)
      {
        // With an active project, message 142 is formatted with the project's short label as its
        // first argument; without one, the plain label 140 is used.
        MessageFormat formatter = new MessageFormat(
                AntArb.getString(142));
        name = formatter.format(new Object[] {project.getShortLabel()});
      }
      else
      {
        name = AntArb.getString(140);
      }
      // The menu item text and the action NAME are both set, so the Run menu entry and any other
      // view of the action show the same label.
      runProjectBuildfileItem.setText(name);
      action.putValue(IdeAction.NAME, name);
      return true;
    }
    
    else if (commandId == MANAGE_ANT_SETTINGS_CMD_ID)
    {
      Project project = Ide.getActiveProject();
      action.setEnabled(project != null);
      return true;
    }
    return false;
  }

  public void menuWillShow(ContextMenu popup)
  {
    // Popups for anything other than an Ant buildfile node get no Ant items.
    Node node = popup.getContext().getNode();
    if (node instanceof AntNode)
    {
      popup.add(popup.createMenuItem(runAntAction), 
                JDeveloperMenuConstants.SECTION_RUN_CTXT_MENU);
      boolean isTarget =false;
      // Target and import detection run only in explorer-window views; in any other view isTarget
      // stays false and the targets submenu is offered instead.
      View view = (View)popup.getContext().getView();
      if (view instanceof ExplorerWindow)
      {
        String target = getTarget(popup.getContext());
        if (target != null)
        {
          isTarget = true;
          
          // replace {0} with the target name
          String actionName = AntArb.format(38, target);
          // runTargetAction is shared, so its name is rewritten with the selected target each time
          // a popup is shown.
          runTargetAction.putValue(IdeAction.NAME, actionName);
          popup.add(popup.createMenuItem(runTargetAction), 
                    JDeveloperMenuConstants.SECTION_RUN_CTXT_MENU);
        }
        
        // check for import 
        URL url = getImport(popup.getContext());
        // The Go To Import item appears only if the resolved import file exists.
        if (url != null && URLFileSystem.exists(url))
        {
          popup.add(popup.createMenuItem(goToImportAction), 
                  MenuConstants.SECTION_NAVIGATE_CTXT_MENU);
        }
      }
      
      // When no single target is selected, a submenu of all the buildfile's targets is added,
      // provided the buildfile has any.
      if (!isTarget)
      {
        Context context = popup.getContext();
        AntContext ac = AntManager.getAntManager().getAntContext(node.getURL(), 
                          context.getProject());
        final List targets = ac.getTargets();
        if (!targets.isEmpty())
        {

          // add the target menu
          Menubar menubar = Ide.getMenubar();
          final JMenu targetMenu = menubar.createSubMenu(
            AntArb.getString(221),
            AntArb.getInteger(222), 
            Float.MAX_VALUE,
            JDeveloperMenuConstants.SECTION_RUN_CTXT_MENU);

          // The submenu is filled lazily on first selection. The empty check keeps reopening the
          // same submenu from adding duplicate items, and each popup builds a new submenu.
          targetMenu.addMenuListener(new MenuListener()
          {
            public void menuSelected(MenuEvent e)
            {
              if (targetMenu.getMenuComponentCount() == 0)
              {
                createTargetSubmenu(context, node.getURL(), targetMenu, targets);
              }
            }
          
            public void menuCanceled(MenuEvent e)
            {
            }
          
            public void menuDeselected(MenuEvent e)
            {
            }
          });
          

          popup.add(targetMenu, JDeveloperMenuConstants.SECTION_RUN_CTXT_MENU);
        }
      }
    }
  }
  
  public void menuWillHide(ContextMenu popup)
  {
  }

  public boolean handleDefaultAction(Context context)
  {
    return false;
  }
  
  /**
   * Every action's category is the Run menu's text. Each action is registered with this
   * controller, so update and handleEvent receive its commands.
   */
  private void createActions()
  {
    // create the Run Buildfile action
    final JMenu runMenu = MenuManager.getJMenu("Run");
    final String category = runMenu.getText();

    runAntAction = IdeAction.get(RUN_ANT_CMD_ID, null, 
      AntArb.getString(35), category, 
      AntArb.getInteger(36), AntArb.getInstance(), 
      143, null, true);
    runAntAction.addController(this);

    runTargetAction = IdeAction.get(RUN_TARGET_CMD_ID, null, 
      AntArb.getString(38), category, 
      AntArb.getInteger(39), AntArb.getInstance(), 
      26, null, true);
    runTargetAction.addController(this);

    goToImportAction = IdeAction.get(GO_TO_IMPORT_CMD_ID, null, 
      AntArb.getString(213), category, 
      AntArb.getInteger(214), null, 
      null, null, true);
    goToImportAction.addController(this);
    
    // create the Run Project Buildfile action that has a submenu
    // of targets
    runProjectBuildfileAction = IdeAction.get(RUN_PROJECT_ANT_CMD_ID, 
        null, AntArb.getString(140),
        category, AntArb.getInteger(141),
        AntArb.getInstance(), 143, null, true);
    runProjectBuildfileAction.addController(this);
    // "NoCtxName" keeps the label without a project name, while update replaces NAME with the
    // project-specific label.
    runProjectBuildfileAction.putValue("NoCtxName", 
            AntArb.getString(140));
    // Initial submenu contents; updateTargetList replaces them once a project's target list is
    // known.
    runProjectBuildfileAction.putValue("ActionMenuActions",
                    new IdeAction[] { manageSettingsAction });

    // add the item to the Run menu
    Menubar menuBar = Ide.getMenubar();
    // Only the Run Project Buildfile action is placed in the main Run menu here; the other actions
    // appear through context menus.
    runProjectBuildfileItem = 
      menuBar.createMenuItem(runProjectBuildfileAction, 
                      JDeveloperMenuConstants.WEIGHT_RUN_ANT);
    menuBar.add(runProjectBuildfileItem, runMenu,
                JDeveloperMenuConstants.SECTION_RUN_MAKE_REBUILD);

    // create the Ant Settings action
    manageSettingsAction = IdeAction.get(MANAGE_ANT_SETTINGS_CMD_ID, null, 
                  AntArb.getString(215), category, 
                  AntArb.getInteger(216), 
                  null, null, true);
    manageSettingsAction.addController(this);
  }


  /**
   * Return the selected target or null if the selection is not a single child 
   * target element in a buildfile.
   */ 
  private String getTarget(Context context)
  {
    // Yields a name only when exactly one node is selected in the active XML view; no XML context,
    // no view, or a multiple selection gives null.
    String target = null;
  
    // look for a single selected element in the active xml view

    final JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(context);
    if (xmlContext != null)
    {
      final XmlView view = xmlContext.getActiveView();
      if (view != null)
      {
        final Selection selection = view.getSelection();
        try
        {
          // The model read lock is held across the size check and the array access, so the
          // selection cannot change between them; the finally block always releases it.
          selection.acquireModelReadLock();
          if (selection.size() == 1)
          {
            org.w3c.dom.Node node = selection.getSelectedNodesArray()[0];
            target = getTarget(node);
          }
        }
        finally
        {
          selection.releaseModelReadLock();
        }
      }
    }
    
    return target;
  }
  
  /**
   * Return the target if the node is a target else null.
   */
  private String getTarget(org.w3c.dom.Node node)
  {
    // For <target name="compile"> in no namespace or the antlib namespace this returns "compile".
    // A target without a name attribute, or any other element or node type, gives null.
    if (node != null && 
        node.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE &&
        isAntNamespace(node.getNamespaceURI()) &&
        "target".equals(node.getLocalName()))
    {
      Element element = ((Element)node);
      Attr attr = element.getAttributeNodeNS(null, "name");
      if (attr != null)
      {
        return attr.getValue();
      }
    }
    
    return null;
  }

  /**
   * Return the URL of the selected import or null if the selection is not a
   * single import element in a buildfile.
   */ 
  private URL getImport(Context context)
  {
    // Follows the same single-selection and read-lock pattern as getTarget(Context), but returns
    // the import's resolved URL.
    URL url = null;
  
    final JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(context);
    if (xmlContext != null)
    {
      final XmlView view = xmlContext.getActiveView();
      if (view != null)
      {
        final Selection selection = view.getSelection();
        try
        {
          selection.acquireModelReadLock();
          if (selection.size() == 1)
          {
            org.w3c.dom.Node node = selection.getSelectedNodesArray()[0];
            url = getImport(context, node);
          }
        }
        finally
        {
          selection.releaseModelReadLock();
        }
      }
    }
    
    return url;
  }
  
  /**
   * Return the URL of the imported file if the node is an import else null.
   */
  private URL getImport(Context context, org.w3c.dom.Node node)
  {
    // For an Ant import element, the file attribute is passed through resolveProperties of the
    // AntContext for the buildfile being edited, and the result through resolveImport. A missing
    // attribute, context node, AntContext or resolved file gives null.
    if (node != null && 
        node.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE &&
        isAntNamespace(node.getNamespaceURI()) &&
        "import".equals(node.getLocalName()))
    {
      Element element = ((Element)node);
      Attr attr = element.getAttributeNodeNS(null, "file");
      if (attr != null)
      {
        String value = attr.getValue();
        Node contextNode = context.getNode();
        if (contextNode != null)
        {
          AntContext ac = 
            AntManager.getAntManager().getAntContext(
              contextNode.getURL(), context.getProject());
          if (ac != null)
          {
            String file = ac.resolveProperties(value, true);
            if (file != null)
            {
              // The cast requires the AntManager to supply AntContextImpl instances; resolveImport
              // is reached only through that class.
              return ((AntContextImpl) ac).resolveImport(file);
            }
          }
        }
      }
    }
    
    return null;
  }

  private boolean isAntNamespace(String namespace)
  {
    // A null namespace counts as Ant, so elements of buildfiles without a namespace declaration
    // match, as do elements in the antlib core namespace.
    return namespace == null || 
      "antlib:org.apache.tools.ant".equals(namespace);
  }

  /**
   * Save the node associated with this context.
   */
  private void saveNode(Context context)
  {
    // Only dirty nodes are saved. An IOException is swallowed, so the caller goes on to run Ant
    // against whatever is already on disk.
    Node node = context.getNode();
    if (node != null && node.isDirty())
    {
      try
      {
        node.save();
      }
      catch (IOException ioe)
      {
      }
    }
  }

  /**
   * Update the target list displayed on the Run Project Buildfile menu
   */
  private void updateTargetList(Project project)
  {
    // update the list of targets
    Action[] actions = null;
    // Only an open project with at least one target produces target actions. For three targets,
    // size is 5: indices 0 to 2 hold the targets, 3 holds null, and 4 holds the settings action.
    if (project != null && project.isOpen())
    {
      AntManager manager = AntManager.getAntManager();
      java.util.List targets = manager.getTargetList(project);
      if (targets.size() > 0)
      {
        int size = targets.size() + 2;
        Icon icon = AntArb.getIcon(26);
        actions = new Action[size];
        int i = 0;
        Iterator iterator = targets.iterator();
        while (iterator.hasNext())
        {
          final String target = (String)iterator.next();
          AbstractAction action = 
            new AbstractAction(target, icon) 
            {
              public void actionPerformed(ActionEvent e)
              {
                // The project and buildfile are looked up again when the item is clicked, so the
                // run uses the project active at that moment, not the one the menu was built for.
                Project project = Ide.getActiveProject();
                if (project != null)
                {
                  AntManager manager = AntManager.getAntManager();
                  URL buildfile = manager.getProjectBuildfile(project);
                  if (buildfile != null)
                  {
                    // The target comes back from the action's NAME, which was set to the target
                    // string when the action was created.
                    String target = (String)getValue(Action.NAME);
                    Context context = Context.newIdeContext();
                    manager.runAntNonBlocking(context, buildfile, target, null);
                  }
                }
              }
            };
          actions[i++] = action;
        }
        actions[size - 2] = null;
        actions[size - 1] = manageSettingsAction;
      }
    }
    
    // A closed or missing project, or one with no targets, leaves only the settings action in the
    // submenu.
    if (actions == null) 
      actions =new Action[] { manageSettingsAction };

    // queue up a GUI event to update the submenu when refreshed GUI permitted
    SwingUtilities.invokeLater(new MenuActionUpdater(actions));
  }

  
  ////////////////////////////////////////////////////////////////
  //
  // Project listener to remove the custom ant buildfile that is bound
  // to the project if it is deleted
  //
  ////////////////////////////////////////////////////////////////

  private void projectFilesRemoved(Project project, java.util.List removed)
  {
    // If any removed Locatable has a URL equal to the bound buildfile, the project's Ant binding
    // is cleared: buildfile, target list, make target and rebuild target. The project is then
    // marked dirty so the change is saved. Entries that are not Locatable are skipped.
    AntConfiguration ac = AntConfiguration.getAntConfiguration(project);
    URL buildfile = ac.getProjectBuildfile();
    if (buildfile != null)
    {
      Iterator iterator = removed.iterator();
      while (iterator.hasNext())
      {
        Object o = iterator.next();
        if (o instanceof Locatable && 
                ((Locatable)o).getURL().equals(buildfile))
        {
          ac.setProjectBuildfile(null);
          ac.setTargetList(null);
          ac.setMakeTarget(null);
          ac.setRebuildTarget(null);
          
          project.markDirty(true);
        }
      }
    }
  }

  ////////////////////////////////////////////////////////////////
  //
  // Project listener to remap the custom ant buildfile that is bound
  // to the project if it is renamed.
  //
  ////////////////////////////////////////////////////////////////

  private void projectFileRenamed(Project project, UpdateMessage change)
  {
    // A rename of the bound buildfile is matched by comparing its old URL through
    // URLFileSystem.equals, and the binding is moved to the renamed node's URL. The target
    // settings are left as they are.
    AntConfiguration ac = AntConfiguration.getAntConfiguration(project);
    URL buildfile = ac.getProjectBuildfile();
    if (buildfile != null)
    {
      URL oldURL = RenameMessage.getOldURL(change);
      // compare the old URL with the project buildfile
      if (oldURL != null && URLFileSystem.equals(oldURL, buildfile))
      {
        Node newNode = RenameMessage.getRenamedNode(change);
        if (newNode != null)
        {
          ac.setProjectBuildfile(newNode.getURL());

          project.markDirty(true);
        }
      }
    }
  }

  ////////////////////////////////////////////////////////////////
  //
  // Project listener to get notified when the active project is opened
  // or when its properties have changed
  //
  ////////////////////////////////////////////////////////////////

  private class ProjectListener extends ProjectChangeListener
  {
    /**
     * Identity comparison with the tracked active project means changes to other open projects
     * never touch the menu.
     */
    public void projectPropertiesChanged( ProjectChangeEvent event )
    {
      Project project = event.getProject();  
      if (activeProject == project)
      {
        // make sure the target list is refreshed for this project
        updateTargetList(project);
      }                                       
    }

    public void projectOpened(Project project)
    {
      if (activeProject == project)
      {
        // make sure the target list is refreshed for this project
        updateTargetList(project);
      }                                       
    }
  }


  ////////////////////////////////////////////////////////////////
  //
  // Attach menu to select target to be run.
  //
  ////////////////////////////////////////////////////////////////

  private void createTargetSubmenu(final Context context, 
                                     final URL buildfile, JMenu menu, List targets)
  {
    // Create a list of all targets, and sort it
    Collections.sort(targets);
    
    // depending on the user settings, create different versions of the submenu
    AntOptions options = getAntOptions();
    // Two user options shape the submenu: whether to show only main targets (those with a
    // description) and whether to include imported targets.
    boolean showMainTargets = options.getShowOnlyMainTargets();
    boolean showImportedTargets = options.getShowImportedTargets();
      
    boolean hasMainTargets = false;    
    int menuHeight = 0;
    // Create a temp array since all the targets in the list may not 
    // be allowed in a menu. (Collections.sort returns void)
    java.util.ArrayList items = new ArrayList(targets.size());
    // Iterate through each target - add each target to the menu
    Menubar menubar = Ide.getMenubar();
    final Icon icon = AntArb.getIcon(26);
    Iterator iterator = targets.iterator();
    while (iterator.hasNext())
    {
      TargetImpl target = (TargetImpl)iterator.next();
      // Imported targets are left out entirely unless the user asks for them.
      if (!showImportedTargets && target.isImported())
      {
        continue;
      }
      
      // In the sorted list, items gathered before the first described target are dropped when it
      // appears, and later undescribed ones are skipped. For example, [build, clean(described),
      // dist] gives [clean]. If no target has a description, all are shown.
      boolean isMainTarget = target.getDescription() != null;
      if (showMainTargets && !hasMainTargets && isMainTarget)
      {
        hasMainTargets = true;
        // we need to redo this to show only those menu items that have 
        // an associated description
        items.clear();
        menuHeight = 0;
      }

      if (showMainTargets && hasMainTargets && !isMainTarget)
      {
        continue;
      }

      final String name = target.getName();

      // Each item runs its own target name against the buildfile and context captured when the
      // submenu was built.
      ToggleAction action = new ToggleAction(name, icon) 
      {
        public void actionPerformed(ActionEvent e)
        {
          AntManager manager = AntManager.getAntManager();
          manager.runAntNonBlocking(context, buildfile, name, null);
        }
      };
      
      JMenuItem menuItem = 
        menubar.createMenuItem(action, Float.MAX_VALUE);
      // Preferred heights are summed to decide whether the menu fits on screen.
      menuHeight += menuItem.getPreferredSize().height;
      items.add(menuItem);
    }
    
    // now that we know what the items are and they are going to be shown
    // we can figure out whether we need to split up the menu into submenus
    if (items.size() > 0)
    {
      // The screen is read through the first item's toolkit, and a menu may use at most 90% of the
      // screen height.
      int screenHeight = ((JMenuItem)items.get(0)).getToolkit().
                getScreenSize().height;
      if (menuHeight > screenHeight * 9 / 10)
      {
        // the menu won't fit on one screen, we need to split it into submenus
        int size = items.size();
        int availableHeight = screenHeight * 9 / 10;
        int numSubMenus = menuHeight / availableHeight + 1;
        int numElementsPerMenu = items.size() / numSubMenus + 1;
        // Starting above the per-menu count forces a submenu to be created at index 0, so subMenu
        // is never null when the first item is added.
        int nElementsInThisMenu = numElementsPerMenu + 1;
        JMenu subMenu = null;
        for (int i = 0; i < size; i++)
        {
          JMenuItem item = (JMenuItem)items.get(i);
          if (nElementsInThisMenu >= numElementsPerMenu)
          {
            // we need to create a new submenu
            String fromText = item.getText();
            // The title runs from this item to the last item in its group, clamped at the list
            // end. For example, i = 82 gives min(123, 120) - 1 = 119.
            int toIndex = Math.min(i + numElementsPerMenu, size) - 1;
            JMenuItem toItem = (JMenuItem)items.get(toIndex);
            String toText = toItem.getText();
            subMenu = new JMenu(fromText + " - " + toText);
            menu.add(subMenu);
            nElementsInThisMenu = 0;
          }
          subMenu.add(item);
          nElementsInThisMenu ++;
        }
      }
      else
      {       
        // Append the item to the menu
        iterator = items.iterator();
        while (iterator.hasNext())
        {
          JMenuItem item = (JMenuItem)iterator.next();
          menu.add(item);
        }
      }
    }
  } 
  
  ////////////////////////////////////////////////////////////////
  //
  // Utility method to return the AntOptions
  //
  ////////////////////////////////////////////////////////////////
  private AntOptions getAntOptions()
  {
    // The options are stored under the "AntOptions" key of the "oracle.jdeveloper" client setting,
    // and the cast requires an AntOptions instance there.
    ClientSetting settings 
      =  ClientSetting.findOrCreate("oracle.jdeveloper");
    return (AntOptions)settings.getData("AntOptions");
  }

  ////////////////////////////////////////////////////////////////
  //
  // Static data members
  //
  ////////////////////////////////////////////////////////////////
                                         
  private static final int RUN_ANT_CMD_ID = 
    Ide.findOrCreateCmdID("AntController.RUN_ANT_CMD_ID");

  /**
   * Command IDs are looked up by name with findOrCreateCmdID, so the same string always maps to
   * the same ID within the IDE.
   */
  private static final int RUN_TARGET_CMD_ID = 
    Ide.findOrCreateCmdID("AntController.RUN_TARGET_CMD_ID");

  private static final int GO_TO_IMPORT_CMD_ID = 
    Ide.findOrCreateCmdID("AntController.GO_TO_IMPORT_CMD_ID");
    
  private static final int RUN_PROJECT_ANT_CMD_ID = 
    Ide.findOrCreateCmdID("AntController.RUN_PROJECT_ANT_CMD_ID");

  private static final int MANAGE_ANT_SETTINGS_CMD_ID = 
    Ide.findOrCreateCmdID("AntController.MANAGE_ANT_SETTINGS_CMD_ID");

  ////////////////////////////////////////////////////////////////
  //
  // Data members
  //
  ////////////////////////////////////////////////////////////////
  
  private static IdeAction runAntAction;
  /**
   * The actions are static and shared by every controller instance; createActions assigns them,
   * and handleEvent and update tell them apart by command ID.
   */
  private static IdeAction runTargetAction;
  private static IdeAction goToImportAction;
  private static IdeAction runProjectBuildfileAction;
  private static IdeAction manageSettingsAction;
  /**
   * Menu item created in createActions; update rewrites its text with the active project's name.
   */
  private JMenuItem runProjectBuildfileItem;
  /**
   * The project this controller is attached to as an observer, or null; ProjectListener compares
   * against it by identity.
   */
  private Project activeProject;
}

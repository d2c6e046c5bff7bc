/*
 * Shows a run configuration in a tree-navigated settings dialog, either editable or read-only.
 * showDialog edits a copy placed in a Namespace under a fixed key, where the dialog's panels find
 * it through getRunConfiguration. The copy is written back onto the original only when the dialog
 * is accepted in edit mode, so cancelling or viewing leaves the original untouched. In view mode
 * each page is disabled as it is entered. The two top-level tree entries, launch settings and tool
 * settings, get their child entries from the Runner.
 */
package oracle.jdevimpl.runner;

import java.awt.Component;
import java.awt.Container;

import oracle.ide.panels.MDDAdapter;
import oracle.ide.panels.MDDEvent;
import oracle.ide.panels.MDDPanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.panels.Traversable;
import oracle.ide.runner.Runner;
import oracle.ide.util.Namespace;
import oracle.javatools.util.SwingUtils;
import oracle.jdeveloper.runner.RunConfiguration;

/*
** Dialog for viewing or editing a run configuration.
*/
public class RunConfigurationEditor {
  /**
   * allowEdit decides both the dialog title and whether changes are kept.
   */
  RunConfigurationEditor(RunConfiguration runConfiguration, boolean allowEdit) {
    this.runConfigurationOriginal = runConfiguration;
    this.allowEdit = allowEdit;
  }

  boolean showDialog() {
    String title = allowEdit ? RunMgrArb.getString(RunMgrArb.EDIT_RUN_CONFIGURATION_TITLE_EDIT) :
                               RunMgrArb.getString(RunMgrArb.EDIT_RUN_CONFIGURATION_TITLE_VIEW);
    MDDPanel mddPanel = new MDDPanel(getNavigables());
    // In view mode, each page is disabled when the user navigates to it.
    mddPanel.addMDDListener(new MDDAdapter() {
      public void traversableEntered(MDDEvent e) {
        if (!allowEdit) {
          Traversable traversable = e.getTraversable();
          if (traversable instanceof Container)
            setPanelEnabled((Container)traversable, false);
        }
      }
    });

    Namespace namespace = new Namespace();
    // Editing works on a copy, so the original changes only after OK in edit mode.
    RunConfiguration runConfiguration = new RunConfiguration();
    runConfigurationOriginal.copyTo(runConfiguration);
    setRunConfiguration(namespace, runConfiguration);

    TDialogLauncher launcher = new TDialogLauncher(SwingUtils.getMainWindow(),
                                                   title,
                                                   mddPanel,
                                                   namespace);
    // Opens the navigation tree three levels deep, in a 700 by 500 pixel dialog.
    mddPanel.expandTree1ToDepth(3);
    launcher.setInitialSize(700, 500);

    // Returns true only when the user accepts an editable dialog.
    if (launcher.showDialog())
      if (allowEdit) {
        runConfiguration.copyTo(runConfigurationOriginal);
        return true;
      }

    return false;
  }

  /**
   * Recursively disables the visible children of each child first, then the child itself.
   * Invisible children and their subtrees are skipped, an exception from one subtree does not stop
   * the rest, and the container passed in is left as it was.
   */
  private static void setPanelEnabled(Container container, boolean enable) {
    Component[] children = container.getComponents();
    for (int i = 0; i < children.length; ++i) {
      if (children[i] instanceof Container && children[i].isVisible()) {
        try {
          setPanelEnabled((Container)children[i], enable);
        } catch (Exception e) {
        }
        children[i].setEnabled(enable);
      }
    }
  }

  /**
   * Panel classes are resolved by name once and cached in static fields; a missing class raises
   * NoClassDefFoundError.
   */
  private static Navigable[] getNavigables() {
    Runner runner = Runner.getRunner();

    String launchTitle = RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_LAUNCH_SETTINGS);
    Class launchPanelClass = runConfigurationLaunchPanelClass;
    if (launchPanelClass == null) {
      launchPanelClass = classForName("oracle.jdevimpl.runner.RunConfigurationLaunchPanel");
      runConfigurationLaunchPanelClass = launchPanelClass;
    }
    Navigable launchNavigable = new Navigable(launchTitle, launchPanelClass);
    // Contributed child pages are added in the order the Runner returns them.
    Navigable[] launchChildNavigables = runner.getRunConfigurationLaunchNavigables();
    int launchChildNavigablesLength = launchChildNavigables.length;
    for (int i = 0; i < launchChildNavigablesLength; i++)
      launchNavigable.addChildNavigable(launchChildNavigables[i]);

    String toolTitle = RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_TOOL_SETTINGS);
    Class toolPanelClass = runConfigurationToolPanelClass;
    if (toolPanelClass == null) {
      toolPanelClass = classForName("oracle.jdevimpl.runner.RunConfigurationToolPanel");
      runConfigurationToolPanelClass = toolPanelClass;
    }
    Navigable toolNavigable = new Navigable(toolTitle, toolPanelClass);
    Navigable[] toolChildNavigables = runner.getRunConfigurationToolNavigables();
    int toolChildNavigablesLength = toolChildNavigables.length;
    for (int i = 0; i < toolChildNavigablesLength; i++)
      toolNavigable.addChildNavigable(toolChildNavigables[i]);

    return new Navigable[] { launchNavigable, toolNavigable };
  }

  /**
   * Panels call this with the dialog's namespace to reach the copy being edited.
   */
  public static RunConfiguration getRunConfiguration(Namespace namespace) {
    return (RunConfiguration)namespace.find(RUN_CONFIGURATION_KEY);
  }

  private static void setRunConfiguration(Namespace namespace, RunConfiguration runConfiguration) {
    namespace.put(RUN_CONFIGURATION_KEY, runConfiguration);
  }

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private final RunConfiguration runConfigurationOriginal;
  private final boolean allowEdit;
  /**
   * Key shared by setRunConfiguration and getRunConfiguration.
   */
  private static final String RUN_CONFIGURATION_KEY = "run-configuration";
  private static Class runConfigurationLaunchPanelClass;
  private static Class runConfigurationToolPanelClass;
}

/*
 * Holds the category key and the accelerator file path shared by the web visual editors. It also
 * has a helper that gets an IdeAction for a command id and applies optional widget and radio group
 * properties.
 */
package oracle.jdevimpl.webapp.common.addins;

import oracle.ide.AddinManager;
import oracle.ide.controller.IdeAction;
import oracle.ide.util.ArrayResourceBundle;

/**
 * Common keys and an action helper for the web visual editors.
 */
public class EditorKeys
{
  /**
   * Passed as the category argument of every action that getAction builds.
   */
  public final static String KEY = "JSP and HTML Visual Editor";

  /**
   * Helper method to create a single IdeAction instance.
   *
   */
  public static IdeAction getAction(int cmdId,
                                    String label,
                                    Integer icon,
                                    ArrayResourceBundle resourceBundle,
                                    int shortDescriptionIndex,
                                    Object param,
                                    boolean state,
                                    String widgetType,
                                    String buttonGroupName)
  {
    IdeAction action;

    final AddinManager am = AddinManager.getAddinManager();

    // The command object comes from the AddinManager for cmdId, and the final argument to
    // IdeAction.get is fixed to true.
    action = IdeAction.get(cmdId,
                           am.getCommand(cmdId, null),
                           label,
                           KEY,
                           icon,
                           resourceBundle,
                           shortDescriptionIndex,
                           param,
                           true);
    // widgetType is used as a property key, not as a value: a widgetType of "X" stores X=TRUE on
    // the action, and null skips this step.
    if (widgetType != null)
    {
      action.putValue(widgetType, Boolean.TRUE);
    }
    if (buttonGroupName != null)
    {
      action.putValue("RadioGroupName", buttonGroupName);
    }
    // The state is applied last, after the optional properties, on every call.
    action.setState(state);
    return action;
  }

  public static final String ACCELERATORS_FILE =
    "oracle/jdevimpl/webapp/common/addins/accelerators.xml";
}

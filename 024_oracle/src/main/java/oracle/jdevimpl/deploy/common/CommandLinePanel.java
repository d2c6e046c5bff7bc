/*
 * Profile editor panel that edits one command-line property of a J2eePackaging profile.
 * createNavigable registers this class with four String constructor arguments so the panel
 * framework can build it. onEntry loads the property into the panel, and onExit writes it back.
 * When the text equals the default template, onExit removes the property instead of storing it.
 */
package oracle.jdevimpl.deploy.common;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.deploy.j2ee.J2eePackaging;
import oracle.jdevimpl.deploy.j2ee.J2eeProfileEditor;

public class CommandLinePanel
  extends BaseCommandLinePanel
{
  private final String _cmdLinePropertyName;

  public CommandLinePanel(String helpID, String cmdLineLabel,
                          String defaultCmdLine, String cmdLinePropertyName)
  {
    super(helpID, cmdLineLabel, defaultCmdLine);
    _cmdLinePropertyName = cmdLinePropertyName;
  }

  /**
   * Creates a branch Navigable of a CommandLinePanel. The
   * navGroup the given labelText, helpID, cmdLineLabel, defaultCmdLine
   * and "cmdLinePropertyName" used (respectively) to construct
   * the CommandLinePanel.
   */
  public static Navigable createNavigable(String labelText, String helpID,
                                          String cmdLineLabel,
                                          String defaultCmdLine,
                                          String cmdLinePropertyName)
  {
    // The Class array matches the four-String constructor. The Object array supplies the arguments
    // in the same order: help ID, label, default command line and property name.
    Class stringClass = classForName("java.lang.String");
    Navigable nav = new Navigable(labelText,
                                  classForName("oracle.jdevimpl.deploy.common.CommandLinePanel"),
                                  new Class[] { stringClass,
                                                stringClass,
                                                stringClass,
                                                stringClass },
                                  new Object[] { (helpID),
                                                 (cmdLineLabel),
                                                 (defaultCmdLine),
                                                 (cmdLinePropertyName) },
                                  null);
    nav.setHelpID(helpID);
    return nav;
  }

  public void onEntry(TraversableContext tc)
  {
    J2eePackaging packaging = J2eeProfileEditor.getJ2eePackaging(tc);

    // A profile without this property yields null, which is passed to setCmdLine as it is.
    Object cmdLineObj = packaging.getProperty(getCmdLinePropertyName());
    setCmdLine((String)cmdLineObj);
  }

  public void onExit(TraversableContext tc)
  {
    J2eePackaging packaging = J2eeProfileEditor.getJ2eePackaging(tc);

    String cmdLine = getCmdLine();
    String cmdLineName = getCmdLinePropertyName();
    // Text equal to the default removes the property, so an unchanged default is not saved. A
    // later reader then gets null and uses its own default, as Wl9CommandLine does.
    if (ModelUtil.areEqual(cmdLine, getDefaultCmdLine()))
      packaging.removeProperty(cmdLineName);
    else
      packaging.putProperty(cmdLineName, cmdLine);
  }

  /**
   * Return the name of the property which holds the command
   * line string.
   */
  protected String getCmdLinePropertyName()
  {
    return _cmdLinePropertyName;
  }

  /*
   * This, or a related method, should probably be made
   * a utility method available for extensions.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      // A missing class becomes an unchecked error, so callers need no try block. The names passed
      // here are java.lang.String and this class.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}

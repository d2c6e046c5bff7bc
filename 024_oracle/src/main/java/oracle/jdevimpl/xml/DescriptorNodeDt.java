/*
 * Supplies the context-menu design time for descriptor nodes of one data class. The constructor
 * requires the data class to be a DescriptorNode subclass, and requires a profile data class
 * whenever profile menu text is given. Menu items are built lazily on the first menuWillShow(),
 * with command names keyed by the data class name. handleEvent() matches an action's command id
 * against those items and either opens the node's settings dialog or the New Deployment Profile
 * Wizard. The settings path loads the descriptor, shows parse or I/O failures in an error dialog,
 * and after the dialog commits or rolls back the node.
 */
package oracle.jdevimpl.xml;

import java.io.IOException;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.marshal.xml.Object2DomException;
import oracle.ide.model.Element;
import oracle.ide.util.IdeUtil;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.deploy.dt.DeployDesignTime;
import oracle.jdeveloper.deploy.dt.DeployMenuItem;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdevimpl.deploy.res.CommonArb;
import oracle.xml.parser.v2.XMLParseException;

/**
 * Design-time for xml descriptor files that are not DDs.
 */
final class DescriptorNodeDt extends DeployDesignTime
{

  private final Class _dataClass;
  private final String _settingsMenuItemText;
  private final String _createDeploymentProfileMenuItemText;
  private final Class _createDeploymentProfileDataClass;
  /**
   * Guards the one-time creation of the two menu items; each item stays null when its text was
   * null.
   */
  private       boolean _initialized;
  private       DeployMenuItem _ctxSettings;
  private       DeployMenuItem _ctxCreateDeploymentProfile;


  /**
   * Construct this design-time.
   * @param dataClass the element node data class that this design-time manages.
   * @param settingsMenuItemText the text for the context menu item that opens a
   *        dialog for editing the properties of the file, null means no context
   *        menu item is added.
   */
  DescriptorNodeDt(Class dataClass, String settingsMenuItemText)
  {
    this(dataClass, settingsMenuItemText, null, null);
  }

  /**
   * Construct this design-time.
   * @param dataClass the element node data class that this design-time manages.
   * @param settingsMenuItemText the text for the context menu item that opens a
   *        dialog for editing the properties of the file, null means no context
   *        menu item is added.
   * @param createDeploymentProfileMenuItemText the text for the context menu item
   *        that opens the New Deployment Profile Wizard, null means no context
   *        menu item is added.
   * @param createDeploymentProfileDataClass the data class of the element node the
   *        New Deployment Profile Wizard will open.
   */
  DescriptorNodeDt(Class dataClass, String settingsMenuItemText,
                   String createDeploymentProfileMenuItemText,
                   Class createDeploymentProfileDataClass)
  {
    if (dataClass == null)
      throw new IllegalArgumentException(CommonArb.getString(CommonArb.INTERNAL_NULL_DATA_CLASS));

    // The DescriptorNode class is looked up by name on first construction and cached in a static
    // field shared by all instances; a missing class surfaces as NoClassDefFoundError.
    Class dnc = _descriptorNodeClass;
    if (dnc == null)
    {
      dnc = classForName("oracle.jdevimpl.xml.DescriptorNode");
      _descriptorNodeClass = dnc;
    }

    if (!dnc.isAssignableFrom(dataClass))
      throw new IllegalArgumentException(CommonArb.getString(CommonArb.INTERNAL_NOT_A_DESCRIPTOR_NODE));

    _dataClass = dataClass;
    _settingsMenuItemText = settingsMenuItemText;
    _createDeploymentProfileMenuItemText = createDeploymentProfileMenuItemText;
    if (_createDeploymentProfileMenuItemText != null && createDeploymentProfileDataClass == null)
      throw new IllegalArgumentException("Argument createDeploymentProfileDataClass must not be null, if createDeploymentProfileMenuItemText is not null.");
    _createDeploymentProfileDataClass = createDeploymentProfileDataClass;
  }


  protected String getDefaultCommand()
  {
    return null;
  }

  protected String getLabelForCommand(String string)
  {
    return null;
  }

  public void menuWillShow(ContextMenu contextMenu)
  {
    if (!isInSupportedNavigator(contextMenu))
      return;

    maybeInitializeContextMenuItems();

    // The settings item goes into the edit-properties section, and the profile item sits 0.010
    // below the additional-actions section value; the initial 0.010 is overwritten before
    // menuSection is used.
    final float section = JDeveloperMenuConstants.SECTION_EDIT_PROPERTIES_CTXT_MENU;

    float menuSection = 0.010f;
    if (_ctxSettings != null)
    {
      contextMenu.add(_ctxSettings.menuItem, section);
    }

    if (_ctxCreateDeploymentProfile != null)
    {
      menuSection = JDeveloperMenuConstants.SECTION_ADDITIONAL_CTXT_MENU - 0.010f;
      contextMenu.add(_ctxCreateDeploymentProfile.menuItem, menuSection);
    }
  }

  public boolean handleEvent(IdeAction action, Context context)
  {
    // Command ids come from the items built in maybeInitializeContextMenuItems(); before the menu
    // has been shown both items are null, so every event returns false for other handlers to take.
    int cmdId = action.getCommandId();

    if (_ctxSettings != null && cmdId == _ctxSettings.id)
    {
      showSettingsDialog(context);
      return true;
    }
    else if (_ctxCreateDeploymentProfile != null && cmdId == _ctxCreateDeploymentProfile.id)
    {
      Deployment.invokeNewDeploymentProfileWizard(_createDeploymentProfileDataClass, context);
      return true;
    }

    return false;
  }

  /**
   * Returns false only when the context element is missing or not of the managed data class; every
   * other outcome, including load errors reported to the user, returns true.
   */
  private boolean showSettingsDialog(Context context)
  {
    Element elem = context.getElement();
    if (elem == null || !_dataClass.isAssignableFrom(elem.getClass()))
    {
      return false;
    }

    DescriptorNode node = (DescriptorNode)elem;
    Object descriptor = null;
    try
    {
      descriptor = node.getDescriptor();
    }
    catch (Object2DomException e)
    {
      // Object2DomException exposes its cause through getChainedException(), while IOException
      // below uses getCause(); in both cases an XMLParseException gets the per-line report and
      // anything else a generic error dialog.
      Exception chained = e.getChainedException();
      String shortLabel = node.getShortLabel();
      if (chained instanceof XMLParseException)
      {
        handleXMLParseException(shortLabel, (XMLParseException)chained);
      }
      else
      {
        MessageDialog.error(IdeUtil.getMainWindow(),
                            CommonArb.format(CommonArb.PARSING_ERROR_EXPLANATION, shortLabel, "\n\n" + chained.getLocalizedMessage() + "\n\n"),
                            CommonArb.format(CommonArb.PARSING_ERROR_TITLE, shortLabel),
                            null);
      }
      return true;
    }
    catch (IOException e)
    {
      Throwable chained = e.getCause();
      String shortLabel = node.getShortLabel();
      if (chained instanceof XMLParseException)
      {
        handleXMLParseException(shortLabel, (XMLParseException)chained);
      }
      else
      {
        MessageDialog.error(IdeUtil.getMainWindow(),
                            CommonArb.format(CommonArb.IO_ERROR_EXPLANATION, shortLabel),
                            CommonArb.format(CommonArb.IO_ERROR_TITLE, shortLabel),
                            null);
      }
      return true;
    }

    // showDialog reports whether the user applied changes; commit or rollback follows, and a
    // failure there is only printed and leaves the result true.
    boolean changeApplied = node.showDialog(IdeUtil.getMainWindow(), descriptor, context);

    try
    {
      if (changeApplied)
      {
        node.commit();
      }
      else
      {
        node.rollback();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Ignore this failure
    }

    return true;
  }

  private void maybeInitializeContextMenuItems()
  {
    if (_initialized)
      return;
    _initialized = true;

    if (_settingsMenuItemText != null)
    {
      // Command names are the data class name plus a suffix, so data class a.b.WebNode gives
      // "a.b.WebNode._ctxSettings", keeping ids distinct between design times for different
      // classes.
      final String prefix = _dataClass.getName() + ".";
      _ctxSettings =
        new DeployMenuItem(prefix + "_ctxSettings", _settingsMenuItemText, this);
    }
    if (_createDeploymentProfileMenuItemText != null)
    {
      _ctxCreateDeploymentProfile =
        new DeployMenuItem(_dataClass.getName() + "." + "_ctxCreateDeploymentProfile",
                           _createDeploymentProfileMenuItemText, this);
    }
  }

  private void handleXMLParseException(String shortLabel, XMLParseException xpe)
  {
    // One line per parser message is formatted through ERR_LINE from its line number and text, so
    // two messages give two newline-terminated lines in a single dialog; with zero messages the
    // dialog lists nothing.
    int n = xpe.getNumMessages();
    StringBuffer errMsgs = new StringBuffer();
    for (int i = 0; i < n; i++) {
      int line;
      String mesg;
      line = xpe.getLineNumber(i);
      mesg = xpe.getMessage(i);
      errMsgs.append(CommonArb.format(CommonArb.ERR_LINE, Integer.toString(line), mesg)
                     + "\n");
    }
    MessageDialog.error(IdeUtil.getMainWindow(),
                        CommonArb.format(CommonArb.PARSING_ERRORS_EXPLANATION,
                                         shortLabel,
                                         "\n\n" + errMsgs.toString() + "\n"),
                        CommonArb.format(CommonArb.PARSING_ERRORS_TITLE, shortLabel),
                        null);
  }


  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps the
   * message.
   */
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private static Class _descriptorNodeClass;
}

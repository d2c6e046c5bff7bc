package oracle.jdevimpl.wizard.extension.model;

import java.net.URL;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.jdevimpl.wizard.extension.ExtensionUtil;
import oracle.jdevimpl.wizard.extension.ui.code.GalleryTechnology;
import oracle.jdevimpl.wizard.extension.ui.code.TypeDecoder;

/**
 * The extension a wizard generates: its class (an add-in) and package in the context's project,
 * the manifest's id, name, version and owner, and how the extension is invoked. The minimal
 * extension sets only the class and package: it is an add-in invoked from no menu, tool bar or
 * gallery; its manifest names it after its class, version 1.0.
 */
public class Model implements ModelInfo
{
  private Context _context;
  private String _packageName = "";
  private String _className = "";
  private final boolean _invokeFromGallery = false;
  private final boolean _invokeFromMainMenu = false;
  private final boolean _invokeFromToolbar = false;
  private final boolean _invokeFromContextMenu = false;

  public Context getContext()
  {
    return _context;
  }

  public void setContext(Context context)
  {
    _context = context;
  }

  public String getPackageName()
  {
    return _packageName;
  }

  public void setPackageName(String packageName)
  {
    _packageName = packageName != null ? packageName.trim() : "";
  }

  public String getClassName()
  {
    return _className;
  }

  public void setClassName(String className)
  {
    _className = className != null ? className.trim() : "";
  }

  /** package.Class, or Class in the default package. */
  public String getQualifiedClassName()
  {
    return _packageName.length() > 0 ? _packageName + "." + _className : _className;
  }

  public String getExtensionId()
  {
    return getQualifiedClassName();
  }

  public String getExtensionName()
  {
    return _className;
  }

  public String getExtensionVersion()
  {
    return "1.0";
  }

  public String getExtensionOwner()
  {
    return "";
  }

  public boolean isInvokeFromGallery()
  {
    return _invokeFromGallery;
  }

  public boolean isInvokeFromMainMenu()
  {
    return _invokeFromMainMenu;
  }

  public boolean isInvokeFromToolbar()
  {
    return _invokeFromToolbar;
  }

  public boolean isInvokeFromContextMenu()
  {
    return _invokeFromContextMenu;
  }

  /** The interfaces the class implements: Addin always, Wizard for the gallery, Controller and ContextMenuListener for menus. */
  public TypeDecoder getTypeDecoder()
  {
    return new TypeDecoder(true, _invokeFromGallery,
                           _invokeFromMainMenu || _invokeFromToolbar || _invokeFromContextMenu,
                           _invokeFromContextMenu);
  }

  /** The action's command id: the class's name with "_CMD". */
  public String getCommandId()
  {
    return _className.toUpperCase() + "_CMD";
  }

  public String getQualifiedCommandId()
  {
    return getQualifiedClassName() + "." + getCommandId();
  }

  /** The menu item's label, & before its mnemonic. */
  public String getMainMenuTitle()
  {
    return _className;
  }

  public String getMainMenuNoMnemonic()
  {
    return getMainMenuTitle().replace("&", "");
  }

  public Character getMnemonicChar()
  {
    String title = getMainMenuTitle();
    int i = title.indexOf('&');
    return (i >= 0 && i + 1 < title.length()) ? Character.valueOf(title.charAt(i + 1)) : null;
  }

  public String getToolbarTipText()
  {
    return getMainMenuNoMnemonic();
  }

  public URL getMainMenuIcon()
  {
    return ExtensionUtil.getDefaultMenuIcon();
  }

  public URL getWizardIcon()
  {
    return ExtensionUtil.getDefaultGalleryIcon();
  }

  /** What the generated action does: 0 nothing (a comment), 1 log, 2 a dialog, 3 a process. */
  public int getInvocationActionIndex()
  {
    return 0;
  }

  /** The main menu the item goes in, as the source text of its constant, and its add-ins section. */
  public String getSelectedMainMenuCodeName()
  {
    return "IdeMainWindow.MENU_TOOLS";
  }

  public String getSelectedMainMenuCodeSectionName()
  {
    return "MenuConstants.SECTION_TOOLS_ADDINS";
  }

  /** The context menus chosen (their labels); none. */
  public List getContextMenuIndexes()
  {
    return Collections.EMPTY_LIST;
  }

  public String getSelectedContextMenuImport(String contextMenu)
  {
    return null;
  }

  public String getSelectedContextMenuListenerName(String contextMenu)
  {
    return null;
  }

  /** The node classes the action is enabled on; none. */
  public Iterator getEnabledClass()
  {
    return Collections.EMPTY_LIST.iterator();
  }

  public String getGalleryCategoryName()
  {
    return "General";
  }

  public String getGalleryFolderName()
  {
    return "Extensions";
  }

  public String getGalleryDescription()
  {
    return "";
  }

  public GalleryTechnology getGalleryTechnology()
  {
    return null;
  }
}

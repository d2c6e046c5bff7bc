/*
 * Registers itself with the IDE's wizard manager on initialize and, when invoked, opens the
 * template editing dialog and returns that dialog's result. addTemplate builds a templates data
 * node, adds the given entry and saves the node. It returns false if the add is refused or the
 * save throws IOException. The menu specification is built once, from the localized label and
 * icon, and then cached.
 */
package oracle.jdeveloper.wizard.apptemplate;

import java.io.IOException;

import javax.swing.Icon;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.util.MenuSpec;
import oracle.ide.wizard.Wizard;
import oracle.ide.wizard.WizardManager;
import oracle.jdeveloper.resource.CommandArb;

/**
 * ManageApplicationTemplatesAddin.java
 *
 *   This class is the entry point for the dialog that manages application
 * templates.
 *
 */

public final class ManageApplicationTemplatesAddin extends Wizard implements Addin
{
  // Localization
  private static final String DIALOG_TITLE =
    CommandArb.getString(CommandArb.EDIT_TEMPLATES_TITLE);
  private static final String MENU_LABEL =
    CommandArb.getString(CommandArb.EDIT_TEMPLATES_MENU);
  private static final Icon MENU_ICON =
    CommandArb.getIcon(CommandArb.EDIT_TEMPLATES_ICON);


  /**
   * Adds the template data to the XML file.
   *
   * @param templateData Template data to be added.
   */
  public boolean addTemplate(ApplicationData templateData)
  {
    TemplatesXMLDataNode dataNode = new TemplatesXMLDataNode();
    TemplatesData templates = dataNode.getTemplatesData();

    //
    // Add the template and validate its name.
    //
    boolean ret = templates.add(templateData);
    // Saving happens only when the templates data accepted the entry, so a refused add writes
    // nothing.
    if (ret)
    {
      try
      {
        dataNode.markDirty(true);
        dataNode.save();
      }
      catch (IOException ex)
      {
        // A failed save reports false, even though the entry was already added to the in-memory
        // data.
        ret = false;
      }
    }
    return ret;
  }

  // -------------------------------------------------------------------
  // implement Addin
  // -------------------------------------------------------------------

  public void     initialize()
  {
    // Register the wizard
    WizardManager mgr = WizardManager.getInstance();
    mgr.registerWizard(this);
  }


  // -------------------------------------------------------------------
  // implement Controller
  // -------------------------------------------------------------------

  public String getShortLabel()
  {
    return DIALOG_TITLE;
  }


  public boolean isAvailable(Context context)
  {
    // The command is offered in every context.
    return true;
  }

  public boolean invoke(Context context)
  {
    return EditTemplatesDialog.showDialog();
  }

  public Icon  getIcon() { return MENU_ICON; }

  private MenuSpec _menuSpec;

  public MenuSpec getMenuSpecification()
  {
    // Built lazily on the first call and reused afterwards.
    if (_menuSpec == null)
    {
      String wizardMenuLabel = MENU_LABEL;
      String menuLabel = StringUtils.stripMnemonic(wizardMenuLabel);
      // A key code of 0 means the label has no mnemonic, and MenuSpec then receives null.
      int mn = StringUtils.getMnemonicKeyCode(wizardMenuLabel);
      Icon icon = getIcon();

      _menuSpec = new MenuSpec(
        menuLabel,
        mn != 0 ? Integer.valueOf(mn) : null,
        icon
      );
    }

    return _menuSpec;
  }
  }

package oracle.jdeveloper.wizard.apptemplate;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.help.HelpSystem;

/**
 * A panel defining one template (an application or a project template), shown in a dialog whose
 * OK button is enabled only while every required text field is filled in.
 */
abstract class DefinitionPanel extends JPanel
{
  private final JEWTDialogFieldValidator _validator = new JEWTDialogFieldValidator();

  /** The dialog title. */
  abstract String getTitle();

  abstract Component getDefaultFocusComponent();

  abstract String getHelpID();

  abstract String getTemplateName();

  void requireTextComponent(JTextComponent tc)
  {
    _validator.requireTextComponent(tc);
  }

  void unrequireTextComponent(JTextComponent tc)
  {
    _validator.unrequireTextComponent(tc);
  }

  /** Shows the panel in a dialog over parent; true when the user pressed OK. */
  boolean showDialog(Component parent)
  {
    Frame owner = parent instanceof Frame ? (Frame) parent
                  : parent == null ? null : (Frame) SwingUtilities.getAncestorOfClass(Frame.class, parent);
    JEWTDialog dlg = new JEWTDialog(owner);
    dlg.setTitle(getTitle());
    dlg.setContent(this);
    dlg.setInitialFocus(getDefaultFocusComponent());
    HelpSystem.getHelpSystem().registerTopic(this, getHelpID());
    _validator.attach(dlg);
    dlg.pack();
    boolean ok = dlg.runDialog();
    dlg.setContent(new JPanel());
    dlg.dispose();
    return ok;
  }
}

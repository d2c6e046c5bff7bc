package oracle.jdevimpl.webapp.template.wizards.panels;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.jdevimpl.webapp.template.TemplateArb;
import oracle.jdevimpl.webapp.template.TemplateUtils;

/**
 * Asks the name of an editable region to insert into a template: the first unused default name is
 * offered; OK refuses an empty name and one the template already has.
 */
public final class EditableRegionDialog extends JPanel implements VetoableChangeListener
{
  private final JDevXmlContext _xmlContext;
  private final JTextField _nameField = new JTextField(25);
  private JEWTDialog _dialog;

  public EditableRegionDialog(JDevXmlContext xmlContext)
  {
    super(new BorderLayout(0, 5));
    _xmlContext = xmlContext;
    setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    String label = TemplateArb.getString(3);
    JLabel nameLabel = new JLabel(StringUtils.stripMnemonic(label));
    nameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));
    nameLabel.setLabelFor(_nameField);
    _nameField.setText(TemplateUtils.getEditableRegionName(xmlContext));
    add(nameLabel, BorderLayout.NORTH);
    add(_nameField, BorderLayout.CENTER);
    add(new JLabel(TemplateArb.getString(5)), BorderLayout.SOUTH);
  }

  /** The dialog (OK and Cancel) showing this panel, made on first use. */
  public JEWTDialog getDialog()
  {
    if (_dialog == null)
    {
      _dialog = new JEWTDialog(Ide.getMainWindow(), TemplateArb.getString(2),
                               JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
      _dialog.setContent(this);
      _dialog.setInitialFocus(_nameField);
      _dialog.addVetoableChangeListener(this);
      _dialog.pack();
    }
    return _dialog;
  }

  /** The name typed, trimmed. */
  public String getEditableRegionName()
  {
    return _nameField.getText().trim();
  }

  /** The message refusing name, or null when it can be used. */
  String checkName(String name)
  {
    if (name.length() == 0)
      return TemplateArb.getString(6);
    if (TemplateUtils.isEditableRegionNameInUse(_xmlContext, name))
      return TemplateArb.getString(7);
    return null;
  }

  public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException
  {
    if (JEWTDialog.isDialogClosingEvent(evt))
    {
      String message = checkName(getEditableRegionName());
      if (message != null)
      {
        MessageDialog.error(this, message, TemplateArb.getString(2), null);
        throw new PropertyVetoException(message, evt);
      }
    }
  }
}

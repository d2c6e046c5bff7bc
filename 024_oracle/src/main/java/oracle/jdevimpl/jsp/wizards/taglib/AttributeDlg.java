/*
 * Shows a dialog for adding an attribute to the tag handler selected in the IDE. invoke proposes a
 * unique attribute name, puts an AttributePnl into a dialog and registers itself for vetoable
 * changes. When the dialog closes, vetoableChange validates the name and passes the panel's
 * attribute data to AttributeBuilder.create.
 */
package oracle.jdevimpl.jsp.wizards.taglib;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.JComponent;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.help.HelpSystem;
import oracle.ide.net.URLFileSystem;
import oracle.ide.wizard.Wizard;
import oracle.jdevimpl.resource.WizardsArb;

public class AttributeDlg extends Wizard implements VetoableChangeListener {

  private AttributePnl _panel;
  private JEWTDialog _dlg;
  private Icon _icon;
  private Context _ctx;

  public AttributeDlg() {
    super();
  }

  public String getShortLabel() {
    return "Add Attribute";
  }

  public boolean isAvailable(Context context) {
    return true;
  }

  public boolean invoke(Context ctx) {
    String attrName = TagUtils.getUniqueAttrName(ctx);
    _panel = new AttributePnl(attrName);

    _dlg = new JEWTDialog(Ide.getMainWindow(),
                          WizardsArb.getString(251),
                        7);
    _dlg.addVetoableChangeListener(this);
    _dlg.setContent(_panel);
    // The context must be stored before runDialog, because vetoableChange reads it when the dialog
    // closes.
    _ctx = ctx;
    HelpSystem.getHelpSystem().registerTopic((JComponent)_dlg.getContent(),
                                             "f1_jsptagaddattrib_html");
    _dlg.runDialog();
    return true;
  }

  public Icon getIcon() {
    // The icon is loaded on first request and reused afterwards.
    if (_icon == null) {
      _icon = WizardsArb.getIcon(108);
    }
    return _icon;
  }

  public void vetoableChange(PropertyChangeEvent evt) throws
      PropertyVetoException {
    if (JEWTDialog.isDialogClosingEvent(evt)) {
      // If Validator.isValidAttribute throws, the exception leaves this method and the attribute
      // is not created.
      Validator.isValidAttribute(_panel.getAttributeInfo().getAttrName(),
                                 _panel, evt);
      AttributeBuilder builder =
          new AttributeBuilder(_panel.getAttributeInfo(),_ctx);
      URL nodeURL = _ctx.getNode().getURL();
      // The node's file name, such as "MyTag.java", is what AttributeBuilder.create expects as its
      // class name argument.
      String classname = URLFileSystem.getFileName(nodeURL);
      builder.create(nodeURL, classname);
    }
  }
}

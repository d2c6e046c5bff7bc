/*
 * Collects a CSS file location and a display name in a modal dialog and, once both pass
 * validation, adds the stylesheet as an item on the palette page taken from the invoking context.
 * invoke builds the form once through jbInit, clears it, and runs the dialog with this panel as
 * both its content and its vetoable listener. The browse button fills the location field from a
 * CSS chooser. When the dialog signals it is closing, vetoableChange checks the inputs and either
 * vetoes the close with an error or adds the item, marks the palette dirty and refreshes it.
 * invoke must run before the other methods, because it sets the context, page and dialog they use.
 */
package oracle.jdevimpl.webapp.css.palette;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLTextField;
import oracle.ide.palette.Invokable;
import oracle.ide.palette.PaletteManager;
import oracle.ide.palette.PalettePage;
import oracle.ide.util.ResourceUtils;
import oracle.ideimpl.palette.PaletteController;
import oracle.ideimpl.palette.PalettePageImpl;
import oracle.jdeveloper.palette.PaletteEditorContext;
import oracle.jdevimpl.resource.WizardsArb;
import oracle.jdevimpl.webapp.css.addin.CSSArb;

public class CSSPaletteWizard extends JPanel
  implements VetoableChangeListener, Invokable {
  /**
   * Input fields created once by jbInit; a non-null location field is what tells jbInit the form
   * already exists.
   */
  private URLTextField _locationFld;
  private JTextField _nameFld;

  /**
   * Returns the dialog's result. The page's editor, technology scope and shown file types are set
   * after the dialog ends, whether or not it was confirmed.
   */
  public boolean invoke(Context context, String[] params) {
    jbInit();
    _context = context;
    _page = (PalettePage)_context.getElement();
    // Cleared on every call because the same components are reused across invocations.
    _locationFld.setText("");
    _nameFld.setText("");
    _dlg = new JEWTDialog(Ide.getMainWindow(),
                          WizardsArb.getString(424),
  		  7);
    _dlg.setContent(this);
    _dlg.setMaximumInitialSize(new Dimension(475, 275));
    // Registering as the vetoable listener lets vetoableChange keep the dialog open while the
    // input is invalid.
    _dlg.addVetoableChangeListener(this);
    boolean ok = _dlg.runDialog();
    _page.setPageEditor("oracle.jdevimpl.webapp.css.palette.CSSEditor");
    if (_page instanceof PalettePageImpl) {
      // By default CSS editor will only support HTML and JSP files.
      ((PalettePageImpl)_page).setTechnologyScope("JSP;HTML");
    }
    _page.setShowForTypes("html;htm;xhtml;jsp;jspx;jht;jjt;jxt");
    return ok;
  }
  
  /**
   * Builds a three-column grid: the description spans row 0, row 1 holds the label, location field
   * and browse button, and row 2 holds the label and name field. Only the two fields have weightx
   * 1.0, so they take any extra width.
   */
  private void jbInit() {
    if (_locationFld != null) // Already initialized
	return;
    JWrappedLabel panelDesc =
	new JWrappedLabel(WizardsArb.getString(425));
    JLabel locationLbl = new JLabel();
    _locationFld = new URLTextField();
    JButton browseBtn = new JButton();
    JLabel nameLbl = new JLabel();
    _nameFld = new JTextField();
    ResourceUtils.resLabel(locationLbl,_locationFld,  WizardsArb.getString(426));
    ResourceUtils.resLabel(nameLbl,_nameFld,  WizardsArb.getString(427));
    ResourceUtils.resButton(browseBtn,  WizardsArb.getString(198));
    browseBtn.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent e) {
	  _browseBtn_actionPerformed(e);
	}
      });
    setLayout(new GridBagLayout());
    add(panelDesc, new GridBagConstraints(0, 0, 3, 1, 0.0, 0.0,
                                          GridBagConstraints.WEST,
                                          GridBagConstraints.HORIZONTAL,
                                          new Insets(5, 5, 0, 5), 0, 0));
    add(locationLbl, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.NONE,
                                            new Insets(5, 5, 0, 5), 0, 0));

    // Keeps the location field at least 120 pixels wide when the panel is squeezed.
    Dimension dim = new Dimension(120, -1);
    _locationFld.setMinimumSize(dim);

    add(_locationFld, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                             GridBagConstraints.CENTER,
                                             GridBagConstraints.HORIZONTAL,
                                             new Insets(5, 5, 0, 5), 0, 0));
    add(browseBtn, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                                          GridBagConstraints.WEST,
                                          GridBagConstraints.NONE,
                                          new Insets(5, 5, 0, 5), 0, 0));
    add(nameLbl,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 5, 0, 5), 0, 0));
    add(_nameFld,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 5, 0, 5), 0, 0));
  }

  /**
   * A null result from the chooser leaves whatever location is already in the field untouched.
   */
  private void _browseBtn_actionPerformed(ActionEvent e) {
    PaletteEditorContext paletteEditorContext = new PaletteEditorContext();
    URL url = paletteEditorContext.showCssDialog(_context);
    if (url != null) {
      _locationFld.setURL(url);
    }
  }
  
  public void vetoableChange(PropertyChangeEvent evt)
    throws PropertyVetoException {
    URL cssURL = _locationFld.getURL();
    if (JEWTDialog.isDialogClosingEvent(evt)) {
      // The checks run in order: missing URL or wrong suffix, then a file that does not exist,
      // then an empty name. The first failure shows an error, focuses and selects the offending
      // field, and throws to veto the close. A null URL is rejected before getSuffix is called on
      // it.
      if (cssURL==null || !URLFileSystem.getSuffix(cssURL).equals(".css")) {
        MessageDialog.error(_dlg, WizardsArb.getString(428),
                            WizardsArb.getString(429),
                            null);
	_locationFld.requestFocus();
	_locationFld.selectAll();
	throw new PropertyVetoException("no", evt);
      }
      if (!URLFileSystem.exists(cssURL)) {
        MessageDialog.error(_dlg, WizardsArb.getString(430),
                            WizardsArb.getString(429),
                            null);
	_locationFld.requestFocus();
	_locationFld.selectAll();
	throw new PropertyVetoException("no", evt);
      }
      // A name made only of spaces counts as empty.
      if (_nameFld.getText().trim().length() == 0) {
        MessageDialog.error(_dlg,WizardsArb.getString(431),
                            WizardsArb.getString(429),
                            null);
	_nameFld.requestFocus();
	_nameFld.selectAll();
	throw new PropertyVetoException("no", evt);
      }
      
      // Reached only when every check passed. The label is the untrimmed name plus " CSS" (for
      // example, "Corporate" gives "Corporate CSS"), and the URL is passed in its external string
      // form.
      _page.addPaletteItem(CSSArb.getString(CSSArb.CSS_NODE_ICON), 
                           cssURL.toExternalForm(), 
                           true, 
                           _nameFld.getText()+" CSS", 
                           _nameFld.getText(), 
                           "css", 
                           null, null);
      PaletteManager.getPaletteManager().markDirty(true);
      PaletteController.getInstance().refreshPalette(); 
    }
  }    
  
  /**
   * Set by invoke and read by the browse handler and vetoableChange; null until invoke first runs.
   */
  private Context _context;
  private JEWTDialog _dlg;
  private PalettePage _page;
}

/*
 * Dialog panel that asks for one locale string. Callers use the static createLocale, which runs
 * the dialog and, when it is accepted, builds a Locale through the given config without adding it
 * to any list. The required-value check rejects an empty field, and no uniqueness check is made.
 */
package oracle.jdevimpl.webapp.faces.config.editor.application;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.swing.controls.TrimmedJTextField;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.ide.model.Project;
import oracle.jdeveloper.faces.model.application.Locale;
import oracle.jdeveloper.faces.model.application.LocaleConfig;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractNewPanel;

import org.w3c.dom.Node;

public class NewLocalePanel extends AbstractNewPanel {
  public NewLocalePanel() {
    initLayout();
  }
  
  protected String getHelpTopicID() {
    return "f1_sfconfig_supportedlocale_new_html";
  }
  
  /**
   * Appends a supported-locale child holding the entered text under parent, in the JSF
   * configuration namespace, skipping it when the field is empty, and returns parent itself rather
   * than the new child.
   */
  protected Node createNode(Node parent) {
    String locale = _locale.getText();
    String ns = "http://java.sun.com/JSF/Configuration";
    
    if (!"".equals(locale)) {
      parent.appendChild(DomUtils.createNode(parent, ns, 
                                             "supported-locale", locale));
    }
    return parent;
  }
  
  protected void validateRequiredAttributes(PropertyChangeEvent e) throws PropertyVetoException {
    if ("".equals(_locale.getText())) {
      throw new PropertyVetoException(getTranslatedString("ERROR_LOCALE"), e);
    }
  }
  
  protected void validateUniqueAttributes(PropertyChangeEvent e) throws PropertyVetoException {
  }
  
  protected String getDialogTitle() {
    return getTranslatedString("NEW_LOCALE");
  }
  
  /**
   * Returns null when the dialog is not accepted; adding the returned locale to the config's
   * supported-locale list is left to the caller.
   */
  public static Locale createLocale(Component parent, Project project, LocaleConfig config) {
    NewLocalePanel np = new NewLocalePanel();
    
    if (np.runDialog(parent, np)) {
      String locale = np._locale.getText();
      return config.createLocale(locale);
    }
    
    return null;
  }

  /**
   * Called from the constructor, so _locale exists before validation or createLocale reads it.
   */
  protected void initLayout() {
    Container c = UIUtils.createLabelFieldContainer();
    setLayout(new BorderLayout());
    add(BorderLayout.CENTER, c);

    String locale = getTranslatedString("LABEL_LOCALE");
    JLabel localeLabel = new JLabel(StringUtils.stripMnemonic(locale));
    localeLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(locale));

    JTextField field = new TrimmedJTextField();
    localeLabel.setLabelFor(field);

    c.add(localeLabel);
    c.add(field);
    
    _locale = field;
  }
  
  private JTextField _locale;
  
  private LocaleConfig _config;
}

/*
 * Edits the locale settings of one faces-config application: a default-locale text field above a
 * one-column table of supported locales. setApplication writes into the field built by
 * getHeaderPanel, so the header must exist first; it picks the application's first locale config
 * or makes an unattached one. That new config, and an application flagged as new, join the faces
 * config only when a value is first stored, inside the same transaction as that value.
 */
package oracle.jdevimpl.webapp.faces.config.editor.application;

import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.gui.swing.controls.ModelessEditorTextField;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.application.Application;
import oracle.jdeveloper.faces.model.application.Locale;
import oracle.jdeveloper.faces.model.application.LocaleConfig;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

public class LocaleConfigPanel extends AbstractTablePanel {
  public LocaleConfigPanel(FacesConfigEditor editor) {
    super(editor);
  }
  
  protected Application getApplication() {
    return _application;
  }
  
  protected LocaleConfig getLocaleConfig() {
    return _config;
  }
  
  /**
   * Assumes the application is a NodeHolder; its DOM node is the parent of the table's rows.
   */
  protected Node getParentNode() {
    return ((NodeHolder)getApplication()).getNode();
  }
  
  public boolean handleNodeSelectionChanged(XmlModelEvent e) {
    if (super.handleNodeSelectionChanged(e)) {
      return true;
    }
    return false;
  }
  
  /**
   * A new model is built on each call; it reads the current locale config live, so its rows follow
   * _config after setApplication.
   */
  protected TableModel getTableModel() {
    return new Model();
  }
  
  /**
   * Builds the labelled default-locale field and stores it in _defaultLocale, which setApplication
   * and the listener both rely on; the field is read-only when the faces config is not mutable.
   */
  protected Component getHeaderPanel() {
    Container c = UIUtils.createLabelFieldContainer();
    ((JComponent)c).setOpaque(FacesConfigEditor.isOpaque());
    Listener listener = new Listener();
    
    
    String text = getTranslatedString("LABEL_DEFAULT_LOCALE");
    JLabel label = new JLabel(StringUtils.stripMnemonic(text));
    label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
    
    JTextField field = new ModelessEditorTextField();
    field.addPropertyChangeListener("text", listener);
    label.setLabelFor(field);
   
    field.setEditable(getFacesConfig().isMutable());
      
    
    c.add(label);
    c.add(field);
    
    _defaultLocale = field;
    return c;
  }

  protected void handleFacesConfigChanged(FacesConfigEvent e) {
  }
  
  /**
   * Row indexes match positions in the supported-locale list, as in the table model.
   */
  protected Node getNode(int row) {
    return ((NodeHolder)_config.getSupportedLocales().get(row)).getNode();
  }
  
  protected void removeRow(int row) {
    _config.getSupportedLocales().remove(row);
  }
  
  /**
   * Returns null with no transaction when the dialog is cancelled. Otherwise the locale, a
   * still-unattached config and a still-new application are added in that order and committed
   * together in one transaction.
   */
  protected NodeHolder addNewItem() {
    Locale l = NewLocalePanel.createLocale(this, getProject(), getLocaleConfig());
    
    if (l != null) {
      getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_LOCALE"));
      getLocaleConfig().getSupportedLocales().add(l);

      if (_new) {
        _application.getLocaleConfigs().add(getLocaleConfig());
        _new = false;
      }
      
      if (_newApplication) {
        getFacesConfig().getApplications().add(_application);
        _newApplication = false;
      }
      getFacesConfig().commitTransaction();
    }
    return (NodeHolder)l;
  }
  
  protected void selectedRowChanged(int row){
  }
  
  /**
   * With no existing locale config, a mutable application gets a fresh one marked _new, while an
   * immutable one leaves _config null and the table empty; the field then shows the config's
   * default locale or is cleared.
   */
  void setApplication(Application application, boolean newApplication) {
    _newApplication = newApplication;
    _config = null;
    _new = false;
    _application = application;
    
    if (_application.getLocaleConfigs().size() > 0) {
      _config = (LocaleConfig)_application.getLocaleConfigs().get(0);
    }
    
    if (_config == null) {
      _config = _application.isMutable()?_application.createLocaleConfig():null;
      _new = true;
    }
    
    if (_config != null && _config.getDefaultLocale() != null) {
      _defaultLocale.setText(_config.getDefaultLocale().getLocale());
    } else {
      _defaultLocale.setText(null);
    }
    tableStructureChanged();
  }
  
  /**
   * Lazily cached translated column header.
   */
  private String _supported;
  
  private JTextField _defaultLocale;
  
  private boolean _new;
  private boolean _newApplication;
  private Application _application;
  private LocaleConfig _config;
  
  /**
   * Writes the default-locale field back to the model in its own transaction.
   */
  private class Listener implements PropertyChangeListener {
    public void propertyChange(PropertyChangeEvent e) {
      Object source = e.getSource();
      
      if (source == _defaultLocale) {
        getFacesConfig().startTransaction(getTranslatedString("TRANS_CHANGE_DEFAULT_LOCALE"));
        
        String newValue = e.getNewValue().toString();
        
        // An empty field removes the default locale and, unlike a non-empty value, never attaches
        // a new config or application.
        if ("".equals(newValue)) {
          getLocaleConfig().setDefaultLocale(null);
        } else {
          Locale l = getLocaleConfig().createLocale(newValue);
          getLocaleConfig().setDefaultLocale(l);
        
          if (_new) {
            getApplication().getLocaleConfigs().add(LocaleConfigPanel.this.getLocaleConfig());
            _new = false;
          }
          
          if (_newApplication) {
            getFacesConfig().getApplications().add(_application);
            _newApplication = false;
          }
        }
        getFacesConfig().commitTransaction();
      }
    }
  }
  
  private class Model extends AbstractTableModel {
    public String getColumnName(int column) {
      switch (column) {
        case _KEY_SUPPORTED:
          if (_supported == null)
            _supported = getTranslatedString("COLUMN_SUPPORTED");
          return _supported;
        default:
          return null;
      }
    }
            
    public Object getValueAt(int row, int column) {
      Locale l = (Locale)getLocaleConfig().getSupportedLocales().get(row);
      
      switch (column) {
        case _KEY_SUPPORTED:
          return l.getLocale();
        default:
          return null;
      }
    }
    
    /**
     * With no config, as for an immutable application that had none, the table shows zero rows.
     */
    public int getRowCount() {
      return getLocaleConfig() == null?0:getLocaleConfig().getSupportedLocales().size();
    }
    
    public int getColumnCount() {
      return 1;
    }
  }  

  private static final int _KEY_SUPPORTED = 0;
}

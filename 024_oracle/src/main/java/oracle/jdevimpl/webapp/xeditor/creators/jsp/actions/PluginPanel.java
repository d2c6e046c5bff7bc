/*
 * Lays out a jsp:plugin form from top to bottom: a type combo box, 13 text fields and a May Script
 * check box, in the order the constructor adds them. Every getter and setter pair passes text or a
 * flag through unchanged, with no trimming or checking, so validating the values is up to whoever
 * reads them.
 */
package oracle.jdevimpl.webapp.xeditor.creators.jsp.actions;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import oracle.bali.xml.model.XmlContext;
import oracle.jdeveloper.palette.wizard.FieldsPanel;

import org.w3c.dom.Node;

/** A jsp:plugin's attributes: the applet or bean it runs and how it is shown. */
final class PluginPanel extends FieldsPanel
{
  /**
   * The combo box is not editable, so its value is only ever "applet" or "bean"; "applet", the
   * first item, is selected at the start.
   */
  private final JComboBox _typeBox = new JComboBox(new String[] { "applet", "bean" });
  private final JTextField _code;
  private final JTextField _codebase;
  private final JTextField _archive;
  private final JTextField _name;
  private final JTextField _title;
  private final JTextField _width;
  private final JTextField _height;
  private final JTextField _align;
  private final JTextField _hspace;
  private final JTextField _vspace;
  private final JTextField _jreVersion;
  private final JTextField _nsPluginURL;
  private final JTextField _iePluginURL;
  private final JCheckBox _mayScript;

  /**
   * The rows are added in the order the fields are declared, so moving a line here moves its row
   * on the page.
   */
  PluginPanel(XmlContext context, Node node)
  {
    addRow("Type:", _typeBox);
    _code = addField("Code:");
    _codebase = addField("Codebase:");
    _archive = addField("Archive:");
    _name = addField("Name:");
    _title = addField("Title:");
    // Width, height and both spacing values are plain text fields, and no number check is done
    // here.
    _width = addField("Width:");
    _height = addField("Height:");
    _align = addField("Align:");
    _hspace = addField("Horizontal Space:");
    _vspace = addField("Vertical Space:");
    _jreVersion = addField("JRE Version:");
    _nsPluginURL = addField("Netscape Plug-in URL:");
    _iePluginURL = addField("IE Plug-in URL:");
    _mayScript = addCheckBox("May Script");
  }

  public void setType(String type)
  {
    // Null or empty text falls back to "applet". Because the combo box is not editable, any value
    // other than "applet" or "bean", such as "foo", is ignored and the current choice stays.
    _typeBox.setSelectedItem(type == null || type.length() == 0 ? "applet" : type);
  }

  public String getType()
  {
    // The cast holds because the only items are the two strings given to the combo box.
    return (String) _typeBox.getSelectedItem();
  }

  public JComponent getTypeComponent()
  {
    return _typeBox;
  }

  public void setCode(String value)
  {
    // Following JTextComponent.setText, null clears the field, so every text getter here returns
    // "" rather than null when a value is absent.
    _code.setText(value);
  }

  public String getCode()
  {
    return _code.getText();
  }

  public void setCodebase(String value)
  {
    _codebase.setText(value);
  }

  public String getCodebase()
  {
    return _codebase.getText();
  }

  public void setArchive(String value)
  {
    _archive.setText(value);
  }

  public String getArchive()
  {
    return _archive.getText();
  }

  public void setComponentName(String value)
  {
    _name.setText(value);
  }

  public String getComponentName()
  {
    return _name.getText();
  }

  public void setTitle(String value)
  {
    _title.setText(value);
  }

  public String getTitle()
  {
    return _title.getText();
  }

  public void setComponentWidth(String value)
  {
    _width.setText(value);
  }

  public String getComponentWidth()
  {
    return _width.getText();
  }

  public void setComponentHeight(String value)
  {
    _height.setText(value);
  }

  public String getComponentHeight()
  {
    return _height.getText();
  }

  public void setAlign(String value)
  {
    _align.setText(value);
  }

  public String getAlign()
  {
    return _align.getText();
  }

  public void setHSpace(String value)
  {
    _hspace.setText(value);
  }

  public String getHSpace()
  {
    return _hspace.getText();
  }

  public void setVSpace(String value)
  {
    _vspace.setText(value);
  }

  public String getVSpace()
  {
    return _vspace.getText();
  }

  public void setJREVersion(String value)
  {
    _jreVersion.setText(value);
  }

  public String getJREVersion()
  {
    return _jreVersion.getText();
  }

  public void setNSPluginURL(String value)
  {
    _nsPluginURL.setText(value);
  }

  public String getNSPluginURL()
  {
    return _nsPluginURL.getText();
  }

  public void setIEPluginURL(String value)
  {
    _iePluginURL.setText(value);
  }

  public String getIEPluginURL()
  {
    return _iePluginURL.getText();
  }

  public JComponent getCodeComponent()
  {
    // Returns the code field itself instead of its text, so callers can work on the component
    // directly.
    return _code;
  }

  public void setMayScript(boolean mayScript)
  {
    // Checked means the May Script option is on; unchecked means it is off.
    _mayScript.setSelected(mayScript);
  }

  public boolean isMayScript()
  {
    return _mayScript.isSelected();
  }
}

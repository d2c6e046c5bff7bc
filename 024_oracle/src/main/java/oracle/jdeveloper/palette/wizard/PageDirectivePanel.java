/*
 * Lays out a JSP page directive's attributes as eight labelled text fields followed by five check
 * boxes, with a setter and a getter for each widget. Getters return the fields' text untrimmed;
 * callers fill the panel, show it, and read the values back.
 */
package oracle.jdeveloper.palette.wizard;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import oracle.jdeveloper.palette.PaletteEditorContext;

/** A JSP page directive's attributes. */
public class PageDirectivePanel extends FieldsPanel
{
  private final JTextField _language;
  private final JTextField _extends;
  private final JTextField _imports;
  private final JTextField _buffer;
  private final JTextField _info;
  private final JTextField _errorPage;
  private final JTextField _contentType;
  private final JTextField _pageEncoding;
  private final JCheckBox _session;
  private final JCheckBox _autoFlush;
  private final JCheckBox _threadSafe;
  private final JCheckBox _isErrorPage;
  private final JCheckBox _elIgnored;

  public PageDirectivePanel(PaletteEditorContext context)
  {
    // Rows follow the call order, so Language takes the initial focus.
    _language = addField("Language:");
    _extends = addField("Extends:");
    // Import is a single text field, so whatever the user types, separators included, comes back
    // as one string.
    _imports = addField("Import:");
    _buffer = addField("Buffer:");
    _info = addField("Info:");
    _errorPage = addField("Error Page:");
    _contentType = addField("Content Type:");
    _pageEncoding = addField("Page Encoding:");
    // Check boxes have no separate label; addCheckBox puts each on its own row spanning both
    // columns, below the text fields. All start unchecked, so any box left unset reads back as
    // false.
    _session = addCheckBox("Session");
    _autoFlush = addCheckBox("Auto Flush");
    _threadSafe = addCheckBox("Thread Safe");
    _isErrorPage = addCheckBox("Is Error Page");
    _elIgnored = addCheckBox("EL Ignored");
  }

  public void setLanguage(String value)
  {
    _language.setText(value);
  }

  public String getLanguageFldValue()
  {
    return _language.getText();
  }

  public void setExtends(String value)
  {
    _extends.setText(value);
  }

  public String getExtendsFldValue()
  {
    return _extends.getText();
  }

  public void setImports(String value)
  {
    _imports.setText(value);
  }

  public String getImportFldValue()
  {
    return _imports.getText();
  }

  public void setBuffer(String value)
  {
    _buffer.setText(value);
  }

  public String getBufferFldValue()
  {
    return _buffer.getText();
  }

  public void setInfo(String value)
  {
    _info.setText(value);
  }

  public String getInfoFldValue()
  {
    return _info.getText();
  }

  public void setErrorPage(String value)
  {
    _errorPage.setText(value);
  }

  public String getErrorPageFldValue()
  {
    return _errorPage.getText();
  }

  public void setContentType(String value)
  {
    _contentType.setText(value);
  }

  public String getContentTypeFldValue()
  {
    return _contentType.getText();
  }

  public void setPageEncoding(String value)
  {
    _pageEncoding.setText(value);
  }

  public String getPageEncoding()
  {
    return _pageEncoding.getText();
  }

  /**
   * Boolean setters only change their own box; nothing here ties the directive's boolean
   * attributes to one another.
   */
  public void setSession(boolean value)
  {
    _session.setSelected(value);
  }

  public boolean getSessionBoxValue()
  {
    return _session.isSelected();
  }

  public void setAutoFlush(boolean value)
  {
    _autoFlush.setSelected(value);
  }

  public boolean getAutoFlushBoxValue()
  {
    return _autoFlush.isSelected();
  }

  public void setThreadSafe(boolean value)
  {
    _threadSafe.setSelected(value);
  }

  public boolean getIsThreadSafeBoxValue()
  {
    return _threadSafe.isSelected();
  }

  /**
   * Selects or clears the Is Error Page box, whose value getIsErrorPageBoxValue reads back.
   */
  public void isErrorPage(boolean value)
  {
    _isErrorPage.setSelected(value);
  }

  public boolean getIsErrorPageBoxValue()
  {
    return _isErrorPage.isSelected();
  }

  /**
   * Selects or clears the EL Ignored box, whose value getIsELIgnored reads back.
   */
  public void setIsELIgnored(boolean value)
  {
    _elIgnored.setSelected(value);
  }

  public boolean getIsELIgnored()
  {
    return _elIgnored.isSelected();
  }
}

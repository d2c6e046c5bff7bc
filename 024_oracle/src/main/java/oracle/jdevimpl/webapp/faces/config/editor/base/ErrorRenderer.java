/*
 * Renders a table cell with an error or warning icon and tooltip for one attribute of the row,
 * asking the owning table panel for the messages. An error takes precedence over a warning, and a
 * row with neither gets no icon or tooltip. Both icons are loaded on first use from images found
 * next to this class, and are cached in static fields shared by every instance. The cell value
 * itself is still drawn by the superclass renderer.
 */
package oracle.jdevimpl.webapp.faces.config.editor.base;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTable;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.javatools.controls.nicetable.NiceTableCellRenderer;

public class ErrorRenderer extends NiceTableCellRenderer
{
  public ErrorRenderer(AbstractTablePanel panel, String attribute)
  {
    _panel = panel;
    _attribute = attribute;
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus, int row,
                                                 int column)
  {
    // The error is checked first, so a row that has both an error and a warning shows only the
    // error icon and text.
    String error = _panel.getErrorMessage(row, _attribute);
    if (error != null)
    {
      setIcon(_getErrorIcon());
      setToolTipText(error);
    }
    else
    {
      String warning = _panel.getWarningMessage(row, _attribute);
      if (warning != null)
      {
        setIcon(_getWarningIcon());
        setToolTipText(warning);
      }
      else
      {
        // Both are cleared because one renderer instance paints many cells; without this, a clean
        // row would keep the icon and tooltip of the last flagged row.
        setIcon(null);
        setToolTipText(null);
      }
    }
    return super.getTableCellRendererComponent(table, value, isSelected,
                                               hasFocus, row, column);
  }

  private static Icon _getWarningIcon()
  {
    if (_WARNING_ICON == null)
    {
      // The class reference, cached on first use, is passed with the relative image path so the
      // image is looked up as a resource of this class.
      _WARNING_ICON = new ImageIcon(ImageUtils.getImageResource(errorRendererClass == null ? (errorRendererClass = classForName("oracle.jdevimpl.webapp.faces.config.editor.base.ErrorRenderer")) : errorRendererClass,
                                                                _WARNING));
    }
    return _WARNING_ICON;
  }

  private static Icon _getErrorIcon()
  {
    if (_ERROR_ICON == null)
    {
      _ERROR_ICON = new ImageIcon(ImageUtils.getImageResource(errorRendererClass == null ? (errorRendererClass = classForName("oracle.jdevimpl.webapp.faces.config.editor.base.ErrorRenderer")) : errorRendererClass,
                                                              _ERROR));
    }
    return _ERROR_ICON;
  }

  /**
   * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
   */
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException cnfe)
    {
      // Rethrowing as an Error means callers need no checked-exception handling; the message of
      // the original exception is kept.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  private static final String _ERROR   = "images/error.gif";
  private static final String _WARNING = "images/warning.gif";

  private static Icon _ERROR_ICON;
  private static Icon _WARNING_ICON;

  private AbstractTablePanel _panel;
  private String             _attribute;
  
  /**
   * Reference to ErrorRenderer.class.  Inited lazily. 
   */
  private static Class errorRendererClass;
}

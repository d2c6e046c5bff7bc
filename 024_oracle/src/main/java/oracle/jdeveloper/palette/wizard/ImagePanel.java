package oracle.jdeveloper.palette.wizard;

import java.awt.BorderLayout;
import java.net.URL;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import oracle.ide.Context;
import oracle.ide.net.URLFileSystem;

/**
 * An image's attributes: its source, alternative text, height and width. Subclasses may give the
 * height and width their own fields, each with a button beside it.
 */
public class ImagePanel extends FieldsPanel
{
  private final Context _context;
  private final JTextField _src;
  private final JTextField _alt;
  private final JComponent _height;
  private final JComponent _width;

  public ImagePanel(Context context)
  {
    _context = context;
    _src = addField("Image Source:");
    _alt = addField("Alternative Text:");
    _height = getHeightField();
    addRow("Height:", withButton(_height, getHeightFieldBindButton()));
    _width = getWidthField();
    addRow("Width:", withButton(_width, getWidthFieldBindButton()));
  }

  private static JComponent withButton(JComponent field, JComponent button)
  {
    if (button == null)
      return field;
    JPanel panel = new JPanel(new BorderLayout(5, 0));
    panel.add(field, BorderLayout.CENTER);
    panel.add(button, BorderLayout.EAST);
    return panel;
  }

  protected Context getContext()
  {
    return _context;
  }

  /** The width's field: a text field. */
  protected JComponent getWidthField()
  {
    return new JTextField();
  }

  /** A button beside the width's field: none. */
  protected JComponent getWidthFieldBindButton()
  {
    return null;
  }

  protected JComponent getHeightField()
  {
    return new JTextField();
  }

  protected JComponent getHeightFieldBindButton()
  {
    return null;
  }

  /** Whether an image under the page's folder is written relative to the page. */
  protected boolean useHtmlRelativization()
  {
    return true;
  }

  /** The image's source; an absolute URL under the page's folder made relative to it (see useHtmlRelativization). */
  public String getImage()
  {
    String src = _src.getText();
    URL page = _context == null || _context.getNode() == null ? null : _context.getNode().getURL();
    if (useHtmlRelativization() && page != null && src != null)
    {
      String folder = URLFileSystem.getParent(page).toExternalForm();
      if (!folder.endsWith("/"))
        folder += "/";
      if (src.startsWith(folder))
        return src.substring(folder.length());
    }
    return src;
  }

  public void setSrc(String src)
  {
    _src.setText(src);
  }

  public String getAltText()
  {
    return _alt.getText();
  }

  public void setAlt(String alt)
  {
    _alt.setText(alt);
  }

  public String getHeightNo()
  {
    return ((JTextComponent) _height).getText();
  }

  public void setHeightNo(String height)
  {
    ((JTextComponent) _height).setText(height);
  }

  public String getWidthNo()
  {
    return ((JTextComponent) _width).getText();
  }

  public void setWidthNo(String width)
  {
    ((JTextComponent) _width).setText(width);
  }
}

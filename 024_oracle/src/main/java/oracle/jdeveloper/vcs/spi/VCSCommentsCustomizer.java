package oracle.jdeveloper.vcs.spi;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

/**
 * The comments of a version control operation: a text area whose text is the operation's
 * comment option. It shows some rows, more when it pops up; in the flat look it has no border;
 * its context menu can be suppressed.
 */
public class VCSCommentsCustomizer implements VCSOptionsCustomizer
{
  /** The option key of the comments. */
  public static final String KEY_COMMENTS = "comments";

  private final JTextArea _text = new JTextArea();
  private JPanel _component;
  private boolean _flatLook;
  private int _defaultVisibleRows = 3;
  private int _visiblePopupRows = 5;
  private boolean _suppressContextMenu;

  public void validateOptions() throws Exception
  {
  }

  public Map getOptions()
  {
    Map options = new HashMap();
    options.put(KEY_COMMENTS, _text.getText());
    return options;
  }

  /** The customizer's panel, made on first use. */
  public Component getComponent()
  {
    if (_component == null)
    {
      _component = new JPanel(new BorderLayout());
      _text.setRows(_defaultVisibleRows);
      _text.setLineWrap(true);
      _text.setWrapStyleWord(true);
      JScrollPane scroll = new JScrollPane(_text);
      if (_flatLook)
        scroll.setBorder(null);
      _component.add(scroll, BorderLayout.CENTER);
      // the text grows to the popup rows while it has the focus
      _text.addFocusListener(new java.awt.event.FocusAdapter()
      {
        public void focusGained(java.awt.event.FocusEvent e)
        {
          _text.setRows(Math.max(_defaultVisibleRows, _visiblePopupRows));
          _component.revalidate();
        }

        public void focusLost(java.awt.event.FocusEvent e)
        {
          _text.setRows(_defaultVisibleRows);
          _component.revalidate();
        }
      });
      if (_suppressContextMenu)
        _text.setComponentPopupMenu(null);
    }
    return _component;
  }

  /** The text component holding the comments. */
  public JTextComponent getTextComponent()
  {
    return _text;
  }

  public void setFlatLook(boolean flatLook)
  {
    _flatLook = flatLook;
  }

  public void setDefaultVisibleRows(int rows)
  {
    _defaultVisibleRows = rows;
  }

  public void setVisiblePopupRows(int rows)
  {
    _visiblePopupRows = rows;
  }

  public void setSuppressContextMenu(boolean suppress)
  {
    _suppressContextMenu = suppress;
  }
}

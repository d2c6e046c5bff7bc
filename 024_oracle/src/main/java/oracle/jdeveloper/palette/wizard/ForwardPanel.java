package oracle.jdeveloper.palette.wizard;

import java.awt.BorderLayout;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.palette.PaletteEditorContext;

/**
 * The page a JSP forward or include goes to (typed, or chosen with Browse and written relative to
 * the edited page's folder), and for an include whether to flush the buffer first.
 */
public class ForwardPanel extends FieldsPanel
{
  private final PaletteEditorContext _context;
  private final JTextField _forward = new JTextField();
  private final JCheckBox _flush;

  /** title labels the page's field; showFlush adds the flush box, showBrowse the Browse button. */
  public ForwardPanel(PaletteEditorContext context, String title, boolean showFlush, boolean showBrowse)
  {
    _context = context;
    JPanel row = new JPanel(new BorderLayout(5, 0));
    row.add(_forward, BorderLayout.CENTER);
    if (showBrowse)
    {
      JButton browse = new JButton("Browse...");
      browse.addActionListener(e -> browse());
      row.add(browse, BorderLayout.EAST);
    }
    addRow(title, row);
    _flush = showFlush ? addCheckBox("Flush") : new JCheckBox();
  }

  private void browse()
  {
    URL url = _context.showDialog(_context.getContext(), null, this);
    if (url != null)
      _forward.setText(relativeToPage(url));
  }

  /** url's path from the edited page's folder when it lies under it, else the URL itself. */
  private String relativeToPage(URL url)
  {
    URL page = _context.getContext() == null || _context.getContext().getNode() == null
               ? null : _context.getContext().getNode().getURL();
    String target = url.toExternalForm();
    if (page != null)
    {
      String folder = URLFileSystem.getParent(page).toExternalForm();
      if (!folder.endsWith("/"))
        folder += "/";
      if (target.startsWith(folder))
        return target.substring(folder.length());
    }
    return target;
  }

  public String getForward()
  {
    return _forward.getText();
  }

  public void setForward(String forward)
  {
    _forward.setText(forward);
  }

  public JTextField getForwardFld()
  {
    return _forward;
  }

  public boolean isFlushed()
  {
    return _flush.isSelected();
  }

  public void setFlushed(boolean flush)
  {
    _flush.setSelected(flush);
  }
}

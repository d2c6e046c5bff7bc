package oracle.jdevimpl.vcs.util;

import java.awt.BorderLayout;
import java.io.File;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

/**
 * A file location field with a browse button: the path typed or chosen is the panel's URL. The
 * dialog type (JFileChooser.OPEN_DIALOG or SAVE_DIALOG) sets how the chooser asks.
 */
public class FilePanel extends JPanel
{
  private final JTextField _field = new JTextField(30);
  private final JButton _browse = new JButton("Browse...");
  private int _dialogType = JFileChooser.SAVE_DIALOG;

  public FilePanel()
  {
    super(new BorderLayout(5, 0));
    add(_field, BorderLayout.CENTER);
    add(_browse, BorderLayout.EAST);
    _browse.addActionListener(new FilePanelActionListener(this));
  }

  public void setDialogType(int dialogType)
  {
    _dialogType = dialogType;
  }

  /** The file the field names, or null when it is empty. */
  public URL getURL()
  {
    String path = _field.getText().trim();
    return path.length() == 0 ? null : URLFactory.newFileURL(new File(path));
  }

  public void setURL(URL url)
  {
    _field.setText(url != null ? URLFileSystem.getPlatformPathName(url) : "");
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _field.setEnabled(enabled);
    _browse.setEnabled(enabled);
  }

  /** Lets the user choose the file; the choice replaces the field's path. */
  void performChooserEdit()
  {
    JFileChooser chooser = new JFileChooser();
    chooser.setDialogType(_dialogType);
    URL url = getURL();
    if (url != null)
      chooser.setSelectedFile(new File(URLFileSystem.getPlatformPathName(url)));
    if (chooser.showDialog(this, null) == JFileChooser.APPROVE_OPTION)
      _field.setText(chooser.getSelectedFile().getPath());
  }
}

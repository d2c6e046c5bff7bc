// Stand-in for the IDE host's new-file panel: asks for the name and directory of a new file; with no display it takes its defaults as if OK were pressed.
package oracle.ide.component;

import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.io.File;
import java.net.URL;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;

public class NewFilePanel extends JPanel
{
  private final JLabel filePrompt = new JLabel("File Name:");
  private final JTextField fileName = new JTextField(30);
  private final JTextField directory = new JTextField(30);
  private String extension = "";
  private String fileType = "";
  private boolean showExtension = true;

  public NewFilePanel()
  {
    super(new GridLayout(0, 2, 4, 4));
    add(filePrompt);
    add(fileName);
    add(new JLabel("Directory:"));
    add(directory);
  }

  public void setFileExtension(String extension)
  {
    this.extension = extension == null ? "" : extension;
  }

  public void setFileType(String fileType)
  {
    this.fileType = fileType;
  }

  public void setFilePrompt(String prompt)
  {
    ResourceUtils.resLabel(filePrompt, fileName, prompt);
  }

  public void setShowExtension(boolean show)
  {
    showExtension = show;
  }

  public void setDirectoryURL(URL dir)
  {
    directory.setText(URLFileSystem.getPlatformPathName(dir));
  }

  /** Sets the file name (the extension is hidden in the field unless shown). */
  public void setFileName(String name)
  {
    if (!showExtension && name.endsWith(extension))
      name = name.substring(0, name.length() - extension.length());
    fileName.setText(name);
  }

  /** The URL of the file the panel names (the extension added); refuses a blank name. */
  public URL getFileURL(boolean mustNotExist) throws TraversalException
  {
    String name = fileName.getText().trim();
    if (name.length() == 0)
      throw new TraversalException("Enter a name for the new " + fileType + ".");
    if (!name.endsWith(extension))
      name = name + extension;
    URL url = URLFactory.newFileURL(new File(directory.getText().trim(), name));
    if (mustNotExist && URLFileSystem.exists(url))
      throw new TraversalException(URLFileSystem.getPlatformPathName(url) + " already exists.");
    return url;
  }

  public URL runDialog(String title)
  {
    return runDialog(title, null);
  }

  /** Shows the panel; on OK runs onOK (if any) and returns the file URL, on cancel null. */
  public URL runDialog(String title, Runnable onOK)
  {
    if (!GraphicsEnvironment.isHeadless()
        && JOptionPane.showConfirmDialog(null, this, title, JOptionPane.OK_CANCEL_OPTION,
                                         JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION)
      return null;
    try
    {
      URL url = getFileURL(false);
      if (onOK != null)
        onOK.run();
      return url;
    }
    catch (TraversalException e)
    {
      e.showMessageDialog(this);
      return null;
    }
  }

  private boolean canOverwriteOpenNodes;

  public void setCanOverwriteOpenNodes(boolean b)
  {
    canOverwriteOpenNodes = b;
  }

  public java.awt.Component getDefaultFocusComponent()
  {
    return fileName;
  }

  public JTextField getFileField()
  {
    return fileName;
  }

  public JTextField getDirectoryField()
  {
    return directory;
  }
}

// Stand-in for the IDE's Create JAX-RPC Mapping File dialog: asks for a file name and directory, writes an empty JAX-RPC mapping document there and opens it.
package oracle.jdevimpl.webservices.mapping;

import java.awt.GridLayout;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

public final class MappingDocDialog
{
  private MappingDocDialog()
  {
  }

  public static void showDialog()
  {
    Project project = Ide.getActiveProject();
    JTextField name = new JTextField("mapping.xml", 20);
    JTextField directory = new JTextField(project == null || project.getURL() == null ? ""
      : URLFileSystem.getPlatformPathName(URLFileSystem.getParent(project.getURL())), 30);
    JPanel panel = new JPanel(new GridLayout(2, 2));
    panel.add(new JLabel("File Name:"));
    panel.add(name);
    panel.add(new JLabel("Directory:"));
    panel.add(directory);
    JEWTDialog dialog = JEWTDialog.createDialog(Ide.getMainWindow(), "Create JAX-RPC Mapping File",
                                                JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    dialog.setContent(panel);
    if (!dialog.runDialog() || name.getText().trim().length() == 0)
      return;
    try
    {
      URL url = createMappingFile(new File(directory.getText().trim(), name.getText().trim()));
      EditorManager.getEditorManager().openDefaultEditorInFrame(url);
    }
    catch (IOException e)
    {
      MessageDialog.error(panel, e.getMessage(), "Create JAX-RPC Mapping File", null);
    }
  }

  /** Writes an empty JAX-RPC 1.1 mapping document to file. */
  static URL createMappingFile(File file) throws IOException
  {
    file.getAbsoluteFile().getParentFile().mkdirs();
    Files.write(file.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
      + "<java-wsdl-mapping xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"1.1\"/>\n")
      .getBytes(StandardCharsets.UTF_8));
    return URLFactory.newFileURL(file);
  }
}

package oracle.jdeveloper.vcs.patch;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.OutputStream;
import java.net.URL;

import javax.swing.JComponent;

import oracle.ide.editor.EditorManager;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.vcs.spi.VCSCommand;
import oracle.jdevimpl.vcs.util.FilePanel;

/**
 * What the create and apply patch commands share: the folder the patch paths are relative to,
 * the patch file chooser, and writing a patch to the clipboard or a file.
 */
public abstract class AbstractPatchCommand extends VCSCommand
{
  /** The default patch file name in the working folder. */
  private static final String DEFAULT_PATCH_FILE_NAME = "patch.diff";

  protected AbstractPatchCommand(int cmdId)
  {
    super(cmdId);
  }

  /**
   * The folder the patch paths are relative to: the deepest folder holding every URL (a folder
   * URL holds itself, a file is held by its folder); null when there is none.
   */
  protected URL getOperationWorkingDirectoryURL(URL[] urls)
  {
    URL base = null;
    for (int i = 0; i < urls.length; i++)
    {
      URL dir = URLFileSystem.isDirectoryPath(urls[i]) ? urls[i] : URLFileSystem.getParent(urls[i]);
      if (base == null)
      {
        base = dir;
      }
      else
      {
        while (base != null && !URLFileSystem.isBaseURLFor(base, dir))
        {
          base = URLFileSystem.getParent(base);
        }
      }
    }
    return base;
  }

  /** Starts the chooser at the default patch file in the operation's working folder. */
  protected void initializeFileChooserPanel(FilePanel panel, URL[] urls)
  {
    URL dir = getOperationWorkingDirectoryURL(urls);
    if (dir != null)
    {
      panel.setURL(URLFactory.newURL(dir, DEFAULT_PATCH_FILE_NAME));
    }
  }

  /** Gives the options panel a width that keeps long paths readable. */
  protected void initializePreferredSizeOfUI(JComponent ui)
  {
    Dimension size = ui.getPreferredSize();
    ui.setPreferredSize(new Dimension(Math.max(size.width, 450), size.height));
  }

  protected void savePatchToClipboard(String patch)
  {
    StringSelection selection = new StringSelection(patch);
    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
  }

  /** Writes the patch to url in encoding, and opens it in an editor when asked. */
  protected void savePatchToURL(String patch, String encoding, URL url, boolean openInEditor)
    throws Exception
  {
    OutputStream out = URLFileSystem.openOutputStream(url);
    try
    {
      out.write(patch.getBytes(encoding));
    }
    finally
    {
      out.close();
    }
    if (openInEditor)
    {
      EditorManager.getEditorManager().openDefaultEditorInFrame(url);
    }
  }

  /**
   * The project the command works on: the selection when it is one project (a project chosen in the
   * navigator or shown by the history viewer), else null.
   */
  protected oracle.ide.model.Project getContextProject()
  {
    oracle.ide.model.Element[] selection = getContext().getSelection();
    if (selection != null && selection.length == 1 && selection[0] instanceof oracle.ide.model.Project)
    {
      return (oracle.ide.model.Project)selection[0];
    }
    return null;
  }

  /** The folder nodes of a project: its directory, where its files are. */
  protected oracle.ide.model.Locatable[] getProjectFolderNodes(oracle.ide.model.Project project)
  {
    return new oracle.ide.model.Locatable[] {
      new oracle.ide.model.Node(URLFileSystem.getParent(project.getURL()))
    };
  }

  /** The nodes a project-wide operation works on (null ends the operation): all of them. */
  protected java.util.Collection processNodesForProjectOperation(oracle.ide.model.Project project,
                                                                 java.util.Collection nodes)
  {
    return nodes;
  }
}

// Stand-in for the IDE's copy-sources-into-project wizard base: asks for a source directory and a target directory, then copies the source files into the target, below the project.
package oracle.jdeveloper.wizard.project;

import java.awt.GridLayout;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.wizard.Wizard;
import oracle.javatools.data.HashStructure;

public abstract class AbstractCopySourceIntoProjectWizard extends Wizard
{
  /** The project the sources go into. */
  protected Project _addToProject;

  public abstract String getImportWizardName(Context context);

  public abstract Icon getImportWizardIcon(Context context);

  public abstract String getImportWizardTooltipText(Context context);

  public abstract String getHelpID();

  public abstract String getDialogHeaderTitle();

  public abstract String getDialogHeaderDescription();

  public abstract String getDialogTitle();

  /** The directory proposed as the target. */
  protected abstract URL getDefaultCopyToURL();

  /** Whether the chosen target and sources may be used. */
  protected abstract boolean validateData(URL copyToURL, ContentSet copyFromContentSet);

  public String getShortLabel()
  {
    return getDialogTitle();
  }

  /** Asks for the source and target directories (OK refuses a source that is no directory, the dialog kept), then copies. */
  public boolean invoke(Context context)
  {
    _addToProject = context.getProject();
    _context = context;
    JTextField from = new JTextField(30);
    oracle.ide.net.URLTextField to = new oracle.ide.net.URLTextField();
    to.setURL(getDefaultCopyToURL());
    javax.swing.JButton browse = new javax.swing.JButton("Browse...");
    JPanel target = new JPanel(new java.awt.BorderLayout(5, 0));
    target.add(to, java.awt.BorderLayout.CENTER);
    target.add(browse, java.awt.BorderLayout.EAST);
    JLabel fromLabel = new JLabel("Source Folder:");
    fromLabel.setLabelFor(from);
    JLabel toLabel = new JLabel("Target Folder:");
    toLabel.setLabelFor(to);
    JPanel panel = new JPanel(new GridLayout(0, 1, 0, 5));
    panel.add(new JLabel(getDialogHeaderDescription()));
    panel.add(fromLabel);
    panel.add(from);
    panel.add(toLabel);
    panel.add(target);
    JEWTDialog dlg = JEWTDialog.createDialog(Ide.getMainWindow(), getDialogTitle(),
                                             JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    _dialog = dlg;
    dlg.addVetoableChangeListener(e -> {
      String path = from.getText().trim();
      if (JEWTDialog.isDialogClosingEvent(e) && (path.length() == 0 || !new File(path).isDirectory()))
      {
        javax.swing.JOptionPane.showMessageDialog(dlg, path.length() == 0 ? "A source folder is required."
          : "The source folder " + path + " does not exist.", getDialogTitle(), javax.swing.JOptionPane.ERROR_MESSAGE);
        throw new java.beans.PropertyVetoException("no source folder", e);
      }
    });
    configureBrowseButton(browse, to);
    dlg.setContent(panel);
    if (!dlg.runDialog())
      return false;
    return copyInto(_addToProject, URLFactory.newDirURL(from.getText()),
                    URLFactory.newDirURL(to.getText()), "");
  }

  /** Copies the files below rootSpec ("" for all) of the directory copyFrom into copyTo, for project. */
  public boolean copyInto(Project project, URL copyFrom, URL copyTo, String rootSpec)
  {
    _addToProject = project;
    ContentSet from = new ContentSet(HashStructure.newInstance());
    from.addRootDir(copyFrom);
    if (!validateData(copyTo, from))
      return false;
    processData(from, copyTo, rootSpec);
    return true;
  }

  /** Copies every file of the content set below rootSpec to the same relative place under copyToURL. */
  protected void processData(ContentSet copyFromContentSet, URL copyToURL, String rootSpec)
  {
    for (Iterator it = copyFromContentSet.urlIterator(rootSpec); it.hasNext(); )
    {
      URL url = (URL) it.next();
      File target = new File(URLFileSystem.getPlatformPathName(copyToURL),
                             copyFromContentSet.toRelativePath(url));
      try
      {
        target.getParentFile().mkdirs();
        Files.copy(new File(URLFileSystem.getPlatformPathName(url)).toPath(), target.toPath(),
                   StandardCopyOption.REPLACE_EXISTING);
      }
      catch (IOException e)
      {
        throw new IllegalStateException(e);
      }
    }
  }

  /** Whether dir is one of the content set's root directories or lies below one. */
  protected boolean isDirectoryInContentSet(URL dir, ContentSet contentSet)
  {
    for (URL root : contentSet.getAllRootDirs().asArray())
      if (URLFileSystem.isBaseURLFor(root, dir))
        return true;
    return false;
  }

  /** Adds dir to a content set of the project, which is then changed (File > Save writes it). */
  protected void addDirectoryURLToContentSet(URL dir, ContentSet contentSet)
  {
    contentSet.addRootDir(dir);
    _addToProject.markDirty(true);
  }

  // the context the wizard was invoked in, the dialog it shows, and the hook that sets up the
  // target directory's Browse button (none by default)
  private Context _context;
  private JEWTDialog _dialog;

  public Context getContext()
  {
    return _context;
  }

  public JEWTDialog getDialog()
  {
    return _dialog;
  }

  protected void configureBrowseButton(javax.swing.JButton browseButton, oracle.ide.net.URLTextField copyToFld)
  {
  }
}

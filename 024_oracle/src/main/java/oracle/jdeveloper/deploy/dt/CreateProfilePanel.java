/*
 * Provides a dialog page where the user chooses the name and directory of a new deployment profile
 * file. onEntry reads the URL stored under "url" in the traversable context. It puts the URL's
 * name in the name field and its parent directory in the directory field. onExit reverses this: it
 * joins the two fields, applies the ".deploy" suffix, validates the result and writes it back
 * under the same "url" key. The caller must therefore put a URL under "url" before the page is
 * entered, and it reads the final URL from that key afterwards.
 */
package oracle.jdeveloper.deploy.dt;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLTextField;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.deploy.res.DtArb;

final class CreateProfilePanel extends DefaultTraversablePanel
{
  private JTextField tfProfileName;
  private URLTextField tfProfileDir;


  /**
   * Builds the two input fields; the constructor calls this first because the labels set up below
   * bind to these fields.
   */
  void initFields()
  {
    tfProfileName = new JTextField();
    tfProfileDir = new URLTextField();

  }

  CreateProfilePanel()
  {
    initFields();

    JLabel lblProfileName = new JLabel();
    ResourceUtils.resLabel(lblProfileName, tfProfileName, DtArb.getString(DtArb.DEPLOYMENT_PROFILE_NAME));

    Dimension prefSize = tfProfileName.getPreferredSize();
    // Keeps the height the text field computed and fixes only the preferred width at 500 pixels,
    // so a packed dialog is wide enough for long names.
    prefSize.width = 500;
    tfProfileName.setPreferredSize(prefSize);

    JLabel lblProfileDir = new JLabel();
    ResourceUtils.resLabel(lblProfileDir, tfProfileDir, DtArb.getString(DtArb.DEPLOYMENT_PROFILE_DIRECTORY));

    JButton btnBrowse = new JButton();
    ResourceUtils.resButton(btnBrowse, DtArb.getString(DtArb.DEPLOYMENT_PROFILE_BROWSE_DIR_BUTTON));
    // The directory field itself is the Browse button's ActionListener, so the field handles the
    // click.
    btnBrowse.addActionListener(tfProfileDir);

    setLayout(new GridBagLayout());
    // One Insets object, with 5 pixels on the left and bottom, is shared by every cell.
    Insets insets = new Insets(0, 5, 5, 0);

    // The grid has four rows: name label, name field, directory label, then the directory field
    // beside the Browse button. Only the two fields have horizontal weight, so they take up extra
    // width.
    add(lblProfileName, gbc(0, 0, 2, 1, 0.0d, 0.0d, GridBagConstraints.WEST,
                            GridBagConstraints.NONE, insets));
    add(tfProfileName, gbc(0, 1, 2, 1, 1.0d, 0.0d, GridBagConstraints.WEST,
                           GridBagConstraints.HORIZONTAL, insets));
    add(lblProfileDir, gbc(0, 2, 2, 1, 0.0d, 0.0d, GridBagConstraints.WEST,
                           GridBagConstraints.NONE, insets));
    add(tfProfileDir, gbc(0, 3, 1, 1, 1.0d, 0.0d, GridBagConstraints.WEST,
                          GridBagConstraints.HORIZONTAL, insets));
    add(btnBrowse, gbc(1, 3, 1, 1, 0.0d, 0.0d, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, insets));

    setHelpID("f1_depsavedepprof_html");
  }

  public void        onEntry(TraversableContext tc)
  {
    // The last segment of the URL becomes the name and its parent becomes the directory.
    URL url = (URL) tc.find("url");

    String name = URLFileSystem.getName(url);
    tfProfileName.setText(name);
    URL dir = URLFileSystem.getParent(url);
    tfProfileDir.setURL(dir);
  }

  public void        onExit(TraversableContext tc)
                                           throws TraversalException
  {
    // Validate dir and name
    URL dir = tfProfileDir.getURL();
    // The directory is checked before the name, so focus goes to the field that failed. The
    // TraversalException keeps the dialog on this page.
    if (!URLFileSystem.isValid(dir))
    {
      tfProfileDir.requestFocus();
      throw new TraversalException(DtArb.getString(DtArb.INVALID_DIRECTORY_NAME));
    }
    String name = tfProfileName.getText();
    URL url = URLFactory.newURL(dir, name);
    // A typed name that lacks the ".deploy" suffix gets it before validation.
    url = URLFileSystem.ensureSuffix(url, ".deploy");

    if (!URLFileSystem.isValid(url))
    {
      tfProfileName.requestFocus();
      throw new TraversalException(DtArb.getString(DtArb.INVALID_PROFILE_NAME));
    }
    // Replaces the entry so that the code that launched the dialog reads the final URL back from
    // the same key.
    tc.findAndReplace("url", url);
  }
}

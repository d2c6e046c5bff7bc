/*
 * Edits the project's HTML root directory on a project settings page. onProjectPanelEntry loads
 * the stored URL into a text field as a platform path, and the Browse button can replace that text
 * with a chosen directory. onExit turns a relative path into one under the project file's folder,
 * canonicalizes it and stores it back as a directory URL. Each read and write fetches the
 * J2eeSettings afresh through getSettings, from the "Project" entry of the traversable context and
 * this panel's property data.
 */
package oracle.jdevimpl.webapp.common;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.dialogs.DialogUtil;
import oracle.ide.model.Project;
import oracle.ide.model.panels.ProjectSettingsTraversablePanel;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.model.J2eeSettings;

/**
 * The Web Application page of the project settings: the HTML root directory, the root of the
 * project's web content set (J2eeSettings). A relative path is taken from the project's folder.
 */
public final class WebApplicationProjectContextPanel extends ProjectSettingsTraversablePanel
{
  private final JTextField htmlRootField = new JTextField(30);

  public WebApplicationProjectContextPanel()
  {
    setLayout(new GridBagLayout());
    JLabel prompt = new JLabel(VisualArb.getString(VisualArb.WEB_APP_PROJECT_CONTEXT_PANEL_PROMPT));
    // The prompt spans all three grid columns of row 0, with a 10 px gap below it.
    add(prompt, new GridBagConstraints(0, 0, 3, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 0), 0, 0));
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, htmlRootField,
        VisualArb.getString(VisualArb.WEB_APP_PROJECT_CONTEXT_PANEL_HTML_ROOT_DIRECTORY_LABEL));
    add(label, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
    // Only the field and the prompt have a horizontal weight, so the field takes the extra width
    // while the label and button keep their preferred sizes.
    add(htmlRootField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 5), 0, 0));
    JButton browse = new JButton();
    ResourceUtils.resButton(browse,
        VisualArb.getString(VisualArb.WEB_APP_PROJECT_CONTEXT_PANEL_BROWSE_BUTTON_LABEL));
    browse.addActionListener(e -> chooseHtmlRoot());
    add(browse, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    // An empty label with both weights at 1.0 absorbs the leftover space, which keeps the rows
    // above it pinned to the top.
    add(new JLabel(), new GridBagConstraints(0, 2, 3, 1, 1.0, 1.0, GridBagConstraints.WEST,
        GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  }

  private void chooseHtmlRoot()
  {
    URLChooser chooser = DialogUtil.newURLChooser();
    chooser.setSelectionScope(URLChooser.DIRECTORY_SCOPE);
    // Only an approved choice changes the field; a cancelled dialog leaves the typed text as it
    // was.
    if (chooser.showOpenDialog(this,
          VisualArb.getString(VisualArb.WEB_APP_PROJECT_CONTEXT_PANEL_TITLE_HTML_ROOT_DIR)) == JFileChooser.APPROVE_OPTION)
      htmlRootField.setText(URLFileSystem.getPlatformPathName(chooser.getSelectedURL()));
  }

  public void onProjectPanelEntry(TraversableContext tc)
  {
    URL root = getSettings(tc).getHtmlRootDirectory();
    // With no stored root the field is shown empty.
    htmlRootField.setText(root != null ? URLFileSystem.getPlatformPathName(root) : "");
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    String path = htmlRootField.getText().trim();
    File dir = new File(path);
    // A relative path resolves against the folder of the project file: for a project at
    // /work/app/app.jpr, the text public_html becomes /work/app/public_html.
    if (!dir.isAbsolute())
    {
      Project project = (Project) tc.find("Project");
      dir = new File(URLFileSystem.getPlatformPathName(URLFileSystem.getParent(project.getURL())), path);
    }
    try
    {
      // An empty or all-blank entry is checked here because new File("") would otherwise quietly
      // resolve to the project folder. Raising an IOException sends it to the same invalid-path
      // message as a path that cannot be canonicalized.
      if (path.length() == 0)
        throw new IOException(path);
      // Canonicalizing removes . and .. segments, so the stored URL names the directory in one
      // form.
      dir = dir.getCanonicalFile();
    }
    catch (IOException | RuntimeException e)
    {
      // The message shows the field title and the text as entered. Because the exception is thrown
      // before the store below, the setting is left unchanged.
      throw new TraversalException(MessageFormat.format(
        VisualArb.getString(VisualArb.WEB_APP_PROJECT_CONTEXT_PANEL_INVALID_PATH),
        VisualArb.getString(VisualArb.WEB_APP_PROJECT_CONTEXT_PANEL_HTML_ROOT_DIRECTORY_TITLE), path));
    }
    getSettings(tc).setHtmlRootDirectory(URLFactory.newDirURL(dir));
  }

  public String getDataKey()
  {
    return J2eeSettings.DATA_KEY;
  }

  public String[] getPropertyKeys()
  {
    return new String[] { J2eeSettings.HTML_SOURCE_ROOT };
  }

  private J2eeSettings getSettings(TraversableContext tc)
  {
    return J2eeSettings.getInstance((Project) tc.find("Project"), getPropertyData(tc));
  }
}

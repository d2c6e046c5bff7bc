/*
 * Wizard page that picks where the applet page is written and which template it is built from.
 * onEntry splits the launcher's proposed URL into directory and name. onExit, unless going Back,
 * checks the name, the directory, any existing file and any custom template, then stores the file
 * URL and the template (null for the default) for AppletHTMLLauncher.createHtmlFile.
 */
package oracle.jdevimpl.webapp.applet;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

/**
 * Applet HTML wizard page: the directory and name of the new file, and the template it is made
 * from (the default one, or an HTML file of the user's with an APPLET tag, which is replaced).
 */
public class AppletHtmlLocationPanel extends DefaultTraversablePanel
{
  final JTextField directoryField = new JTextField(30);
  final JTextField fileNameField = new JTextField(20);
  final JRadioButton defaultTemplate = new JRadioButton(AppletHTMLLauncher.label(AppletArb.RADIO_DEFAULT_TEMPLATE), true);
  final JRadioButton customTemplate = new JRadioButton(AppletHTMLLauncher.label(AppletArb.RADIO_CUSTOM_TEMPLATE));
  final JTextField templateField = new JTextField(30);

  public AppletHtmlLocationPanel()
  {
    setLayout(new GridBagLayout());
    JTextArea top = new JTextArea(AppletArb.getString(AppletArb.LABEL_HTML_LOCATION_TOP));
    top.setEditable(false);
    top.setLineWrap(true);
    top.setWrapStyleWord(true);
    top.setOpaque(false);
    add(top, row(0, 2, 1.0));
    add(new JLabel(AppletHTMLLauncher.label(AppletArb.LABEL_DIRECTORY)), row(1, 1, 0.0));
    add(directoryField, field(1));
    add(new JLabel(AppletHTMLLauncher.label(AppletArb.LABEL_FILENAME)), row(2, 1, 0.0));
    add(fileNameField, field(2));
    // The two radio buttons share a ButtonGroup, so selecting one clears the other; the default
    // template starts selected.
    ButtonGroup group = new ButtonGroup();
    group.add(defaultTemplate);
    group.add(customTemplate);
    add(defaultTemplate, row(3, 2, 0.0));
    // The custom radio button takes only column 0, so the template path field can sit beside it in
    // column 1.
    add(customTemplate, row(4, 1, 0.0));
    add(templateField, field(4));
    add(new JLabel(), new GridBagConstraints(0, 5, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                             GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  }

  /**
   * Returns a column-0 cell spanning width columns with an 8 pixel right gap; it stretches
   * horizontally only when weight is above zero, as for the intro text.
   */
  private static GridBagConstraints row(int y, int width, double weight)
  {
    return new GridBagConstraints(0, y, width, 1, weight, 0.0, GridBagConstraints.WEST,
                                  weight > 0 ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE,
                                  new Insets(0, 0, 5, 8), 0, 0);
  }

  private static GridBagConstraints field(int y)
  {
    return new GridBagConstraints(1, y, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0);
  }

  /** Shows the file the launcher proposes (a directory alone gives no name yet). */
  public void onEntry(TraversableContext context)
  {
    URL url = (URL) context.find(AppletHTMLLauncher.HTML_FILE_KEY);
    if (url != null)
    {
      // A URL whose path ends in "/" is taken as a directory. For example, .../public_html/ fills
      // only the directory field, while .../public_html/applet.html gives its parent's path and
      // the name applet.html.
      boolean directory = url.getPath().endsWith("/");
      directoryField.setText(URLFileSystem.getPlatformPathName(directory ? url : URLFileSystem.getParent(url)));
      fileNameField.setText(directory ? "" : URLFileSystem.getFileName(url));
    }
    URL template = (URL) context.find(AppletHTMLLauncher.TEMPLATE_KEY);
    // Custom is selected again when a template was stored earlier, as when the user comes back to
    // this page.
    customTemplate.setSelected(template != null);
    templateField.setText(template != null ? URLFileSystem.getPlatformPathName(template) : "");
  }

  /**
   * The file needs a name and a directory; an existing file must be writable and is overwritten
   * only when the user agrees; a custom template must exist and hold an APPLET tag.
   */
  public void onExit(TraversableContext context) throws TraversalException
  {
    // Back (direction 2) leaves the page unchecked
    if (context.getDirection() == 2)
      return;
    String name = fileNameField.getText().trim();
    String directory = directoryField.getText().trim();
    if (name.length() == 0)
      throw new TraversalException(AppletArb.getString(AppletArb.MSG_MISSING_FILE_NAME),
                                   AppletArb.getString(AppletArb.MSG_TITLE_FILE_ERROR));
    File dir = new File(directory);
    // A directory that does not exist yet passes; only a blank entry or an existing non-directory
    // is refused, and createHtmlFile creates missing directories with mkdirs.
    if (directory.length() == 0 || (dir.exists() && !dir.isDirectory()))
      throw new TraversalException(AppletArb.format(AppletArb.MSG_BAD_DIRECTORY, new Object[] { directory }),
                                   AppletArb.getString(AppletArb.MSG_TITLE_DIR_ERROR));
    File file = new File(dir, name);
    if (file.exists())
    {
      if (!file.canWrite())
        throw new TraversalException(AppletArb.format(AppletArb.MSG_READ_ONLY, new Object[] { file }),
                                     AppletArb.getString(AppletArb.MSG_TITLE_FILE_ERROR));
      // Declining the overwrite ends in a TraversalException, the same way as the checks above.
      if (!MessageDialog.confirm(Ide.getMainWindow(),
                                 AppletArb.format(AppletArb.MSG_CONFIRM_OVERWRITE, new Object[] { file }),
                                 AppletArb.getString(AppletArb.MSG_TITLE_CONFIRM_OVERWRITE), null))
        throw new TraversalException(AppletArb.format(AppletArb.MSG_CONFIRM_OVERWRITE, new Object[] { file }),
                                     AppletArb.getString(AppletArb.MSG_TITLE_CONFIRM_OVERWRITE));
    }
    URL template = null;
    if (customTemplate.isSelected())
    {
      // A blank template path makes new File(""), which is not a file, so it gets the not-exist
      // message.
      File templateFile = new File(templateField.getText().trim());
      if (!templateFile.isFile())
        throw new TraversalException(AppletArb.format(AppletArb.MSG_TEMPLATE_NOT_EXIST, new Object[] { templateFile }),
                                     AppletArb.getString(AppletArb.MSG_TITLE_TEMPLATE_ERROR));
      if (!holdsAppletTag(templateFile))
        throw new TraversalException(AppletArb.format(AppletArb.MSG_NO_APPLET_TAG, new Object[] { templateFile }),
                                     AppletArb.getString(AppletArb.MSG_TITLE_TEMPLATE_ERROR));
      template = URLFactory.newFileURL(templateFile);
    }
    // Both values are stored only after every check has passed; the default template stores null,
    // clearing any template chosen on an earlier pass.
    context.findAndReplace(AppletHTMLLauncher.HTML_FILE_KEY, URLFactory.newFileURL(file));
    context.findAndReplace(AppletHTMLLauncher.TEMPLATE_KEY, template);
  }

  private static boolean holdsAppletTag(File template) throws TraversalException
  {
    try
    {
      // ISO-8859-1 maps every byte to a character, so any file decodes; lowercasing lets <APPLET
      // or <Applet match too. The whole file is read into memory.
      return new String(Files.readAllBytes(template.toPath()), "ISO-8859-1").toLowerCase().contains("<applet");
    }
    catch (Exception e)
    {
      // Any read failure is reported as a TraversalException with the bad-template message.
      throw new TraversalException(AppletArb.format(AppletArb.MSG_BAD_TEMPALTE, new Object[] { template }),
                                   AppletArb.getString(AppletArb.MSG_TITLE_TEMPLATE_ERROR));
    }
  }
}

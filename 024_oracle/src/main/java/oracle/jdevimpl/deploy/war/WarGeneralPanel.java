/*
 * Shows a WAR profile's archive paths and names as four labelled text fields and writes them back
 * after checking the file extensions. onEntry reads the profile that WarEditor finds in the
 * traversable context, turning file URLs into platform paths and nulls into empty text. onExit
 * turns the paths back into file URLs and blank names into null.
 */
package oracle.jdevimpl.deploy.war;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdevimpl.deploy.res.WarArb;

/**
 * The General page of the WAR profile editor: the WAR file (ending ".war"), the EAR file it is
 * assembled into (ending ".ear"), the enterprise application's name and the web application's
 * context root (empty: the project's).
 */
public class WarGeneralPanel extends DefaultTraversablePanel
{
  private final JTextField _warFile = new JTextField(30);
  private final JTextField _earFile = new JTextField(30);
  private final JTextField _appName = new JTextField(30);
  private final JTextField _contextRoot = new JTextField(30);

  public WarGeneralPanel()
  {
    setLayout(new GridBagLayout());
    addRow(0, WarArb.getString(WarArb.WAR_GENERAL_WAR_FILE_LABEL), _warFile);
    addRow(1, WarArb.getString(WarArb.WAR_GENERAL_EAR_FILE_LABEL), _earFile);
    addRow(2, WarArb.getString(WarArb.WAR_GENERAL_ENTERPRISE_APP_LABEL), _appName);
    addRow(3, WarArb.getString(WarArb.WAR_GENERAL_CONTEXT_ROOT_LABEL), _contextRoot);
    setHelpID("f1_depwargeneral_html");
  }

  /**
   * Puts the label in column 0 and the field in column 1, which has all the horizontal weight;
   * resLabel binds the label to its field.
   */
  private void addRow(int row, String text, JComponent field)
  {
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, field, text);
    Insets insets = new Insets(0, 0, 5, 5);
    add(label, new GridBagConstraints(0, row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.NONE, insets, 0, 0));
    // Only row 3, the last one, gets vertical weight. Its field is anchored NORTHWEST and fills
    // only horizontally, so the spare height falls below it and the rows stay at the top.
    add(field, new GridBagConstraints(1, row, 1, 1, 1, row == 3 ? 1 : 0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.HORIZONTAL, insets, 0, 0));
  }

  public void onEntry(TraversableContext tc)
  {
    WarProfile profile = WarEditor.getWarProfile(tc);
    _warFile.setText(path(profile.getJarURL()));
    _earFile.setText(path(profile.getEarURL()));
    _appName.setText(text(profile.getEnterpriseAppName()));
    _contextRoot.setText(text(profile.getContextRoot()));
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    String warFile = _warFile.getText().trim();
    // The test ignores case, so App.WAR passes; an empty field fails and blocks leaving the page.
    if (!warFile.toLowerCase().endsWith(".war"))
      throw new TraversalException(WarArb.getString(WarArb.WAR_GENERAL_WAR_FILE_MUST_HAVE_WAR_EXT_ERROR));
    String earFile = _earFile.getText().trim();
    if (!earFile.toLowerCase().endsWith(".ear"))
      throw new TraversalException(WarArb.getString(WarArb.WAR_GENERAL_EAR_FILE_MUST_HAVE_EAR_EXT_ERROR));
    // The profile is fetched and changed only after both checks pass, so a failed check leaves
    // every profile value as it was.
    WarProfile profile = WarEditor.getWarProfile(tc);
    profile.setJarURL(URLFactory.newFileURL(warFile));
    profile.setEarURL(URLFactory.newFileURL(earFile));
    String appName = _appName.getText().trim();
    // A blank name or context root is stored as null rather than as an empty string.
    profile.setEnterpriseAppName(appName.length() > 0 ? appName : null);
    String root = _contextRoot.getText().trim();
    profile.setContextRoot(root.length() > 0 ? root : null);
  }

  private static String path(java.net.URL url)
  {
    return url != null ? URLFileSystem.getPlatformPathName(url) : "";
  }

  private static String text(String s)
  {
    return s != null ? s : "";
  }
}

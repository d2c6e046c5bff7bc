/*
 * Edits an EAR profile's enterprise application name and output EAR file in a two-row form.
 * onEntry copies both values from the profile and shows a missing value as empty text. onExit
 * validates the trimmed text and writes both values back only when every check passes. A failed
 * check therefore leaves the profile unchanged and keeps the user on the page with the first
 * failure's message.
 */
package oracle.jdevimpl.deploy.ear;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdevimpl.deploy.res.EarArb;

/**
 * The General page of the EAR profile editor: the application's name and the EAR file it is
 * assembled into (which must be named and end with ".ear").
 */
public class EarGeneralPanel extends DefaultTraversablePanel
{
  private final JTextField _applicationName = new JTextField(30);
  private final JTextField _earFile = new JTextField(30);

  public EarGeneralPanel()
  {
    setLayout(new GridBagLayout());
    JLabel nameLabel = new JLabel();
    ResourceUtils.resLabel(nameLabel, _applicationName, EarArb.getString(EarArb.APPLICATION_NAME_LABEL));
    JLabel fileLabel = new JLabel();
    ResourceUtils.resLabel(fileLabel, _earFile, EarArb.getString(EarArb.EAR_FILE_LABEL));
    // The shared insets leave a 5-pixel gap below and to the right of every cell.
    Insets insets = new Insets(0, 0, 5, 5);
    add(nameLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, insets, 0, 0));
    add(_applicationName, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
      GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(fileLabel, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.NONE, insets, 0, 0));
    // Only this last row has a vertical weight of 1, so it takes the spare height and both rows
    // stay packed at the top.
    add(_earFile, new GridBagConstraints(1, 1, 1, 1, 1, 1, GridBagConstraints.NORTHWEST,
      GridBagConstraints.HORIZONTAL, insets, 0, 0));
    setHelpID("f1_depeargeneral_html");
  }

  public void onEntry(TraversableContext tc)
  {
    EarProfile profile = EarEditor.getEarProfile(tc);
    String name = profile.getEnterpriseAppName();
    _applicationName.setText(name != null ? name : "");
    // The stored URL is shown as a platform path, and a profile with no EAR URL shows an empty
    // field.
    _earFile.setText(profile.getEarURL() != null ? URLFileSystem.getPlatformPathName(profile.getEarURL()) : "");
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    String earFile = _earFile.getText().trim();
    // The checks run in a fixed order: an empty EAR path, then its extension, then the application
    // name. The extension test ignores case, so "App.EAR" passes.
    if (earFile.length() == 0)
      throw new TraversalException(EarArb.getString(EarArb.VALIDATION_MUST_SPECIFY_EAR_FILE));
    if (!earFile.toLowerCase().endsWith(".ear"))
      throw new TraversalException(EarArb.getString(EarArb.VALIDATION_MUST_END_WITH_DOT_EAR));
    String name = _applicationName.getText().trim();
    if (name.length() == 0)
      throw new TraversalException(EarArb.getString(EarArb.VALIDATION_MUST_SPECIFY_APP_NAME));
    // The profile is fetched only after all checks pass, so nothing is written on failure.
    EarProfile profile = EarEditor.getEarProfile(tc);
    profile.setEnterpriseAppName(name);
    // The validated path is turned into a file URL only here.
    profile.setEarURL(URLFactory.newFileURL(earFile));
  }
}

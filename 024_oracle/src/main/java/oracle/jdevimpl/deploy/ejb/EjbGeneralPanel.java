/*
 * Edits an EJB profile's JAR file, EAR file and enterprise application name on three labelled
 * rows. onEntry copies the profile's values in and shows a null value as empty text. onExit
 * requires the JAR path to end in ".jar" and the EAR path to end in ".ear" before it writes
 * anything. It stores a blank application name as null.
 */
package oracle.jdevimpl.deploy.ejb;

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
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.jdevimpl.deploy.res.EjbArb;

/**
 * The General page of the EJB JAR profile editor: the EJB JAR file (ending ".jar"), the EAR file
 * it is assembled into (ending ".ear") and the enterprise application's name.
 */
public class EjbGeneralPanel extends DefaultTraversablePanel
{
  private final JTextField _jarFile = new JTextField(30);
  private final JTextField _earFile = new JTextField(30);
  private final JTextField _appName = new JTextField(30);

  public EjbGeneralPanel()
  {
    setLayout(new GridBagLayout());
    addRow(0, EjbArb.getString(EjbArb.EJB_PROFILE_GENERAL_EJB_JAR_FILE_LABEL), _jarFile);
    addRow(1, EjbArb.getString(EjbArb.EJB_PROFILE_GENERAL_EAR_FILE_LABEL), _earFile);
    addRow(2, EjbArb.getString(EjbArb.EJB_PROFILE_GENERAL_ENTERPRISE_APP_NAME), _appName);
    setHelpID("f1_dep_ejbgeneral_html");
  }

  /**
   * Places the label in column 0 and the field in column 1 of the given row. The field stretches
   * horizontally, and only row 2 gets vertical weight, so the spare height falls below the last
   * row and the form stays at the top.
   */
  private void addRow(int row, String text, JComponent field)
  {
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, field, text);
    Insets insets = new Insets(0, 0, 5, 5);
    add(label, new GridBagConstraints(0, row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.NONE, insets, 0, 0));
    add(field, new GridBagConstraints(1, row, 1, 1, 1, row == 2 ? 1 : 0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.HORIZONTAL, insets, 0, 0));
  }

  public void onEntry(TraversableContext tc)
  {
    EjbProfile profile = EjbEditor.getEjbProfile(tc);
    _jarFile.setText(profile.getJarURL() != null ? URLFileSystem.getPlatformPathName(profile.getJarURL()) : "");
    _earFile.setText(profile.getEarURL() != null ? URLFileSystem.getPlatformPathName(profile.getEarURL()) : "");
    _appName.setText(profile.getEnterpriseAppName() != null ? profile.getEnterpriseAppName() : "");
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    String jarFile = _jarFile.getText().trim();
    // An empty field fails this test too, because "" doesn't end with ".jar". The comparison
    // ignores case.
    if (!jarFile.toLowerCase().endsWith(".jar"))
      throw new TraversalException(EjbArb.getString(EjbArb.EJB_PROFILE_GENERAL_NOT_JAR_EXTENSION_ERROR));
    String earFile = _earFile.getText().trim();
    if (!earFile.toLowerCase().endsWith(".ear"))
      throw new TraversalException(EjbArb.getString(EjbArb.EJB_PROFILE_GENERAL_NOT_EAR_EXTENSION_ERROR));
    // Both URLs are set only after both extension checks pass, so a failure leaves the profile as
    // it was.
    EjbProfile profile = EjbEditor.getEjbProfile(tc);
    profile.setJarURL(URLFactory.newFileURL(jarFile));
    profile.setEarURL(URLFactory.newFileURL(earFile));
    String appName = _appName.getText().trim();
    // Unlike the two file paths, the name is optional: a blank entry clears it to null.
    profile.setEnterpriseAppName(appName.length() > 0 ? appName : null);
  }
}

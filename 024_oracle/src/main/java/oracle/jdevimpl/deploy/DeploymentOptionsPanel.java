/*
 * Edits the global deployment options on an IDE preferences page. onEntry copies the current
 * values from the shared DeploymentOptions into two check boxes and a text field, and onExit
 * writes the widgets' state back. The panel keeps no other state, so each visit shows whatever the
 * options hold at that moment.
 */
package oracle.jdevimpl.deploy;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.dt.DeploymentOptions;
import oracle.jdevimpl.deploy.res.DtArb;

/**
 * The Deployment page of the IDE preferences: compile before deploying, rewrite archives always,
 * the folder (relative to a project) profiles write to.
 */
public final class DeploymentOptionsPanel extends DefaultTraversablePanel
{
  private final JCheckBox cbCompileBeforeDeploy = new JCheckBox();
  private final JCheckBox cbForceJarRewrite = new JCheckBox();
  private final JTextField tfOutputFolder = new JTextField();

  public DeploymentOptionsPanel()
  {
    setLayout(new GridBagLayout());
    ResourceUtils.resButton(cbCompileBeforeDeploy, DtArb.getString(DtArb.CB_COMPILE_BEFORE_DEPLOYING));
    ResourceUtils.resButton(cbForceJarRewrite, DtArb.getString(DtArb.FORCE_REWRITE_OF_ARCHIVES));
    JLabel lblOutputFolder = new JLabel();
    // The label takes its text from the resource and is tied to tfOutputFolder.
    ResourceUtils.resLabel(lblOutputFolder, tfOutputFolder, DtArb.getString(DtArb.DEPLOY_OUTPUT_RELATIVE_FOLDER_LABEL));
    // A bottom inset of 5 puts the gap between the stacked rows.
    Insets insets = new Insets(0, 0, 5, 0);
    // Both check boxes span the two grid columns, one per row.
    add(cbCompileBeforeDeploy, gbc(0, 0, 2, 1, 0.0d, 0.0d, GridBagConstraints.WEST,
                                   GridBagConstraints.NONE, insets));
    add(cbForceJarRewrite, gbc(0, 1, 2, 1, 0.0d, 0.0d, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, insets));
    add(lblOutputFolder, gbc(0, 2, 1, 1, 0.0d, 0.0d, GridBagConstraints.WEST,
                             GridBagConstraints.NONE, insets));
    // Weight 1.0 with HORIZONTAL fill lets the field take all the spare width beside its label.
    add(tfOutputFolder, gbc(1, 2, 1, 1, 1.0d, 0.0d, GridBagConstraints.WEST,
                            GridBagConstraints.HORIZONTAL, insets));
    // The empty panel in row 3 takes the leftover space in both directions, keeping the controls
    // packed at the top left.
    add(new JPanel(), gbc(0, 3, 2, 1, 1.0d, 1.0d, GridBagConstraints.WEST,
                          GridBagConstraints.BOTH, insets));
  }

  public void onEntry(TraversableContext tc)
  {
    // The options are read fresh on each entry rather than cached in the panel.
    DeploymentOptions opts = Deployment.getDeploymentOptions();
    cbCompileBeforeDeploy.setSelected(opts.isCompileBeforeDeploy());
    cbForceJarRewrite.setSelected(opts.isForceJarRewrite());
    tfOutputFolder.setText(opts.getDeployOutputFolder());
  }

  public void onExit(TraversableContext tc)
  {
    DeploymentOptions opts = Deployment.getDeploymentOptions();
    opts.setCompileBeforeDeploy(cbCompileBeforeDeploy.isSelected());
    opts.setForceJarRewrite(cbForceJarRewrite.isSelected());
    // The text is trimmed, and blank input is stored as null, not as an empty string; for example
    // "   " clears the folder setting.
    String folder = tfOutputFolder.getText().trim();
    opts.setDeployOutputFolder(folder.length() > 0 ? folder : null);
  }
}

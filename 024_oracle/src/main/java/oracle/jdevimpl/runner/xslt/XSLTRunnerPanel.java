/*
 * Lets the user edit the XSLT settings of a run configuration inside a traversable settings
 * dialog. On entry, the configuration held by the dialog context is loaded into an embedded
 * XSLTPanel. On exit, the panel's values are written back to that configuration, so onEntry is
 * expected to run before onExit.
 */
package oracle.jdevimpl.runner.xslt;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;

import oracle.ide.Ide;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Project;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdeveloper.runner.RunConfigurationEditorUtil;

/**
 * A panel for editing the xslt preferences
 *
 * @see oracle.jdevimpl.runner.xslt.XSLTPanel
 **/
public final class XSLTRunnerPanel extends DefaultTraversablePanel
{
  /**
   * Built by initXsltPanel from the constructor; it must exist before the layout adds it.
   */
  private XSLTPanel xsltPanel;

  void initXsltPanel()
  {
    xsltPanel = new XSLTPanel();

  }

  public XSLTRunnerPanel()
  {
    initXsltPanel();
    HelpSystem helpSystem = HelpSystem.getHelpSystem();


    helpSystem.registerTopic(this, "f1_projsetxsltrun_html");
    // The layout has two rows: row 0 holds the editor panel stretched horizontally, and row 1
    // holds an empty label whose vertical weight of 1.0 takes the spare height so the editor stays
    // at the top.
    setLayout(new GridBagLayout());
    int y = 0;
    add(xsltPanel,
        new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER, 1,
                               1.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(5, 5, 0, 5), 0, 0));
    add(new JLabel(),
        new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER, 1,
                               0.0, 1.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE,
                               new Insets(0, 0, 0, 0), 0, 0));

  }

  public void onEntry (TraversableContext tc)
  {
    final XSLTConfiguration xsltConfiguration = getXSLTConfiguration(tc);

    Project prj = Ide.getActiveProject();

    // With no active project, loadFrom gets the default project instead.
    if (prj == null)
    {
      prj = Ide.getDefaultProject();
    }

    xsltPanel.loadFrom(prj, xsltConfiguration);
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    final XSLTConfiguration xsltConfiguration = getXSLTConfiguration(tc);

    xsltPanel.commitTo(xsltConfiguration);
  }

  /**
   * Looks up the run configuration in the context and returns its XSLT configuration; onEntry and
   * onExit both go through here.
   */
  private static XSLTConfiguration getXSLTConfiguration(TraversableContext tc)
  {
    final RunConfiguration runConfiguration =
      RunConfigurationEditorUtil.getRunConfiguration(tc);

    return XSLTConfiguration.getInstance(runConfiguration);
  }
}

/*
 * Run-configuration page that edits the extra classpath for an Ant run and whether user jars are
 * included, copying both values between the configuration and its controls in loadFrom and saveTo.
 * Nothing on it is required, so it always reports itself complete and valid.
 */
package oracle.jdevimpl.ant.runner.ui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.component.URLPathEditPanel;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdevimpl.ant.AntArb;

public class AntClasspathPage extends AntRunConfigurationPage
{
  private URLPathEditPanel classpathPanel;
  private JCheckBox userJars;
  
  /**
   * Returned by getPropertyKeys as the names of the two settings this page edits.
   */
  private static final String [] PROPERTY_KEYS =
    new String [] {
    "classpath",
    "userJars"
  };


  public AntClasspathPage()
  {
    jbInit();
  }

  public String [] getPropertyKeys()
  {
    return PROPERTY_KEYS;
  }

  public void loadFrom(AntRunConfiguration antConfiguration)
  {
    classpathPanel.setPath(antConfiguration.getClassPath());
    userJars.setSelected(antConfiguration.getIncludeUserJars());
  }

  public void saveTo(AntRunConfiguration antConfiguration)
  {
    antConfiguration.setClassPath(classpathPanel.getPath());
    antConfiguration.setIncludeUserJars(userJars.isSelected());
  }

  public Component getInitialFocus()
  {
    // Focus goes to whichever component the path panel nominates.
    return classpathPanel.getInitialFocus();
  }

  public String getPageName()
  {
    return AntArb.getString(69);
  }
  
  public boolean isComplete()
  {
    return true;
  }

  public boolean validateOptions()
  {
    return true;
  }

  public String getPageHelpTopicID()
  {
    return "classpath_html";
  }

  private void jbInit()
  {
    JLabel instructions = new JLabel();
    // Wrapping the text in html lets the JLabel break it across lines.
    instructions.setText
      ("<html>" +
       AntArb.getString(70) +
       "</html>");

    classpathPanel = new URLPathEditPanel();
    classpathPanel.setPathLabel
      (AntArb.getString(86));
    
    userJars = new JCheckBox();
    ResourceUtils.resButton
      (userJars, AntArb.getString(218));
    
    // The checkbox sits below the path editor with a 5-pixel gap, and the instructions take the
    // top with a 15-pixel gap.
    JPanel panel = new JPanel(new BorderLayout(0, 5));
    panel.add(classpathPanel, BorderLayout.CENTER);
    panel.add(userJars, BorderLayout.SOUTH);

    setLayout(new BorderLayout(0, 15));
    add(instructions, BorderLayout.NORTH);
    add(panel, BorderLayout.CENTER);
  }
}

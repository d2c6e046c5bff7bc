/*
 * Edits a project's J2EE web application name and context root through two labelled text fields.
 * Entering the page fills both fields from the J2eeSettings for the context's project, and leaving
 * it writes the trimmed text back to those same settings. Both steps use getSettings, so when the
 * context holds no Project, neither step reads or writes anything.
 */
package oracle.jdeveloper.model;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.model.Project;
import oracle.ide.model.panels.ProjectSettingsTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.resource.JProjectArb;

/**
 * The J2EE Application page of the project settings: the name and context root of the project's
 * web application (J2eeSettings).
 */
public final class J2eePanel extends ProjectSettingsTraversablePanel
{
  private final JTextField _webAppName = new JTextField(30);
  private final JTextField _contextRoot = new JTextField(30);

  public J2eePanel()
  {
    // A GridLayout with zero rows and two columns grows a row for each label and field pair, with
    // the label on the left and its field on the right.
    JPanel fields = new JPanel(new GridLayout(0, 2, 6, 6));
    JLabel nameLabel = new JLabel();
    ResourceUtils.resLabel(nameLabel, _webAppName, JProjectArb.getString(JProjectArb.J2EE_WEB_APPLICATION_NAME_LABEL));
    fields.add(nameLabel);
    fields.add(_webAppName);
    JLabel rootLabel = new JLabel();
    ResourceUtils.resLabel(rootLabel, _contextRoot, JProjectArb.getString(JProjectArb.J2EE_WEB_CONTEXT_ROOT_LABEL));
    fields.add(rootLabel);
    fields.add(_contextRoot);
    add(fields);
  }

  public void onProjectPanelEntry(TraversableContext tc)
  {
    J2eeSettings settings = getSettings(tc);
    if (settings != null)
    {
      _webAppName.setText(settings.getJ2eeWebAppName());
      _contextRoot.setText(settings.getJ2eeWebContextRoot());
    }
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    J2eeSettings settings = getSettings(tc);
    if (settings != null)
    {
      // Trimming stores a value typed with surrounding spaces without them, and a blank field
      // stores an empty string rather than leaving the old value.
      settings.setJ2eeWebAppName(_webAppName.getText().trim());
      settings.setJ2eeWebContextRoot(_contextRoot.getText().trim());
    }
  }

  public String getDataKey()
  {
    return J2eeSettings.DATA_KEY;
  }

  public String[] getPropertyKeys()
  {
    return new String[] { "j2eeWebAppName", "j2eeWebContextRoot" };
  }

  private J2eeSettings getSettings(TraversableContext tc)
  {
    Object project = tc.find("Project");
    // Gives null unless the context's "Project" entry is a Project; otherwise the settings are
    // read and written through the page's property data from getPropertyData.
    return project instanceof Project ? J2eeSettings.getInstance((Project) project, getPropertyData(tc)) : null;
  }
}

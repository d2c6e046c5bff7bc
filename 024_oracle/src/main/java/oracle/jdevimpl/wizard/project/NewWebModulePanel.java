package oracle.jdevimpl.wizard.project;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

/**
 * Web module wizard page: the J2EE web application name and context root of the new project
 * (both the project's name at first), and whether a JSP page is made once the project is. The
 * values go to the launcher under WEBAPPNAME, CONTEXT_ROOT and ADD_JSP (set only when a page is
 * wanted).
 */
public class NewWebModulePanel extends DefaultTraversablePanel
{
  final JTextField nameField = new JTextField(20);
  final JTextField contextRootField = new JTextField(20);
  final JCheckBox addJsp = new JCheckBox("Create a JSP Page");

  public NewWebModulePanel()
  {
    setLayout(new GridBagLayout());
    String[] labels = { "J2EE Web Application Name:", "J2EE Web Context Root:" };
    JTextField[] fields = { nameField, contextRootField };
    for (int i = 0; i < fields.length; i++)
    {
      add(new JLabel(labels[i]), new GridBagConstraints(0, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                        GridBagConstraints.NONE, new Insets(0, 0, 5, 8), 0, 0));
      add(fields[i], new GridBagConstraints(1, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    }
    add(addJsp, new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                       GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
  }

  public void onEntry(TraversableContext context)
  {
    URL projectURL = (URL) context.find(ProjectWizardLauncher.PROJECT_URL_KEY);
    String project = projectURL != null ? URLFileSystem.getName(projectURL) : "";
    Object name = context.find("WEBAPPNAME");
    Object root = context.find("CONTEXT_ROOT");
    nameField.setText(name != null ? name.toString() : project);
    contextRootField.setText(root != null ? root.toString() : project);
    addJsp.setSelected(context.find("ADD_JSP") != null);
  }

  /** Both names are needed; the context root holds no white space. */
  public void onExit(TraversableContext context) throws TraversalException
  {
    String name = nameField.getText().trim();
    String root = contextRootField.getText().trim();
    if (name.length() == 0 || root.length() == 0)
      throw new TraversalException("Specify the web application name and its context root.");
    if (root.matches(".*\\s.*"))
      throw new TraversalException("\"" + root + "\" is not a valid context root.");
    context.findAndReplace("WEBAPPNAME", name);
    context.findAndReplace("CONTEXT_ROOT", root);
    context.findAndReplace("ADD_JSP", addJsp.isSelected() ? Boolean.TRUE : null);
  }
}

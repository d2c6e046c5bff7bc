/*
 * Builds a web application listener across an optional welcome page and one details page. That
 * page holds the class, the package and one check box per LISTENERS row, with the first box
 * checked by default. The chosen rows travel as a string of character codes, each a row index,
 * from chosen() into listenerSource. listenerSource emits the imports, the implements clause and
 * one empty method per method name. finish writes the class under the project's first source path
 * entry, adds it to the Java content set and adds its qualified name as a listener in web.xml.
 */
package oracle.jdevimpl.wizard.servlet.listener;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.ide.Context;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.wizard.WizardWelcomePage;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.wizard.common.WizardFile;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.resource.WizardsArb;

/**
 * Listener wizard: an intro page, then the listener's class, package and the events it listens
 * to. On finish it writes a class implementing the chosen listener interfaces (each method left
 * empty) into the project's first source path entry, adds it to the project and registers it as
 * a listener in web.xml.
 */
final class ListenerWizard extends Wizard implements WizardValidateListener
{
  /** The listener interfaces offered, with the methods each declares (event type, method names). */
  static final String[][] LISTENERS =
  {
    { "javax.servlet.ServletContextListener", "ServletContextEvent", "contextInitialized", "contextDestroyed" },
    { "javax.servlet.ServletContextAttributeListener", "ServletContextAttributeEvent", "attributeAdded", "attributeRemoved", "attributeReplaced" },
    { "javax.servlet.http.HttpSessionListener", "HttpSessionEvent", "sessionCreated", "sessionDestroyed" },
    { "javax.servlet.http.HttpSessionAttributeListener", "HttpSessionBindingEvent", "attributeAdded", "attributeRemoved", "attributeReplaced" },
    { "javax.servlet.ServletRequestListener", "ServletRequestEvent", "requestInitialized", "requestDestroyed" },
    { "javax.servlet.ServletRequestAttributeListener", "ServletRequestAttributeEvent", "attributeAdded", "attributeRemoved", "attributeReplaced" }
  };

  /**
   * Supplies the project that finish writes into.
   */
  private final Context _context;
  private final WizardWelcomePage _welPage;
  final JTextField _classField = new JTextField("Listener1");
  final JTextField _packageField = new JTextField();
  /**
   * One box per LISTENERS row at the same index, so a box's index is the row that chosen()
   * reports.
   */
  final JCheckBox[] _listenerBoxes = new JCheckBox[LISTENERS.length];
  private final ImageWizardPage _detailsPage;

  ListenerWizard(Context context)
  {
    _context = context;
    ImageIcon icon = (ImageIcon) WizardsArb.getIcon(108);

    _welPage = new WizardWelcomePage("oracle.jdevimpl.wizard.servlet.listener.ListenerWizard");
    _welPage.setTitle("Create Listener");
    _welPage.setDescription("This wizard creates a web application listener class and registers it in web.xml.");
    _welPage.setImage(icon.getImage());
    addPage(_welPage.getWizardPage());

    JPanel panel = new JPanel(new GridBagLayout());
    panel.add(new JLabel("Class:"), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                           GridBagConstraints.NONE, new Insets(0, 0, 5, 8), 0, 0));
    panel.add(_classField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                  GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    panel.add(new JLabel("Package:"), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                             GridBagConstraints.NONE, new Insets(0, 0, 5, 8), 0, 0));
    panel.add(_packageField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                    GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    for (int i = 0; i < LISTENERS.length; i++)
    {
      // Each box is labelled with the interface's full name; only row 0 starts checked.
      _listenerBoxes[i] = new JCheckBox(LISTENERS[i][0], i == 0);
      panel.add(_listenerBoxes[i], new GridBagConstraints(0, 2 + i, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                          GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    }
    // An empty last row below the boxes takes the spare space, keeping the rows at the top.
    panel.add(new JLabel(), new GridBagConstraints(0, 2 + LISTENERS.length, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                                   GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    _detailsPage = new ImageWizardPage(panel, icon.getImage(), "Listener Details");
    _detailsPage.addWizardValidateListener(this);
    addPage(_detailsPage);
    if (_welPage.isHidden())
      setSelectedPage(_detailsPage);
  }

  boolean isHidden()
  {
    return _welPage.isHidden();
  }

  /**
   * The details page needs a valid class name, a valid or blank package and at least one
   * listener interface.
   */
  public void wizardValidatePage(WizardEvent event)
  {
    // Any other page, such as the welcome page, passes without checks.
    if (event.getPage() != _detailsPage)
      return;
    String className = _classField.getText().trim();
    String packageName = _packageField.getText().trim();
    String error = null;
    // Only the first failing rule is reported, in this order: class name, then package, then at
    // least one interface.
    if (!JotNames.isValidIdentifier(className))
      error = "\"" + className + "\" is an invalid class name.";
    else if (packageName.length() > 0 && !WizardFile.isPackageNameValid(packageName))
      error = "\"" + packageName + "\" is an invalid package name.";
    else if (chosen().length() == 0)
      error = "Select at least one listener interface.";
    if (error != null)
    {
      MessageDialog.error(this, error, "Listener Wizard", null);
      ((Cancelable) event).cancel();
    }
  }

  /** The chosen interfaces' indexes, one character each. */
  private String chosen()
  {
    // Each selected index i is stored as the character whose code is i, so selecting rows 0 and 3
    // gives a two-character string with codes 0 and 3. An empty string means no box is selected.
    StringBuffer chosen = new StringBuffer();
    for (int i = 0; i < _listenerBoxes.length; i++)
      if (_listenerBoxes[i].isSelected())
        chosen.append((char) i);
    return chosen.toString();
  }

  /**
   * Writes the listener class, adds it to the project and registers it in web.xml.
   */
  void finish()
  {
    Project project = _context.getProject();
    String className = _classField.getText().trim();
    String packageName = _packageField.getText().trim();

    // Package com.acme and class AppListener give srcDir/com/acme/AppListener.java.
    URL srcDir = PathsConfiguration.getInstance(project).getProjectSourcePath().getFirstEntry();
    URL fileURL = URLFactory.newURL(srcDir, (packageName.length() > 0 ? packageName.replace('.', '/') + "/" : "")
                                            + className + ".java");
    try
    {
      File file = new File(URLFileSystem.getPlatformPathName(fileURL));
      file.getParentFile().mkdirs();
      // CREATE_NEW makes the write throw if the file already exists; the catch then reports it,
      // and the project and web.xml are left untouched.
      Files.write(file.toPath(), listenerSource(packageName, className, chosen()).getBytes(StandardCharsets.UTF_8),
                  StandardOpenOption.CREATE_NEW);
      Node node = NodeFactory.findOrCreate(fileURL);
      project.add(node, PathsConfiguration.JAVA_CONTENT_SET_KEY);

      WebAppNode webAppNode = WebAppNode.findOrCreateIn(project);
      // Registered by fully qualified name; with a blank package, the bare class name is used.
      webAppNode.getWebApp().addListener(packageName.length() > 0 ? packageName + "." + className : className);
      webAppNode.commit();
    }
    catch (Exception e)
    {
      // Any exception ends finish with a stack trace and an error dialog; steps already done are
      // not undone.
      e.printStackTrace();
      MessageDialog.error(this, "Could not create listener " + className + ": " + e, "Listener Wizard", null);
    }
  }

  /** The source of a class implementing the chosen listener interfaces with empty methods. */
  static String listenerSource(String packageName, String className, String chosen)
  {
    StringBuffer text = new StringBuffer();
    if (packageName.length() > 0)
      text.append("package ").append(packageName).append(";\n\n");
    for (int i = 0; i < chosen.length(); i++)
    {
      // The character widens to an int, which is the LISTENERS row index.
      String[] listener = LISTENERS[chosen.charAt(i)];
      // pkg is the interface's package with its trailing dot, e.g. javax.servlet.http. for
      // HttpSessionListener, and the event type is imported from that same package.
      String pkg = listener[0].substring(0, listener[0].lastIndexOf('.') + 1);
      text.append("import ").append(listener[0]).append(";\n");
      text.append("import ").append(pkg).append(listener[1]).append(";\n");
    }
    text.append("\npublic class ").append(className).append(" implements ");
    for (int i = 0; i < chosen.length(); i++)
    {
      String name = LISTENERS[chosen.charAt(i)][0];
      // Simple names follow the imports, e.g. implements ServletContextListener,
      // HttpSessionListener.
      text.append(i > 0 ? ", " : "").append(name.substring(name.lastIndexOf('.') + 1));
    }
    text.append("\n{\n");
    for (int i = 0; i < chosen.length(); i++)
    {
      String[] listener = LISTENERS[chosen.charAt(i)];
      // Same-named methods from two chosen interfaces are each written. For example,
      // attributeAdded appears for both context and session attributes, with different event
      // types, so the two overload rather than clash.
      for (int m = 2; m < listener.length; m++)
        text.append("  public void ").append(listener[m]).append("(").append(listener[1]).append(" event)\n  {\n  }\n\n");
    }
    // Removes the blank line after the last method so that the closing brace follows it directly.
    text.setLength(text.length() - 1);
    text.append("}\n");
    return text.toString();
  }
}

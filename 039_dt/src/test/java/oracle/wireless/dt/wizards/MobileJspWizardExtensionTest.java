/*
 * Builds a JSF page wizard context by hand and drives NewJspTraversablePanel through onEntry and
 * onExit, as the wizard does on Next and Back. The first test checks three things: the Mobile
 * add-in's extension is placed in the context, an empty file name stops the exit, and the telnet
 * category changes the stored tag libraries and page type. The second checks that a later PDA
 * browser choice brings the HTML library back. Components are located by type through a
 * depth-first search, so each lookup takes the first component of that kind.
 */
package oracle.wireless.dt.wizards;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.jsp.JspWizardManager;
import oracle.jdevimpl.webapp.jsp.AbstractJspFileBuilderModel;
import oracle.jdevimpl.webapp.jsp.wizards.panels.NewJspTraversablePanel;
import oracle.wireless.dt.DeviceCategoryManager;
import oracle.wireless.dt.DeviceCategoryName;
import oracle.wireless.dt.MobileADFAddin;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The JSF page wizard's file page with the Mobile add-in's panel refuses an empty name and makes a telnet page. */
class MobileJspWizardExtensionTest
{
  /**
   * A literal key, so the checks on the stored library list depend on it matching the key the
   * panel reads and writes; facesPageWizard seeds it with the HTML and core JSF URIs.
   */
  private static final String TAG_LIBRARIES = "TagLibrariesTraversablePanel.REQUIRED_TAG_LIBRARIES_KEY";

  @Test
  void theNewPagePanelRefusesAnEmptyNameAndMakesATelnetPage(@TempDir Path dir) throws Exception
  {
    TraversableContext wizard = facesPageWizard(dir);
    Context context = (Context) wizard.get("Context");
    // An anonymous model with fixed answers: the source is always "<html/>", the type "JSP" and
    // the base name "untitled". It is stored in the context before onEntry runs.
    AbstractJspFileBuilderModel page = new AbstractJspFileBuilderModel(context, ".jsp", wizard)
    {
      protected String getGeneratedSource(String encoding)
      {
        return "<html/>";
      }

      public String getFileType()
      {
        return "JSP";
      }

      protected String getBaseName()
      {
        return "untitled";
      }
    };
    wizard.put(NewJspTraversablePanel.JSP_PAGE_FILE_BUILDER_MODEL_KEY, page);

    NewJspTraversablePanel panel = new NewJspTraversablePanel();
    panel.onEntry(wizard);
    // This holds only because facesPageWizard has made sure the add-in registered its extension
    // with the manager.
    assertTrue(wizard.get(NewJspTraversablePanel.NEW_FILE_PANEL_EXTENSION_KEY) instanceof MobileJspWizardExtension);
    JTextField name = find(panel, JTextField.class);
    name.setText("");
    assertThrows(TraversalException.class, () -> panel.onExit(wizard));

    // a telnet page: a JSP document without the HTML tag library
    JComboBox categories = find(panel, JComboBox.class);
    find(panel, JCheckBox.class).doClick();
    assertTrue(categories.isEnabled());
    // The index comes from the category manager's list of names, so the combo box must list
    // categories in that same order; if TELNET were absent, indexOf gives -1 and
    // setSelectedIndex(-1) clears the selection instead.
    categories.setSelectedIndex(Arrays.asList(DeviceCategoryManager.getInstance().deviceCategoryNames())
                                  .indexOf(DeviceCategoryName.TELNET.toString()));
    // A non-empty name lets this onExit get past the check that rejected the empty name above.
    name.setText("terminal");
    panel.onExit(wizard);
    // The cast expects onExit to leave a String[] under the key; if the key held null,
    // Arrays.asList would throw NullPointerException.
    List<String> libraries = Arrays.asList((String[]) wizard.get(TAG_LIBRARIES));
    assertTrue(libraries.contains("http://java.sun.com/jsf/core"));
    assertFalse(libraries.contains("http://java.sun.com/jsf/html"));
    assertEquals(NewJspTraversablePanel.DOCUMENT_TYPE, wizard.get(NewJspTraversablePanel.TYPE_KEY));
  }

  @Test
  void aPdaPageAfterATelnetChoiceKeepsTheHtmlTagLibrary(@TempDir Path dir) throws Exception
  {
    TraversableContext wizard = facesPageWizard(dir);
    NewJspTraversablePanel panel = new NewJspTraversablePanel();
    panel.onEntry(wizard);
    JComboBox categories = find(panel, JComboBox.class);
    List<String> names = Arrays.asList(DeviceCategoryManager.getInstance().deviceCategoryNames());
    find(panel, JCheckBox.class).doClick();

    // Next with telnet, Back, then Next with the PDA browser
    categories.setSelectedIndex(names.indexOf(DeviceCategoryName.TELNET.toString()));
    panel.onExit(wizard);
    panel.onEntry(wizard);
    categories.setSelectedIndex(names.indexOf(DeviceCategoryName.PDA_BROWSER.toString()));
    panel.onExit(wizard);
    // Both exits write into the same context object, so the HTML URI must come back here rather
    // than the telnet exit's removal sticking.
    assertTrue(Arrays.asList((String[]) wizard.get(TAG_LIBRARIES)).contains("http://java.sun.com/jsf/html"));
  }

  /**
   * The Context, holding a project file web.jpr in the temporary folder, goes under "Context",
   * which the first test reads back for its page model. The wizard id is "jsp-faces", and both JSF
   * libraries start out required, so a test can see one being dropped.
   */
  private static TraversableContext facesPageWizard(Path dir) throws Exception
  {
    // the add-in registers the panel once a run (the start's test may have done it already)
    if (JspWizardManager.getJspWizardManager().createJspWizardNewFilePanelExtension() == null)
      new MobileADFAddin().initialize();
    Context context = new Context();
    context.setProject(new Project(URLFactory.newFileURL(dir.resolve("web.jpr").toString())));
    TraversableContext wizard = new TraversableContext();
    wizard.put("Context", context);
    wizard.put(NewJspTraversablePanel.WIZARD_ID_KEY, "jsp-faces");
    wizard.put(TAG_LIBRARIES, new String[] { "http://java.sun.com/jsf/html", "http://java.sun.com/jsf/core" });
    return wizard;
  }

  /**
   * Searches children in component order and descends into nested containers before moving to the
   * next sibling. A match is tested before descending, so a matching container is returned itself.
   * Example: a sub-panel holding a text field that comes before the panel's own combo box yields
   * that text field for JTextField.class.
   */
  private static <T> T find(Container c, Class<T> type)
  {
    for (Component child : c.getComponents())
    {
      if (type.isInstance(child))
        return type.cast(child);
      if (child instanceof Container)
      {
        T found = find((Container) child, type);
        if (found != null)
          return found;
      }
    }
    // Callers do not check for null, so a missing component fails the test with a
    // NullPointerException at its first use.
    return null;
  }
}

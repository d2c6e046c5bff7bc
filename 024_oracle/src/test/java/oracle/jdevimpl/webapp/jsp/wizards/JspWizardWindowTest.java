package oracle.jdevimpl.webapp.jsp.wizards;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import oracle.jdevimpl.UserProject;
import oracle.jdevimpl.webapp.faces.config.FacesConfigAddin;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > New > JSP in a new web project, with the JSTL Core tag library chosen: the page, under the HTML root, declares its
 * taglib. In a project holding an error page in JSP syntax (not open), the page made to use an error page lists it and
 * names the one chosen. File > New > JSF JSP as a JSP page or a JSP document with its components exposed in a managed
 * bean: the page's form is bound to a new property of the bean (a page's directives stay in JSP syntax), the saved bean
 * compiles, also once a second page is bound to the same bean. On its auto-binding page the managed bean box is
 * labelled, and Alt+M moves to it.
 */
@org.junit.jupiter.api.extension.ExtendWith(UserProject.class)
class JspWizardWindowTest
{
  @TempDir
  File dir;

  private static String read(Path p)
  {
    try
    {
      return Files.readString(p);
    }
    catch (java.io.IOException e)
    {
      return "";
    }
  }

  @Test
  void aJspWithATagLibraryDeclaresItsTaglib() throws Exception
  {
    start();
    menu("File", "New", "Web Project");
    Window project = dialog("Create Web Project");
    fill(project, "Project Name:", "Pages");
    fill(project, "Directory Name:", new File(dir, "Pages").getPath());
    press(project, "Finish");
    closed(project);

    assertTrue(menuItem("File", "New", "JSP").isEnabled());
    menu("File", "New", "JSP");
    Window wizard = dialog("Create JSP");
    fill(wizard, "File Name:", "list.jsp");
    Path page = Path.of(field(wizard, "Directory:").getText(), "list.jsp");
    assertEquals(dir.toPath().resolve("Pages/public_html"), page.getParent()); // the project's HTML root
    press(wizard, "Next >");
    press(wizard, "Do Not Use an Error Page to Handle Uncaught Exceptions in This File"); // the wizard keeps the last choice
    press(wizard, "Next >");
    choose(wizard, "JSTL Core 1.1");
    press(wizard, "Finish");
    closed(wizard);

    waitFor(() -> Files.exists(page), "the page");
    waitFor(() -> read(page).matches("(?s).*<%@ taglib uri *= *\"http://java.sun.com/jsp/jstl/core\" prefix=\"c\"%>.*"), "the taglib in " + page);
  }

  @Test
  void anErrorPageInJspSyntaxIsListedAndChosen() throws Exception
  {
    UserProject.open(dir, "ErrPages", "public_html/oops.jsp",
      "<%@ page contentType=\"text/html;charset=UTF-8\" isErrorPage=\"true\"%>\n<html>\n<body><p>Sorry: <%= exception %></p></body>\n</html>\n");
    menu("File", "New", "JSP");
    Window wizard = dialog("Create JSP");
    press(wizard, "Next >"); // past the version of the web application to make (the project has none yet)
    clickOn(field(wizard, "File Name:"));
    key(field(wizard, "File Name:"), KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK);
    type(field(wizard, "File Name:"), "report.jsp");
    Path page = Path.of(field(wizard, "Directory:").getText(), "report.jsp");
    press(wizard, "Next >");
    press(wizard, "Use an Error Page to Handle Uncaught Exceptions in This File");
    press(wizard, "Next >");
    choose(wizard, "oops.jsp");
    press(wizard, "Finish");
    closed(wizard);

    waitFor(() -> Files.exists(page), "the page");
    waitFor(() -> read(page).matches("(?s).*<%@ page [^%]*errorPage=\"/oops.jsp\"[^%]*%>.*"), "the error page in " + page + ": " + read(page));
  }

  @Test
  void aJsfPageInJspSyntaxIsBoundToTheChosenManagedBean() throws Exception
  {
    String jsp = bindsTheFormToTheBean("BindPages", "order.jsp", "JSP Page (*.jsp)");
    assertTrue(jsp.contains("<%@ page contentType=\"text/html;charset=UTF-8\"%>")
               && jsp.contains("<%@ taglib uri = \"http://java.sun.com/jsf/html\" prefix=\"h\"%>") && !jsp.contains("jsp:directive"), jsp);
  }

  @Test
  void aJsfPageAsAJspDocumentIsBoundToTheChosenManagedBean() throws Exception
  {
    bindsTheFormToTheBean("BindDocs", "order.jspx", "JSP Document (*.jspx)");
  }

  @Test
  void aSecondJsfPageBoundToTheSameBeanLeavesTheBeanCompiling() throws Exception
  {
    UserProject project = beanProject("TwoPages");
    bindsTheFormToTheBean(project, "order.jsp", "JSP Page (*.jsp)", "form1");
    bindsTheFormToTheBean(project, "invoice.jspx", "JSP Document (*.jspx)", "form2");
  }

  private String bindsTheFormToTheBean(String name, String file, String type) throws Exception
  {
    return bindsTheFormToTheBean(beanProject(name), file, type, "form1");
  }

  /** A project of that name whose faces configuration has the managed bean backing_order of class view.Order. */
  private UserProject beanProject(String name) throws Exception
  {
    return UserProject.open(dir, name,
      "public_html/WEB-INF/faces-config.xml", "<?xml version=\"1.0\"?>\n<!DOCTYPE faces-config PUBLIC \"" + FacesConfigAddin.PUBLIC_ID_1_1
        + "\"\n  \"http://java.sun.com/dtd/web-facesconfig_1_1.dtd\">\n<faces-config>\n  <managed-bean>\n"
        + "    <managed-bean-name>backing_order</managed-bean-name>\n    <managed-bean-class>view.Order</managed-bean-class>\n"
        + "    <managed-bean-scope>request</managed-bean-scope>\n  </managed-bean>\n</faces-config>\n",
      "src/view/Order.java", "package view;\n\npublic class Order\n{\n}\n");
  }

  /**
   * File > New > JSF JSP of the type given, its components exposed in the project's bean: the page's form is bound to
   * the bean's property form, and the saved bean compiles; the page's text once bound.
   */
  private String bindsTheFormToTheBean(UserProject project, String file, String type, String form) throws Exception
  {
    menu("File", "New", "JSF JSP");
    Window wizard = dialog("Create JSF JSP");
    if (form.equals("form1"))
      press(wizard, "Next >"); // the project's first page: past the version of the web application to make (it has none yet)
    clickOn(field(wizard, "File Name:"));
    key(field(wizard, "File Name:"), KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK);
    type(field(wizard, "File Name:"), file);
    press(wizard, type);
    press(wizard, "Next >");
    press(wizard, "Automatically Expose UI Components in an Existing Managed Bean");
    press(wizard, "Finish");
    closed(wizard);

    Path page = project.file("public_html/" + file).toPath();
    waitFor(() -> read(page).contains("<h:form binding=\"#{backing_order." + form + "}\""), "the form's binding in " + page + ": " + read(page));
    String jsp = read(page);

    select(project.row("Order.java"));
    menu("File", "Save");
    waitFor(() -> { try { return project.read("src/view/Order.java").contains("HtmlForm " + form + ";"); } catch (Exception e) { return false; } },
            "the bean's property");
    String bean = project.read("src/view/Order.java");
    String cap = "F" + form.substring(1);
    assertTrue(bean.contains("public void set" + cap + "(HtmlForm " + form + ")") && bean.contains("public HtmlForm get" + cap + "()"), bean);
    // the bean compiles against the faces component class
    Path component = project.file("faces/javax/faces/component/html/HtmlForm.java").toPath();
    Files.createDirectories(component.getParent());
    Files.writeString(component, "package javax.faces.component.html;\n\npublic class HtmlForm\n{\n}\n");
    project.compile("src/view/Order.java", "faces/javax/faces/component/html/HtmlForm.java");
    return jsp;
  }

  @Test
  void theManagedBeanBoxIsLabelledAndAltMMovesToIt() throws Exception
  {
    UserProject.open(dir, "LabelPages");
    menu("File", "New", "JSF JSP");
    Window wizard = dialog("Create JSF JSP");
    press(wizard, "Next >"); // past the version of the web application to make (the project has none yet)
    press(wizard, "Next >");
    press(wizard, "Automatically Expose UI Components in an Existing Managed Bean");
    java.util.function.Supplier<JLabel> label = () -> all(wizard, JLabel.class).stream()
      .filter(l -> l.isShowing() && "Managed Bean:".equals(l.getText())).findFirst().orElse(null);
    waitFor(() -> label.get() != null, "a label Managed Bean: in " + texts(wizard));
    Component box = onEdt(() -> label.get().getLabelFor());
    assertTrue(box instanceof JComboBox && !box.isFocusOwner(), String.valueOf(box));
    waitFor(() -> wizard.getFocusOwner() != null, "the focus in the wizard"); // keys go where the focus is
    onEdt(() -> { // pressed, then released, through the event queue: each goes where the focus is by then, as a user's keys do
      java.awt.EventQueue queue = java.awt.Toolkit.getDefaultToolkit().getSystemEventQueue();
      long now = System.currentTimeMillis();
      queue.postEvent(new KeyEvent(wizard.getFocusOwner(), KeyEvent.KEY_PRESSED, now, InputEvent.ALT_DOWN_MASK, KeyEvent.VK_M, KeyEvent.CHAR_UNDEFINED));
      queue.postEvent(new KeyEvent(wizard.getFocusOwner(), KeyEvent.KEY_RELEASED, now + 50, InputEvent.ALT_DOWN_MASK, KeyEvent.VK_M, KeyEvent.CHAR_UNDEFINED));
      return null;
    });
    waitFor(box::isFocusOwner, "the focus on the managed bean box after Alt+M");
    press(wizard, "Cancel");
    closed(wizard);
  }
}

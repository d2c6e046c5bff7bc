/*
 * Runs the JSP audit through the IDE's windows on a page written into a user project, then applies
 * the fix offered for each violation. The project holds web.xml, a faces-config.xml binding the
 * bean name shop to demo.Shop, an empty Shop class and the page. audit runs Run > Audit and
 * returns the log once the log reports the end of the audit. Each violation's line in the log is
 * then right-clicked to choose its fix.
 */
package oracle.jdevimpl.webapp.jsp.audit;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import oracle.ide.WindowUser;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class JspAuditWindowTest
{
  /**
   * The second input repeats the id "q", the button binds shop.order while Shop declares no
   * methods, and c:out uses a core URI the project has no library for; these give the three
   * expected violations.
   */
  private static final String PAGE = "<%@ taglib uri=\"http://java.sun.com/jsf/html\" prefix=\"h\"%>\n"
    + "<%@ taglib uri=\"http://java.sun.com/jsf/core\" prefix=\"f\"%>\n"
    + "<%@ taglib uri=\"http://java.sun.com/jstl/core\" prefix=\"c\"%>\n"
    + "<html><body>\n<f:view><h:form><h:commandButton value=\"Order\" action=\"#{shop.order}\"/></h:form></f:view>\n"
    + "<c:out value=\"${param.q}\"/>\n<input type=\"text\" id=\"q\" name=\"q\">\n<input type=\"text\" id=\"q\" name=\"r\">\n"
    + "</body></html>\n";

  /**
   * Run > Audit on an open JSP page reports an id another element has, a method binding to a
   * method the bean's class lacks and a tag library the project lacks; each violation's menu
   * applies its fix: the element gets an id of its own, the class the method, the project the
   * library (audited again, the page is clean).
   */
  @Test
  void reportsEachRuleAndAppliesItsFix(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Shop",
      "public_html/WEB-INF/web.xml",
      "<?xml version=\"1.0\"?>\n<web-app xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.4\">\n</web-app>\n",
      "public_html/WEB-INF/faces-config.xml",
      "<?xml version=\"1.0\"?>\n<faces-config xmlns=\"http://java.sun.com/JSF/Configuration\">\n  <managed-bean>\n"
      + "    <managed-bean-name>shop</managed-bean-name>\n    <managed-bean-class>demo.Shop</managed-bean-class>\n"
      + "    <managed-bean-scope>request</managed-bean-scope>\n  </managed-bean>\n</faces-config>\n",
      "src/demo/Shop.java", "package demo;\n\npublic class Shop\n{\n}\n",
      "public_html/order.jsp", PAGE);
    // The page is opened in an editor first, since the audit works on the page the editor shows.
    BasicEditorPane page = project.edit("order.jsp");
    String log = audit();
    String duplicate = "order.jsp: warning: <input> needs an id of its own: \"q\" is the id of another element";
    String method = "order.jsp: error: The action of <h:commandButton> binds method order, which demo.Shop does not have";
    String library = "order.jsp: error: The project has no tag library for the namespace http://java.sun.com/jstl/core of <c:out>";
    // Each message must appear as a whole line, ended by a newline, and the summary must count
    // exactly 3 violations.
    assertTrue(log.contains(duplicate + "\n") && log.contains(method + "\n") && log.contains(library + "\n")
               && log.contains("Audit of order.jsp finished: 3 violation(s)"), log);

    WindowUser.popupMenu(WindowUser.rightClick(duplicate), "Apply \"Generate Unique ID\" (Default)");
    // The fix gives the second input the id "input1" and keeps its name "r", so the first input
    // keeps "q".
    WindowUser.waitFor(() -> page.getText().contains("<input type=\"text\" id=\"input1\" name=\"r\">"), "the new id in the page");
    WindowUser.popupMenu(WindowUser.rightClick(method), "Apply \"Add Method to Bean Class\" (Default)");
    WindowUser.popupMenu(WindowUser.rightClick(library), "Apply \"Install Tag Library\" (Default)");
    // The audit's tab must show one "Fixed 1 violation" line for each of the three applied fixes.
    WindowUser.logTab("Audit order.jsp", "Fixed 1 violation\nFixed 1 violation\nFixed 1 violation");
    // The method fix writes a public String order() into the class that the shop binding points
    // to.
    assertTrue(project.edit("Shop.java").getText().contains("public String order()"));

    // The page's editor is shown again, since Shop.java was opened last and the audit works on the
    // page the editor shows.
    project.edit("order.jsp");
    log = audit();
    assertTrue(log.contains("Audit of order.jsp finished: 0 violation(s)"), log);
    // With every fix applied, not even a single error line may remain in the second audit's log.
    assertFalse(log.contains("error"), log);
  }

  /** Audits the page the editor shows; returns the audit's log. */
  private static String audit() throws Exception
  {
    WindowUser.menu("Run", "Audit order.jsp...");
    WindowUser.press(WindowUser.dialog("Audit"), "Run");
    return WindowUser.logTab("Audit order.jsp", "Audit of order.jsp finished");
  }
}

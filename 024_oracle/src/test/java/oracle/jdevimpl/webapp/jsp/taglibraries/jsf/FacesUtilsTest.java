/*
 * Checks what FacesUtils reads from a faces-config.xml written into a throwaway project's WEB-INF:
 * the navigation outcomes for a page, the converter ids, and how a rule's from-view-id is matched
 * against a page. The IDE is started before the project node is made, and the HTML root is set
 * before the file is written under it. The expected outcome arrays are in alphabetical order, not
 * file order: the file lists success before failure, but failure comes first in the result.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The navigation outcomes an action of a page can return, from the project's faces-config.xml. */
class FacesUtilsTest
{
  /**
   * JUnit makes a fresh directory for each test and deletes it afterwards.
   */
  @TempDir
  Path dir;

  @Test
  void outcomesOfTheRulesThatApplyToThePage() throws Exception
  {
    // The IDE has to be running before NodeFactory can make the project node.
    oracle.jdevimpl.IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("nav"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("nav.jpr").toFile()));
    // WEB-INF, and so faces-config.xml, is looked up below this HTML root.
    J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    Path webInf = Files.createDirectories(projectDir.resolve("public_html/WEB-INF"));
    Files.writeString(webInf.resolve("faces-config.xml"),
      "<?xml version=\"1.0\"?>\n<faces-config>"
      + "<converter><converter-id>money</converter-id><converter-class>a.Money</converter-class></converter>"
      + "<navigation-rule><from-view-id>/login.jsp</from-view-id>"
      + "<navigation-case><from-outcome>success</from-outcome><to-view-id>/home.jsp</to-view-id></navigation-case>"
      + "<navigation-case><from-outcome>failure</from-outcome><to-view-id>/login.jsp</to-view-id></navigation-case>"
      + "</navigation-rule>"
      + "<navigation-rule><from-view-id>/admin/*</from-view-id>"
      + "<navigation-case><from-outcome>audit</from-outcome><to-view-id>/admin/audit.jsp</to-view-id></navigation-case>"
      + "</navigation-rule>"
      + "<navigation-rule>"
      + "<navigation-case><from-outcome>logout</from-outcome><to-view-id>/bye.jsp</to-view-id></navigation-case>"
      + "</navigation-rule></faces-config>");

    assertArrayEquals(new String[] { "failure", "logout", "success" },
                      FacesUtils.getPossibleActionOutcomes(project, "/login.jsp"));
    assertArrayEquals(new String[] { "audit", "logout" },
                      FacesUtils.getPossibleActionOutcomes(project, "/admin/users.jsp"));
    // With no page given, the outcomes of all three rules are returned, four in all.
    assertArrayEquals(new String[] { "audit", "failure", "logout", "success" },
                      FacesUtils.getPossibleActionOutcomes(project, null));
    assertTrue(java.util.Arrays.asList(FacesUtils.getConvertorIds(project)).contains("money"));
    // A lone "*" matches any page, while two different exact ids do not match.
    assertTrue(FacesUtils.ruleApplies("*", "/x.jsp"));
    assertFalse(FacesUtils.ruleApplies("/a.jsp", "/b.jsp"));
  }
}

/*
 * Works on a project's faces-config model through FacesConfigNode.findFacesConfig and
 * FacesConfigImpl. Each test edits inside a transaction, commits, and reads the file back through
 * a fresh FacesConfigImpl to see what was written. Other tests cover refused and rolled-back
 * edits, a commit that cannot write, the element order of FacesConfigComparator, and a merged view
 * over two files.
 */
package oracle.jdevimpl.webapp.faces.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.FacesConfigListener;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdevimpl.webapp.faces.config.modelimpl.FacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.MergedFacesConfigImpl;
import oracle.bali.xml.model.XmlModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Editing a project's faces-config.xml through its model. */
class FacesConfigModelTest
{
  @Test
  void addNavigationRuleAndManagedBeanAndSave(@TempDir File dir) throws Exception
  {
    // The project file sits in dir/web, and the config is expected at
    // web/public_html/WEB-INF/faces-config.xml.
    Project project = new Project(URLFactory.newFileURL(new File(dir, "web/web.jpr")));
    // Finding the config creates the file if none exists; the next lines check that it exists and
    // has version 1.1.
    FacesConfig config = FacesConfigNode.findFacesConfig(project);
    File file = new File(dir, "web/public_html/WEB-INF/faces-config.xml");
    assertTrue(file.isFile());
    assertEquals(FacesConfig.VERSION_1_1, config.getVersion());

    // The listener records the change type of each event it receives.
    List<Integer> changes = new ArrayList<Integer>();
    config.addFacesConfigListener(new FacesConfigListener()
    {
      public void facesConfigChanged(FacesConfigEvent event)
      {
        changes.add(event.getChangeType());
      }

      public void facesConfigDestroyed(FacesConfigEvent event)
      {
      }
    });

    // Every edit between start and commit belongs to one transaction.
    config.startTransaction("edit");
    NavigationRule rule = config.createNavigationRule();
    rule.setFromViewId("/login.jsp");
    config.getNavigationRules().add(rule);
    NavigationCase navCase = rule.createNavigationCase("/welcome.jsp");
    navCase.setFromOutcome("success");
    rule.getNavigationCases().add(navCase);
    config.getManagedBeans().add(config.createManagedBean("user", "demo.User", "session"));
    config.commitTransaction();
    // The whole transaction produces exactly one change event, carrying the type value asserted
    // here.
    assertEquals(List.of(33554432), changes);

    String xml = Files.readString(file.toPath(), StandardCharsets.UTF_8);
    assertTrue(xml.contains("<from-view-id>/login.jsp</from-view-id>"), xml);
    assertTrue(xml.contains("<from-outcome>success</from-outcome>"), xml);
    assertTrue(xml.contains("<managed-bean-name>user</managed-bean-name>"), xml);

    // read back from the file by a new model
    FacesConfig reread = new FacesConfigImpl(new XmlModel(URLFactory.newFileURL(file)));
    // A second model built on the same file sees the commit, which shows that the edits reached
    // the disk.
    assertEquals(FacesConfig.VERSION_1_1, reread.getVersion());
    NavigationRule rule2 = (NavigationRule) reread.getNavigationRules().get(0);
    assertEquals("/login.jsp", rule2.getFromViewId());
    assertEquals("/welcome.jsp", ((NavigationCase) rule2.getNavigationCases().get(0)).getToViewId());
    ManagedBean bean = (ManagedBean) reread.getManagedBeans().get(0);
    assertEquals("demo.User", bean.getManagedBeanClass());
    assertEquals("session", bean.getManagedBeanScope());
  }

  @Test
  void requiredValuesAreRefusedAndRollbackDropsEdits(@TempDir File dir) throws Exception
  {
    Project project = new Project(URLFactory.newFileURL(new File(dir, "web/web.jpr")));
    FacesConfig config = FacesConfigNode.findFacesConfig(project);
    // An empty bean name is refused right away, before any transaction has started.
    assertThrows(IllegalArgumentException.class, () -> config.createManagedBean("", "demo.User", "request"));
    config.addFacesConfigListener(new FacesConfigListener()
    {
      public void facesConfigChanged(FacesConfigEvent event) {}
      public void facesConfigDestroyed(FacesConfigEvent event) {}
    });

    config.startTransaction("edit");
    config.getManagedBeans().add(config.createManagedBean("a", "demo.A", "request"));
    // The rollback drops bean a, and only bean b is committed, so the reread finds exactly one
    // bean.
    config.rollbackTransaction();
    config.startTransaction("edit");
    config.getManagedBeans().add(config.createManagedBean("b", "demo.B", "request"));
    config.commitTransaction();
    FacesConfig reread = new FacesConfigImpl(new XmlModel(URLFactory.newFileURL(
      new File(dir, "web/public_html/WEB-INF/faces-config.xml"))));
    assertEquals(1, reread.getManagedBeans().size());
    assertEquals("b", ((ManagedBean) reread.getManagedBeans().get(0)).getManagedBeanName());
  }

  @Test
  void aCommitThatCannotWriteTheFileIsReported(@TempDir File dir) throws Exception
  {
    Project project = new Project(URLFactory.newFileURL(new File(dir, "web/web.jpr")));
    FacesConfig config = FacesConfigNode.findFacesConfig(project);
    config.startTransaction("edit");
    config.getManagedBeans().add(config.createManagedBean("user", "demo.User", "session"));
    // a folder now stands where the file was, so the edit cannot be written
    File file = new File(dir, "web/public_html/WEB-INF/faces-config.xml");
    // The file is replaced by a folder of the same name, which makes the commit throw.
    Files.delete(file.toPath());
    Files.createDirectory(file.toPath());
    assertThrows(RuntimeException.class, () -> config.commitTransaction());
  }

  @Test
  void elementsSortInTheEditorsOrder() throws Exception
  {
    // The factory is not namespace-aware. The space between application and managed-bean becomes a
    // text node among the children.
    org.w3c.dom.Document doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
      .parse(new org.xml.sax.InputSource(new java.io.StringReader(
        "<faces-config><component/><application/> <managed-bean/><navigation-rule/></faces-config>")));
    List<org.w3c.dom.Node> nodes = new ArrayList<org.w3c.dom.Node>();
    for (org.w3c.dom.Node n = doc.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling())
      nodes.add(n);
    // The comparator puts the text node first, followed by managed-bean, navigation-rule,
    // application and component, whatever order they appear in the file.
    nodes.sort(new oracle.jdevimpl.webapp.faces.config.metadata.FacesConfigComparator());
    List<String> names = new ArrayList<String>();
    for (org.w3c.dom.Node n : nodes)
      names.add(n.getNodeName());
    assertEquals(List.of("#text", "managed-bean", "navigation-rule", "application", "component"), names);
  }

  @Test
  void mergedConfigFindsTheFirstDefinitionAndCreatesNothing(@TempDir File dir) throws Exception
  {
    File a = new File(dir, "a.xml"), b = new File(dir, "b.xml");
    Files.writeString(a.toPath(), "<faces-config><component><component-type>T</component-type>"
      + "<component-class>a.T</component-class></component></faces-config>");
    Files.writeString(b.toPath(), "<faces-config><component><component-type>T</component-type>"
      + "<component-class>b.T</component-class></component><component><component-type>U</component-type>"
      + "<component-class>b.U</component-class></component></faces-config>");
    // The order of the list matters: a is searched before b.
    FacesConfig merged = new MergedFacesConfigImpl(List.of(
      new FacesConfigImpl(new XmlModel(URLFactory.newFileURL(a))),
      new FacesConfigImpl(new XmlModel(URLFactory.newFileURL(b)))));

    // T is defined in both files, and a is first, so a.T wins. U exists only in b, and V exists in
    // neither, which gives null. getComponents keeps all three entries, the duplicate T included.
    // The merged view reports an unknown version and refuses to create new elements.
    assertEquals("a.T", merged.getComponentByType("T").getComponentClass());
    assertEquals("b.U", merged.getComponentByType("U").getComponentClass());
    assertNull(merged.getComponentByType("V"));
    assertEquals(3, merged.getComponents().size());
    assertEquals(FacesConfig.VERSION_UNKNOWN, merged.getVersion());
    assertThrows(UnsupportedOperationException.class, () -> merged.createNavigationRule());
  }
}

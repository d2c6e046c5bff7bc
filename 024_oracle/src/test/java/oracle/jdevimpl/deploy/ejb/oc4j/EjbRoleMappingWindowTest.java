package oracle.jdevimpl.deploy.ejb.oc4j;

import static oracle.ide.WindowUser.*;
import static oracle.jdevimpl.xml.DescriptorProject.tab;
import static oracle.jdevimpl.xml.DescriptorProject.type;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.io.File;

import oracle.jdevimpl.xml.DescriptorProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * orion-ejb-jar.xml's Properties...: a security role mapping added (New...), a group and a user added
 * on its Groups and Users pages, a group on the Default Method Access's; OK, then File > Save writes
 * them, and the editor opened again lists the mapping's group.
 */
class EjbRoleMappingWindowTest
{
  @TempDir
  File dir;

  @Test
  void roleMappingsGroupsAndUsersAreSaved() throws Exception
  {
    DescriptorProject project = new DescriptorProject(dir, "RoleMapEjb");
    project.add("orion-ejb-jar.xml", "<?xml version=\"1.0\"?>\n<orion-ejb-jar><enterprise-beans/></orion-ejb-jar>\n");

    Window editor = project.properties("orion-ejb-jar.xml", "OC4J EJB Deployment Descriptor");
    select(editor, "Security Role Mapping");
    press(editor, "New...");
    Window create = dialog("Create Security Role Mapping");
    type(create, "Name:", "clerks");
    press(create, "OK");
    closed(create);
    choose(editor, "clerks");
    add(editor, "Groups", Oc4jGroupPanel.class, "Group", "staff");
    add(editor, "Users", Oc4jUserPanel.class, "User", "scott");
    select(editor, "Default Method Access");
    add(editor, "Groups", Oc4jGroupPanel.class, "Group", "everyone");
    press(editor, "OK");
    closed(editor);

    String saved = project.save("orion-ejb-jar.xml", "everyone");
    assertTrue(saved.matches("(?s).*<default-method-access>\\s*<security-role-mapping[^>]*>\\s*<group name=\"everyone\"/>.*")
               && saved.matches("(?s).*<security-role-mapping name=\"clerks\">\\s*<group name=\"staff\"/>\\s*<user name=\"scott\"/>.*"), saved);

    editor = project.properties("orion-ejb-jar.xml", "OC4J EJB Deployment Descriptor");
    select(editor, "Security Role Mapping");
    choose(editor, "clerks");
    choose(page(editor, "Groups", Oc4jGroupPanel.class), "staff");
    press(editor, "Cancel");
    closed(editor);
  }

  /** On the tab titled tab, New... of its list page, name typed into the dialog titled title, OK. */
  private static void add(Window editor, String tab, Class<? extends Container> page, String title, String name) throws Exception
  {
    press(page(editor, tab, page), "New...");
    Window dialog = dialog(title);
    type(dialog, "Name:", name);
    press(dialog, "OK");
    closed(dialog);
  }

  /** Clicks the tab titled tab (again, until its page shows, as the page lays out) and returns its page. */
  private static <T extends Container> T page(Window editor, String tab, Class<T> page) throws Exception
  {
    for (int i = 0; i < 100 && onEdt(() -> all(editor, page).stream().noneMatch(Container::isShowing)); i++)
    {
      tab(editor, tab);
      Thread.sleep(100);
    }
    return onEdt(() -> all(editor, page).stream().filter(Container::isShowing).findFirst().get());
  }
}

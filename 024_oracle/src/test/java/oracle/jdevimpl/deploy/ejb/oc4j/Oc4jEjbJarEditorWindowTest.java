/*
 * Drives the OC4J EJB descriptor editor through its dialogs on a two-file project and checks the
 * saved orion-ejb-jar.xml. The steps run in a fixed order. Each New... dialog is filled, confirmed
 * and awaited closed before the next tree selection. The editor itself is closed with OK before
 * the save, so the saved text must hold all four edits.
 */
package oracle.jdevimpl.deploy.ejb.oc4j;

import static oracle.ide.WindowUser.*;
import static oracle.jdevimpl.xml.DescriptorProject.type;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import oracle.jdevimpl.xml.DescriptorProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * orion-ejb-jar.xml's Properties...: a session bean's timeout, a CMP field mapping added (New...)
 * and mapped to its column, a finder method added, the persistence manager; OK, then File > Save
 * writes them.
 */
class Oc4jEjbJarEditorWindowTest
{
  @TempDir
  File dir;

  @Test
  void beansPagesEditTheServerDescriptor() throws Exception
  {
    DescriptorProject project = new DescriptorProject(dir, "Orion");
    // The standard descriptor supplies the two beans the editor's tree lists: the stateless
    // Counter, and the container-managed Account with its one CMP field, id.
    project.add("ejb-jar.xml", "<?xml version=\"1.0\"?>\n<ejb-jar xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.1\"><enterprise-beans>"
      + "<session><ejb-name>Counter</ejb-name><session-type>Stateless</session-type></session>"
      + "<entity><ejb-name>Account</ejb-name><persistence-type>Container</persistence-type>"
      + "<cmp-field><field-name>id</field-name></cmp-field></entity></enterprise-beans></ejb-jar>\n");
    // The server descriptor already has a deployment entry for each bean, with Account on table
    // ACCOUNT, so the edits add attributes and children to existing entries.
    project.add("orion-ejb-jar.xml", "<?xml version=\"1.0\"?>\n<orion-ejb-jar><enterprise-beans>"
      + "<session-deployment name=\"Counter\"/><entity-deployment name=\"Account\" table=\"ACCOUNT\"/>"
      + "</enterprise-beans></orion-ejb-jar>\n");

    Window editor = project.properties("orion-ejb-jar.xml", "OC4J EJB Deployment Descriptor");
    select(editor, "Enterprise JavaBeans", "Counter");
    type(editor, "Timeout:", "1800");
    select(editor, "Enterprise JavaBeans", "Account", "CMP Field Mappings");
    press(editor, "New...");
    Window mapping = dialog("Create CMP Field Mapping");
    type(mapping, "Name:", "id");
    press(mapping, "OK");
    closed(mapping);
    // The mapping made in the dialog appears as a child row under CMP Field Mappings, and its
    // column name is typed on that row's page.
    select(editor, "Enterprise JavaBeans", "Account", "CMP Field Mappings", "id");
    type(editor, "Persistence Name:", "ID");
    select(editor, "Enterprise JavaBeans", "Account", "Finder Methods");
    press(editor, "New...");
    Window finder = dialog("Add Finder Method");
    type(finder, "Method Name:", "findRich");
    type(finder, "Query:", "balance > 1000");
    press(finder, "OK");
    closed(finder);
    select(editor, "Persistence Manager");
    type(editor, "Name:", "orion");
    press(editor, "OK");
    closed(editor);

    String saved = project.save("orion-ejb-jar.xml", "findRich");
    // The query's '>' is expected as &gt; inside the saved attribute, and the whole saved text is
    // the failure message.
    assertTrue(saved.contains("timeout=\"1800\"") && saved.contains("<cmp-field-mapping name=\"id\" persistence-name=\"ID\"/>")
               && saved.contains("query=\"balance &gt; 1000\"") && saved.contains("<persistence-manager name=\"orion\"/>"), saved);
  }
}

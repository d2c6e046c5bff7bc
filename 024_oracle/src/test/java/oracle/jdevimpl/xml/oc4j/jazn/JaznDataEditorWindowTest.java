/*
 * Opens a jazn-data.xml holding one realm, with user admin and role clerks, into a
 * DescriptorProject and edits it through its Properties... editor in the running IDE. A second
 * realm is created, admin is made a member of the clerks role, and a grant gets a principal naming
 * that role plus a file permission. After OK the file is saved, and its text is checked with the
 * whitespace between tags removed, so only structure and values are compared.
 */
package oracle.jdevimpl.xml.oc4j.jazn;

import static oracle.ide.WindowUser.*;
import static oracle.jdevimpl.xml.DescriptorProject.tab;
import static oracle.jdevimpl.xml.DescriptorProject.type;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import oracle.jdevimpl.xml.DescriptorProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * jazn-data.xml's Properties...: a realm added (New... on Realms), a user made a member of a role
 * (the role's Member Users shuttle), a grant added (New... on Policies) with a principal and a
 * permission; OK, then File > Save writes them.
 */
class JaznDataEditorWindowTest
{
  @TempDir
  File dir;

  @Test
  void realmsAndPolicyPagesEditTheSecurityDescriptor() throws Exception
  {
    DescriptorProject project = new DescriptorProject(dir, "Secure");
    project.add("jazn-data.xml", "<?xml version=\"1.0\"?>\n<jazn-data><jazn-realm><realm><name>jazn.com</name>"
      + "<users><user><name>admin</name></user></users><roles><role><name>clerks</name></role></roles>"
      + "</realm></jazn-realm></jazn-data>\n");

    Window editor = project.properties("jazn-data.xml", "JAZN");
    select(editor, "Realms");
    press(editor, "New...");
    Window realm = dialog("Create Realm");
    type(realm, "Name:", "shop.com");
    press(realm, "OK");
    closed(realm);
    // Selects Roles under the existing realm jazn.com, not the new one, since admin and clerks are
    // defined there.
    select(editor, "Realms", "jazn.com", "Roles");
    tab(editor, "Member Users");
    // After choosing admin and pressing >, the saved file is expected to list admin as a user
    // member of the role.
    choose(editor, "admin");
    press(editor, ">");

    select(editor, "Policies");
    press(editor, "New...");
    Window grant = dialog("Create Grant");
    type(grant, "Display Name:", "Clerks may read");
    press(grant, "OK");
    closed(grant);
    // The new grant appears under Policies by its display name, which is also the text that save
    // waits for.
    select(editor, "Policies", "Clerks may read");
    tab(editor, "Principals");
    press(editor, "New...");
    Window principal = dialog("Create Grant Principal");
    type(principal, "Name:", "clerks");
    type(principal, "Class:", "oracle.security.jazn.spi.xml.XMLRealmRole");
    press(principal, "OK");
    closed(principal);
    tab(editor, "Permissions");
    press(editor, "New...");
    Window permission = dialog("Grant Permission");
    type(permission, "Name:", "/reports/-");
    type(permission, "Class:", "java.io.FilePermission");
    type(permission, "Actions:", "read");
    press(permission, "OK");
    closed(permission);
    press(editor, "OK");
    closed(editor);

    // save returns once the file holds "Clerks may read". Collapsing >\s+< to >< removes
    // indentation, so for example "<realm>\n  <name>" becomes "<realm><name>".
    String saved = project.save("jazn-data.xml", "Clerks may read").replaceAll(">\\s+<", "><");
    assertTrue(saved.contains("<realm><name>shop.com</name></realm>")
               && saved.contains("<members><member><type>user</type><name>admin</name></member></members>")
               && saved.contains("<principal><class>oracle.security.jazn.spi.xml.XMLRealmRole</class><name>clerks</name></principal>")
               && saved.contains("<permission><class>java.io.FilePermission</class><name>/reports/-</name><actions>read</actions></permission>"), saved);
  }
}

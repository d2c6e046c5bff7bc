/*
 * With no saved templates file, the node offers the built-in templates: two applications, the
 * second being the Java application with a Client.jpr project in package client, and a combo model
 * of the same size.
 */
package oracle.jdeveloper.wizard.apptemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import oracle.ide.net.URLFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The application templates a new application is made from. */
class TemplatesXMLDataNodeTest
{
  @Test
  void withoutSavedTemplatesTheShippedOnesAreOffered(@TempDir File dir)
  {
    // The file named here is never created, which forces the built-in templates.
    TemplatesXMLDataNode node = new TemplatesXMLDataNode(URLFactory.newFileURL(new File(dir, "application-templates.xml")));
    TemplatesData data = node.getTemplatesData();

    ApplicationData[] apps = data.getApplicationData();
    assertEquals(2, apps.length);
    ApplicationData javaApp = apps[1];
    assertEquals("Java Application [Java, Swing]", javaApp.getName());
    assertEquals("Client.jpr", javaApp.getProjectData()[0].getProjectName());
    assertEquals("client", javaApp.getProjectData()[0].getPackageName());
    assertEquals(2, data.getTemplateComboBoxModel().getSize());
  }
}

/*
 * Drives the running IDE's real windows through the static WindowUser helpers to check the Create
 * Servlet dialog of the web.xml editor. A minimal 2.4 web.xml is written into a temporary project,
 * and its Properties editor is opened on the Servlets/JSPs page. New... is pressed there, the
 * dialog's labels are checked, and the JSP file option is picked with Alt+J and filled in. Both
 * windows are closed with OK before the project saves web.xml and the text is checked. Each call
 * waits on the window the previous one opened, so the steps must run in this order.
 */
package oracle.jdevimpl.deploy.war.dd;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.List;

import javax.swing.JTextField;

import oracle.jdevimpl.xml.DescriptorProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** web.xml's Properties... > Servlets/JSPs > New...: the radio buttons read their texts with their mnemonics; Alt+J picks the JSP file. */
class ServletRadioButtonsWindowTest
{
  @TempDir
  File dir;

  @Test
  void jspFileIsPickedByItsMnemonic() throws Exception
  {
    DescriptorProject project = new DescriptorProject(dir, "Shopfront");
    project.add("web.xml", "<?xml version=\"1.0\"?>\n<web-app xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.4\"></web-app>\n");

    Window editor = project.properties("web.xml", "Web Application Deployment Descriptor");
    select(editor, "Servlets/JSPs");
    press(editor, "New...");
    Window create = dialog("Create Servlet");
    String labels = onEdt(() -> texts(create));
    // The dialog's joined texts must hold both radio labels and no "&". A leftover ampersand would
    // mean a mnemonic marker was shown as text instead of becoming the button's mnemonic.
    assertTrue(labels.contains("Servlet Class:") && labels.contains("JSP File:") && !labels.contains("&"), labels);
    JTextField name = (JTextField) field(create, "Servlet Name:");
    type(name, "cart");
    onEdt(() -> { key(name, KeyEvent.VK_J, InputEvent.ALT_DOWN_MASK); return null; });
    List<JTextField> fields = onEdt(() -> all(create, JTextField.class));
    // The last text field in component order is taken as the JSP file's field, after the name and
    // class fields.
    JTextField jspFile = fields.get(fields.size() - 1);
    // The field becomes enabled only after the key event has selected the JSP radio button. Typing
    // before this wait could go into a disabled field.
    waitFor(jspFile::isEnabled, "the JSP file's field enabled by Alt+J");
    type(jspFile, "/cart.jsp");
    press(create, "OK");
    closed(create);
    press(editor, "OK");
    closed(editor);

    // Whitespace between tags is removed so the check does not depend on how the saved file is
    // indented.
    String saved = project.save("web.xml", "cart.jsp").replaceAll(">\\s+<", "><");
    assertTrue(saved.contains("<servlet-name>cart</servlet-name><jsp-file>/cart.jsp</jsp-file>"), saved);
  }
}

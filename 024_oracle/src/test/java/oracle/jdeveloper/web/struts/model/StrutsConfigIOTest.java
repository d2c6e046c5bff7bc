/*
 * Writes struts-config documents into a temporary folder and loads them through StrutsConfigIO.
 * The tests then read the model's form beans, forwards, actions and message resources back, and
 * load a web.xml to see it refused. Each DOCTYPE is built from the class's own PUBLIC_ID and
 * SYSTEM_ID constants.
 */
package oracle.jdeveloper.web.struts.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A struts-config.xml read into the Struts configuration model. */
class StrutsConfigIOTest
{
  @TempDir
  File dir;

  /**
   * Writes the text under the given name in the test's folder and returns the file, ready to be
   * loaded through its URL.
   */
  private File write(String name, String text) throws IOException
  {
    File file = new File(dir, name);
    Files.writeString(file.toPath(), text);
    return file;
  }

  @Test
  void aStrutsConfigIsReadIntoItsModel() throws Exception
  {
    // One form bean with one property, one global forward, one action with two forwards, one
    // message resource and no controller element.
    File file = write("struts-config.xml",
      "<?xml version='1.0'?>\n"
      + "<!DOCTYPE struts-config PUBLIC '" + StrutsConfigIO.PUBLIC_ID + "' '" + StrutsConfigIO.SYSTEM_ID + "'>\n"
      + "<struts-config>"
      + " <form-beans><form-bean name='loginForm' type='demo.LoginForm'>"
      + "   <form-property name='user' type='java.lang.String'/></form-bean></form-beans>"
      + " <global-forwards><forward name='home' path='/index.jsp'/></global-forwards>"
      + " <action-mappings>"
      + "  <action path='/login' type='demo.LoginAction' name='loginForm' scope='request'>"
      + "   <forward name='success' path='/welcome.jsp' redirect='true'/>"
      + "   <forward name='failure' path='/login.jsp'/>"
      + "  </action>"
      + " </action-mappings>"
      + " <message-resources parameter='demo.Messages'/>"
      + "</struts-config>");

    // Although "any" is passed, the instance reports SYSTEM_ID.
    StrutsConfigIO io = StrutsConfigIO.newFromSystemID("any");
    assertEquals(StrutsConfigIO.SYSTEM_ID, io.getSystemID());
    StrutsConfig config = io.loadStrutsConfig(file.toURI().toURL());

    FormBean form = config.getFormBeans().getFormBean()[0];
    assertEquals("loginForm", form.getBeanName());
    assertEquals("user", form.getFormProperties()[0].getPropertyName());
    assertEquals("/index.jsp", config.getGlobalForwards().getForward()[0].getPath());
    Action login = config.getActionMappings().getAction()[0];
    assertEquals("/login", login.getPath());
    assertEquals("request", login.getScope());
    assertEquals(2, login.getForwardArr().length);
    // The redirect attribute is read as the string "true"; the second forward has none, so it
    // reads as null and not as a default.
    assertEquals("true", login.getForwardArr()[0].getRedirect());
    assertNull(login.getForwardArr()[1].getRedirect());
    assertEquals("demo.Messages", config.getMessageResources()[0].getParameter());
    // The document has no controller element, so getController gives null.
    assertNull(config.getController());

    // the model read equals one built through its own API
    Action built = new Action("/login");
    // The built action gets the same type, name and scope, and it reuses the forwards that were
    // read, so the equality check compares the path and attributes read with those set through the
    // API.
    built.setType("demo.LoginAction");
    built.setName("loginForm");
    built.setScope("request");
    built.setForwardArr(login.getForwardArr());
    assertEquals(built, login);
  }

  @Test
  void aFormPropertysClassNameIsRead() throws Exception
  {
    File file = write("struts-config.xml",
      "<?xml version='1.0'?>\n"
      + "<!DOCTYPE struts-config PUBLIC '" + StrutsConfigIO.PUBLIC_ID + "' '" + StrutsConfigIO.SYSTEM_ID + "'>\n"
      + "<struts-config><form-beans><form-bean name='loginForm' type='demo.LoginForm'>"
      + " <form-property className='demo.LoginProperty' name='user' type='java.lang.String'/>"
      + "</form-bean></form-beans></struts-config>");

    // newLatest is used here instead of newFromSystemID.
    StrutsConfig config = StrutsConfigIO.newLatest().loadStrutsConfig(file.toURI().toURL());

    FormProperty property = config.getFormBeans().getFormBean()[0].getFormProperties()[0];
    // The className attribute of form-property is read into getClassName.
    assertEquals("demo.LoginProperty", property.getClassName());
  }

  @Test
  void aFileOfAnotherDescriptorIsRefused() throws Exception
  {
    File file = write("web.xml", "<web-app/>");
    // The file's root element is web-app and it has no struts DOCTYPE; the load throws an
    // IOException whose message names that root.
    IOException e = assertThrows(IOException.class,
                                 () -> StrutsConfigIO.newLatest().loadStrutsConfig(file.toURI().toURL()));
    assertTrue(e.getMessage().contains("web-app"));
  }
}

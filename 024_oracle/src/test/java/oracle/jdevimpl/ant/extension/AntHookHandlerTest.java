/*
 * Parses an ant-hook element holding one task and one antlib and feeds it to
 * AntHookHandler.process. It then checks the extension Ant registry, which is shared: its task
 * list grows by one, and its class path holds each listed jar, resolved against the directory of
 * the manifest's URI.
 */
package oracle.jdevimpl.ant.extension;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.StringReader;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import javax.ide.extension.Extension;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.net.URLFactory;
import oracle.jdevimpl.ant.registry.AntRegistry;

import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;

/** An extension manifest's Ant hook: its task and antlib go into the extension Ant registry, class paths taken beside the manifest. */
class AntHookHandlerTest
{
  @Test
  void hookRegistersTasksWithTheirClassPath() throws Exception
  {
    // Every element must be in this namespace. The namespace-aware parser below keeps it on the
    // elements the handler reads.
    String ns = "http://xmlns.oracle.com/jdeveloper/1013/jdev-ant";
    // The task's classpath holds two jars separated by ';'. Its documentation attribute is not a
    // URL.
    String xml = "<ant-hook xmlns='" + ns + "'>"
      + "<task name='hello' class='x.Hello' documentation='not a url'><group>Tools</group><classpath>lib/a.jar;lib/b.jar</classpath></task>"
      + "<antlib namespace='antlib:x' file='x/antlib.xml'><displayName>X tasks</displayName><classpath>lib/x.jar</classpath></antlib>"
      + "</ant-hook>";
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    org.w3c.dom.Element hook = f.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
    File dir = new File("ext").getAbsoluteFile();
    AntRegistry registry = AntRegistry.getExtensionAntRegistry();
    // The extension registry is one shared instance, so the task count taken before the call is
    // the baseline rather than zero.
    int tasks = registry.getTaskList().size();

    // The manifest URI is ext/extension.xml, so lib/a.jar is expected at ext/lib/a.jar.
    new AntHookHandler().process(hook, new Extension("x.ext"), new File(dir, "extension.xml").toURI());

    assertEquals(tasks + 1, registry.getTaskList().size());
    List<URL> path = Arrays.asList(registry.getClassPath().asArray());
    for (String jar : new String[] { "lib/a.jar", "lib/b.jar", "lib/x.jar" })
      assertTrue(path.contains(URLFactory.newFileURL(new File(dir, jar))), jar + " in " + path);
  }
}

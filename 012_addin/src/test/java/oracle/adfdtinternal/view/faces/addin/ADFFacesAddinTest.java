package oracle.adfdtinternal.view.faces.addin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import oracle.adfdtinternal.view.faces.addin.config.ADFFacesConfigNode;
import oracle.bali.xml.addin.config.NamespaceTaskManager;
import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFactory;
import oracle.ideimpl.AddinLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The component library's add-in initializes from the IDE start and registers its project setup and config files. */
class ADFFacesAddinTest
{
  @Test
  void initializesFromTheIdeStart(@TempDir File dir) throws Exception
  {
    List<String> listed = AddinLoader.listedAddins(getClass().getClassLoader());
    assertTrue(listed.contains(ADFFacesAddin.class.getName()));
    AddinLoader loader = new AddinLoader();
    loader.loadAddins(getClass().getClassLoader());
    assertEquals("{}", loader.getFailures().toString());

    // the library's namespace configures a project with its task
    List tasks = NamespaceTaskManager.getConfigurationTasksForNamespace("http://xmlns.oracle.com/adf/faces");
    assertTrue(tasks.stream().anyMatch(t -> t instanceof ADFConfigurationTask));

    // its configuration file opens as its node
    File config = new File(dir, "adf-faces-config.xml");
    Files.write(config.toPath(), "<adf-faces-config xmlns=\"http://xmlns.oracle.com/adf/view/faces/config\"/>"
                                   .getBytes(StandardCharsets.UTF_8));
    assertEquals(ADFFacesConfigNode.class, Recognizer.recognizeURL(URLFactory.newFileURL(config)));
  }
}

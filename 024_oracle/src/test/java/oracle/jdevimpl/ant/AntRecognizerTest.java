/*
 * Checks which files AntRecognizer maps to AntNode. build.xml with a default attribute and gen.xml
 * in the antlib namespace are recognized. A POM namespace, maven.xml with a bare project root, a
 * web-app root, a .txt name and a missing file all give null.
 */
package oracle.jdevimpl.ant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import oracle.ide.net.URLFactory;
import oracle.jdeveloper.ant.AntNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Which XML files open as Ant build files. */
class AntRecognizerTest
{
  /**
   * Writes text into dir/name and returns the file's URL for recognize.
   */
  private static URL file(File dir, String name, String text) throws Exception
  {
    File f = new File(dir, name);
    Files.writeString(f.toPath(), text);
    return URLFactory.newFileURL(f);
  }

  @Test
  void projectRootsOfAntAreBuildfilesOthersAreNot(@TempDir File dir) throws Exception
  {
    AntRecognizer r = new AntRecognizer();
    assertEquals(AntNode.class, r.recognize(file(dir, "build.xml", "<project default='a'/>")));
    assertEquals(AntNode.class, r.recognize(file(dir, "gen.xml", "<project xmlns='antlib:org.apache.tools.ant'/>")));
    assertNull(r.recognize(file(dir, "pom.xml", "<project xmlns='http://maven.apache.org/POM/4.0.0'/>")));
    // A bare project root does not make a file named maven.xml a build file.
    assertNull(r.recognize(file(dir, "maven.xml", "<project/>")));
    assertNull(r.recognize(file(dir, "web.xml", "<web-app/>")));
    assertNull(r.recognize(file(dir, "build.txt", "<project/>")));
    // The file is never written, so recognize meets a URL with nothing behind it.
    assertNull(r.recognize(URLFactory.newFileURL(new File(dir, "missing.xml"))));
  }
}

package oracle.jdeveloper.webservices.model.java;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.JavaClass;

/**
 * Tells whether a Java web service's implementation can carry, and carries,
 * the JSR-181 annotations (javax.jws.WebService ...) that describe it.
 */
final class AnnotationProcessor
{
  AnnotationProcessor()
  {
  }

  /**
   * Whether annotations can be written to the service's implementation: its
   * class is source the user can change.
   */
  static boolean serviceSuitableForAnnotation(JavaWebService service)
  {
    return service.getDefaultPortType().canEditImplementationFile(null);
  }

  /**
   * Whether the implementation class is annotated as a web service.
   */
  static boolean isServiceAnnotated(JavaWebService service)
  {
    JavaClass jc = service.getDefaultPortType().getClassJOT();
    URL url = jc == null ? null : jc.getURL();
    if (url == null || !URLFileSystem.exists(url))
      return false;
    try
    {
      String text = new String(URLFileSystem.openInputStream(url).readAllBytes(), StandardCharsets.UTF_8);
      return text.contains("@WebService") || text.contains("@javax.jws.WebService");
    }
    catch (IOException e)
    {
      return false;
    }
  }
}

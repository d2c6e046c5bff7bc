/*
 * Builds a JavaWebService, either from a Java source file in a temporary project or by hand, then
 * runs the annotation readers over it and checks the model fields they set. The first test goes
 * through AnnotationProcessor.readAnnotations after the source path and active project are set up,
 * and collects the values it rejects in a list. The second calls SOAPMessageHandlerAnnotator
 * directly with prepared Annotation objects and no source. The two tests share no state.
 */
package oracle.jdeveloper.webservices.model.java;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webservices.model.Handler;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A class's web-service annotations are read into the service model; a value that can't be taken is reported. */
class AnnotationReadTest
{
  @Test
  void webServiceAndWebResultAnnotationsSetTheServiceAndItsOperation(@TempDir Path dir) throws Exception
  {
    IdeTestStart.start();
    Path src = Files.createDirectories(dir.resolve("service/src/calc"));
    Files.writeString(src.resolve("Calculator.java"),
      "package calc;\n\nimport javax.jws.WebResult;\nimport javax.jws.WebService;\n\n"
      + "@WebService(name = \"CalcPort\", targetNamespace = \"urn:calc\", serviceName = \"Calc Service\")\n"
      + "public class Calculator\n{\n  @WebResult(name = \"sum\")\n  public int add(int a, int b)\n  {\n    return a + b;\n  }\n}\n");
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("service/service.jpr").toFile()));
    // The source root is src.getParent(), which is dir/service/src, because src itself is
    // dir/service/src/calc and package calc must resolve beneath the root.
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(URLFactory.newDirURL(src.getParent().toFile())));
    Ide.setActiveProject(project);
    JavaWebService svc = JavaWebService.configureDefaultService(new URI("Calculator"), "calc.Calculator", new HashMap());

    // The reader adds values it cannot take to this list. The serviceName "Calc Service" is not
    // taken, since the URI is expected to stay "Calculator", and exactly one entry is expected
    // here.
    List invalid = new ArrayList();
    AnnotationProcessor.readAnnotations(svc, invalid);

    assertEquals("CalcPort", svc.getDefaultPortType().getName().getLocalPart());
    assertEquals(new URI("urn:calc"), svc.getTargetNamespace());
    assertEquals(new URI("Calculator"), svc.getURI());
    assertEquals(1, invalid.size(), invalid.toString());
    JavaOperation add = (JavaOperation) svc.getDefaultPortType().getOperations().get(0);
    assertEquals("sum", add.getWSDLReturnName());
  }

  @Test
  void handlerMembersAreReadInAnyOrder() throws Exception
  {
    JavaWebService svc = new JavaWebService();
    svc.setURI(new URI("Calculator"));
    // audit gives roles before className and has no name member, while auth gives className before
    // name, so the members must be read regardless of their order.
    Annotation audit = new Annotation("javax.jws.soap.SOAPMessageHandler", false, false, false);
    audit.addParameter(false, "roles", new Object[] { "admin" }, false);
    audit.addParameter(false, "className", "calc.Audit", false);
    Annotation auth = new Annotation("javax.jws.soap.SOAPMessageHandler", false, false, false);
    auth.addParameter(false, "className", "calc.Auth", false);
    auth.addParameter(false, "name", "auth", false);
    new SOAPMessageHandlerAnnotator().readAnnotations(null, new Annotation[] { audit, auth }, svc, new ArrayList());

    // Handlers come back in annotation order; audit, which has no name member, is expected to take
    // its className "calc.Audit" as its name.
    List handlers = svc.getHandlers();
    assertEquals("calc.Audit", ((Handler) handlers.get(0)).getName());
    assertEquals("admin", ((Handler) handlers.get(0)).getRoles()[0]);
    assertEquals("auth", ((Handler) handlers.get(1)).getName());
    assertEquals("calc.Auth", ((Handler) handlers.get(1)).getClassName());
  }
}

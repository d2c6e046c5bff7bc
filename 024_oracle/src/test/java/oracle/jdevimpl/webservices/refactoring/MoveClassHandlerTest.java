/*
 * Puts Java sources under P/src and a descriptor under P/public_html/WEB-INF, then opens the
 * descriptor as a text node. Each test drives a refactoring handler through three steps in order:
 * chooseURLs picks the files, findUsages scans them and getChanges builds changes that doit
 * applies. The first test moves Calculator and Adder from calc to shop with MoveClassHandler. The
 * second renames Calculator.reset to clear with RenameMethodHandler. Each test compares the node's
 * text buffer with the expected edited text.
 */
package oracle.jdevimpl.webservices.refactoring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashSet;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.refactoring.changes.RefactoringChange;
import oracle.jdeveloper.refactoring.criteria.MoveClassesCriteria;
import oracle.jdeveloper.refactoring.criteria.RenameMethodCriteria;
import oracle.jdeveloper.refactoring.model.MethodDescription;
import oracle.jdeveloper.refactoring.model.UsageModel;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.refactoring.model.BasicOperation;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Moved classes are followed in the services' descriptors by their whole names only (a class whose name begins with one
 * keeps its own), each use wherever it stands among the others'.
 */
class MoveClassHandlerTest
{
  @Test
  void theMovedClassesAreRenamedInWebservicesXmlButNotAClassTheirNameBegins(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    File src = new File(dir, "P/src");
    new File(src, "calc").mkdirs();
    // Each class is written with an empty body in package calc, and the file sits in the matching
    // calc folder.
    for (String name : new String[] { "Calculator", "Adder" })
      Files.writeString(new File(src, "calc/" + name + ".java").toPath(), "package calc;\n\npublic class " + name + "\n{\n}\n");
    File ws = new File(dir, "P/public_html/WEB-INF/webservices.xml");
    ws.getParentFile().mkdirs();
    // Only the first two lines name a moved class as the whole element content.
    // calc.CalculatorWebService merely begins with calc.Calculator, and acalc.Calculator merely
    // ends with it, so both must stay. Adder's line comes before Calculator's even though
    // Calculator's move is added first.
    String text = "<handler-class>calc.Adder</handler-class>\n"
                + "<service-impl-bean>calc.Calculator</service-impl-bean>\n"
                + "<service-endpoint-interface>calc.CalculatorWebService</service-endpoint-interface>\n"
                + "<handler-class>acalc.Calculator</handler-class>\n";
    Files.writeString(ws.toPath(), text);
    TextNode node = (TextNode) NodeFactory.findOrCreate(ws.toURI().toURL());
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P/P.jpr")));
    // The src directory becomes a root of the project's Java content set; JavaManager below
    // resolves the classes through it.
    PathsConfiguration.getInstance(project).getJavaContentSet().addRootDir(URLFactory.newDirURL(src.getPath()));

    MoveClassesCriteria criteria = new MoveClassesCriteria(false, false, "Move Calculator to shop", "Move Calculator");
    criteria.addClassMove(JavaManager.getJavaManager(project), "calc", "Calculator", "shop", "Calculator");
    criteria.addClassMove(JavaManager.getJavaManager(project), "calc", "Adder", "shop", "Adder");
    BasicOperation move = new BasicOperation(new Context(Ide.getActiveWorkspace(), project), criteria);
    MoveClassHandler handler = new MoveClassHandler();

    // the descriptor is chosen, its usages found and changed as the refactoring does it
    HashSet urls = handler.chooseURLs(move, project, null);
    // Exactly one URL is chosen, the webservices.xml. The single-element array passed on matches
    // that count.
    assertEquals(1, urls.size());
    UsageModel usages = handler.findUsages(move, project, (URL[]) urls.toArray(new URL[1]), null);
    RefactoringChange[] changes = handler.getChanges(move, usages, project);
    // There are two changes, one for each whole-name use, and each doit must return true.
    assertEquals(2, changes.length);
    assertTrue(changes[0].doit() && changes[1].doit());
    // Replacing ">calc.Calculator<" matches only text bounded by the element tags. It changes the
    // service-impl-bean line and leaves ">calc.CalculatorWebService<" and ">acalc.Calculator<"
    // alone.
    assertEquals(text.replace(">calc.Calculator<", ">shop.Calculator<").replace(">calc.Adder<", ">shop.Adder<"),
                 node.acquireTextBuffer().getString(0, node.acquireTextBuffer().getLength()));
  }

  @Test
  void aRenamedMethodIsRenamedInItsOwnServicesMappingOnly(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    File src = new File(dir, "P/src");
    new File(src, "calc").mkdirs();
    Files.writeString(new File(src, "calc/Calculator.java").toPath(),
                      "package calc;\n\npublic class Calculator\n{\n  public void reset()\n  {\n  }\n}\n");
    File map = new File(dir, "P/public_html/WEB-INF/Calc-java-wsdl-mapping.xml");
    map.getParentFile().mkdirs();
    // Both interface mappings list reset. Only the first, for calc.CalculatorWebService, names
    // Calculator's own service endpoint interface.
    String text = "<service-endpoint-interface-mapping>\n"
                + "<service-endpoint-interface>calc.CalculatorWebService</service-endpoint-interface>\n"
                + "<java-method-name>reset</java-method-name>\n</service-endpoint-interface-mapping>\n"
                + "<service-endpoint-interface-mapping>\n"
                + "<service-endpoint-interface>calc.EchoWebService</service-endpoint-interface>\n"
                + "<java-method-name>reset</java-method-name>\n</service-endpoint-interface-mapping>\n";
    Files.writeString(map.toPath(), text);
    TextNode node = (TextNode) NodeFactory.findOrCreate(map.toURI().toURL());
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P/P.jpr")));
    PathsConfiguration.getInstance(project).getJavaContentSet().addRootDir(URLFactory.newDirURL(src.getPath()));
    // The mapping file is written under this HTML root's WEB-INF folder.
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(new File(dir, "P/public_html").getPath()));
    // Finds reset among Calculator's source methods by name; get() throws if it is missing.
    SourceMethod reset = (SourceMethod) JavaManager.getJavaManager(project).getSourceClass("calc.Calculator").getSourceMethods()
      .stream().filter(m -> "reset".equals(((SourceMethod) m).getName())).findFirst().get();
    BasicOperation rename = new BasicOperation(new Context(Ide.getActiveWorkspace(), project),
                                               new RenameMethodCriteria(new MethodDescription(reset), "clear", false, false));
    RenameMethodHandler handler = new RenameMethodHandler();

    // only the mapping of the class's own service endpoint interface is changed, not Echo's
    HashSet urls = handler.chooseURLs(rename, project, null);
    UsageModel usages = handler.findUsages(rename, project, (URL[]) urls.toArray(new URL[1]), null);
    RefactoringChange[] changes = handler.getChanges(rename, usages, project);
    // There is one change, and replaceFirst edits only the first ">reset<", the one in
    // CalculatorWebService's mapping, so Echo's stays as it was.
    assertEquals(1, changes.length);
    assertTrue(changes[0].doit());
    assertEquals(text.replaceFirst(">reset<", ">clear<"),
                 node.acquireTextBuffer().getString(0, node.acquireTextBuffer().getLength()));
  }
}

/*
 * Builds a three-file package on a project source root, looks up Base's run(int) and its field
 * count through the project's Java model, and has FindMemberUsages report their uses into lists.
 * FillListsUsageListener takes lists for declarations, calls and field accesses; a null list
 * leaves that kind uncollected. owners and texts turn the reported elements into strings that can
 * be compared.
 */
package oracle.jdevimpl.refactoring.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The usages a refactoring rests on: a method's overrides and calls through a subclass, a field's accesses by name and through a variable. */
class FindMemberUsagesTest
{
  @Test
  void findsOverridesCallsAndFieldAccessesInTheProject(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    File src = new File(dir, "src/a");
    src.mkdirs();
    Files.writeString(new File(src, "Base.java").toPath(),
                      "package a;\npublic class Base\n{\n  int count;\n  void run(int n)\n  {\n    count = n;\n  }\n}\n");
    // Sub overrides run(int), overloads it with run(String), and calls run and reads count through
    // both a Base and an Other, so only the Base-typed uses belong to Base's members.
    Files.writeString(new File(src, "Sub.java").toPath(),
                      "package a;\nclass Sub extends Base\n{\n  void run(int n)\n  {\n    count++;\n    super.run(n);\n  }\n" +
                      "  void run(String s)\n  {\n  }\n  int use(Base b, Other o)\n  {\n    b.run(1);\n    o.run(2);\n    return b.count + o.count;\n  }\n}\n");
    Files.writeString(new File(src, "Other.java").toPath(), "package a;\nclass Other\n{\n  int count;\n  void run(int n)\n  {\n  }\n}\n");
    Project project = new Project(URLFactory.newFileURL(new File(dir, "p.jpr")));
    PathsConfiguration.getInstance(project).getJavaContentSet().addRootDir(URLFactory.newDirURL(new File(dir, "src").getPath()));
    SourceClass base = JavaManager.getJavaManager(project).getSourceClass("a.Base");
    // Base declares a single run, so the first one is run(int).
    SourceMethod run = (SourceMethod) base.getSourceMethods("run").get(0);

    List declarations = new ArrayList(), calls = new ArrayList(), accesses = new ArrayList();
    new FindMemberUsages(run).findMemberUsages(project, new FindMemberUsages.FillListsUsageListener(declarations, calls, null));
    assertEquals("[Base, Sub]", owners(declarations)); // not run(String), nor Other's run
    // Not sorted, so this is the search's own order: the super call in Sub's override, then
    // b.run(1); o.run(2) calls Other's method.
    assertEquals("[super.run(n), b.run(1)]", texts(calls));

    // Expected accesses are count = n in Base, count++ in Sub, and b.count; o.count is left out.
    new FindMemberUsages(base.getSourceFieldVariable("count")).findMemberUsages(project, new FindMemberUsages.FillListsUsageListener(null, null, accesses));
    assertEquals("[count, count, b.count]", texts(accesses)); // Other's count is not Base's
  }

  /**
   * Sorts the owner names, so declarations compare in one order whatever order the search reports
   * them in.
   */
  private static String owners(List methods)
  {
    List names = new ArrayList();
    for (Object m : methods)
      names.add(((SourceMethod) m).getOwningClass().getName());
    java.util.Collections.sort(names);
    return names.toString();
  }

  /**
   * Keeps the reported order and takes each element's source text.
   */
  private static String texts(List elements)
  {
    List texts = new ArrayList();
    for (Object e : elements)
      texts.add(((SourceElement) e).getText());
    return texts.toString();
  }
}

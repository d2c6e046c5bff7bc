/*
 * Builds project files in temporary folders from HashStructure trees, runs GenRspFile's main with
 * the project file and a target path, and compares the lines it writes. Each test stores only the
 * configuration sections it needs and checks one part of the output: the full option list, then
 * the order of class path entries, then a library's class path.
 */
package oracle.jdeveloper.compiler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import oracle.ide.marshal.xml.HashStructureIO;
import oracle.ide.net.URLFactory;
import oracle.javatools.data.HashStructure;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The response file GenRspFile writes for a project file. */
class GenRspFileTest
{
  @Test
  void writesOptionsPathsAndPackagesOfProject(@TempDir File dir) throws Exception
  {
    // The project sits two levels below the temporary folder, so its paths differ from the folder
    // that holds the response file written later.
    File proj = new File(dir, "work/app");
    new File(proj, "src/com/acme/util").mkdirs();
    Files.writeString(new File(proj, "src/com/acme/Main.java").toPath(), "package com.acme; class Main {}");
    Files.writeString(new File(proj, "src/com/acme/util/Strings.java").toPath(), "package com.acme.util; class Strings {}");
    // Top.java has no package, so it adds no name after -p; com holds no source file itself and is
    // not listed either.
    Files.writeString(new File(proj, "src/Top.java").toPath(), "class Top {}");

    HashStructure hs = HashStructure.newInstance();
    // The source root is given as a url-path list under the Java content set; that folder becomes
    // the -sourcepath line.
    hs.getOrCreateHashStructure("oracle.jdeveloper.model.PathsConfiguration/javaContentSet")
      .getOrCreateListStructure("url-path").add(URLFactory.newDirURL(new File(proj, "src")));
    HashStructure ojc = hs.getOrCreateHashStructure("oracle.jdeveloper.compiler.OjcConfiguration");
    // Turning warnings off is what yields the -nowarn line in the expected list.
    ojc.putBoolean("showWarnings", false);
    ojc.putString("source", "1.5");
    ojc.getOrCreateListStructure("copyRes").add(".gif");
    // getListStructure returns the list created just above, so .gif then .xml gives the -deploy
    // line in that order, joined by the path separator.
    ojc.getListStructure("copyRes").add(".xml");
    hs.getOrCreateHashStructure("oracle.jdevimpl.config.JProjectPaths")
      .putURL("outputDirectory", URLFactory.newDirURL(new File(proj, "classes")));
    File jpr = new File(proj, "app.jpr");
    new HashStructureIO("http://xmlns.oracle.com/jdeveloper/10130/project", "jpr:project")
      .save(URLFactory.newFileURL(jpr), hs);

    // The out folder is never made here, so the test relies on the writer creating it.
    File rsp = new File(dir, "out/app.rsp");
    GenRspFile.main(new String[] { jpr.getPath(), rsp.getPath() });

    String classes = new File(proj, "classes").getPath();
    // Expected order: fixed flags first, then options taken from the configuration, the output and
    // path lines, and last -p followed by one package per line.
    assertEquals(List.of("-msglimit:-1", "-g", "-deprecation:self", "-nowarn", "-source 1.5",
                         "-deploy .gif" + File.pathSeparator + ".xml",
                         "-d " + classes, "-classpath " + classes,
                         "-sourcepath " + new File(proj, "src").getPath(),
                         "-p", "com.acme", "com.acme.util"),
                 Files.readAllLines(rsp.toPath(), StandardCharsets.UTF_8));
  }

  @Test
  void classpathTakesDependenciesAndJdkFileEntriesAndFoldsDotDot(@TempDir File dir) throws Exception
  {
    HashStructureIO io = new HashStructureIO("http://xmlns.oracle.com/jdeveloper/10130/project", "jpr:project");
    // The dependency project holds only an output directory; its base/out becomes the second class
    // path entry.
    File base = new File(dir, "base/base.jpr");
    HashStructure dep = HashStructure.newInstance();
    dep.getOrCreateHashStructure("oracle.jdevimpl.config.JProjectPaths")
       .putURL("outputDirectory", URLFactory.newDirURL(new File(dir, "base/out")));
    io.save(URLFactory.newFileURL(base), dep);

    File jdk = new File(dir, "jdks/my.jdk");
    jdk.getParentFile().mkdirs();
    // The JDK file lists rt.jar by a relative path and tools.jar by an absolute one; the relative
    // one is resolved against the JDK file's folder, giving jdks/rt.jar, while /opt/tools.jar is
    // kept as written.
    Files.writeString(jdk.toPath(),
      "<JDKNode xmlns=\"http://xmlns.oracle.com/jdeveloper/10130/jdknode\"><classPath><entries>"
      + "<Item path=\"rt.jar\"/><Item path=\"/opt/tools.jar\"/></entries></classPath></JDKNode>");

    File proj = new File(dir, "app");
    new File(proj, "src").mkdirs();
    HashStructure hs = HashStructure.newInstance();
    hs.getOrCreateHashStructure("oracle.jdeveloper.compiler.OjcConfiguration");
    HashStructure paths = hs.getOrCreateHashStructure("oracle.jdevimpl.config.JProjectPaths");
    paths.putURL("outputDirectory", URLFactory.newDirURL(new File(proj, "classes")));
    // The lib/.. step is folded away, so app/lib/../ext/x.jar appears as app/ext/x.jar.
    paths.getOrCreateListStructure("additionalClassPath").add(URLFactory.newFileURL(new File(proj, "lib/../ext/x.jar")));
    HashStructure depRef = HashStructure.newInstance();
    depRef.putURL("sourceURL", URLFactory.newFileURL(base));
    hs.getOrCreateListStructure("oracle.ide.model.DependencyConfiguration/dependencyList").add(depRef);
    hs.getOrCreateHashStructure("oracle.jdevimpl.config.JProjectLibraries").putURL("jdkReference/id", URLFactory.newFileURL(jdk));
    File jpr = new File(proj, "app.jpr");
    io.save(URLFactory.newFileURL(jpr), hs);

    File rsp = new File(dir, "app.rsp");
    GenRspFile.main(new String[] { jpr.getPath(), rsp.getPath() });

    String sep = File.pathSeparator;
    // Traced order: own output, dependency output, the JDK's two entries, then the additional
    // class path, all joined by the path separator.
    String expected = "-classpath " + new File(proj, "classes").getPath() + sep + new File(dir, "base/out").getPath()
      + sep + new File(dir, "jdks/rt.jar").getPath() + sep + "/opt/tools.jar" + sep + new File(proj, "ext/x.jar").getPath();
    assertTrue(Files.readAllLines(rsp.toPath()).contains(expected), Files.readString(rsp.toPath()));
  }

  @Test
  void classpathTakesTheClassPathOfALibraryDefinedInTheProject(@TempDir File dir) throws Exception
  {
    HashStructure hs = HashStructure.newInstance();
    hs.getOrCreateHashStructure("oracle.jdeveloper.compiler.OjcConfiguration");
    hs.getOrCreateHashStructure("oracle.jdevimpl.config.JProjectPaths")
      .putURL("outputDirectory", URLFactory.newDirURL(new File(dir, "classes")));
    HashStructure libs = hs.getOrCreateHashStructure("oracle.jdevimpl.config.JProjectLibraries");
    HashStructure ref = HashStructure.newInstance();
    // The reference and the definition share the id Mine; that match is what brings the
    // definition's class path in.
    ref.putString("id", "Mine");
    libs.getOrCreateListStructure("libraryReferences").add(ref);
    HashStructure def = HashStructure.newInstance();
    def.putString("id", "Mine");
    def.getOrCreateListStructure("classPath").add(URLFactory.newFileURL(new File(dir, "lib/mine.jar")));
    // The library's source path is set too, but the expected class path line holds only its jar.
    def.getOrCreateListStructure("sourcePath").add(URLFactory.newDirURL(new File(dir, "lib/src")));
    libs.getOrCreateListStructure("internalDefinitions/libraryDefinitions").add(def);
    File jpr = new File(dir, "app.jpr");
    new HashStructureIO("http://xmlns.oracle.com/jdeveloper/10130/project", "jpr:project")
      .save(URLFactory.newFileURL(jpr), hs);

    File rsp = new File(dir, "app.rsp");
    GenRspFile.main(new String[] { jpr.getPath(), rsp.getPath() });

    String expected = "-classpath " + new File(dir, "classes").getPath() + File.pathSeparator
      + new File(dir, "lib/mine.jar").getPath();
    assertTrue(Files.readAllLines(rsp.toPath()).contains(expected), Files.readString(rsp.toPath()));
  }
}

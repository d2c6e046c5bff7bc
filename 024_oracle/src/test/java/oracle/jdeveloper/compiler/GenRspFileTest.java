package oracle.jdeveloper.compiler;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
    File proj = new File(dir, "work/app");
    new File(proj, "src/com/acme/util").mkdirs();
    Files.writeString(new File(proj, "src/com/acme/Main.java").toPath(), "package com.acme; class Main {}");
    Files.writeString(new File(proj, "src/com/acme/util/Strings.java").toPath(), "package com.acme.util; class Strings {}");
    Files.writeString(new File(proj, "src/Top.java").toPath(), "class Top {}");

    HashStructure hs = HashStructure.newInstance();
    hs.getOrCreateHashStructure("oracle.jdeveloper.model.PathsConfiguration/javaContentSet")
      .getOrCreateListStructure("url-path").add(URLFactory.newDirURL(new File(proj, "src")));
    HashStructure ojc = hs.getOrCreateHashStructure("oracle.jdeveloper.compiler.OjcConfiguration");
    ojc.putBoolean("showWarnings", false);
    ojc.putString("source", "1.5");
    ojc.getOrCreateListStructure("copyRes").add(".gif");
    ojc.getListStructure("copyRes").add(".xml");
    hs.getOrCreateHashStructure("oracle.jdevimpl.config.JProjectPaths")
      .putURL("outputDirectory", URLFactory.newDirURL(new File(proj, "classes")));
    File jpr = new File(proj, "app.jpr");
    new HashStructureIO("http://xmlns.oracle.com/jdeveloper/10130/project", "jpr:project")
      .save(URLFactory.newFileURL(jpr), hs);

    File rsp = new File(dir, "out/app.rsp");
    GenRspFile.main(new String[] { jpr.getPath(), rsp.getPath() });

    String classes = new File(proj, "classes").getPath();
    assertEquals(List.of("-msglimit:-1", "-g", "-deprecation:self", "-nowarn", "-source 1.5",
                         "-deploy .gif" + File.pathSeparator + ".xml",
                         "-d " + classes, "-classpath " + classes,
                         "-sourcepath " + new File(proj, "src").getPath(),
                         "-p", "com.acme", "com.acme.util"),
                 Files.readAllLines(rsp.toPath(), StandardCharsets.UTF_8));
  }
}

package oracle.jdeveloper.jsp.utils;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A WAR imported into a project is expanded into the project's HTML root. */
class WARUtilTest
{
  /** Compiled classes and files without a suffix are written too, though they become no nodes. */
  @Test
  void importWritesClassesAndFilesWithoutSuffix(@TempDir File dir) throws Exception
  {
    File war = new File(dir, "app.war");
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(war)))
    {
      for (String name : new String[] { "index.jsp", "WEB-INF/classes/app/Hello.class", "README" })
      {
        out.putNextEntry(new ZipEntry(name));
        out.write(name.getBytes());
        out.closeEntry();
      }
    }
    Project project = new Project(URLFactory.newFileURL(new File(dir, "app.jpr")));
    assertTrue(new WARUtil().importWarToProject(URLFactory.newFileURL(war), project, null, null, false));
    File root = new File(dir, "public_html");
    assertTrue(new File(root, "index.jsp").isFile());
    assertTrue(new File(root, "WEB-INF/classes/app/Hello.class").isFile());
    assertTrue(new File(root, "README").isFile());
  }
}

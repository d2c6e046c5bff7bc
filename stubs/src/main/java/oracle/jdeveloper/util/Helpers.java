// Stand-in for the IDE's Java helpers (their package holds no file of the code base): removing the compiled classes of a source file from the project's output directory.
package oracle.jdeveloper.util;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdevimpl.config.JProjectPaths;

public final class Helpers
{
  private static final Pattern PACKAGE = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE);

  private Helpers()
  {
  }

  /**
   * Deletes the class files compiled from the source at sourceURL (its class and nested classes,
   * in its package's folder of the project's output directory, by default "classes" beside the
   * project file).
   */
  public static void removeClasses(Project project, URL sourceURL)
  {
    String name = URLFileSystem.getFileName(sourceURL);
    if (name == null || !name.endsWith(".java"))
      return;
    String base = name.substring(0, name.length() - ".java".length());
    URL out = JProjectPaths.getInstance(project).getOutputDirectory();
    if (out == null)
      out = URLFactory.newDirURL(URLFileSystem.getParent(project.getURL()), "classes");
    File dir = new File(URLFileSystem.getPlatformPathName(out));
    try
    {
      Matcher m = PACKAGE.matcher(new String(Files.readAllBytes(new File(URLFileSystem.getPlatformPathName(sourceURL)).toPath()), "UTF-8"));
      if (m.find())
        dir = new File(dir, m.group(1).replace('.', File.separatorChar));
    }
    catch (IOException e)
    {
      return;
    }
    File[] files = dir.listFiles();
    for (int i = 0; files != null && i < files.length; i++)
    {
      String f = files[i].getName();
      if (f.equals(base + ".class") || (f.startsWith(base + "$") && f.endsWith(".class")))
        files[i].delete();
    }
  }
}

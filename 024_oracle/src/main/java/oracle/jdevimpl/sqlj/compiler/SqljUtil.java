package oracle.jdevimpl.sqlj.compiler;

import java.io.File;
import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaProject;

/**
 * Various SQLJ Utilities
 *
 **/
public final class SqljUtil
{
  /**
   * Return the expected output path name for the java file for
   * the given sqlj file. Note that the translated java file may
   * reside in a different directory than the sqlj file.
   *
   * Creates the output directory if it does not exist.
   **/
  public static String getOutputPathName(Project prj, String sqljPathName)
  {
    // A null name, or one that does not end in ".sqlj", is returned unchanged.
    if (sqljPathName == null || !sqljPathName.endsWith(".sqlj"))
    {
      return sqljPathName;
    }

    String outPath = null;

    // Without a project, only the extension changes and the file stays in the .sqlj file's
    // directory.
    if (prj != null)
    {
      // get package
      JavaManager jm = JavaManager.getJavaManager(prj);
      JavaFile jf = jm.getFile(URLFactory.newFileURL(sqljPathName));
      String packageName = jf.getPackageName();

      URL outURL = JavaProject.getInstance(prj).getOutputDirectory();
      File file = new File(outURL.getPath());
      outPath = file.getPath();

      // For example, package "a.b" appends "a/b" under the output directory.
      if ((packageName != null) && (packageName.length() > 0))
      {
        outPath += (File.separator + packageName.replace('.',
                                                         File.separatorChar));
      }

      // Create the directory if necessary
      new File(outPath).mkdirs();
    }

    // Fix name
    sqljPathName =
    sqljPathName.substring(0, sqljPathName.length() - 5) +
    ".java";
    // For example, "/src/a/b/Foo.sqlj" with output "/classes" and package "a.b" gives
    // "/classes/a/b/Foo.java". The 5 that was removed is the length of ".sqlj".
    if (outPath != null)
    {
      sqljPathName = new File(outPath,
                              new File(sqljPathName).getName()).getPath();
    }

    return sqljPathName;
  }
}

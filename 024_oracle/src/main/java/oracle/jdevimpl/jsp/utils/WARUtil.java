package oracle.jdevimpl.jsp.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

/**
 * Utility class for the expansion of a WAR file.
 *
 */

public final class WARUtil {

  /**
   * Expands (unzips) a war archive into a destination folder.
   * @param dir the destination folder
   * @param war the war archive to expand
   * @return list of URLs of the expanded files, without class files and
   *         the special web application folders
   * @throws MalformedURLException if URL was invalid
   * @throws IOException if an I/O error occurs
   */
  public static ArrayList expand(URL dir, URL war)
      throws MalformedURLException, IOException {
    ArrayList list = new ArrayList();
    ZipInputStream zis = new ZipInputStream(war.openStream());
    ZipEntry ze = null;
    try {
    // The base folder is resolved to its canonical form so that it can be compared with each
    // entry's resolved path.
    File base = new File(dir.getFile(), "").getCanonicalFile();

    while ((ze = zis.getNextEntry()) != null) {
      try {
        _trim(dir.getFile(), "/");
        File f = new File(dir.getFile(), ze.getName());
        // An entry whose name resolves outside the destination, such as "../x.jsp", is skipped. It
        // is neither written nor listed.
        if (!_isInside(base, f)) {
          continue;
        }
        String suffix = URLFileSystem.getSuffix(f.toURL());
        String name = URLFileSystem.getName(f.toURL());
        // The returned list leaves out class, .cdi and .500 files, the special web folders and any
        // name without a suffix, which includes most directories. These entries are still written
        // to disk.
        if (!(suffix.equals(".class") || suffix.equals(".cdi") ||
              suffix.equals(".500") || name.equals("classes") ||
              name.equals("src") || name.equals("WEB-INF") ||
              name.equalsIgnoreCase("meta-inf") || name.equals("lib") ||
              suffix.equals(""))) {
          list.add(URLFactory.newFileURL(f));
        }
        // The parent folder is created first because a file entry can come before its directory
        // entry, or have no directory entry at all.
        URL parent = URLFileSystem.getParent(f.toURL());
        if (!URLFileSystem.exists(parent)) {
          URLFileSystem.mkdirs(parent);
        }
        if (ze.isDirectory())  {
          f.mkdirs();
        }
        else  {
          byte[] buffer = new byte[1024];
          int length = 0;
          try (FileOutputStream fos = new FileOutputStream(f)) {
            // read returns -1 at the end of the current entry, so only this entry is copied, in
            // chunks of up to 1024 bytes.
            while ((length = zis.read(buffer)) >= 0) {
              fos.write(buffer, 0, length);
            }
          }
        }
      }
      catch (FileNotFoundException ex) {
        // entries that cannot be written are skipped
      }
    }
    } finally {
      zis.close();
    }
    return list;
  }

  // true if the file resolves to the base folder or a location below it
  private static boolean _isInside(File base, File f) throws IOException {
    String basePath = base.getPath();
    String path = f.getCanonicalPath();
    // The separator is appended so a sibling sharing the prefix does not pass. For example, base
    // "/a/web" must not accept "/a/webapp/x".
    String prefix = basePath.endsWith(File.separator) ?
                    basePath : basePath + File.separator;
    return path.equals(basePath) || path.startsWith(prefix);
  }

  // trim the beginning and ending "/" characters from the String
  private static String _trim(String s, String t) {
    // At most one leading and one trailing occurrence is removed, so "//a/" becomes "/a".
    if (s.startsWith(t)) {
      s = s.substring(t.length());
    }
    if (s.endsWith(t)) {
      s = s.substring(0, s.length() - t.length());
    }

    return s;
  }
}

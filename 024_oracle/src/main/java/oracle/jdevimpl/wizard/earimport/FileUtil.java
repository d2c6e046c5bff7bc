/*
 * Static helpers for importing an EAR: normalizing path strings, copying and reading whole files,
 * and extracting zip archives into a folder. unpackArchive reads each entry in turn, filters it by
 * an optional name prefix and by isRelativeInside, then creates a directory or writes the entry's
 * bytes, and returns the URLs of the entries it processed. An I/O error on one entry skips to the
 * next, while any other failure ends extraction and returns the list built so far. The private
 * constructor and final class leave only static use.
 */
package oracle.jdevimpl.wizard.earimport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

final
class FileUtil {
  private FileUtil() {
    }

  /**
   * A trailing File.separator or '/' is left alone, so on Unix "lib" becomes "lib/" and "lib/"
   * comes back unchanged.
   */
  public static String canonicalDir(String dir) {
    return (dir.endsWith(File.separator)
         || dir.endsWith("/"))
         ? dir
         : dir + File.separator;
    }

  /**
   * Only File.separator counts as a directory break; after that, everything from the first dot is
   * dropped, so "x/app.war.bak" on Unix gives "app".
   */
  public static String getFilename(String uri) {
    // strip off the directories
    int pos = uri.lastIndexOf(File.separator);
    if (pos >= 0) uri = uri.substring(pos + 1);
    // strip off everything from the first '.' on
    while ((pos = uri.indexOf('.')) >= 0) uri = uri.substring(0, pos);
    return uri;
    }

  public static void copyFile(String src, String dst) throws IOException {
    // make sure directory exists
    File dstFile = new File(dst);
    File dstDir = dstFile.getParentFile();
    // A bare file name has no parent, so no directories are created for it.
    if (dstDir != null) dstDir.mkdirs();
    // copy file
    FileInputStream fis = new FileInputStream(src);
    try {
      FileOutputStream fos = new FileOutputStream(dst);
      try {
        byte[] bytes = new byte[2048];
        int n;
        while ((n = fis.read(bytes)) >= 0) {
          fos.write(bytes, 0, n);
          }
      } finally {
        // The output is closed in its own finally, before the input, so both streams close even
        // when the copy throws.
        fos.close();
      }
    } finally {
      fis.close();
    }
    }

  public static String readFile(String path) throws IOException {
    // read file
    FileInputStream fis = new FileInputStream(path);
    ByteArrayOutputStream byteWriter = new ByteArrayOutputStream();
    try {
      byte[] bytes = new byte[2048];
      int n;
      while ((n = fis.read(bytes)) >= 0) {
        byteWriter.write(bytes, 0, n);
        }
    } finally {
      fis.close();
    }
    byteWriter.flush();
    byteWriter.close();
    // The bytes are decoded with the platform default charset.
    return byteWriter.toString();
    }

  public static ArrayList unpackArchive(URL outputFolder, URL jarFile) {
    return unpackArchive(outputFolder, jarFile, null, false);
  }

  /**
   * A null pattern keeps every entry; with "META-INF/" and isPrefix true only entries starting
   * with it are kept, and with isPrefix false only the others are kept.
   */
  public static ArrayList unpackArchive(URL outputFolder, URL jarFile,
                                        String pattern, boolean isPrefix) {
    ArrayList keys = new ArrayList(10);
    if (!URLFileSystem.exists(jarFile))
      return keys;
    try
    {
      ZipInputStream zip = new ZipInputStream(
                           URLFileSystem.openInputStream(jarFile));
      try {
      URL outf;
      ZipEntry ze = null;
      URLFileSystem.mkdirs(outputFolder);
      while ((ze = zip.getNextEntry()) != null)
      {
        try {
          String name = ze.getName();
          // Filter items here based on the starting pattern (prefix matching)
          boolean fPrefixMatch = pattern == null ? false : name.startsWith(pattern);
          // keep only matching entries if isPrefix, otherwise only non-matching ones
          if ((pattern != null) && (isPrefix != fPrefixMatch))
          {
            continue;
          }
          if (!isRelativeInside(name))
          {
            continue;
          }
          outf = URLFactory.newURL(outputFolder, name);
          // The URL is recorded before the write, so it stays in the result even if writing this
          // entry then fails.
          keys.add(outf);
          if (ze.isDirectory()) {
            URLFileSystem.mkdirs(outf);
          } else {
            URL pdir = URLFileSystem.getParent(outf);
            if (!URLFileSystem.exists(pdir)) URLFileSystem.mkdirs(pdir);
            byte[] buffer = new byte[1024];
            int  length = 0;
            OutputStream fos = URLFileSystem.openOutputStream(outf);
            try {
              // zip.read returns -1 at the end of the current entry, so only this entry's bytes
              // are copied.
              while((length = zip.read(buffer)) >= 0)
              {
                fos.write(buffer, 0, length);
              }
            } finally {
              fos.close();
            }
          }
        } catch(IOException ioe) {
          /* go to the next entry */
        }
      }
      } finally {
        zip.close();
      }
    } catch (Exception e) { /* ignored; return what was unpacked */ }
    return keys;
  }

  /**
   * Backslashes become '/' first so "..\\x" is caught too; "/a" and "C:/a" fail on the leading
   * slash or colon, and "a/../b" fails on its ".." segment.
   */
  private static boolean isRelativeInside(String name) {
    String n = name.replace('\\', '/');
    if (n.startsWith("/")) return false;
    int slash = n.indexOf('/');
    String first = slash >= 0 ? n.substring(0, slash) : n;
    if (first.indexOf(':') >= 0) return false;
    String[] segments = n.split("/");
    for (int i = 0; i < segments.length; i++) {
      if (segments[i].equals("..")) return false;
    }
    return true;
  }
}

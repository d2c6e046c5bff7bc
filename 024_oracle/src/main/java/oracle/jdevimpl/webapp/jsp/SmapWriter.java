/*
 * Writes the given SMAP text, when run, to a file named after the destination path with ".smap"
 * appended; any failure is printed to standard output rather than thrown.
 */
package oracle.jdevimpl.webapp.jsp;

import java.io.File;
import java.io.FileOutputStream;

final class SmapWriter implements Runnable
{
  private final String destinationFilePath;
  private final String smap;
  final JspCompiler compiler;
  public void run() {
    try {
      File ff = new File(destinationFilePath+".smap");
      FileOutputStream fos = new FileOutputStream(ff);
      try {
        // getBytes() encodes with the platform default charset.
        fos.write(smap.getBytes());
      } finally {
        fos.close();
      }
    }
    catch(Exception e) {
      System.out.println(e);
    }  
  }

  public SmapWriter(JspCompiler compiler, String destinationFilePath, String smap) {
    this.smap = smap;
    this.destinationFilePath = destinationFilePath;
    this.compiler = compiler;
  }
}

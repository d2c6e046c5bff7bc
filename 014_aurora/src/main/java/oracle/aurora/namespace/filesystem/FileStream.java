/*
 * Wraps one file so it can be published and read or written as byte or character streams. Each
 * stream getter opens a new stream on the file, so callers own and must close what they get, and
 * the character streams use the platform default encoding. Besides the public constructor, only
 * initializePublishedObject sets the file, taking its path from the reference's file.name address.
 */
package oracle.aurora.namespace.filesystem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.RefAddr;

import oracle.aurora.namespace.PublishedObject;
import oracle.aurora.namespace.SessionBasedReference;
import oracle.aurora.namespace.Streamable;

public class FileStream implements Streamable, PublishedObject {
  public static final String FILE_NAME = "file.name";

  private File file;

  /**
   * Leaves file null until initializePublishedObject sets it.
   */
  private FileStream() {
  }

  public FileStream(File file) {
    this.file = file;
  }

  public File getFile() {
    return file;
  }

  /**
   * For a missing file, File.length and lastModified both return 0 rather than throwing.
   */
  public long getInputLength() {
    return file.length();
  }

  public InputStream getInputStream() throws IOException {
    return new FileInputStream(file);
  }

  public long getLastModified() {
    return file.lastModified();
  }

  public OutputStream getOutputStream() throws IOException {
    // FileOutputStream and FileWriter opened this way replace the file's existing content.
    return new FileOutputStream(file);
  }

  public Reader getReader() throws IOException {
    return new FileReader(file);
  }

  public Writer getWriter() throws IOException {
    return new FileWriter(file);
  }

  public void initializePublishedObject(SessionBasedReference ref,
                                        Context parentContext,
                                        Name name,
                                        Hashtable environment)
    throws Exception
  {
    // A reference without a file.name address gives IllegalStateException; the address content
    // must be a String path.
    RefAddr addr = ref.get(FILE_NAME);
    if (addr == null)
      throw new IllegalStateException("The required RefAddr file.name is not present");
    file = new File((String)(addr.getContent()));
  }
}

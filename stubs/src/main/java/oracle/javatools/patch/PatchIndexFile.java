// Stand-in for the patch library's indexed file: one file of a patch side, its text, time and revision.
package oracle.javatools.patch;

import java.io.File;

import oracle.javatools.buffer.TextBuffer;

public class PatchIndexFile
{
  private final File directory;
  private final String fileName;
  private TextBuffer textBuffer;

  public PatchIndexFile(File directory, String fileName)
  {
    this.directory = directory;
    this.fileName = fileName;
  }

  public File getDirectory()
  {
    return directory;
  }

  /** The file's path in the patch ('/'-separated). */
  public String getFileName()
  {
    return fileName;
  }

  public void setTextBuffer(TextBuffer textBuffer)
  {
    this.textBuffer = textBuffer;
  }

  public TextBuffer getTextBuffer()
  {
    return textBuffer;
  }

  /** The text of the file: its buffer, else the file on disk, else empty. */
  public String getText() throws java.io.IOException
  {
    if (textBuffer != null)
      return textBuffer.getString(0, textBuffer.getLength());
    File f = directory != null ? new File(directory, fileName) : new File(fileName);
    return f.isFile() ? new String(java.nio.file.Files.readAllBytes(f.toPath()), java.nio.charset.StandardCharsets.UTF_8) : "";
  }

  protected long lastModified()
  {
    File f = directory != null ? new File(directory, fileName) : new File(fileName);
    return f.lastModified();
  }

  protected String getRevision()
  {
    return null;
  }

  /** The time and revision a patch header shows for this file. */
  public String getHeaderLabel()
  {
    String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z").format(new java.util.Date(lastModified()));
    String revision = getRevision();
    return revision != null ? time + " (revision " + revision + ")" : time;
  }

  private String encoding = "UTF-8";

  /** The file on disk. */
  public File getFile()
  {
    return directory != null ? new File(directory, fileName) : new File(fileName);
  }

  public void setEncoding(String encoding)
  {
    if (encoding != null)
      this.encoding = encoding;
  }

  public String getEncoding()
  {
    return encoding;
  }

  protected boolean createNewFile() throws java.io.IOException
  {
    File f = getFile();
    if (f.getParentFile() != null)
      f.getParentFile().mkdirs();
    return f.createNewFile() || f.isFile();
  }

  /** Writes the text buffer to the file in the file's encoding. */
  protected boolean saveTextBuffer() throws java.io.IOException
  {
    String text = textBuffer.getString(0, textBuffer.getLength());
    java.nio.file.Files.write(getFile().toPath(), text.getBytes(encoding));
    return true;
  }

  protected boolean createBackup(String backupFileName) throws java.io.IOException
  {
    File f = getFile();
    java.nio.file.Files.copy(f.toPath(), new File(f.getParentFile(), backupFileName).toPath(),
                             java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    return true;
  }

  protected boolean delete()
  {
    return getFile().delete();
  }

  protected boolean setLastModified(long lastModifiedMillis)
  {
    return getFile().setLastModified(lastModifiedMillis);
  }

  protected boolean setReadOnly(boolean readOnly)
  {
    return getFile().setWritable(!readOnly);
  }
}

package oracle.jdeveloper.compiler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import oracle.ide.log.LogPage;
import oracle.ojc.interfaces.Storage;

/**
 * An archive the build system reads (a library on the class path).
 */
final class JarStorage implements Storage
{
  private final File _jarFile;

  JarStorage(File jarFile)
  {
    _jarFile = jarFile;
  }

  public String getPath()
  {
    return _jarFile.getPath();
  }

  public byte[] read() throws IOException
  {
    return Files.readAllBytes(_jarFile.toPath());
  }

  public void close()
  {
  }

  /** Whether the file reads as an archive. */
  boolean isValid()
  {
    try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(_jarFile))
    {
      return true;
    }
    catch (IOException e)
    {
      return false;
    }
  }

  /** Notes the archive as invalid on the page (on the event thread when the IDE shows its window). */
  void logPath(LogPage page)
  {
    JCompiler.invokeAsap(new JarStorage$1(this, page));
  }

  static File getJarFile(JarStorage storage)
  {
    return storage._jarFile;
  }
}

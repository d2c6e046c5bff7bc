// Stand-in for the IDE's string helpers: shortening file names for messages.
package oracle.javatools.util;

public final class StringUtil
{
  private StringUtil()
  {
  }

  /** Keeps the start and end of a long path, joined by "...", so it fits in about 80 characters. */
  public static String truncateFileNameForMessage(String fileName)
  {
    if (fileName == null || fileName.length() <= 80)
      return fileName;
    return fileName.substring(0, 30) + "..." + fileName.substring(fileName.length() - 47);
  }
}

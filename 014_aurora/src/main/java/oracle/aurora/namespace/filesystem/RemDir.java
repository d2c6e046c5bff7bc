package oracle.aurora.namespace.filesystem;

import java.io.File;
import java.io.IOException;

/**
 * Removes a directory with everything in it.
 */
public class RemDir {

  private File dir;

  public RemDir(File dir) {
    this.dir = dir;
  }

  public void remove() throws IOException {
    remove(dir);
  }

  private static void remove(File file) throws IOException {
    File[] children = file.listFiles();
    if (children != null)
      for (int i = 0; i < children.length; i++)
        remove(children[i]);
    if (!file.delete())
      throw new IOException("couldn't remove " + file);
  }
}

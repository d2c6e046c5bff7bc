/*
 * Runnable that writes the invalid-archive message, formatted with the path of the storage's jar
 * file, to the given log page, followed by a newline.
 */
package oracle.jdeveloper.compiler;

import oracle.ide.log.LogPage;

public final class JarStorage$1 implements Runnable {
   private final LogPage page;
   final JarStorage storage;

   public void run() {
      this.page.log(CompArb.format(CompArb.MESSAGE_INVALID_ARCHIVE, JarStorage.getJarFile(this.storage).getPath()));
      this.page.log("\n");
   }

   public JarStorage$1(JarStorage storage, LogPage page) {
      this.storage = storage;
      this.page = page;
   }
}

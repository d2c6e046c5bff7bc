package oracle.jdeveloper.usage.file;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import oracle.ide.net.URLFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The usage index's file list of a folder: ids kept across readings, changes dated by version. */
class FileManagerTest
{
  @Test
  void listsTheFilesOfAFolderAndTellsWhichChanged(@TempDir File dir) throws Exception
  {
    File a = new File(dir, "com/acme/A.java");
    a.getParentFile().mkdirs();
    Files.writeString(a.toPath(), "class A {}");
    Files.writeString(new File(dir, "B.java").toPath(), "class B {}");
    Files.writeString(new File(dir, ".hidden").toPath(), "x");
    URL root = URLFactory.newDirURL(dir);

    FileList first = FileManager.getFileList(root);
    URL[] urls = first.getAllURLs();
    assertEquals(2, urls.length, Arrays.toString(urls));
    assertTrue(urls[0].getPath().endsWith("/B.java"), urls[0].toString());
    assertTrue(urls[1].getPath().endsWith("/com/acme/A.java"), urls[1].toString());

    // nothing changed: same ids, same version, no file newer than it
    FileList again = FileManager.getFileList(root);
    assertArrayEquals(first.getAllFiles(), again.getAllFiles());
    assertEquals(first.getVersionId(), again.getVersionId());
    assertEquals(0, again.getFilesSince(first.getVersionId()).length);

    // a changed file and a new one are the files since the first version; the others keep their ids
    a.setLastModified(a.lastModified() - 60000);
    Files.writeString(new File(dir, "C.java").toPath(), "class C {}");
    FileList later = FileManager.getFileList(root);
    int[] since = later.getFilesSince(first.getVersionId());
    assertEquals(2, since.length);
    int idOfA = first.getAllFiles()[1];
    assertEquals(a.toURI().getPath(), later.getFileURL(idOfA).getPath());
    assertTrue(Arrays.stream(since).anyMatch(id -> id == idOfA));
    assertTrue(later.getVersionId() > first.getVersionId());
  }
}

package oracle.jdeveloper.vcs.patch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFactory;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.patch.PatchApplyOptions;
import oracle.javatools.patch.PatchContext;
import oracle.javatools.patch.PatchContributor;
import oracle.javatools.patch.PatchCreateOptions;
import oracle.javatools.patch.PatchEngine;
import oracle.javatools.patch.PatchEntry;
import oracle.javatools.patch.PatchFormat;
import oracle.javatools.patch.PatchMatchOptions;
import oracle.javatools.patch.PatchModel;
import oracle.jdeveloper.compare.PatchCompareDescriptor;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Create and Apply Patch: a patch made from two versions of a file (by the Create Patch command's
 * contributors) is read back and applied to the file in
 * the working folder through the command's own contributor (the files of the folder the user
 * chose); reversed, it turns the file back. The patch add-in makes .patch/.diff files patch nodes.
 * (The command's dialogs need a screen; the steps after them run here.)
 */
public class ApplyPatchTest
{
  @TempDir
  Path dir;

  @BeforeAll
  static void start() throws Exception
  {
    IdeTestStart.start();
  }

  /** One version of A.txt as the Create Patch command's contributor (its PatchContributorImpl). */
  private static PatchContributor version(String text, String revision) throws Exception
  {
    TextBuffer buffer = TextBufferFactory.createArrayTextBuffer();
    buffer.insert(0, text.toCharArray());
    PatchCompareDescriptor descriptor = new PatchCompareDescriptor("A.txt");
    descriptor.setRevision(revision);
    Class<?> impl = Class.forName(CreatePatchCommand.class.getName() + "$PatchContributorImpl");
    Constructor<?> c = impl.getDeclaredConstructor(CreatePatchCommand.class, TextBuffer.class, PatchCompareDescriptor.class);
    c.setAccessible(true);
    return (PatchContributor) c.newInstance(new CreatePatchCommand(), buffer, descriptor);
  }

  /** The engine of the Apply Patch command over the working folder (its PatchContributorImpl). */
  private PatchEngine applyEngine() throws Exception
  {
    Class<?> impl = Class.forName(ApplyPatchCommand.class.getName() + "$PatchContributorImpl");
    Constructor<?> c = impl.getDeclaredConstructor(ApplyPatchCommand.class, URL.class, String.class);
    c.setAccessible(true);
    URL folder = URLFactory.newDirURL(dir.toFile());
    return new PatchEngine((PatchContributor) c.newInstance(new ApplyPatchCommand(), folder, null));
  }

  @Test
  void aPatchFromTwoVersionsAppliesAndReverses() throws Exception
  {
    String v1 = "one\ntwo\nthree\nfour\nfive\n";
    String v2 = "one\ntwo\n3\nfour\nfive\nsix\n";
    Path file = Files.writeString(dir.resolve("A.txt"), v1);

    // as Create Patch makes it: the engine on the target side, the model from the source side
    PatchModel created = new PatchEngine(version(v2, "2")).createModel(version(v1, "1"), new PatchCreateOptions());
    String patch = new PatchFormat().format(created);
    assertTrue(patch.startsWith("--- A.txt\t") && patch.contains("(revision 1)"), patch);

    PatchModel model = new PatchFormat().parse(patch);
    PatchEngine engine = applyEngine();
    PatchContext context = engine.matchModel(model, new PatchMatchOptions());
    PatchEntry entry = model.getEntries()[0];
    assertTrue(context.isEntryMatched(entry));
    engine.applyModel(model, context, new PatchApplyOptions());
    assertEquals(v2, Files.readString(file));

    // applied once, the patch no longer matches; its reverse does and restores the first version
    assertFalse(engine.matchModel(model, new PatchMatchOptions()).isEntryMatched(entry));
    PatchModel reversed = engine.reverseModel(model, null);
    engine.applyModel(reversed, engine.matchModel(reversed, new PatchMatchOptions()), new PatchApplyOptions());
    assertEquals(v1, Files.readString(file));
  }

  @Test
  void patchFilesOpenAsPatchNodes() throws Exception
  {
    new PatchAddin().initialize();
    assertEquals(PatchNode.class, Recognizer.recognizeURL(URLFactory.newFileURL(dir.resolve("x.diff").toFile())));
  }
}

/*
 * Builds a one-class project on disk, then runs MoveClassesOperation with a MoveClassesCriteria
 * naming the class's old and new package. The first move is checked on the file system and then
 * reverted with one undo. The second move starts with a file already at the target path. There the
 * criteria reports that file as overwritten, the operation returns false and the source stays
 * where it was.
 */
package oracle.jdevimpl.refactoring.oprs.move;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.refactoring.criteria.MoveClassesCriteria;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Moving a class to another package moves its source file there, in one step of undo; a move onto an existing file is refused. */
class MoveClassesOperationTest
{
  @Test
  void movesTheSourceFileAndUndoesIt(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    File src = new File(dir, "P/src");
    File shop = new File(src, "com/acme/Shop.java");
    shop.getParentFile().mkdirs();
    Files.writeString(shop.toPath(), "package com.acme;\n\npublic class Shop\n{\n}\n");
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P/P.jpr")));
    PathsConfiguration.getInstance(project).getJavaContentSet().addRootDir(URLFactory.newDirURL(src.getPath()));
    Context context = new Context(Ide.getActiveWorkspace(), project);

    MoveClassesCriteria criteria = new MoveClassesCriteria(false, false, "Move Shop to com.acme.store", "Move Shop");
    // Takes the old package and name and the new package and name; the name stays Shop, so only
    // the package changes.
    criteria.addClassMove(JavaManager.getJavaManager(project), "com.acme", "Shop", "com.acme.store", "Shop");
    // The fully qualified new name joins the new package com.acme.store with the class name Shop.
    assertEquals("[com.acme.store.Shop]", java.util.Arrays.toString(criteria.getFqNewClassesNames()));
    // runRefactoring returns true here, and the file then lies under the target package's
    // directory, com/acme/store.
    assertTrue(new MoveClassesOperation(context, criteria).runRefactoring(false));
    File moved = new File(src, "com/acme/store/Shop.java");
    assertTrue(moved.isFile());
    assertFalse(shop.exists());

    CommandProcessor.getInstance().undo();
    assertTrue(shop.isFile());
    assertFalse(moved.exists());

    // a file of that name in the target package already: nothing moves
    moved.getParentFile().mkdirs();
    // Gives the target path a file with the same name and package declaration as the moved one, so
    // that path exists before the second move.
    Files.writeString(moved.toPath(), "package com.acme.store;\n\npublic class Shop\n{\n}\n");
    MoveClassesCriteria onto = new MoveClassesCriteria(false, false, "Move Shop to com.acme.store", "Move Shop");
    onto.addClassMove(JavaManager.getJavaManager(project), "com.acme", "Shop", "com.acme.store", "Shop");
    // Compared by URL path alone, so a different form of the same file URL does not fail the
    // check.
    assertEquals(moved.toURI().toURL().getPath(), onto.getOverwrittenUrl().getPath());
    assertFalse(new MoveClassesOperation(context, onto).runRefactoring(false));
    assertTrue(shop.isFile());
  }
}

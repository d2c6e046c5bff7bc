/*
 * Exercises field editing through a class engine on a project on disk. The IDE is started, a
 * one-class source tree is written under a temporary folder, and the project is created and given
 * that folder as a Java source root. Only then is an engine opened on the class by its qualified
 * name. Add, update and remove then run in turn on that one engine, and each is checked against
 * the engine's source text.
 */
package oracle.jdeveloper.engine;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A field added to, renamed in and removed from a project's class through its class engine. */
class FieldEngineTest
{
  @TempDir
  Path dir;

  @Test
  void addsUpdatesAndRemovesAFieldOfAProjectClass() throws Exception
  {
    // Starting the IDE comes first, ahead of any project or path call below.
    IdeTestStart.start();
    Path src = Files.createDirectories(dir.resolve("dto/src/shop"));
    Files.write(src.resolve("CartDto.java"),
                "package shop;\n\npublic class CartDto\n{\n  private String id;\n}\n".getBytes("UTF-8"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("dto/dto.jpr").toFile()));
    // Registers dto/src as a source root so that the name shop.CartDto resolves to the file just
    // written.
    PathsConfiguration.getInstance(project).getJavaContentSet()
      .addRootDir(URLFactory.newDirURL(dir.resolve("dto/src").toFile()));

    ClassEngine engine = new ClassEngine(project, "shop.CartDto");
    assertTrue(engine.isEditable());
    FieldEngine.addField(engine, new FieldInfo("java.util.Date", "created", Modifier.PRIVATE));
    // apply runs before the text is read here; the later update and remove calls are checked
    // without it.
    engine.apply();
    String text = engine.getSourceFile().getText();
    assertTrue(text.contains("import java.util.Date;"), text);
    // The new field lands after the existing one, with its type imported and written in short
    // form.
    assertTrue(text.indexOf("private String id;") < text.indexOf("private Date created;"), text);
    // A second field named id is refused with an EngineException, even though its type differs.
    assertThrows(EngineException.class,
                 () -> FieldEngine.addField(engine, new FieldInfo("int", "id", Modifier.PRIVATE)));

    // The old description picks the field; its type, name and modifier all change in this one
    // call.
    FieldEngine.updateField(engine, new FieldInfo("java.util.Date", "created", Modifier.PRIVATE),
                            new FieldInfo("long", "createdAt", Modifier.PROTECTED));
    assertTrue(engine.getSourceFile().getText().contains("protected long createdAt;"), engine.getSourceFile().getText());

    assertTrue(FieldEngine.removeField(engine, "id"));
    // removeField reports whether a field was found, so removing id a second time returns false.
    assertFalse(FieldEngine.removeField(engine, "id"));
    assertFalse(engine.getSourceFile().getText().contains("String id"), engine.getSourceFile().getText());
  }
}

/*
 * Walks the accessor path of the method engine on a project class, using the same IDE start,
 * temporary source tree, project and source root as the field test. A getter and a setter are
 * generated from a field description and applied. The getter is then renamed along with the field,
 * and the setter is removed. The MethodInfo that each add call returns is kept and passed back to
 * the later update, find and remove calls, so those calls depend on the adds.
 */
package oracle.jdeveloper.engine;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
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

/** A field's accessors added, renamed with the field and removed through a class engine (the DTO generator's path). */
class MethodEngineTest
{
  @TempDir
  Path dir;

  @Test
  void addsRenamesAndRemovesAccessorsOfAField() throws Exception
  {
    IdeTestStart.start();
    Path src = Files.createDirectories(dir.resolve("dto/src/shop"));
    Files.write(src.resolve("CartDto.java"),
                "package shop;\n\npublic class CartDto\n{\n  private java.util.Date created;\n}\n".getBytes("UTF-8"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("dto/dto.jpr").toFile()));
    PathsConfiguration.getInstance(project).getJavaContentSet()
      .addRootDir(URLFactory.newDirURL(dir.resolve("dto/src").toFile()));

    ClassEngine engine = new ClassEngine(project, "shop.CartDto");
    FieldInfo created = new FieldInfo("java.util.Date", "created", Modifier.PRIVATE);
    // addReader and addWriter take the field description, a method name and modifiers, and return
    // a description of the method they generate.
    MethodInfo getter = MethodEngine.addReader(engine, created, "getCreated", Modifier.PUBLIC);
    MethodInfo setter = MethodEngine.addWriter(engine, created, "setCreated", Modifier.PUBLIC);
    engine.apply();
    String text = engine.getSourceFile().getText();
    // The field's qualified Date type becomes an import, the same as for an added field.
    assertTrue(text.contains("import java.util.Date;"), text);
    // The setter's parameter has the field's name, hence this. in the assignment.
    assertTrue(text.contains("return created;") && text.contains("this.created = created;"), text);
    // Methods are looked up by name and parameter list, here the setter's own parameters.
    assertNotNull(MethodEngine.findSourceMethod(engine, "setCreated", setter.parameters));

    MethodInfo newGetter = new MethodInfo("java.util.Date", "getMade", Modifier.PUBLIC);
    // Takes the old getter and old field name plus the new method and new field name, and rewrites
    // both the signature and the returned field.
    MethodEngine.updateReader(engine, getter, "created", newGetter, "made");
    text = engine.getSourceFile().getText();
    assertTrue(text.contains("public Date getMade()") && text.contains("return made;"), text);
    // After the rename, nothing is found under the old getter name.
    assertNull(MethodEngine.findSourceMethod(engine, "getCreated", null));

    assertTrue(MethodEngine.removeMethod(engine, setter));
    // Once the method is gone, removeMethod returns false.
    assertFalse(MethodEngine.removeMethod(engine, setter));
    assertFalse(engine.getSourceFile().getText().contains("setCreated"), engine.getSourceFile().getText());
  }
}

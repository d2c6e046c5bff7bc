/*
 * Builds a project whose only source root holds the packages com.acme.store and org.misc and an
 * empty Shop.java, and checks the entries the picker returns for three typed names.
 */
package oracle.jdeveloper.controls.classpick;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.PathsConfiguration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The picker offers the project's packages matching the typed name ('*' for any text), its classes only when asked. */
class ClassPickerFactoryTest
{
  @Test
  void offersMatchingPackagesAndClasses(@TempDir File dir) throws Exception
  {
    File src = new File(dir, "src");
    new File(src, "com/acme/store").mkdirs();
    new File(src, "com/acme/store/Shop.java").createNewFile();
    new File(src, "org/misc").mkdirs();
    Project project = new Project(URLFactory.newFileURL(new File(dir, "p.jpr")));
    PathsConfiguration.getInstance(project).getJavaContentSet().addRootDir(URLFactory.newDirURL(src.getPath()));
    Context context = new Context(Ide.getActiveWorkspace(), project);

    // With 2, no class appears, though com.acme.store.Shop also starts with com; org and org.misc
    // do not match.
    assertEquals("[com, com.acme, com.acme.store]", names(ClassPickerFactory.entries(context, 2, "com")));
    // com.*st matches com.acme.store, the * standing for acme. with text after st allowed;
    // com.acme never reaches st.
    assertEquals("[com.acme.store]", names(ClassPickerFactory.entries(context, 2, "com.*st")));
    // With 1 the class Shop in the matching package is listed after it.
    assertEquals("[com.acme.store, com.acme.store.Shop]", names(ClassPickerFactory.entries(context, 1, "*store")));
  }

  private static String names(List entries)
  {
    List names = new ArrayList();
    for (Object e : entries)
      names.add(((Entry) e).isPackage() ? ((Entry) e).getPackageName() : ((Entry) e).getFqClassName());
    return names.toString();
  }
}

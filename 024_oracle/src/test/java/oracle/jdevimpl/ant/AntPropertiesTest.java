/*
 * Checks that reading a build file's context gathers properties and ids from the file itself, from
 * the files it imports (including an import whose path is given through a property) and from its
 * tstamp tasks. It also checks that the Ant registry keeps types and tasks in separate lists. Each
 * build-file test writes XML into a JUnit temporary directory, builds an AntContextImpl on the
 * file's URL and lets getProperties fill maps the test supplies.
 */
package oracle.jdevimpl.ant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import oracle.ide.net.URLFactory;
import oracle.javatools.data.HashStructure;
import oracle.jdevimpl.ant.registry.AntRegistry;
import oracle.jdevimpl.ant.registry.TaskInfo;
import oracle.jdevimpl.ant.registry.TypeInfo;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A build file's properties: its own, those of the files it imports, and those its tstamp tasks set. */
class AntPropertiesTest
{
  @Test
  void propertiesComeFromTheFileItsImportsAndTstamp(@TempDir File dir) throws Exception
  {
    // common.xml imports build.xml back, so build.xml and common.xml import each other. The read
    // still has to end, and common.xml's src value loses to build.xml's own.
    Files.writeString(new File(dir, "common.xml").toPath(),
      "<project><property name='src' value='common-src'/><property name='lib' value='lib'/>"
      + "<import file='build.xml'/><path id='cp'/></project>");
    File build = new File(dir, "build.xml");
    Files.writeString(build.toPath(),
      "<project><property name='src' value='src'/><property name='stamp' value='build'/>"
      + "<import file='common.xml'/><tstamp prefix='${stamp}'/><tstamp/></project>");

    AntContextImpl context = new AntContextImpl(URLFactory.newFileURL(build));
    Map properties = new HashMap();
    Map ids = new HashMap();
    // The third argument is an empty set. The same call fills both maps, properties by name and
    // ids by id.
    context.getProperties(properties, ids, new HashSet());
    assertEquals("src", properties.get("src"));          // the file's own value wins
    assertEquals("lib", properties.get("lib"));
    // The first tstamp's prefix '${stamp}' resolves to 'build', which gives names such as
    // build.DSTAMP. The bare tstamp gives unprefixed names such as TODAY. The map is printed if
    // this fails.
    assertTrue(properties.containsKey("build.DSTAMP") && properties.containsKey("TODAY"), properties.toString());
    // The path id declared only in the imported file lands in the ids map.
    assertTrue(ids.containsKey("cp"));
  }

  @Test
  void anImportNamedThroughAPropertyIsRead(@TempDir File dir) throws Exception
  {
    new File(dir, "shared").mkdir();
    Files.writeString(new File(dir, "shared/common.xml").toPath(),
      "<project><property name='lib' value='lib'/></project>");
    File build = new File(dir, "build.xml");
    Files.writeString(build.toPath(),
      "<project><property name='shared.dir' value='shared'/><import file='${shared.dir}/common.xml'/></project>");

    Map properties = new HashMap();
    new AntContextImpl(URLFactory.newFileURL(build)).getProperties(properties, new HashMap(), new HashSet());
    assertEquals("lib", properties.get("lib"));
  }

  @Test
  void typesAreKeptApartFromTasks()
  {
    AntRegistry registry = new AntRegistry();
    HashStructure task = HashStructure.newInstance();
    task.putString("name", "mytask");
    registry.addTask(new TaskInfo(task));
    // A type built from an empty structure. The counts below show it went to the type list and
    // left the task list at one.
    registry.addType(new TypeInfo(HashStructure.newInstance()));
    assertEquals(1, registry.getTaskList().size());
    assertEquals(1, registry.getTypeList().size());
    assertEquals("mytask", ((TaskInfo) registry.getTaskList().get(0)).getHashStructure().getString("name"));
  }
}

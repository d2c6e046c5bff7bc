/*
 * Covers three sides of a tag library description. The first test writes a jar holding a TLD,
 * points a library at it with the jar path, !/ and the entry name, then reads the parsed taglib
 * and the Java library names. The second test layers a derived library over a base and checks
 * which values come from which, before and after the base is removed. The third registers a
 * library in a copy of the shared manager and checks prefix lookup after the prefix changes and
 * observers are notified.
 */
package oracle.jdeveloper.jsp.libraries;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import oracle.ide.Context;
import oracle.jdeveloper.xml.j2ee.tld.Tag;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdevimpl.webapp.jsp.libraries.DerivedJspLibrary;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A tag library registered the way add-ins register theirs (a TLD inside a jar). */
class JspLibraryTest
{
  @Test
  void libraryReadsItsDescriptorFromAJarAndNamesItsJavaLibraries(@TempDir File dir) throws Exception
  {
    File jar = new File(dir, "demo-impl.jar");
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(jar)))
    {
      out.putNextEntry(new ZipEntry("META-INF/demo.tld"));
      // A minimal descriptor: a short name, a URI, and one tag with its class.
      out.write(("<taglib xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.0\"><tlib-version>1.0</tlib-version>"
        + "<short-name>demo</short-name><uri>http://example.org/demo</uri>"
        + "<tag><name>hello</name><tag-class>demo.Hello</tag-class><body-content>empty</body-content></tag></taglib>")
        .getBytes(StandardCharsets.UTF_8));
    }
    // The last argument lists Java library names separated by semicolons, with extra spaces and an
    // empty part at the end.
    JspLibrary lib = new JspLibrary(jar.getPath() + "!/META-INF/demo.tld", "http://example.org/demo",
                                    "Demo Components", "Demo Runtime; Demo Common ;");
    lib.setVersion("1.0");
    lib.setPrefix("d");

    Taglib taglib = lib.getTaglibModel();
    assertEquals("demo", taglib.getShortName());
    assertEquals("demo.Hello", ((Tag) taglib.getTags().get(0)).getTagClass());
    // The names are trimmed and the empty part after the final semicolon is dropped, which leaves
    // two ids.
    assertEquals(List.of("Demo Runtime", "Demo Common"), List.of(lib.getLibraryIds(new Context())));
    // Name and version are joined by a space.
    assertEquals("Demo Components 1.0", lib.getShortLabel());

    // A descriptor file that does not exist gives a null model rather than an error.
    assertNull(new JspLibrary(new File(dir, "none.tld").getPath(), "u", "n", null).getTaglibModel());
    // A null list of Java library names gives an empty array, not null.
    assertEquals(0, new JspLibrary("x.tld", "u", "n", null).getLibraryIds(new Context()).length);
  }

  @Test
  void derivedLibraryOverridesOnlyWhatIsSetOnIt()
  {
    JspLibrary base = new JspLibrary("a.tld", "http://example.org/a", "A", "A Runtime");
    base.setPrefix("a");
    base.setRunInEditor(true);
    DerivedJspLibrary derived = new DerivedJspLibrary(base);
    derived.setPrefix("x");
    // These changes reach the base after the derived library was made, and they still show through
    // it.
    base.setRunInEditor(false);
    base.setCustomizedRunInEditorTagNames(new String[] { "t" });

    assertEquals("x", derived.getPrefix());
    // The run-in-editor flag was never set on the derived library, so it reads the base's latest
    // value, false.
    assertFalse(derived.getRunInEditor());
    assertArrayEquals(new String[] { "t" }, derived.getCustomizedRunInEditorTagNames());
    // Only the prefix was set on the derived library, so prefix is the only property listed as
    // changed.
    assertEquals(List.of("prefix"), derived.getChangedProperties());

    derived.removeBaseLibrary();
    // After removeBaseLibrary the flag reads true again, the value the base had when the derived
    // library was built, and no property counts as changed.
    assertTrue(derived.getRunInEditor());
    assertEquals(0, derived.getChangedProperties().size());
  }

  @Test
  void libraryWhosePrefixChangesIsFoundUnderTheNewPrefixOnly()
  {
    // The registration below goes into a copy of the shared manager.
    JspLibraryManager manager = JspLibraryManager.getInstance().getCopy();
    JspLibrary lib = new JspLibrary("a.tld", "http://example.org/a", "A", "A Runtime");
    lib.setPrefix("a");
    manager.addLibrary(lib);
    lib.setPrefix("b");
    // Observers are told about lib, with an empty list as the second argument; the lookups below
    // then see the new prefix.
    manager.notifyObservers(lib, List.of());

    // The old prefix no longer finds the library, while the new one finds that same object.
    assertNull(manager.getFirstLibraryFromPrefix("a"));
    assertSame(lib, manager.getFirstLibraryFromPrefix("b"));
  }
}

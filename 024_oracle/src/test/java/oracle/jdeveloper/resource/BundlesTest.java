/*
 * Checks resource bundles as the host's BundleLoader serves them. One test switches the default
 * locale to get the English and then the Japanese variant of ModelArb, restores the locale, and
 * formats a message from the audit bundle. The other walks the compiled classes beside ModelArb
 * and keeps each top-level ResourceBundle subclass that is not a locale variant. It loads each
 * through the loader and checks that every key gives a value.
 */
package oracle.jdeveloper.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.stream.Stream;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;
import oracle.jdevimpl.audit.core.AuditMainBundle;

import org.junit.jupiter.api.Test;

public class BundlesTest
{
  /** Job: a bundle gives its strings through the host's bundle loader, in the locale asked for. */
  @Test
  public void bundleGivesItsStringsThroughTheLoader()
  {
    // The default locale is process-wide; it is saved here and put back in the finally block so
    // later tests do not run in Japanese.
    Locale saved = Locale.getDefault();
    try
    {
      Locale.setDefault(Locale.ENGLISH);
      ResourceBundle en = BundleLoader.getBundle(ModelArb.class);
      // The cast to ArrayResourceBundle lets the string be read by the integer index constant
      // rather than by a string key.
      assertEquals("Java Sources", ((ArrayResourceBundle) en).getStringImpl(ModelArb.JAVA_SOURCES));
      Locale.setDefault(Locale.JAPANESE);
      ResourceBundle ja = BundleLoader.getBundle(ModelArb.class);
      // With the Japanese default, the loader must return the ModelArb_ja subclass itself, not the
      // base bundle.
      assertEquals(ModelArb_ja.class, ja.getClass());
      // The expected value is written as Unicode escapes for the Japanese text.
      assertEquals("Java\u30bd\u30fc\u30b9", ((ArrayResourceBundle) ja).getStringImpl(ModelArb.JAVA_SOURCES));
    }
    finally
    {
      Locale.setDefault(saved);
    }
    // Runs after the locale is restored; the pattern takes one argument, so formatting with x
    // gives a title ending in x.
    assertEquals("Audit Results for x",
                 java.text.MessageFormat.format(BundleLoader.getBundle(AuditMainBundle.class).getString("audit.default-title"), "x"));
  }

  /** Every bundle built loads through the loader and gives a value for each of its keys. */
  @Test
  public void everyBuiltBundleLoadsAndAnswersItsKeys() throws IOException, URISyntaxException, ClassNotFoundException
  {
    // The root is the code-source location ModelArb was loaded from, walked as a directory tree of
    // class files.
    Path root = Paths.get(ModelArb.class.getProtectionDomain().getCodeSource().getLocation().toURI());
    List<String> names = new ArrayList<String>();
    try (Stream<Path> files = Files.walk(root))
    {
      // Paths containing $ (nested and anonymous classes) are skipped; the rest become class
      // names, e.g. oracle/jdeveloper/resource/ModelArb.class becomes
      // oracle.jdeveloper.resource.ModelArb.
      files.filter(p -> p.toString().endsWith(".class") && !p.toString().contains("$"))
           .forEach(p -> names.add(root.relativize(p).toString().replace('/', '.').replaceAll("\\.class$", "")));
    }
    int bundles = 0;
    for (String name : names)
    {
      // Loaded with initialize set to false, so static initializers of classes that are not
      // bundles do not run just for the type check.
      Class<?> c = Class.forName(name, false, getClass().getClassLoader());
      // Names ending in a locale suffix such as _ja or _en_US are variants and are skipped, so
      // each base bundle is counted and loaded once.
      if (!ResourceBundle.class.isAssignableFrom(c) || name.matches(".*_[a-z]{2}(_[A-Z]{2})?$"))
        continue;
      bundles++;
      ResourceBundle bundle = BundleLoader.getBundle(name, c.getClassLoader());
      Enumeration<String> keys = bundle.getKeys();
      while (keys.hasMoreElements())
        assertNotNull(bundle.getObject(keys.nextElement()), name);
    }
    // Requiring more than 100 bundles keeps a walk that finds nothing, for instance from a wrong
    // root, from passing with no keys checked.
    assertTrue(bundles > 100, "bundles found: " + bundles);
  }
}

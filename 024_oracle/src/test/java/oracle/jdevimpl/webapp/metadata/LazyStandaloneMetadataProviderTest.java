/*
 * Checks that a metadata provider built from an annotations file URL and a base provider answers
 * from the base provider where the file adds nothing, whether the file is present or missing.
 */
package oracle.jdevimpl.webapp.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import oracle.bali.xml.metadata.MetadataProvider;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LazyStandaloneMetadataProviderTest
{
  /**
   * Base provider that knows only the td element key, whose display-name is Table cell; any other
   * key gives null, and it has no pseudo keys.
   */
  private static final MetadataProvider BASE = new MetadataProvider()
  {
    public Map getMetadata(Object key)
    {
      return "td".equals(key) ? Collections.singletonMap("display-name", "Table cell") : null;
    }

    public Object getMetadataItem(Object key, Object itemKey)
    {
      Map m = getMetadata(key);
      return m == null ? null : m.get(itemKey);
    }

    public Object getFunction(String namespace, String functionName)
    {
      return null;
    }

    public Collection getPseudoXmlKeys(Object baseKey)
    {
      return Collections.EMPTY_LIST;
    }
  };

  @Test
  void anAnnotationsFileLayersOverTheBaseProvider(@TempDir Path dir) throws Exception
  {
    File annotations = dir.resolve("html.annotations").toFile();
    Files.write(annotations.toPath(), "<metadata/>".getBytes("UTF-8"));
    // The annotations file holds only an empty metadata element, so td's display name still comes
    // from BASE.
    LazyStandaloneMetadataProvider p = new LazyStandaloneMetadataProvider(annotations.toURI().toURL(), BASE);
    assertEquals("Table cell", p.getMetadataItem("td", "display-name"));
    // tr is known to neither the file nor BASE, so the item is null.
    assertNull(p.getMetadataItem("tr", "display-name"));
  }

  @Test
  void aMissingFileLeavesTheBaseProvidersMetadata(@TempDir Path dir) throws Exception
  {
    // The URL names no file, yet construction and lookups still succeed from BASE.
    LazyStandaloneMetadataProvider p =
      new LazyStandaloneMetadataProvider(dir.resolve("none.annotations").toUri().toURL(), BASE);
    assertEquals("Table cell", p.getMetadataItem("td", "display-name"));
    assertEquals(0, p.getPseudoXmlKeys("td").size());
  }
}

/*
 * Builds a TldMetadataGrammar for a one-tag library whose TLD is written to a temp directory.
 * Alongside it is an inline base provider that answers only for the key "hello". The test checks
 * that the grammar is read from the TLD and that the same object is returned afterwards. It also
 * checks that metadata lookups pass through to the base provider. A library whose TLD file does
 * not exist yields a null grammar.
 */
package oracle.jdevimpl.webapp.jsp.libraries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.jdeveloper.jsp.libraries.JspLibrary;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A tag library's grammar read from its TLD, with its tags' metadata from the layer below. */
class TldMetadataGrammarTest
{
  @TempDir
  Path dir;

  @Test
  void grammarFromTheTldAndMetadataFromTheBase() throws Exception
  {
    Path tld = dir.resolve("demo.tld");
    Files.writeString(tld, "<?xml version=\"1.0\"?>\n"
      + "<taglib xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.0\">"
      + "<tlib-version>1.0</tlib-version><short-name>demo</short-name><uri>http://example.org/demo</uri>"
      + "<tag><name>hello</name><tag-class>demo.Hello</tag-class><body-content>empty</body-content>"
      + "<attribute><name>who</name><required>true</required></attribute></tag>"
      + "</taglib>");
    // The TLD location is passed as a file URL string.
    JspLibrary library = new JspLibrary(tld.toUri().toURL().toString(), "http://example.org/demo", "Demo", null);
    final Map items = Collections.singletonMap("displayName", "Hello tag");
    MetadataProvider base = new MetadataProvider()
    {
      public Map getMetadata(Object key)
      {
        // Only the key "hello" has metadata; every other key gives null, and the "other" lookup
        // below depends on that.
        return "hello".equals(key) ? items : null;
      }

      public Object getMetadataItem(Object key, Object itemKey)
      {
        // The item is read through getMetadata, so it is null whenever the key has no map.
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

    TldMetadataGrammar provider = new TldMetadataGrammar(library, null, base);
    Grammar grammar = provider.getGrammar();
    assertNotNull(grammar);
    assertNotNull(grammar.getElementDefByName("hello"));
    assertSame(grammar, provider.getGrammar(), "read once");
    assertEquals("http://example.org/demo", provider.getNamespace());
    // The display name comes from the base provider; the TLD itself has no display-name.
    assertEquals("Hello tag", provider.getMetadataItem("hello", "displayName"));
    assertNull(provider.getMetadata("other"));

    // none.tld is never written and the base provider is null, and getGrammar returns null rather
    // than throwing.
    TldMetadataGrammar missing = new TldMetadataGrammar(
      new JspLibrary(dir.resolve("none.tld").toUri().toURL().toString(), "urn:none", "None", null), null, null);
    assertNull(missing.getGrammar());
  }
}

/*
 * Exercises the providers that give metadata for web-page markup. Key providers are chosen by
 * namespace: HTML keys fold case and share ids between the null and XHTML namespaces, JSP keys
 * keep case, and other namespaces get plain XmlKeys. Item providers are then stacked: a layer over
 * defaults, a namespace converter that maps older namespaces onto a library's current one, a
 * delegating wrapper, and a multiplexer that picks a provider by the key's namespace and falls
 * back to a base.
 */
package oracle.jdevimpl.webapp.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdevimpl.webapp.dtd.metadata.SharedDtdKeyProvider;
import oracle.jdevimpl.webapp.util.NamespaceConstants;

import org.junit.jupiter.api.Test;

/** Metadata of web-page markup: keys by namespace, defaults under layers, namespaces mapped onto one. */
class WebAppMetadataProvidersTest
{
  private static final String FACES = "http://java.sun.com/jsf/html";
  /**
   * OLD_FACES is mapped onto FACES by the converting provider below.
   */
  private static final String OLD_FACES = "urn:faces:old";

  /** Items of the element keys of one namespace, like a metadata file gives them. */
  static class Items implements MetadataProvider
  {
    /**
     * The one key this provider answers; every other key gives null.
     */
    private final XmlKey key;
    /**
     * Items for that key, returned whole by getMetadata.
     */
    private final Map items;

    Items(XmlKey key, Map items) { this.key = key; this.items = items; }
    public Map getMetadata(Object k) { return key.equals(k) ? items : null; }
    public Object getMetadataItem(Object k, Object item) { return key.equals(k) ? items.get(item) : null; }
    public Object getFunction(String ns, String name) { return null; }
    public Collection getPseudoXmlKeys(Object baseKey) { return Collections.EMPTY_LIST; }
  }

  @Test
  void keysOfHtmlIgnoreCaseAndShareTheirIdsAcrossHtmlNamespaces()
  {
    MetadataKeyProvider html = MetadataKeyProviderFactory.getKeyProvider(NamespaceConstants.DEFAULT_HTML_NAMESPACE);
    // The default HTML namespace uses the shared DTD key provider instance that getInstance(false)
    // returns.
    assertSame(SharedDtdKeyProvider.getInstance(false), html);
    // Element names fold case, so TABLE and table give the same key object.
    assertSame(html.getMetadataElementKey(null, "TABLE"), html.getMetadataElementKey(null, "table"));
    // A td with no namespace and a TD in the XHTML namespace get the same unique id.
    assertEquals(html.getUniqueElementId(null, "td"), html.getUniqueElementId("http://www.w3.org/1999/xhtml", "TD"));
    XmlKey width = html.getMetadataAttributeKey(null, "td", "WIDTH");
    // Attribute and element names in the key are stored lower-cased, so WIDTH becomes width.
    assertEquals("width", width.getAttributeQName().getName());
    assertEquals("td", width.getElementQName().getName());

    MetadataKeyProvider jsp = MetadataKeyProviderFactory.getKeyProvider(NamespaceConstants.NAMESPACE_JSP1_0_URI);
    // JSP keys keep case, so useBean and usebean differ.
    assertNotEquals(jsp.getMetadataElementKey("j", "useBean"), jsp.getMetadataElementKey("j", "usebean"));

    MetadataKeyProvider xml = MetadataKeyProviderFactory.getKeyProvider(FACES);
    assertTrue(xml instanceof XmlKeyProvider);
    XmlKey image = xml.getMetadataElementKey(FACES, "graphicImage");
    // For plain XML keys the unique id is the element key itself.
    assertSame(image, xml.getUniqueElementId(FACES, "graphicImage"));
    assertEquals(FACES, image.getTargetNamespace());
  }

  @Test
  void aLayerOverDefaultsAnsweredForAnotherNamespace()
  {
    XmlKeyProvider keys = new XmlKeyProvider();
    XmlKey image = keys.getMetadataElementKey(FACES, "graphicImage");
    // The defaults fill one map per kind of key: attributes get IS_URL, elements get IS_BLOCK and
    // an icon, and namespaces get nothing.
    DefaultsMetadataProvider defaults = new DefaultsMetadataProvider()
    {
      protected void populateAttributeMetadata(Map m) { m.put(MetadataItemNames.IS_URL, Boolean.FALSE); }
      protected void populateElementMetadata(Map m)
      {
        m.put(MetadataItemNames.IS_BLOCK, Boolean.FALSE);
        m.put(MetadataItemNames.SMALL_ICON_URL, "default.png");
      }
      protected void populateNamespaceMetadata(Map m) { }
    };
    ComplexMetadataProvider complex = new ComplexMetadataProvider(defaults);
    // The layer answers only for the graphicImage element key, with its own icon.
    complex.setLayerMetadataProvider(new Items(image, Collections.singletonMap(MetadataItemNames.SMALL_ICON_URL, "image.png")));

    // the layer wins, the defaults fill in
    assertEquals("image.png", complex.getMetadataItem(image, MetadataItemNames.SMALL_ICON_URL));
    // IS_BLOCK is not in the layer, so it comes from the element defaults.
    assertEquals(Boolean.FALSE, complex.getMetadataItem(image, MetadataItemNames.IS_BLOCK));
    // The full map merges both: the layer's icon replaces the default one and IS_BLOCK stays.
    Map all = complex.getMetadata(image);
    assertEquals("image.png", all.get(MetadataItemNames.SMALL_ICON_URL));
    assertEquals(Boolean.FALSE, all.get(MetadataItemNames.IS_BLOCK));
    // an attribute key gets the attribute defaults
    assertEquals(Boolean.FALSE, complex.getMetadataItem(keys.getMetadataAttributeKey(FACES, "graphicImage", "url"),
                                                        MetadataItemNames.IS_URL));

    // the same tag of an older namespace of the library is answered by the library's metadata
    NSConvertingMetadataProvider converting =
      new NSConvertingMetadataProvider(complex, FACES, Arrays.asList(new String[] { OLD_FACES }));
    XmlKey oldImage = keys.getMetadataElementKey(OLD_FACES, "graphicImage");
    // The OLD_FACES key is converted to FACES before lookup, so it finds the layer's icon.
    assertEquals("image.png", converting.getMetadataItem(oldImage, MetadataItemNames.SMALL_ICON_URL));
    // Without the list of old namespaces the call still returns a map, and IS_URL, an attribute
    // default, is not in it for an element key.
    assertNull(new NSConvertingMetadataProvider(complex, FACES)
                 .getMetadata(keys.getMetadataElementKey(OLD_FACES, "graphicImage")).get(MetadataItemNames.IS_URL));

    // The delegating provider gets its target from the supplier and answers as the converting
    // provider does.
    DelegatingMetadataProvider delegating = new DelegatingMetadataProvider(() -> converting);
    assertEquals("image.png", delegating.getMetadataItem(oldImage, MetadataItemNames.SMALL_ICON_URL));
  }

  @Test
  void multiplexedKeysGetTheirNamespacesProviderOverTheBase()
  {
    XmlKey body = oracle.bali.xml.metadata.ImmutableXmlKey.createElementKey("http://www.w3.org/1999/xhtml", "body");
    XmlKey other = oracle.bali.xml.metadata.ImmutableXmlKey.createElementKey(FACES, "form");
    // The base provider answers only for FACES form, while XHTML keys are routed to the provider
    // added for that namespace.
    MultiplexMetadataProvider md = new MultiplexMetadataProvider(
      new Items(other, Collections.singletonMap("label", "base form")));
    md.addMetadataProvider("http://www.w3.org/1999/xhtml", new Items(body, Collections.singletonMap("label", "Body")));

    assertEquals("Body", md.getMetadataItem(body, "label"));
    assertEquals("base form", md.getMetadataItem(other, "label"));
    // FACES has no provider of its own, so FACES body goes to the base, which knows only form,
    // giving null.
    assertNull(md.getMetadataItem(oracle.bali.xml.metadata.ImmutableXmlKey.createElementKey(FACES, "body"), "label"));
  }
}

/*
 * Tests how the faces metadata of a page tag is built from a project's faces-config.xml. The tag
 * mapper turns the tag's key into a component type and a renderer type; the component supplies its
 * class, and the renderer in the application's default render kit supplies the family. A metadata
 * mapper lambda copies the chosen items under test qualified names, so the same values can also be
 * read one item at a time. The test starts the IDE, makes a project whose HTML root holds the
 * config under WEB-INF, and also checks a component property's extension content.
 */
package oracle.jdevimpl.webapp.faces.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Faces metadata of a page's tags from the project's faces-config.xml, through the page's render kit. */
class FacesMetadataProviderTest
{
  @TempDir
  Path dir;

  /**
   * Builds a key for one top-level element in the given namespace: its path holds only that name,
   * and it names no attribute.
   */
  private static XmlKey element(final String ns, final String name)
  {
    return new XmlKey()
    {
      public List getElementQNamePath()
      {
        return Collections.singletonList(QualifiedName.getQualifiedName(ns, name));
      }

      public QualifiedName getAttributeQName()
      {
        return null;
      }
    };
  }

  @Test
  void componentAndFamilyOfATagFromTheDefaultRenderKit() throws Exception
  {
    oracle.jdevimpl.IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("fm"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("fm.jpr").toFile()));
    // The faces-config.xml is written under this root's WEB-INF, which is where the provider reads
    // it from.
    J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    Path webInf = Files.createDirectories(projectDir.resolve("public_html/WEB-INF"));
    // Two render kits define shop.ButtonRenderer: the one without an id gives family
    // javax.faces.Command, the one with id shop.kit gives shop.Command, and the application names
    // shop.kit as its default.
    Files.writeString(webInf.resolve("faces-config.xml"),
      "<?xml version=\"1.0\"?>\n<faces-config>"
      + "<application><default-render-kit-id>shop.kit</default-render-kit-id></application>"
      + "<component><component-type>shop.Button</component-type><component-class>shop.UIButton</component-class>"
      + "<property><property-name>label</property-name><property-class>java.lang.String</property-class>"
      + "<property-extension><property-metadata><preferred>true</preferred></property-metadata></property-extension></property></component>"
      + "<render-kit><renderer><component-family>javax.faces.Command</component-family>"
      + "<renderer-type>shop.ButtonRenderer</renderer-type><renderer-class>a.B</renderer-class></renderer></render-kit>"
      + "<render-kit><render-kit-id>shop.kit</render-kit-id><renderer><component-family>shop.Command</component-family>"
      + "<renderer-type>shop.ButtonRenderer</renderer-type><renderer-class>shop.B</renderer-class></renderer></render-kit>"
      + "</faces-config>");

    final XmlKey button = element("http://shop/faces", "button");
    // The mapper is called with each item name and value; it copies only component-family and
    // component-class into the map, under the urn:test namespace.
    FacesMetadataProvider provider = new FacesMetadataProvider(project, new DeviceBasedRenderKitDeterminer(null),
      Collections.singletonList((FacesXmlMetadataMapper) (ns, item, value, map) -> {
        if (item.equals("component-family") || item.equals("component-class"))
          map.put(QualifiedName.getQualifiedName("urn:test", item), value);
      }), null);
    // Keys are matched by identity, so only the button key gets a component type and a renderer
    // type; any other key gets null for both.
    provider.setFacesJspTagMapper(new FacesJspTagMapper()
    {
      public String getComponentType(XmlKey k)
      {
        return k == button ? "shop.Button" : null;
      }

      public String getRendererType(XmlKey k)
      {
        return k == button ? "shop.ButtonRenderer" : null;
      }
    });

    // getFacesMetadata gives the items by their faces-config names, while getMetadataItem reads a
    // mapped value by its qualified name.
    Map faces = provider.getFacesMetadata(button);
    assertEquals("shop.UIButton", faces.get("component-class"));
    assertEquals("shop.Command", faces.get("component-family"), "the application's default render kit wins");
    assertEquals("shop.Command",
      provider.getMetadataItem(button, QualifiedName.getQualifiedName("urn:test", "component-family")));
    // A tag the mapper doesn't know gets null, not an empty result.
    assertNull(provider.getMetadata(element("http://shop/faces", "other")));

    // a property's extension gives its vendor content (the elements inside property-extension)
    oracle.jdeveloper.faces.model.component.Component component =
      oracle.jdevimpl.webapp.faces.config.FacesConfigNode.getMergedFacesConfig(project).getComponentByType("shop.Button");
    // The merged config finds the component by type; label is its only declared property, hence
    // index 0.
    oracle.jdeveloper.faces.model.property.Property label =
      (oracle.jdeveloper.faces.model.property.Property) component.getProperties().get(0);
    java.util.List exts = label.getPropertyExtensions();
    assertEquals(1, exts.size());
    org.w3c.dom.Node content = (org.w3c.dom.Node)
      ((oracle.jdeveloper.faces.model.base.Extension) exts.get(0)).getExtension();
    // The DOM gives a null local name for nodes built without namespace awareness, so the node
    // name is the fallback.
    assertEquals("property-metadata", content.getLocalName() != null ? content.getLocalName() : content.getNodeName());
  }
}

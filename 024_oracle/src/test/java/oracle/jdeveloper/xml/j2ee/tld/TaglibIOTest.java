/*
 * Round-trips a tag library descriptor through TaglibIO: a model built with create is saved to a
 * temporary file, checked as text, then parsed by a new TaglibIO and compared value by value. A
 * second case writes a descriptor with the 1.2 DOCTYPE by hand and checks that load still returns
 * the short name and tag class.
 */
package oracle.jdeveloper.xml.j2ee.tld;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Creating a tag library descriptor with a tag and an attribute through its model. */
class TaglibIOTest
{
  @TempDir
  Path dir;

  @Test
  void createTagLibraryWithTagAndAttribute() throws Exception
  {
    TaglibIO io = new TaglibIO();
    // create with no argument gives a schema-based descriptor, as the namespace check on the saved
    // text shows.
    Taglib taglib = (Taglib) io.create();
    taglib.setTlibVersion("1.0");
    taglib.setShortName("demo");
    taglib.setUri("http://example.org/demo");
    Tag tag = taglib.createTag();
    // The tag and its attribute are added to their lists before their setters run, and the saved
    // file still holds the values, so the setters act on elements already inside the model.
    taglib.getTags().add(tag);
    tag.setName("hello");
    tag.setTagClass("demo.HelloTag");
    tag.setBodyContent("empty");
    Attribute attribute = tag.createAttribute();
    tag.getAttributes().add(attribute);
    attribute.setName("who");
    attribute.setRequired("true");

    File file = dir.resolve("demo.tld").toFile();
    io.save(file.toURI().toURL());
    String xml = Files.readString(file.toPath());
    assertTrue(xml.contains("<tag-class>demo.HelloTag</tag-class>"), xml);
    // The descriptor is written in the j2ee namespace, unlike the DOCTYPE form read in the second
    // test.
    assertTrue(xml.contains("http://java.sun.com/xml/ns/j2ee"), xml);

    // A fresh TaglibIO parses the file, so these assertions test the saved text rather than the
    // objects built above.
    Taglib back = (Taglib) new TaglibIO().load(file.toURI().toURL());
    assertEquals("demo", back.getShortName());
    Tag backTag = (Tag) back.getTags().get(0);
    assertEquals("demo.HelloTag", backTag.getTagClass());
    Attribute backAttribute = (Attribute) backTag.getAttributes().get(0);
    assertEquals("who", backAttribute.getName());
    assertEquals("true", backAttribute.getRequired());
  }

  /** A 1.2 descriptor (with its DOCTYPE) is read through the 1.2 element names (tagclass, shortname are 1.1's). */
  @Test
  void readsJsp12Descriptor() throws Exception
  {
    File file = dir.resolve("old.tld").toFile();
    // A single-tag document with no attributes; the DOCTYPE takes both of its IDs from TaglibIO's
    // 1.2 constants.
    Files.writeString(file.toPath(),
        "<?xml version=\"1.0\"?>\n<!DOCTYPE taglib PUBLIC \"" + TaglibIO.PUBLIC_ID_1_2 + "\" \"" + TaglibIO.SYSTEM_ID_1_2 + "\">\n"
        + "<taglib><tlib-version>1.1</tlib-version><jsp-version>1.2</jsp-version><short-name>old</short-name>"
        + "<tag><name>t</name><tag-class>old.T</tag-class></tag></taglib>");
    Taglib taglib = (Taglib) new TaglibIO().load(file.toURI().toURL());
    assertEquals("old", taglib.getShortName());
    assertEquals("old.T", ((Tag) taglib.getTags().get(0)).getTagClass());
  }
}

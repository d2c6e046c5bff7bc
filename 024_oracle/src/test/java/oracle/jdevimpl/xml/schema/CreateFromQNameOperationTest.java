/*
 * Writes a schema with one xs:element to a temporary file, loads it into an XmlModel whose
 * metadata comes from the schema resolver, then makes two insertions against that model. The first
 * applies a transferable carrying a qualified name inside the root. The second hands an element
 * key to the schema item handler, inside the xs:element. Each insertion is checked by where the
 * new node lands in the DOM.
 */
package oracle.jdevimpl.xml.schema;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.datatransfer.StringSelection;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlView;
import oracle.javatools.datatransfer.ExtendedTransferable;
import oracle.javatools.datatransfer.TransferDataInfo;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The schema editor's insertions: a qualified name dropped on a schema element, and a palette
 * item's element, go in as children of the element they land on.
 */
class CreateFromQNameOperationTest
{
  private static final String XS = "http://www.w3.org/2001/XMLSchema";

  @TempDir
  Path dir;

  @Test
  void droppedNameAndPaletteItemInsertChildren() throws Exception
  {
    Path file = Files.writeString(dir.resolve("po.xsd"),
      "<xs:schema xmlns:xs=\"" + XS + "\"><xs:element name=\"po\"/></xs:schema>");
    // Overriding createMetadataResolver makes the model resolve its metadata through
    // XmlSchemaMetadataResolver; the provider argument is not used.
    XmlModel model = new XmlModel(file.toUri().toURL())
    {
      protected XmlMetadataResolver createMetadataResolver(oracle.bali.xml.metadata.MetadataProvider p)
      {
        return new XmlSchemaMetadataResolver(this);
      }
    };
    Element schema = model.getDocument().getDocumentElement();

    // The StringSelection supplies only plain text. The qualified name travels under FLAVOR_QNAME,
    // which is the flavour the TransferDataInfo below selects.
    ExtendedTransferable dropped = new ExtendedTransferable(new StringSelection("complexType"));
    dropped.addData(CreateFromQNameOperation.FLAVOR_QNAME, QualifiedName.getQualifiedName(XS, "complexType"));
    TransferDataInfo info = new TransferDataInfo(dropped, CreateFromQNameOperation.FLAVOR_QNAME);
    assertTrue(new CreateFromQNameOperation().apply(model, DomPositionFactory.inside(schema), info, null));
    NodeList added = model.getDocument().getElementsByTagNameNS(XS, "complexType");
    assertEquals(1, added.getLength());
    assertSame(schema, added.item(0).getParentNode());
    // The new child takes the "xs" prefix the document already binds to the XML Schema namespace.
    assertEquals("xs", added.item(0).getPrefix());

    // a palette item: the key it names is replaced by the one the element takes under its container
    Element po = (Element) schema.getElementsByTagNameNS(XS, "element").item(0);
    XmlView view = new XmlView(model);
    // Checked before the cast, so a different handler fails as an assertion rather than as a
    // ClassCastException.
    assertTrue(XmlSchemaItemHandler.getInstance() instanceof XmlSchemaItemHandler);
    assertTrue(((XmlSchemaItemHandler) XmlSchemaItemHandler.getInstance()).doInsertion(view,
      ImmutableXmlKey.createElementKey(QualifiedName.getQualifiedName(XS, "annotation")),
      DomPositionFactory.inside(po)));
    assertEquals(po, model.getDocument().getElementsByTagNameNS(XS, "annotation").item(0).getParentNode());
  }
}

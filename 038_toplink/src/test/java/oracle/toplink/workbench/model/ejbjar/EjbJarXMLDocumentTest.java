/*
 * Reads a fixed ejb-jar document through EjbJarXMLDocument and checks its entities, cmp fields,
 * queries and relation roles. It then edits the model, serializes it with toElement and a JAXP
 * transformer, and reads the text again. That second read confirms both the edits and the parts
 * left alone survive. A second test checks the reading preconditions: a document must be set, and
 * its root must be ejb-jar.
 */
package oracle.toplink.workbench.model.ejbjar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

/**
 * The ejb-jar.xml model the EJB descriptors are kept in step with: an entity with its cmp fields
 * and query and a relation between two entities are read; the multiplicities come back as the
 * constants the translator compares by identity; what the workbench does not edit (a session
 * bean, resource references) is written back as it was read.
 */
class EjbJarXMLDocumentTest {

	/**
	 * Order has two cmp fields, a resource reference and a findAll query, while LineItem gives
	 * display-name and small-icon before ejb-name. A stateless Facade session bean is also
	 * present. The single relation runs from Order, with multiplicity One and cmr field lineItems,
	 * to LineItem, with Many, cascade-delete and no cmr field.
	 */
	private static final String EJB_JAR =
		"<ejb-jar><enterprise-beans>"
		+ "<session><ejb-name>Facade</ejb-name><ejb-class>acme.FacadeBean</ejb-class><session-type>Stateless</session-type></session>"
		+ "<entity><ejb-name>Order</ejb-name><local-home>acme.OrderHome</local-home><local>acme.Order</local>"
		+ "<ejb-class>acme.OrderBean</ejb-class><persistence-type>Container</persistence-type>"
		+ "<prim-key-class>java.lang.Long</prim-key-class><reentrant>False</reentrant><cmp-version>2.x</cmp-version>"
		+ "<abstract-schema-name>Order</abstract-schema-name><cmp-field><field-name>id</field-name></cmp-field>"
		+ "<cmp-field><field-name>total</field-name></cmp-field><primkey-field>id</primkey-field>"
		+ "<resource-ref><res-ref-name>jdbc/orders</res-ref-name><res-type>javax.sql.DataSource</res-type><res-auth>Container</res-auth></resource-ref>"
		+ "<query><query-method><method-name>findAll</method-name><method-params/></query-method>"
		+ "<ejb-ql>SELECT OBJECT(o) FROM Order o</ejb-ql></query></entity>"
		+ "<entity><display-name>Line Item</display-name><small-icon>icons/line.gif</small-icon><ejb-name>LineItem</ejb-name><ejb-class>acme.LineItemBean</ejb-class><persistence-type>Container</persistence-type>"
		+ "<prim-key-class>java.lang.Long</prim-key-class><reentrant>False</reentrant></entity>"
		+ "</enterprise-beans><relationships><ejb-relation><ejb-relation-name>Order-LineItem</ejb-relation-name>"
		+ "<ejb-relationship-role><multiplicity>One</multiplicity><relationship-role-source><ejb-name>Order</ejb-name></relationship-role-source>"
		+ "<cmr-field><cmr-field-name>lineItems</cmr-field-name><cmr-field-type>java.util.Collection</cmr-field-type></cmr-field></ejb-relationship-role>"
		+ "<ejb-relationship-role><multiplicity>Many</multiplicity><cascade-delete/><relationship-role-source><ejb-name>LineItem</ejb-name></relationship-role-source></ejb-relationship-role>"
		+ "</ejb-relation></relationships></ejb-jar>";

	/**
	 * Uses the default DocumentBuilderFactory, which does not validate and is not namespace-aware.
	 */
	private static Document parse(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * The order is fixed: set the document, then readAndLoad, then getEjbJar. readAndLoad without
	 * a document throws, as the second test shows.
	 */
	private static EjbJar load(Document document) throws Exception {
		EjbJarXMLDocument ejbJarDocument = new EjbJarXMLDocument();
		ejbJarDocument.setDocument(document);
		ejbJarDocument.readAndLoad();
		return ejbJarDocument.getEjbJar();
	}

	@Test
	void entitiesAndRelationsAreReadAndWrittenBack() throws Exception {
		EjbJar ejbJar = load(parse(EJB_JAR));
		// Lookup by ejb class and by ejb name both answer the same Entity object.
		Entity order = ejbJar.getEntityForEjbClass("acme.OrderBean");
		assertSame(order, ejbJar.getEntityForEjbName("Order"));
		assertEquals("acme.OrderHome", order.getLocalHome());
		assertEquals("2.x", order.getCmpVersion());
		assertEquals(2, order.getCmpFields().size());
		assertEquals("total", order.getCmpFieldNamed("total").getName());
		// getQueries answers a raw list, hence the cast to Query.
		assertEquals("findAll", ((Query) order.getQueries().get(0)).getQueryMethod().getMethodName());

		Relationship relation = (Relationship) ejbJar.getRelationships().getRelationships().get(0);
		// assertSame checks that the multiplicities are the shared constants, so they can be
		// compared with ==.
		assertSame(RelationshipRole.ONE, relation.getRole1().getMultiplicity());
		assertSame(RelationshipRole.MANY, relation.getRole2().getMultiplicity());
		assertEquals("Order", relation.getRole1().getRelationshipRoleSource().getEjbName());
		assertEquals("lineItems", relation.getRole1().getCmrField().getName());
		// The Many role has no cmr-field element, so its field is null rather than an empty one.
		assertNull(relation.getRole2().getCmrField());
		assertTrue(relation.getRole2().isCascadeDelete());

		// a cmp field added, the relation's name dropped, and the whole jar written and read again
		order.addCmpField("customer");
		// A null name is written without an ejb-relation-name element, so the reread relation has
		// none either.
		relation.setRelationshipName(null);
		Document written = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		// toElement builds into the given document, and the result is appended as its root.
		written.appendChild(ejbJar.toElement(written));
		StringWriter text = new StringWriter();
		// The default transformer copies the tree to text without indentation, so the substring
		// checks can match elements that sit side by side.
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(written), new StreamResult(text));
		assertTrue(text.toString().contains("<session><ejb-name>Facade</ejb-name>"));
		assertTrue(text.toString().contains("<res-ref-name>jdbc/orders</res-ref-name>"));
		// an entity's display name and icon are kept, in the grammar's order
		assertTrue(text.toString().contains("<display-name>Line Item</display-name><small-icon>icons/line.gif</small-icon><ejb-name>LineItem</ejb-name>"));

		// The reread Order has two cmp fields from the file plus the added one, three in all.
		EjbJar reread = load(parse(text.toString()));
		assertEquals(3, reread.getEntityForEjbName("Order").getCmpFields().size());
		Relationship rereadRelation = (Relationship) reread.getRelationships().getRelationships().get(0);
		assertNull(rereadRelation.getRelationshipName());
		assertTrue(rereadRelation.getRole2().isCascadeDelete());
		// The session bean is not counted, so there are still two entities.
		assertEquals(2, reread.getEntities().size());
	}

	@Test
	void onlyAnEjbJarDocumentIsRead() throws Exception {
		EjbJarXMLDocument document = new EjbJarXMLDocument();
		// With no document set, readAndLoad throws FileNotFoundException.
		assertThrows(java.io.FileNotFoundException.class, document::readAndLoad);
		document.setDocument(parse("<web-app/>"));
		// A document whose root is not ejb-jar is rejected with MWInvalidDoctypeException.
		assertThrows(MWInvalidDoctypeException.class, document::readAndLoad);
		// a new document holds an empty jar the translator can fill
		assertEquals(0, new EjbJarXMLDocument().getEjbJar().getEntities().size());
	}
}

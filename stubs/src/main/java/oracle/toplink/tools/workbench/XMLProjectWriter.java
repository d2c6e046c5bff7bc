// Stand-in for the mapping runtime's deployment XML writer (oracle.toplink.tools.workbench.XMLProjectWriter).
package oracle.toplink.tools.workbench;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.toplink.exceptions.TopLinkException;
import oracle.toplink.internal.security.JCEEncryptor;
import oracle.toplink.mappings.AggregateObjectMapping;
import oracle.toplink.mappings.CollectionMapping;
import oracle.toplink.mappings.DatabaseMapping;
import oracle.toplink.mappings.DirectCollectionMapping;
import oracle.toplink.mappings.DirectToFieldMapping;
import oracle.toplink.mappings.ForeignReferenceMapping;
import oracle.toplink.mappings.ManyToManyMapping;
import oracle.toplink.mappings.ObjectTypeMapping;
import oracle.toplink.mappings.OneToManyMapping;
import oracle.toplink.mappings.OneToOneMapping;
import oracle.toplink.mappings.TransformationMapping;
import oracle.toplink.mappings.VariableOneToOneMapping;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.publicinterface.InheritancePolicy;
import oracle.toplink.queryframework.DatabaseQuery;
import oracle.toplink.querykeys.QueryKey;
import oracle.toplink.sessions.DatabaseLogin;
import oracle.toplink.sessions.DatasourceLogin;
import oracle.toplink.sessions.Project;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes a project's descriptors, mappings, queries and login as deployment
 * XML (root element "object-persistence"), in UTF-8.
 */
public class XMLProjectWriter
{
	public static void write(String fileName, Project project)
	{
		Writer writer = null;
		try {
			writer = new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8");
			write(project, writer);
		} catch (IOException ex) {
			throw new TopLinkException("Could not write " + fileName, ex);
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException ex) {
					// written already
				}
			}
		}
	}

	public static void write(Project project, Writer writer)
	{
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = document.createElement("object-persistence");
			root.setAttribute("version", "10g");
			document.appendChild(root);
			text(root, "name", project.getName());
			writeLogin(root, project.getDatasourceLogin());
			Element descriptors = child(root, "descriptors");
			for (Iterator stream = project.getDescriptors().values().iterator(); stream.hasNext(); ) {
				writeDescriptor(descriptors, (Descriptor) stream.next());
			}
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "3");
			transformer.transform(new DOMSource(document), new StreamResult(writer));
		} catch (TopLinkException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new TopLinkException("Could not write the project " + project.getName(), ex);
		}
	}

	private static Element child(Element parent, String name)
	{
		Element element = parent.getOwnerDocument().createElement(name);
		parent.appendChild(element);
		return element;
	}

	private static void text(Element parent, String name, Object value)
	{
		if (value != null) {
			child(parent, name).setTextContent(value.toString());
		}
	}

	private static void settings(Element parent, Map settings)
	{
		for (Iterator stream = settings.entrySet().iterator(); stream.hasNext(); ) {
			Map.Entry entry = (Map.Entry) stream.next();
			if (entry.getValue() instanceof Map) {
				pairs(parent, (String) entry.getKey(), (Map) entry.getValue());
			} else {
				text(parent, (String) entry.getKey(), entry.getValue());
			}
		}
	}

	private static void pairs(Element parent, String name, Map pairs)
	{
		if (pairs.isEmpty()) {
			return;
		}
		Element element = child(parent, name);
		for (Iterator stream = pairs.entrySet().iterator(); stream.hasNext(); ) {
			Map.Entry entry = (Map.Entry) stream.next();
			Element pair = child(element, "field-reference");
			text(pair, "source-field", entry.getKey());
			text(pair, "target-field", entry.getValue());
		}
	}

	private static void list(Element parent, String name, String elementName, Vector values)
	{
		if (values.isEmpty()) {
			return;
		}
		Element element = child(parent, name);
		for (Iterator stream = values.iterator(); stream.hasNext(); ) {
			text(element, elementName, stream.next());
		}
	}

	private static void writeLogin(Element root, DatasourceLogin login)
	{
		if (login == null) {
			return;
		}
		Element element = child(root, "login");
		text(element, "platform-class", login.getPlatformClassName());
		if (login instanceof DatabaseLogin) {
			DatabaseLogin databaseLogin = (DatabaseLogin) login;
			text(element, "driver-class", databaseLogin.getDriverClassName());
			text(element, "connection-url", databaseLogin.getConnectionString());
			settings(element, databaseLogin.getSettings());
		}
		text(element, "user-name", login.getUserName());
		// encrypted as the sessions file's passwords are
		text(element, "encrypted-password", login.getPassword() == null ? null : new JCEEncryptor().encryptPassword(login.getPassword()));
	}

	private static void writeDescriptor(Element parent, Descriptor descriptor)
	{
		Element element = child(parent, "descriptor");
		text(element, "java-class", descriptor.getJavaClassName());
		text(element, "descriptor-type", descriptor.isAggregateDescriptor() ? "aggregate" : (descriptor.isInterfaceDescriptor() ? "interface" : "independent"));
		text(element, "alias", descriptor.getAlias());
		list(element, "tables", "table", descriptor.getTableNames());
		list(element, "primary-key-fields", "field", descriptor.getPrimaryKeyFieldNames());
		settings(element, descriptor.getSettings());
		if (descriptor.hasInheritance()) {
			InheritancePolicy policy = descriptor.getInheritancePolicy();
			Element inheritance = child(element, "inheritance");
			text(inheritance, "parent-class", policy.getParentClassName());
			text(inheritance, "class-indicator-field", policy.getClassIndicatorFieldName());
			text(inheritance, "class-extraction-method", policy.getClassExtractionMethodName());
			if (policy.shouldUseClassNameAsIndicator()) {
				text(inheritance, "use-class-name-as-indicator", "true");
			}
			for (Iterator stream = policy.getClassIndicatorMapping().entrySet().iterator(); stream.hasNext(); ) {
				Map.Entry entry = (Map.Entry) stream.next();
				Element indicator = child(inheritance, "class-indicator");
				text(indicator, "class", (entry.getKey() instanceof Class) ? ((Class) entry.getKey()).getName() : entry.getKey());
				text(indicator, "value", entry.getValue());
			}
		}
		if (descriptor.hasInterfacePolicy()) {
			list(element, "interfaces", "interface", descriptor.getInterfacePolicy().getParentInterfaceNames());
		}
		if ( ! descriptor.getQueryKeys().isEmpty()) {
			Element queryKeys = child(element, "query-keys");
			for (Iterator stream = descriptor.getQueryKeys().iterator(); stream.hasNext(); ) {
				QueryKey queryKey = (QueryKey) stream.next();
				Element key = child(queryKeys, "query-key");
				text(key, "name", queryKey.getName());
				text(key, "field", queryKey.getFieldName());
			}
		}
		if (descriptor.hasQueryManager()) {
			writeQueries(element, descriptor);
		}
		Element mappings = child(element, "mappings");
		for (Iterator stream = descriptor.getMappings().iterator(); stream.hasNext(); ) {
			writeMapping(mappings, (DatabaseMapping) stream.next());
		}
	}

	private static void writeQueries(Element parent, Descriptor descriptor)
	{
		Map queries = descriptor.getQueryManager().getQueries();
		if (queries.isEmpty()) {
			return;
		}
		Element element = child(parent, "queries");
		for (Iterator stream = queries.values().iterator(); stream.hasNext(); ) {
			for (Iterator named = ((Vector) stream.next()).iterator(); named.hasNext(); ) {
				DatabaseQuery query = (DatabaseQuery) named.next();
				Element queryElement = child(element, "query");
				queryElement.setAttribute("type", shortName(query.getClass()));
				text(queryElement, "name", query.getName());
				text(queryElement, "sql", query.getSQLString());
				text(queryElement, "ejbql", query.getEJBQLString());
				if (query instanceof oracle.toplink.queryframework.ObjectLevelReadQuery) {
					text(queryElement, "criteria", ((oracle.toplink.queryframework.ObjectLevelReadQuery) query).getSelectionCriteria());
				}
				list(queryElement, "arguments", "argument", query.getArguments());
			}
		}
	}

	private static String shortName(Class javaClass)
	{
		String name = javaClass.getName();
		return name.substring(name.lastIndexOf('.') + 1);
	}

	private static void writeMapping(Element parent, DatabaseMapping mapping)
	{
		Element element = child(parent, "mapping");
		element.setAttribute("type", shortName(mapping.getClass()));
		text(element, "attribute-name", mapping.getAttributeName());
		text(element, "get-method", mapping.getGetMethodName());
		text(element, "set-method", mapping.getSetMethodName());
		if (mapping instanceof DirectToFieldMapping) {
			DirectToFieldMapping direct = (DirectToFieldMapping) mapping;
			text(element, "field", direct.getFieldName());
			text(element, "null-value", direct.getNullValue());
		}
		if (mapping instanceof ObjectTypeMapping) {
			Element values = child(element, "object-type-values");
			for (Iterator stream = ((ObjectTypeMapping) mapping).getFieldToAttributeValues().entrySet().iterator(); stream.hasNext(); ) {
				Map.Entry entry = (Map.Entry) stream.next();
				Element value = child(values, "type-mapping");
				text(value, "field-value", entry.getKey());
				text(value, "attribute-value", entry.getValue());
			}
		}
		if (mapping instanceof TransformationMapping) {
			TransformationMapping transformation = (TransformationMapping) mapping;
			text(element, "attribute-transformation", transformation.getAttributeTransformation());
			pairs(element, "field-transformations", transformation.getFieldTransformations());
		}
		if (mapping instanceof AggregateObjectMapping) {
			AggregateObjectMapping aggregate = (AggregateObjectMapping) mapping;
			text(element, "reference-class", aggregate.getReferenceClassName());
			text(element, "allows-null", String.valueOf(aggregate.allowsNull()));
			pairs(element, "field-translations", aggregate.getAggregateToSourceFieldNames());
		}
		if (mapping instanceof ForeignReferenceMapping) {
			ForeignReferenceMapping reference = (ForeignReferenceMapping) mapping;
			text(element, "reference-class", reference.getReferenceClassName());
			if (reference.isPrivateOwned()) {
				text(element, "private-owned", "true");
			}
			text(element, "indirection", shortName(reference.getIndirectionPolicy().getClass()));
			if (reference.usesBatchReading()) {
				text(element, "batch-reading", "true");
			}
		}
		if (mapping instanceof OneToOneMapping) {
			OneToOneMapping oneToOne = (OneToOneMapping) mapping;
			pairs(element, "foreign-key", oneToOne.getForeignKeyFields());
			pairs(element, "target-foreign-key", oneToOne.getTargetForeignKeyFields());
		}
		if (mapping instanceof VariableOneToOneMapping) {
			VariableOneToOneMapping variable = (VariableOneToOneMapping) mapping;
			pairs(element, "foreign-query-keys", variable.getForeignQueryKeys());
			text(element, "type-field", variable.getTypeFieldName());
			pairs(element, "type-indicators", variable.getTypeIndicators());
		}
		if (mapping instanceof CollectionMapping) {
			CollectionMapping collection = (CollectionMapping) mapping;
			text(element, "container-class", collection.getContainerPolicy().getContainerClassName());
			text(element, "map-key-method", collection.getContainerPolicy().getKeyMethodName());
			pairs(element, "ordering", collection.getOrderings());
		}
		if (mapping instanceof OneToManyMapping) {
			pairs(element, "target-foreign-key", ((OneToManyMapping) mapping).getTargetForeignKeyFields());
		}
		if (mapping instanceof ManyToManyMapping) {
			ManyToManyMapping manyToMany = (ManyToManyMapping) mapping;
			text(element, "relation-table", manyToMany.getRelationTableName());
			pairs(element, "source-relation-foreign-key", manyToMany.getSourceRelationKeyFields());
			pairs(element, "target-relation-foreign-key", manyToMany.getTargetRelationKeyFields());
		}
		if (mapping instanceof DirectCollectionMapping) {
			DirectCollectionMapping directCollection = (DirectCollectionMapping) mapping;
			text(element, "reference-table", directCollection.getReferenceTableName());
			text(element, "direct-field", directCollection.getDirectFieldName());
			pairs(element, "reference-foreign-key", directCollection.getReferenceKeyFields());
		}
		settings(element, mapping.getSettings());
	}
}

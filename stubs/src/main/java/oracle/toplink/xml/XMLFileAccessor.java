// Stand-in for the mapping runtime's XML file accessor (oracle.toplink.xml.XMLFileAccessor).
package oracle.toplink.xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import oracle.toplink.internal.databaseaccess.Accessor;
import oracle.toplink.publicinterface.DatabaseRow;
import oracle.toplink.sessions.DatasourceLogin;
import oracle.toplink.xml.xerces.DefaultXMLTranslator;

/**
 * Reads and writes rows as XML documents, one UTF-8 file per row. The file
 * of a root element's documents comes from the file policy registered for
 * that root element, else from the default policy over the login's base
 * directory. A document is only rewritten when its text changes.
 */
public class XMLFileAccessor implements Accessor
{
	private XMLFileLogin login;
	private DefaultXMLFileAccessorFilePolicy defaultFilePolicy;
	private final Map filePolicies = new HashMap();
	private XMLTranslator translator = new DefaultXMLTranslator();
	private boolean connected;

	public XMLFileAccessor()
	{
		super();
	}

	public void initialize(DatasourceLogin login)
	{
		this.login = (XMLFileLogin) login;
		this.defaultFilePolicy = (DefaultXMLFileAccessorFilePolicy) this.buildDefaultDefaultFilePolicy();
		this.defaultFilePolicy.setBaseDirectory(new File(this.login.getBaseDirectoryName()));
		this.defaultFilePolicy.setCreatesDirectoriesAsNeeded(this.login.createsDirectoriesAsNeeded());
	}

	public XMLFileLogin getLogin()
	{
		return this.login;
	}

	public void connect()
	{
		this.connected = true;
	}

	public void disconnect()
	{
		this.connected = false;
	}

	public boolean isConnected()
	{
		return this.connected;
	}

	public void addFilePolicy(String rootElementName, XMLFileAccessorFilePolicy policy)
	{
		if (policy instanceof DefaultXMLFileAccessorFilePolicy) {
			((DefaultXMLFileAccessorFilePolicy) policy).setCreatesDirectoriesAsNeeded(this.login.createsDirectoriesAsNeeded());
		}
		this.filePolicies.put(rootElementName, policy);
	}

	public XMLFileAccessorFilePolicy getFilePolicy(String rootElementName)
	{
		XMLFileAccessorFilePolicy policy = (XMLFileAccessorFilePolicy) this.filePolicies.get(rootElementName);
		return (policy == null) ? this.defaultFilePolicy : policy;
	}

	public XMLTranslator getTranslator()
	{
		return this.translator;
	}

	// ********** reading **********

	/** The row of the document with the key, or null when there is none. */
	public DatabaseRow readRow(String rootElementName, String primaryKey) throws XMLDataStoreException
	{
		File file = this.getFilePolicy(rootElementName).buildDocumentFile(rootElementName, primaryKey);
		return file.isFile() ? this.readRow(file) : null;
	}

	/** The rows of all the root element's documents. */
	public Vector readAllRows(String rootElementName) throws XMLDataStoreException
	{
		File[] files = this.getFilePolicy(rootElementName).documentFiles(rootElementName);
		Vector rows = new Vector(files.length);
		for (int i = 0; i < files.length; i++) {
			rows.add(this.readRow(files[i]));
		}
		return rows;
	}

	protected DatabaseRow readRow(File file) throws XMLDataStoreException
	{
		Reader reader = null;
		try {
			reader = this.buildStreamPolicy(file).getReadStream();
			if (reader == null) {
				throw XMLDataStoreException.fileNotFound(file, null);
			}
			return this.translator.read(reader);
		} finally {
			close(reader);
		}
	}

	// ********** writing **********

	/** The text of the row's document. */
	public String buildDocumentText(String rootElementName, DatabaseRow row)
	{
		StringWriter writer = new StringWriter();
		this.translator.write(writer, rootElementName, row);
		return writer.toString();
	}

	/** Write the row's document unless the file already holds that text. */
	public void writeRow(String rootElementName, String primaryKey, DatabaseRow row) throws XMLDataStoreException
	{
		File file = this.getFilePolicy(rootElementName).buildDocumentFile(rootElementName, primaryKey);
		String text = this.buildDocumentText(rootElementName, row);
		if (text.equals(this.readText(file))) {
			return;
		}
		this.writeDocument(file, text);
	}

	/** Whether the row's document differs from the file (or there is none). */
	public boolean rowDiffers(String rootElementName, String primaryKey, DatabaseRow row) throws XMLDataStoreException
	{
		File file = this.getFilePolicy(rootElementName).buildDocumentFile(rootElementName, primaryKey);
		return ! this.buildDocumentText(rootElementName, row).equals(this.readText(file));
	}

	/** Write the text to the file. */
	protected void writeDocument(File file, String text) throws XMLDataStoreException
	{
		if (file.getParentFile() != null && ! file.getParentFile().exists()) {
			if ( ! this.login.createsDirectoriesAsNeeded()) {
				throw new XMLDataStoreException("The directory " + file.getParentFile() + " does not exist");
			}
			file.getParentFile().mkdirs();
		}
		Writer writer = null;
		try {
			writer = this.buildStreamPolicy(file).getWriteStream(file.exists());
			writer.write(text);
		} catch (IOException ex) {
			throw new XMLDataStoreException("Could not write " + file, ex);
		} finally {
			close(writer);
		}
	}

	/** Delete the document with the key. */
	public void deleteRow(String rootElementName, String primaryKey) throws XMLDataStoreException
	{
		File file = this.getFilePolicy(rootElementName).buildDocumentFile(rootElementName, primaryKey);
		this.deleteDocument(file);
	}

	protected void deleteDocument(File file) throws XMLDataStoreException
	{
		this.buildStreamPolicy(file).deleteStream(null, null, null, this);
	}

	private String readText(File file)
	{
		if ( ! file.isFile()) {
			return null;
		}
		try {
			return new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8");
		} catch (IOException ex) {
			return null;
		}
	}

	private static void close(java.io.Closeable closeable)
	{
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException ex) {
				// nothing more to do
			}
		}
	}

	/** The policy of the accessor's root elements that have none of their own. */
	protected XMLFileAccessorFilePolicy buildDefaultDefaultFilePolicy()
	{
		return new DefaultXMLFileAccessorFilePolicy();
	}

	/** The streams of a document file. */
	protected XMLStreamPolicy buildStreamPolicy(File file)
	{
		return new XMLFileStreamPolicy(file);
	}
}

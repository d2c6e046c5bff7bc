package oracle.toplink.workbench.persistence;

import java.io.File;
import java.io.FileFilter;
import java.io.Reader;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

import oracle.toplink.xml.XMLFileAccessor;
import oracle.toplink.xml.XMLDataStoreException;
import oracle.toplink.xml.XMLFileStreamPolicy;
import oracle.toplink.xml.XMLStreamPolicy;
import oracle.toplink.xml.XMLTranslator;

/**
 * The accessor of the 4.5 project layout: the documents of a root element are
 * the files with that element's extension in a directory of that element's
 * name under the login's base directory.
 */
public class MWXMLFileAccessor45
	extends XMLFileAccessor
{
	public MWXMLFileAccessor45() {
		super();
		this.initialize();
	}

	/** Set the accessor's own state; called once, by the constructor. */
	protected void initialize() {
		// nothing of its own
	}

	/** The login's base directory. */
	public File getBaseDirectory() {
		return new File(this.getLogin().getBaseDirectoryName());
	}

	/** The directory of the root element's documents, checked. */
	protected File buildDocumentDirectory(String rootElementName) throws XMLDataStoreException {
		File directory = new File(this.getBaseDirectory(), rootElementName);
		this.checkDirectory(directory);
		return directory;
	}

	/** A missing directory is made when the login allows it, else it fails. */
	protected void checkDirectory(File directory) throws XMLDataStoreException {
		if (directory.isDirectory()) {
			return;
		}
		if (directory.exists() || ! this.getLogin().createsDirectoriesAsNeeded() || ! directory.mkdirs()) {
			throw new XMLDataStoreException("The directory " + directory + " does not exist");
		}
	}

	/** The extension of the root element's document files. */
	public String getFileExtension(String rootElementName) {
		return ".xml";
	}

	/** The streams of several document files, read in turn. */
	protected XMLStreamPolicy buildStreamPolicy(Enumeration files) {
		return new XMLFileStreamPolicy(files);
	}

	/** A read stream for each of the root element's documents, in file name order. */
	protected Enumeration getReadStreams(final String rootElementName) throws XMLDataStoreException {
		File[] files = this.buildDocumentDirectory(rootElementName).listFiles(new FileFilter() {
			public boolean accept(File file) {
				return file.isFile() && file.getName().endsWith(getFileExtension(rootElementName));
			}
		});
		Arrays.sort(files);
		XMLStreamPolicy policy = this.buildStreamPolicy(new Vector(Arrays.asList(files)).elements());
		Vector streams = new Vector(files.length);
		for (Reader stream = policy.getReadStream(); stream != null; stream = policy.getReadStream()) {
			streams.addElement(stream);
		}
		return streams.elements();
	}

	public XMLTranslator getXMLTranslator() {
		return this.getTranslator();
	}

	/** The rows of all the root element's documents in this layout. */
	public Vector readAllRows(String rootElementName) throws XMLDataStoreException {
		Vector rows = new Vector();
		for (Enumeration streams = this.getReadStreams(rootElementName); streams.hasMoreElements(); ) {
			Reader stream = (Reader) streams.nextElement();
			try {
				rows.addElement(this.getXMLTranslator().read(stream));
			} finally {
				try {
					stream.close();
				} catch (java.io.IOException ex) {
					// the row is read
				}
			}
		}
		return rows;
	}
}

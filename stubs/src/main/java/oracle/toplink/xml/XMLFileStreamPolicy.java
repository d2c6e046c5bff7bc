// Stand-in for the mapping runtime's XML file stream policy (oracle.toplink.xml.XMLFileStreamPolicy).
package oracle.toplink.xml;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Vector;

import oracle.toplink.internal.databaseaccess.Accessor;
import oracle.toplink.publicinterface.DatabaseRow;

/**
 * The streams of one document file (UTF-8).
 */
public class XMLFileStreamPolicy extends XMLStreamPolicy
{
	private final File file;
	/** The documents a policy over several files has still to read, in turn. */
	private Enumeration files;

	/** A policy with no document yet. */
	protected XMLFileStreamPolicy()
	{
		this((File) null);
	}

	public XMLFileStreamPolicy(File file)
	{
		super();
		this.file = file;
	}

	public XMLFileStreamPolicy(String fileName)
	{
		this(new File(fileName));
	}

	/** A policy over several documents: each getReadStream reads the next, null after the last. */
	public XMLFileStreamPolicy(Enumeration files)
	{
		this((File) null);
		this.files = files;
	}

	public File getFile()
	{
		return this.file;
	}

	public Reader getReadStream() throws XMLDataStoreException
	{
		if (this.files != null) {
			while (this.files.hasMoreElements()) {
				File next = (File) this.files.nextElement();
				if (next.isFile()) {
					return this.buildReadStream(next);
				}
			}
			return null;
		}
		return (this.file != null && this.file.isFile()) ? this.buildReadStream(this.file) : null;
	}

	protected Reader buildReadStream(File file)
	{
		try {
			return new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"), this.calculateReadBufferSize(file));
		} catch (IOException ex) {
			return null;
		}
	}

	protected Writer getWriteStream(boolean fileShouldExist) throws XMLDataStoreException
	{
		boolean exists = this.file.exists();
		if (fileShouldExist != exists) {
			throw exists ? XMLDataStoreException.fileAlreadyExists(this.file) : XMLDataStoreException.fileNotFound(this.file, null);
		}
		try {
			return new BufferedWriter(new OutputStreamWriter(new FileOutputStream(this.file), "UTF-8"), this.calculateWriteBufferSize(this.file, exists));
		} catch (IOException ex) {
			throw XMLDataStoreException.unableToCreateWriteStream(this.file, ex);
		}
	}

	public Integer deleteStream(String rootElementName, DatabaseRow rowUsedToLocate, Vector orderedPrimaryKeyElements, Accessor accessor) throws XMLDataStoreException
	{
		if ( ! this.file.exists()) {
			return Integer.valueOf(0);
		}
		if ( ! this.file.delete()) {
			throw new XMLDataStoreException("Could not delete " + this.file);
		}
		return Integer.valueOf(1);
	}

	/** A buffer the size of the file (at least 8k, at most 64k). */
	protected int calculateReadBufferSize(File file)
	{
		return (int) Math.max(8192, Math.min(65536, file.length()));
	}

	/** A buffer the size of the file being rewritten (at least 8k, at most 64k). */
	protected int calculateWriteBufferSize(File file, boolean fileExists)
	{
		return fileExists ? this.calculateReadBufferSize(file) : 8192;
	}
}

// Stand-in for the mapping runtime's default XML file policy (oracle.toplink.xml.DefaultXMLFileAccessorFilePolicy).
package oracle.toplink.xml;

import java.io.File;
import java.io.FileFilter;

/**
 * Keeps each root element's documents in a directory of that name below the
 * base directory, one file per document, named after the document's key plus
 * the file name extension (".xml" unless set).
 */
public class DefaultXMLFileAccessorFilePolicy implements XMLFileAccessorFilePolicy
{
	private File baseDirectory;
	private String fileNameExtension = ".xml";
	private boolean createsDirectoriesAsNeeded;

	public DefaultXMLFileAccessorFilePolicy()
	{
		super();
	}

	public void setBaseDirectory(File baseDirectory)
	{
		this.baseDirectory = baseDirectory;
	}

	public File getBaseDirectory()
	{
		return this.baseDirectory;
	}

	public void setFileNameExtension(String extension)
	{
		this.fileNameExtension = extension;
	}

	public String getFileNameExtension()
	{
		return this.fileNameExtension;
	}

	public void setCreatesDirectoriesAsNeeded(boolean value)
	{
		this.createsDirectoriesAsNeeded = value;
	}

	/** The directory of the root element's documents, whether or not it exists. */
	protected File buildDocumentDirectoryUnchecked(String rootElementName) throws XMLDataStoreException
	{
		return new File(this.baseDirectory, rootElementName);
	}

	/** The directory of the root element's documents, created if allowed. */
	protected File buildDocumentDirectory(String rootElementName) throws XMLDataStoreException
	{
		File directory = this.buildDocumentDirectoryUnchecked(rootElementName);
		if ( ! directory.exists() && this.createsDirectoriesAsNeeded) {
			directory.mkdirs();
		}
		return directory;
	}

	public File buildDocumentFile(String rootElementName, String primaryKey) throws XMLDataStoreException
	{
		return new File(this.buildDocumentDirectory(rootElementName), this.getFileNameNormalizer().normalize(primaryKey) + this.fileNameExtension);
	}

	public File[] documentFiles(String rootElementName) throws XMLDataStoreException
	{
		File directory = this.buildDocumentDirectoryUnchecked(rootElementName);
		File[] files = directory.listFiles(new FileFilter() {
			public boolean accept(File file) {
				return file.isFile() && file.getName().endsWith(DefaultXMLFileAccessorFilePolicy.this.fileNameExtension);
			}
		});
		if (files == null) {
			return new File[0];
		}
		java.util.Arrays.sort(files);
		return files;
	}

	private FileNameNormalizer fileNameNormalizer;

	/** Turns keys into file names (made by buildDefaultFileNameNormalizer on first use). */
	public FileNameNormalizer getFileNameNormalizer()
	{
		if (this.fileNameNormalizer == null) {
			this.fileNameNormalizer = this.buildDefaultFileNameNormalizer();
		}
		return this.fileNameNormalizer;
	}

	/** By default a key is the file name as it is. */
	protected FileNameNormalizer buildDefaultFileNameNormalizer()
	{
		return new FileNameNormalizer() {
			public String normalize(String unnormalizedFileName) {
				return unnormalizedFileName;
			}
		};
	}
}

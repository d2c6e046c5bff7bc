/*
 * Keeps the inherited file stream behaviour but opens the write stream with UTF-8 encoding rather
 * than the platform default.
 */
package oracle.toplink.workbench.persistence;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Enumeration;

import oracle.toplink.xml.XMLDataStoreException;
import oracle.toplink.xml.XMLFileStreamPolicy;

public class MWStreamPolicy35 extends XMLFileStreamPolicy {
	
	
	protected MWStreamPolicy35() {
		super();
	}
	
	public MWStreamPolicy35(File file) {
		super(file);
	}
	
	public MWStreamPolicy35(String fileName) {
		super(fileName);
	}
	
	public MWStreamPolicy35(Enumeration files) {
		super(files);
	}
	
	// always write the file as UTF-8
	protected Writer getWriteStream(boolean createNewDocument) throws XMLDataStoreException {
		try {
			// Opening a FileOutputStream creates or truncates the file, and createNewDocument is
			// not consulted, so each write replaces the whole file.
			return new OutputStreamWriter(new FileOutputStream(this.getFile()), "utf-8");		
		} catch (IOException e) {
			// Any IOException, including an unsupported encoding, is rethrown as the data store's
			// exception carrying the file.
			throw XMLDataStoreException.unableToCreateWriteStream(this.getFile(), e);
		}
	}
	
	

}

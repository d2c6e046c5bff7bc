/*
 * Sets up the XML file accessor so that every document of a project is stored in one base
 * directory with one file name extension.
 */
package oracle.toplink.workbench.persistence;

import java.io.File;

import oracle.toplink.xml.DefaultXMLFileAccessorFilePolicy;
import oracle.toplink.xml.XMLDataStoreException;
import oracle.toplink.xml.XMLFileAccessorFilePolicy;

public class MWProjectXMLFilePolicy
	extends DefaultXMLFileAccessorFilePolicy
	implements XMLFileAccessorFilePolicy
{
	// ********** constructors/initialization ********* //
	private MWProjectXMLFilePolicy() {
		super();
	}
	
	public MWProjectXMLFilePolicy(File projectDirectory, String projectFileNameExtension) {
		// The private no-argument constructor runs first so the inherited setup is complete before
		// initialize sets the base directory and extension.
		this();
		this.initialize(projectDirectory, projectFileNameExtension);
	}

	protected void initialize
		(
			File projectDirectory, 
			String projectFileNameExtension) 
	{
		this.setBaseDirectory(projectDirectory);
		this.setFileNameExtension(projectFileNameExtension);
	}
	
	
	// ********** behavior ********** //
	protected File buildDocumentDirectoryUnchecked(String rootElementName) throws XMLDataStoreException {
		// The rootElementName is ignored, so documents of every root element share the base
		// directory set in initialize.
		return this.getBaseDirectory();	// put all the XML files in the same directory
	}
	
	
}

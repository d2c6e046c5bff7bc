package oracle.toplink.addin.persistence;

import java.io.File;

import oracle.toplink.workbench.persistence.MWAccessor;
import oracle.toplink.xml.XMLFileAccessorFilePolicy;
import oracle.toplink.xml.XMLStreamPolicy;

/**
 * Subclass a normal MWAccessor in order to deal with JDev specific needs,
 * such as streams through the IDE file system and the file name normalizer.
 */
public class MWJDevAccessor extends MWAccessor {
	/**
	 * Constructor for MWJDevAccessor.
	 */
	public MWJDevAccessor() {
		super();
	}

	/**
	 * Each file's streams go through the IDE file system and encoding.
	 */
	protected XMLStreamPolicy buildStreamPolicy(File baseFile) {
		return new JDevXMLFileStreamPolicy(baseFile);
	}

	/**
	 * The default file policy uses FileNameNormalizerThatWorks instead of the inherited
	 * normalizer.
	 */
	protected XMLFileAccessorFilePolicy buildDefaultDefaultFilePolicy() {
		return new XMLFilePolicyWithGoodNormalizer();
	}
}

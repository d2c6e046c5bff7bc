package oracle.toplink.workbench.persistence;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.toplink.publicinterface.DatabaseRow;
import oracle.toplink.xml.XMLDataStoreException;
import oracle.toplink.xml.XMLFileAccessor;

/**
 * The accessor the workbench stores its projects through. Its override
 * policies decide how some documents are written (core classes are not,
 * stub classes are written short). In change collection mode every file
 * written is reported to the listener first, and writing a file that exists
 * but cannot be written fails with a CollectionModeCommitException.
 */
public class MWAccessor
	extends XMLFileAccessor
{
	private final List overridePolicies = new ArrayList();
	private FilesToUpdateListener filesToUpdateListener;

	public MWAccessor() {
		super();
	}

	public void addOverridePolicy(MWAccessorOverridePolicy policy) {
		this.overridePolicies.add(policy);
	}

	public void beginChangeCollectionMode(FilesToUpdateListener listener) {
		this.filesToUpdateListener = listener;
	}

	public void endChangeCollectionMode() {
		this.filesToUpdateListener = null;
	}

	public boolean isInChangeCollectionMode() {
		return this.filesToUpdateListener != null;
	}

	public void writeRow(String rootElementName, String primaryKey, DatabaseRow row) throws XMLDataStoreException {
		for (Iterator stream = this.overridePolicies.iterator(); stream.hasNext(); ) {
			MWAccessorOverridePolicy policy = (MWAccessorOverridePolicy) stream.next();
			if (policy.overrides(rootElementName, row)) {
				DatabaseRow overrideRow = policy.rowToWrite(row);
				if (overrideRow != null) {
					super.writeRow(rootElementName, primaryKey, overrideRow);
				}
				return;
			}
		}
		super.writeRow(rootElementName, primaryKey, row);
	}

	/** A document the policies keep out never differs; a shortened one is compared as written. */
	public boolean rowDiffers(String rootElementName, String primaryKey, DatabaseRow row) throws XMLDataStoreException {
		for (Iterator stream = this.overridePolicies.iterator(); stream.hasNext(); ) {
			MWAccessorOverridePolicy policy = (MWAccessorOverridePolicy) stream.next();
			if (policy.overrides(rootElementName, row)) {
				DatabaseRow overrideRow = policy.rowToWrite(row);
				return (overrideRow != null) && super.rowDiffers(rootElementName, primaryKey, overrideRow);
			}
		}
		return super.rowDiffers(rootElementName, primaryKey, row);
	}

	protected void writeDocument(File file, String text) throws XMLDataStoreException {
		if (this.filesToUpdateListener != null) {
			this.filesToUpdateListener.addToUpdateList(file.getPath());
			if (file.exists() && ! file.canWrite()) {
				throw new CollectionModeCommitException(file.getPath());
			}
		}
		super.writeDocument(file, text);
	}
}

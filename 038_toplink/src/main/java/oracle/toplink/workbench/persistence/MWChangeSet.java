/*
 * Gathers file paths reported through the listener callback as File objects, keeping order and
 * duplicates, and lets callers iterate them or pick out those that exist but cannot be written.
 */
package oracle.toplink.workbench.persistence;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class MWChangeSet 
	implements FilesToUpdateListener
{
	private Collection filesToUpdate;
	
	public MWChangeSet()
	{
		super();
		this.filesToUpdate = new ArrayList();
	}
	
	public void addToUpdateList(String filePath)
	{
		this.filesToUpdate.add(new File(filePath));
	}
	
	public Iterator filesToUpdate()
	{
		return this.filesToUpdate.iterator();
	}
	
	public Collection readOnlyFiles()
	{
		Iterator files = this.filesToUpdate();
		Collection readOnlyFiles = new ArrayList();
		
		while (files.hasNext())
		{
			File file = (File)files.next();
			// Files not yet on disk are skipped rather than reported as read-only.
			if (file.exists() && (file.canWrite() == false))
			{
				readOnlyFiles.add(file);
			}
		}
		return readOnlyFiles;
	}
}

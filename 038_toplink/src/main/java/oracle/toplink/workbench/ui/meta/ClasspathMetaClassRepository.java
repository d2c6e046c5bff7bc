package oracle.toplink.workbench.ui.meta;

import java.util.Iterator;

import oracle.toplink.workbench.tools.ClasspathTools;

public class ClasspathMetaClassRepository implements MetaClassRepository {
	
	private String classpath;
	
	public ClasspathMetaClassRepository(String classpath) {
		super();
		this.classpath = classpath;
	}
		
	public Iterator metaClasses() {
		// Asks ClasspathTools anew on each call, so there is nothing to refresh.
		return ClasspathTools.classNamesForClasspath(classpath);
	}
	
	public void refreshMetaClasses() {
		//this repository adapter only operates off of a passed in class path
	}
}

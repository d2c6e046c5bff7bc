package oracle.jdevimpl.jsp.wizards.taglib;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.java.JavaClassLocator;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 *          This Class Represents a Classes functions.
*/

public final class TagUtils
{

	private JavaSourceNode	_node;

	/**
	 * Gets the Java Class
	 *
	 * @param ctx the Context
	 */
	 public static final SourceClass getJavaClass(Context ctx) {
	    	// The class is looked up by the file name up to its first dot, so "MyTag.java" gives
	    	// "MyTag". The context node must be a Java source whose class matches its file name.
	    	Project prj = ctx.getProject();
	    	JavaManager mgr = JavaManager.getJavaManager(prj);
	    	URL nodeURL = ctx.getNode().getURL();
	    	SourceFile jf = mgr.getSourceFile( nodeURL );
	    	String className = URLFileSystem.getFileName(nodeURL);
	    	int dot = className.indexOf(".");
	    	String clsName = className.substring(0,dot);
	    	return jf.getSourceClass( clsName );
	}

	/**
	 * Get the Unique Attribute Name
	 *
	 * @param ctx the Context
	*/
	public static final String getUniqueAttrName(Context ctx)
	{
        // The name is "attr" followed by the declared field count plus one, so a class with 3
        // fields gives "attr4".
        String defaultAttrName = "attr";//NL USE_WIZARDSARB
    	SourceClass cls = getJavaClass(ctx);
		int fldNums = cls.getDeclaredFields().size();
		fldNums++;
		return defaultAttrName.concat(String.valueOf(fldNums));
	}

	/**
	 * Gets a source file for a class name that is not yet used in the package
	 *
	 * @param prj the Project
	 * @param clsName the base class name
	 * @param pkgName the package name
	 */
	public SourceFile getUniqueFile(Project prj, String clsName, String pkgName)
	{
		SourceFile file = null;
		JavaManager mgr = JavaManager.getJavaManager(prj);
		//keep the original package name, pkgName is consumed below
		String usePkgName = pkgName;
		String baseName = clsName;
		JavaClassLocator locator = mgr.getJavaClassLocator();
		URL url = locator.getURL((pkgName.length() > 0 ? pkgName+"." : "")+clsName);
		// Tries the base name, then base name plus 1, 2 and so on, until the locator finds no
		// class. If MyTag and MyTag1 exist, this gives MyTag2.
		for (int i=1;url != null;i++)
		{
			clsName = baseName.concat(String.valueOf(i));
			url = locator.getURL((pkgName.length() > 0 ? pkgName+"." : "")+clsName);
		}
		try
		{
			// The file always goes under the first entry of the project source path.
			File srcDir = new File(URLFileSystem.getPath(PathsConfiguration.getInstance(prj).getProjectSourcePath().getFirstEntry()));
			srcDir = srcDir.getCanonicalFile();
			File pkgDir = srcDir;
			// Turns each dotted segment into a nested directory, so "a.b.c" gives src/a/b/c. After
			// the loop pkgName holds only the last segment.
			int idx = pkgName.indexOf(".");
			while (idx > 0)
			{
				pkgDir = new File(pkgDir, pkgName.substring(0, idx));
				pkgName = pkgName.substring(idx + 1);
				idx = pkgName.indexOf(".");
			}
			pkgDir = new File(pkgDir, pkgName);

			File clsFile = new File(pkgDir, clsName+".java"); //NL USE_WIZARDSARB

			URL fileURL=null;
			fileURL = URLFactory.newFileURL(clsFile);
			// Keeps the node for the new file so getJavaSourceNode() can return it.
			setJavaSourceNode((JavaSourceNode)NodeFactory.findOrCreate(fileURL));
			File f = new File(fileURL.getPath());
			// Create the directory structure if needed
			File dir = f.getParentFile();
			if (dir != null)
			{
			  dir.mkdirs();
			}
			if (!f.exists())
			{
			  f.createNewFile();
			}
			if(fileURL!=null)
			{
				file = mgr.getSourceFile(fileURL);
			}
			// The package declaration is written only for a non-empty package. The transaction
			// begun here is left open when this method returns.
			if(file != null && usePkgName.length() > 0)
			{
			     file.beginTransaction();
			     file.setPackageName(usePkgName);
			}
		}catch (Exception ex)
		{
		}
		return file;
	}



	/**
	 * Gets the names of all declared fields of the Java Class
	 *
	 * @param context the Context
	 */
	public Iterator getAllAttributes(Context context)
	{
		ArrayList attrList = new ArrayList();
		SourceClass cls = getJavaClass(context);

		//Get all the Field Attributes and add them to a list
		Iterator fieldIter = cls.getDeclaredFields().iterator();

		while( fieldIter.hasNext() ) {
			JavaField field = (JavaField)fieldIter.next();
			attrList.add(field.getName());
		}

	    return attrList.iterator();
	}

	/**
	 * Sets the source node
	 * @param node
	*/
	public void setJavaSourceNode(JavaSourceNode node)
	{
		_node = node;
	}

	/**
	 * Gets the source node
	*/
	public JavaSourceNode getJavaSourceNode()
	{
		return _node;
	}

}

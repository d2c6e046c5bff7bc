package oracle.jdevimpl.webservices.generator;

import java.awt.Component;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.Ide;
import oracle.ide.dialogs.ProgressBar;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ResourcePaths;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.webservices.util.ProgramUnit;
import oracle.jdevimpl.cm.dt.jpub.JPubModel;
import oracle.jdevimpl.webservices.util.ThreadUtil;

/**
 * WrapperClassGenerator class:
 *	Produces the wrapper java files.
 */
public class WrapperClassGenerator
{
	private ProgressBar m_progressBar;

	/**
	 * Generate and add java files to the project when the wrapper class
	 * is generated.
	 * @param project the project that will hold the new code.
	 * @param wrapperClass the name of the wrapper class.
	 * @param dbConnection the database connection to use.
	 * @param dbPackage the database package that contains the methods.
	 * @param srcRoot the location of where the new java code is to be stored.
	 * @param javaPackage the java package for the wrapper methods.
	 * @param programUnits the program units to be wrapped.
	 * @param dialogParent dialog that the progress bar will be opened against.
	 * @param nodesCreated list of created nodes placed in this parameter.
	 * @param progressBar the shared progress bar that indicates how much work
	 * has been done.
	 */
	public void generate(
		Project project,
		String wrapperClass, 
		String dbConnection, 
		String dbPackage, 
		String srcRoot, 
		String javaPackage, 
		List programUnits, 
		Component dialogParent,
		List nodesCreated,
		ProgressBar progressBar) throws Exception
	{
		URL rootDir = URLFactory.newDirURL(srcRoot);
		// JPublisher writes into this scratch folder under the source root. The finally block
		// deletes the whole folder, so nothing left there survives success, failure or cancel.
		URL root = URLFactory.newDirURL(rootDir, "__temp_java_wrappers");
		try
		{
			URLFileSystem.getPlatformPathName(root);
			URL tmpdir = null;
			URL srcdir = null;
			// An empty package writes straight into the roots. Otherwise the dots become folders,
			// e.g. "a.b" gives "a/b/" under both the scratch root and the real root.
			if (javaPackage.length() > 0)
			{
				tmpdir = URLFactory.newDirURL(
					root, javaPackage.replace('.','/'));
				srcdir = URLFactory.newDirURL(
					rootDir, javaPackage.replace('.','/'));
			}
			else
			{
				tmpdir = root;
				srcdir = rootDir;
			}
			// Empties the package folder left by any earlier run before publishing into it.
			URLFileSystem.mkdirs(tmpdir);
			URLFileSystem.FileInfo[] files = URLFileSystem.ls(tmpdir);
			for (int i = 0; i < files.length; i++)
			{
				URLFileSystem.delete(files[i].getURL());
			}
			ConnectionDescriptor cd = ConnectionManager.getInstance().
				getConnectionDescriptor(dbConnection);
			String username = cd.getUsername();
			JPubModel model = new JPubModel();
			model.setBuiltinTypesMapping("jdbc");
			model.setConnectionName(dbConnection);
			model.setLobTypesMapping("oracle");
			model.setNumberTypesMapping("jdbc");
			model.setOmitSchemaName(true);
			model.setPackage(javaPackage);
			model.setOutputDirectory(root);
			model.setProject(project);
			model.setTransitive(true);
			model.setUserTypesMapping("oracle");
			// Builds one JPublisher directive. For user USR, package "PKG", units GET and PUT and
			// wrapper Foo it reads: SQL USR."PKG" (get,put) GENERATE FooBase AS FooImpl IMPLEMENTS
			// Foo. The quotes keep the package name's case, while unit names are lower-cased.
			StringBuffer sql = new StringBuffer();
			sql.append("SQL ");
			sql.append(username);
			sql.append(".\"");
			sql.append(dbPackage);
			sql.append("\" (");
			for (int i = 0; i < programUnits.size(); i++)
			{
				ProgramUnit pu = (ProgramUnit)programUnits.get(i);
				String puName = pu.getName().toLowerCase();
				if (i > 0)
				{
					sql.append(',');
				}
				sql.append(puName);
			}
			sql.append(')');
			sql.append(" GENERATE ");
			sql.append(wrapperClass+"Base");
			sql.append(" AS ");
			sql.append(wrapperClass+"Impl");
			sql.append(" IMPLEMENTS ");
			sql.append(wrapperClass);
			sql.append('\n');
			model.addSQL(sql.toString());
			model.setStylePropertiesFile(
			    "oracle/jdevimpl/webservices/generator/webservices1");
			model.setGenerateBean(true);
			model.setOutArgumentsFlag(3);

			// The same IDE encoding is used to generate the files and to read them back, so
			// non-ASCII text survives the round trip.
			String encoding = Ide.getEnvironOptions().getEncoding();
			model.setEncoding(encoding);

			URL[] files2 = model.publish(false);
			// On cancel nothing is added to nodesCreated, and the finally block still removes the
			// scratch folder.
			if (progressBar.hasUserCancelled())
			{
				return;
			}
			List oneStep = new ArrayList(files2.length);
			for (int i = 0; i < files2.length; i++)
			{
				// Checking if the file is a SQL file...
				// If it is a SQL file, move it to the project resources location
				// If is not a SQL file, add it to the collection.
				if(URLFileSystem.getSuffix(files2[i]).equals(".sql"))
				{
	 				// SQL scripts go to the first project resource path under their own file name
	 				// and are not returned as nodes.
	 				URL finalLoc = ResourcePaths.getInstance(project).
											getProjectResourcesPath().
												getFirstEntry();

					String fName = files2[i].getPath();
					// Keeps only the part after the last slash, e.g. "/t/x/y.sql" gives "y.sql".
					int index = fName.lastIndexOf("/");
					URL newUrl = URLFactory.newFileURL(
													finalLoc.getPath() +
													fName.substring
													(index + 1, fName.length()));

					URLFileSystem.renameTo(files2[i], newUrl);
				}
				else
				{
					oneStep.add(files2[i]);
				}

			}
			files2 = (URL[]) oneStep.toArray(new URL[oneStep.size()]);

			oneStep = new ArrayList();
			for (int i = 0; i < files2.length; i++)
			{
				URL java = files2[i];
				// Each Java file keeps its name but lands in the package folder under the real
				// source root.
				URL finalJava = URLFactory.newURL
					(srcdir, URLFileSystem.getFileName(java));
				final JavaSourceNode jsn = (JavaSourceNode)
					NodeFactory.findOrCreate(finalJava);
				final URL finalTempJavaURL = java;		

				// Buffer work runs on the event thread. The buffer is acquired, filled and
				// released before the node is marked dirty and saved.
				ThreadUtil.runOnEventThread(new ThreadUtil.ThrowingRunnable()
				{
					public void run() throws Exception
					{
						//To be able to load the unicode char onto the
						//TextBuffer, the encoding of the environ should be set

						InputStreamReader isr = new InputStreamReader
							(URLFileSystem.openInputStream(finalTempJavaURL), encoding);
						try
						{
							TextBuffer buf = jsn.acquireTextBuffer();
							try
							{
								buf.read(isr);
							}
							finally
							{
								jsn.releaseTextBuffer();
							}
						}
						finally
						{
							isr.close();
						}
						jsn.markDirty(true);
						jsn.save();
					}
				});
				oneStep.add(jsn);
			}

			// Nodes are added only after every file has been saved, so a failure partway leaves
			// nodesCreated unchanged.
			nodesCreated.addAll(oneStep);
		}
		finally
		{
			// clean-up temp wrappers
			removeDirectory(root);
		}
	}
	
	private String toInitCap(String in)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < in.length(); i++)
		{
			char nextCh = in.charAt(i);
			if (sb.length() == 0 && 
				Character.isJavaIdentifierStart(nextCh))
			{
				sb.append(Character.toUpperCase(nextCh));
			}
			else if (sb.length() > 0 && 
				Character.isJavaIdentifierPart(nextCh))
			{
				sb.append(Character.toLowerCase(nextCh));
			}
		}
		return sb.toString();
	}
	
	/**
	 * Clean-up function to remove the temporary generated java wrappers
	 * that were created.
	 * @param remove the directory to remove
	 */	
	private void removeDirectory(URL remove)
	{
		URL[] files = URLFileSystem.list(remove);
		for (int i = 0; i < files.length; i++)
		{
			if (URLFileSystem.isDirectory(files[i]))
			{
				removeDirectory(files[i]);
			}
			else
			{
				URLFileSystem.delete(files[i]);
			}
		}
		URLFileSystem.delete(remove);
	}

	/**
	 * Parameter class.
	 */
	private class Parameter
	{
		private String m_name;
		private String m_type;
		private String m_unwrappedType;
		
		public Parameter(
			String name,
			String type,
			String unwrappedType)
		{
			m_name = name;
			m_type = type;
			m_unwrappedType = unwrappedType;
		}
		
		public String getName()
		{
			return m_name;
		}
		
		public String getType()
		{
			return m_type;
		}
		
		public String getUnwrappedType()
		{
			return m_unwrappedType;
		}
	}
}

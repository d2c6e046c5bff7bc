package oracle.toplink.workbench.external.api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Collection;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.persistence.PersistenceTools;
import oracle.toplink.workbench.ui.WorkbenchSession;

/**
 * This is a class that generates java source or deployment xml from a
 * Workbench project xml file.
 * A new instance of this class should be created for each Java source and/or
 * deployment xml file generated.
 * This class can also be run programmatically using the <code>generate(File projectFile,
 * File file)</code> method.
 */
abstract public class Generator
{
	private static ResourceBundle RESOURCEBUNDLE;
	private WorkbenchSession session;
	private MWProject project;
	private File outputFile;
	private Writer log;
	private boolean logging;


	/**
	 * Resets logging and loads the bundle into a static field, so each new generator reloads the
	 * bundle that all instances share.
	 */
	protected void initialize()
	{
		this.logging = false;
		ResourceBundleManager resourceBundleMgr = ResourceBundleManager.getManager();
		Generator.RESOURCEBUNDLE = resourceBundleMgr.load(RESOURCEBUNDLE_NAME);
	}

	/**
	 * Command-line entry point taking an input file, an output file and an optional third argument
	 * naming a UTF-8 log file. With fewer than two arguments nothing is generated. An IOException
	 * is rethrown unchecked, carrying only its message.
	 */
	protected void mainMethod(final String[] args)
	{
		try
		{
			if( args.length >= 2 )
			{
				File projectFile = new File(args[0]);
				this.outputFile = new File(args[1]);
				if( args.length == 3 )
				{
					this.log = new OutputStreamWriter(new FileOutputStream(new File(args[2])), "utf-8");
					logging = true;

				}
				else if( this.logging )
				{
					this.log.write(Generator.RESOURCEBUNDLE.getString("help"));
				}
				try
				{
					generate(projectFile, this.outputFile);
				}
				finally
				{
					if( this.logging )
					{
						this.log.close();
					}
				}
			}
			else if( this.logging )
			{
				this.log.write(Generator.RESOURCEBUNDLE.getString("help"));
			}

			if( this.logging )
			{
				this.log.close();
			}
		}
		catch( IOException ex ) {throw new RuntimeException(ex.getMessage());}
	}

	abstract public void generate();

	/**
	 * Generate java source or deployment xml files from a
	 * Workbench project xml file.
	 *
	 * This is the entrypoint for doing source generation if it
	 * needs to be run programatically.
	 * This method is called when running this class's main method.
	 */
	public void generate(File projectFile, File outputFile)
	{
		this.setSession(WorkbenchSession.instance());
		// the project generated from is the one read from the project file
		String projectName = projectFile.getName().substring(0, projectFile.getName().lastIndexOf('.'));
		this.setProject(this.getSession().getMWProjectNamed(projectName, PersistenceTools.instance().buildSessionForDirectory(projectFile.getAbsoluteFile().getParentFile())));
		this.getProject().finishProjectBuild();
		this.setOutputFile(outputFile);
		ResourceBundle resBundle = getResourceBundle();

		// Recalculate first so that isNeedy below reflects the project's current state.
		this.getProject().recalculateNeediness();

		try
		{
			if( this.getProject().isNeedy() && this.logging )
			{
				this.log.write(resBundle.getString("generatingMight"));
			}


			// Generation runs only when no class is missing from the classpath. Otherwise the
			// missing classes are just written to the log, and only when logging is on.
			Collection noClassPathClasses = this.getProject().classesNotOnClassPath();

			if( noClassPathClasses.size() == 0 )
			{
				try
				{
					// A runtime failure in the subclass's generate() is printed and swallowed, so
					// callers see no exception.
					this.generate();
				}
				catch( RuntimeException re ) {re.printStackTrace();}
			}
			else if( this.logging )
			{
				this.log.write(resBundle.getString("errorGenerating") +
						resBundle.getString("errorTheFollowingDescriptor...") +
						noClassPathClasses);

				this.log.close();
			}
		}
		catch( IOException e ) {throw new RuntimeException(e.getMessage());}
	}

	protected ResourceBundle getResourceBundle()
	{
		return Generator.RESOURCEBUNDLE;
	}


	static private final String RESOURCEBUNDLE_NAME = "oracle.toplink.workbench.external.api.ExternalApiBundle";

	protected WorkbenchSession getSession()
	{
		return this.session;
	}

	protected void setSession(WorkbenchSession newSession)
	{
		this.session = newSession;
	}

	protected MWProject getProject()
	{
		return this.project;
	}

	protected void setProject(MWProject newProject)
	{
		this.project = newProject;
	}

	protected File getOutputFile()
	{
		return this.outputFile;
	}

	protected void setOutputFile(File newOutputFile)
	{
		this.outputFile = newOutputFile;
	}

}

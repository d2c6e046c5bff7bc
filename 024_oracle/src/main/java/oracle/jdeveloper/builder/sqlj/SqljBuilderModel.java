/*
 * Configures the class builder for SQLJ source. The generated file gets a .sqlj extension, a fixed
 * set of SQLJ and JDBC runtime imports and a base name read from a resource string. After the node
 * is created and the superclass has done its post-processing, the SQLJ runtime and Oracle JDBC
 * libraries are added to the owning project inside one batch of project changes.
 */
package oracle.jdeveloper.builder.sqlj;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.cls.ClassSourceModel;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.model.JProjectLibraries;

/**
 * Class generator model for SQLJ classes and interfaces. Defines the
 * code structure common to all generated SQLJ files.
 * 
 * See also ClassBuilderModel.
 * 
 */
public class SqljBuilderModel extends ClassBuilderModel
{
	/**
	 * Library names handed to JProjectLibraries.addLibrary in postProcess, together with the JDBC
	 * name below.
	 */
	private static final String SQLJ_LIBRARY = "SQLJ Runtime";
	private static final String JDBC_LIBRARY = "Oracle JDBC";
	/**
	 * Ctor.
	 */
	public SqljBuilderModel(Context context)
	{
		super(context);
	}
	protected SourceModel createSourceModel()
	{
		// Anonymous ClassSourceModel whose only change is the file extension, so the generated
		// file is named .sqlj instead of .java.
		return new ClassSourceModel() {
			public String getExtension()
			{
				return ".sqlj";
			}
		};
	}
	protected String[] getOtherImports()
	{
		return new String[] {
			"sqlj.runtime.*",
			"sqlj.runtime.ref.*",
			"java.sql.*",
			"oracle.sqlj.runtime.*"
		};
	}
	protected String getBaseName()
	{
		return BuilderArb.getString(79);
	}
	protected void postProcess(Node node)
	{
		// Superclass post-processing runs first; the library additions come after it.
		super.postProcess(node);
		final Project proj = getProject();
		// Both library additions are made inside a single applyBatchChanges call on the same
		// project.
		proj.applyBatchChanges(new Runnable() {
			public void run()
			{
				JProjectLibraries.getInstance(proj).addLibrary(SQLJ_LIBRARY);
				JProjectLibraries.getInstance(proj).addLibrary(JDBC_LIBRARY);
			}
		});
	}
}

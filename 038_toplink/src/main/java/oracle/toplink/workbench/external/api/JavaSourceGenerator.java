package oracle.toplink.workbench.external.api;

/**
 * This class contains a mainline that will automatically generate the java
 * source code for a given Workbench project xml file.
 * This class can also be run programmatically using the <code>generate(File projectFile,
 * File file)</code> method.
 */

public class JavaSourceGenerator extends Generator
{
	public JavaSourceGenerator()
	{
		super();
		initialize();
	}

	protected void initialize()
	{
		super.initialize();
	}

	/**
	 * Runs only when every project class is on the classpath, and writes the Java source to the
	 * output file.
	 */
	public void generate()
	{
		getProject().exportJavaSource(getOutputFile());
	}

	public static void main(String args[])
	{
		Generator generator = new JavaSourceGenerator();
		generator.mainMethod(args);
	}

}

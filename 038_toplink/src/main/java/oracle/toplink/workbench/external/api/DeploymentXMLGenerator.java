package oracle.toplink.workbench.external.api;

/**
 * This class contains a mainline that will automatically generate the deployment
 * xml file for a given Workbench project xml file.
 * This class can also be run programmatically using the <code>generate(File projectFile,
 * File file)</code> method.
 */
public class DeploymentXMLGenerator extends Generator
{
	public DeploymentXMLGenerator()
	{
		super();
		initialize();
	}

	protected void initialize()
	{
		super.initialize();
	}

	public static void main(String args[])
	{
		Generator generator = new DeploymentXMLGenerator();
		generator.mainMethod( args );
	}

	/**
	 * Runs only when every project class is on the classpath, and writes the deployment XML to the
	 * output file.
	 */
	public void generate()
	{
		getProject().exportDeploymentXml(getOutputFile());
	}
}

package oracle.toplink.workbench.model.generation;

import oracle.toplink.workbench.model.MWProject;

/**
 * The settings of generating descriptors (and their classes) from tables:
 * the project they go into, the package of the classes, and for EJB
 * descriptors whether local and remote interfaces are made.
 */
public class MWDescriptorGenerator
{
	private final MWProject project;
	private final String packageName;
	private final boolean generateLocalInterfaces;
	private final boolean generateRemoteInterfaces;

	public MWDescriptorGenerator(MWProject project, String packageName, boolean generateLocalInterfaces, boolean generateRemoteInterfaces) {
		super();
		this.project = project;
		this.packageName = packageName;
		this.generateLocalInterfaces = generateLocalInterfaces;
		this.generateRemoteInterfaces = generateRemoteInterfaces;
	}

	public MWProject getProject() {
		return this.project;
	}

	public String getPackageName() {
		return this.packageName;
	}

	public boolean shouldGenerateLocalInterfaces() {
		return this.generateLocalInterfaces;
	}

	public boolean shouldGenerateRemoteInterfaces() {
		return this.generateRemoteInterfaces;
	}
}

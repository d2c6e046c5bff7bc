package oracle.toplink.addin.mappingcreation;

import java.util.Collection;

import oracle.ide.model.Project;
import oracle.toplink.addin.utils.ProgressMonitor;
import oracle.toplink.workbench.model.MWProject;

/**
 * <b>Purpose</b>:To provide an interface to test harnesses or other 
 * implementers who wish to directly use the "guts" of a 
 * MappingCreator Wizard
 * 
 * <p>
 * <b>Responsibilities</b>:Generate a set of TopLink descriptors 
 * for a set of database tables.
 * 
 * 
 */

public interface MappingCreator {
    /**
     * Build a collection of mapped descriptors to represent the database
     * schema/table name pairs contained in the collection attribute.
     * 
     * @param stateObject - a MappingCreationSateObject containing information
     *      obtained from the user via the MappingCreationContext about how
     *      descriptor creation is to be configured
     * @param generateDescriptors - a boolean indicating whether TopLink
     * 		descriptors should be created when mappings are generated or
     * 		whether generation of descriptors will be handled by the caller
     * @param generateMappings - a boolean indicating whether automatic
     * 		mappings should be created or whether only descriptors should
     * 		be created 
     * @return a collection of MWDescriptors that were successfully generated.  
     * @throws NoMWProjectException - if there was no MWProject for the context
     *      into which generated descriptors could then be added
     * @throws MWProjectCreationException - creation of the MWProject corresponding
     *      to the current deployment configuration failed
     * @throws NoDatabaseSpecifiedException - throw if this version of generate
     *      descriptors is invoked and there is no database associated with the
     *      project in which descriptors are to be built
     * @throws DescriptorGenerationException - if the descriptor corresponding
     *      to a table could not be created
     * @throws MWTableSpecificationException - if no table with the specified
     *      name could be found in the database
     */
    public Collection generateMappedDescriptorsForTables(MappingCreationStateObject stateObject, boolean generateDescriptors, boolean generateMappings) throws NoMWProjectException, MWProjectCreationException, NoDatabaseSpecifiedException, DescriptorGenerationException, MWTableSpecificationException;

    /**
     * Build a collection of MWClassDescriptors to represent the database
     * schema/table name pairs contained in the collection attribute.
     *
     * This version of the method assumes that a database currently exists for
     * the project associated with the MappingCreator instance.
     * 
     * @param stateObject    a MappingCreationSateObject containing information
     *           obtained from the user via the MappingCreationContext about how
     *           descriptor creation is to be configured
     * @return a collection of MWDescriptors that were successfully generated.
     * @throws NoMWProjectException if there was no MWProject for the context
     *           into which generated descriptors could then be added
     * @throws MWProjectCreationException creation of the MWProject corresponding
     *           to the current deployment configuration failed
     * @throws NoDatabaseSpecifiedException throw if this version of generate
     *           descriptors is invoked and there is no database associated with
     *           the project in which descriptors are to be built
     * @throws DescriptorGenerationException if the descriptor corresponding to
     *           a table could not be created
     * @throws MWTableSpecificationException if no table with the specified name
     *           could be found in the database
     */
    public Collection generateMappedDescriptorsForTables(MappingCreationStateObject stateObject)
            throws 
                    NoMWProjectException, MWProjectCreationException,
                    NoDatabaseSpecifiedException, DescriptorGenerationException, MWTableSpecificationException;

    
    /**
     * Generate mapped descriptors for the set of deployment configurations
     * contained in the specified EjbMappingCreationStateObject.  This is an
     * all-or-nothing method to enable the Wizard to automatically delete
     * any generated artifacts in the case of a failure.
     * 
     * @param stateObject
     * @throws MWProjectAlreadyExistsException - a MWProject configuration specified 
     * 		in the stateObject already exists in the target TopLink project
     * @throws MWProjectCreationException - an error occurred that prevents TopLink
     * 		Workbench from creating a model for the project
     * @throws DescriptorGenerationException - descriptors could not be generated
     * 		for the set of configurations
     * @throws MWTableSpecificationException - no such Table or View located by the 
     * 		MWTableSpecification uri attribute
     * @throws NoDatabaseSpecifiedException - no database has been specified for
     * 		the generic deployment configuration
     */
    public void generateMappedEjbDescriptors(EjbMappingCreationStateObject stateObject) throws MWProjectAlreadyExistsException, MWProjectCreationException, DescriptorGenerationException, MWTableSpecificationException, NoDatabaseSpecifiedException; 
    
    /**
     * Create a TopLink MWProject for the specified Project.  Obtain 
     * ownership of the MWProject for the specified Project.
     * 
     * @param associatedProject the JDeveloper Project containing the TopLink Project in which
     * 		descriptors are to be added
     * @return the MWProject for this TopLink Project
     * @throws MWProjectCreationException if the creation of the MWProject fails
     */
    public MWProject createAndAddTopLinkMappingsProject(Project associatedProject) throws MWProjectCreationException;
    
    /**
     * Add a ProgressMonitor to this MappingCreator.
     * 
     * @param listener the progress monitor that will receive updates with respect
     * 		to the progress of the brownfield operation
     */
    public void addMappingCreationProgressMonitor(ProgressMonitor listener);

    /**
     * Remove a ProgressMonitor from this MappingCreator.
     * 
     * @param listener
     * @see #addMappingCreationProgressMonitor
     */
    public void removeMappingCreationProgressMonitor(ProgressMonitor listener);
    
    
}

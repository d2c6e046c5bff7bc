package oracle.toplink.addin.application;

import java.io.File;
import java.net.URL;
import java.util.Iterator;

import oracle.ide.model.Project;
import oracle.toplink.tsceditor.persistence.PersistenceException;

/**
 * An object of this interface provides access to the loaded
 * TopLink contexts.
 */
public interface ITopLinkContextManager
{
   /**
    * Close the open TopLink projects.
    * @param jdevProject the JDeveloper project (<code>null</code>==
    * all contexts) to process.
    */
   void closeTopLinkProjects(Project jdevProject)
      throws PersistenceException;

   /**
    * Close the open TopLink sessions.
    * @param jdevProject the JDeveloper project (<code>null</code>==
    * all contexts) to process.
    */
   void closeTopLinkSessions(Project jdevProject)
      throws PersistenceException;

   /**
    * Create a TopLink project context owned by the specified
    * JDeveloper project.
    * @param projectName the TopLink project's name.
    * @param jdevProject the owning JDeveloper project.
    * @param saveNewProject if <code>true</code>, save the
    * new project as per a request to create its (empty) contents.
    * @return the TopLink project context.
    */
   TopLinkProjectContext createTopLinkProject(
      String projectName,
      Project jdevProject,
      boolean saveNewProject)
      throws PersistenceException;

   /**
    * Create a TopLink configuration context owned by the specified
    * JDeveloper project.
    * @param file the TopLink sessions configuration file.
    * @param jdevProject the owning JDeveloper project.
    * @return the TopLink project context.
    */
   TopLinkSessionsContext createTopLinkSessions(
      File file,
      Project jdevProject)
      throws PersistenceException;

   /**
    * Get the TopLink project context owned by the specified
    * JDeveloper project.
    * @param projectURL the TopLink project's URL.
    * @param jdevProject the owning JDeveloper project.
    */
   TopLinkProjectContext openTopLinkProject(
      URL projectURL,
      Project jdevProject);

   /**
    * Get the TopLink configuration context owned by the specified
    * JDeveloper project.
    * @param file the TopLink sessions configuration file.
    * @param jdevProject the owning JDeveloper project.
    */
   TopLinkSessionsContext openTopLinkSessions(
      File file,
      Project jdevProject
      )
      throws PersistenceException;

   /**
    * Get the TopLink project contexts owned by the specified
    * JDeveloper project.
    * @param jdevProject the owning JDeveloper project (<code>null</code>
    * == projects owned by any JDeveloper project).
    * @return an  iterator over TopLink project contexts.
    */
   Iterator topLinkProjectContexts(
      Project jdevProject);

   /**
    * Get the TopLink project contexts owned by the a JDeveloper project.
    * @return an  iterator over TopLink project contexts.
    */
   Iterator topLinkProjectContexts();

   /**
    * Get the TopLink sessions contexts owned by the specified
    * JDeveloper project.
    * @param jdevProject the owning JDeveloper project (<code>null</code>
    * == projects owned by any JDeveloper project).
    * @return an  iterator over TopLink sessions contexts.
    */
   Iterator topLinkSessionsContexts(
      Project jdevProject);

   /**
    * Get the TopLink sessions contexts owned by the a JDeveloper project.
    * @return an  iterator over TopLink sessions contexts.
    */
   Iterator topLinkSessionsContexts();
}

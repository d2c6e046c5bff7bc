package oracle.jdeveloper.audit.service;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

/**
 * Runs an audit: the analyzers of its profile visit the constructs added to it.
 */
public interface Auditor
{
  /** Adds construct (of the file at url, in project and workspace) to audit; false if it can't be. */
  public boolean addConstruct(Object construct, URL url, Project project, Workspace workspace);

  /** Whether the constructs enclosing an added construct are visited too. */
  public void setVisitAncestors(boolean visit);

  /** Whether the constructs inside an added construct are visited too. */
  public void setVisitDescendants(boolean visit);

  public void setProfile(Profile profile);

  public Profile getProfile();

  /** Adds a listener to hear the violations and measurements found. */
  public void addAuditListener(AuditListener listener);

  /** Runs the audit. */
  public void run();

  /** Drops the added constructs and what the audit read. */
  public void clear();

  /** Adds an IDE element (a workspace, project, folder or file, or a part of the file) to audit. */
  public boolean addElement(oracle.ide.model.Element element, oracle.ide.model.Node file, Project project,
                            Workspace workspace);

  /** Adds several elements of the same file (or none). */
  public boolean addElements(oracle.ide.model.Element[] elements, oracle.ide.model.Node file, Project project,
                             Workspace workspace);

  /** The locations added to audit, in the order added. */
  public java.util.List getLocations();

  /** Runs the audit in the background. */
  public void runAsynchronously();
}

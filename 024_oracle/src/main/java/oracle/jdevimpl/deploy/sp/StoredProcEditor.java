/*
 * Modal editor for a StoredProcProfile with two pages, one for loadjava options and one for file
 * groups. scatterData copies the profile's values and the project into the shared Namespace, where
 * the page editors read them. gatherData reads the edited values back into the profile. The
 * profile itself is looked up in the namespace under the key returned by getDataKey.
 */
package oracle.jdevimpl.deploy.sp;

import oracle.ide.model.Node;
import oracle.ide.panels.Navigable;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.sp.StoredProcProfile;
import oracle.jdevimpl.deploy.common.CommonEditor;
import oracle.jdevimpl.deploy.common.FileGroupsEditor;
import oracle.jdevimpl.deploy.common.FileGroupsNavigable;
import oracle.jdevimpl.deploy.res.SpArb;
import oracle.jdevimpl.deploy.tools.LoadjavaEditor;
import oracle.jdevimpl.xml.ModalEditor;

/**
 * Modal editor for the stored proc profile. 
 */
public class StoredProcEditor extends ModalEditor {
  private static final String STORED_PROC_DATA_KEY = "stored-proc-profile";

  /**
   * Passed to the pages through the namespace; it is never gathered back into the profile.
   */
  private final Node _project;
  /**
   * Editor for the specified stored proc profile.
   */
  public StoredProcEditor(final StoredProcProfile profile, Node project) {
    super(profile, true, true);
    _project = project;
  }

  protected String getTitle() {
    return SpArb.getString(SpArb.STORED_PROC_EDITOR_DIALOG_TITLE);
  }

  /**
   * Page order: loadjava options first, then file groups.
   */
  protected Navigable[] getNavigables() {
    return new Navigable[] {
      LoadjavaEditor.getNavigable(),
      new FileGroupsNavigable()
    };
  }

  protected String getDataKey() {
    return STORED_PROC_DATA_KEY;
  }

  protected void scatterData(Namespace data) {
    final StoredProcProfile profile = getStoredProcProfile(data);
    LoadjavaEditor.setLoadjavaOptions(profile.getLoadjavaOptions(), data);
    FileGroupsEditor.setFileGroups(profile.getFileGroups(), data);
    // The project goes only one way, giving the pages context without becoming part of the
    // profile.
    CommonEditor.putProject(_project, data);
  }

  protected void gatherData(Namespace data) {
    final StoredProcProfile profile = getStoredProcProfile(data);
    profile.setLoadjavaOptions(LoadjavaEditor.getLoadjavaOptions(data));
    profile.setFileGroups(FileGroupsEditor.getFileGroups(data));
  }

  /**
   * Static so any code that holds only the namespace can reach the profile, using the same key
   * that getDataKey reports.
   */
  public static StoredProcProfile getStoredProcProfile(Namespace data) {
    return (StoredProcProfile) data.find(STORED_PROC_DATA_KEY);
  }
} // class StoredProcEditor

/*
 * Wraps one locally recorded file state as a history entry. Its date, a shared local-change
 * revision and its description become the entry's values. getCompareContributor pairs the file's
 * location with the stored data for comparison, and view opens the stored content in a browsable
 * viewer.
 */
package oracle.jdevimpl.history;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import oracle.ide.Context;
import oracle.ide.editor.EditorManager;
import oracle.ide.history.LocalState;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.compare.CompareContributor;
import oracle.javatools.history.DefaultHistoryEntry;
import oracle.jdeveloper.compare.PatchCompareDescriptor;
import oracle.jdeveloper.compare.URLContributor;
import oracle.jdeveloper.history.RevisionIdentifier;
import oracle.jdeveloper.history.SharedProperties;
import oracle.jdeveloper.resource.HistoryArb;
import oracle.jdevimpl.vcs.util.browser.BrowsableViewer;
import oracle.jdevimpl.vcs.util.browser.DefaultBrowsable;

/**
 * Entry containing data from the local history.
 */
final class LocalHistoryEntry extends DefaultHistoryEntry implements ViewableHistoryEntry {

    /**
     * One identifier is shared by every local entry, so all of them carry the same revision icon
     * and label.
     */
    private static final
      RevisionIdentifier _LOCAL_REVISION =
        new RevisionIdentifier(HistoryArb.getIcon(HistoryArb.LOCAL_CHANGE_ICON),
                        HistoryArb.getString(HistoryArb.LOCAL_CHANGE));

    /**
     * The state is kept for restore through getState and for comparing. A null state throws here,
     * because its date is read at once.
     */
    LocalHistoryEntry(LocalState state)
    {
        _state = state;
        setValue(SharedProperties.getDateProperty(), state.getDate());
        setValue(SharedProperties.getRevisionProperty(), _LOCAL_REVISION);
        setValue(SharedProperties.getDescriptionProperty(),
                 state.getDescription());
    }

    public CompareContributor getCompareContributor()
    {
        // If the contributor cannot be built, the IOException is printed and null is returned, so
        // callers must cope with a missing contributor.
        try
        {
            return new LocalHistoryContributor(_state);
        }
        catch(IOException ioe)
        {
            ioe.printStackTrace();
            return null;
        }
    }

    public LocalState getState() {
        return _state;
    }

    /**
     * Opens the state's content read-only in the browsable viewer, as a file of the node's type.
     */
    public void view(Context context) throws Exception
    {
        // The browsable is named by the node's URL, but its bytes are streamed from the stored
        // data URL, and the input stream is closed when done.
        DefaultBrowsable revision = new DefaultBrowsable(_state.getNodeURL())
        {
            public void writeFileContents(OutputStream out) throws IOException
            {
                try (InputStream in = URLFileSystem.openInputStream(_state.getDataURL()))
                {
                    in.transferTo(out);
                }
            }
        };
        EditorManager.getEditorManager().openEditorInFrame(BrowsableViewer.class, new Context(revision));
    }

    private final LocalState _state;

    private static final class LocalHistoryContributor
               extends URLContributor
    {
        /**
         * The node URL gives the labels and the data URL gives the content. The type is the node
         * URL's platform path suffix, so the stored data is compared as a file of the original
         * kind.
         */
        public LocalHistoryContributor(LocalState state) throws IOException
        {
            super(state.getNodeURL(), state.getDataURL());
            _type = getPlatformPathSuffix(state.getNodeURL());
            _state = state;
        }

        public String getType()
        {
            return _type;
        }

        public String getShortLabel()
        {
            return URLFileSystem.getFileName(_state.getNodeURL());
        }

        public String getLongLabel()
        {
            return URLFileSystem.getPlatformPathName(_state.getNodeURL());
        }

        /**
         * The patch descriptor names the file and its parent directory and uses the current file's
         * last-modified time, not the stored state's date.
         */
        public PatchCompareDescriptor getPatchDescriptor()
        {
            PatchCompareDescriptor patchDescriptor =
                new PatchCompareDescriptor(
                  URLFileSystem.getFileName(_state.getNodeURL()));
            patchDescriptor.setPatchParentURL(
                URLFileSystem.getParent(_state.getNodeURL()));
            patchDescriptor.setLastModified(
                URLFileSystem.lastModified(_state.getNodeURL()));
            return patchDescriptor;
        }

        private final LocalState _state;
        private final String _type;
    }
}

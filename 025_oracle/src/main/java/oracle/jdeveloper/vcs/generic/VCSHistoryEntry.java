/*
 * Represents one history revision of a single URL and reads and writes entry values through
 * history properties that the profile resolves by id. getCompareContributor builds a text
 * contributor from the revision content returned by the subclass's getContent, attaches a patch
 * descriptor and keeps the result in a soft cache. view reads the same content fully into memory
 * and opens it in a browsable viewer. The date and revision values must be set for compare and
 * view to pass them on; a null revision still goes to getContent.
 */
package oracle.jdeveloper.vcs.generic;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.Date;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controls.WaitCursor;
import oracle.ide.editor.EditorManager;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.javatools.compare.CompareContributor;
import oracle.javatools.history.DefaultHistoryEntry;
import oracle.javatools.history.HistoryProperty;
import oracle.jdeveloper.compare.InputStreamTextContributor;
import oracle.jdeveloper.compare.PatchCompareDescriptor;
import oracle.jdeveloper.history.RevisionIdentifier;
import oracle.jdevimpl.history.ViewableHistoryEntry;
import oracle.jdevimpl.vcs.util.browser.BrowsableViewer;
import oracle.jdevimpl.vcs.util.browser.DefaultBrowsable;

public abstract class VCSHistoryEntry
    extends DefaultHistoryEntry
    implements ViewableHistoryEntry
{
    /**
     * Taken once from the active profile at construction, so later profile switches do not affect
     * this entry. If VCSProfiles.getInstance returns null, the constructor throws
     * NullPointerException.
     */
    protected VCSProfile _profile;
    protected URL _url;
    /**
     * Soft reference, so the built contributor can be reclaimed under memory pressure and rebuilt
     * on the next call.
     */
    protected SoftReference _compareRef;

    public VCSHistoryEntry( URL url )
    {
        _profile = VCSProfiles.getInstance().getActiveProfile();
        _url = url;
    }

    /**
     * Ids the profile does not know are ignored silently, so nothing is stored for them.
     */
    protected void setValue( String propertyId, Object value )
    {
        HistoryProperty property = _profile.getHistoryProperty(propertyId);
        if ( property != null )
        {
            setValue(property, value);
        }
    }

    protected Object getValue( String propertyId )
    {
        return getValue(_profile.getHistoryProperty(propertyId));
    }

    public CompareContributor getCompareContributor()
        throws Exception
    {
        // Build the contributor only when no cached one is available
        CompareContributor cached =
            _compareRef == null ? null : (CompareContributor)_compareRef.get();
        // The referent is read once into a local variable so it cannot be cleared between the null
        // check and the return.
        if ( cached == null )
        {
            Date date = (Date)getValue(VCSProfile.HISTORY_PROPERTY_DATE);
            RevisionIdentifier revision =
                (RevisionIdentifier)getValue(VCSProfile.HISTORY_PROPERTY_REVISION);
            WaitCursor waitCursor = Ide.getWaitCursor();
            // Hidden in the finally block, so the cursor is restored even when building the
            // contributor throws.
            waitCursor.show(1000L);
            try
            {
                InputStreamTextContributor contrib =
                    createCompareContributor(_url, revision);
                PatchCompareDescriptor patchDescriptor =
                    createPatchDescriptor(_url, revision, date);
                // The default createPatchDescriptor never returns null, but an override may return
                // null to skip the patch descriptor.
                if ( patchDescriptor != null )
                {
                    contrib.setPatchDescriptor(patchDescriptor);
                }
                cached = (CompareContributor)contrib;
                // The cache is written only after a successful build, so a failed attempt is
                // retried on the next call.
                _compareRef = new SoftReference(contrib);
            }
            finally
            {
                waitCursor.hide();
            }
        }
        return cached;
    }

    protected InputStreamTextContributor createCompareContributor( URL sourceUrl,
                                                                   RevisionIdentifier revision )
        throws Exception
    {
        String resourceName = getResourceName(sourceUrl, revision);
        // The resource name fills both name arguments, and the encoding defaults to the IDE
        // encoding regardless of revision.
        return new InputStreamTextContributor(getContent(sourceUrl, revision),
                                              getEncoding(sourceUrl, revision),
                                              resourceName,
                                              resourceName,
                                              URLFileSystem.getSuffix(sourceUrl));
    }    

    /**
     * Opens this revision's content read-only in the browsable viewer, as a file of the working
     * URL's type. The content is read here, so a failure to get it reaches the caller.
     */
    public void view( Context context )
        throws Exception
    {
        RevisionIdentifier revision =
            (RevisionIdentifier)getValue(VCSProfile.HISTORY_PROPERTY_REVISION);
        final byte[] content;
        // try-with-resources closes the stream even if reading fails; the whole revision is held
        // in memory and captured by the anonymous browsable below.
        try ( InputStream in = getContent(_url, revision) )
        {
            content = in.readAllBytes();
        }
        DefaultBrowsable browsable = new DefaultBrowsable( _url )
        {
            public void writeFileContents( OutputStream out )
                throws IOException
            {
                out.write(content);
            }
        };
        // The viewer is opened on a Context wrapping the browsable, so it shows the in-memory
        // bytes rather than the working file.
        EditorManager.getEditorManager().openEditorInFrame(BrowsableViewer.class,
                                                           new Context(browsable));
    }

    /**
     * The default ignores the revision and uses the working file's platform path.
     */
    protected String getResourceName( URL url, RevisionIdentifier rev )
    {
        return URLFileSystem.getPlatformPathName(url);
    }

    protected String getEncoding( URL url, RevisionIdentifier rev )
        throws Exception
    {
        return IdeUtil.getIdeEncoding();
    }

    protected abstract InputStream getContent( URL url, RevisionIdentifier rev )
        throws Exception;

    protected PatchCompareDescriptor createPatchDescriptor( URL sourceUrl,
                                                            RevisionIdentifier revision,
                                                            Date date )
        throws Exception
    {
        // For a URL ending in src/A.java the descriptor is named A.java with src as patch parent;
        // a null date or revision leaves that field unset.
        PatchCompareDescriptor pcd = 
            new PatchCompareDescriptor(URLFileSystem.getFileName(sourceUrl));
        pcd.setPatchParentURL(URLFileSystem.getParent(sourceUrl));
        if ( date != null )
        {
            pcd.setLastModified(date.getTime());
        }
        if ( revision != null )
        {
            pcd.setRevision(revision.getLabel());
        }
        return pcd;
    }
}

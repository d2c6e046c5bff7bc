/*
 * Hands out WebDAV services. A single version service is created lazily and shared by every caller
 * until clearService drops it; the next request then builds a new one. Download and upload
 * services are new objects on each call, bound to the progress monitor passed in.
 */
package oracle.jdevimpl.webdav.model;

import oracle.javatools.dialogs.progress.DeterminateProgressMonitor;
import oracle.jdevimpl.webdav.api.DAVDownloadService;
import oracle.jdevimpl.webdav.api.DAVUploadService;
import oracle.jdevimpl.webdav.api.DAVVersion;

public class WebDAVServiceFactory 
{
    /**
     * Shared cached instance, null before the first request and after clearService.
     */
    private static DAVVersion s_version = null;
    
    static public WebDAVVersion getVersionService() 
    {
        if ( s_version == null)
           s_version = new DAVVersion ();
        return s_version;        
    } 
    
    static public WebDAVVersion getVersionService(DeterminateProgressMonitor dpm) 
    {
        
        // The cast holds because only a DAVVersion is ever stored here. Setting the monitor
        // changes it on the shared service, so every holder of that instance sees this caller's
        // monitor.
        DAVVersion ver =  (DAVVersion)getVersionService();
        ver.setProgressMonitor(dpm);
        return ver;        
    } 
      
    public static void clearService()
    {
        s_version = null;
    }
    
    public static DownloadObject createDownload(DeterminateProgressMonitor  dpm)
    {
        return new DAVDownloadService(dpm);
    } 
    
    public static UploadObjects createUpload(DeterminateProgressMonitor  dpm)
    {
        return new DAVUploadService(dpm);
    }
}

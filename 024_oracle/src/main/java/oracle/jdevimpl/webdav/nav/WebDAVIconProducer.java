/*
 * Builds lock-status overlay icons for a batch of URLs. Each URL is queried once against the
 * shared version service, and the answer selects one of two icons from the WebDAV resources.
 * Results come back in an array that matches the input order. The Observable passed to the
 * constructor is only stored and handed back by getObservable.
 */
package oracle.jdevimpl.webdav.nav;

import java.net.URL;
import java.util.Observable;

import oracle.ide.explorer.IconOverlay;
import oracle.jdevimpl.webdav.model.WebDAVServiceFactory;
import oracle.jdevimpl.webdav.resource.WebDAVArb;

public class WebDAVIconProducer 
{
    private Observable _observable;
   
    public WebDAVIconProducer(Observable observable) {
    	_observable = observable;
    }
    
    public Observable getObservable() {
    	return _observable;
    }
    
    public WebDAVOverlayItem[] getOverlayItems(URL[] urls) throws Exception 
    {
        // All lock states are gathered before any overlay is built; an empty input array gives an
        // empty result.
        Boolean[] lockStatus = getLockStatus(urls);
        WebDAVOverlayItem[] overlayItems = new WebDAVOverlayItem[urls.length];
        
        for (int i = 0; i < urls.length; i++) {
        	// Index i of the result always describes urls[i], pairing its lock flag with the
        	// matching overlay.
        	overlayItems[i] = new WebDAVOverlayItem(lockStatus[i], produceOverlay(urls[i], lockStatus[i].booleanValue()));
        }
                
        return overlayItems;
    }
    
    private Boolean[] getLockStatus(URL[] urls) 
    {
        Boolean[] lockStatus = new Boolean[urls.length];
        for (int i = 0; i < urls.length; i++) {
        	// Each call fetches the shared version service again; clearService between calls would
        	// switch to a new instance mid-batch.
        	if (WebDAVServiceFactory.getVersionService().isLocked(urls[i])) {
        		lockStatus[i] = Boolean.TRUE;
        	}
        	else {
        		lockStatus[i] = Boolean.FALSE; 
        	}
        }        
        return lockStatus;
    }
    
    private IconOverlay produceOverlay(URL url, boolean locked) throws Exception
    {          
        // icon indexes of the locked and unlocked overlays in the WebDAV resources
        if (locked) {
        	return new IconOverlay(WebDAVArb.getInstance().getIconImpl(54));
        }
        else {
        	return new IconOverlay(WebDAVArb.getInstance().getIconImpl(55)); 
        }
    }
}

/*
 * Contract for objects whose live instance can be loaded in the background;
 * OBJECT_FINISHED_LOADING is an update message ID obtained from UpdateMessage.newMessageID when
 * the interface is initialized.
 */
package oracle.dss.addins.designer;

import oracle.dss.addins.editor.presentation.DisplayWaitMessage;
import oracle.ide.model.UpdateMessage;

public interface SupportsBackgroundLoad {

    int OBJECT_FINISHED_LOADING = UpdateMessage.newMessageID("SupportsBackgroundLoad.OBJECT_FINISHED_LOADING");

    Object getLiveInstance();

    boolean isLoaded();

   void internalLoad() throws Exception;

    boolean hasLiveInstance();

    Object getLiveInstance(DisplayWaitMessage display);

    void setLiveInstance(Object object);

    boolean canBackgroundLoad();

}

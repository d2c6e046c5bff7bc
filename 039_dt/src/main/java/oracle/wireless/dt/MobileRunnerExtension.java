/*
 * Decides, for each embedded-server run, whether the mobile runner takes part. It returns a
 * MobileRunnerCallback only when the run's context names a device category, the registry picks a
 * reference device that MobileADFManager knows, and an emulator is configured for that device. In
 * every other case it logs the abort and returns null.
 */
package oracle.wireless.dt;

import oracle.ide.Context;
import oracle.jdeveloper.runner.EmbeddedServerAdmin;
import oracle.jdeveloper.runner.EmbeddedServerCallback;
import oracle.jdeveloper.runner.EmbeddedServerExtension;
import oracle.jdeveloper.webapp.designer.DeviceRegistry;
import oracle.wireless.dt.utils.XmlUtils;

/**
 * Simple implementation of EmbeddedServerExtension
 */
public class MobileRunnerExtension implements EmbeddedServerExtension {
  public EmbeddedServerCallback createEmbeddedServerCallback(EmbeddedServerAdmin admin) {
    EmbeddedServerCallback retVal = null;
    MobileADFLogger.instance().log("Created EmbeddedServer Extension");
    Context currContext = admin.getTargetContext();
    String category = XmlUtils.extractDeviceCategoryFromJDevContext(currContext);
    if (category != null) {
      DeviceRegistry deviceRegistry = DeviceRegistry.getRegistry();
      // The registry picks the device for this context and category; an unknown name makes lookup
      // return null and no callback is created.
      String referenceDeviceName = deviceRegistry.getReferenceDeviceName(currContext,category);
      ReferenceDevice referenceDeviceObject = MobileADFManager.getInstance().lookup(referenceDeviceName);
      DeviceCategoryName dcn = null;
      if (referenceDeviceObject != null) {
          dcn = referenceDeviceObject.getDeviceCategoryName();
          MobileADFLogger.instance().log(new StringBuffer().append("Mobile Reference Device Found:'").append(referenceDeviceName).append("'").toString());
          if (referenceDeviceName != null && EmulatorManager.getInstance().getEmulatorByDevice(referenceDeviceName) != null) {
              MobileADFLogger.instance().log("Returning EmbeddedServer Callback");
              // Recorded before the callback is built, so getCurrentReferenceDevice already
              // returns this device once the callback exists.
              MobileADFManager.getInstance().setCurrentReferenceDevice(referenceDeviceName);
                    // we got something we're responsible for
                    retVal = new MobileRunnerCallback( admin, dcn );
            }
        }
    }
        if (retVal == null) {
        MobileADFLogger.instance().log("Aborting EmbeddedServer Callback");
        }
        return retVal;
  }
}

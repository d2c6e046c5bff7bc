/*
 * Holds pending edits to a JDK library made by a UI panel and applies them on commit. commit first
 * runs the base library commit. It then writes the executable, installed VMs, SDK bin directory
 * and Java version to the JDK, touching only values that differ. It does this only if the pending
 * executable is a regular file. Otherwise it shows an error dialog and throws.
 */
package oracle.jdeveloper.model;

import java.awt.Component;
import java.net.URL;
import java.util.Arrays;

import oracle.ide.net.URLFileSystem;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.VersionNumber;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.library.Library;
import oracle.jdeveloper.library.MutableLibraryList;
import oracle.jdeveloper.resource.ControlsArb;

public class JDKModel extends LibraryModel {
   private URL exeURL;
   private URL sdkURL;
   private String[] vms;
   private VersionNumber version;

   public JDKModel(JDK lib, MutableLibraryList list, Component panel) {
      super(lib, list, panel);
   }

   public void setExecutable(URL exeURL) {
      this.exeURL = exeURL;
   }

   public void setVMs(String[] vms) {
      this.vms = vms;
   }

   public void setSDKDir(URL sdkURL) {
      this.sdkURL = sdkURL;
   }

   public void setJavaVersion(VersionNumber version) {
      this.version = version;
   }

   public Library commit() throws Exception {
      super.commit();
      JDK jdk = (JDK)this.lib;
      // A null or non-file executable rejects the whole JDK update, after the base commit has
      // already run.
      if (this.exeURL != null && URLFileSystem.isRegularFile(this.exeURL)) {
         URL oldURL = jdk.getJavaExecutable();
         if (ModelUtil.areDifferent(oldURL, this.exeURL)) {
            jdk.setJavaExecutable(this.exeURL);
         }

         String[] oldVMs = jdk.getInstalledVMs();
         // Arrays.equals treats two null arrays as equal, so leaving the VMs unset and unset is no
         // change.
         if (!Arrays.equals(this.vms, oldVMs)) {
            jdk.setInstalledVMs(this.vms);
         }

         URL oldDir = jdk.getSDKBinDir();
         if (ModelUtil.areDifferent(this.sdkURL, oldDir)) {
            jdk.setSDKBinDir(this.sdkURL);
         }

         VersionNumber num = jdk.getJavaVersion();
         if (ModelUtil.areDifferent(num, this.version)) {
            jdk.setJavaVersion(this.version);
         }

         return this.lib;
      } else {
         showError(ControlsArb.format(ControlsArb.MSG_BAD_EXE, URLFileSystem.getPlatformPathName(this.exeURL)), ControlsArb.getString(ControlsArb.MSG_BAD_EXE_TITLE));
         // Throws a message-less Exception after the dialog, so callers see that the commit
         // failed.
         throw new Exception();
      }
   }
}

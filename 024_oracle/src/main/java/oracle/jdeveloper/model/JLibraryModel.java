/*
 * Holds a pending "deployed by default" flag for a library and writes it on commit after the base
 * library commit, only when it differs from the stored value.
 */
package oracle.jdeveloper.model;

import java.awt.Component;

import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.Library;
import oracle.jdeveloper.library.MutableLibraryList;

public class JLibraryModel extends LibraryModel {
   protected boolean isDeployed;

   public JLibraryModel(JLibrary lib, MutableLibraryList list, Component panel) {
      super(lib, list, panel);
   }

   public void setDeployedByDefault(boolean isDeployed) {
      this.isDeployed = isDeployed;
   }

   public Library commit() throws Exception {
      super.commit();
      Boolean oldDeploy = ((JLibrary)this.lib).getDeployedByDefault();
      // The primitive is boxed here, so the comparison runs against the stored Boolean, which may
      // be null.
      Boolean newDeploy = this.isDeployed;
      if (ModelUtil.areDifferent(oldDeploy, newDeploy)) {
         ((JLibrary)this.lib).setDeployedByDefault(newDeploy);
      }

      return this.lib;
   }
}

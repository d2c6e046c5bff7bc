/*
 * Bundle-name reference info for JSF, configured with 0 and the "#{" expression opener.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.refinfo;

import oracle.jdevimpl.webapp.refinfo.BundleNameRefInfo;

public class FacesBundleNameRefInfo extends BundleNameRefInfo
{
  public FacesBundleNameRefInfo() {
    super(0, "#{");
  }
}

/*
 * String constants shared by the mobile package: the technology scope id, extension id, industrial
 * library key and device category comment key.
 */
package oracle.wireless.dt;

/**
 * General constants used among Mobile package classes
 *
 */
public class MobileADFConstants {

  public final static String TECH_SCOPE_ID = "MobileTechScope";
  
  public final static String EXTENSION_ID = "oracle.mobileadf";
  
  public final static String ADF_INDUSTRIAL_LIBRARY_KEY = "ADF Faces Industrial";
  
  public final static String DEVICE_CATEGORY_COMMENT_KEY = "deviceCategory";
}

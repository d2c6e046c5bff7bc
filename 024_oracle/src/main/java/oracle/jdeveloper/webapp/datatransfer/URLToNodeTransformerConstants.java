package oracle.jdeveloper.webapp.datatransfer;

import oracle.javatools.datatransfer.TransferUtils;

/**
 Class to define the various constants used by the JDeveloper file transformers.
 */
public final class URLToNodeTransformerConstants 
{ 
  /**
   * The suitability rank of the image file transfer handler for JSF image components.
   */
  public static final float JSF_IMAGE_SUITABILITY_RANK = 
        TransferUtils.higherRank(URLToNodeTransformer.STANDARD_TRANSFORMATION_RANK);

}

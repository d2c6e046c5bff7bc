package oracle.toplink.addin.node.recongizer;

import oracle.ide.model.Recognizer;

/**
 * Base class for all recognizers associated with
 * Toplink deployment descriptor files
 */
public abstract class DeploymentDescriptorNodeRecognizer extends Recognizer {

}

/*
 * Creates TopLinkTestClientGenerator instances for code outside this package; the private
 * constructor prevents instantiation.
 */
package oracle.toplink.addin.deployment;

public class TopLinkTestClientGeneratorFactory {
    
    private TopLinkTestClientGeneratorFactory(){}

    public static TopLinkTestClientGenerator createTestClientGenerator(){
        return new TopLinkTestClientGenerator();
    }
    
}

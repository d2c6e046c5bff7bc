/*
 * Creates one JCEEncryptor on the first getEncryptor call and returns it afterwards; a failed
 * construction is rethrown unchecked, so a later call tries again.
 */
package oracle.toplink.workbench.model.db;

import oracle.toplink.internal.security.JCEEncryptor;

/**
 * Provides the shared encryptor, created lazily.
 */
public final class MWEncryptionManager {
	
	private static JCEEncryptor encryptor;
	
	public static JCEEncryptor getEncryptor(){
		if(encryptor == null){
			try{
				encryptor = new JCEEncryptor();
			}
			catch(Exception e){
				throw new RuntimeException(e);
			}
		}
		return encryptor;
	}
}

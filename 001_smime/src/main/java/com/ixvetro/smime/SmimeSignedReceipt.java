package com.ixvetro.smime;

import com.ixvetro.cert.cms.CMSSignedDataContentInfo;

/**
 * SMIME application/pkcs7-mime with 'smime-type' parameter
 * set to 'signed-receipt': signed data enclosing an ESS receipt.
 * The receipt is read through getReceipt().
 */
public class SmimeSignedReceipt extends SmimeSigned {

    /**
     * Wraps already parsed signed data, as built by the data content handler.
     */
    SmimeSignedReceipt(CMSSignedDataContentInfo sd) {
	super(sd);
    }

}

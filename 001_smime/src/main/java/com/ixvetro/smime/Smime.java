/*
 * Collects, as interface constants, the object identifiers and algorithm identifiers that the
 * S/MIME classes use for capabilities, content types, receipt requests, attributes and
 * compression. Most entries are aliases of constants from CMS or AlgID, so code that refers to
 * Smime shares the same instances as the CMS layer. The rest are built here by appending arcs to
 * ASN1Utils.pkcsID.
 */
package com.ixvetro.smime;

import com.ixvetro.ASN1.ASN1ObjectID;
import com.ixvetro.ASN1.ASN1Utils;
import com.ixvetro.cert.cms.CMS;
import com.ixvetro.crypto.AlgID;
import com.ixvetro.crypto.AlgorithmIdentifier;

/**
 * <p>
 * Interface defining OIDs and algorithm identifiers
 * used by S/MIME.
 */
public interface Smime {
    // common constants
    ASN1ObjectID signingTime = CMS.id_signingTime;

    // S/MIME capabilities attribute and algorithms
    ASN1ObjectID smimeCapabilities = 
	new ASN1ObjectID(ASN1Utils.pkcsID, 9, 15);
    /**
     * dES_CBC comes from AlgID rather than CMS, unlike the other algorithm aliases in this group.
     */
    AlgorithmIdentifier dES_CBC = AlgID.desCBC;
    AlgorithmIdentifier dES_EDE3_CBC = CMS.des_ede3_cbc;
    AlgorithmIdentifier rC2_CBC = CMS.rc2_cbc;
    AlgorithmIdentifier dsaWithSHA1 = CMS.id_dsa_with_sha_1;
    AlgorithmIdentifier dsaWithSHA = CMS.dsaWithSHA;
    AlgorithmIdentifier dsaWithSHA1Old = CMS.dsaWithSHA1Old;
    AlgorithmIdentifier rsaEncryption = CMS.rsaEncryption;
    AlgorithmIdentifier md5 = CMS.md5;
    AlgorithmIdentifier sha_1 = CMS.sha_1;

    // content types used by S/MIME
    ASN1ObjectID id_envelopedData = CMS.id_envelopedData;
    ASN1ObjectID id_signedData = CMS.id_signedData;
    ASN1ObjectID id_data = CMS.id_data;

    // for requesting receipt
    ASN1ObjectID id_aa_receiptRequest = new ASN1ObjectID(ASN1Utils.pkcsID, 9,16,2,1);
    /**
     * Of the receipt-request identifiers, only this one is taken from CMS; the others are
     * constructed locally under the same pkcsID prefix.
     */
    ASN1ObjectID id_aa_contentIdentifier = CMS.id_aa_contentIdentifier;
    ASN1ObjectID id_ct_receipt = new ASN1ObjectID(ASN1Utils.pkcsID, 9,16,1,1);
    ASN1ObjectID id_aa_contentHint = new ASN1ObjectID(ASN1Utils.pkcsID, 9,16,2,4);
    ASN1ObjectID id_aa_msgSigDigest = new ASN1ObjectID(ASN1Utils.pkcsID, 9,16,2,5);

    // optional
    ASN1ObjectID id_aa_contentReference = new ASN1ObjectID(ASN1Utils.pkcsID, 9,16,2,10);
    // optional
    ASN1ObjectID id_aa_securityLabel = new ASN1ObjectID(ASN1Utils.pkcsID, 9,16,2,2);
    // optional
    ASN1ObjectID id_aa_equivalentLabels = new ASN1ObjectID(ASN1Utils.pkcsID, 9,16,2,9);
    // optional
    ASN1ObjectID id_aa_mlExpandHistory = new ASN1ObjectID(ASN1Utils.pkcsID, 9,16,2,3);
    // optional
    ASN1ObjectID id_aa_signingCertificate = new ASN1ObjectID(ASN1Utils.pkcsID, 9,16,2,12);

    // compression extensions
    AlgorithmIdentifier id_alg_zlibCompress = CMS.id_alg_zlibCompress;

}

// Stands in for the CMS (RFC 5652) constants of the third-party crypto toolkit (com.ixvetro.cert.cms): content types, attributes, algorithms.
package com.ixvetro.cert.cms;

import com.ixvetro.ASN1.ASN1ObjectID;
import com.ixvetro.ASN1.ASN1Utils;
import com.ixvetro.crypto.AlgorithmIdentifier;

public final class CMS {

    private CMS() {
    }

    // content types
    public static final ASN1ObjectID id_data = new ASN1ObjectID(ASN1Utils.pkcsID, 7, 1);
    public static final ASN1ObjectID id_signedData = new ASN1ObjectID(ASN1Utils.pkcsID, 7, 2);
    public static final ASN1ObjectID id_envelopedData = new ASN1ObjectID(ASN1Utils.pkcsID, 7, 3);
    public static final ASN1ObjectID id_ct_compressedData = new ASN1ObjectID(ASN1Utils.pkcsID, 9, 16, 1, 9);
    public static final ASN1ObjectID id_ct_receipt = new ASN1ObjectID(ASN1Utils.pkcsID, 9, 16, 1, 1);

    // attributes
    public static final ASN1ObjectID id_signingTime = new ASN1ObjectID(ASN1Utils.pkcsID, 9, 5);
    public static final ASN1ObjectID id_aa_contentIdentifier = new ASN1ObjectID(ASN1Utils.pkcsID, 9, 16, 2, 7);

    // algorithms
    public static final AlgorithmIdentifier des_ede3_cbc = alg("1.2.840.113549.3.7");
    public static final AlgorithmIdentifier rc2_cbc = alg("1.2.840.113549.3.2");
    public static final AlgorithmIdentifier id_dsa_with_sha_1 = alg("1.2.840.10040.4.3");
    public static final AlgorithmIdentifier dsaWithSHA = alg("1.3.14.3.2.13");
    public static final AlgorithmIdentifier dsaWithSHA1Old = alg("1.3.14.3.2.27");
    public static final AlgorithmIdentifier rsaEncryption = alg("1.2.840.113549.1.1.1");
    public static final AlgorithmIdentifier md5 = alg("1.2.840.113549.2.5");
    public static final AlgorithmIdentifier sha_1 = alg("1.3.14.3.2.26");
    public static final AlgorithmIdentifier id_alg_zlibCompress = alg("1.2.840.113549.1.9.16.3.8");

    private static AlgorithmIdentifier alg(String oid) {
        return new AlgorithmIdentifier(new ASN1ObjectID(oid));
    }
}

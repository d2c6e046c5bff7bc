// Stands in for the algorithm identifier constants of the third-party crypto toolkit (com.ixvetro.crypto).
package com.ixvetro.crypto;

import com.ixvetro.ASN1.ASN1ObjectID;

public final class AlgID {

    /** DES in CBC mode (OIW 1.3.14.3.2.7). */
    public static final AlgorithmIdentifier desCBC = new AlgorithmIdentifier(new ASN1ObjectID("1.3.14.3.2.7"));

    private AlgID() {
    }
}

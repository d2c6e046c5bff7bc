// Stands in for the attribute set of the third-party crypto toolkit (com.ixvetro.cert): CMS attributes, each an OID with one value.
package com.ixvetro.cert;

import java.util.Hashtable;

import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;

import com.ixvetro.ASN1.ASN1Object;
import com.ixvetro.ASN1.ASN1ObjectID;
import com.ixvetro.ASN1.ASN1Utils;

public class AttributeSet {

    private final Hashtable attributes = new Hashtable();

    public void addAttribute(ASN1ObjectID type, ASN1Object value) {
        attributes.put(type.getIdentifier(),
                       new Attribute(type.getIdentifier(), new DERSet(ASN1Utils.toPrimitive(value))));
    }

    /** The attributes as BouncyCastle attributes, keyed by their OID. */
    public Hashtable toHashtable() {
        return new Hashtable(attributes);
    }
}

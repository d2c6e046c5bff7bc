/*
 * Holds an ordered list of capability entries, each an object identifier with an optional
 * parameter, and encodes them as a SEQUENCE of SEQUENCEs. Every add method and input append to the
 * list and drop the cached encoding. Output and length rebuild that encoding lazily from the list,
 * so both see the same encoding until the next change.
 */
package com.ixvetro.smime;

import com.ixvetro.ASN1.ASN1ConstructedInputStream;
import com.ixvetro.ASN1.ASN1Integer;
import com.ixvetro.ASN1.ASN1Object;
import com.ixvetro.ASN1.ASN1ObjectID;
import com.ixvetro.ASN1.ASN1Sequence;
import com.ixvetro.ASN1.ASN1SequenceInputStream;
import com.ixvetro.ASN1.ASN1Utils;
import com.ixvetro.crypto.AlgorithmIdentifier;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

/** 
 * <p>
 * A list of the cryptographic algorithms that a 
 * sender supports, presented encoded as an attribute.
 * For example, support for DES-CBC could be represented
 * by adding an attribute encoded as a DER SEQUENCE 
 * containing the OBJECT IDENTIFIER and no parameters.  
 */
public class SmimeCapabilities implements ASN1Object {

    /**
     * Capability entries in insertion order; the encoded sequence follows this order.
     */
    private Vector capabilities = new Vector();
    /**
     * Cached encoding. Null means it must be rebuilt from capabilities on the next output or
     * length call.
     */
    private ASN1Sequence contents;

    public void addCapability(ASN1ObjectID capabilityID) {
	capabilities.addElement(new Capability(capabilityID));
	update();
    }

    public void addCapability(ASN1ObjectID capabilityID, ASN1Object parameters) {
	capabilities.addElement(new Capability(capabilityID, parameters));
	update();
    }

    public void addCapability(AlgorithmIdentifier capabilityID) {
	capabilities.addElement(new Capability(capabilityID.getOID()));
	update();
    }

    /**
     * The key length becomes an ASN1Integer parameter, so keyLength 128 yields SEQUENCE { OID,
     * INTEGER 128 }. Any parameters carried by capabilityID itself are not used, only its OID.
     */
    public void addCapability(AlgorithmIdentifier capabilityID, int keyLength) {
	capabilities.addElement(new Capability(capabilityID.getOID(), 
					       new ASN1Integer(keyLength)));
	update();
    }

    /**
     * Appends to the existing entries rather than replacing them. Each inner sequence must start
     * with an object identifier, and at most one following object is read as its parameter.
     */
    public void input(InputStream in) throws IOException {
	ASN1ConstructedInputStream s = new ASN1SequenceInputStream(in);
	while (s.hasMoreData()) {
	    ASN1ConstructedInputStream innerS = new ASN1SequenceInputStream(s);
	    ASN1ObjectID capabilityID = new ASN1ObjectID(innerS);
	    ASN1Object parameters = null;
	    if (innerS.hasMoreData()) {
		parameters = ASN1Utils.inputASN1Object(innerS);
	    }
	    innerS.terminate();
	    if (parameters == null)
		capabilities.addElement(new Capability(capabilityID));
	    else 
		capabilities.addElement(new Capability(capabilityID, parameters));
	}
	s.terminate();
	update();
    }

    public void output(OutputStream out) throws IOException {
	toASN1Sequence().output(out);
    }
    
    public int length() {
	return toASN1Sequence().length();
    }

    private void update() {
	contents = null;
    }

    private ASN1Sequence toASN1Sequence() {
	if (contents == null) { 
	    ASN1Sequence s = new ASN1Sequence();
	    int n = capabilities.size();
	    for (int i=0; i<n; i++) {
		Capability c = (Capability) capabilities.elementAt(i);
		ASN1Sequence capability = new ASN1Sequence();
		capability.addElement(c.capabilityID);
		if (c.parameters != null) 
		    capability.addElement(c.parameters);
		s.addElement(capability);
	    }
	    contents = s;
	}

	return contents;
    }

    private static class Capability {
	ASN1ObjectID capabilityID;
	ASN1Object parameters;

	Capability(ASN1ObjectID capabilityID, ASN1Object parameters) {
	    this.capabilityID = capabilityID;
	    this.parameters = parameters; // nullable
	} 

	Capability(ASN1ObjectID capabilityID) {
	    this(capabilityID, null);
	}
    }
}

/*
 * Decides whether a URL names a TopLink descriptor XML file and, if so, returns the
 * DescriptorFileNode class. That class is loaded by name on first use and then kept in a static
 * field. recognize tests the file name suffix first and only then opens the file to check its root
 * element. A null result means the URL is not claimed.
 */
package oracle.toplink.addin.node.recongizer;

import java.io.FileNotFoundException;
import java.net.URL;

import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFileSystem;
import oracle.ide.xml.StartElementPacket;
import oracle.ide.xml.XMLUtil;

/**
 * Looks for the descriptor file name suffixes and root element and
 * returns the DescriptorFileNode class as the handler for
 * any TopLink mapping (XML) file.
 */
public class DescriptorFileNodeRecognizer extends Recognizer {

    public static final String DESCRIPTOR_FOLDER = "descriptor";
    public static final String CLASS_DESCRIPTOR = ".ClassDescriptor.xml";
    public static final String AGG_DESCRIPTOR = ".AggregateDescriptor.xml";
    public static final String INTERFACE_DESCRIPTOR = ".InterfaceDescriptor.xml";

    public @SuppressWarnings({"unchecked", "unchecked"})
    Class recognize(URL url) {
        String location = URLFileSystem.getFileName(url);
        if (location == null) return null;
        // The suffix tests run first, so the XML is read only for matching names. For example,
        // Employee.ClassDescriptor.xml with a descriptor root is accepted, while Employee.xml is
        // rejected without being opened.
        if ((location.endsWith(CLASS_DESCRIPTOR) || location.endsWith(AGG_DESCRIPTOR) || location.endsWith(INTERFACE_DESCRIPTOR)) && this.hasCorrectRoot(url)) {
            if (descriptorFileNodeClass == null) {
                descriptorFileNodeClass = loadClass("oracle.toplink.addin.node.DescriptorFileNode");
            }
            return descriptorFileNodeClass;
        }
        return null;
    }

    private boolean hasCorrectRoot(URL url) {
        try {
            StartElementPacket root = XMLUtil.getXMLRootElement(url);
            if (root == null) return false;
            // Only the root's local name is compared, and case is ignored, so a root named
            // DESCRIPTOR also passes.
            return "descriptor".equalsIgnoreCase(root.localName);
        } catch (FileNotFoundException ignore) {
            // a missing file is not a descriptor
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private static Class descriptorFileNodeClass;

    @SuppressWarnings("unchecked")
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // A missing class surfaces as an unchecked NoClassDefFoundError that carries the
            // original message, so recognize need not declare a checked exception.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}

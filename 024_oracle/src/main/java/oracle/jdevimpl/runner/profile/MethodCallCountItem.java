/*
 * Records, for one called method, how many times it was called and how many times it was on the
 * call stack, and writes and reads that record on data streams. saveToFile writes a 0 tag byte,
 * then the base fields, the method descriptor and the two counts. initFromFile reads these fields
 * back without the tag and resolves the method through a map keyed by descriptor. The accessors
 * read the method and its class.
 */
package oracle.jdevimpl.runner.profile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import oracle.ide.util.IntHashMap;

class MethodCallCountItem
    extends CallCountItem {
    VMMethod m;
    // method that is called aka callee
    int callCount;
    // number of time method is called
    int onStackCount;
    // number of method of this object is participating in the call stack
    public MethodCallCountItem(int id, VMMethod vmmethod, int count, int stackCount) {
        super(id);
        m = vmmethod;
        callCount = count;
        onStackCount = stackCount;
        // The name starts empty.
        name = "";
    }

    public MethodCallCountItem() {
    }

    public void saveToFile(DataOutputStream datastream) throws IOException {
        // initFromFile does not read this tag, so whoever reads the stream must take the byte off
        // before calling it.
        datastream.writeByte(0);
        super.saveToFile(datastream);
        datastream.writeInt(m.methodDescriptor);
        datastream.writeInt(callCount);
        datastream.writeInt(onStackCount);
    }

    public void initFromFile(DataInputStream idatastream, IntHashMap inthashmap) throws IOException {
        super.initFromFile(idatastream);
        // Only the descriptor is stored, so the map must already hold the VMMethod objects keyed
        // by descriptor.
        m = (VMMethod) inthashmap.get(idatastream.readInt());
        callCount = idatastream.readInt();
        onStackCount = idatastream.readInt();
    }

    String getPseudoClass() {
        return m.clazz.toString();
    }

    String getPseudoName() {
        return m.name;
    }

    int getCallCount() {
        return callCount;
    }

    int getOnStackCount() {
        return onStackCount;
    }

    String getNiceSignature() {
        return m.getNiceSignature();
    }

    String getFileName() {
        return m.clazz.fileName;
    }

    int getLine() {
        return m.firstLine;
    }

    String getPackage() {
        return m.clazz.packageName;
    }
}

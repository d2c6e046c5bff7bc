package oracle.jdevimpl.debugger.ferrari;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import oracle.jdevimpl.debugger.shared.DebugShared;
import oracle.jdevimpl.debugger.support.DebugCapabilities;
import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugClassLoaderInfo;
import oracle.jdevimpl.debugger.support.DebugHeapInfo;
import oracle.jdevimpl.debugger.support.DebugHeapSubset;
import oracle.jdevimpl.debugger.support.DebugHeapSubsetAncestors;
import oracle.jdevimpl.debugger.support.DebugHeapSubsetClasses;
import oracle.jdevimpl.debugger.support.DebugHeapSubsetDescendants;
import oracle.jdevimpl.debugger.support.DebugHeapSubsetRoots;
import oracle.jdevimpl.debugger.support.DebugPinListener;
import oracle.jdevimpl.debugger.support.DebugPinnedInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

/**
 * Debug VM backed by a request/response transport. Requests are numbered messages, and each reply
 * starts with a response code. Many features depend on extendedProtocolVersion. Most requests
 * first call throwIfRunning, and the synchronized methods keep one request/reply exchange from
 * interleaving with another on this object.
 */
public final class DebugFerrari implements Runnable, DebugCapabilities, DebugVirtualMachine {
    //--------------------------------------------------------------------------------
    // Transport:
    //--------------------------------------------------------------------------------
    private DebugFerrariTransport transport;

    //--------------------------------------------------------------------------------
    // Protocol:
    //--------------------------------------------------------------------------------
    private int extendedProtocolVersion; // reported extended protocol version of debugged VM

    //--------------------------------------------------------------------------------
    // Stopped:
    //--------------------------------------------------------------------------------
    int stoppedCount; // stopped count (used to validate or invalidate cached data)

    //--------------------------------------------------------------------------------
    // Threads:
    //--------------------------------------------------------------------------------
    private Map threadInfosByThreadPtr; // values are DebugFerrariThreadInfo

    //--------------------------------------------------------------------------------
    // Thread context class loaders:
    //--------------------------------------------------------------------------------
    private int stoppedCountThreadContextClassLoaders; // stopped count when thread context class loaders were last accessed
    /**
     * Guarded by its own monitor in listClassLoaders, not by this object.
     */
    Map classLoaderInfosByAddress;

    //--------------------------------------------------------------------------------
    // Classes:
    //--------------------------------------------------------------------------------
    private int stoppedCountUpdateClassCounts; // stopped count when count of classes was last updated
    private List classes; // List<DebugFerrariClassInfo>
    private Map classesByPtr; // Map<Long classPtr, DebugFerrariClassInfo>
    /**
     * A name shared by several classes maps to a List of them, otherwise to the single class.
     * Readers must handle both shapes, as sendHeapSubsetInfo does.
     */
    private Map classesByName; // Map<String className, [DebugFerrariClassInfo | List<DebugFerrariClassInfo>]>
    private Map classesByNameWithoutPackage; // Map<String classNameWithoutPackage, [DebugFerrariClassInfo | List<DebugFerrariClassInfo>]>

    //--------------------------------------------------------------------------------
    // Pins:
    //--------------------------------------------------------------------------------
    private List pins; // List<DebugFerrariPinnedInfo>

    //--------------------------------------------------------------------------------------------------------------------------------
    // get count of array arrayElements:
    //--------------------------------------------------------------------------------------------------------------------------------
    synchronized int getArrayCount(DebugFerrariDataArrayInfo data, boolean nonNullCompositesOnly) {
        // Protect against zombie:
        if (data.address == 0) {
            return 0;
        }

        // Here: called when theads are stopped.

        throwIfRunning();

        transport.sendMessage(182,
                              data.address,
                              nonNullCompositesOnly ? 1 : 0);
        return receiveIntegerResponse();
    }

    //--------------------------------------------------------------------------------------------------------------------------------
    // list array arrayElements:
    //--------------------------------------------------------------------------------------------------------------------------------
    synchronized DebugFerrariArrayElementInfo[] listArray(DebugFerrariDataArrayInfo data, int start, int count, boolean nonNullCompositesOnly) {
        // Protect against zombie:
        if (data.address == 0) {
            // A zombie yields an empty array, never null.
            return new DebugFerrariArrayElementInfo[0];
        }

        // Here: called when theads are stopped.

        throwIfRunning();

        transport.sendMessage(183,
                              data.address,
                              nonNullCompositesOnly ? 1 : 0,
                              start,
                              count);
        return receiveArrayElementInfos();
    }

    private synchronized DebugFerrariArrayElementInfo receiveArrayElementInfo() {
        int response = transport.receiveMessage();
        // Each element arrives as a class pointer, an index and its data, in that order.
        if (response == 19) {
            DebugFerrariClassInfo clazz = findClass(transport.receivePointer());
            int index = transport.receiveInt();
            DebugFerrariDataInfo data = receiveDataInfo(true);
            return new DebugFerrariArrayElementInfo(this, clazz, index, data);
        } else if (response == 5 || response == 6) {
            // no more elements
            return null;
        } else {
            unexpectedResponse(response);
            return null;
        }
    }

    private synchronized DebugFerrariArrayElementInfo[] receiveArrayElementInfos() {
        List elements = new ArrayList();
        // Reads elements until a terminator (5 or 6) arrives. An unexpected response also ends the
        // list, after being reported. A terminator as the first reply gives an empty array.
        do {
            DebugFerrariArrayElementInfo element = receiveArrayElementInfo();
            if (element == null) {
                break;
            }
            elements.add(element);
        } while (true);
        DebugFerrariArrayElementInfo[] array = new DebugFerrariArrayElementInfo[elements.size()];
        return (DebugFerrariArrayElementInfo[]) elements.toArray(array);
    }

    //--------------------------------------------------------------------------------
    // get unique id corresponding to data:
    //--------------------------------------------------------------------------------
    synchronized long getUniqueID(DebugFerrariDataCompositeInfo data) {
        // Protect against zombie:
        if (data.address == 0) {
            return 0;
        }

        // Here: called when threads are stopped.

        throwIfRunning();

        // Protocol: check extended protocol version:
        if (extendedProtocolVersion >= 26) {
            transport.sendMessage(58,
                                  data.address);
            // The VM replies with an int, widened to long here.
            long uniqueID = receiveIntegerResponse();
            return uniqueID;
        } else {
            return 0;
        }
    }

    //--------------------------------------------------------------------------------
    // get courtesy string for data:
    //--------------------------------------------------------------------------------
    synchronized String getCourtesyInfo(DebugFerrariDataCompositeInfo data) {
        if (data == null) {
            return null;
        }

        // Protect against zombie:
        if (data.address == 0) {
            return null;
        }

        // Here: called when theads are stopped.

        throwIfRunning();

        // Any Throwable during the exchange yields null, so failing to get a courtesy string never
        // reaches the caller.
        try {
            transport.sendMessage(185,
                                  data.address,
                                  100);
            int response = transport.receiveMessage();
            if (response == 16) {
                String courtesyInfo = transport.receiveString();
                return courtesyInfo;
            } else if (response == 5) {
                return null;
            } else {
                unexpectedResponse(response, "data class " + ((data.clazz == null) ? "null" : data.clazz.name));
                return null;
            }
        } catch (Throwable e) {
            return null;
        }
    }

    //--------------------------------------------------------------------------------
    // whole thing:
    //--------------------------------------------------------------------------------
    boolean canGetWholeThing(DebugFerrariDataCompositeInfo data) {
        if (data == null) {
            return false;
        }

        // Protect against zombie:
        if (data.address == 0) {
            return false;
        }

        // Protocol: check whether extended protocol version is 9 or larger:
        if (extendedProtocolVersion >= 9) {
            DebugClassInfo clazz = data.getClassInfo();
            if (clazz != null) {
                String className = clazz.getName();
                // Support grows with the protocol version. Version 9 covers char[], String and
                // StringBuffer. Version 10 adds byte[], and version 11 adds short[], int[] and
                // long[]. Arrays of other types are never offered.
                if (className.equals("char[]") ||
                        className.equals("java.lang.String") || className.equals("java.lang.StringBuffer")) {
                    return true;

                    // Protocol: check whether extended protocol version is 11 or larger:
                } else if (extendedProtocolVersion >= 11) {
                    if (className.equals("byte[]") ||
                            className.equals("short[]") ||
                            className.equals("int[]") || className.equals("long[]")) {
                        return true;
                    }
                } else if (extendedProtocolVersion >= 10) {
                    if (className.equals("byte[]")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    synchronized Object getWholeThing(DebugFerrariDataCompositeInfo data) {
        if (data == null) {
            return null;
        }

        // Protect against zombie:
        if (data.address == 0) {
            return null;
        }

        // Protocol: check whether extended protocol version is 9 or larger:
        if (extendedProtocolVersion >= 9) {
            // Here: called when theads are stopped.

            throwIfRunning();

            // As in getCourtesyInfo, any Throwable here turns into a null result.
            try {
                transport.sendMessage(212,
                                      data.address);
                int response = transport.receiveMessage();
                if (response == 16) {
                    String wholeThing = transport.receiveString();
                    return wholeThing;

                } else if (response == 5) {
                    return null;

                } else {

                    // From version 11 arrays arrive as response 19 with a size and an element
                    // width. Version 10 sends only byte arrays, as response 17 with a size. These
                    // branches must stay in step with the version rules in canGetWholeThing.
                    if (extendedProtocolVersion >= 11) {
                        if (response == 19){
                            int size = transport.receiveInt();
                            int bytes = transport.receiveInt();

                            // The second int is the element width in bytes. Widths 1, 2, 4 and 8
                            // map to byte, short, int and long arrays. Any other width has no case
                            // and ends in the final return null.
                            switch (bytes) {
                                case 1:
                                    return transport.receiveByteArray(size);
                                case 2:
                                    return transport.receiveShortArray(size);
                                case 4:
                                    return transport.receiveIntArray(size);
                                case 8:
                                    return transport.receiveLongArray(size);
                            }
                        } else {
                            // fall into unexpected response:
                            unexpectedResponse(response, "data class " + ((data.clazz == null) ? "null" : data.clazz.name));
                            return null;
                        }
                    }
                    // Note: earlier versions possible:
                    else if (extendedProtocolVersion >= 10) {
                        // Any other response at version 10 is reported and then falls through to
                        // the final return null.
                        if (response == 17){
                            int size = transport.receiveInt();
                            byte[] wholeThing = transport.receiveByteArray(size);
                            return wholeThing;
                        }
                        // fall into unexpected response:
                        unexpectedResponse(response, "data class " + ((data.clazz == null) ? "null" : data.clazz.name));
                    } else {
                        // fall into unexpected response:
                        unexpectedResponse(response, "data class " + ((data.clazz == null) ? "null" : data.clazz.name));
                        return null;
                    }
                }
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

    //--------------------------------------------------------------------------------
    // find field value for object:
    //--------------------------------------------------------------------------------
    private synchronized Object findFieldValue(long address, String fieldName) {
        transport.sendMessage(187,
                              address,
                              fieldName);

        int response = transport.receiveMessage();
        if (response == 17) {
            int intValue = transport.receiveInt();
            return new Integer(intValue);
        } else if (response == 19) {
            // hi is widened to long before the shift. Shifting an int by 32 shifts by 0 in Java,
            // which would leave the high word in the low half.
            long hi = transport.receiveInt();
            int lo = transport.receiveInt();
            // The low word is masked with 0xFFFFFFFFL so it is not sign-extended. For example, hi
            // = 1 and lo = -1 give 0x1_FFFFFFFF (8589934591). Without the mask the sign-extended
            // lo would set every high bit and the result would be -1.
            long value = (hi << 32) | (lo & 0xFFFFFFFFL);
            return new Long(value);
        } else if (response == 5) {
            return null;
        } else {
            unexpectedResponse(response, "fieldName " + fieldName);
            return null;
        }
    }

    //--------------------------------------------------------------------------------
    // find int field value for object:
    //--------------------------------------------------------------------------------
    private synchronized Integer findFieldValueInt(long address, String fieldName) {
        Object value = findFieldValue(address, fieldName);
        // Returns null both when the field is absent and when it holds a long.
        if (value instanceof Integer) {
            return (Integer) value;
        } else {
            return null;
        }
    }

    //--------------------------------------------------------------------------------
    // find long field value for object:
    //--------------------------------------------------------------------------------
    private synchronized Long findFieldValueLong(long address, String fieldName) {
        Object value = findFieldValue(address, fieldName);
        // Returns null both when the field is absent and when it holds an int.
        if (value instanceof Long) {
            return (Long) value;
        } else {
            return null;
        }
    }

    //--------------------------------------------------------------------------------
    // get field array values for object:
    //--------------------------------------------------------------------------------
    private synchronized Object getArrayValues(long address) {
        transport.sendMessage(188,
                              address);

        int response = transport.receiveMessage();
        if (response == 19) {
            int size = transport.receiveInt();
            int bytes = transport.receiveInt();

            // Widths 1, 2, 4 and 8 give byte, short, int and long arrays. Any other width falls
            // through to the final return null.
            if (bytes == 1) {
                byte[] eles = new byte[size];
                for (int ii = 0; ii < size; ii++) {
                    eles[ii] = (byte) transport.receiveByte();
                }
                return eles;
            } else if (bytes == 2) {
                short[] eles = new short[size];
                for (int ii = 0; ii < size; ii++) {
                    eles[ii] = transport.receiveShort();
                }
                return eles;
            } else if (bytes == 4) {
                int[] eles = new int[size];
                for (int ii = 0; ii < size; ii++) {
                    eles[ii] = transport.receiveInt();
                }
                return eles;
            } else if (bytes == 8) {
                long[] eles = new long[size];
                for (int ii = 0; ii < size; ii++) {
                    eles[ii] = transport.receiveLong();
                }
                return eles;
            }
        } else if (response == 5) {
            return null;
        } else {
            unexpectedResponse(response);
            return null;
        }
        return null;
    }

    private synchronized byte[] getArrayValuesBytes(long address) {
        Object value = getArrayValues(address);
        // Arrays of any other element width yield null.
        if (value instanceof byte[]) {
            return (byte[]) value;
        } else {
            return null;
        }
    }

    //--------------------------------------------------------------------------------
    // modify data:
    //
    // Output:
    //      - Returns true only if the modification could be performed.
    //--------------------------------------------------------------------------------
    synchronized boolean modifyData(DebugFerrariDataInfo data, String substitute) {
        throwIfRunning();

        // Protect against zombie:
        if (data.place == 0) {
            return false;
        }

        // Here: called when threads are stopped.

        // Get new data info separately (to ensure failure here does not result in corruption later):
        clearSavedDataInfos();
        transport.sendMessage(184,
                              data.declaredClass.classPtr,
                              data.place,
                              data.owner,
                              substitute);
        DebugFerrariDataInfo newData = receiveDataInfo(false);
        // data is changed only after a complete new info was received. A failed exchange leaves it
        // exactly as it was.
        if (newData != null) {
            // Update (now safe):
            data.updateInfo(newData);
            // Threads are refreshed because the change can affect what their frames show.
            updateThreads();
            return true;
        } else {
            return false;
        }
    }

    //--------------------------------------------------------------------------------
    // modify string:
    //--------------------------------------------------------------------------------
    synchronized boolean modifyString(DebugFerrariDataInfo data, String substituteString) {
        throwIfRunning();

        // Protect against zombie:
        if (data.place == 0) {
            return false;
        }

        // Here: called when threads are stopped.

        // Protocol: check extended protocol version:
        if (extendedProtocolVersion >= 3) {
            // Get new data info separately (to ensure failure here does not result in corruption later):
            clearSavedDataInfos();
            transport.sendMessage(191,
                                  data.declaredClass.classPtr,
                                  data.place,
                                  data.owner,
                                  substituteString);
            DebugFerrariDataInfo newData = receiveDataInfo(false);
            if (newData != null) {
                // Update (now safe):
                data.updateInfo(newData);
                updateThreads();
                // Moving stoppedCountUpdateClassCounts away from stoppedCount makes the two
                // differ, so the next class-count check sees stale data even though no new stop
                // happened. Assigning a new string can create classes or instances, which is why
                // this is needed here and not in modifyData.
                stoppedCountUpdateClassCounts--; // forces the class counts to be updated again

                return true;
            }
        }
        return false;
    }

    //--------------------------------------------------------------------------------
    // pin object:
    //--------------------------------------------------------------------------------
    synchronized DebugPinnedInfo pinObject(DebugFerrariDataCompositeInfo data, DebugPinListener pinListener) {
        // Protect against zombie:
        if (data.address == 0) {
            return null;
        }

        // Protect against invalid call:
        if (pinListener == null) {
            return null;
        }

        // Here: called when threads are stopped.

        throwIfRunning();

        // Protocol: check extended protocol version:
        if (extendedProtocolVersion >= 7) {
            transport.sendMessage(205,
                                  data.address);
            int response = transport.receiveMessage();
            if (response == 17) {
                // Save new pin:
                int hashcode = transport.receiveInt();
                DebugFerrariPinnedInfo pin = new DebugFerrariPinnedInfo(this, data.address, hashcode, pinListener);
                // A pin is recorded only when the VM answers 17. The returned hashcode is sent
                // back in checkPinnedObjects together with the address to ask whether that object
                // is gone.
                pins.add(pin);
                // Return new pin:
                return pin;
            }
        }
        return null;
    }

    //--------------------------------------------------------------------------------
    // unpin object:
    //--------------------------------------------------------------------------------
    synchronized void unpinObject(DebugFerrariPinnedInfo pin) {
        // Check whether pinned info is known:
        if (pins.remove(pin)) {
            // Protect against zombie:
            if (pin.address == 0) {
                return;
            }

            throwIfRunning();

            // Protocol: check extended protocol version.
            if (extendedProtocolVersion >= 7) {
                transport.sendMessage(206,
                                      pin.address);
                receiveResponse();
            }
        }
    }

    //--------------------------------------------------------------------------------
    // unpin all objects:
    //--------------------------------------------------------------------------------
    private void unpinAll() {
        // Walks backwards because unpinObject removes each pin from pins. A forward index would
        // skip the element that slides into the removed slot.
        for (int ii = pins.size() - 1; ii >= 0; --ii) {
            DebugFerrariPinnedInfo pin = (DebugFerrariPinnedInfo) pins.get(ii);
            unpinObject(pin);
        }
    }

    //--------------------------------------------------------------------------------
    // check class loaders:
    //--------------------------------------------------------------------------------
    private void checkClassLoaders(List classesLoaded) {
        int size = classesLoaded.size();
        for (int cc = 0; cc < size; ++cc) {
            DebugFerrariClassInfo clazz = (DebugFerrariClassInfo) classesLoaded.get(cc);
            // Called for its effect only; the returned loader is discarded.
            clazz.getClassLoader();
        }
    }

    //--------------------------------------------------------------------------------
    // check pinned objects:
    //--------------------------------------------------------------------------------
    private synchronized void checkPinnedObjects() {
        // Protocol: check extended protocol version:
        if (extendedProtocolVersion >= 7) {
            List discardedList = new ArrayList();

            // Collect discarded pins:
            for (int ii = pins.size() - 1; ii >= 0; --ii) {
                DebugFerrariPinnedInfo pin = (DebugFerrariPinnedInfo) pins.get(ii);
                // Communicate with JVM implementation:
                transport.sendMessage(207,
                                      pin.address,
                                      pin.hashcode);
                boolean discarded = receiveBooleanResponse();
                // Check whether the object identified by this pinned information has been discarded: 
                if (discarded) {
                    // The flag is set before the listener is notified, so a listener already sees
                    // the pin as discarded.
                    pin.discarded = true;
                    discardedList.add(pin);
                }
            }

            // Remove discarded pins from 'pins' and notify their listeners:
            for (int ii = 0; ii < discardedList.size(); ii++) {
                DebugFerrariPinnedInfo pin = (DebugFerrariPinnedInfo) discardedList.get(ii);
                pins.remove(pin);
                pin.pinListener.pinnedObjectDiscarded(this, pin);
            }
        }
    }

    //--------------------------------------------------------------------------------
    // update static field data:
    //--------------------------------------------------------------------------------
    synchronized void updateStaticFieldData(DebugFerrariDataInfo data) {
        // Here: throws when the debugger is busy.

        throwIfRunning();

        transport.sendMessage(186,
                              data.staticField.fieldPtr);
        DebugFerrariDataInfo newData = receiveDataInfo(false);
        if (newData != null) {
            // Update (now safe):
            data.stoppedCount = stoppedCount;
            data.clazz = newData.clazz;
            data.value = newData.value;
            data.hexValue = newData.hexValue;
        }
    }

    //--------------------------------------------------------------------------------
    // find class:
    //--------------------------------------------------------------------------------
    DebugFerrariClassInfo findClass(long classPtr) {
        if (classPtr == 0) {
            return null;
        }
        // Keys are boxed Long pointers, so lookups must box too. Pointer 0 is answered with null
        // before any lookup.
        DebugFerrariClassInfo clazz = (DebugFerrariClassInfo) classesByPtr.get(new Long(classPtr));
        return clazz;
    }

    DebugFerrariClassInfo findClassByName(String name) {
        if (name != null) {
            // Delegates to getFirstClass, which accepts the single-class or List value shape of
            // classesByName.
            return (DebugFerrariClassInfo) DebugShared.getFirstClass(classesByName, name);
        }
        return null;
    }

    //--------------------------------------------------------------------------------
    // list all classes:
    //--------------------------------------------------------------------------------
    public synchronized DebugClassInfo[] listClasses() {
        // Delegates to the two-argument form, where the fast flag has no effect.
        return listClasses(false);
    }

    public DebugClassInfo[] listClasses(boolean fast) {
        // Note: fast is not taken into account.

        throwIfRunning();

        DebugFerrariClassInfo[] array = new DebugFerrariClassInfo[classes.size()];
        return (DebugClassInfo[]) classes.toArray(array);
    }

    //--------------------------------------------------------------------------------
    // count all classes:
    //--------------------------------------------------------------------------------
    public synchronized int countClasses() {
        throwIfRunning();

        return classes.size();
    }

    //--------------------------------------------------------------------------------
    // find first class by name:
    //--------------------------------------------------------------------------------
    public DebugClassInfo findFirstClassByName(String name) {
        return findFirstClassByName(name, false);
    }

    public DebugClassInfo findFirstClassByName(String name, boolean nameWithoutPackage) {
        throwIfRunning();

        // nameWithoutPackage selects which index is searched. Both indexes use the same
        // single-class or List value shape.
        return DebugShared.getFirstClass(nameWithoutPackage ? classesByNameWithoutPackage : classesByName, name);
    }

    //--------------------------------------------------------------------------------
    // get thread context class loaders:
    //--------------------------------------------------------------------------------
    private void getThreadContextClassLoaders() {
        synchronized (threadInfosByThreadPtr) {
            // Context class loaders are gathered at most once per stop. After the first call in a
            // stop, stoppedCount matches and the method returns at once.
            if (stoppedCountThreadContextClassLoaders == stoppedCount) {
                return;
            }

            List temp = new ArrayList();
            for (Iterator i = threadInfosByThreadPtr.values().iterator(); i.hasNext();) {
                temp.add(i.next());
            }

            Iterator threadIterator = temp.iterator();
            while (threadIterator.hasNext()) {
                DebugFerrariThreadInfo threadInfo = (DebugFerrariThreadInfo) threadIterator.next();
                // Called only for its effect; the returned loader is not used here.
                threadInfo.getContextClassLoader();

            }

            stoppedCountThreadContextClassLoaders = stoppedCount;
        }
    }

    //--------------------------------------------------------------------------------
    // list class loaders:
    //--------------------------------------------------------------------------------
    public DebugClassLoaderInfo[] listClassLoaders() {
        // Refreshes the thread context loaders first, so the map read below also holds the loaders
        // found through this stop's threads.
        getThreadContextClassLoaders();
        List loaders = new ArrayList();


        synchronized (classLoaderInfosByAddress) {
            for (Iterator i = classLoaderInfosByAddress.values().iterator(); i.hasNext();) {
                loaders.add(i.next());
            }
        }
        // Returns a snapshot copy; later changes to the map are not reflected in it.
        return (DebugClassLoaderInfo[]) loaders.toArray(new DebugClassLoaderInfo[loaders.size()]);
    }

    //--------------------------------------------------------------------------------
    // get class super class:
    //--------------------------------------------------------------------------------

    synchronized DebugFerrariClassInfo getClassSuperClass(DebugFerrariClassInfo clazz, int superClassLevel) {
        // Protect against zombie:
        if (clazz.classPtr == 0) {
            return null;
        }

        // Here: called when theads are stopped.

        throwIfRunning();

        // Communicate with JVM implementation:
        // Request super class info:
        transport.sendMessage(114,
                              clazz.classPtr,
                              superClassLevel);
        // Get result:
        return receiveClassInfo();
    }

    //--------------------------------------------------------------------------------
    // get class info:
    //--------------------------------------------------------------------------------
    private synchronized DebugFerrariClassInfo receiveClassInfo() {
        int response = transport.receiveMessage();
        // Responses 5 and 6 mean there is no such class and return null without a report. An
        // unknown pointer also yields null through findClass.
        if (response == 17) {
            DebugFerrariClassInfo superClass = findClass(transport.receivePointer());
            return superClass;
        } else if (response != 5 && response != 6) {
            unexpectedResponse(response);
        }
        return null;
    }

    //--------------------------------------------------------------------------------
    // get class object:
    //--------------------------------------------------------------------------------
    synchronized DebugFerrariDataObjectInfo getClassObject(DebugFerrariClassInfo clazz) {
        DebugFerrariDataObjectInfo data;

        // Protect against zombie:
        if (clazz.classPtr == 0) {
            return null;
        }

        // Here: called when theads are stopped.

        throwIfRunning();

        // Communicate with JVM implementation:
        // Request class object info:
        transport.sendMessage(113,
                              clazz.classPtr);

        // The cast throws ClassCastException if the reply decodes to a non-object data info.
        data = (DebugFerrariDataObjectInfo) receiveDataInfo(true);

        return data;
    }


    //--------------------------------------------------------------------------------
    // get class loader object of a class
    //--------------------------------------------------------------------------------
    synchronized DebugFerrariDataObjectInfo getClassLoaderObject(DebugFerrariClassInfo clazz) {
        DebugFerrariDataObjectInfo data;

        // Protocol: check if extended protocol version is 16 or later.
        if (extendedProtocolVersion >= 16) {

            // Protect against zombie:
            if (clazz.classPtr == 0) {
                return null;
            }

            // Here: called when theads are stopped.

            throwIfRunning();

            // Communicate with JVM implementation:
            // Request class loader object info:
            transport.sendMessage(149,
                                  clazz.classPtr);

            data = (DebugFerrariDataObjectInfo) receiveDataInfo(true);

            return data;
        } else {
            return null;
        }
    }
    //--------------------------------------------------------------------------------
    // get primary source file name and path of a class
    //--------------------------------------------------------------------------------
    synchronized String[] getClassPrimarySourceFilename (DebugFerrariClassInfo clazz) {

        // Protocol: check if extended protocol version is 21 or later.
        if (extendedProtocolVersion >= 21) {

            // Protect against zombie:
            if (clazz.classPtr == 0) {
                return null;
            }

            // Here: called when theads are stopped.

            throwIfRunning();

            // Communicate with JVM implementation:
            // Request class primary source file:
            transport.sendMessage(151,
                                  clazz.classPtr);

            // Get result:
            int response = transport.receiveMessage();
            if (response == 16) {
                // Index 0 holds the file name and index 1 the path, or null when no path follows.
                String[] fileAndPath = new String[2];
                fileAndPath[0] = transport.receiveString();
                // the path is optional; it stays null unless a string follows
                response = transport.receiveMessage();
                if(response == 16) {
                    fileAndPath[1] = transport.receiveString();
                }
                return fileAndPath;
            } else if (response == 5) {
                return null;
            } else {
                unexpectedResponse(response, "class " + clazz.name);
                return null;
            }
        } else {
            return null;
        }
    }

    //--------------------------------------------------------------------------------
    // send heap subset info:
    //--------------------------------------------------------------------------------
    private boolean sendHeapSubsetInfo(DebugHeapSubset subset) {
        if (subset instanceof DebugHeapSubsetClasses) {
            DebugHeapSubsetClasses hsc = (DebugHeapSubsetClasses) subset;

            // Provide classes in heap subset:
            String[] classes = hsc.getClasses();
            // Names not present in classesByName send nothing and are skipped silently. The first
            // refused post stops the loop and returns false, so later classes are never sent.
            final int classesLength = classes.length;
            for (int cc = 0; cc < classesLength; cc++) {
                String classname = classes[cc];
                int incSubclasses = hsc.getIncludeSubclasses(classname) ? 1 : 0;

                // Get classes:
                Object found = classesByName.get(classname);
                if (found != null) {
                    // Check whether the class was unique:
                    if (found instanceof DebugFerrariClassInfo) {
                        DebugFerrariClassInfo clazz = (DebugFerrariClassInfo) found;
                        transport.sendMessage(198,
                                              clazz.classPtr,
                                              incSubclasses);
                        boolean posted = receiveResponse();
                        if (!posted) {
                            return false;
                        }
                    }
                    // If the class was not unique, send message for all classes:
                    else if (found instanceof List) {
                        List list = (List) found;
                        int listSize = list.size();
                        for (int ii = 0; ii < listSize; ii++) {
                            DebugFerrariClassInfo clazz = (DebugFerrariClassInfo) list.get(ii);
                            transport.sendMessage(198,
                                                  clazz.classPtr,
                                                  incSubclasses);
                            boolean posted = receiveResponse();
                            if (!posted) {
                                return false;
                            }
                        }
                    }
                }
            }
            return true;
        }

        else if (subset instanceof DebugHeapSubsetAncestors) {
            DebugHeapSubsetAncestors ancestors = (DebugHeapSubsetAncestors) subset;

            long address = ancestors.getAddress();
            int depth = ancestors.getDepth();
            int ignoreLevel = ancestors.getIgnoreLevel();

            // Protocol: check extended protocol version:
            if (extendedProtocolVersion >= 1) {
                transport.sendMessage(199,
                                      address,
                                      depth,
                                      ignoreLevel);
            } else {
                transport.sendMessage(199,
                                      address,
                                      depth);
            }
            boolean posted = receiveResponse();
            if (!posted) {
                return false;
            }
            return true;
        }
        else if (subset instanceof DebugHeapSubsetDescendants) {
            DebugHeapSubsetDescendants descendants = (DebugHeapSubsetDescendants) subset;

            long address = descendants.getAddress();

            transport.sendMessage(200,
                                  address);
            boolean posted = receiveResponse();
            if (!posted) {
                return false;
            }
            return true;
        }
        else if (subset instanceof DebugHeapSubsetRoots) {
            transport.sendMessage(201);
            boolean posted = receiveResponse();
            if (!posted) {
                return false;
            }
            return true;
        }

        // other subsets need no message
        return true;
    }

    //--------------------------------------------------------------------------------
    // count heap:
    //--------------------------------------------------------------------------------
    public synchronized int countHeap(DebugHeapSubset subset) {
        // Here: called when theads are stopped.

        throwIfRunning();

        // The subset must be posted to the VM before the count request. If the VM refuses any part
        // of it, the count is 0.
        boolean heapInfoSent = sendHeapSubsetInfo(subset);
        if (!heapInfoSent) {
            return 0;
        }

        transport.sendMessage(196);
        int n = receiveIntegerResponse();
        return n;
    }

    //--------------------------------------------------------------------------------
    // get heap:
    //--------------------------------------------------------------------------------

    public synchronized DebugHeapInfo getHeap(DebugHeapSubset subset) {
        return getHeap(subset, 0);
    }

    /**
     * sort is passed to the VM unchanged. The one-argument form always uses 0.
     */
    public synchronized DebugHeapInfo getHeap(DebugHeapSubset subset, int sort) {
        // Here: called when theads are stopped.

        throwIfRunning();

        // Same precondition as countHeap. A refused subset yields null instead of a heap.
        boolean heapInfoSent = sendHeapSubsetInfo(subset);
        if (!heapInfoSent) {
            return null;
        }

        transport.sendMessage(197,
                              sort);

        // The replies are read in a fixed order: ancestors outside the heap, then the address
        // list, then (version 1 and later) the ancestor levels. Reordering these reads
        // desynchronizes the stream.
        DebugFerrariHeapAncestorOutsideHeap[] heapAncestorsOutsideHeap = receiveHeapAncestorsOutsideHeap();

        // Starts as an empty array, so an unexpected reply still yields a heap with no addresses
        // instead of null. heapAncestorLevels stays null below version 1 or when its reply is
        // unexpected.
        long[] heapAddresses = new long[] {};
        int[] heapAncestorLevels = null;

        // list of heap addresses:
        int response = transport.receiveMessage();
        if (response == 17) {
            int size = transport.receiveInt();
            heapAddresses = new long[size];
            for (int ii = 0; ii < size; ii++) {
                heapAddresses[ii] = transport.receivePointer();
            }
        } else {
            unexpectedResponse(response, "subset " +
                    ((subset == null) ? "null" :
                     subset.getClass().getName()));
        }
        // protocol: check if extended protocol version is 1 or later.
        if (extendedProtocolVersion >= 1) {
            // list of ancestor levels:
            response = transport.receiveMessage();
            if (response == 17) {
                int size = transport.receiveInt();
                heapAncestorLevels = new int[size];
                for (int ii = 0; ii < size; ii++) {
                    heapAncestorLevels[ii] = transport.receiveInt();
                }
            } else {
                unexpectedResponse(response, "subset " +
                        ((subset == null) ? "null" :
                         subset.getClass().getName()));
            }
        }
        // create the heap
        return new DebugFerrariHeapInfo(this,
                                        subset,
                                        heapAncestorsOutsideHeap,
                                        heapAddresses,
                                        heapAncestorLevels);
    }
}

/*
 * Groups a device's storage information: memory and inner storage created by the constructor, plus
 * a growing list of external storage entries.
 */
package com.letv.tracker.env;

import java.util.ArrayList;
import java.util.List;

public class Storage {

    private List exterStorage;
    private Memory memory;
    private InnerStorage innerStorage;

    public Memory getMemory() {
        return memory;
    }

    public InnerStorage getInnerStorage() {
        return innerStorage;
    }


    /**
     * Package-private, so Hardware in this package creates the instance.
     */
    Storage() {
        exterStorage = new ArrayList();
        memory = new Memory();
        innerStorage = new InnerStorage();
    }

    public void addExternalStorage(ExternalStorage externalStorage) {
        exterStorage.add(externalStorage);
    }

    /**
     * Returns the live list, so changes a caller makes to it affect this object.
     */
    public List getExternalStorage() {
        return exterStorage;
    }
}

/*
 * Holds a device's hardware description for the tracker. The constructor creates the vendor,
 * version, CPU, storage and battery objects, so their getters return non-null values until
 * setBattery replaces the battery. Screens and cameras build up in lists through the add methods.
 * Model, device id and type stay null until set.
 */
package com.letv.tracker.env;

import com.letv.tracker.msg.bean.Version;

import java.util.ArrayList;
import java.util.List;

public class Hardware {

    /**
     * Raw lists: the add methods put Screen and CameraBean objects in them, and nothing checks the
     * element type.
     */
    private List screen;
    private List camera;
    private Vendor vendor;
    private String model;
    private Version version;
    private Cpu cpu;
    private Storage storage;
    private String deviceId;
    private Battery battery;
    /**
     * Null until setType is called, so isPhone and isRouter both return false on a new instance.
     */
    private Type type;

    public static enum Type {

        Phone, Router;
    }

    public Hardware() {
        screen = new ArrayList();
        camera = new ArrayList();

        vendor = new Vendor();
        version = new Version();
        cpu = new Cpu();
        storage = new Storage();
        battery = new Battery();
    }

    public Vendor getVendor() {
        return vendor;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Version getVersion() {
        return version;
    }

    public Cpu getCpu() {
        return cpu;
    }

    public Storage getStorage() {
        return storage;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Battery getBattery() {
        return battery;
    }

    /**
     * Replaces the battery created in the constructor; passing null makes getBattery return null.
     */
    public void setBattery(Battery battery) {
        this.battery = battery;
    }

    public boolean isPhone() {
        return type == Type.Phone;
    }

    public boolean isRouter() {
        return type == Type.Router;
    }

    public void addScreenList(Screen screen) {
        this.screen.add(screen);
    }

    /**
     * Returns the live list, so changes a caller makes to it change this object's screens.
     */
    public List getScreenList() {
        return screen;
    }

    public void addCamera(CameraBean cameraBean) {
        camera.add(cameraBean);
    }

    /**
     * Also the live list, shared with addCamera.
     */
    public List getCameraList() {
        return camera;
    }
}

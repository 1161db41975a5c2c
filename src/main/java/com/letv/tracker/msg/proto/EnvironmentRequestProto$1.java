/*
 * Callback run once the environment request schema's file descriptor is built. It stores that
 * descriptor, the schema's first message type and a field accessor table over 29 named fields in
 * static fields of EnvironmentRequestProto.
 */
package com.letv.tracker.msg.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.an_2;

final class EnvironmentRequestProto$1
implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    EnvironmentRequestProto$1() {
    }

    @Override
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        // Assigned before the next line, which reaches the message types through getDescriptor().
        EnvironmentRequestProto.descriptor = root;
        EnvironmentRequestProto.internal_static_msg_EnvironmentRequest_descriptor = (Descriptors.Descriptor) EnvironmentRequestProto.getDescriptor().getMessageTypes().get(0);
        EnvironmentRequestProto.internal_static_msg_EnvironmentRequest_fieldAccessorTable = new an_2.g_2(EnvironmentRequestProto.internal_static_msg_EnvironmentRequest_descriptor, new String[]{"StartId", "CurrentTime", "StartTime", "HardwareType", "ProductVendor", "BuildVersion", "ProductModel", "HardwareVersion", "MacAddress", "OsType", "IsRoot", "CpVersion", "OsVersion", "KernelVersion", "UiVersion", "NetworkType", "IpAddress", "BandWidth", "Location", "BatteryStatus", "Cards", "RouterUserId", "RouterFirstActive", "RouterTotalDisk", "RouterUsedDisk", "RouterUserShare", "RouterDeviceList", "DeviceId", "Props"});
        // Returning null tells the protobuf runtime there are no extensions to register for this
        // file.
        return null;
    }
}

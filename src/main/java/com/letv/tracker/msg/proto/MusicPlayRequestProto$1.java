/*
 * Callback run once the music play request schema's descriptor is built. It stores the descriptor,
 * the schema's first message type and an accessor table over 16 named fields as statics of
 * MusicPlayRequestProto.
 */
package com.letv.tracker.msg.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.an_2;

final class MusicPlayRequestProto$1
implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    MusicPlayRequestProto$1() {
    }

    @Override
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        // Set before the lookup on the next line, which goes through getDescriptor().
        MusicPlayRequestProto.descriptor = root;
        MusicPlayRequestProto.internal_static_msg_MusicPlayRequest_descriptor = (Descriptors.Descriptor) MusicPlayRequestProto.getDescriptor().getMessageTypes().get(0);
        MusicPlayRequestProto.internal_static_msg_MusicPlayRequest_fieldAccessorTable = new an_2.g_2(MusicPlayRequestProto.internal_static_msg_MusicPlayRequest_descriptor, new String[]{"CurrentTime", "StartId", "PlayId", "AppId", "WidgetId", "SongId", "AlbumId", "StationId", "PrePlayId", "Length", "BitStream", "From", "Network", "Props", "Actions", "HardwareType"});
        // Null means no extension registry is handed back to the runtime.
        return null;
    }
}

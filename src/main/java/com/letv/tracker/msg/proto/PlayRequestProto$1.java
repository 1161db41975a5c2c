/*
 * Callback run after the play request schema's descriptor is built. It stores the descriptor, the
 * schema's first message type and an accessor table over 19 named fields, including Ads and
 * Actions, in PlayRequestProto statics.
 */
package com.letv.tracker.msg.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.an_2;

final class PlayRequestProto$1
implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    PlayRequestProto$1() {
    }

    @Override
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        PlayRequestProto.descriptor = root;
        // get(0) picks the first message type declared in the schema file.
        PlayRequestProto.internal_static_msg_PlayRequest_descriptor = (Descriptors.Descriptor) PlayRequestProto.getDescriptor().getMessageTypes().get(0);
        PlayRequestProto.internal_static_msg_PlayRequest_fieldAccessorTable = new an_2.g_2(PlayRequestProto.internal_static_msg_PlayRequest_descriptor, new String[]{"CurrentTime", "PlayId", "AppId", "Vid", "PushId", "Props", "Actions", "StartId", "WidgetId", "Cid", "Url", "Mmsid", "Pid", "Length", "Type", "Stream", "From", "Ads", "HardwareType"});
        return null;
    }
}

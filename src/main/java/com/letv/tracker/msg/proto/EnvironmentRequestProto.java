/*
 * Defines one protobuf message type with 29 fields and the code to parse, build, merge and
 * serialize it. The fields are 12 strings, 2 longs, 3 floats, 2 booleans, an int, five nested
 * CommonMsg Version messages and four repeated message lists. Incoming bytes go through PARSER,
 * whose RequestParser builds an EnvironmentRequest field by field from the tag stream; outgoing
 * bytes go through writeTo, which first has getSerializedSize compute and memoize the total.
 * EnvironmentRequest.Builder is the mutable side: setters and mergeFrom fill it, buildPartial
 * copies values and remapped presence bits into a new message, and build also rejects a result
 * lacking startId, currentTime or an initialized list element. Both classes share the
 * EnvironmentRequestOrBuilder read API and read the static descriptor and accessor table that
 * DescriptorAssigner fills when the outer class is initialized.
 */
package com.letv.tracker.msg.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ah_2;
import com.google.protobuf.ak_2;
import com.google.protobuf.al_2;
import com.google.protobuf.an_2;
import com.google.protobuf.aw_2;
import com.google.protobuf.ax_2;
import com.google.protobuf.az_2;
import com.google.protobuf.ba_2;
import com.google.protobuf.bc_2;
import com.google.protobuf.bk_2;
import com.google.protobuf.bp_2;
import com.google.protobuf.z_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder that is never instantiated. It is only a namespace for the message, its builder,
 * the parser, and the static descriptor state that both the message and the builder read.
 */
public final class EnvironmentRequestProto {
    /**
     * File-level descriptor. It is assigned by DescriptorAssigner.assignDescriptors when the
     * static block at the end of this class runs, and is returned by the outer getDescriptor.
     */
    static Descriptors.f_2 descriptor;
    /**
     * Descriptor of the first message type in the file, taken as element 0 by DescriptorAssigner.
     * Both the message's and the builder's getDescriptor and getDescriptorForType return it.
     */
    static Descriptors.a_2 internal_static_msg_EnvironmentRequest_descriptor;
    /**
     * Accessor table built from that descriptor and 29 property names listed in field-number
     * order. Each internalGetFieldAccessorTable binds it to the concrete classes before use.
     */
    static an_2.g_2 internal_static_msg_EnvironmentRequest_fieldAccessorTable;

    /**
     * Private and empty, so the class is used only through its static members and nested types.
     */
    private EnvironmentRequestProto() {
    }

    /**
     * Registers nothing: the body is empty, so any ak_2 passed in comes back unchanged.
     */
    public static void registerAllExtensions(ak_2 registry) {
    }

    /**
     * Read API shared by the immutable message and its Builder, so code can inspect either through
     * one type. Each singular field has a has-method backed by a presence bit and a getter that
     * yields the default when absent. String fields also expose a g_2 form. Each repeated field
     * offers a list, a count, indexed access and OrBuilder variants. The lists are raw List types,
     * so callers cast the elements themselves.
     */
    public interface EnvironmentRequestOrBuilder extends az_2 {
        boolean hasStartId();

        /**
         * Returns field 1 as a String. In both implementations the call may replace a stored g_2
         * with the decoded String.
         */
        String getStartId();

        /**
         * Byte form of field 1. In both implementations, calling it leaves the g_2 form stored in
         * the field.
         */
        com.google.protobuf.g_2 getStartIdBytes();

        boolean hasCurrentTime();

        /**
         * Field 2's long; it reads 0 when the field is absent, so check hasCurrentTime before
         * trusting a zero.
         */
        long getCurrentTime();

        boolean hasStartTime();

        long getStartTime();

        boolean hasHardwareType();

        String getHardwareType();

        com.google.protobuf.g_2 getHardwareTypeBytes();

        boolean hasProductVendor();

        String getProductVendor();

        com.google.protobuf.g_2 getProductVendorBytes();

        boolean hasBuildVersion();

        /**
         * Field 6 as a Version. In a parsed message an absent field yields Version's default
         * instance, so use hasBuildVersion to tell absent from default.
         */
        CommonMsgProto.CommonMsg.Version getBuildVersion();

        /**
         * Read-only view of field 6. The message returns the Version itself; the Builder may
         * return the view of its nested holder.
         */
        CommonMsgProto.CommonMsg.VersionOrBuilder getBuildVersionOrBuilder();

        boolean hasProductModel();

        String getProductModel();

        com.google.protobuf.g_2 getProductModelBytes();

        boolean hasHardwareVersion();

        CommonMsgProto.CommonMsg.Version getHardwareVersion();

        CommonMsgProto.CommonMsg.VersionOrBuilder getHardwareVersionOrBuilder();

        boolean hasMacAddress();

        String getMacAddress();

        com.google.protobuf.g_2 getMacAddressBytes();

        boolean hasOsType();

        String getOsType();

        com.google.protobuf.g_2 getOsTypeBytes();

        boolean hasIsRoot();

        boolean getIsRoot();

        boolean hasCpVersion();

        String getCpVersion();

        com.google.protobuf.g_2 getCpVersionBytes();

        boolean hasOsVersion();

        CommonMsgProto.CommonMsg.Version getOsVersion();

        CommonMsgProto.CommonMsg.VersionOrBuilder getOsVersionOrBuilder();

        boolean hasKernelVersion();

        CommonMsgProto.CommonMsg.Version getKernelVersion();

        CommonMsgProto.CommonMsg.VersionOrBuilder getKernelVersionOrBuilder();

        boolean hasUiVersion();

        CommonMsgProto.CommonMsg.Version getUiVersion();

        CommonMsgProto.CommonMsg.VersionOrBuilder getUiVersionOrBuilder();

        boolean hasNetworkType();

        String getNetworkType();

        com.google.protobuf.g_2 getNetworkTypeBytes();

        boolean hasIpAddress();

        String getIpAddress();

        com.google.protobuf.g_2 getIpAddressBytes();

        boolean hasBandWidth();

        float getBandWidth();

        boolean hasLocation();

        String getLocation();

        com.google.protobuf.g_2 getLocationBytes();

        boolean hasBatteryStatus();

        int getBatteryStatus();

        /**
         * SimCard entries of field 21 as a raw List. The message returns its internal list; the
         * Builder returns an unmodifiable view or its holder's list.
         */
        List getCardsList();

        CommonMsgProto.CommonMsg.SimCard getCards(int index);

        /**
         * Number of SimCard entries; it is 0 for a message in which field 21 never appeared.
         */
        int getCardsCount();

        /**
         * Same entries as getCardsList, typed for read access; in the message both methods return
         * the very same list object.
         */
        List getCardsOrBuilderList();

        CommonMsgProto.CommonMsg.SimCardOrBuilder getCardsOrBuilder(int index);

        boolean hasRouterUserId();

        String getRouterUserId();

        com.google.protobuf.g_2 getRouterUserIdBytes();

        boolean hasRouterFirstActive();

        boolean getRouterFirstActive();

        boolean hasRouterTotalDisk();

        float getRouterTotalDisk();

        boolean hasRouterUsedDisk();

        float getRouterUsedDisk();

        List getRouterUserShareList();

        CommonMsgProto.CommonMsg.Summary getRouterUserShare(int index);

        int getRouterUserShareCount();

        List getRouterUserShareOrBuilderList();

        CommonMsgProto.CommonMsg.SummaryOrBuilder getRouterUserShareOrBuilder(int index);

        List getRouterDeviceListList();

        CommonMsgProto.CommonMsg.Summary getRouterDeviceList(int index);

        int getRouterDeviceListCount();

        List getRouterDeviceListOrBuilderList();

        CommonMsgProto.CommonMsg.SummaryOrBuilder getRouterDeviceListOrBuilder(int index);

        boolean hasDeviceId();

        String getDeviceId();

        com.google.protobuf.g_2 getDeviceIdBytes();

        /**
         * Property entries of field 29, in the order they were parsed or added.
         */
        List getPropsList();

        CommonMsgProto.CommonMsg.Property getProps(int index);

        int getPropsCount();

        List getPropsOrBuilderList();

        CommonMsgProto.CommonMsg.PropertyOrBuilder getPropsOrBuilder(int index);
    }

    /**
     * Immutable message instance. Values arrive only through the parsing constructor or through
     * Builder.buildPartial, which assigns fields on the fresh result. Presence is tracked in
     * bitField0_. String fields swap lazily between String and g_2 forms when read. Serialized
     * size and initialization status are memoized, since the fields are not reassigned after
     * construction apart from that string caching.
     */
    public static final class EnvironmentRequest extends an_2 implements EnvironmentRequestOrBuilder {
        /**
         * Fixed serialization version; actual Java serialization is routed through writeReplace.
         */
        private static final long serialVersionUID = 0L;
        /**
         * Field numbers match the wire tags handled by the parsing constructor. A tag is field
         * number × 8 plus wire type, so field 1 as a length-delimited value (type 2) arrives as
         * tag 10.
         */
        public static final int START_ID_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a g_2. getStartId and getStartIdBytes convert and cache between
         * the two forms, which is why the declared type is Object.
         */
        private Object startId_;
        /**
         * Field 2 is read as a varint, so its tag is 2 × 8 + 0 = 16.
         */
        public static final int CURRENT_TIME_FIELD_NUMBER = 2;
        /**
         * Presence bit 2 in bitField0_. isInitialized requires this field, so a builder that never
         * sets it cannot build().
         */
        private long currentTime_;
        public static final int START_TIME_FIELD_NUMBER = 3;
        /**
         * Field 3, tag 3 × 8 = 24, presence bit 4. It is optional and isInitialized does not check
         * it.
         */
        private long startTime_;
        public static final int HARDWARE_TYPE_FIELD_NUMBER = 4;
        private Object hardwareType_;
        public static final int PRODUCT_VENDOR_FIELD_NUMBER = 5;
        private Object productVendor_;
        public static final int BUILD_VERSION_FIELD_NUMBER = 6;
        /**
         * Nested Version for field 6. It starts as Version's default instance from initFields; a
         * repeated occurrence in the input is merged into it rather than replacing it.
         */
        private CommonMsgProto.CommonMsg.Version buildVersion_;
        public static final int PRODUCT_MODEL_FIELD_NUMBER = 7;
        private Object productModel_;
        public static final int HARDWARE_VERSION_FIELD_NUMBER = 8;
        private CommonMsgProto.CommonMsg.Version hardwareVersion_;
        public static final int MAC_ADDRESS_FIELD_NUMBER = 9;
        private Object macAddress_;
        public static final int OS_TYPE_FIELD_NUMBER = 10;
        private Object osType_;
        public static final int IS_ROOT_FIELD_NUMBER = 11;
        /**
         * Field 11, read with input.j() under tag 88, presence bit 1024.
         */
        private boolean isRoot_;
        public static final int CP_VERSION_FIELD_NUMBER = 12;
        private Object cpVersion_;
        public static final int OS_VERSION_FIELD_NUMBER = 13;
        private CommonMsgProto.CommonMsg.Version osVersion_;
        public static final int KERNEL_VERSION_FIELD_NUMBER = 14;
        private CommonMsgProto.CommonMsg.Version kernelVersion_;
        public static final int UI_VERSION_FIELD_NUMBER = 15;
        private CommonMsgProto.CommonMsg.Version uiVersion_;
        public static final int NETWORK_TYPE_FIELD_NUMBER = 16;
        private Object networkType_;
        public static final int IP_ADDRESS_FIELD_NUMBER = 17;
        private Object ipAddress_;
        public static final int BAND_WIDTH_FIELD_NUMBER = 18;
        /**
         * Float field 18 read under tag 149 = 18 × 8 + 5, the fixed 32-bit wire type; presence bit
         * 131072.
         */
        private float bandWidth_;
        public static final int LOCATION_FIELD_NUMBER = 19;
        private Object location_;
        public static final int BATTERY_STATUS_FIELD_NUMBER = 20;
        /**
         * Field 20, varint tag 160 = 20 × 8 + 0, read with input.m(); presence bit 524288.
         */
        private int batteryStatus_;
        public static final int CARDS_FIELD_NUMBER = 21;
        /**
         * Repeated SimCard list for field 21 with no presence bit. It defaults to the shared empty
         * list, and a list created during parsing is wrapped unmodifiable when parsing ends.
         */
        private List cards_;
        public static final int ROUTER_USER_ID_FIELD_NUMBER = 22;
        /**
         * Presence bit here is 1048576 (bit 20), one lower than the Builder's 2097152. The message
         * reserves no bits for repeated fields, while the Builder spends bit 20 on the cards list.
         */
        private Object routerUserId_;
        public static final int ROUTER_FIRST_ACTIVE_FIELD_NUMBER = 23;
        private boolean routerFirstActive_;
        public static final int ROUTER_TOTAL_DISK_FIELD_NUMBER = 24;
        /**
         * Float field 24, tag 24 × 8 + 5 = 197, message presence bit 4194304.
         */
        private float routerTotalDisk_;
        public static final int ROUTER_USED_DISK_FIELD_NUMBER = 25;
        private float routerUsedDisk_;
        public static final int ROUTER_USER_SHARE_FIELD_NUMBER = 26;
        /**
         * Repeated Summary list for field 26. It has the same element type as routerDeviceList,
         * but each list is parsed, merged and written under its own field number.
         */
        private List routerUserShare_;
        public static final int ROUTER_DEVICE_LIST_FIELD_NUMBER = 27;
        private List routerDeviceList_;
        public static final int DEVICE_ID_FIELD_NUMBER = 28;
        /**
         * deviceId is field 28 but uses presence bit 24 (16777216), because the repeated fields
         * take no slots in this layout.
         */
        private Object deviceId_;
        public static final int PROPS_FIELD_NUMBER = 29;
        /**
         * Repeated Property list for field 29, the last field written before the unknown fields.
         */
        private List props_;
        /**
         * Presence bits for the 25 singular fields only. Fields 1–20 use bit n−1, fields 22–25 use
         * bit n−2, and field 28 uses bit 24; for example, routerUsedDisk (25) maps to 1 << 23 =
         * 8388608.
         */
        private int bitField0_;
        /**
         * Tri-state cache: -1 means not yet computed, 0 means not initialized, 1 means
         * initialized. Only isInitialized writes it.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 until getSerializedSize first runs; after that the stored total is returned without
         * summing again.
         */
        private int memoizedSerializedSize = -1;
        /**
         * Assigned once in the static initializer to a RequestParser. Every static parseFrom and
         * parseDelimitedFrom, and getParserForType, go through it.
         */
        public static ba_2 PARSER;
        /**
         * Tags this class does not recognise, kept so that writeTo and getSerializedSize carry
         * them along and a parse-then-write round trip keeps them.
         */
        private final bp_2 unknownFields;
        /**
         * Shared instance with every presence bit clear and every field at its initFields default.
         * Builder.mergeFrom recognises it by identity and does nothing for it.
         */
        private static final EnvironmentRequest defaultInstance;

        /**
         * Used only by Builder.buildPartial. It takes just the builder's unknown fields;
         * buildPartial then assigns every other field and bitField0_ directly on the new object.
         */
        private EnvironmentRequest(an_2.a_2 builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only to create the default instance. The flag is ignored, and the static
         * initializer fills the fields afterwards through initFields.
         */
        private EnvironmentRequest(boolean noInit) {
            this.unknownFields = bp_2.b();
        }

        /**
         * Reads tags until tag 0 or until parseUnknownField returns false, storing each known
         * field and setting its presence bit. Scalars and strings overwrite on repeat, so two
         * tag-16 entries leave the second currentTime. Nested Versions merge, and repeated entries
         * append in arrival order. On error, this half-built message is attached to the thrown
         * exception.
         */
        private EnvironmentRequest(com.google.protobuf.h_2 input, al_2 extensionRegistry) throws InvalidProtocolBufferException {
            // Defaults come first, so fields absent from the input read as defaults rather than
            // nulls.
            this.initFields();
            // Local flags recording which repeated lists were replaced by a fresh ArrayList during
            // this parse; the finally block wraps exactly those. The bit values follow the Builder
            // layout: 1048576 cards, 33554432 routerUserShare, 67108864 routerDeviceList,
            // 268435456 props.
            int mutable_bitField0_ = 0;
            // Collects unrecognised fields. It is attached in the finally block even when parsing
            // fails.
            bp_2.a_2 unknownFieldsBuilder = bp_2.a();

            try {
                boolean done = false;
                while (!done) {
                    // Each tag is field number × 8 plus wire type. A returned 0 stops the loop
                    // through case 0.
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            // Unrecognised tags go to parseUnknownField, which records them in
                            // unknownFieldsBuilder. A false result ends the loop the same way as
                            // tag 0.
                            if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        // Field 1 as a length-delimited value: 1 × 8 + 2 = 10. The value is stored
                        // without conversion, and getStartId later casts it to g_2 if it is not a
                        // String.
                        case 10:
                            this.bitField0_ |= 1;
                            this.startId_ = input.l();
                            break;
                        // Field 2 varint: 2 × 8 = 16. A later tag 16 overwrites the earlier value,
                        // and the bit simply stays set.
                        case 16:
                            this.bitField0_ |= 2;
                            this.currentTime_ = input.e();
                            break;
                        // Field 3 varint, tag 24. Like all scalars, the last occurrence in the
                        // stream wins.
                        case 24:
                            this.bitField0_ |= 4;
                            this.startTime_ = input.e();
                            break;
                        // Field 4 string: 4 × 8 + 2 = 34, presence bit 8.
                        case 34:
                            this.bitField0_ |= 8;
                            this.hardwareType_ = input.l();
                            break;
                        case 42:
                            this.bitField0_ |= 16;
                            this.productVendor_ = input.l();
                            break;
                        // Field 6 embedded message: 6 × 8 + 2 = 50. If buildVersion was already
                        // read (bit 32), the new value is merged onto the old one, so two partial
                        // Version entries combine instead of the later replacing the earlier.
                        case 50:
                            CommonMsgProto.CommonMsg.Version.Builder subBuilder = null;
                            if ((this.bitField0_ & 32) == 32) {
                                // toBuilder starts from the earlier value, so the Version parsed
                                // below can be layered on top of it.
                                subBuilder = this.buildVersion_.toBuilder();
                            }

                            this.buildVersion_ = (CommonMsgProto.CommonMsg.Version) input.a(CommonMsgProto.CommonMsg.Version.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                // Merges the newly read Version onto the earlier one, then
                                // rebuilds the result with buildPartial.
                                subBuilder.mergeFrom(this.buildVersion_);
                                this.buildVersion_ = subBuilder.buildPartial();
                            }

                            // The bit is set only after the read, so the check above sees earlier
                            // occurrences in this stream, never the initFields default.
                            this.bitField0_ |= 32;
                            break;
                        case 58:
                            this.bitField0_ |= 64;
                            this.productModel_ = input.l();
                            break;
                        // Field 8, tag 8 × 8 + 2 = 66. Same merge-on-repeat rule as buildVersion,
                        // keyed on bit 128.
                        case 66:
                            CommonMsgProto.CommonMsg.Version.Builder subBuilder1 = null;
                            if ((this.bitField0_ & 128) == 128) {
                                subBuilder1 = this.hardwareVersion_.toBuilder();
                            }

                            this.hardwareVersion_ = (CommonMsgProto.CommonMsg.Version) input.a(CommonMsgProto.CommonMsg.Version.PARSER, extensionRegistry);
                            if (subBuilder1 != null) {
                                subBuilder1.mergeFrom(this.hardwareVersion_);
                                this.hardwareVersion_ = subBuilder1.buildPartial();
                            }

                            this.bitField0_ |= 128;
                            break;
                        // Field 9, tag 74 = 9 × 8 + 2, presence bit 256.
                        case 74:
                            this.bitField0_ |= 256;
                            this.macAddress_ = input.l();
                            break;
                        case 82:
                            this.bitField0_ |= 512;
                            this.osType_ = input.l();
                            break;
                        // Field 11 boolean varint: 11 × 8 = 88; a later tag 88 overwrites it.
                        case 88:
                            this.bitField0_ |= 1024;
                            this.isRoot_ = input.j();
                            break;
                        case 98:
                            this.bitField0_ |= 2048;
                            this.cpVersion_ = input.l();
                            break;
                        // Field 13, tag 106 = 13 × 8 + 2. A repeat merges into osVersion_ when bit
                        // 4096 is already set.
                        case 106:
                            CommonMsgProto.CommonMsg.Version.Builder subBuilder2 = null;
                            if ((this.bitField0_ & 4096) == 4096) {
                                subBuilder2 = this.osVersion_.toBuilder();
                            }

                            this.osVersion_ = (CommonMsgProto.CommonMsg.Version) input.a(CommonMsgProto.CommonMsg.Version.PARSER, extensionRegistry);
                            if (subBuilder2 != null) {
                                subBuilder2.mergeFrom(this.osVersion_);
                                this.osVersion_ = subBuilder2.buildPartial();
                            }

                            this.bitField0_ |= 4096;
                            break;
                        // Field 14, tag 114 = 14 × 8 + 2. A repeat merges into kernelVersion_ when
                        // bit 8192 is already set.
                        case 114:
                            CommonMsgProto.CommonMsg.Version.Builder subBuilder3 = null;
                            if ((this.bitField0_ & 8192) == 8192) {
                                subBuilder3 = this.kernelVersion_.toBuilder();
                            }

                            this.kernelVersion_ = (CommonMsgProto.CommonMsg.Version) input.a(CommonMsgProto.CommonMsg.Version.PARSER, extensionRegistry);
                            if (subBuilder3 != null) {
                                subBuilder3.mergeFrom(this.kernelVersion_);
                                this.kernelVersion_ = subBuilder3.buildPartial();
                            }

                            this.bitField0_ |= 8192;
                            break;
                        // Field 15, tag 122 = 15 × 8 + 2. A repeat merges into uiVersion_ when bit
                        // 16384 is already set.
                        case 122:
                            CommonMsgProto.CommonMsg.Version.Builder subBuilder4 = null;
                            if ((this.bitField0_ & 16384) == 16384) {
                                subBuilder4 = this.uiVersion_.toBuilder();
                            }

                            this.uiVersion_ = (CommonMsgProto.CommonMsg.Version) input.a(CommonMsgProto.CommonMsg.Version.PARSER, extensionRegistry);
                            if (subBuilder4 != null) {
                                subBuilder4.mergeFrom(this.uiVersion_);
                                this.uiVersion_ = subBuilder4.buildPartial();
                            }

                            this.bitField0_ |= 16384;
                            break;
                        // Field 16, tag 130 = 16 × 8 + 2. It is the first field whose tag needs
                        // two varint bytes on the wire.
                        case 130:
                            this.bitField0_ |= 32768;
                            this.networkType_ = input.l();
                            break;
                        case 138:
                            this.bitField0_ |= 65536;
                            this.ipAddress_ = input.l();
                            break;
                        // Field 18 float uses the fixed 32-bit wire type 5: 18 × 8 + 5 = 149. It
                        // is read with input.d().
                        case 149:
                            this.bitField0_ |= 131072;
                            this.bandWidth_ = input.d();
                            break;
                        case 154:
                            this.bitField0_ |= 262144;
                            this.location_ = input.l();
                            break;
                        // Field 20 varint: 20 × 8 = 160, read with input.m() into an int.
                        case 160:
                            this.bitField0_ |= 524288;
                            this.batteryStatus_ = input.m();
                            break;
                        // Field 21, tag 170 = 21 × 8 + 2. The first occurrence swaps the shared
                        // empty list for a private ArrayList, and each occurrence appends one
                        // SimCard, so three tag-170 entries give three elements in stream order.
                        case 170:
                            if ((mutable_bitField0_ & 1048576) != 1048576) {
                                this.cards_ = new ArrayList();
                                mutable_bitField0_ |= 1048576;
                            }

                            // Each element is parsed with SimCard.PARSER using the same extension
                            // registry as the outer message.
                            this.cards_.add(input.a(CommonMsgProto.CommonMsg.SimCard.PARSER, extensionRegistry));
                            break;
                        // Field 22 (tag 178) sets bit 1048576 in bitField0_. The same number marks
                        // cards in mutable_bitField0_, but the two variables are separate, so they
                        // do not clash.
                        case 178:
                            this.bitField0_ |= 1048576;
                            this.routerUserId_ = input.l();
                            break;
                        case 184:
                            this.bitField0_ |= 2097152;
                            this.routerFirstActive_ = input.j();
                            break;
                        // Field 24 float: 24 × 8 + 5 = 197.
                        case 197:
                            this.bitField0_ |= 4194304;
                            this.routerTotalDisk_ = input.d();
                            break;
                        // Field 25 float: 25 × 8 + 5 = 205, presence bit 8388608.
                        case 205:
                            this.bitField0_ |= 8388608;
                            this.routerUsedDisk_ = input.d();
                            break;
                        // Field 26, tag 210 = 26 × 8 + 2. Its lazily created list is flagged with
                        // 33554432.
                        case 210:
                            if ((mutable_bitField0_ & 33554432) != 33554432) {
                                this.routerUserShare_ = new ArrayList();
                                mutable_bitField0_ |= 33554432;
                            }

                            this.routerUserShare_.add(input.a(CommonMsgProto.CommonMsg.Summary.PARSER, extensionRegistry));
                            break;
                        // Field 27, tag 218 = 27 × 8 + 2. Its lazily created list is flagged with
                        // 67108864.
                        case 218:
                            if ((mutable_bitField0_ & 67108864) != 67108864) {
                                this.routerDeviceList_ = new ArrayList();
                                mutable_bitField0_ |= 67108864;
                            }

                            this.routerDeviceList_.add(input.a(CommonMsgProto.CommonMsg.Summary.PARSER, extensionRegistry));
                            break;
                        // Field 28, tag 226 = 28 × 8 + 2, presence bit 16777216.
                        case 226:
                            this.bitField0_ |= 16777216;
                            this.deviceId_ = input.l();
                            break;
                        // Field 29, tag 234 = 29 × 8 + 2. It is the last case, so control leaves
                        // the switch after the append.
                        case 234:
                            if ((mutable_bitField0_ & 268435456) != 268435456) {
                                this.props_ = new ArrayList();
                                mutable_bitField0_ |= 268435456;
                            }

                            this.props_.add(input.a(CommonMsgProto.CommonMsg.Property.PARSER, extensionRegistry));
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partly filled message, so callers such as Builder.mergeFrom can
                // still use what was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures become an InvalidProtocolBufferException carrying the same
                // partial message, so callers handle a single exception type.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure. Only lists created during this parse are wrapped
                // unmodifiable; a list never seen keeps the emptyList from initFields.
                if ((mutable_bitField0_ & 1048576) == 1048576) {
                    this.cards_ = Collections.unmodifiableList(this.cards_);
                }

                if ((mutable_bitField0_ & 33554432) == 33554432) {
                    this.routerUserShare_ = Collections.unmodifiableList(this.routerUserShare_);
                }

                if ((mutable_bitField0_ & 67108864) == 67108864) {
                    this.routerDeviceList_ = Collections.unmodifiableList(this.routerDeviceList_);
                }

                if ((mutable_bitField0_ & 268435456) == 268435456) {
                    this.props_ = Collections.unmodifiableList(this.props_);
                }

                // The finally block runs before the exception leaves, so the partial message
                // attached above also ends up with read-only lists and the unknown fields read so
                // far.
                this.unknownFields = unknownFieldsBuilder.a();
                // Last step of every parse, after the lists and unknown fields have been fixed.
                this.makeExtensionsImmutable();
            }
        }

        /**
         * Returns the outer class's static field. Reading it triggers that class's initialization,
         * whose static block assigns it.
         */
        public static final Descriptors.a_2 getDescriptor() {
            return EnvironmentRequestProto.internal_static_msg_EnvironmentRequest_descriptor;
        }

        /**
         * Binds the shared accessor table to this message class and its Builder by calling the
         * table's a method.
         */
        protected an_2.g_2 internalGetFieldAccessorTable() {
            return EnvironmentRequestProto.internal_static_msg_EnvironmentRequest_fieldAccessorTable.a(EnvironmentRequest.class, Builder.class);
        }

        /**
         * Lets generic library code parse this type through the same PARSER that the static
         * parseFrom methods use.
         */
        public ba_2 getParserForType() {
            return PARSER;
        }

        /**
         * Bit 1 of bitField0_. It is false when field 1 never appeared, and always false for the
         * default instance.
         */
        public boolean hasStartId() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * If the field still holds a g_2, decodes it with h() and stores the String only when i()
         * returns true. Otherwise the decoded String is returned but the g_2 stays, so the next
         * call decodes again.
         */
        public String getStartId() {
            Object ref = this.startId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i()) {
                    this.startId_ = s;
                }

                return s;
            }
        }

        /**
         * Converts a stored String to g_2 with g_2.a and keeps it, so the field's form follows the
         * last accessor used. writeTo and getSerializedSize read this form.
         */
        public com.google.protobuf.g_2 getStartIdBytes() {
            Object ref = this.startId_;
            if (ref instanceof String) {
                com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                this.startId_ = b;
                return b;
            } else {
                return (com.google.protobuf.g_2) ref;
            }
        }

        /**
         * Bit 2; one of the two presence checks isInitialized requires.
         */
        public boolean hasCurrentTime() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Returns 0 when absent, because initFields sets 0 and only tag 16 changes the value.
         */
        public long getCurrentTime() {
            return this.currentTime_;
        }

        /**
         * Bit 4, for field 3.
         */
        public boolean hasStartTime() {
            return (this.bitField0_ & 4) == 4;
        }

        public long getStartTime() {
            return this.startTime_;
        }

        /**
         * Bit 8, for field 4.
         */
        public boolean hasHardwareType() {
            return (this.bitField0_ & 8) == 8;
        }

        /**
         * Same lazy decode as getStartId applied to field 4. A stored g_2 that fails the i() check
         * is decoded afresh on every call.
         */
        public String getHardwareType() {
            Object ref = this.hardwareType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i()) {
                    this.hardwareType_ = s;
                }

                return s;
            }
        }

        /**
         * Caches the g_2 form of field 4; writeTo leaves the field in this form after
         * serialization.
         */
        public com.google.protobuf.g_2 getHardwareTypeBytes() {
            Object ref = this.hardwareType_;
            if (ref instanceof String) {
                com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                this.hardwareType_ = b;
                return b;
            } else {
                return (com.google.protobuf.g_2) ref;
            }
        }

        /**
         * Bit 16, for field 5.
         */
        public boolean hasProductVendor() {
            return (this.bitField0_ & 16) == 16;
        }

        public String getProductVendor() {
            Object ref = this.productVendor_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i()) {
                    this.productVendor_ = s;
                }

                return s;
            }
        }

        public com.google.protobuf.g_2 getProductVendorBytes() {
            Object ref = this.productVendor_;
            if (ref instanceof String) {
                com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                this.productVendor_ = b;
                return b;
            } else {
                return (com.google.protobuf.g_2) ref;
            }
        }

        /**
         * Bit 32, for field 6. It tells an absent Version apart from one that was parsed but
         * carries only default values.
         */
        public boolean hasBuildVersion() {
            return (this.bitField0_ & 32) == 32;
        }

        /**
         * Returns the stored Version directly; in a parsed message without field 6 this is
         * Version's default instance.
         */
        public CommonMsgProto.CommonMsg.Version getBuildVersion() {
            return this.buildVersion_;
        }

        /**
         * Returns the same object as getBuildVersion, since the message keeps no nested builders.
         */
        public CommonMsgProto.CommonMsg.VersionOrBuilder getBuildVersionOrBuilder() {
            return this.buildVersion_;
        }

        /**
         * Bit 64, for field 7.
         */
        public boolean hasProductModel() {
            return (this.bitField0_ & 64) == 64;
        }

        public String getProductModel() {
            Object ref = this.productModel_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i()) {
                    this.productModel_ = s;
                }

                return s;
            }
        }

        public com.google.protobuf.g_2 getProductModelBytes() {
            Object ref = this.productModel_;
            if (ref instanceof String) {
                com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                this.productModel_ = b;
                return b;
            } else {
                return (com.google.protobuf.g_2) ref;
            }
        }

        /**
         * Bit 128, for field 8.
         */
        public boolean hasHardwareVersion() {
            return (this.bitField0_ & 128) == 128;
        }

        public CommonMsgProto.CommonMsg.Version getHardwareVersion() {
            return this.hardwareVersion_;
        }

        public CommonMsgProto.CommonMsg.VersionOrBuilder getHardwareVersionOrBuilder() {
            return this.hardwareVersion_;
        }

        /**
         * Bit 256, for field 9.
         */
        public boolean hasMacAddress() {
            return (this.bitField0_ & 256) == 256;
        }

        public String getMacAddress() {
            Object ref = this.macAddress_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i()) {
                    this.macAddress_ = s;
                }

                return s;
            }
        }

        public com.google.protobuf.g_2 getMacAddressBytes() {
            Object ref = this.macAddress_;
            if (ref instanceof String) {
                com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                this.macAddress_ = b;
                return b;
            } else {
                return (com.google.protobuf.g_2) ref;
            }
        }

        /**
         * Bit 512, for field 10.
         */
        public boolean hasOsType() {
            return (this.bitField0_ & 512) == 512;
        }

        public String getOsType() {
            Object ref = this.osType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i()) {
                    this.osType_ = s;
                }

                return s;
            }
        }

        public com.google.protobuf.g_2 getOsTypeBytes() {
            Object ref = this.osType_;
            if (ref instanceof String) {
                com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                this.osType_ = b;
                return b;
            } else {
                return (com.google.protobuf.g_2) ref;
            }
        }

        /**
         * Bit 1024, for field 11. getIsRoot returns false both when the field is absent and when
         * it was set to false, so use this to tell the two apart.
         */
        public boolean hasIsRoot() {
            return (this.bitField0_ & 1024) == 1024;
        }

        public boolean getIsRoot() {
            return this.isRoot_;
        }

        /**
         * Bit 2048, for field 12.
         */
        public boolean hasCpVersion() {
            return (this.bitField0_ & 2048) == 2048;
        }

        public String getCpVersion() {
            Object ref = this.cpVersion_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i()) {
                    this.cpVersion_ = s;
                }

                return s;
            }
        }

        public com.google.protobuf.g_2 getCpVersionBytes() {
            Object ref = this.cpVersion_;
            if (ref instanceof String) {
                com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                this.cpVersion_ = b;
                return b;
            } else {
                return (com.google.protobuf.g_2) ref;
            }
        }

        /**
         * Bit 4096, for field 13.
         */
        public boolean hasOsVersion() {
            return (this.bitField0_ & 4096) == 4096;
        }

        public CommonMsgProto.CommonMsg.Version getOsVersion() {
            return this.osVersion_;
        }

        public CommonMsgProto.CommonMsg.VersionOrBuilder getOsVersionOrBuilder() {
            return this.osVersion_;
        }

        /**
         * Bit 8192, for field 14.
         */
        public boolean hasKernelVersion() {
            return (this.bitField0_ & 8192) == 8192;
        }

        public CommonMsgProto.CommonMsg.Version getKernelVersion() {
            return this.kernelVersion_;
        }

        public CommonMsgProto.CommonMsg.VersionOrBuilder getKernelVersionOrBuilder() {
            return this.kernelVersion_;
        }

        /**
         * Bit 16384, for field 15.
         */
        public boolean hasUiVersion() {
            return (this.bitField0_ & 16384) == 16384;
        }

        public CommonMsgProto.CommonMsg.Version getUiVersion() {
            return this.uiVersion_;
        }

        public CommonMsgProto.CommonMsg.VersionOrBuilder getUiVersionOrBuilder() {
            return this.uiVersion_;
        }

        /**
         * Bit 32768, for field 16.
         */
        public boolean hasNetworkType() {
            return (this.bitField0_ & 32768) == 32768;
        }

        public String getNetworkType() {
            Object ref = this.networkType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i()) {
                    this.networkType_ = s;
                }

                return s;
            }
        }

        public com.google.protobuf.g_2 getNetworkTypeBytes() {
            Object ref = this.networkType_;
            if (ref instanceof String) {
                com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                this.networkType_ = b;
                return b;
            } else {
                return (com.google.protobuf.g_2) ref;
            }
        }

        /**
         * Bit 65536, for field 17.
         */
        public boolean hasIpAddress() {
            return (this.bitField0_ & 65536) == 65536;
        }

        public String getIpAddress() {
            Object ref = this.ipAddress_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i()) {
                    this.ipAddress_ = s;
                }

                return s;
            }
        }

        public com.google.protobuf.g_2 getIpAddressBytes() {
            Object ref = this.ipAddress_;
            if (ref instanceof String) {
                com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                this.ipAddress_ = b;
                return b;
            } else {
                return (com.google.protobuf.g_2) ref;
            }
        }

        /**
         * Bit 131072, for field 18.
         */
        public boolean hasBandWidth() {
            return (this.bitField0_ & 131072) == 131072;
        }

        public float getBandWidth() {
            return this.bandWidth_;
        }

        /**
         * Bit 262144, for field 19.
         */
        public boolean hasLocation() {
            return (this.bitField0_ & 262144) == 262144;
        }

        public String getLocation() {
            Object ref = this.location_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i()) {
                    this.location_ = s;
                }

                return s;
            }
        }

        public com.google.protobuf.g_2 getLocationBytes() {
            Object ref = this.location_;
            if (ref instanceof String) {
                com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                this.location_ = b;
                return b;
            } else {
                return (com.google.protobuf.g_2) ref;
            }
        }

        /**
         * Bit 524288, for field 20; it is the highest bit that the message and Builder layouts
         * share.
         */
        public boolean hasBatteryStatus() {
            return (this.bitField0_ & 524288) == 524288;
        }

        public int getBatteryStatus() {
            return this.batteryStatus_;
        }

        /**
         * Returns the internal list itself, not a copy. After parsing, it is either unmodifiable
         * or the shared empty list.
         */
        public List getCardsList() {
            return this.cards_;
        }

        public List getCardsOrBuilderList() {
            return this.cards_;
        }

        /**
         * The count comes from the list size, because repeated fields have no presence bit.
         */
        public int getCardsCount() {
            return this.cards_.size();
        }

        /**
         * The index must be in 0..count−1, otherwise the list's get throws; the element is cast
         * from the raw List.
         */
        public CommonMsgProto.CommonMsg.SimCard getCards(int index) {
            return (CommonMsgProto.CommonMsg.SimCard) this.cards_.get(index);
        }

        public CommonMsgProto.CommonMsg.SimCardOrBuilder getCardsOrBuilder(int index) {
            return (CommonMsgProto.CommonMsg.SimCardOrBuilder) this.cards_.get(index);
        }

        /**
         * Message bit 1048576 for field 22; in the Builder the same field uses 2097152.
         */
        public boolean hasRouterUserId() {
            return (this.bitField0_ & 1048576) == 1048576;
        }

        public String getRouterUserId() {
            Object ref = this.routerUserId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i()) {
                    this.routerUserId_ = s;
                }

                return s;
            }
        }

        public com.google.protobuf.g_2 getRouterUserIdBytes() {
            Object ref = this.routerUserId_;
            if (ref instanceof String) {
                com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                this.routerUserId_ = b;
                return b;
            } else {
                return (com.google.protobuf.g_2) ref;
            }
        }

        /**
         * Message bit 2097152 for field 23; in the Builder it is 4194304.
         */
        public boolean hasRouterFirstActive() {
            return (this.bitField0_ & 2097152) == 2097152;
        }

        public boolean getRouterFirstActive() {
            return this.routerFirstActive_;
        }

        /**
         * Message bit 4194304 for field 24; in the Builder it is 8388608.
         */
        public boolean hasRouterTotalDisk() {
            return (this.bitField0_ & 4194304) == 4194304;
        }

        public float getRouterTotalDisk() {
            return this.routerTotalDisk_;
        }

        /**
         * Message bit 8388608 for field 25; in the Builder it is 16777216.
         */
        public boolean hasRouterUsedDisk() {
            return (this.bitField0_ & 8388608) == 8388608;
        }

        public float getRouterUsedDisk() {
            return this.routerUsedDisk_;
        }

        /**
         * Internal list of field 26, returned as is.
         */
        public List getRouterUserShareList() {
            return this.routerUserShare_;
        }

        public List getRouterUserShareOrBuilderList() {
            return this.routerUserShare_;
        }

        public int getRouterUserShareCount() {
            return this.routerUserShare_.size();
        }

        public CommonMsgProto.CommonMsg.Summary getRouterUserShare(int index) {
            return (CommonMsgProto.CommonMsg.Summary) this.routerUserShare_.get(index);
        }

        public CommonMsgProto.CommonMsg.SummaryOrBuilder getRouterUserShareOrBuilder(int index) {
            return (CommonMsgProto.CommonMsg.SummaryOrBuilder) this.routerUserShare_.get(index);
        }

        /**
         * Internal list of field 27, returned as is.
         */
        public List getRouterDeviceListList() {
            return this.routerDeviceList_;
        }

        public List getRouterDeviceListOrBuilderList() {
            return this.routerDeviceList_;
        }

        public int getRouterDeviceListCount() {
            return this.routerDeviceList_.size();
        }

        public CommonMsgProto.CommonMsg.Summary getRouterDeviceList(int index) {
            return (CommonMsgProto.CommonMsg.Summary) this.routerDeviceList_.get(index);
        }

        public CommonMsgProto.CommonMsg.SummaryOrBuilder getRouterDeviceListOrBuilder(int index) {
            return (CommonMsgProto.CommonMsg.SummaryOrBuilder) this.routerDeviceList_.get(index);
        }

        /**
         * Message bit 16777216 for field 28; in the Builder it is 134217728.
         */
        public boolean hasDeviceId() {
            return (this.bitField0_ & 16777216) == 16777216;
        }

        public String getDeviceId() {
            Object ref = this.deviceId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i()) {
                    this.deviceId_ = s;
                }

                return s;
            }
        }

        public com.google.protobuf.g_2 getDeviceIdBytes() {
            Object ref = this.deviceId_;
            if (ref instanceof String) {
                com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                this.deviceId_ = b;
                return b;
            } else {
                return (com.google.protobuf.g_2) ref;
            }
        }

        /**
         * Internal list of field 29, returned as is.
         */
        public List getPropsList() {
            return this.props_;
        }

        public List getPropsOrBuilderList() {
            return this.props_;
        }

        public int getPropsCount() {
            return this.props_.size();
        }

        public CommonMsgProto.CommonMsg.Property getProps(int index) {
            return (CommonMsgProto.CommonMsg.Property) this.props_.get(index);
        }

        public CommonMsgProto.CommonMsg.PropertyOrBuilder getPropsOrBuilder(int index) {
            return (CommonMsgProto.CommonMsg.PropertyOrBuilder) this.props_.get(index);
        }

        /**
         * Sets every field to its default: strings to empty, numbers to 0, booleans to false,
         * nested Versions to Version's default instance, and lists to Collections.emptyList(). It
         * runs at the start of parsing and once for defaultInstance, and leaves bitField0_ alone.
         */
        private void initFields() {
            this.startId_ = "";
            this.currentTime_ = 0L;
            this.startTime_ = 0L;
            this.hardwareType_ = "";
            this.productVendor_ = "";
            this.buildVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
            this.productModel_ = "";
            this.hardwareVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
            this.macAddress_ = "";
            this.osType_ = "";
            this.isRoot_ = false;
            this.cpVersion_ = "";
            this.osVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
            this.kernelVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
            this.uiVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
            this.networkType_ = "";
            this.ipAddress_ = "";
            this.bandWidth_ = 0.0F;
            this.location_ = "";
            this.batteryStatus_ = 0;
            this.cards_ = Collections.emptyList();
            this.routerUserId_ = "";
            this.routerFirstActive_ = false;
            this.routerTotalDisk_ = 0.0F;
            this.routerUsedDisk_ = 0.0F;
            this.routerUserShare_ = Collections.emptyList();
            this.routerDeviceList_ = Collections.emptyList();
            this.deviceId_ = "";
            this.props_ = Collections.emptyList();
        }

        /**
         * Valid only if fields 1 and 2 are present and every element of all four repeated lists
         * reports itself initialized; the first failure stores 0. For example, a message with
         * startId but no currentTime returns false without looking at any list. The answer is
         * memoized.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else if (!this.hasStartId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasCurrentTime()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                // Each element runs its own isInitialized, so one nested SimCard missing a
                // required field invalidates the whole message.
                for (int i = 0; i < this.getCardsCount(); ++i) {
                    if (!this.getCards(i).isInitialized()) {
                        this.memoizedIsInitialized = 0;
                        return false;
                    }
                }

                for (int i = 0; i < this.getRouterUserShareCount(); ++i) {
                    if (!this.getRouterUserShare(i).isInitialized()) {
                        this.memoizedIsInitialized = 0;
                        return false;
                    }
                }

                for (int i = 0; i < this.getRouterDeviceListCount(); ++i) {
                    if (!this.getRouterDeviceList(i).isInitialized()) {
                        this.memoizedIsInitialized = 0;
                        return false;
                    }
                }

                for (int i = 0; i < this.getPropsCount(); ++i) {
                    if (!this.getProps(i).isInitialized()) {
                        this.memoizedIsInitialized = 0;
                        return false;
                    }
                }

                // Stores 1 only after all four loops pass, so later calls return at once from the
                // cache.
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Writes each present singular field and every list element in ascending field-number
         * order, so cards (21) comes between batteryStatus (20) and routerUserId (22). Unknown
         * fields follow at the end. Absent fields and empty lists write nothing.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            // Computes and memoizes the total size before any output, so sizes are ready while the
            // fields are written.
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                // Strings are written in their g_2 form, which also leaves that form cached in the
                // field.
                output.a(1, this.getStartIdBytes());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.a(2, this.currentTime_);
            }

            if ((this.bitField0_ & 4) == 4) {
                output.a(3, this.startTime_);
            }

            if ((this.bitField0_ & 8) == 8) {
                output.a(4, this.getHardwareTypeBytes());
            }

            if ((this.bitField0_ & 16) == 16) {
                output.a(5, this.getProductVendorBytes());
            }

            if ((this.bitField0_ & 32) == 32) {
                // Nested Versions are written with output.c under their field number, here 6.
                output.c(6, this.buildVersion_);
            }

            if ((this.bitField0_ & 64) == 64) {
                output.a(7, this.getProductModelBytes());
            }

            if ((this.bitField0_ & 128) == 128) {
                output.c(8, this.hardwareVersion_);
            }

            if ((this.bitField0_ & 256) == 256) {
                output.a(9, this.getMacAddressBytes());
            }

            if ((this.bitField0_ & 512) == 512) {
                output.a(10, this.getOsTypeBytes());
            }

            if ((this.bitField0_ & 1024) == 1024) {
                // Booleans go through output.a like the strings; the overload is chosen by
                // argument type.
                output.a(11, this.isRoot_);
            }

            if ((this.bitField0_ & 2048) == 2048) {
                output.a(12, this.getCpVersionBytes());
            }

            if ((this.bitField0_ & 4096) == 4096) {
                output.c(13, this.osVersion_);
            }

            if ((this.bitField0_ & 8192) == 8192) {
                output.c(14, this.kernelVersion_);
            }

            if ((this.bitField0_ & 16384) == 16384) {
                output.c(15, this.uiVersion_);
            }

            if ((this.bitField0_ & 32768) == 32768) {
                output.a(16, this.getNetworkTypeBytes());
            }

            if ((this.bitField0_ & 65536) == 65536) {
                output.a(17, this.getIpAddressBytes());
            }

            if ((this.bitField0_ & 131072) == 131072) {
                // Floats go through output.a as well, matching the fixed 32-bit tag 149 read by
                // the parser.
                output.a(18, this.bandWidth_);
            }

            if ((this.bitField0_ & 262144) == 262144) {
                output.a(19, this.getLocationBytes());
            }

            if ((this.bitField0_ & 524288) == 524288) {
                // The int field uses output.c with field number 20, paired with
                // CodedOutputStream.i in the size calculation.
                output.c(20, this.batteryStatus_);
            }

            // One entry per element, each under field number 21. No presence check is needed,
            // because an empty list skips the loop.
            for (int i = 0; i < this.cards_.size(); ++i) {
                output.c(21, (ax_2) this.cards_.get(i));
            }

            if ((this.bitField0_ & 1048576) == 1048576) {
                output.a(22, this.getRouterUserIdBytes());
            }

            if ((this.bitField0_ & 2097152) == 2097152) {
                output.a(23, this.routerFirstActive_);
            }

            if ((this.bitField0_ & 4194304) == 4194304) {
                output.a(24, this.routerTotalDisk_);
            }

            if ((this.bitField0_ & 8388608) == 8388608) {
                output.a(25, this.routerUsedDisk_);
            }

            // Field 26 entries are written after the four router scalars, keeping ascending order.
            for (int i = 0; i < this.routerUserShare_.size(); ++i) {
                output.c(26, (ax_2) this.routerUserShare_.get(i));
            }

            for (int i = 0; i < this.routerDeviceList_.size(); ++i) {
                output.c(27, (ax_2) this.routerDeviceList_.get(i));
            }

            if ((this.bitField0_ & 16777216) == 16777216) {
                output.a(28, this.getDeviceIdBytes());
            }

            // Field 29 entries are the last known data written.
            for (int i = 0; i < this.props_.size(); ++i) {
                output.c(29, (ax_2) this.props_.get(i));
            }

            // Unknown fields go after field 29, mirroring the last addition in getSerializedSize.
            this.getUnknownFields().writeTo(output);
        }

        /**
         * Sums the encoded size of each present field, each list element and the unknown fields,
         * using the same presence checks as writeTo. The total is stored in
         * memoizedSerializedSize.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            // Any stored value other than -1 is returned as is.
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    // Uses the g_2 form of the string, converting and caching it if the field held
                    // a String.
                    size += CodedOutputStream.c(1, this.getStartIdBytes());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.f(2, this.currentTime_);
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.f(3, this.startTime_);
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.c(4, this.getHardwareTypeBytes());
                }

                if ((this.bitField0_ & 16) == 16) {
                    size += CodedOutputStream.c(5, this.getProductVendorBytes());
                }

                if ((this.bitField0_ & 32) == 32) {
                    // Nested Versions are sized with CodedOutputStream.g, the same helper used for
                    // list elements below.
                    size += CodedOutputStream.g(6, this.buildVersion_);
                }

                if ((this.bitField0_ & 64) == 64) {
                    size += CodedOutputStream.c(7, this.getProductModelBytes());
                }

                if ((this.bitField0_ & 128) == 128) {
                    size += CodedOutputStream.g(8, this.hardwareVersion_);
                }

                if ((this.bitField0_ & 256) == 256) {
                    size += CodedOutputStream.c(9, this.getMacAddressBytes());
                }

                if ((this.bitField0_ & 512) == 512) {
                    size += CodedOutputStream.c(10, this.getOsTypeBytes());
                }

                if ((this.bitField0_ & 1024) == 1024) {
                    size += CodedOutputStream.b(11, this.isRoot_);
                }

                if ((this.bitField0_ & 2048) == 2048) {
                    size += CodedOutputStream.c(12, this.getCpVersionBytes());
                }

                if ((this.bitField0_ & 4096) == 4096) {
                    size += CodedOutputStream.g(13, this.osVersion_);
                }

                if ((this.bitField0_ & 8192) == 8192) {
                    size += CodedOutputStream.g(14, this.kernelVersion_);
                }

                if ((this.bitField0_ & 16384) == 16384) {
                    size += CodedOutputStream.g(15, this.uiVersion_);
                }

                if ((this.bitField0_ & 32768) == 32768) {
                    size += CodedOutputStream.c(16, this.getNetworkTypeBytes());
                }

                if ((this.bitField0_ & 65536) == 65536) {
                    size += CodedOutputStream.c(17, this.getIpAddressBytes());
                }

                if ((this.bitField0_ & 131072) == 131072) {
                    size += CodedOutputStream.b(18, this.bandWidth_);
                }

                if ((this.bitField0_ & 262144) == 262144) {
                    size += CodedOutputStream.c(19, this.getLocationBytes());
                }

                if ((this.bitField0_ & 524288) == 524288) {
                    size += CodedOutputStream.i(20, this.batteryStatus_);
                }

                // Each SimCard adds its own tagged size, so the total grows with the element
                // count.
                for (int i = 0; i < this.cards_.size(); ++i) {
                    size += CodedOutputStream.g(21, (ax_2) this.cards_.get(i));
                }

                if ((this.bitField0_ & 1048576) == 1048576) {
                    size += CodedOutputStream.c(22, this.getRouterUserIdBytes());
                }

                if ((this.bitField0_ & 2097152) == 2097152) {
                    size += CodedOutputStream.b(23, this.routerFirstActive_);
                }

                if ((this.bitField0_ & 4194304) == 4194304) {
                    size += CodedOutputStream.b(24, this.routerTotalDisk_);
                }

                if ((this.bitField0_ & 8388608) == 8388608) {
                    size += CodedOutputStream.b(25, this.routerUsedDisk_);
                }

                for (int i = 0; i < this.routerUserShare_.size(); ++i) {
                    size += CodedOutputStream.g(26, (ax_2) this.routerUserShare_.get(i));
                }

                for (int i = 0; i < this.routerDeviceList_.size(); ++i) {
                    size += CodedOutputStream.g(27, (ax_2) this.routerDeviceList_.get(i));
                }

                if ((this.bitField0_ & 16777216) == 16777216) {
                    size += CodedOutputStream.c(28, this.getDeviceIdBytes());
                }

                for (int i = 0; i < this.props_.size(); ++i) {
                    size += CodedOutputStream.g(29, (ax_2) this.props_.get(i));
                }

                // Unknown fields count toward the total, matching their output at the end of
                // writeTo.
                size += this.getUnknownFields().getSerializedSize();
                // Memoized only after the full sum, so a partial total is never stored.
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        /**
         * Hands Java serialization to the superclass's replacement object.
         */
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a complete message through PARSER; the result is cast because PARSER is typed as
         * ba_2.
         */
        public static EnvironmentRequest parseFrom(com.google.protobuf.g_2 data) throws InvalidProtocolBufferException {
            return (EnvironmentRequest) PARSER.parseFrom(data);
        }

        public static EnvironmentRequest parseFrom(com.google.protobuf.g_2 data, al_2 extensionRegistry)
                throws InvalidProtocolBufferException {
            return (EnvironmentRequest) PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Byte-array variant; like the others, it casts PARSER's result.
         */
        public static EnvironmentRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (EnvironmentRequest) PARSER.parseFrom(data);
        }

        public static EnvironmentRequest parseFrom(byte[] data, al_2 extensionRegistry)
                throws InvalidProtocolBufferException {
            return (EnvironmentRequest) PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads from the stream through PARSER and may throw IOException as well as parse errors.
         */
        public static EnvironmentRequest parseFrom(InputStream input) throws IOException {
            return (EnvironmentRequest) PARSER.parseFrom(input);
        }

        public static EnvironmentRequest parseFrom(InputStream input, al_2 extensionRegistry) throws IOException {
            return (EnvironmentRequest) PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Delimited variant for streams that hold more than one message, delegated to
         * PARSER.parseDelimitedFrom.
         */
        public static EnvironmentRequest parseDelimitedFrom(InputStream input) throws IOException {
            return (EnvironmentRequest) PARSER.parseDelimitedFrom(input);
        }

        public static EnvironmentRequest parseDelimitedFrom(InputStream input, al_2 extensionRegistry)
                throws IOException {
            return (EnvironmentRequest) PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Variant taking an h_2, the same input type the parsing constructor reads.
         */
        public static EnvironmentRequest parseFrom(com.google.protobuf.h_2 input) throws IOException {
            return (EnvironmentRequest) PARSER.parseFrom(input);
        }

        public static EnvironmentRequest parseFrom(com.google.protobuf.h_2 input, al_2 extensionRegistry)
                throws IOException {
            return (EnvironmentRequest) PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * New builder with every field at its default and no presence bits set.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the prototype's present fields and list contents through mergeFrom. Passing the
         * default instance yields an empty builder, because mergeFrom returns early for it.
         */
        public static Builder newBuilder(EnvironmentRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Builder preloaded with this message's present fields. Lists are adopted as shared
         * immutable lists until the builder edits them.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder attached to a parent, created through the parent-taking constructor.
         */
        protected Builder newBuilderForType(an_2.b_2 parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Shared default instance; every has-method on it returns false.
         */
        public static EnvironmentRequest getDefaultInstance() {
            return defaultInstance;
        }

        public EnvironmentRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Unknown fields collected during parsing, or those copied from the builder by
         * buildPartial.
         */
        public final bp_2 getUnknownFields() {
            return this.unknownFields;
        }

        static {
            // PARSER is assigned before defaultInstance is built. defaultInstance is created with
            // the no-init constructor and then filled by initFields, leaving bitField0_ at 0.
            PARSER = new RequestParser();
            defaultInstance = new EnvironmentRequest(true);
            defaultInstance.initFields();
        }

        /**
         * Parser for this message. parsePartialFrom runs the parsing constructor and applies no
         * required-field check itself.
         */
        static class RequestParser extends ah_2 {
            RequestParser() {
            }

            public EnvironmentRequest parsePartialFrom(com.google.protobuf.h_2 input,
                                                       al_2 extensionRegistry) throws InvalidProtocolBufferException {
                // Each call creates a new message and reads the whole input into it.
                return new EnvironmentRequest(input, extensionRegistry);
            }
        }

        /**
         * Mutable counterpart of the message. Each nested Version is stored directly until a
         * nested builder is requested, after which a bk_2 holder keeps it and the direct field is
         * null. Each list is likewise either a plain List with a private-copy flag or held in a
         * bc_2 holder. bitField0_ uses bit (field number − 1) for every field, so buildPartial
         * must remap it. Mutators call onChanged and return this for chaining.
         */
        public static final class Builder extends an_2.a_2 implements EnvironmentRequestOrBuilder {
            /**
             * Bit k stands for field k+1. For singular fields it means present; for the four
             * repeated fields it means the list is a private ArrayList that may be edited in
             * place. For example, props is field 29, so its flag is 1 << 28 = 268435456.
             */
            private int bitField0_;
            private Object startId_;
            private long currentTime_;
            private long startTime_;
            private Object hardwareType_;
            private Object productVendor_;
            private CommonMsgProto.CommonMsg.Version buildVersion_;
            /**
             * Null until getBuildVersionFieldBuilder runs. From then on it holds the value and
             * buildVersion_ is null, so every buildVersion accessor checks this first.
             */
            private bk_2 buildVersionBuilder_;
            private Object productModel_;
            private CommonMsgProto.CommonMsg.Version hardwareVersion_;
            private bk_2 hardwareVersionBuilder_;
            private Object macAddress_;
            private Object osType_;
            private boolean isRoot_;
            private Object cpVersion_;
            private CommonMsgProto.CommonMsg.Version osVersion_;
            private bk_2 osVersionBuilder_;
            private CommonMsgProto.CommonMsg.Version kernelVersion_;
            private bk_2 kernelVersionBuilder_;
            private CommonMsgProto.CommonMsg.Version uiVersion_;
            private bk_2 uiVersionBuilder_;
            private Object networkType_;
            private Object ipAddress_;
            private float bandWidth_;
            private Object location_;
            private int batteryStatus_;
            private List cards_;
            /**
             * Null until getCardsFieldBuilder runs. Afterwards it owns the list and cards_ is
             * null, so each cards method branches on it.
             */
            private bc_2 cardsBuilder_;
            private Object routerUserId_;
            private boolean routerFirstActive_;
            private float routerTotalDisk_;
            private float routerUsedDisk_;
            private List routerUserShare_;
            private bc_2 routerUserShareBuilder_;
            private List routerDeviceList_;
            private bc_2 routerDeviceListBuilder_;
            private Object deviceId_;
            private List props_;
            private bc_2 propsBuilder_;

            /**
             * Returns the result of clone(), typed as com.google.protobuf.b_2.a_2.
             */
            public com.google.protobuf.b_2.a_2 clone_2() {
                return clone();
            }

            /**
             * Static copy of the message's descriptor lookup, available on the builder type.
             */
            public static final Descriptors.a_2 getDescriptor() {
                return EnvironmentRequestProto.internal_static_msg_EnvironmentRequest_descriptor;
            }

            protected an_2.g_2 internalGetFieldAccessorTable() {
                return EnvironmentRequestProto.internal_static_msg_EnvironmentRequest_fieldAccessorTable.a(EnvironmentRequest.class, Builder.class);
            }

            /**
             * Same defaults as the message's initFields, with no presence bits set; primitives
             * keep Java's zero defaults. maybeForceBuilderInitialization may then move nested
             * values into holders.
             */
            private Builder() {
                this.startId_ = "";
                this.hardwareType_ = "";
                this.productVendor_ = "";
                this.buildVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
                this.productModel_ = "";
                this.hardwareVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
                this.macAddress_ = "";
                this.osType_ = "";
                this.cpVersion_ = "";
                this.osVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
                this.kernelVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
                this.uiVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
                this.networkType_ = "";
                this.ipAddress_ = "";
                this.location_ = "";
                this.cards_ = Collections.emptyList();
                this.routerUserId_ = "";
                this.routerUserShare_ = Collections.emptyList();
                this.routerDeviceList_ = Collections.emptyList();
                this.deviceId_ = "";
                this.props_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            /**
             * Same as the no-argument constructor, but passes parent to the superclass first.
             */
            private Builder(an_2.b_2 parent) {
                super(parent);
                this.startId_ = "";
                this.hardwareType_ = "";
                this.productVendor_ = "";
                this.buildVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
                this.productModel_ = "";
                this.hardwareVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
                this.macAddress_ = "";
                this.osType_ = "";
                this.cpVersion_ = "";
                this.osVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
                this.kernelVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
                this.uiVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
                this.networkType_ = "";
                this.ipAddress_ = "";
                this.location_ = "";
                this.cards_ = Collections.emptyList();
                this.routerUserId_ = "";
                this.routerUserShare_ = Collections.emptyList();
                this.routerDeviceList_ = Collections.emptyList();
                this.deviceId_ = "";
                this.props_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            /**
             * When an_2.alwaysUseFieldBuilders is true, creates all nine holders at once, which
             * nulls the five Version fields and four list fields. Otherwise holders are created
             * only on demand.
             */
            private void maybeForceBuilderInitialization() {
                if (an_2.alwaysUseFieldBuilders) {
                    this.getBuildVersionFieldBuilder();
                    this.getHardwareVersionFieldBuilder();
                    this.getOsVersionFieldBuilder();
                    this.getKernelVersionFieldBuilder();
                    this.getUiVersionFieldBuilder();
                    this.getCardsFieldBuilder();
                    this.getRouterUserShareFieldBuilder();
                    this.getRouterDeviceListFieldBuilder();
                    this.getPropsFieldBuilder();
                }

            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every field to its default and clears its bit. Nested fields with a holder
             * are reset through the holder's g(), and lists with a holder through e(); the holders
             * themselves are kept.
             */
            public Builder clear() {
                super.clear();
                this.startId_ = "";
                // -2 is ~1, so this clears only field 1's bit.
                this.bitField0_ &= -2;
                this.currentTime_ = 0L;
                this.bitField0_ &= -3;
                this.startTime_ = 0L;
                this.bitField0_ &= -5;
                this.hardwareType_ = "";
                this.bitField0_ &= -9;
                this.productVendor_ = "";
                this.bitField0_ &= -17;
                // Without a holder the default Version is stored directly; with one, the holder is
                // reset instead, because buildVersion_ is null in that mode.
                if (this.buildVersionBuilder_ == null) {
                    this.buildVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
                } else {
                    this.buildVersionBuilder_.g();
                }

                // -33 is ~32, which clears field 6's bit.
                this.bitField0_ &= -33;
                this.productModel_ = "";
                this.bitField0_ &= -65;
                if (this.hardwareVersionBuilder_ == null) {
                    this.hardwareVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
                } else {
                    this.hardwareVersionBuilder_.g();
                }

                this.bitField0_ &= -129;
                this.macAddress_ = "";
                this.bitField0_ &= -257;
                this.osType_ = "";
                this.bitField0_ &= -513;
                this.isRoot_ = false;
                this.bitField0_ &= -1025;
                this.cpVersion_ = "";
                this.bitField0_ &= -2049;
                if (this.osVersionBuilder_ == null) {
                    this.osVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
                } else {
                    this.osVersionBuilder_.g();
                }

                this.bitField0_ &= -4097;
                if (this.kernelVersionBuilder_ == null) {
                    this.kernelVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
                } else {
                    this.kernelVersionBuilder_.g();
                }

                this.bitField0_ &= -8193;
                if (this.uiVersionBuilder_ == null) {
                    this.uiVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
                } else {
                    this.uiVersionBuilder_.g();
                }

                this.bitField0_ &= -16385;
                this.networkType_ = "";
                this.bitField0_ &= -32769;
                this.ipAddress_ = "";
                this.bitField0_ &= -65537;
                this.bandWidth_ = 0.0F;
                this.bitField0_ &= -131073;
                this.location_ = "";
                this.bitField0_ &= -262145;
                this.batteryStatus_ = 0;
                this.bitField0_ &= -524289;
                // Without a holder, cards returns to the shared empty list and its private-copy
                // flag is cleared with ~1048576, so the next edit copies first.
                if (this.cardsBuilder_ == null) {
                    this.cards_ = Collections.emptyList();
                    this.bitField0_ &= -1048577;
                } else {
                    this.cardsBuilder_.e();
                }

                // routerUserId's builder bit is 2097152 (field 22 → bit 21), cleared by its
                // complement -2097153.
                this.routerUserId_ = "";
                this.bitField0_ &= -2097153;
                this.routerFirstActive_ = false;
                this.bitField0_ &= -4194305;
                this.routerTotalDisk_ = 0.0F;
                this.bitField0_ &= -8388609;
                this.routerUsedDisk_ = 0.0F;
                this.bitField0_ &= -16777217;
                if (this.routerUserShareBuilder_ == null) {
                    this.routerUserShare_ = Collections.emptyList();
                    this.bitField0_ &= -33554433;
                } else {
                    this.routerUserShareBuilder_.e();
                }

                if (this.routerDeviceListBuilder_ == null) {
                    this.routerDeviceList_ = Collections.emptyList();
                    this.bitField0_ &= -67108865;
                } else {
                    this.routerDeviceListBuilder_.e();
                }

                this.deviceId_ = "";
                // deviceId is field 28, so its builder bit is 1 << 27 = 134217728.
                this.bitField0_ &= -134217729;
                if (this.propsBuilder_ == null) {
                    this.props_ = Collections.emptyList();
                    this.bitField0_ &= -268435457;
                } else {
                    this.propsBuilder_.e();
                }

                // Returns this, so a caller can chain clear() with setters.
                return this;
            }

            /**
             * Builds a partial snapshot and merges it into a new builder. buildPartial freezes
             * this builder's plain lists, so both builders share them until one of them edits and
             * copies.
             */
            public Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.a_2 getDescriptorForType() {
                return EnvironmentRequestProto.internal_static_msg_EnvironmentRequest_descriptor;
            }

            public EnvironmentRequest getDefaultInstanceForType() {
                return EnvironmentRequest.getDefaultInstance();
            }

            /**
             * Builds first, then throws the library's uninitialized-message exception when
             * isInitialized fails. For example, the call throws if setCurrentTime was never
             * called.
             */
            public EnvironmentRequest build() {
                EnvironmentRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Creates the message, copies each field, and maps presence bits from the builder
             * layout to the message layout. Fields 1–20 keep their bits; builder bits 21–24 move
             * down one to 20–23; builder bit 27 (deviceId) becomes 24. Values are copied whether
             * or not their bit is set.
             */
            public EnvironmentRequest buildPartial() {
                EnvironmentRequest result = new EnvironmentRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                // Assigned even when absent, so an unset field carries its default into the
                // message.
                result.startId_ = this.startId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.currentTime_ = this.currentTime_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.startTime_ = this.startTime_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.hardwareType_ = this.hardwareType_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }

                result.productVendor_ = this.productVendor_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }

                // With a holder, the nested value comes from the holder's d(); without one, the
                // stored Version object is shared with the message.
                if (this.buildVersionBuilder_ == null) {
                    result.buildVersion_ = this.buildVersion_;
                } else {
                    result.buildVersion_ = (CommonMsgProto.CommonMsg.Version) this.buildVersionBuilder_.d();
                }

                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }

                result.productModel_ = this.productModel_;
                if ((from_bitField0_ & 128) == 128) {
                    to_bitField0_ |= 128;
                }

                if (this.hardwareVersionBuilder_ == null) {
                    result.hardwareVersion_ = this.hardwareVersion_;
                } else {
                    result.hardwareVersion_ = (CommonMsgProto.CommonMsg.Version) this.hardwareVersionBuilder_.d();
                }

                if ((from_bitField0_ & 256) == 256) {
                    to_bitField0_ |= 256;
                }

                result.macAddress_ = this.macAddress_;
                if ((from_bitField0_ & 512) == 512) {
                    to_bitField0_ |= 512;
                }

                result.osType_ = this.osType_;
                if ((from_bitField0_ & 1024) == 1024) {
                    to_bitField0_ |= 1024;
                }

                result.isRoot_ = this.isRoot_;
                if ((from_bitField0_ & 2048) == 2048) {
                    to_bitField0_ |= 2048;
                }

                result.cpVersion_ = this.cpVersion_;
                if ((from_bitField0_ & 4096) == 4096) {
                    to_bitField0_ |= 4096;
                }

                if (this.osVersionBuilder_ == null) {
                    result.osVersion_ = this.osVersion_;
                } else {
                    result.osVersion_ = (CommonMsgProto.CommonMsg.Version) this.osVersionBuilder_.d();
                }

                if ((from_bitField0_ & 8192) == 8192) {
                    to_bitField0_ |= 8192;
                }

                if (this.kernelVersionBuilder_ == null) {
                    result.kernelVersion_ = this.kernelVersion_;
                } else {
                    result.kernelVersion_ = (CommonMsgProto.CommonMsg.Version) this.kernelVersionBuilder_.d();
                }

                if ((from_bitField0_ & 16384) == 16384) {
                    to_bitField0_ |= 16384;
                }

                if (this.uiVersionBuilder_ == null) {
                    result.uiVersion_ = this.uiVersion_;
                } else {
                    result.uiVersion_ = (CommonMsgProto.CommonMsg.Version) this.uiVersionBuilder_.d();
                }

                if ((from_bitField0_ & 32768) == 32768) {
                    to_bitField0_ |= 32768;
                }

                result.networkType_ = this.networkType_;
                if ((from_bitField0_ & 65536) == 65536) {
                    to_bitField0_ |= 65536;
                }

                result.ipAddress_ = this.ipAddress_;
                if ((from_bitField0_ & 131072) == 131072) {
                    to_bitField0_ |= 131072;
                }

                result.bandWidth_ = this.bandWidth_;
                if ((from_bitField0_ & 262144) == 262144) {
                    to_bitField0_ |= 262144;
                }

                result.location_ = this.location_;
                if ((from_bitField0_ & 524288) == 524288) {
                    to_bitField0_ |= 524288;
                }

                result.batteryStatus_ = this.batteryStatus_;
                // A plain list is frozen in place and its private-copy flag cleared before being
                // shared with the message. The next builder edit then goes through
                // ensureCardsIsMutable and copies, instead of altering the built message.
                if (this.cardsBuilder_ == null) {
                    if ((this.bitField0_ & 1048576) == 1048576) {
                        this.cards_ = Collections.unmodifiableList(this.cards_);
                        this.bitField0_ &= -1048577;
                    }

                    result.cards_ = this.cards_;
                } else {
                    result.cards_ = this.cardsBuilder_.f();
                }

                // Builder bit 2097152 (routerUserId) maps to message bit 1048576, because the
                // message layout has no slot for cards.
                if ((from_bitField0_ & 2097152) == 2097152) {
                    to_bitField0_ |= 1048576;
                }

                result.routerUserId_ = this.routerUserId_;
                if ((from_bitField0_ & 4194304) == 4194304) {
                    to_bitField0_ |= 2097152;
                }

                result.routerFirstActive_ = this.routerFirstActive_;
                if ((from_bitField0_ & 8388608) == 8388608) {
                    to_bitField0_ |= 4194304;
                }

                result.routerTotalDisk_ = this.routerTotalDisk_;
                // Builder bit 16777216 (routerUsedDisk) becomes message bit 8388608.
                if ((from_bitField0_ & 16777216) == 16777216) {
                    to_bitField0_ |= 8388608;
                }

                result.routerUsedDisk_ = this.routerUsedDisk_;
                // Same freeze-and-share handling as cards, using flag 33554432.
                if (this.routerUserShareBuilder_ == null) {
                    if ((this.bitField0_ & 33554432) == 33554432) {
                        this.routerUserShare_ = Collections.unmodifiableList(this.routerUserShare_);
                        this.bitField0_ &= -33554433;
                    }

                    result.routerUserShare_ = this.routerUserShare_;
                } else {
                    result.routerUserShare_ = this.routerUserShareBuilder_.f();
                }

                if (this.routerDeviceListBuilder_ == null) {
                    if ((this.bitField0_ & 67108864) == 67108864) {
                        this.routerDeviceList_ = Collections.unmodifiableList(this.routerDeviceList_);
                        this.bitField0_ &= -67108865;
                    }

                    result.routerDeviceList_ = this.routerDeviceList_;
                } else {
                    result.routerDeviceList_ = this.routerDeviceListBuilder_.f();
                }

                // Builder bit 134217728 (bit 27) becomes message bit 16777216 (bit 24), since the
                // three list slots below it are dropped.
                if ((from_bitField0_ & 134217728) == 134217728) {
                    to_bitField0_ |= 16777216;
                }

                result.deviceId_ = this.deviceId_;
                if (this.propsBuilder_ == null) {
                    if ((this.bitField0_ & 268435456) == 268435456) {
                        this.props_ = Collections.unmodifiableList(this.props_);
                        this.bitField0_ &= -268435457;
                    }

                    result.props_ = this.props_;
                } else {
                    result.props_ = this.propsBuilder_.f();
                }

                // Presence bits are set last, in a single assignment.
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            /**
             * A source of this same type takes the field-by-field path below; any other aw_2 goes
             * to the superclass's generic merge.
             */
            public Builder mergeFrom(aw_2 other) {
                if (other instanceof EnvironmentRequest) {
                    return this.mergeFrom((EnvironmentRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies each field present in other. Strings take other's stored object as is,
             * scalars go through their setters, nested Versions merge through mergeX, and lists
             * are appended. Fields absent in other leave this builder's values untouched.
             */
            public Builder mergeFrom(EnvironmentRequest other) {
                // Identity check, so a distinct message that merely equals the default still goes
                // through the merge, setting nothing.
                if (other == EnvironmentRequest.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasStartId()) {
                        this.bitField0_ |= 1;
                        // Copies the raw field without conversion, reusing whichever of String or
                        // g_2 other had cached.
                        this.startId_ = other.startId_;
                        this.onChanged();
                    }

                    if (other.hasCurrentTime()) {
                        this.setCurrentTime(other.getCurrentTime());
                    }

                    if (other.hasStartTime()) {
                        this.setStartTime(other.getStartTime());
                    }

                    if (other.hasHardwareType()) {
                        this.bitField0_ |= 8;
                        this.hardwareType_ = other.hardwareType_;
                        this.onChanged();
                    }

                    if (other.hasProductVendor()) {
                        this.bitField0_ |= 16;
                        this.productVendor_ = other.productVendor_;
                        this.onChanged();
                    }

                    // Merges rather than replaces, so a Version set here and a partial one in
                    // other combine.
                    if (other.hasBuildVersion()) {
                        this.mergeBuildVersion(other.getBuildVersion());
                    }

                    if (other.hasProductModel()) {
                        this.bitField0_ |= 64;
                        this.productModel_ = other.productModel_;
                        this.onChanged();
                    }

                    if (other.hasHardwareVersion()) {
                        this.mergeHardwareVersion(other.getHardwareVersion());
                    }

                    if (other.hasMacAddress()) {
                        this.bitField0_ |= 256;
                        this.macAddress_ = other.macAddress_;
                        this.onChanged();
                    }

                    if (other.hasOsType()) {
                        this.bitField0_ |= 512;
                        this.osType_ = other.osType_;
                        this.onChanged();
                    }

                    if (other.hasIsRoot()) {
                        this.setIsRoot(other.getIsRoot());
                    }

                    if (other.hasCpVersion()) {
                        this.bitField0_ |= 2048;
                        this.cpVersion_ = other.cpVersion_;
                        this.onChanged();
                    }

                    if (other.hasOsVersion()) {
                        this.mergeOsVersion(other.getOsVersion());
                    }

                    if (other.hasKernelVersion()) {
                        this.mergeKernelVersion(other.getKernelVersion());
                    }

                    if (other.hasUiVersion()) {
                        this.mergeUiVersion(other.getUiVersion());
                    }

                    if (other.hasNetworkType()) {
                        this.bitField0_ |= 32768;
                        this.networkType_ = other.networkType_;
                        this.onChanged();
                    }

                    if (other.hasIpAddress()) {
                        this.bitField0_ |= 65536;
                        this.ipAddress_ = other.ipAddress_;
                        this.onChanged();
                    }

                    if (other.hasBandWidth()) {
                        this.setBandWidth(other.getBandWidth());
                    }

                    if (other.hasLocation()) {
                        this.bitField0_ |= 262144;
                        this.location_ = other.location_;
                        this.onChanged();
                    }

                    if (other.hasBatteryStatus()) {
                        this.setBatteryStatus(other.getBatteryStatus());
                    }

                    // Plain-list case. If this list is empty, other's immutable list is adopted
                    // directly and the private-copy flag cleared, so a later edit copies it;
                    // otherwise the entries are appended to a private copy. For example, 2 cards
                    // here plus 3 in other give 5, with this builder's entries first.
                    if (this.cardsBuilder_ == null) {
                        if (!other.cards_.isEmpty()) {
                            if (this.cards_.isEmpty()) {
                                this.cards_ = other.cards_;
                                this.bitField0_ &= -1048577;
                            } else {
                                this.ensureCardsIsMutable();
                                this.cards_.addAll(other.cards_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.cards_.isEmpty()) {
                        if (this.cardsBuilder_.d()) {
                            this.cardsBuilder_.b();
                            this.cardsBuilder_ = null;
                            this.cards_ = other.cards_;
                            this.bitField0_ &= -1048577;
                            this.cardsBuilder_ = an_2.alwaysUseFieldBuilders ? this.getCardsFieldBuilder() : null;
                        } else {
                            this.cardsBuilder_.a(other.cards_);
                        }
                    }

                    if (other.hasRouterUserId()) {
                        this.bitField0_ |= 2097152;
                        this.routerUserId_ = other.routerUserId_;
                        this.onChanged();
                    }

                    if (other.hasRouterFirstActive()) {
                        this.setRouterFirstActive(other.getRouterFirstActive());
                    }

                    if (other.hasRouterTotalDisk()) {
                        this.setRouterTotalDisk(other.getRouterTotalDisk());
                    }

                    if (other.hasRouterUsedDisk()) {
                        this.setRouterUsedDisk(other.getRouterUsedDisk());
                    }

                    // Same adopt-or-append rule for field 26, keyed on flag 33554432.
                    if (this.routerUserShareBuilder_ == null) {
                        if (!other.routerUserShare_.isEmpty()) {
                            if (this.routerUserShare_.isEmpty()) {
                                this.routerUserShare_ = other.routerUserShare_;
                                this.bitField0_ &= -33554433;
                            } else {
                                this.ensureRouterUserShareIsMutable();
                                this.routerUserShare_.addAll(other.routerUserShare_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.routerUserShare_.isEmpty()) {
                        if (this.routerUserShareBuilder_.d()) {
                            this.routerUserShareBuilder_.b();
                            this.routerUserShareBuilder_ = null;
                            this.routerUserShare_ = other.routerUserShare_;
                            this.bitField0_ &= -33554433;
                            this.routerUserShareBuilder_ = an_2.alwaysUseFieldBuilders ? this.getRouterUserShareFieldBuilder() : null;
                        } else {
                            this.routerUserShareBuilder_.a(other.routerUserShare_);
                        }
                    }

                    // Same adopt-or-append rule for field 27, keyed on flag 67108864.
                    if (this.routerDeviceListBuilder_ == null) {
                        if (!other.routerDeviceList_.isEmpty()) {
                            if (this.routerDeviceList_.isEmpty()) {
                                this.routerDeviceList_ = other.routerDeviceList_;
                                this.bitField0_ &= -67108865;
                            } else {
                                this.ensureRouterDeviceListIsMutable();
                                this.routerDeviceList_.addAll(other.routerDeviceList_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.routerDeviceList_.isEmpty()) {
                        if (this.routerDeviceListBuilder_.d()) {
                            this.routerDeviceListBuilder_.b();
                            this.routerDeviceListBuilder_ = null;
                            this.routerDeviceList_ = other.routerDeviceList_;
                            this.bitField0_ &= -67108865;
                            this.routerDeviceListBuilder_ = an_2.alwaysUseFieldBuilders ? this.getRouterDeviceListFieldBuilder() : null;
                        } else {
                            this.routerDeviceListBuilder_.a(other.routerDeviceList_);
                        }
                    }

                    if (other.hasDeviceId()) {
                        this.bitField0_ |= 134217728;
                        this.deviceId_ = other.deviceId_;
                        this.onChanged();
                    }

                    // Same adopt-or-append rule for field 29, keyed on flag 268435456.
                    if (this.propsBuilder_ == null) {
                        if (!other.props_.isEmpty()) {
                            if (this.props_.isEmpty()) {
                                this.props_ = other.props_;
                                this.bitField0_ &= -268435457;
                            } else {
                                this.ensurePropsIsMutable();
                                this.props_.addAll(other.props_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.props_.isEmpty()) {
                        if (this.propsBuilder_.d()) {
                            this.propsBuilder_.b();
                            this.propsBuilder_ = null;
                            this.props_ = other.props_;
                            this.bitField0_ &= -268435457;
                            this.propsBuilder_ = an_2.alwaysUseFieldBuilders ? this.getPropsFieldBuilder() : null;
                        } else {
                            this.propsBuilder_.a(other.props_);
                        }
                    }

                    // Other's unknown fields are merged last.
                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            /**
             * Same checks as the message's isInitialized, but recomputed on every call because
             * builder state changes. Lists are read through their holders when holders exist.
             */
            public final boolean isInitialized() {
                if (!this.hasStartId()) {
                    return false;
                } else if (!this.hasCurrentTime()) {
                    return false;
                } else {
                    int i;
                    for (i = 0; i < this.getCardsCount(); ++i) {
                        if (!this.getCards(i).isInitialized()) {
                            return false;
                        }
                    }

                    for (i = 0; i < this.getRouterUserShareCount(); ++i) {
                        if (!this.getRouterUserShare(i).isInitialized()) {
                            return false;
                        }
                    }

                    for (i = 0; i < this.getRouterDeviceListCount(); ++i) {
                        if (!this.getRouterDeviceList(i).isInitialized()) {
                            return false;
                        }
                    }

                    for (i = 0; i < this.getPropsCount(); ++i) {
                        if (!this.getProps(i).isInitialized()) {
                            return false;
                        }
                    }

                    return true;
                }
            }

            /**
             * Parses a whole message, then merges it. On a parse error, the partly read message is
             * taken from the exception and still merged in the finally block before the exception
             * propagates, so the builder keeps everything read before the failure.
             */
            public Builder mergeFrom(com.google.protobuf.h_2 input, al_2 extensionRegistry) throws IOException {
                EnvironmentRequest parsedMessage = null;

                try {
                    parsedMessage = (EnvironmentRequest) EnvironmentRequest.PARSER.parsePartialFrom(input,
                            extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Plain IOExceptions reach this catch too, because the parsing constructor
                    // converts them.
                    parsedMessage = (EnvironmentRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            /**
             * Builder bit 1, the same value as in the message, since fields 1–20 share their
             * layout.
             */
            public boolean hasStartId() {
                return (this.bitField0_ & 1) == 1;
            }

            /**
             * Unlike the message's getter, decodes a g_2 and always stores the resulting String,
             * without an i() check.
             */
            public String getStartId() {
                Object ref = this.startId_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                    String s = bs.h();
                    this.startId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public com.google.protobuf.g_2 getStartIdBytes() {
                Object ref = this.startId_;
                if (ref instanceof String) {
                    com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                    this.startId_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.g_2) ref;
                }
            }

            /**
             * Null is rejected with NullPointerException before any state changes, so a failed
             * call leaves the presence bit as it was.
             */
            public Builder setStartId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.startId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Clears bit 1 and restores the default instance's value for field 1.
             */
            public Builder clearStartId() {
                this.bitField0_ &= -2;
                this.startId_ = EnvironmentRequest.getDefaultInstance().getStartId();
                this.onChanged();
                return this;
            }

            /**
             * Stores the g_2 form directly; it is decoded only if getStartId is called later.
             */
            public Builder setStartIdBytes(com.google.protobuf.g_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.startId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasCurrentTime() {
                return (this.bitField0_ & 2) == 2;
            }

            public long getCurrentTime() {
                return this.currentTime_;
            }

            /**
             * No validation: any long, including 0, sets the bit, so hasCurrentTime becomes true
             * even for a zero value.
             */
            public Builder setCurrentTime(long value) {
                this.bitField0_ |= 2;
                this.currentTime_ = value;
                this.onChanged();
                return this;
            }

            /**
             * Clears bit 2, after which build() fails until the field is set again.
             */
            public Builder clearCurrentTime() {
                this.bitField0_ &= -3;
                this.currentTime_ = 0L;
                this.onChanged();
                return this;
            }

            public boolean hasStartTime() {
                return (this.bitField0_ & 4) == 4;
            }

            public long getStartTime() {
                return this.startTime_;
            }

            /**
             * Sets field 3 and bit 4; no other field depends on it.
             */
            public Builder setStartTime(long value) {
                this.bitField0_ |= 4;
                this.startTime_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearStartTime() {
                this.bitField0_ &= -5;
                this.startTime_ = 0L;
                this.onChanged();
                return this;
            }

            public boolean hasHardwareType() {
                return (this.bitField0_ & 8) == 8;
            }

            public String getHardwareType() {
                Object ref = this.hardwareType_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                    String s = bs.h();
                    this.hardwareType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public com.google.protobuf.g_2 getHardwareTypeBytes() {
                Object ref = this.hardwareType_;
                if (ref instanceof String) {
                    com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                    this.hardwareType_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.g_2) ref;
                }
            }

            /**
             * Field 4 setter; it rejects null and sets bit 8.
             */
            public Builder setHardwareType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 8;
                    this.hardwareType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * -9 is ~8, so only field 4's bit is cleared.
             */
            public Builder clearHardwareType() {
                this.bitField0_ &= -9;
                this.hardwareType_ = EnvironmentRequest.getDefaultInstance().getHardwareType();
                this.onChanged();
                return this;
            }

            public Builder setHardwareTypeBytes(com.google.protobuf.g_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 8;
                    this.hardwareType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasProductVendor() {
                return (this.bitField0_ & 16) == 16;
            }

            public String getProductVendor() {
                Object ref = this.productVendor_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                    String s = bs.h();
                    this.productVendor_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public com.google.protobuf.g_2 getProductVendorBytes() {
                Object ref = this.productVendor_;
                if (ref instanceof String) {
                    com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                    this.productVendor_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.g_2) ref;
                }
            }

            /**
             * Field 5 setter; it rejects null and sets bit 16.
             */
            public Builder setProductVendor(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 16;
                    this.productVendor_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearProductVendor() {
                this.bitField0_ &= -17;
                this.productVendor_ = EnvironmentRequest.getDefaultInstance().getProductVendor();
                this.onChanged();
                return this;
            }

            public Builder setProductVendorBytes(com.google.protobuf.g_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 16;
                    this.productVendor_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasBuildVersion() {
                return (this.bitField0_ & 32) == 32;
            }

            /**
             * Reads through the holder's c() once a holder exists, because buildVersion_ is null
             * from then on.
             */
            public CommonMsgProto.CommonMsg.Version getBuildVersion() {
                return this.buildVersionBuilder_ == null ? this.buildVersion_
                        : (CommonMsgProto.CommonMsg.Version) this.buildVersionBuilder_.c();
            }

            /**
             * Null is rejected only on the direct path; with a holder, the value goes to the
             * holder's a() without a check here. Either way bit 32 is set afterwards.
             */
            public Builder setBuildVersion(CommonMsgProto.CommonMsg.Version value) {
                if (this.buildVersionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.buildVersion_ = value;
                    this.onChanged();
                } else {
                    this.buildVersionBuilder_.a(value);
                }

                this.bitField0_ |= 32;
                return this;
            }

            /**
             * The value comes from builderForValue.build(), so anything that call throws
             * propagates before any state changes.
             */
            public Builder setBuildVersion(CommonMsgProto.CommonMsg.Version.Builder builderForValue) {
                if (this.buildVersionBuilder_ == null) {
                    this.buildVersion_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.buildVersionBuilder_.a(builderForValue.build());
                }

                this.bitField0_ |= 32;
                return this;
            }

            /**
             * Direct path: when bit 32 is set and the current value is not Version's default
             * instance, the two are merged through a new Version builder; otherwise the value
             * replaces the current one. For example, right after clearBuildVersion the bit is off,
             * so the next merge simply stores the value.
             */
            public Builder mergeBuildVersion(CommonMsgProto.CommonMsg.Version value) {
                if (this.buildVersionBuilder_ == null) {
                    if ((this.bitField0_ & 32) == 32 && this.buildVersion_ != CommonMsgProto.CommonMsg.Version.getDefaultInstance()) {
                        this.buildVersion_ = CommonMsgProto.CommonMsg.Version.newBuilder(this.buildVersion_).mergeFrom(
                                value).buildPartial();
                    } else {
                        this.buildVersion_ = value;
                    }

                    this.onChanged();
                } else {
                    this.buildVersionBuilder_.b(value);
                }

                this.bitField0_ |= 32;
                return this;
            }

            /**
             * Resets the value, directly or through the holder's g(), then clears bit 32 with ~32.
             */
            public Builder clearBuildVersion() {
                if (this.buildVersionBuilder_ == null) {
                    this.buildVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
                    this.onChanged();
                } else {
                    this.buildVersionBuilder_.g();
                }

                this.bitField0_ &= -33;
                return this;
            }

            /**
             * Marks field 6 present immediately, even if the returned builder is never edited, and
             * switches the field to holder mode for the rest of this builder's life.
             */
            public CommonMsgProto.CommonMsg.Version.Builder getBuildVersionBuilder() {
                this.bitField0_ |= 32;
                this.onChanged();
                return (CommonMsgProto.CommonMsg.Version.Builder) this.getBuildVersionFieldBuilder().e();
            }

            /**
             * Returns the holder's f() view when a holder exists, otherwise the stored Version.
             */
            public CommonMsgProto.CommonMsg.VersionOrBuilder getBuildVersionOrBuilder() {
                return (CommonMsgProto.CommonMsg.VersionOrBuilder) (this.buildVersionBuilder_ != null ? (CommonMsgProto.CommonMsg.VersionOrBuilder) this.buildVersionBuilder_.f() : this.buildVersion_);
            }

            /**
             * Creates the holder from the current value, the parent hook and the isClean() state,
             * then nulls buildVersion_ so the holder is the only store. Later calls return the
             * same holder.
             */
            private bk_2 getBuildVersionFieldBuilder() {
                if (this.buildVersionBuilder_ == null) {
                    this.buildVersionBuilder_ = new bk_2(this.buildVersion_,
                            this.getParentForChildren(), this.isClean());
                    this.buildVersion_ = null;
                }

                return this.buildVersionBuilder_;
            }

            public boolean hasProductModel() {
                return (this.bitField0_ & 64) == 64;
            }

            public String getProductModel() {
                Object ref = this.productModel_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                    String s = bs.h();
                    this.productModel_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public com.google.protobuf.g_2 getProductModelBytes() {
                Object ref = this.productModel_;
                if (ref instanceof String) {
                    com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                    this.productModel_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.g_2) ref;
                }
            }

            /**
             * Field 7 setter; it rejects null and sets bit 64.
             */
            public Builder setProductModel(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 64;
                    this.productModel_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearProductModel() {
                this.bitField0_ &= -65;
                this.productModel_ = EnvironmentRequest.getDefaultInstance().getProductModel();
                this.onChanged();
                return this;
            }

            public Builder setProductModelBytes(com.google.protobuf.g_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 64;
                    this.productModel_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasHardwareVersion() {
                return (this.bitField0_ & 128) == 128;
            }

            /**
             * Reads through the holder's c() once getHardwareVersionFieldBuilder has run; before
             * that, returns the stored Version.
             */
            public CommonMsgProto.CommonMsg.Version getHardwareVersion() {
                return this.hardwareVersionBuilder_ == null ? this.hardwareVersion_
                        : (CommonMsgProto.CommonMsg.Version) this.hardwareVersionBuilder_.c();
            }

            public Builder setHardwareVersion(CommonMsgProto.CommonMsg.Version value) {
                if (this.hardwareVersionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.hardwareVersion_ = value;
                    this.onChanged();
                } else {
                    this.hardwareVersionBuilder_.a(value);
                }

                this.bitField0_ |= 128;
                return this;
            }

            public Builder setHardwareVersion(CommonMsgProto.CommonMsg.Version.Builder builderForValue) {
                if (this.hardwareVersionBuilder_ == null) {
                    this.hardwareVersion_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.hardwareVersionBuilder_.a(builderForValue.build());
                }

                this.bitField0_ |= 128;
                return this;
            }

            /**
             * Same merge rule as mergeBuildVersion, keyed on bit 128: it merges only into a value
             * that is present and not Version's default instance.
             */
            public Builder mergeHardwareVersion(CommonMsgProto.CommonMsg.Version value) {
                if (this.hardwareVersionBuilder_ == null) {
                    if ((this.bitField0_ & 128) == 128 && this.hardwareVersion_ != CommonMsgProto.CommonMsg.Version.getDefaultInstance()) {
                        this.hardwareVersion_ = CommonMsgProto.CommonMsg.Version.newBuilder(this.hardwareVersion_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        this.hardwareVersion_ = value;
                    }

                    this.onChanged();
                } else {
                    this.hardwareVersionBuilder_.b(value);
                }

                this.bitField0_ |= 128;
                return this;
            }

            public Builder clearHardwareVersion() {
                if (this.hardwareVersionBuilder_ == null) {
                    this.hardwareVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
                    this.onChanged();
                } else {
                    this.hardwareVersionBuilder_.g();
                }

                this.bitField0_ &= -129;
                return this;
            }

            /**
             * Sets bit 128 and switches field 8 to holder mode before returning the nested
             * builder.
             */
            public CommonMsgProto.CommonMsg.Version.Builder getHardwareVersionBuilder() {
                this.bitField0_ |= 128;
                this.onChanged();
                return (CommonMsgProto.CommonMsg.Version.Builder) this.getHardwareVersionFieldBuilder().e();
            }

            public CommonMsgProto.CommonMsg.VersionOrBuilder getHardwareVersionOrBuilder() {
                return (CommonMsgProto.CommonMsg.VersionOrBuilder) (this.hardwareVersionBuilder_ != null ? (CommonMsgProto.CommonMsg.VersionOrBuilder) this.hardwareVersionBuilder_.f() : this.hardwareVersion_);
            }

            /**
             * Hands hardwareVersion_ to a new bk_2 and nulls it; any later direct read would see
             * null, which is why accessors test the holder first.
             */
            private bk_2 getHardwareVersionFieldBuilder() {
                if (this.hardwareVersionBuilder_ == null) {
                    this.hardwareVersionBuilder_ = new bk_2(this.hardwareVersion_,
                            this.getParentForChildren(), this.isClean());
                    this.hardwareVersion_ = null;
                }

                return this.hardwareVersionBuilder_;
            }

            public boolean hasMacAddress() {
                return (this.bitField0_ & 256) == 256;
            }

            public String getMacAddress() {
                Object ref = this.macAddress_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                    String s = bs.h();
                    this.macAddress_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public com.google.protobuf.g_2 getMacAddressBytes() {
                Object ref = this.macAddress_;
                if (ref instanceof String) {
                    com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                    this.macAddress_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.g_2) ref;
                }
            }

            /**
             * Field 9 setter; it rejects null and sets bit 256.
             */
            public Builder setMacAddress(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 256;
                    this.macAddress_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearMacAddress() {
                this.bitField0_ &= -257;
                this.macAddress_ = EnvironmentRequest.getDefaultInstance().getMacAddress();
                this.onChanged();
                return this;
            }

            public Builder setMacAddressBytes(com.google.protobuf.g_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 256;
                    this.macAddress_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasOsType() {
                return (this.bitField0_ & 512) == 512;
            }

            public String getOsType() {
                Object ref = this.osType_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                    String s = bs.h();
                    this.osType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public com.google.protobuf.g_2 getOsTypeBytes() {
                Object ref = this.osType_;
                if (ref instanceof String) {
                    com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                    this.osType_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.g_2) ref;
                }
            }

            /**
             * Field 10 setter; it rejects null and sets bit 512.
             */
            public Builder setOsType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 512;
                    this.osType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearOsType() {
                this.bitField0_ &= -513;
                this.osType_ = EnvironmentRequest.getDefaultInstance().getOsType();
                this.onChanged();
                return this;
            }

            public Builder setOsTypeBytes(com.google.protobuf.g_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 512;
                    this.osType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasIsRoot() {
                return (this.bitField0_ & 1024) == 1024;
            }

            public boolean getIsRoot() {
                return this.isRoot_;
            }

            /**
             * Any boolean, including false, sets bit 1024, so hasIsRoot turns true.
             */
            public Builder setIsRoot(boolean value) {
                this.bitField0_ |= 1024;
                this.isRoot_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearIsRoot() {
                this.bitField0_ &= -1025;
                this.isRoot_ = false;
                this.onChanged();
                return this;
            }

            public boolean hasCpVersion() {
                return (this.bitField0_ & 2048) == 2048;
            }

            public String getCpVersion() {
                Object ref = this.cpVersion_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                    String s = bs.h();
                    this.cpVersion_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public com.google.protobuf.g_2 getCpVersionBytes() {
                Object ref = this.cpVersion_;
                if (ref instanceof String) {
                    com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                    this.cpVersion_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.g_2) ref;
                }
            }

            /**
             * Field 12 setter; it rejects null and sets bit 2048.
             */
            public Builder setCpVersion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2048;
                    this.cpVersion_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearCpVersion() {
                this.bitField0_ &= -2049;
                this.cpVersion_ = EnvironmentRequest.getDefaultInstance().getCpVersion();
                this.onChanged();
                return this;
            }

            public Builder setCpVersionBytes(com.google.protobuf.g_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2048;
                    this.cpVersion_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasOsVersion() {
                return (this.bitField0_ & 4096) == 4096;
            }

            public CommonMsgProto.CommonMsg.Version getOsVersion() {
                return this.osVersionBuilder_ == null ? this.osVersion_ : (CommonMsgProto.CommonMsg.Version) this.osVersionBuilder_.c();
            }

            /**
             * Null is rejected only when no holder exists; bit 4096 is set on both paths.
             */
            public Builder setOsVersion(CommonMsgProto.CommonMsg.Version value) {
                if (this.osVersionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.osVersion_ = value;
                    this.onChanged();
                } else {
                    this.osVersionBuilder_.a(value);
                }

                this.bitField0_ |= 4096;
                return this;
            }

            public Builder setOsVersion(CommonMsgProto.CommonMsg.Version.Builder builderForValue) {
                if (this.osVersionBuilder_ == null) {
                    this.osVersion_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.osVersionBuilder_.a(builderForValue.build());
                }

                this.bitField0_ |= 4096;
                return this;
            }

            /**
             * Merges into osVersion_ only when bit 4096 is set and the value is not Version's
             * default instance; otherwise stores the value as given.
             */
            public Builder mergeOsVersion(CommonMsgProto.CommonMsg.Version value) {
                if (this.osVersionBuilder_ == null) {
                    if ((this.bitField0_ & 4096) == 4096 && this.osVersion_ != CommonMsgProto.CommonMsg.Version.getDefaultInstance()) {
                        this.osVersion_ = CommonMsgProto.CommonMsg.Version.newBuilder(this.osVersion_).mergeFrom(
                                value).buildPartial();
                    } else {
                        this.osVersion_ = value;
                    }

                    this.onChanged();
                } else {
                    this.osVersionBuilder_.b(value);
                }

                this.bitField0_ |= 4096;
                return this;
            }

            public Builder clearOsVersion() {
                if (this.osVersionBuilder_ == null) {
                    this.osVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
                    this.onChanged();
                } else {
                    this.osVersionBuilder_.g();
                }

                this.bitField0_ &= -4097;
                return this;
            }

            /**
             * Sets bit 4096 and makes the holder permanent for field 13.
             */
            public CommonMsgProto.CommonMsg.Version.Builder getOsVersionBuilder() {
                this.bitField0_ |= 4096;
                this.onChanged();
                return (CommonMsgProto.CommonMsg.Version.Builder) this.getOsVersionFieldBuilder().e();
            }

            public CommonMsgProto.CommonMsg.VersionOrBuilder getOsVersionOrBuilder() {
                return (CommonMsgProto.CommonMsg.VersionOrBuilder) (this.osVersionBuilder_ != null ? (CommonMsgProto.CommonMsg.VersionOrBuilder) this.osVersionBuilder_.f() : this.osVersion_);
            }

            /**
             * Moves osVersion_ into a new holder and nulls it; repeat calls reuse the holder.
             */
            private bk_2 getOsVersionFieldBuilder() {
                if (this.osVersionBuilder_ == null) {
                    this.osVersionBuilder_ = new bk_2(this.osVersion_,
                            this.getParentForChildren(), this.isClean());
                    this.osVersion_ = null;
                }

                return this.osVersionBuilder_;
            }

            public boolean hasKernelVersion() {
                return (this.bitField0_ & 8192) == 8192;
            }

            public CommonMsgProto.CommonMsg.Version getKernelVersion() {
                return this.kernelVersionBuilder_ == null ? this.kernelVersion_
                        : (CommonMsgProto.CommonMsg.Version) this.kernelVersionBuilder_.c();
            }

            /**
             * Null is rejected only when no holder exists; bit 8192 is set on both paths.
             */
            public Builder setKernelVersion(CommonMsgProto.CommonMsg.Version value) {
                if (this.kernelVersionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.kernelVersion_ = value;
                    this.onChanged();
                } else {
                    this.kernelVersionBuilder_.a(value);
                }

                this.bitField0_ |= 8192;
                return this;
            }

            public Builder setKernelVersion(CommonMsgProto.CommonMsg.Version.Builder builderForValue) {
                if (this.kernelVersionBuilder_ == null) {
                    this.kernelVersion_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.kernelVersionBuilder_.a(builderForValue.build());
                }

                this.bitField0_ |= 8192;
                return this;
            }

            /**
             * Merges into kernelVersion_ only when bit 8192 is set and the value is not Version's
             * default instance; otherwise stores the value as given.
             */
            public Builder mergeKernelVersion(CommonMsgProto.CommonMsg.Version value) {
                if (this.kernelVersionBuilder_ == null) {
                    if ((this.bitField0_ & 8192) == 8192 && this.kernelVersion_ != CommonMsgProto.CommonMsg.Version.getDefaultInstance()) {
                        this.kernelVersion_ = CommonMsgProto.CommonMsg.Version.newBuilder(this.kernelVersion_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        this.kernelVersion_ = value;
                    }

                    this.onChanged();
                } else {
                    this.kernelVersionBuilder_.b(value);
                }

                this.bitField0_ |= 8192;
                return this;
            }

            public Builder clearKernelVersion() {
                if (this.kernelVersionBuilder_ == null) {
                    this.kernelVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
                    this.onChanged();
                } else {
                    this.kernelVersionBuilder_.g();
                }

                this.bitField0_ &= -8193;
                return this;
            }

            /**
             * Sets bit 8192 and makes the holder permanent for field 14.
             */
            public CommonMsgProto.CommonMsg.Version.Builder getKernelVersionBuilder() {
                this.bitField0_ |= 8192;
                this.onChanged();
                return (CommonMsgProto.CommonMsg.Version.Builder) this.getKernelVersionFieldBuilder().e();
            }

            public CommonMsgProto.CommonMsg.VersionOrBuilder getKernelVersionOrBuilder() {
                return (CommonMsgProto.CommonMsg.VersionOrBuilder) (this.kernelVersionBuilder_ != null ? (CommonMsgProto.CommonMsg.VersionOrBuilder) this.kernelVersionBuilder_.f() : this.kernelVersion_);
            }

            /**
             * Moves kernelVersion_ into a new holder and nulls it; repeat calls reuse the holder.
             */
            private bk_2 getKernelVersionFieldBuilder() {
                if (this.kernelVersionBuilder_ == null) {
                    this.kernelVersionBuilder_ = new bk_2(
                            this.kernelVersion_, this.getParentForChildren(), this.isClean());
                    this.kernelVersion_ = null;
                }

                return this.kernelVersionBuilder_;
            }

            public boolean hasUiVersion() {
                return (this.bitField0_ & 16384) == 16384;
            }

            public CommonMsgProto.CommonMsg.Version getUiVersion() {
                return this.uiVersionBuilder_ == null ? this.uiVersion_
                        : (CommonMsgProto.CommonMsg.Version) this.uiVersionBuilder_.c();
            }

            /**
             * Null is rejected only when no holder exists; bit 16384 is set on both paths.
             */
            public Builder setUiVersion(CommonMsgProto.CommonMsg.Version value) {
                if (this.uiVersionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.uiVersion_ = value;
                    this.onChanged();
                } else {
                    this.uiVersionBuilder_.a(value);
                }

                this.bitField0_ |= 16384;
                return this;
            }

            public Builder setUiVersion(CommonMsgProto.CommonMsg.Version.Builder builderForValue) {
                if (this.uiVersionBuilder_ == null) {
                    this.uiVersion_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.uiVersionBuilder_.a(builderForValue.build());
                }

                this.bitField0_ |= 16384;
                return this;
            }

            /**
             * Merges into uiVersion_ only when bit 16384 is set and the value is not Version's
             * default instance; otherwise stores the value as given.
             */
            public Builder mergeUiVersion(CommonMsgProto.CommonMsg.Version value) {
                if (this.uiVersionBuilder_ == null) {
                    if ((this.bitField0_ & 16384) == 16384 && this.uiVersion_ != CommonMsgProto.CommonMsg.Version.getDefaultInstance()) {
                        this.uiVersion_ = CommonMsgProto.CommonMsg.Version.newBuilder(this.uiVersion_).mergeFrom(
                                value).buildPartial();
                    } else {
                        this.uiVersion_ = value;
                    }

                    this.onChanged();
                } else {
                    this.uiVersionBuilder_.b(value);
                }

                this.bitField0_ |= 16384;
                return this;
            }

            public Builder clearUiVersion() {
                if (this.uiVersionBuilder_ == null) {
                    this.uiVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
                    this.onChanged();
                } else {
                    this.uiVersionBuilder_.g();
                }

                this.bitField0_ &= -16385;
                return this;
            }

            /**
             * Sets bit 16384 and makes the holder permanent for field 15.
             */
            public CommonMsgProto.CommonMsg.Version.Builder getUiVersionBuilder() {
                this.bitField0_ |= 16384;
                this.onChanged();
                return (CommonMsgProto.CommonMsg.Version.Builder) this.getUiVersionFieldBuilder().e();
            }

            public CommonMsgProto.CommonMsg.VersionOrBuilder getUiVersionOrBuilder() {
                return (CommonMsgProto.CommonMsg.VersionOrBuilder) (this.uiVersionBuilder_ != null ? (CommonMsgProto.CommonMsg.VersionOrBuilder) this.uiVersionBuilder_.f() : this.uiVersion_);
            }

            /**
             * Moves uiVersion_ into a new holder and nulls it; repeat calls reuse the holder.
             */
            private bk_2 getUiVersionFieldBuilder() {
                if (this.uiVersionBuilder_ == null) {
                    this.uiVersionBuilder_ = new bk_2(this.uiVersion_,
                            this.getParentForChildren(), this.isClean());
                    this.uiVersion_ = null;
                }

                return this.uiVersionBuilder_;
            }

            public boolean hasNetworkType() {
                return (this.bitField0_ & 32768) == 32768;
            }

            public String getNetworkType() {
                Object ref = this.networkType_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                    String s = bs.h();
                    this.networkType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public com.google.protobuf.g_2 getNetworkTypeBytes() {
                Object ref = this.networkType_;
                if (ref instanceof String) {
                    com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                    this.networkType_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.g_2) ref;
                }
            }

            /**
             * Field 16 setter; it rejects null and sets bit 32768.
             */
            public Builder setNetworkType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 32768;
                    this.networkType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearNetworkType() {
                this.bitField0_ &= -32769;
                this.networkType_ = EnvironmentRequest.getDefaultInstance().getNetworkType();
                this.onChanged();
                return this;
            }

            public Builder setNetworkTypeBytes(com.google.protobuf.g_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 32768;
                    this.networkType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasIpAddress() {
                return (this.bitField0_ & 65536) == 65536;
            }

            public String getIpAddress() {
                Object ref = this.ipAddress_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                    String s = bs.h();
                    this.ipAddress_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public com.google.protobuf.g_2 getIpAddressBytes() {
                Object ref = this.ipAddress_;
                if (ref instanceof String) {
                    com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                    this.ipAddress_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.g_2) ref;
                }
            }

            /**
             * Field 17 setter; it rejects null and sets bit 65536.
             */
            public Builder setIpAddress(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 65536;
                    this.ipAddress_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearIpAddress() {
                this.bitField0_ &= -65537;
                this.ipAddress_ = EnvironmentRequest.getDefaultInstance().getIpAddress();
                this.onChanged();
                return this;
            }

            public Builder setIpAddressBytes(com.google.protobuf.g_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 65536;
                    this.ipAddress_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasBandWidth() {
                return (this.bitField0_ & 131072) == 131072;
            }

            public float getBandWidth() {
                return this.bandWidth_;
            }

            /**
             * No range check on the float; NaN or negative values are stored and set bit 131072.
             */
            public Builder setBandWidth(float value) {
                this.bitField0_ |= 131072;
                this.bandWidth_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearBandWidth() {
                this.bitField0_ &= -131073;
                this.bandWidth_ = 0.0F;
                this.onChanged();
                return this;
            }

            public boolean hasLocation() {
                return (this.bitField0_ & 262144) == 262144;
            }

            public String getLocation() {
                Object ref = this.location_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                    String s = bs.h();
                    this.location_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public com.google.protobuf.g_2 getLocationBytes() {
                Object ref = this.location_;
                if (ref instanceof String) {
                    com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                    this.location_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.g_2) ref;
                }
            }

            /**
             * Field 19 setter; it rejects null and sets bit 262144.
             */
            public Builder setLocation(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 262144;
                    this.location_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearLocation() {
                this.bitField0_ &= -262145;
                this.location_ = EnvironmentRequest.getDefaultInstance().getLocation();
                this.onChanged();
                return this;
            }

            public Builder setLocationBytes(com.google.protobuf.g_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 262144;
                    this.location_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasBatteryStatus() {
                return (this.bitField0_ & 524288) == 524288;
            }

            public int getBatteryStatus() {
                return this.batteryStatus_;
            }

            /**
             * Any int, including 0 or negatives, is stored and sets bit 524288.
             */
            public Builder setBatteryStatus(int value) {
                this.bitField0_ |= 524288;
                this.batteryStatus_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearBatteryStatus() {
                this.bitField0_ &= -524289;
                this.batteryStatus_ = 0;
                this.onChanged();
                return this;
            }

            /**
             * Copies cards_ into a new ArrayList on the first edit after construction,
             * buildPartial or adoption of another list, and sets flag 1048576; later edits skip
             * the copy. This keeps lists already shared with built messages unchanged.
             */
            private void ensureCardsIsMutable() {
                if ((this.bitField0_ & 1048576) != 1048576) {
                    this.cards_ = new ArrayList(this.cards_);
                    this.bitField0_ |= 1048576;
                }
            }

            /**
             * In plain mode, returns an unmodifiable view so callers cannot edit around onChanged;
             * with a holder, returns the holder's g() list.
             */
            public List getCardsList() {
                return this.cardsBuilder_ == null ? Collections.unmodifiableList(this.cards_)
                        : this.cardsBuilder_.g();
            }

            public int getCardsCount() {
                return this.cardsBuilder_ == null ? this.cards_.size() : this.cardsBuilder_.c();
            }

            public CommonMsgProto.CommonMsg.SimCard getCards(int index) {
                return this.cardsBuilder_ == null ? (CommonMsgProto.CommonMsg.SimCard) this.cards_.get(index)
                        : (CommonMsgProto.CommonMsg.SimCard) this.cardsBuilder_.a(index);
            }

            /**
             * Replaces an existing element. The index must lie in 0..count−1, or the list's set
             * throws after the private copy has already been made.
             */
            public Builder setCards(int index, CommonMsgProto.CommonMsg.SimCard value) {
                if (this.cardsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureCardsIsMutable();
                    this.cards_.set(index, value);
                    this.onChanged();
                } else {
                    this.cardsBuilder_.a(index, value);
                }

                return this;
            }

            /**
             * The element is built with builderForValue.build() before the list is touched.
             */
            public Builder setCards(int index, CommonMsgProto.CommonMsg.SimCard.Builder builderForValue) {
                if (this.cardsBuilder_ == null) {
                    this.ensureCardsIsMutable();
                    this.cards_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.cardsBuilder_.a(index, builderForValue.build());
                }

                return this;
            }

            /**
             * Appends after the current last element; with a holder, the value goes to the
             * holder's a().
             */
            public Builder addCards(CommonMsgProto.CommonMsg.SimCard value) {
                if (this.cardsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureCardsIsMutable();
                    this.cards_.add(value);
                    this.onChanged();
                } else {
                    this.cardsBuilder_.a(value);
                }

                return this;
            }

            /**
             * Inserts at index, shifting later elements right; index may equal the count to
             * append.
             */
            public Builder addCards(int index, CommonMsgProto.CommonMsg.SimCard value) {
                if (this.cardsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureCardsIsMutable();
                    this.cards_.add(index, value);
                    this.onChanged();
                } else {
                    this.cardsBuilder_.b(index, value);
                }

                return this;
            }

            public Builder addCards(CommonMsgProto.CommonMsg.SimCard.Builder builderForValue) {
                if (this.cardsBuilder_ == null) {
                    this.ensureCardsIsMutable();
                    this.cards_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.cardsBuilder_.a(builderForValue.build());
                }

                return this;
            }

            public Builder addCards(int index, CommonMsgProto.CommonMsg.SimCard.Builder builderForValue) {
                if (this.cardsBuilder_ == null) {
                    this.ensureCardsIsMutable();
                    this.cards_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.cardsBuilder_.b(index, builderForValue.build());
                }

                return this;
            }

            /**
             * Copies values into the private list through an_2.a_2.addAll; with a holder, the
             * holder's a(Iterable) takes them.
             */
            public Builder addAllCards(Iterable values) {
                if (this.cardsBuilder_ == null) {
                    this.ensureCardsIsMutable();
                    an_2.a_2.addAll(values, this.cards_);
                    this.onChanged();
                } else {
                    this.cardsBuilder_.a(values);
                }

                return this;
            }

            /**
             * Plain mode returns to the shared empty list and clears the copy flag; a holder is
             * reset through e() and kept.
             */
            public Builder clearCards() {
                if (this.cardsBuilder_ == null) {
                    this.cards_ = Collections.emptyList();
                    this.bitField0_ &= -1048577;
                    this.onChanged();
                } else {
                    this.cardsBuilder_.e();
                }

                return this;
            }

            /**
             * Removes by index after ensuring a private copy, so a shared list is never altered.
             */
            public Builder removeCards(int index) {
                if (this.cardsBuilder_ == null) {
                    this.ensureCardsIsMutable();
                    this.cards_.remove(index);
                    this.onChanged();
                } else {
                    this.cardsBuilder_.d(index);
                }

                return this;
            }

            /**
             * Forces holder mode for the whole list before returning the element builder at index.
             */
            public CommonMsgProto.CommonMsg.SimCard.Builder getCardsBuilder(int index) {
                return (CommonMsgProto.CommonMsg.SimCard.Builder) this.getCardsFieldBuilder().b(
                        index);
            }

            public CommonMsgProto.CommonMsg.SimCardOrBuilder getCardsOrBuilder(int index) {
                return this.cardsBuilder_ == null ? (CommonMsgProto.CommonMsg.SimCardOrBuilder) this.cards_.get(
                        index) : (CommonMsgProto.CommonMsg.SimCardOrBuilder) this.cardsBuilder_.c(index);
            }

            /**
             * Holder mode returns the holder's i() list; plain mode returns an unmodifiable view.
             */
            public List getCardsOrBuilderList() {
                return (List) (this.cardsBuilder_ != null ? this.cardsBuilder_.i()
                        : Collections.unmodifiableList(this.cards_));
            }

            /**
             * Forces holder mode and passes SimCard's default instance to the holder's b(),
             * returning the builder that call yields.
             */
            public CommonMsgProto.CommonMsg.SimCard.Builder addCardsBuilder() {
                return (CommonMsgProto.CommonMsg.SimCard.Builder) this.getCardsFieldBuilder().b(
                        CommonMsgProto.CommonMsg.SimCard.getDefaultInstance());
            }

            public CommonMsgProto.CommonMsg.SimCard.Builder addCardsBuilder(int index) {
                return (CommonMsgProto.CommonMsg.SimCard.Builder) this.getCardsFieldBuilder().c(
                        index, CommonMsgProto.CommonMsg.SimCard.getDefaultInstance());
            }

            public List getCardsBuilderList() {
                return this.getCardsFieldBuilder().h();
            }

            /**
             * Hands the list and its private-copy flag to a new bc_2, then nulls cards_. From then
             * on every cards method takes the holder branch.
             */
            private bc_2 getCardsFieldBuilder() {
                if (this.cardsBuilder_ == null) {
                    this.cardsBuilder_ = new bc_2(this.cards_, (this.bitField0_ & 1048576) == 1048576,
                            this.getParentForChildren(), this.isClean());
                    this.cards_ = null;
                }

                return this.cardsBuilder_;
            }

            public boolean hasRouterUserId() {
                return (this.bitField0_ & 2097152) == 2097152;
            }

            public String getRouterUserId() {
                Object ref = this.routerUserId_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                    String s = bs.h();
                    this.routerUserId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public com.google.protobuf.g_2 getRouterUserIdBytes() {
                Object ref = this.routerUserId_;
                if (ref instanceof String) {
                    com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                    this.routerUserId_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.g_2) ref;
                }
            }

            /**
             * Field 22 setter; it sets builder bit 2097152, which buildPartial turns into message
             * bit 1048576.
             */
            public Builder setRouterUserId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2097152;
                    this.routerUserId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearRouterUserId() {
                this.bitField0_ &= -2097153;
                this.routerUserId_ = EnvironmentRequest.getDefaultInstance().getRouterUserId();
                this.onChanged();
                return this;
            }

            public Builder setRouterUserIdBytes(com.google.protobuf.g_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2097152;
                    this.routerUserId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasRouterFirstActive() {
                return (this.bitField0_ & 4194304) == 4194304;
            }

            public boolean getRouterFirstActive() {
                return this.routerFirstActive_;
            }

            /**
             * Sets builder bit 4194304, which becomes message bit 2097152.
             */
            public Builder setRouterFirstActive(boolean value) {
                this.bitField0_ |= 4194304;
                this.routerFirstActive_= value;
                this.onChanged();
                return this;
            }

            public Builder clearRouterFirstActive() {
                this.bitField0_ &= -4194305;
                this.routerFirstActive_ = false;
                this.onChanged();
                return this;
            }

            public boolean hasRouterTotalDisk() {
                return (this.bitField0_ & 8388608) == 8388608;
            }

            public float getRouterTotalDisk() {
                return this.routerTotalDisk_;
            }

            /**
             * Sets builder bit 8388608, which becomes message bit 4194304.
             */
            public Builder setRouterTotalDisk(float value) {
                this.bitField0_ |= 8388608;
                this.routerTotalDisk_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearRouterTotalDisk() {
                this.bitField0_ &= -8388609;
                this.routerTotalDisk_ = 0.0F;
                this.onChanged();
                return this;
            }

            public boolean hasRouterUsedDisk() {
                return (this.bitField0_ & 16777216) == 16777216;
            }

            public float getRouterUsedDisk() {
                return this.routerUsedDisk_;
            }

            /**
             * Sets builder bit 16777216, which becomes message bit 8388608.
             */
            public Builder setRouterUsedDisk(float value) {
                this.bitField0_ |= 16777216;
                this.routerUsedDisk_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearRouterUsedDisk() {
                this.bitField0_ &= -16777217;
                this.routerUsedDisk_ = 0.0F;
                this.onChanged();
                return this;
            }

            /**
             * Private-copy guard for field 26 using flag 33554432, with the same copy-once rule as
             * ensureCardsIsMutable.
             */
            private void ensureRouterUserShareIsMutable() {
                if ((this.bitField0_ & 33554432) != 33554432) {
                    this.routerUserShare_ = new ArrayList(this.routerUserShare_);
                    this.bitField0_ |= 33554432;
                }
            }

            public List getRouterUserShareList() {
                return this.routerUserShareBuilder_ == null ? Collections.unmodifiableList(this.routerUserShare_)
                        : this.routerUserShareBuilder_.g();
            }

            public int getRouterUserShareCount() {
                return this.routerUserShareBuilder_ == null ? this.routerUserShare_.size()
                        : this.routerUserShareBuilder_.c();
            }

            public CommonMsgProto.CommonMsg.Summary getRouterUserShare(int index) {
                return this.routerUserShareBuilder_ == null ? (CommonMsgProto.CommonMsg.Summary) this.routerUserShare_.get(
                        index) : (CommonMsgProto.CommonMsg.Summary) this.routerUserShareBuilder_.a(
                        index);
            }

            /**
             * Replaces an element of field 26; null is rejected only in plain mode.
             */
            public Builder setRouterUserShare(int index, CommonMsgProto.CommonMsg.Summary value) {
                if (this.routerUserShareBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureRouterUserShareIsMutable();
                    this.routerUserShare_.set(index, value);
                    this.onChanged();
                } else {
                    this.routerUserShareBuilder_.a(index, value);
                }

                return this;
            }

            public Builder setRouterUserShare(int index,
                                              CommonMsgProto.CommonMsg.Summary.Builder builderForValue) {
                if (this.routerUserShareBuilder_ == null) {
                    this.ensureRouterUserShareIsMutable();
                    this.routerUserShare_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.routerUserShareBuilder_.a(index, builderForValue.build());
                }

                return this;
            }

            public Builder addRouterUserShare(CommonMsgProto.CommonMsg.Summary value) {
                if (this.routerUserShareBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureRouterUserShareIsMutable();
                    this.routerUserShare_.add(value);
                    this.onChanged();
                } else {
                    this.routerUserShareBuilder_.a(value);
                }

                return this;
            }

            public Builder addRouterUserShare(int index, CommonMsgProto.CommonMsg.Summary value) {
                if (this.routerUserShareBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureRouterUserShareIsMutable();
                    this.routerUserShare_.add(index, value);
                    this.onChanged();
                } else {
                    this.routerUserShareBuilder_.b(index, value);
                }

                return this;
            }

            public Builder addRouterUserShare(CommonMsgProto.CommonMsg.Summary.Builder builderForValue) {
                if (this.routerUserShareBuilder_ == null) {
                    this.ensureRouterUserShareIsMutable();
                    this.routerUserShare_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.routerUserShareBuilder_.a(builderForValue.build());
                }

                return this;
            }

            public Builder addRouterUserShare(int index,
                                              CommonMsgProto.CommonMsg.Summary.Builder builderForValue) {
                if (this.routerUserShareBuilder_ == null) {
                    this.ensureRouterUserShareIsMutable();
                    this.routerUserShare_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.routerUserShareBuilder_.b(index, builderForValue.build());
                }

                return this;
            }

            /**
             * Bulk append for field 26, through an_2.a_2.addAll or the holder's a(Iterable).
             */
            public Builder addAllRouterUserShare(Iterable values) {
                if (this.routerUserShareBuilder_ == null) {
                    this.ensureRouterUserShareIsMutable();
                    an_2.a_2.addAll(values, this.routerUserShare_);
                    this.onChanged();
                } else {
                    this.routerUserShareBuilder_.a(values);
                }

                return this;
            }

            /**
             * Plain mode returns field 26 to the shared empty list and clears flag 33554432.
             */
            public Builder clearRouterUserShare() {
                if (this.routerUserShareBuilder_ == null) {
                    this.routerUserShare_ = Collections.emptyList();
                    this.bitField0_ &= -33554433;
                    this.onChanged();
                } else {
                    this.routerUserShareBuilder_.e();
                }

                return this;
            }

            public Builder removeRouterUserShare(int index) {
                if (this.routerUserShareBuilder_ == null) {
                    this.ensureRouterUserShareIsMutable();
                    this.routerUserShare_.remove(index);
                    this.onChanged();
                } else {
                    this.routerUserShareBuilder_.d(index);
                }

                return this;
            }

            public CommonMsgProto.CommonMsg.Summary.Builder getRouterUserShareBuilder(int index) {
                return (CommonMsgProto.CommonMsg.Summary.Builder) this.getRouterUserShareFieldBuilder()
                        .b(index);
            }

            public CommonMsgProto.CommonMsg.SummaryOrBuilder getRouterUserShareOrBuilder(int index) {
                return this.routerUserShareBuilder_ == null ? (CommonMsgProto.CommonMsg.SummaryOrBuilder) this.routerUserShare_.get(
                        index) : (CommonMsgProto.CommonMsg.SummaryOrBuilder) this.routerUserShareBuilder_.c(
                        index);
            }

            public List getRouterUserShareOrBuilderList() {
                return (List) (this.routerUserShareBuilder_ != null ? this.routerUserShareBuilder_.i()
                        : Collections.unmodifiableList(this.routerUserShare_));
            }

            public CommonMsgProto.CommonMsg.Summary.Builder addRouterUserShareBuilder() {
                return (CommonMsgProto.CommonMsg.Summary.Builder) this.getRouterUserShareFieldBuilder()
                        .b(CommonMsgProto.CommonMsg.Summary.getDefaultInstance());
            }

            public CommonMsgProto.CommonMsg.Summary.Builder addRouterUserShareBuilder(int index) {
                return (CommonMsgProto.CommonMsg.Summary.Builder) this.getRouterUserShareFieldBuilder()
                        .c(index, CommonMsgProto.CommonMsg.Summary.getDefaultInstance());
            }

            public List getRouterUserShareBuilderList() {
                return this.getRouterUserShareFieldBuilder().h();
            }

            /**
             * Moves routerUserShare_ into a new bc_2 along with its copy flag, then nulls the
             * field.
             */
            private bc_2 getRouterUserShareFieldBuilder() {
                if (this.routerUserShareBuilder_ == null) {
                    this.routerUserShareBuilder_ = new bc_2(this.routerUserShare_,
                            (this.bitField0_ & 33554432) == 33554432, this.getParentForChildren(),
                            this.isClean());
                    this.routerUserShare_ = null;
                }

                return this.routerUserShareBuilder_;
            }

            /**
             * Private-copy guard for field 27 using flag 67108864.
             */
            private void ensureRouterDeviceListIsMutable() {
                if ((this.bitField0_ & 67108864) != 67108864) {
                    this.routerDeviceList_ = new ArrayList(this.routerDeviceList_);
                    this.bitField0_ |= 67108864;
                }
            }

            public List getRouterDeviceListList() {
                return this.routerDeviceListBuilder_ == null ? Collections.unmodifiableList(
                        this.routerDeviceList_) : this.routerDeviceListBuilder_.g();
            }

            public int getRouterDeviceListCount() {
                return this.routerDeviceListBuilder_ == null ? this.routerDeviceList_.size()
                        : this.routerDeviceListBuilder_.c();
            }

            public CommonMsgProto.CommonMsg.Summary getRouterDeviceList(int index) {
                return this.routerDeviceListBuilder_ == null ? (CommonMsgProto.CommonMsg.Summary) this.routerDeviceList_.get(
                        index) : (CommonMsgProto.CommonMsg.Summary) this.routerDeviceListBuilder_.a(
                        index);
            }

            /**
             * Replaces an element of field 27; null is rejected only in plain mode.
             */
            public Builder setRouterDeviceList(int index, CommonMsgProto.CommonMsg.Summary value) {
                if (this.routerDeviceListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureRouterDeviceListIsMutable();
                    this.routerDeviceList_.set(index, value);
                    this.onChanged();
                } else {
                    this.routerDeviceListBuilder_.a(index, value);
                }

                return this;
            }

            public Builder setRouterDeviceList(int index,
                                               CommonMsgProto.CommonMsg.Summary.Builder builderForValue) {
                if (this.routerDeviceListBuilder_ == null) {
                    this.ensureRouterDeviceListIsMutable();
                    this.routerDeviceList_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.routerDeviceListBuilder_.a(index, builderForValue.build());
                }

                return this;
            }

            public Builder addRouterDeviceList(CommonMsgProto.CommonMsg.Summary value) {
                if (this.routerDeviceListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureRouterDeviceListIsMutable();
                    this.routerDeviceList_.add(value);
                    this.onChanged();
                } else {
                    this.routerDeviceListBuilder_.a(value);
                }

                return this;
            }

            public Builder addRouterDeviceList(int index, CommonMsgProto.CommonMsg.Summary value) {
                if (this.routerDeviceListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureRouterDeviceListIsMutable();
                    this.routerDeviceList_.add(index, value);
                    this.onChanged();
                } else {
                    this.routerDeviceListBuilder_.b(index, value);
                }

                return this;
            }

            public Builder addRouterDeviceList(CommonMsgProto.CommonMsg.Summary.Builder builderForValue) {
                if (this.routerDeviceListBuilder_ == null) {
                    this.ensureRouterDeviceListIsMutable();
                    this.routerDeviceList_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.routerDeviceListBuilder_.a(builderForValue.build());
                }

                return this;
            }

            public Builder addRouterDeviceList(int index,
                                               CommonMsgProto.CommonMsg.Summary.Builder builderForValue) {
                if (this.routerDeviceListBuilder_ == null) {
                    this.ensureRouterDeviceListIsMutable();
                    this.routerDeviceList_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.routerDeviceListBuilder_.b(index, builderForValue.build());
                }

                return this;
            }

            /**
             * Bulk append for field 27, through an_2.a_2.addAll or the holder's a(Iterable).
             */
            public Builder addAllRouterDeviceList(Iterable values) {
                if (this.routerDeviceListBuilder_ == null) {
                    this.ensureRouterDeviceListIsMutable();
                    an_2.a_2.addAll(values, this.routerDeviceList_);
                    this.onChanged();
                } else {
                    this.routerDeviceListBuilder_.a(values);
                }

                return this;
            }

            /**
             * Plain mode returns field 27 to the shared empty list and clears flag 67108864.
             */
            public Builder clearRouterDeviceList() {
                if (this.routerDeviceListBuilder_ == null) {
                    this.routerDeviceList_ = Collections.emptyList();
                    this.bitField0_ &= -67108865;
                    this.onChanged();
                } else {
                    this.routerDeviceListBuilder_.e();
                }

                return this;
            }

            public Builder removeRouterDeviceList(int index) {
                if (this.routerDeviceListBuilder_ == null) {
                    this.ensureRouterDeviceListIsMutable();
                    this.routerDeviceList_.remove(index);
                    this.onChanged();
                } else {
                    this.routerDeviceListBuilder_.d(index);
                }

                return this;
            }

            public CommonMsgProto.CommonMsg.Summary.Builder getRouterDeviceListBuilder(int index) {
                return (CommonMsgProto.CommonMsg.Summary.Builder) this.getRouterDeviceListFieldBuilder()
                        .b(index);
            }

            public CommonMsgProto.CommonMsg.SummaryOrBuilder getRouterDeviceListOrBuilder(int index) {
                return this.routerDeviceListBuilder_ == null ? (CommonMsgProto.CommonMsg.SummaryOrBuilder) this.routerDeviceList_.get(
                        index) : (CommonMsgProto.CommonMsg.SummaryOrBuilder) this.routerDeviceListBuilder_.c(
                        index);
            }

            public List getRouterDeviceListOrBuilderList() {
                return (List) (this.routerDeviceListBuilder_ != null ? this.routerDeviceListBuilder_.i()
                        : Collections.unmodifiableList(this.routerDeviceList_));
            }

            public CommonMsgProto.CommonMsg.Summary.Builder addRouterDeviceListBuilder() {
                return (CommonMsgProto.CommonMsg.Summary.Builder) this.getRouterDeviceListFieldBuilder()
                        .b(CommonMsgProto.CommonMsg.Summary.getDefaultInstance());
            }

            public CommonMsgProto.CommonMsg.Summary.Builder addRouterDeviceListBuilder(int index) {
                return (CommonMsgProto.CommonMsg.Summary.Builder) this.getRouterDeviceListFieldBuilder()
                        .c(index, CommonMsgProto.CommonMsg.Summary.getDefaultInstance());
            }

            public List getRouterDeviceListBuilderList() {
                return this.getRouterDeviceListFieldBuilder().h();
            }

            /**
             * Moves routerDeviceList_ into a new bc_2 along with its copy flag, then nulls the
             * field.
             */
            private bc_2 getRouterDeviceListFieldBuilder() {
                if (this.routerDeviceListBuilder_ == null) {
                    this.routerDeviceListBuilder_ = new bc_2(this.routerDeviceList_,
                            (this.bitField0_ & 67108864) == 67108864, this.getParentForChildren(),
                            this.isClean());
                    this.routerDeviceList_ = null;
                }

                return this.routerDeviceListBuilder_;
            }

            /**
             * Builder bit 134217728 for field 28, which buildPartial maps to message bit 16777216.
             */
            public boolean hasDeviceId() {
                return (this.bitField0_ & 134217728) == 134217728;
            }

            public String getDeviceId() {
                Object ref = this.deviceId_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                    String s = bs.h();
                    this.deviceId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public com.google.protobuf.g_2 getDeviceIdBytes() {
                Object ref = this.deviceId_;
                if (ref instanceof String) {
                    com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                    this.deviceId_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.g_2) ref;
                }
            }

            /**
             * Field 28 setter; it rejects null and sets bit 134217728.
             */
            public Builder setDeviceId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 134217728;
                    this.deviceId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * -134217729 is ~134217728, so only deviceId's bit is cleared.
             */
            public Builder clearDeviceId() {
                this.bitField0_ &= -134217729;
                this.deviceId_ = EnvironmentRequest.getDefaultInstance().getDeviceId();
                this.onChanged();
                return this;
            }

            public Builder setDeviceIdBytes(com.google.protobuf.g_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 134217728;
                    this.deviceId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Private-copy guard for field 29 using flag 268435456, the highest bit this builder
             * uses.
             */
            private void ensurePropsIsMutable() {
                if ((this.bitField0_ & 268435456) != 268435456) {
                    this.props_ = new ArrayList(this.props_);
                    this.bitField0_ |= 268435456;
                }
            }

            public List getPropsList() {
                return this.propsBuilder_ == null ? Collections.unmodifiableList(this.props_)
                        : this.propsBuilder_.g();
            }

            public int getPropsCount() {
                return this.propsBuilder_ == null ? this.props_.size() : this.propsBuilder_.c();
            }

            public CommonMsgProto.CommonMsg.Property getProps(int index) {
                return this.propsBuilder_ == null ? (CommonMsgProto.CommonMsg.Property) this.props_.get(index)
                        : (CommonMsgProto.CommonMsg.Property) this.propsBuilder_.a(index);
            }

            /**
             * Replaces an element of field 29; null is rejected only in plain mode.
             */
            public Builder setProps(int index, CommonMsgProto.CommonMsg.Property value) {
                if (this.propsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensurePropsIsMutable();
                    this.props_.set(index, value);
                    this.onChanged();
                } else {
                    this.propsBuilder_.a(index, value);
                }

                return this;
            }

            public Builder setProps(int index, CommonMsgProto.CommonMsg.Property.Builder builderForValue) {
                if (this.propsBuilder_ == null) {
                    this.ensurePropsIsMutable();
                    this.props_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.propsBuilder_.a(index, builderForValue.build());
                }

                return this;
            }

            public Builder addProps(CommonMsgProto.CommonMsg.Property value) {
                if (this.propsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensurePropsIsMutable();
                    this.props_.add(value);
                    this.onChanged();
                } else {
                    this.propsBuilder_.a(value);
                }

                return this;
            }

            public Builder addProps(int index, CommonMsgProto.CommonMsg.Property value) {
                if (this.propsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensurePropsIsMutable();
                    this.props_.add(index, value);
                    this.onChanged();
                } else {
                    this.propsBuilder_.b(index, value);
                }

                return this;
            }

            public Builder addProps(CommonMsgProto.CommonMsg.Property.Builder builderForValue) {
                if (this.propsBuilder_ == null) {
                    this.ensurePropsIsMutable();
                    this.props_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.propsBuilder_.a(builderForValue.build());
                }

                return this;
            }

            public Builder addProps(int index, CommonMsgProto.CommonMsg.Property.Builder builderForValue) {
                if (this.propsBuilder_ == null) {
                    this.ensurePropsIsMutable();
                    this.props_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.propsBuilder_.b(index, builderForValue.build());
                }

                return this;
            }

            /**
             * Bulk append for field 29, through an_2.a_2.addAll or the holder's a(Iterable).
             */
            public Builder addAllProps(Iterable values) {
                if (this.propsBuilder_ == null) {
                    this.ensurePropsIsMutable();
                    an_2.a_2.addAll(values, this.props_);
                    this.onChanged();
                } else {
                    this.propsBuilder_.a(values);
                }

                return this;
            }

            /**
             * Plain mode returns field 29 to the shared empty list and clears flag 268435456.
             */
            public Builder clearProps() {
                if (this.propsBuilder_ == null) {
                    this.props_ = Collections.emptyList();
                    this.bitField0_ &= -268435457;
                    this.onChanged();
                } else {
                    this.propsBuilder_.e();
                }

                return this;
            }

            public Builder removeProps(int index) {
                if (this.propsBuilder_ == null) {
                    this.ensurePropsIsMutable();
                    this.props_.remove(index);
                    this.onChanged();
                } else {
                    this.propsBuilder_.d(index);
                }

                return this;
            }

            public CommonMsgProto.CommonMsg.Property.Builder getPropsBuilder(int index) {
                return (CommonMsgProto.CommonMsg.Property.Builder) this.getPropsFieldBuilder().b(
                        index);
            }

            public CommonMsgProto.CommonMsg.PropertyOrBuilder getPropsOrBuilder(int index) {
                return this.propsBuilder_ == null ? (CommonMsgProto.CommonMsg.PropertyOrBuilder) this.props_.get(
                        index) : (CommonMsgProto.CommonMsg.PropertyOrBuilder) this.propsBuilder_.c(
                        index);
            }

            public List getPropsOrBuilderList() {
                return (List) (this.propsBuilder_ != null ? this.propsBuilder_.i()
                        : Collections.unmodifiableList(this.props_));
            }

            public CommonMsgProto.CommonMsg.Property.Builder addPropsBuilder() {
                return (CommonMsgProto.CommonMsg.Property.Builder) this.getPropsFieldBuilder().b(
                        CommonMsgProto.CommonMsg.Property.getDefaultInstance());
            }

            public CommonMsgProto.CommonMsg.Property.Builder addPropsBuilder(int index) {
                return (CommonMsgProto.CommonMsg.Property.Builder) this.getPropsFieldBuilder().c(
                        index, CommonMsgProto.CommonMsg.Property.getDefaultInstance());
            }

            public List getPropsBuilderList() {
                return this.getPropsFieldBuilder().h();
            }

            /**
             * Moves props_ into a new bc_2 along with its copy flag, then nulls the field.
             */
            private bc_2 getPropsFieldBuilder() {
                if (this.propsBuilder_ == null) {
                    this.propsBuilder_ = new bc_2(this.props_,
                            (this.bitField0_ & 268435456) == 268435456, this.getParentForChildren(),
                            this.isClean());
                    this.props_ = null;
                }

                return this.propsBuilder_;
            }
        }
    }

    /**
     * Returns the file descriptor stored by DescriptorAssigner during static initialization.
     */
    public static Descriptors.f_2 getDescriptor() {
        return descriptor;
    }

    static {
        // Passes descriptorData, with CommonMsgProto's file descriptor as the only dependency, to
        // Descriptors.f_2.a together with an assigner. The message's nested Version, SimCard,
        // Summary and Property types all come from CommonMsgProto.
        String[] descriptorData = new String[]{"",
                "",
                ""};
        DescriptorAssigner assigner = new DescriptorAssigner();
        Descriptors.f_2.a(descriptorData, new Descriptors.f_2[]{
                CommonMsgProto.getDescriptor()}, assigner);
    }

    /**
     * Callback that stores the root descriptor, picks its first message type with e().get(0), and
     * builds the accessor table whose 29 names follow field numbers 1–29.
     */
    static class DescriptorAssigner implements z_2 {
        DescriptorAssigner() {
        }

        public al_2 assignDescriptors(Descriptors.f_2 root) {
            EnvironmentRequestProto.descriptor = root;
            // Element 0 is taken, so the message used here must be the first type listed in the
            // file descriptor.
            EnvironmentRequestProto.internal_static_msg_EnvironmentRequest_descriptor = (Descriptors.a_2) EnvironmentRequestProto.getDescriptor().e().get(0);
            // The name order must match the field order, because the table pairs the names with
            // the descriptor's fields.
            EnvironmentRequestProto.internal_static_msg_EnvironmentRequest_fieldAccessorTable = new an_2.g_2(EnvironmentRequestProto.internal_static_msg_EnvironmentRequest_descriptor, new String[]{"StartId", "CurrentTime", "StartTime", "HardwareType", "ProductVendor", "BuildVersion", "ProductModel", "HardwareVersion", "MacAddress", "OsType", "IsRoot", "CpVersion", "OsVersion", "KernelVersion", "UiVersion", "NetworkType", "IpAddress", "BandWidth", "Location", "BatteryStatus", "Cards", "RouterUserId", "RouterFirstActive", "RouterTotalDisk", "RouterUsedDisk", "RouterUserShare", "RouterDeviceList", "DeviceId", "Props"});
            // Returns null rather than an al_2 registry.
            return null;
        }
    }
}

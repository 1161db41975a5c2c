/*
 * Defines the AppRequest protocol-buffer message and its Builder. The message carries a required
 * timestamp and app id, an optional nested version, a user id, repeated property and action
 * entries, and three more optional strings. Immutable AppRequest objects come either from the
 * private parsing constructor, which PARSER and every parseFrom overload reach, or from
 * Builder.buildPartial. Both paths fill the private fields plus a bit mask recording which
 * singular fields are present. writeTo and getSerializedSize visit the fields in the same
 * field-number order. The static block at the end sets the descriptor and accessor table that both
 * classes read.
 */
package com.letv.tracker.msg.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.InvalidProtocolBufferException;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Holder for static members and nested types only; the private constructor below means no instance
 * of the outer class is ever made.
 */
public final class AppRequestProto {
    private AppRequestProto() {}
    /**
     * The body is empty, so the registry passed in is left as it was; no extensions are declared
     * anywhere in this class.
     */
    public static void registerAllExtensions(
            ak_2 registry) {
    }
    /**
     * Read-only view shared by the message and its Builder, so callers can read either through one
     * type. Each has method reports presence separately from its getter, because a getter returns
     * the default value whether the field is absent or was explicitly set to that default.
     */
    public interface AppRequestOrBuilder
            extends az_2 {

        /**
         * Needed alongside getCurrentTime because an absent timestamp and one set to 0 both read
         * back as 0L.
         */
        boolean hasCurrentTime();
        long getCurrentTime();

        boolean hasAppId();
        /**
         * The same value is offered in string and byte forms; implementations keep one stored
         * object and convert between the two on demand.
         */
        String getAppId();
        com.google.protobuf.g_2
                getAppIdBytes();

        boolean hasAppVersion();
        CommonMsgProto.CommonMsg.Version getAppVersion();
        CommonMsgProto.CommonMsg.VersionOrBuilder getAppVersionOrBuilder();

        boolean hasUserId();
        String getUserId();
        com.google.protobuf.g_2
                getUserIdBytes();

        /**
         * Raw List types: elements must be cast to Property or PropertyOrBuilder by the caller, as
         * the indexed accessors do internally.
         */
        List
                getPropsList();
        CommonMsgProto.CommonMsg.Property getProps(int index);
        int getPropsCount();
        List
                getPropsOrBuilderList();
        CommonMsgProto.CommonMsg.PropertyOrBuilder getPropsOrBuilder(
                int index);

        /**
         * Same shape as the props accessors, for the repeated Action entries of field 6.
         */
        List
                getActionsList();
        CommonMsgProto.CommonMsg.Action getActions(int index);
        int getActionsCount();
        List
                getActionsOrBuilderList();
        CommonMsgProto.CommonMsg.ActionOrBuilder getActionsOrBuilder(
                int index);

        boolean hasStartId();
        String getStartId();
        com.google.protobuf.g_2
                getStartIdBytes();

        boolean hasAppStore();
        String getAppStore();
        com.google.protobuf.g_2
                getAppStoreBytes();

        boolean hasHardwareType();
        String getHardwareType();
        com.google.protobuf.g_2
                getHardwareTypeBytes();
    }

    /**
     * Immutable once built or parsed, apart from the cached string conversions and the memoized
     * validity and size values, which change only how a value is stored and never what it is.
     */
    public static final class AppRequest extends
            an_2
            implements AppRequestOrBuilder {


        /**
         * Fields are left unset here and filled in by Builder.buildPartial right after this call;
         * only the unknown fields are taken from the builder at construction.
         */
        private AppRequest(an_2.a_2 builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * The only caller is the static block at the bottom, which runs initFields next; the
         * unknown-field set is assigned here because that field is final.
         */
        private AppRequest(boolean noInit) {
            this.unknownFields = bp_2.b();
        }


        /**
         * Shared default message; Builder.mergeFrom compares against it by identity to skip
         * merging a message with nothing set.
         */
        private static final AppRequest defaultInstance;

        public static AppRequest getDefaultInstance() {
            return defaultInstance;
        }

        public AppRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Final, so every constructor must assign it exactly once; the parsing constructor does so
         * in its finally block, so it is set even when parsing fails.
         */
        private final bp_2 unknownFields;

        @Override
        public final bp_2
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads fields off the stream until the end tag, filling this object directly. It backs
         * PARSER, so every parseFrom and parseDelimitedFrom overload ends up here.
         */
        private AppRequest(
                com.google.protobuf.h_2 input,
                al_2 extensionRegistry)
                throws InvalidProtocolBufferException {
            // Runs first so every field absent from the input already holds its default rather
            // than null.
            initFields();
            // Local mask tracking which repeated lists this constructor has replaced with a fresh
            // ArrayList: 0x10 for props and 0x20 for actions. It is unrelated to bitField0_, whose
            // 0x10 and 0x20 bits mean startId and appStore.
            int mutable_bitField0_ = 0;
            bp_2.a_2 unknownFields =
                    bp_2.a();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is the field number shifted left by three, OR'd with the wire type.
                    // A tag of 0 marks the end of input, as handled by the first case.
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // A tag matching no known field is handed to parseUnknownField and kept in
                        // the unknown-field set. A false return stops the loop just as the end tag
                        // does.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is field 1 (1 << 3 = 8) with wire type 0; presence is recorded in
                        // bit 0x01.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            currentTime_ = input.e();
                            break;
                        }
                        // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18). The value is
                        // stored as read, and getAppId converts it to a String later, only if
                        // asked.
                        case 18: {
                            bitField0_ |= 0x00000002;
                            appId_ = input.l();
                            break;
                        }
                        // Tag 26 is field 3 (3 << 3 | 2 = 26). If the field occurs twice, the
                        // second Version is merged into the first instead of replacing it: the
                        // earlier value is turned into a builder, the new one is merged onto it,
                        // and the result is stored.
                        case 26: {
                            CommonMsgProto.CommonMsg.Version.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                                subBuilder = appVersion_.toBuilder();
                            }
                            appVersion_ = input.a(CommonMsgProto.CommonMsg.Version.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(appVersion_);
                                appVersion_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000004;
                            break;
                        }
                        // Tag 34 is field 4 (4 << 3 | 2 = 34), stored with the same deferred
                        // conversion as the app id.
                        case 34: {
                            bitField0_ |= 0x00000008;
                            userId_ = input.l();
                            break;
                        }
                        // Tag 42 is field 5. The list is allocated only on the first element, so a
                        // message without props keeps the shared empty list from initFields. Each
                        // later occurrence appends, so the order on the wire is preserved.
                        case 42: {
                            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                                props_ = new ArrayList();
                                mutable_bitField0_ |= 0x00000010;
                            }
                            props_.add(input.a(CommonMsgProto.CommonMsg.Property.PARSER, extensionRegistry));
                            break;
                        }
                        // Tag 50 is field 6. The list is allocated on first use exactly as for
                        // props, but tracked by bit 0x20 of the local mask.
                        case 50: {
                            if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                                actions_ = new ArrayList();
                                mutable_bitField0_ |= 0x00000020;
                            }
                            actions_.add(input.a(CommonMsgProto.CommonMsg.Action.PARSER, extensionRegistry));
                            break;
                        }
                        // Tag 58 is field 7. In the message, presence of startId is bit 0x10, even
                        // though the Builder keeps the same field in bit 0x40.
                        case 58: {
                            bitField0_ |= 0x00000010;
                            startId_ = input.l();
                            break;
                        }
                        // Tag 66 is field 8, recorded in bit 0x20 of the message mask.
                        case 66: {
                            bitField0_ |= 0x00000020;
                            appStore_ = input.l();
                            break;
                        }
                        // Tag 74 is field 9, recorded in bit 0x40 of the message mask.
                        case 74: {
                            bitField0_ |= 0x00000040;
                            hardwareType_ = input.l();
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaching this half-filled object lets a caller such as Builder.mergeFrom
                // recover the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O failures are rewrapped so callers see a single exception type, still
                // carrying the partial message.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even a partially parsed message exposes
                // its lists as unmodifiable. Only lists this constructor created are wrapped; the
                // shared empty list is left untouched.
                if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                    props_ = java.util.Collections.unmodifiableList(props_);
                }
                if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                    actions_ = java.util.Collections.unmodifiableList(actions_);
                }
                // Unknown fields gathered during the loop are frozen into the final field, and
                // makeExtensionsImmutable runs last.
                this.unknownFields = unknownFields.a();
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the descriptor set by the outer class's static block; it stays null if read
         * before that block has finished.
         */
        public static final Descriptors.a_2
        getDescriptor() {
            return AppRequestProto.internal_static_msg_AppRequest_descriptor;
        }

        /**
         * Looks up the accessor table built in the outer static block, binding it to this message
         * class and its Builder.
         */
        protected an_2.g_2
        internalGetFieldAccessorTable() {
            return AppRequestProto.internal_static_msg_AppRequest_fieldAccessorTable
                    .a(AppRequest.class, Builder.class);
        }

        /**
         * All static parse helpers delegate here. parsePartialFrom builds the message through the
         * parsing constructor, which itself never checks the required fields.
         */
        public static ba_2<AppRequest> PARSER =
                new com.google.protobuf.AbstractParser<AppRequest>() {
                    public AppRequest parsePartialFrom(
                            com.google.protobuf.h_2 input,
                            al_2 extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new AppRequest(input, extensionRegistry);
                    }
                };

        @Override
        public ba_2<AppRequest> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits for the message: 0x01 currentTime, 0x02 appId, 0x04 appVersion, 0x08
         * userId, 0x10 startId, 0x20 appStore, 0x40 hardwareType. The repeated fields have no bit;
         * their presence is simply a non-empty list.
         */
        private int bitField0_;
        public static final int CURRENT_TIME_FIELD_NUMBER = 1;
        private long currentTime_;
        public boolean hasCurrentTime() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public long getCurrentTime() {
            return currentTime_;
        }

        public static final int APP_ID_FIELD_NUMBER = 2;
        /**
         * Holds either a String or a g_2 byte form of the same value; the two getters below swap
         * between those forms.
         */
        private Object appId_;
        public boolean hasAppId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * A stored String is returned as is. Otherwise the byte form is converted with h(), and
         * the String replaces the bytes only when i() returns true, so a value that fails that
         * check is converted again on every call.
         */
        public String getAppId() {
            Object ref = appId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.g_2 bs =
                        (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i()) {
                    appId_ = s;
                }
                return s;
            }
        }
        /**
         * The reverse of getAppId: a stored String is converted once and replaced by its byte
         * form, so writeTo and getSerializedSize reuse the same bytes on later calls.
         */
        public com.google.protobuf.g_2
        getAppIdBytes() {
            Object ref = appId_;
            if (ref instanceof String) {
                com.google.protobuf.g_2 b =
                        com.google.protobuf.g_2.a((String) ref);
                appId_ = b;
                return b;
            } else {
                return (com.google.protobuf.g_2) ref;
            }
        }

        public static final int APP_VERSION_FIELD_NUMBER = 3;
        /**
         * Set to the default Version by initFields, so reading an absent version gives that
         * default rather than null.
         */
        private CommonMsgProto.CommonMsg.Version appVersion_;
        public boolean hasAppVersion() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public CommonMsgProto.CommonMsg.Version getAppVersion() {
            return appVersion_;
        }
        /**
         * Returns the same object as getAppVersion, since a built Version also serves as its own
         * read-only view.
         */
        public CommonMsgProto.CommonMsg.VersionOrBuilder getAppVersionOrBuilder() {
            return appVersion_;
        }

        public static final int USER_ID_FIELD_NUMBER = 4;
        /**
         * Same String-or-bytes storage and conversion rules as appId_, with presence in bit 0x08.
         */
        private Object userId_;
        public boolean hasUserId() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        public String getUserId() {
            Object ref = userId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.g_2 bs =
                        (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i()) {
                    userId_ = s;
                }
                return s;
            }
        }
        public com.google.protobuf.g_2
        getUserIdBytes() {
            Object ref = userId_;
            if (ref instanceof String) {
                com.google.protobuf.g_2 b =
                        com.google.protobuf.g_2.a((String) ref);
                userId_ = b;
                return b;
            } else {
                return (com.google.protobuf.g_2) ref;
            }
        }

        public static final int PROPS_FIELD_NUMBER = 5;
        /**
         * Either the shared empty list from initFields, an unmodifiable list made by the parsing
         * constructor, or a list handed over by Builder.buildPartial.
         */
        private List props_;
        /**
         * Returns the stored list itself, not a copy; for parsed messages it is unmodifiable.
         */
        public List getPropsList() {
            return props_;
        }
        /**
         * The same list object as getPropsList, because each stored Property also serves as its
         * own read-only view.
         */
        public List
                getPropsOrBuilderList() {
            return props_;
        }
        public int getPropsCount() {
            return props_.size();
        }
        /**
         * A cast is needed because the list is raw. An index outside 0 to size minus 1 throws from
         * List.get.
         */
        public CommonMsgProto.CommonMsg.Property getProps(int index) {
            return (CommonMsgProto.CommonMsg.Property) props_.get(index);
        }
        public CommonMsgProto.CommonMsg.PropertyOrBuilder getPropsOrBuilder(
                int index) {
            return (CommonMsgProto.CommonMsg.PropertyOrBuilder) props_.get(index);
        }

        public static final int ACTIONS_FIELD_NUMBER = 6;
        /**
         * Same storage rules as props_, for the Action entries of field 6.
         */
        private List actions_;
        public List getActionsList() {
            return actions_;
        }
        public List
                getActionsOrBuilderList() {
            return actions_;
        }
        public int getActionsCount() {
            return actions_.size();
        }
        public CommonMsgProto.CommonMsg.Action getActions(int index) {
            return (CommonMsgProto.CommonMsg.Action) actions_.get(index);
        }
        public CommonMsgProto.CommonMsg.ActionOrBuilder getActionsOrBuilder(
                int index) {
            return (CommonMsgProto.CommonMsg.ActionOrBuilder) actions_.get(index);
        }

        public static final int START_ID_FIELD_NUMBER = 7;
        /**
         * Presence bit 0x10 in the message; stored and converted like appId_.
         */
        private Object startId_;
        public boolean hasStartId() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        public String getStartId() {
            Object ref = startId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.g_2 bs =
                        (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i()) {
                    startId_ = s;
                }
                return s;
            }
        }
        public com.google.protobuf.g_2
        getStartIdBytes() {
            Object ref = startId_;
            if (ref instanceof String) {
                com.google.protobuf.g_2 b =
                        com.google.protobuf.g_2.a((String) ref);
                startId_ = b;
                return b;
            } else {
                return (com.google.protobuf.g_2) ref;
            }
        }

        public static final int APP_STORE_FIELD_NUMBER = 8;
        /**
         * Presence bit 0x20 in the message; stored and converted like appId_.
         */
        private Object appStore_;
        public boolean hasAppStore() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        public String getAppStore() {
            Object ref = appStore_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.g_2 bs =
                        (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i()) {
                    appStore_ = s;
                }
                return s;
            }
        }
        public com.google.protobuf.g_2
        getAppStoreBytes() {
            Object ref = appStore_;
            if (ref instanceof String) {
                com.google.protobuf.g_2 b =
                        com.google.protobuf.g_2.a((String) ref);
                appStore_ = b;
                return b;
            } else {
                return (com.google.protobuf.g_2) ref;
            }
        }

        public static final int HARDWARE_TYPE_FIELD_NUMBER = 9;
        /**
         * Presence bit 0x40 in the message; stored and converted like appId_.
         */
        private Object hardwareType_;
        public boolean hasHardwareType() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        public String getHardwareType() {
            Object ref = hardwareType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.g_2 bs =
                        (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i()) {
                    hardwareType_ = s;
                }
                return s;
            }
        }
        public com.google.protobuf.g_2
        getHardwareTypeBytes() {
            Object ref = hardwareType_;
            if (ref instanceof String) {
                com.google.protobuf.g_2 b =
                        com.google.protobuf.g_2.a((String) ref);
                hardwareType_ = b;
                return b;
            } else {
                return (com.google.protobuf.g_2) ref;
            }
        }

        /**
         * Puts every field at its default without touching bitField0_, so all has methods still
         * report absent afterwards.
         */
        private void initFields() {
            currentTime_ = 0L;
            appId_ = "";
            appVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
            userId_ = "";
            props_ = java.util.Collections.emptyList();
            actions_ = java.util.Collections.emptyList();
            startId_ = "";
            appStore_ = "";
            hardwareType_ = "";
        }
        /**
         * Tri-state cache: -1 means not yet computed, 0 invalid, 1 valid. A message does not
         * change after construction, so the answer is worked out at most once.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // currentTime and appId are the only singular fields that must be present; missing
            // either one makes Builder.build throw.
            if (!hasCurrentTime()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasAppId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // Each nested Property and Action must also pass its own check; a single failing
            // element marks the whole message invalid.
            for (int i = 0; i < getPropsCount(); i++) {
                if (!getProps(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < getActionsCount(); i++) {
                if (!getActions(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Emits the present singular fields and every list element, in field-number order,
         * followed by the unknown fields.
         */
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // The result is discarded; the call fills memoizedSerializedSize before any field is
            // emitted.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.a(1, currentTime_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.a(2, getAppIdBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.c(3, appVersion_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.a(4, getUserIdBytes());
            }
            // Each element is written under its field number one by one, so the list order
            // survives a round trip. Empty lists write nothing.
            for (int i = 0; i < props_.size(); i++) {
                output.c(5, (ax_2) props_.get(i));
            }
            for (int i = 0; i < actions_.size(); i++) {
                output.c(6, (ax_2) actions_.get(i));
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.a(7, getStartIdBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.a(8, getAppStoreBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.a(9, getHardwareTypeBytes());
            }
            // Unknown fields kept from parsing are written last, so data from fields this class
            // does not know passes through unchanged.
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 means not yet computed; the total is stored on first call and returned as is
         * afterwards.
         */
        private int memoizedSerializedSize = -1;
        /**
         * Adds up the encoded size of each present field and list element, in the same order and
         * under the same conditions as writeTo, then adds the size of the unknown fields.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.f(1, currentTime_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // Calling getAppIdBytes here also leaves appId_ in byte form, so writeTo later
                // reuses those bytes without converting again.
                size += CodedOutputStream.c(2, getAppIdBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.g(3, appVersion_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream.c(4, getUserIdBytes());
            }
            for (int i = 0; i < props_.size(); i++) {
                size += CodedOutputStream.g(5, (ax_2) props_.get(i));
            }
            for (int i = 0; i < actions_.size(); i++) {
                size += CodedOutputStream.g(6, (ax_2) actions_.get(i));
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream.c(7, getStartIdBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream.c(8, getAppStoreBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream.c(9, getHardwareTypeBytes());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            // Delegates to the superclass, which decides what object Java serialization actually
            // writes for this message.
            return super.writeReplace();
        }

        /**
         * Each parseFrom overload forwards to PARSER with the same input, and with the extension
         * registry where one is passed.
         */
        public static AppRequest parseFrom(
                com.google.protobuf.g_2 data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static AppRequest parseFrom(
                com.google.protobuf.g_2 data,
                al_2 extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static AppRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static AppRequest parseFrom(
                byte[] data,
                al_2 extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static AppRequest parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }
        public static AppRequest parseFrom(
                java.io.InputStream input,
                al_2 extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Delimited variants read one message from a stream that may hold several, for callers
         * that frame messages back to back.
         */
        public static AppRequest parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static AppRequest parseDelimitedFrom(
                java.io.InputStream input,
                al_2 extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static AppRequest parseFrom(com.google.protobuf.h_2 input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }
        public static AppRequest parseFrom(
                com.google.protobuf.h_2 input,
                al_2 extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Starts from an empty Builder; build or buildPartial produces a new message.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Copies every present field of the prototype into a fresh Builder through mergeFrom; an
         * absent field stays at its default.
         */
        public static Builder newBuilder(AppRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Builder linked to a parent, passed up to the superclass so the parent is told about
         * changes made through nested builders.
         */
        @Override
        protected Builder newBuilderForType(
                an_2.b_2 parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Mutable counterpart to AppRequest. Its bit mask differs from the message: 0x10 and 0x20
         * mean the props and actions lists are privately owned, and the three trailing strings use
         * 0x40, 0x80 and 0x100. buildPartial translates the mask back to the message's layout.
         */
        public static final class Builder extends
                an_2.a_2
                implements AppRequestOrBuilder {
            public static final Descriptors.a_2
            getDescriptor() {
                return AppRequestProto.internal_static_msg_AppRequest_descriptor;
            }

            protected an_2.g_2
            internalGetFieldAccessorTable() {
                return AppRequestProto.internal_static_msg_AppRequest_fieldAccessorTable
                        .a(AppRequest.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    an_2.b_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * With alwaysUseFieldBuilders set, field builders for the version, props and actions
             * are created at once, so every accessor takes its field-builder branch from the
             * start.
             */
            private void maybeForceBuilderInitialization() {
                if (an_2.alwaysUseFieldBuilders) {
                    getAppVersionFieldBuilder();
                    getPropsFieldBuilder();
                    getActionsFieldBuilder();
                }
            }
            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every field and its bit. When a field builder already exists, the reset is
             * delegated to it instead of replacing the stored value directly.
             */
            public Builder clear() {
                super.clear();
                currentTime_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                appId_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                if (appVersionBuilder_ == null) {
                    appVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
                } else {
                    appVersionBuilder_.g();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                userId_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                if (propsBuilder_ == null) {
                    props_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000010);
                } else {
                    propsBuilder_.e();
                }
                if (actionsBuilder_ == null) {
                    actions_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000020);
                } else {
                    actionsBuilder_.e();
                }
                startId_ = "";
                bitField0_ = (bitField0_ & ~0x00000040);
                appStore_ = "";
                bitField0_ = (bitField0_ & ~0x00000080);
                hardwareType_ = "";
                bitField0_ = (bitField0_ & ~0x00000100);
                return this;
            }

            /**
             * Builds a partial message from this builder and merges it into a new one. Because
             * buildPartial freezes the lists, both builders can share them until one edits and
             * makes its own copy through ensurePropsIsMutable or ensureActionsIsMutable.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.a_2
            getDescriptorForType() {
                return AppRequestProto.internal_static_msg_AppRequest_descriptor;
            }

            public AppRequest getDefaultInstanceForType() {
                return AppRequest.getDefaultInstance();
            }

            /**
             * Unlike buildPartial, fails when currentTime, appId or any nested Property or Action
             * is missing a required part; the message that failed is passed to the exception.
             */
            public AppRequest build() {
                AppRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies each field into a new message and builds its presence mask from this
             * builder's mask.
             */
            public AppRequest buildPartial() {
                AppRequest result = new AppRequest(this);
                // Bits 0x01 to 0x08 keep their positions, while 0x40, 0x80 and 0x100 move down to
                // 0x10, 0x20 and 0x40. For example, a builder mask of 0x142 (appId, startId,
                // hardwareType) becomes 0x52 in the message.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // Copied even when absent; the value is then the default 0, so the message reads
                // the same as one built without it.
                result.currentTime_ = currentTime_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.appId_ = appId_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                // When a field builder holds the version, the built value comes from it, since
                // appVersion_ is null from the moment that builder was created.
                if (appVersionBuilder_ == null) {
                    result.appVersion_ = appVersion_;
                } else {
                    result.appVersion_ = (CommonMsgProto.CommonMsg.Version) appVersionBuilder_.d();
                }
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.userId_ = userId_;
                // A privately owned list is frozen and its ownership bit cleared before being
                // handed over. The builder's next edit therefore copies the list instead of
                // changing the one now inside the message.
                if (propsBuilder_ == null) {
                    if (((bitField0_ & 0x00000010) == 0x00000010)) {
                        props_ = java.util.Collections.unmodifiableList(props_);
                        bitField0_ = (bitField0_ & ~0x00000010);
                    }
                    result.props_ = props_;
                } else {
                    result.props_ = propsBuilder_.f();
                }
                // Same hand-over as for props, using ownership bit 0x20.
                if (actionsBuilder_ == null) {
                    if (((bitField0_ & 0x00000020) == 0x00000020)) {
                        actions_ = java.util.Collections.unmodifiableList(actions_);
                        bitField0_ = (bitField0_ & ~0x00000020);
                    }
                    result.actions_ = actions_;
                } else {
                    result.actions_ = actionsBuilder_.f();
                }
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.startId_ = startId_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.appStore_ = appStore_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.hardwareType_ = hardwareType_;
                result.bitField0_ = to_bitField0_;
                // onBuilt runs only after every field has been copied and the mask set.
                onBuilt();
                return result;
            }

            /**
             * Another AppRequest takes the field-by-field path below; any other message type falls
             * back to the superclass merge.
             */
            public Builder mergeFrom(aw_2 other) {
                if (other instanceof AppRequest) {
                    return mergeFrom((AppRequest)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Present singular fields of other overwrite this builder's values, except appVersion,
             * which is merged; lists are appended. Nothing happens when other is the shared
             * default instance.
             */
            public Builder mergeFrom(AppRequest other) {
                if (other == AppRequest.getDefaultInstance()) return this;
                if (other.hasCurrentTime()) {
                    setCurrentTime(other.getCurrentTime());
                }
                if (other.hasAppId()) {
                    // Copies the stored object directly, whether it is a String or the byte form,
                    // so no conversion happens during the merge.
                    bitField0_ |= 0x00000002;
                    appId_ = other.appId_;
                    onChanged();
                }
                if (other.hasAppVersion()) {
                    mergeAppVersion(other.getAppVersion());
                }
                if (other.hasUserId()) {
                    bitField0_ |= 0x00000008;
                    userId_ = other.userId_;
                    onChanged();
                }
                // With this builder's own list empty, other's list is adopted as is and marked as
                // not owned, so it is copied only on a later edit. Otherwise the list is made
                // private and other's elements are appended after the existing ones.
                if (propsBuilder_ == null) {
                    if (!other.props_.isEmpty()) {
                        if (props_.isEmpty()) {
                            props_ = other.props_;
                            bitField0_ = (bitField0_ & ~0x00000010);
                        } else {
                            ensurePropsIsMutable();
                            props_.addAll(other.props_);
                        }
                        onChanged();
                    }
                } else {
                    // With a field builder present, one branch drops the field builder and adopts
                    // other's list directly, recreating a field builder only when
                    // alwaysUseFieldBuilders is set; the other branch passes the list to the
                    // existing field builder.
                    if (!other.props_.isEmpty()) {
                        if (propsBuilder_.d()) {
                            propsBuilder_.b();
                            propsBuilder_ = null;
                            props_ = other.props_;
                            bitField0_ = (bitField0_ & ~0x00000010);
                            propsBuilder_ =
                                    an_2.alwaysUseFieldBuilders ?
                                            getPropsFieldBuilder() : null;
                        } else {
                            propsBuilder_.a(other.props_);
                        }
                    }
                }
                // Same merge rules as for props, applied to actions with ownership bit 0x20.
                if (actionsBuilder_ == null) {
                    if (!other.actions_.isEmpty()) {
                        if (actions_.isEmpty()) {
                            actions_ = other.actions_;
                            bitField0_ = (bitField0_ & ~0x00000020);
                        } else {
                            ensureActionsIsMutable();
                            actions_.addAll(other.actions_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.actions_.isEmpty()) {
                        if (actionsBuilder_.d()) {
                            actionsBuilder_.b();
                            actionsBuilder_ = null;
                            actions_ = other.actions_;
                            bitField0_ = (bitField0_ & ~0x00000020);
                            actionsBuilder_ =
                                    an_2.alwaysUseFieldBuilders ?
                                            getActionsFieldBuilder() : null;
                        } else {
                            actionsBuilder_.a(other.actions_);
                        }
                    }
                }
                // The message's startId bit 0x10 maps to this builder's bit 0x40 here, as the two
                // masks differ.
                if (other.hasStartId()) {
                    bitField0_ |= 0x00000040;
                    startId_ = other.startId_;
                    onChanged();
                }
                if (other.hasAppStore()) {
                    bitField0_ |= 0x00000080;
                    appStore_ = other.appStore_;
                    onChanged();
                }
                if (other.hasHardwareType()) {
                    bitField0_ |= 0x00000100;
                    hardwareType_ = other.hardwareType_;
                    onChanged();
                }
                // Unknown fields from other are merged in last, after all the known fields.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Same required-field rules as the message's isInitialized, but recomputed on every
             * call because a builder can still change.
             */
            public final boolean isInitialized() {
                if (!hasCurrentTime()) {

                    return false;
                }
                if (!hasAppId()) {

                    return false;
                }
                for (int i = 0; i < getPropsCount(); i++) {
                    if (!getProps(i).isInitialized()) {

                        return false;
                    }
                }
                for (int i = 0; i < getActionsCount(); i++) {
                    if (!getActions(i).isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            /**
             * Parses a whole message from the stream and merges it in. On failure, the partial
             * message attached to the exception is still merged by the finally block before the
             * exception propagates, so the fields read so far do land in this builder.
             */
            public Builder mergeFrom(
                    com.google.protobuf.h_2 input,
                    al_2 extensionRegistry)
                    throws java.io.IOException {
                AppRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (AppRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Builder presence and ownership mask; see the class comment for the layout that
             * differs from the message.
             */
            private int bitField0_;

            private long currentTime_ ;
            public boolean hasCurrentTime() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            public long getCurrentTime() {
                return currentTime_;
            }
            /**
             * Sets the value and its bit together, then calls onChanged so any parent builder is
             * notified.
             */
            public Builder setCurrentTime(long value) {
                bitField0_ |= 0x00000001;
                currentTime_ = value;
                onChanged();
                return this;
            }
            /**
             * Clearing both drops the bit and restores 0L, so getCurrentTime matches a builder
             * that never set the field.
             */
            public Builder clearCurrentTime() {
                bitField0_ = (bitField0_ & ~0x00000001);
                currentTime_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Starts at the same default as initFields in the message, and holds a String or the
             * byte form.
             */
            private Object appId_ = "";
            public boolean hasAppId() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * Unlike the message getter, this one stores the converted String unconditionally,
             * without checking i() first.
             */
            public String getAppId() {
                Object ref = appId_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.g_2) ref).h();
                    appId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public com.google.protobuf.g_2
            getAppIdBytes() {
                Object ref = appId_;
                if (ref instanceof String) {
                    com.google.protobuf.g_2 b =
                            com.google.protobuf.g_2.a((String) ref);
                    appId_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.g_2) ref;
                }
            }
            /**
             * Null is rejected with NullPointerException before anything changes, so neither the
             * bit nor the value is touched.
             */
            public Builder setAppId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                appId_ = value;
                onChanged();
                return this;
            }
            /**
             * Restores the default instance's app id and clears bit 0x02, so build fails again
             * until a new id is set.
             */
            public Builder clearAppId() {
                bitField0_ = (bitField0_ & ~0x00000002);
                appId_ = AppRequest.getDefaultInstance().getAppId();
                onChanged();
                return this;
            }
            /**
             * The byte form is stored as given; no conversion or check happens until it is read
             * back as a String.
             */
            public Builder setAppIdBytes(
                    com.google.protobuf.g_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                appId_ = value;
                onChanged();
                return this;
            }

            /**
             * Holds the version until a field builder is created; from then on it is null and
             * appVersionBuilder_ owns the value.
             */
            private CommonMsgProto.CommonMsg.Version appVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
            private bk_2<
                    CommonMsgProto.CommonMsg.Version, CommonMsgProto.CommonMsg.Version.Builder, CommonMsgProto.CommonMsg.VersionOrBuilder> appVersionBuilder_;
            public boolean hasAppVersion() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * Reads from whichever of the two holders is active, so the correct value comes back
             * whether or not a field builder exists.
             */
            public CommonMsgProto.CommonMsg.Version getAppVersion() {
                if (appVersionBuilder_ == null) {
                    return appVersion_;
                } else {
                    return (CommonMsgProto.CommonMsg.Version) appVersionBuilder_.c();
                }
            }
            /**
             * A null value is rejected only on the direct path; with a field builder present, the
             * value is passed on to it. The bit is set in both cases.
             */
            public Builder setAppVersion(CommonMsgProto.CommonMsg.Version value) {
                if (appVersionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    appVersion_ = value;
                    onChanged();
                } else {
                    appVersionBuilder_.a(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }
            /**
             * Builds the given builder at once, so later edits to that builder do not reach this
             * message.
             */
            public Builder setAppVersion(
                    CommonMsgProto.CommonMsg.Version.Builder builderForValue) {
                if (appVersionBuilder_ == null) {
                    appVersion_ = builderForValue.build();
                    onChanged();
                } else {
                    appVersionBuilder_.a(builderForValue.build());
                }
                bitField0_ |= 0x00000004;
                return this;
            }
            /**
             * Merges into an existing version only when one is present and is not the default
             * instance; otherwise the value is simply stored. For example, merging into a builder
             * whose version was never set stores value unchanged.
             */
            public Builder mergeAppVersion(CommonMsgProto.CommonMsg.Version value) {
                if (appVersionBuilder_ == null) {
                    if (((bitField0_ & 0x00000004) == 0x00000004) &&
                            appVersion_ != CommonMsgProto.CommonMsg.Version.getDefaultInstance()) {
                        appVersion_ =
                                CommonMsgProto.CommonMsg.Version.newBuilder(appVersion_).mergeFrom(value).buildPartial();
                    } else {
                        appVersion_ = value;
                    }
                    onChanged();
                } else {
                    appVersionBuilder_.b(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }
            /**
             * Clears the version and bit 0x04 whichever holder is active, leaving hasAppVersion
             * false.
             */
            public Builder clearAppVersion() {
                if (appVersionBuilder_ == null) {
                    appVersion_ = CommonMsgProto.CommonMsg.Version.getDefaultInstance();
                    onChanged();
                } else {
                    appVersionBuilder_.g();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }
            /**
             * Sets the bit and notifies before returning the nested builder, because later edits
             * through that builder go straight to it and could not set the bit themselves. Calling
             * this switches the field to field-builder mode for good.
             */
            public CommonMsgProto.CommonMsg.Version.Builder getAppVersionBuilder() {
                bitField0_ |= 0x00000004;
                onChanged();
                return (CommonMsgProto.CommonMsg.Version.Builder) getAppVersionFieldBuilder().e();
            }
            public CommonMsgProto.CommonMsg.VersionOrBuilder getAppVersionOrBuilder() {
                if (appVersionBuilder_ != null) {
                    return (CommonMsgProto.CommonMsg.VersionOrBuilder) appVersionBuilder_.f();
                } else {
                    return appVersion_;
                }
            }
            /**
             * Creates the field builder on first use, seeding it with the current version, the
             * parent link and isClean.
             */
            private bk_2<
                    CommonMsgProto.CommonMsg.Version, CommonMsgProto.CommonMsg.Version.Builder, CommonMsgProto.CommonMsg.VersionOrBuilder>
            getAppVersionFieldBuilder() {
                if (appVersionBuilder_ == null) {
                    appVersionBuilder_ = new bk_2<
                            CommonMsgProto.CommonMsg.Version, CommonMsgProto.CommonMsg.Version.Builder, CommonMsgProto.CommonMsg.VersionOrBuilder>(
                            appVersion_,
                            getParentForChildren(),
                            isClean());
                    // Nulling the plain field makes the field builder the single holder of the
                    // value; every accessor above checks which holder is active.
                    appVersion_ = null;
                }
                return appVersionBuilder_;
            }

            /**
             * Same storage rules as appId_ in this builder, with presence in bit 0x08.
             */
            private Object userId_ = "";
            public boolean hasUserId() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            public String getUserId() {
                Object ref = userId_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.g_2) ref).h();
                    userId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public com.google.protobuf.g_2
            getUserIdBytes() {
                Object ref = userId_;
                if (ref instanceof String) {
                    com.google.protobuf.g_2 b =
                            com.google.protobuf.g_2.a((String) ref);
                    userId_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.g_2) ref;
                }
            }
            public Builder setUserId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                userId_ = value;
                onChanged();
                return this;
            }
            public Builder clearUserId() {
                bitField0_ = (bitField0_ & ~0x00000008);
                userId_ = AppRequest.getDefaultInstance().getUserId();
                onChanged();
                return this;
            }
            public Builder setUserIdBytes(
                    com.google.protobuf.g_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                userId_ = value;
                onChanged();
                return this;
            }

            /**
             * Shared empty list at first. Bit 0x10 set means this builder owns a private ArrayList
             * it may modify in place.
             */
            private List props_ =
                    java.util.Collections.emptyList();
            /**
             * Copies the current list into a new ArrayList and takes ownership, unless this
             * builder already owns it. The list may be shared with a built message or another
             * message, so every in-place write must pass through here first.
             */
            private void ensurePropsIsMutable() {
                if (!((bitField0_ & 0x00000010) == 0x00000010)) {
                    props_ = new ArrayList(props_);
                    bitField0_ |= 0x00000010;
                }
            }

            /**
             * Once created, it replaces props_, which is then null; every props accessor branches
             * on which of the two is active.
             */
            private bc_2<
                    CommonMsgProto.CommonMsg.Property, CommonMsgProto.CommonMsg.Property.Builder, CommonMsgProto.CommonMsg.PropertyOrBuilder> propsBuilder_;

            /**
             * The direct path returns an unmodifiable view, so callers cannot change the builder's
             * list behind its back.
             */
            public List getPropsList() {
                if (propsBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(props_);
                } else {
                    return propsBuilder_.g();
                }
            }
            public int getPropsCount() {
                if (propsBuilder_ == null) {
                    return props_.size();
                } else {
                    return propsBuilder_.c();
                }
            }
            public CommonMsgProto.CommonMsg.Property getProps(int index) {
                if (propsBuilder_ == null) {
                    return (CommonMsgProto.CommonMsg.Property) props_.get(index);
                } else {
                    return (CommonMsgProto.CommonMsg.Property) propsBuilder_.a(index);
                }
            }
            /**
             * Replaces the element at index. Out-of-range indexes throw from List.set after the
             * list has already been made private.
             */
            public Builder setProps(
                    int index, CommonMsgProto.CommonMsg.Property value) {
                if (propsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePropsIsMutable();
                    props_.set(index, value);
                    onChanged();
                } else {
                    propsBuilder_.a(index, value);
                }
                return this;
            }
            public Builder setProps(
                    int index, CommonMsgProto.CommonMsg.Property.Builder builderForValue) {
                if (propsBuilder_ == null) {
                    ensurePropsIsMutable();
                    props_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    propsBuilder_.a(index, builderForValue.build());
                }
                return this;
            }
            /**
             * Appends to the end; a null value is rejected only on the direct path.
             */
            public Builder addProps(CommonMsgProto.CommonMsg.Property value) {
                if (propsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePropsIsMutable();
                    props_.add(value);
                    onChanged();
                } else {
                    propsBuilder_.a(value);
                }
                return this;
            }
            /**
             * Inserts at index, shifting later elements along; an index greater than the current
             * size throws from List.add.
             */
            public Builder addProps(
                    int index, CommonMsgProto.CommonMsg.Property value) {
                if (propsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePropsIsMutable();
                    props_.add(index, value);
                    onChanged();
                } else {
                    propsBuilder_.b(index, value);
                }
                return this;
            }
            /**
             * Builds builderForValue right away, so later edits to that builder do not reach the
             * stored element.
             */
            public Builder addProps(
                    CommonMsgProto.CommonMsg.Property.Builder builderForValue) {
                if (propsBuilder_ == null) {
                    ensurePropsIsMutable();
                    props_.add(builderForValue.build());
                    onChanged();
                } else {
                    propsBuilder_.a(builderForValue.build());
                }
                return this;
            }
            public Builder addProps(
                    int index, CommonMsgProto.CommonMsg.Property.Builder builderForValue) {
                if (propsBuilder_ == null) {
                    ensurePropsIsMutable();
                    props_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    propsBuilder_.b(index, builderForValue.build());
                }
                return this;
            }
            /**
             * Makes the list private, then appends every value in iteration order through the
             * superclass's addAll helper.
             */
            public Builder addAllProps(
                    Iterable values) {
                if (propsBuilder_ == null) {
                    ensurePropsIsMutable();
                    an_2.a_2.addAll(
                            values, props_);
                    onChanged();
                } else {
                    propsBuilder_.a(values);
                }
                return this;
            }
            /**
             * On the direct path, puts back the shared empty list and drops ownership, so the next
             * edit allocates a fresh copy.
             */
            public Builder clearProps() {
                if (propsBuilder_ == null) {
                    props_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000010);
                    onChanged();
                } else {
                    propsBuilder_.e();
                }
                return this;
            }
            /**
             * Removes the element at index, shifting later ones down; an out-of-range index throws
             * from List.remove.
             */
            public Builder removeProps(int index) {
                if (propsBuilder_ == null) {
                    ensurePropsIsMutable();
                    props_.remove(index);
                    onChanged();
                } else {
                    propsBuilder_.d(index);
                }
                return this;
            }
            /**
             * Forces field-builder mode for props and returns an editable builder for the element
             * at index; edits through it show up in the next build.
             */
            public CommonMsgProto.CommonMsg.Property.Builder getPropsBuilder(
                    int index) {
                return (CommonMsgProto.CommonMsg.Property.Builder) getPropsFieldBuilder().b(index);
            }
            public CommonMsgProto.CommonMsg.PropertyOrBuilder getPropsOrBuilder(
                    int index) {
                if (propsBuilder_ == null) {
                    return (CommonMsgProto.CommonMsg.PropertyOrBuilder) props_.get(index);
                } else {
                    return (CommonMsgProto.CommonMsg.PropertyOrBuilder) propsBuilder_.c(index);
                }
            }
            public List
                    getPropsOrBuilderList() {
                if (propsBuilder_ != null) {
                    return propsBuilder_.i();
                } else {
                    return java.util.Collections.unmodifiableList(props_);
                }
            }
            /**
             * Appends a new element seeded from the default Property and returns its builder for
             * editing in place.
             */
            public CommonMsgProto.CommonMsg.Property.Builder addPropsBuilder() {
                return (CommonMsgProto.CommonMsg.Property.Builder) getPropsFieldBuilder().b(
                        CommonMsgProto.CommonMsg.Property.getDefaultInstance());
            }
            public CommonMsgProto.CommonMsg.Property.Builder addPropsBuilder(
                    int index) {
                return (CommonMsgProto.CommonMsg.Property.Builder) getPropsFieldBuilder().c(
                        index, CommonMsgProto.CommonMsg.Property.getDefaultInstance());
            }
            /**
             * Also forces field-builder mode, even when only the list of builders is read.
             */
            public List
                    getPropsBuilderList() {
                return getPropsFieldBuilder().h();
            }
            /**
             * Seeds the field builder with the current list and whether this builder owns it, so
             * the list is copied before any change unless it is already private.
             */
            private bc_2<
                    CommonMsgProto.CommonMsg.Property, CommonMsgProto.CommonMsg.Property.Builder, CommonMsgProto.CommonMsg.PropertyOrBuilder>
            getPropsFieldBuilder() {
                if (propsBuilder_ == null) {
                    propsBuilder_ = new bc_2<
                            CommonMsgProto.CommonMsg.Property, CommonMsgProto.CommonMsg.Property.Builder, CommonMsgProto.CommonMsg.PropertyOrBuilder>(
                            props_,
                            ((bitField0_ & 0x00000010) == 0x00000010),
                            getParentForChildren(),
                            isClean());
                    // From here on propsBuilder_ is the only holder of the props.
                    props_ = null;
                }
                return propsBuilder_;
            }

            /**
             * Mirrors props_ exactly, with ownership tracked by bit 0x20.
             */
            private List actions_ =
                    java.util.Collections.emptyList();
            /**
             * Same copy-on-first-write rule as ensurePropsIsMutable: the list is copied unless bit
             * 0x20 shows this builder already owns it.
             */
            private void ensureActionsIsMutable() {
                if (!((bitField0_ & 0x00000020) == 0x00000020)){
                    actions_ = new ArrayList(actions_);
                    bitField0_ |= 0x00000020;
                }
            }

            private bc_2<
                    CommonMsgProto.CommonMsg.Action, CommonMsgProto.CommonMsg.Action.Builder, CommonMsgProto.CommonMsg.ActionOrBuilder> actionsBuilder_;

            public List getActionsList() {
                if (actionsBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(actions_);
                } else {
                    return actionsBuilder_.g();
                }
            }
            public int getActionsCount() {
                if (actionsBuilder_ == null) {
                    return actions_.size();
                } else {
                    return actionsBuilder_.c();
                }
            }
            public CommonMsgProto.CommonMsg.Action getActions(int index) {
                if (actionsBuilder_ == null) {
                    return (CommonMsgProto.CommonMsg.Action) actions_.get(index);
                } else {
                    return (CommonMsgProto.CommonMsg.Action) actionsBuilder_.a(index);
                }
            }
            public Builder setActions(
                    int index, CommonMsgProto.CommonMsg.Action value) {
                if (actionsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureActionsIsMutable();
                    actions_.set(index, value);
                    onChanged();
                } else {
                    actionsBuilder_.a(index, value);
                }
                return this;
            }
            public Builder setActions(
                    int index, CommonMsgProto.CommonMsg.Action.Builder builderForValue) {
                if (actionsBuilder_ == null) {
                    ensureActionsIsMutable();
                    actions_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    actionsBuilder_.a(index, builderForValue.build());
                }
                return this;
            }
            public Builder addActions(CommonMsgProto.CommonMsg.Action value) {
                if (actionsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureActionsIsMutable();
                    actions_.add(value);
                    onChanged();
                } else {
                    actionsBuilder_.a(value);
                }
                return this;
            }
            public Builder addActions(
                    int index, CommonMsgProto.CommonMsg.Action value) {
                if (actionsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureActionsIsMutable();
                    actions_.add(index, value);
                    onChanged();
                } else {
                    actionsBuilder_.b(index, value);
                }
                return this;
            }
            public Builder addActions(
                    CommonMsgProto.CommonMsg.Action.Builder builderForValue) {
                if (actionsBuilder_ == null) {
                    ensureActionsIsMutable();
                    actions_.add(builderForValue.build());
                    onChanged();
                } else {
                    actionsBuilder_.a(builderForValue.build());
                }
                return this;
            }
            public Builder addActions(
                    int index, CommonMsgProto.CommonMsg.Action.Builder builderForValue) {
                if (actionsBuilder_ == null) {
                    ensureActionsIsMutable();
                    actions_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    actionsBuilder_.b(index, builderForValue.build());
                }
                return this;
            }
            public Builder addAllActions(
                    Iterable values) {
                if (actionsBuilder_ == null) {
                    ensureActionsIsMutable();
                    an_2.a_2.addAll(
                            values, actions_);
                    onChanged();
                } else {
                    actionsBuilder_.a(values);
                }
                return this;
            }
            /**
             * Puts back the shared empty list and drops ownership bit 0x20, so the next edit
             * allocates a fresh copy.
             */
            public Builder clearActions() {
                if (actionsBuilder_ == null) {
                    actions_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000020);
                    onChanged();
                } else {
                    actionsBuilder_.e();
                }
                return this;
            }
            public Builder removeActions(int index) {
                if (actionsBuilder_ == null) {
                    ensureActionsIsMutable();
                    actions_.remove(index);
                    onChanged();
                } else {
                    actionsBuilder_.d(index);
                }
                return this;
            }
            public CommonMsgProto.CommonMsg.Action.Builder getActionsBuilder(
                    int index) {
                return (CommonMsgProto.CommonMsg.Action.Builder) getActionsFieldBuilder().b(index);
            }
            public CommonMsgProto.CommonMsg.ActionOrBuilder getActionsOrBuilder(
                    int index) {
                if (actionsBuilder_ == null) {
                    return (CommonMsgProto.CommonMsg.ActionOrBuilder) actions_.get(index);
                } else {
                    return (CommonMsgProto.CommonMsg.ActionOrBuilder) actionsBuilder_.c(index);
                }
            }
            public List
                    getActionsOrBuilderList() {
                if (actionsBuilder_ != null) {
                    return actionsBuilder_.i();
                } else {
                    return java.util.Collections.unmodifiableList(actions_);
                }
            }
            public CommonMsgProto.CommonMsg.Action.Builder addActionsBuilder() {
                return (CommonMsgProto.CommonMsg.Action.Builder) getActionsFieldBuilder().b(
                        CommonMsgProto.CommonMsg.Action.getDefaultInstance());
            }
            public CommonMsgProto.CommonMsg.Action.Builder addActionsBuilder(
                    int index) {
                return (CommonMsgProto.CommonMsg.Action.Builder) getActionsFieldBuilder().c(
                        index, CommonMsgProto.CommonMsg.Action.getDefaultInstance());
            }
            public List
                    getActionsBuilderList() {
                return getActionsFieldBuilder().h();
            }
            /**
             * Seeds from actions_ and its ownership bit, then nulls actions_ so only the field
             * builder holds the entries.
             */
            private bc_2<
                    CommonMsgProto.CommonMsg.Action, CommonMsgProto.CommonMsg.Action.Builder, CommonMsgProto.CommonMsg.ActionOrBuilder>
            getActionsFieldBuilder() {
                if (actionsBuilder_ == null) {
                    actionsBuilder_ = new bc_2<
                            CommonMsgProto.CommonMsg.Action, CommonMsgProto.CommonMsg.Action.Builder, CommonMsgProto.CommonMsg.ActionOrBuilder>(
                            actions_,
                            ((bitField0_ & 0x00000020) == 0x00000020),
                            getParentForChildren(),
                            isClean());
                    actions_ = null;
                }
                return actionsBuilder_;
            }

            /**
             * Builder presence bit 0x40, which buildPartial maps to 0x10 in the message.
             */
            private Object startId_ = "";

            public boolean hasStartId() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }
            public String getStartId() {
                Object ref = startId_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.g_2) ref).h();
                    startId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public com.google.protobuf.g_2
            getStartIdBytes() {
                Object ref = startId_;
                if (ref instanceof String) {
                    com.google.protobuf.g_2 b =
                            com.google.protobuf.g_2.a((String) ref);
                    startId_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.g_2) ref;
                }
            }
            /**
             * Null is rejected before anything changes; otherwise the value and bit 0x40 are set
             * together.
             */
            public Builder setStartId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                startId_ = value;
                onChanged();
                return this;
            }
            public Builder clearStartId() {
                bitField0_ = (bitField0_ & ~0x00000040);
                startId_ = AppRequest.getDefaultInstance().getStartId();
                onChanged();
                return this;
            }
            public Builder setStartIdBytes(
                    com.google.protobuf.g_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                startId_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder presence bit 0x80, which buildPartial maps to 0x20 in the message.
             */
            private Object appStore_ = "";
            public boolean hasAppStore() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }
            public String getAppStore() {
                Object ref = appStore_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.g_2) ref).h();
                    appStore_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public com.google.protobuf.g_2
            getAppStoreBytes() {
                Object ref = appStore_;
                if (ref instanceof String) {
                    com.google.protobuf.g_2 b =
                            com.google.protobuf.g_2.a((String) ref);
                    appStore_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.g_2) ref;
                }
            }

            public Builder setAppStore(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                appStore_ = value;
                onChanged();
                return this;
            }
            public Builder clearAppStore() {
                bitField0_ = (bitField0_ & ~0x00000080);
                appStore_ = AppRequest.getDefaultInstance().getAppStore();
                onChanged();
                return this;
            }
            public Builder setAppStoreBytes(
                    com.google.protobuf.g_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                appStore_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder presence bit 0x100, which buildPartial maps to 0x40 in the message.
             */
            private Object hardwareType_ = "";
            public boolean hasHardwareType() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }
            public String getHardwareType() {
                Object ref = hardwareType_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.g_2) ref).h();
                    hardwareType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public com.google.protobuf.g_2
            getHardwareTypeBytes() {
                Object ref = hardwareType_;
                if (ref instanceof String) {
                    com.google.protobuf.g_2 b =
                            com.google.protobuf.g_2.a((String) ref);
                    hardwareType_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.g_2) ref;
                }
            }

            public Builder setHardwareType(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                hardwareType_ = value;
                onChanged();
                return this;
            }
            public Builder clearHardwareType() {
                bitField0_ = (bitField0_ & ~0x00000100);
                hardwareType_ = AppRequest.getDefaultInstance().getHardwareType();
                onChanged();
                return this;
            }

            public Builder setHardwareTypeBytes(
                    com.google.protobuf.g_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                hardwareType_ = value;
                onChanged();
                return this;
            }

            
        }

        static {
            // Created through the no-init constructor and then given its field defaults, with no
            // presence bit set, so every has method on it returns false.
            defaultInstance = new AppRequest(true);
            defaultInstance.initFields();
        }

    }

    /**
     * Both set by the assigner in the static block below; every getDescriptor and
     * internalGetFieldAccessorTable call reads them.
     */
    static Descriptors.a_2
            internal_static_msg_AppRequest_descriptor;
    static
    an_2.g_2
            internal_static_msg_AppRequest_fieldAccessorTable;

    /**
     * Returns the file descriptor the assigner stored during the static block below.
     */
    public static Descriptors.f_2
    getDescriptor() {
        return descriptor;
    }
    static Descriptors.f_2
            descriptor;
    static {
        String[] descriptorData = {
                ""
        };
        // Called once the file descriptor is ready: it stores the root, takes element 0 of the
        // list from e() as the AppRequest descriptor, and builds the accessor table.
        Descriptors.f_2.a_2 assigner =
                new Descriptors.f_2.a_2() {
                    public ak_2 assignDescriptors(
                            Descriptors.f_2 root) {
                        descriptor = root;
                        internal_static_msg_AppRequest_descriptor =
                                getDescriptor().e().get(0);
                        // The names are listed in field-number order 1 to 9; each one is matched
                        // with the accessor methods that share its name.
                        internal_static_msg_AppRequest_fieldAccessorTable = new
                                an_2.g_2(
                                internal_static_msg_AppRequest_descriptor,
                                new String[] { "CurrentTime", "AppId", "AppVersion", "UserId", "Props", "Actions", "StartId", "AppStore", "HardwareType", });
                        // Returning null means no extension registry is supplied back to the
                        // caller.
                        return null;
                    }
                };
        // Builds the file descriptor from descriptorData, with CommonMsgProto's descriptor as its
        // only dependency, then runs the assigner above.
        Descriptors.f_2.a(
                descriptorData, new Descriptors.f_2[] {
                        CommonMsgProto.getDescriptor(),
                }, assigner);
    }

}

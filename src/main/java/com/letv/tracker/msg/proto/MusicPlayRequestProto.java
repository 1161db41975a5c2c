/*
 * Defines the msg.MusicPlayRequest protocol buffer message as three pieces: an immutable message
 * class with sixteen fields, a mutable Builder that assembles it, and a read-only interface that
 * both implement. Bytes come in through the static parseFrom and parseDelimitedFrom methods, which
 * all pass through PARSER to the private parsing constructor. writeTo and getSerializedSize turn a
 * message back into bytes in field-number order. Builders collect values, merge other messages or
 * parsed input, and hand everything to buildPartial, which copies values and presence bits into a
 * new message; build adds the required-field check on current_time, start_id and play_id.
 * Reflective access depends on the descriptor and field accessor table that the outer class's
 * static initializer builds from descriptorData and CommonMsgProto's descriptor.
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
import com.google.protobuf.bp_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder class that is never instantiated; it owns the message type, its builder, the shared read
 * interface, and the static descriptor state that all three look up.
 */
public final class MusicPlayRequestProto
{

    /**
     * Immutable message with three required fields (current_time, start_id, play_id), eleven
     * optional scalar or string fields, and two repeated lists of CommonMsgProto messages.
     * Presence of each non-repeated field is a bit in bitField0_. Each string field holds either a
     * String or a g_2 and switches between the two lazily. Initialization and size results are
     * cached after their first computation.
     */
    public static final class MusicPlayRequest extends an_2
            implements MusicPlayRequestOrBuilder
    {
        // Use MusicPlayRequest.newBuilder() to construct.
        private MusicPlayRequest(an_2.a_2 builder)
        {
            // Used by buildPartial. The superclass receives the builder, and the unknown fields
            // the builder gathered are carried over; field values and presence bits are written
            // afterwards by buildPartial itself.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only to make defaultInstance in the static block. It skips all field setup, so
         * initFields must be called right afterwards or every string and list field would stay
         * null.
         */
        private MusicPlayRequest(boolean noInit)
        {
            this.unknownFields = bp_2.b();
        }

        /**
         * Shared empty instance, built once in the static block at the end of this class.
         * mergeFrom compares against it by reference to skip a merge that would change nothing,
         * and the Builder's clear methods read their string defaults from it.
         */
        private static final MusicPlayRequest defaultInstance;

        /**
         * Every call returns the same object, so callers can compare against it with == as
         * mergeFrom does.
         */
        public static MusicPlayRequest getDefaultInstance()
        {
            return defaultInstance;
        }

        @Override
        public MusicPlayRequest getDefaultInstanceForType()
        {
            return defaultInstance;
        }

        /**
         * Fields read from the input that match no case in the parsing switch. They are kept so
         * writeTo can emit them again after the known fields, and getSerializedSize counts their
         * bytes.
         */
        private final bp_2 unknownFields;

        @Override
        public final bp_2 getUnknownFields()
        {
            return this.unknownFields;
        }

        /**
         * Parsing constructor, reached only through PARSER. It starts from defaults, then reads
         * tags until the end of input or until parseUnknownField reports a stop, setting the
         * presence bit of each scalar or string field it meets. If a field appears twice, the last
         * value wins, while repeated entries are appended in wire order.
         */
        private MusicPlayRequest(com.google.protobuf.h_2 input, al_2 extensionRegistry) throws InvalidProtocolBufferException
        {
            // Runs before the loop so that any field missing from the input keeps its default
            // instead of null. getStartId and the other string getters cast the stored value and
            // would fail on null.
            initFields();
            // Local flags recording which repeated lists already have a fresh ArrayList in this
            // parse: 0x2000 for props and 0x4000 for actions. They are separate from bitField0_,
            // where 0x2000 means hardware_type, so the two bit sets must not be mixed.
            int mutable_bitField0_ = 0;
            bp_2.a_2 unknownFields = bp_2.a();
            try
            {
                boolean done = false;
                while (!done)
                {
                    // Each tag packs the field number and the wire type as number * 8 + type. So 8
                    // is field 1 as a varint (1*8+0), 18 is field 2 length-delimited (2*8+2), 80
                    // is field 10 as a varint, and 130 is field 16 length-delimited (16*8+2).
                    int tag = input.a();
                    switch (tag)
                    {
                        // A tag of 0 means no more input, so the loop ends normally and the
                        // finally block seals the message.
                        case 0:
                            done = true;
                            break;
                        default:
                        {
                            // Unrecognised tags go into the local unknownFields builder. A false
                            // return ends the loop the same way tag 0 does, with no exception.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
                            {
                                done = true;
                            }
                            break;
                        }
                        case 8:
                        {
                            // Setting the bit is what makes hasCurrentTime return true and lets
                            // writeTo and isInitialized see the field. The value alone cannot show
                            // presence, because 0 is also the default.
                            this.bitField0_ |= 0x00000001;
                            this.currentTime_ = input.e();
                            break;
                        }
                        case 18:
                        {
                            this.bitField0_ |= 0x00000002;
                            // String fields keep the g_2 form exactly as read. getStartId converts
                            // it to a String only when asked, so parsing does no text conversion.
                            this.startId_ = input.l();
                            break;
                        }
                        case 26:
                        {
                            this.bitField0_ |= 0x00000004;
                            this.playId_ = input.l();
                            break;
                        }
                        case 34:
                        {
                            this.bitField0_ |= 0x00000008;
                            this.appId_ = input.l();
                            break;
                        }
                        case 42:
                        {
                            this.bitField0_ |= 0x00000010;
                            this.widgetId_ = input.l();
                            break;
                        }
                        case 50:
                        {
                            this.bitField0_ |= 0x00000020;
                            this.songId_ = input.l();
                            break;
                        }
                        case 58:
                        {
                            this.bitField0_ |= 0x00000040;
                            this.albumId_ = input.l();
                            break;
                        }
                        case 66:
                        {
                            this.bitField0_ |= 0x00000080;
                            this.stationId_ = input.l();
                            break;
                        }
                        case 74:
                        {
                            this.bitField0_ |= 0x00000100;
                            this.prePlayId_ = input.l();
                            break;
                        }
                        case 80:
                        {
                            this.bitField0_ |= 0x00000200;
                            // length is field 10 with tag 80 (10*8+0). Apart from current_time it
                            // is the only field in this switch that is not length-delimited.
                            this.length_ = input.m();
                            break;
                        }
                        case 90:
                        {
                            this.bitField0_ |= 0x00000400;
                            this.bitStream_ = input.l();
                            break;
                        }
                        case 98:
                        {
                            this.bitField0_ |= 0x00000800;
                            this.from_ = input.l();
                            break;
                        }
                        case 106:
                        {
                            this.bitField0_ |= 0x00001000;
                            this.network_ = input.l();
                            break;
                        }
                        case 114:
                        {
                            // The first props entry replaces the shared empty list from initFields
                            // with a new ArrayList. Adding to Collections.emptyList() throws
                            // UnsupportedOperationException, so this flag guards the swap and
                            // later entries reuse the same ArrayList.
                            if ((mutable_bitField0_ & 0x00002000) != 0x00002000)
                            {
                                this.props_ = new ArrayList<CommonMsgProto.CommonMsg.Property>();
                                mutable_bitField0_ |= 0x00002000;
                            }
                            // Each entry is parsed as a complete nested message using
                            // CommonMsgProto.CommonMsg.Property.PARSER and then appended, so
                            // props_ keeps the order the entries had on the wire.
                            this.props_.add(input.a(CommonMsgProto.CommonMsg.Property.PARSER, extensionRegistry));
                            break;
                        }
                        case 122:
                        {
                            if ((mutable_bitField0_ & 0x00004000) != 0x00004000)
                            {
                                this.actions_ = new ArrayList<CommonMsgProto.CommonMsg.Action>();
                                mutable_bitField0_ |= 0x00004000;
                            }
                            // Same pattern as props, with flag 0x4000 recording whether actions_
                            // already holds its own ArrayList.
                            this.actions_.add(input.a(CommonMsgProto.CommonMsg.Action.PARSER, extensionRegistry));
                            break;
                        }
                        case 130:
                        {
                            // hardware_type is field 16 but uses bit 0x2000 of bitField0_, the
                            // next free bit after network, because the repeated fields between
                            // them take no presence bit in the message.
                            this.bitField0_ |= 0x00002000;
                            this.hardwareType_ = input.l();
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e)
            {
                // The partly filled message is attached to the exception, so Builder.mergeFrom can
                // still merge whatever fields were read before the failure.
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e)
            {
                // Any other I/O error is wrapped in an InvalidProtocolBufferException that also
                // carries the partial message, so callers of the parser deal with one exception
                // type.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
            finally
            {
                // Runs after both success and failure. Lists created during this parse are wrapped
                // read-only; lists that got no entries are still the empty list from initFields,
                // so getPropsList never returns a list that callers can add to.
                if ((mutable_bitField0_ & 0x00002000) == 0x00002000)
                {
                    props_ = Collections.unmodifiableList(props_);
                }
                if ((mutable_bitField0_ & 0x00004000) == 0x00004000)
                {
                    actions_ = Collections.unmodifiableList(actions_);
                }
                // Turns the collected unknown fields into the final value that getUnknownFields
                // returns.
                this.unknownFields = unknownFields.a();
                // Called last so the message is sealed even when parsing stopped early.
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns message type 0 of the file descriptor, which the outer class's static
         * initializer stored during its assigner callback.
         */
        public static final Descriptors.a_2 getDescriptor()
        {
            return MusicPlayRequestProto.internal_static_msg_MusicPlayRequest_descriptor;
        }

        /**
         * Binds the shared accessor table to this class and Builder. The table was created with
         * the sixteen property names in the outer static block.
         */
        @Override
        protected an_2.g_2 internalGetFieldAccessorTable()
        {
            return MusicPlayRequestProto.internal_static_msg_MusicPlayRequest_fieldAccessorTable
                    .a(MusicPlayRequest.class, Builder.class);
        }

        /**
         * Entry point for every static parseFrom and parseDelimitedFrom overload. parsePartialFrom
         * only runs the parsing constructor, which does not check required fields.
         */
        public static ba_2 PARSER = new com.google.protobuf.c_2()
        {
            public MusicPlayRequest parsePartialFrom(com.google.protobuf.h_2 input, al_2 extensionRegistry) throws InvalidProtocolBufferException
            {
                return new MusicPlayRequest(input, extensionRegistry);
            }
        };

        @Override
        public ba_2 getParserForType()
        {
            return PARSER;
        }

        /**
         * Presence bits of the message: 0x1 through 0x1000 mark fields 1 to 13 in order, and
         * 0x2000 marks hardware_type. For example, a message with current_time, start_id and
         * length set holds 0x1 | 0x2 | 0x200 = 0x203. The repeated fields have no bit here; an
         * empty list stands for an absent field.
         */
        private int bitField0_;
        // required int64 current_time = 1;
        public static final int CURRENT_TIME_FIELD_NUMBER = 1;
        private long currentTime_;

        /**
         * <code>required int64 current_time = 1;</code>
         */
        public boolean hasCurrentTime()
        {
            // Presence comes from the bit alone. A current_time set explicitly to 0 reports true,
            // while an unset one reports false even though getCurrentTime also returns 0.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>required int64 current_time = 1;</code>
         */
        public long getCurrentTime()
        {
            // Returns 0 when the field is absent, so callers who must tell absent from zero have
            // to check hasCurrentTime first.
            return currentTime_;
        }

        // required string start_id = 2;
        public static final int START_ID_FIELD_NUMBER = 2;
        /**
         * Holds either a String or a g_2. The getters below switch between the two forms and store
         * the result back, so the runtime type of this field depends on which getter ran last.
         */
        private Object startId_;

        /**
         * <code>required string start_id = 2;</code>
         */
        public boolean hasStartId()
        {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>required string start_id = 2;</code>
         */
        public String getStartId()
        {
            // A stored String is returned directly. Otherwise h() is called on the g_2, and the
            // String is written back only when i() returns true; a g_2 for which i() is false
            // stays in place and is converted again on each call.
            Object ref = startId_;
            if (ref instanceof String)
            {
                return (String) ref;
            }
            else
            {
                com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i())
                {
                    // After this write-back, later calls take the String branch and skip the
                    // conversion.
                    startId_ = s;
                }
                return s;
            }
        }

        /**
         * <code>required string start_id = 2;</code>
         */
        public com.google.protobuf.g_2 getStartIdBytes()
        {
            // The opposite direction: a String is turned into a g_2 with g_2.a and cached. writeTo
            // and getSerializedSize both call this, so they share one conversion instead of doing
            // it twice.
            Object ref = startId_;
            if (ref instanceof String)
            {
                com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                startId_ = b;
                return b;
            }
            else
            {
                return (com.google.protobuf.g_2) ref;
            }
        }

        // required string play_id = 3;
        public static final int PLAY_ID_FIELD_NUMBER = 3;
        /**
         * playId_ uses the same String-or-g_2 scheme as startId_, with presence bit 0x4. It is
         * required, so isInitialized fails while the bit is clear.
         */
        private Object playId_;

        /**
         * <code>required string play_id = 3;</code>
         */
        public boolean hasPlayId()
        {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * <code>required string play_id = 3;</code>
         */
        public String getPlayId()
        {
            Object ref = playId_;
            if (ref instanceof String)
            {
                return (String) ref;
            }
            else
            {
                com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i())
                {
                    playId_ = s;
                }
                return s;
            }
        }

        /**
         * <code>required string play_id = 3;</code>
         */
        public com.google.protobuf.g_2 getPlayIdBytes()
        {
            Object ref = playId_;
            if (ref instanceof String)
            {
                com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                playId_ = b;
                return b;
            }
            else
            {
                return (com.google.protobuf.g_2) ref;
            }
        }

        // optional string app_id = 4;
        public static final int APP_ID_FIELD_NUMBER = 4;
        /**
         * appId_ is optional with bit 0x8. When it is unset, getAppId returns the empty default
         * from initFields, and writeTo leaves field 4 out entirely.
         */
        private Object appId_;

        /**
         * <code>optional string app_id = 4;</code>
         */
        public boolean hasAppId()
        {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * <code>optional string app_id = 4;</code>
         */
        public String getAppId()
        {
            Object ref = appId_;
            if (ref instanceof String)
            {
                return (String) ref;
            }
            else
            {
                com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i())
                {
                    appId_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string app_id = 4;</code>
         */
        public com.google.protobuf.g_2 getAppIdBytes()
        {
            Object ref = appId_;
            if (ref instanceof String)
            {
                com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                appId_ = b;
                return b;
            }
            else
            {
                return (com.google.protobuf.g_2) ref;
            }
        }

        // optional string widget_id = 5;
        public static final int WIDGET_ID_FIELD_NUMBER = 5;
        /**
         * widgetId_ uses bit 0x10 and is filled from tag 42 (5*8+2) in the parser.
         */
        private Object widgetId_;

        /**
         * <code>optional string widget_id = 5;</code>
         */
        public boolean hasWidgetId()
        {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * <code>optional string widget_id = 5;</code>
         */
        public String getWidgetId()
        {
            Object ref = widgetId_;
            if (ref instanceof String)
            {
                return (String) ref;
            }
            else
            {
                com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i())
                {
                    widgetId_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string widget_id = 5;</code>
         */
        public com.google.protobuf.g_2 getWidgetIdBytes()
        {
            Object ref = widgetId_;
            if (ref instanceof String)
            {
                com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                widgetId_ = b;
                return b;
            }
            else
            {
                return (com.google.protobuf.g_2) ref;
            }
        }

        // optional string song_id = 6;
        public static final int SONG_ID_FIELD_NUMBER = 6;
        /**
         * songId_ uses bit 0x20 and is filled from tag 50 (6*8+2).
         */
        private Object songId_;

        /**
         * <code>optional string song_id = 6;</code>
         */
        public boolean hasSongId()
        {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * <code>optional string song_id = 6;</code>
         */
        public String getSongId()
        {
            Object ref = songId_;
            if (ref instanceof String)
            {
                return (String) ref;
            }
            else
            {
                com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i())
                {
                    songId_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string song_id = 6;</code>
         */
        public com.google.protobuf.g_2 getSongIdBytes()
        {
            Object ref = songId_;
            if (ref instanceof String)
            {
                com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                songId_ = b;
                return b;
            }
            else
            {
                return (com.google.protobuf.g_2) ref;
            }
        }

        // optional string album_id = 7;
        public static final int ALBUM_ID_FIELD_NUMBER = 7;
        /**
         * albumId_ uses bit 0x40 and is filled from tag 58 (7*8+2).
         */
        private Object albumId_;

        /**
         * <code>optional string album_id = 7;</code>
         */
        public boolean hasAlbumId()
        {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        /**
         * <code>optional string album_id = 7;</code>
         */
        public String getAlbumId()
        {
            Object ref = albumId_;
            if (ref instanceof String)
            {
                return (String) ref;
            }
            else
            {
                com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i())
                {
                    albumId_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string album_id = 7;</code>
         */
        public com.google.protobuf.g_2 getAlbumIdBytes()
        {
            Object ref = albumId_;
            if (ref instanceof String)
            {
                com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                albumId_ = b;
                return b;
            }
            else
            {
                return (com.google.protobuf.g_2) ref;
            }
        }

        // optional string station_id = 8;
        public static final int STATION_ID_FIELD_NUMBER = 8;
        /**
         * stationId_ uses bit 0x80 and is filled from tag 66 (8*8+2).
         */
        private Object stationId_;

        /**
         * <code>optional string station_id = 8;</code>
         */
        public boolean hasStationId()
        {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        /**
         * <code>optional string station_id = 8;</code>
         */
        public String getStationId()
        {
            Object ref = stationId_;
            if (ref instanceof String)
            {
                return (String) ref;
            }
            else
            {
                com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i())
                {
                    stationId_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string station_id = 8;</code>
         */
        public com.google.protobuf.g_2 getStationIdBytes()
        {
            Object ref = stationId_;
            if (ref instanceof String)
            {
                com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                stationId_ = b;
                return b;
            }
            else
            {
                return (com.google.protobuf.g_2) ref;
            }
        }

        // optional string pre_play_id = 9;
        public static final int PRE_PLAY_ID_FIELD_NUMBER = 9;
        /**
         * prePlayId_ uses bit 0x100 and is filled from tag 74 (9*8+2).
         */
        private Object prePlayId_;

        /**
         * <code>optional string pre_play_id = 9;</code>
         */
        public boolean hasPrePlayId()
        {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        /**
         * <code>optional string pre_play_id = 9;</code>
         */
        public String getPrePlayId()
        {
            Object ref = prePlayId_;
            if (ref instanceof String)
            {
                return (String) ref;
            }
            else
            {
                com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i())
                {
                    prePlayId_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string pre_play_id = 9;</code>
         */
        public com.google.protobuf.g_2 getPrePlayIdBytes()
        {
            Object ref = prePlayId_;
            if (ref instanceof String)
            {
                com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                prePlayId_ = b;
                return b;
            }
            else
            {
                return (com.google.protobuf.g_2) ref;
            }
        }

        // optional int32 length = 10;
        public static final int LENGTH_FIELD_NUMBER = 10;
        /**
         * Stored as a plain int with bit 0x200. Unlike the string fields, it has no second form to
         * switch to.
         */
        private int length_;

        /**
         * <code>optional int32 length = 10;</code>
         */
        public boolean hasLength()
        {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        /**
         * <code>optional int32 length = 10;</code>
         */
        public int getLength()
        {
            return length_;
        }

        // optional string bit_stream = 11;
        public static final int BIT_STREAM_FIELD_NUMBER = 11;
        /**
         * bitStream_ uses bit 0x400 and is filled from tag 90 (11*8+2).
         */
        private Object bitStream_;

        /**
         * <code>optional string bit_stream = 11;</code>
         */
        public boolean hasBitStream()
        {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }

        /**
         * <code>optional string bit_stream = 11;</code>
         */
        public String getBitStream()
        {
            Object ref = bitStream_;
            if (ref instanceof String)
            {
                return (String) ref;
            }
            else
            {
                com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i())
                {
                    bitStream_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string bit_stream = 11;</code>
         */
        public com.google.protobuf.g_2 getBitStreamBytes()
        {
            Object ref = bitStream_;
            if (ref instanceof String)
            {
                com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                bitStream_ = b;
                return b;
            }
            else
            {
                return (com.google.protobuf.g_2) ref;
            }
        }

        // optional string from = 12;
        public static final int FROM_FIELD_NUMBER = 12;
        /**
         * from_ uses bit 0x800 and is filled from tag 98 (12*8+2).
         */
        private Object from_;

        /**
         * <code>optional string from = 12;</code>
         */
        public boolean hasFrom()
        {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }

        /**
         * <code>optional string from = 12;</code>
         */
        public String getFrom()
        {
            Object ref = from_;
            if (ref instanceof String)
            {
                return (String) ref;
            }
            else
            {
                com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i())
                {
                    from_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string from = 12;</code>
         */
        public com.google.protobuf.g_2 getFromBytes()
        {
            Object ref = from_;
            if (ref instanceof String)
            {
                com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                from_ = b;
                return b;
            }
            else
            {
                return (com.google.protobuf.g_2) ref;
            }
        }

        // optional string network = 13;
        public static final int NETWORK_FIELD_NUMBER = 13;
        /**
         * network_ uses bit 0x1000 and is filled from tag 106 (13*8+2). It is the last field whose
         * bit position follows its field number.
         */
        private Object network_;

        /**
         * <code>optional string network = 13;</code>
         */
        public boolean hasNetwork()
        {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }

        /**
         * <code>optional string network = 13;</code>
         */
        public String getNetwork()
        {
            Object ref = network_;
            if (ref instanceof String)
            {
                return (String) ref;
            }
            else
            {
                com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i())
                {
                    network_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string network = 13;</code>
         */
        public com.google.protobuf.g_2 getNetworkBytes()
        {
            Object ref = network_;
            if (ref instanceof String)
            {
                com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                network_ = b;
                return b;
            }
            else
            {
                return (com.google.protobuf.g_2) ref;
            }
        }

        // repeated .msg.CommonMsg.Property props = 14;
        public static final int PROPS_FIELD_NUMBER = 14;
        /**
         * Set by initFields, the parsing constructor or buildPartial, and returned unchanged by
         * the getters below; a raw List, so element reads need casts.
         */
        private List props_;

        /**
         * <code>repeated .msg.CommonMsg.Property props = 14;</code>
         */
        public List getPropsList()
        {
            return props_;
        }

        /**
         * <code>repeated .msg.CommonMsg.Property props = 14;</code>
         */
        public List
        getPropsOrBuilderList()
        {
            // Returns the same list as getPropsList, because a built message has no nested
            // builders to expose.
            return props_;
        }

        /**
         * <code>repeated .msg.CommonMsg.Property props = 14;</code>
         */
        public int getPropsCount()
        {
            // An empty list gives 0, which is also how writeTo and isInitialized see an absent
            // field 14.
            return props_.size();
        }

        /**
         * <code>repeated .msg.CommonMsg.Property props = 14;</code>
         */
        public CommonMsgProto.CommonMsg.Property getProps(int index)
        {
            // Index bounds are checked by the List, so an out-of-range index throws
            // IndexOutOfBoundsException. The cast is needed because props_ is a raw List.
            return (CommonMsgProto.CommonMsg.Property) props_.get(index);
        }

        /**
         * <code>repeated .msg.CommonMsg.Property props = 14;</code>
         */
        public CommonMsgProto.CommonMsg.PropertyOrBuilder getPropsOrBuilder(
                int index)
        {
            return (CommonMsgProto.CommonMsg.PropertyOrBuilder) props_.get(index);
        }

        // repeated .msg.CommonMsg.Action actions = 15;
        public static final int ACTIONS_FIELD_NUMBER = 15;
        /**
         * Action entries for field 15, kept the same way as props_ and filled from tag 122
         * (15*8+2).
         */
        private List actions_;

        /**
         * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
         */
        public List getActionsList()
        {
            return actions_;
        }

        /**
         * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
         */
        public List
        getActionsOrBuilderList()
        {
            return actions_;
        }

        /**
         * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
         */
        public int getActionsCount()
        {
            // Returns 0 for an absent field, which also makes the nested checks in isInitialized
            // loop zero times.
            return actions_.size();
        }

        /**
         * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
         */
        public CommonMsgProto.CommonMsg.Action getActions(int index)
        {
            return (CommonMsgProto.CommonMsg.Action) actions_.get(index);
        }

        /**
         * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
         */
        public CommonMsgProto.CommonMsg.ActionOrBuilder getActionsOrBuilder(
                int index)
        {
            // Returns the same element as getActions, viewed through the ActionOrBuilder
            // interface.
            return (CommonMsgProto.CommonMsg.ActionOrBuilder) actions_.get(index);
        }

        // optional string hardware_type = 16;
        public static final int HARDWARE_TYPE_FIELD_NUMBER = 16;
        /**
         * hardwareType_ is field 16. The message tracks its presence with bit 0x2000, while the
         * Builder uses 0x8000; buildPartial converts between the two.
         */
        private Object hardwareType_;

        /**
         * <code>optional string hardware_type = 16;</code>
         */
        public boolean hasHardwareType()
        {
            // Checks 0x2000, the message's own bit for hardware_type, not the Builder's 0x8000.
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }

        /**
         * <code>optional string hardware_type = 16;</code>
         */
        public String getHardwareType()
        {
            Object ref = hardwareType_;
            if (ref instanceof String)
            {
                return (String) ref;
            }
            else
            {
                com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
                String s = bs.h();
                if (bs.i())
                {
                    hardwareType_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string hardware_type = 16;</code>
         */
        public com.google.protobuf.g_2 getHardwareTypeBytes()
        {
            Object ref = hardwareType_;
            if (ref instanceof String)
            {
                com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
                hardwareType_ = b;
                return b;
            }
            else
            {
                return (com.google.protobuf.g_2) ref;
            }
        }

        /**
         * Sets every field to its default: 0 for the numbers, the empty string for text fields,
         * and the shared empty list for repeated ones. Both the parsing constructor and the
         * default-instance setup depend on this, because the message's field declarations have no
         * initializers.
         */
        private void initFields()
        {
            currentTime_ = 0L;
            startId_ = "";
            playId_ = "";
            appId_ = "";
            widgetId_ = "";
            songId_ = "";
            albumId_ = "";
            stationId_ = "";
            prePlayId_ = "";
            length_ = 0;
            bitStream_ = "";
            from_ = "";
            network_ = "";
            // Collections.emptyList() is shared and cannot be added to, which is why the parser
            // and the Builder replace it before adding entries.
            props_ = Collections.emptyList();
            actions_ = Collections.emptyList();
            hardwareType_ = "";
        }

        /**
         * Three-state cache for isInitialized: -1 means not computed yet, 0 means data is missing,
         * 1 means complete.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized()
        {
            // Once a result is cached it is returned without rechecking. No shown member changes a
            // message's fields after buildPartial or the parsing constructor returns.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1)
            {
                return isInitialized == 1;
            }
            // Only the three required fields are checked for presence. A message with current_time
            // and start_id but no play_id caches 0 and returns false.
            if (!hasCurrentTime())
            {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasStartId())
            {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasPlayId())
            {
                memoizedIsInitialized = 0;
                return false;
            }
            // Each nested Property and Action must also pass its own isInitialized, so one
            // incomplete entry makes the whole message incomplete.
            for (int i = 0; i < getPropsCount(); i++)
            {
                if (!getProps(i).isInitialized())
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < getActionsCount(); i++)
            {
                if (!getActions(i).isInitialized())
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            // Reached only when every required bit is set and every nested entry passed.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException
        {
            // Called first so the total size is computed and cached before any byte is written.
            getSerializedSize();
            // Only fields whose bit is set are written, so the defaults of unset optional fields
            // never reach the output.
            if (((bitField0_ & 0x00000001) == 0x00000001))
            {
                output.a(1, currentTime_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002))
            {
                output.a(2, getStartIdBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004))
            {
                output.a(3, getPlayIdBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008))
            {
                output.a(4, getAppIdBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010))
            {
                output.a(5, getWidgetIdBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020))
            {
                output.a(6, getSongIdBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040))
            {
                output.a(7, getAlbumIdBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080))
            {
                output.a(8, getStationIdBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100))
            {
                output.a(9, getPrePlayIdBytes());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200))
            {
                output.c(10, length_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400))
            {
                output.a(11, getBitStreamBytes());
            }
            if (((bitField0_ & 0x00000800) == 0x00000800))
            {
                output.a(12, getFromBytes());
            }
            if (((bitField0_ & 0x00001000) == 0x00001000))
            {
                output.a(13, getNetworkBytes());
            }
            // Each entry is written separately under field 14, one per element; an empty list
            // writes nothing.
            for (int i = 0; i < props_.size(); i++)
            {
                output.c(14, (ax_2) props_.get(i));
            }
            for (int i = 0; i < actions_.size(); i++)
            {
                output.c(15, (ax_2) actions_.get(i));
            }
            // hardware_type is written after the repeated fields because output follows
            // field-number order: 14, 15, then 16.
            if (((bitField0_ & 0x00002000) == 0x00002000))
            {
                output.a(16, getHardwareTypeBytes());
            }
            // Unknown fields kept from parsing are written last, after all known fields.
            getUnknownFields().writeTo(output);
        }

        /**
         * Cached byte count, -1 until first computed.
         */
        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize()
        {
            // The size is computed once and then reused. Its field checks must match those in
            // writeTo, or the cached count would not match the bytes actually written.
            int size = memoizedSerializedSize;
            if (size != -1)
            {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001))
            {
                size += CodedOutputStream.f(1, currentTime_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002))
            {
                size += CodedOutputStream.c(2, getStartIdBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004))
            {
                size += CodedOutputStream.c(3, getPlayIdBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008))
            {
                size += CodedOutputStream.c(4, getAppIdBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010))
            {
                size += CodedOutputStream.c(5, getWidgetIdBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020))
            {
                size += CodedOutputStream.c(6, getSongIdBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040))
            {
                size += CodedOutputStream.c(7, getAlbumIdBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080))
            {
                size += CodedOutputStream.c(8, getStationIdBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100))
            {
                size += CodedOutputStream.c(9, getPrePlayIdBytes());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200))
            {
                // The check is on the bit, not the value, so a length explicitly set to 0 still
                // adds its tag and value bytes.
                size += CodedOutputStream.i(10, length_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400))
            {
                size += CodedOutputStream.c(11, getBitStreamBytes());
            }
            if (((bitField0_ & 0x00000800) == 0x00000800))
            {
                size += CodedOutputStream.c(12, getFromBytes());
            }
            if (((bitField0_ & 0x00001000) == 0x00001000))
            {
                size += CodedOutputStream.c(13, getNetworkBytes());
            }
            for (int i = 0; i < props_.size(); i++)
            {
                // Each nested entry adds its own framed size under field 14, so a list of three
                // Property entries contributes three separate amounts.
                size += CodedOutputStream.g(14, (ax_2) props_.get(i));
            }
            for (int i = 0; i < actions_.size(); i++)
            {
                size += CodedOutputStream.g(15, (ax_2) actions_.get(i));
            }
            if (((bitField0_ & 0x00002000) == 0x00002000))
            {
                size += CodedOutputStream.c(16, getHardwareTypeBytes());
            }
            // Adds the unknown fields' byte count so the total matches what writeTo emits.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        @Override
        protected Object writeReplace()
                throws ObjectStreamException
        {
            // Defers to the superclass for the object that Java serialization writes in place of
            // this one.
            return super.writeReplace();
        }

        /**
         * All parseFrom overloads go through PARSER and cast its raw result. They differ only in
         * the input form (g_2, byte array, InputStream or h_2) and in whether an extension
         * registry is passed.
         */
        public static MusicPlayRequest parseFrom(
                com.google.protobuf.g_2 data)
                throws InvalidProtocolBufferException
        {
            return (MusicPlayRequest) PARSER.parseFrom(data);
        }

        public static MusicPlayRequest parseFrom(
                com.google.protobuf.g_2 data,
                al_2 extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return (MusicPlayRequest) PARSER.parseFrom(data, extensionRegistry);
        }

        public static MusicPlayRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException
        {
            return (MusicPlayRequest) PARSER.parseFrom(data);
        }

        public static MusicPlayRequest parseFrom(
                byte[] data,
                al_2 extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return (MusicPlayRequest) PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream overloads declare IOException because reading the stream can fail as well as
         * decoding.
         */
        public static MusicPlayRequest parseFrom(InputStream input)
                throws IOException
        {
            return (MusicPlayRequest) PARSER.parseFrom(input);
        }

        public static MusicPlayRequest parseFrom(
                InputStream input,
                al_2 extensionRegistry)
                throws IOException
        {
            return (MusicPlayRequest) PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * The delimited variants pass straight through to PARSER.parseDelimitedFrom, with the same
         * cast.
         */
        public static MusicPlayRequest parseDelimitedFrom(InputStream input)
                throws IOException
        {
            return (MusicPlayRequest) PARSER.parseDelimitedFrom(input);
        }

        public static MusicPlayRequest parseDelimitedFrom(
                InputStream input,
                al_2 extensionRegistry)
                throws IOException
        {
            return (MusicPlayRequest) PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static MusicPlayRequest parseFrom(
                com.google.protobuf.h_2 input)
                throws IOException
        {
            return (MusicPlayRequest) PARSER.parseFrom(input);
        }

        public static MusicPlayRequest parseFrom(
                com.google.protobuf.h_2 input,
                al_2 extensionRegistry)
                throws IOException
        {
            return (MusicPlayRequest) PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * A new builder starts with every field at its default and no presence bits set.
         */
        public static Builder newBuilder()
        {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType()
        {
            return newBuilder();
        }

        /**
         * Copies a prototype by merging it into a fresh builder. String values are copied as
         * stored, whether String or g_2.
         */
        public static Builder newBuilder(MusicPlayRequest prototype)
        {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * The builder starts as a copy of this message. Because of copy-on-write on shared lists,
         * later changes to the builder leave this message unchanged.
         */
        @Override
        public Builder toBuilder()
        {
            return newBuilder(this);
        }

        /**
         * Creates a builder attached to the given parent, which the Builder constructor passes on
         * to the superclass.
         */
        @Override
        protected Builder newBuilderForType(
                an_2.b_2 parent)
        {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code msg.MusicPlayRequest}
         */
        public static final class Builder extends
                an_2.a_2
                implements MusicPlayRequestOrBuilder
        {
            /**
             * The Builder mirrors the message's fields but keeps them mutable. Its static
             * getDescriptor returns the same descriptor object as the message's.
             */
            public static final Descriptors.a_2
            getDescriptor()
            {
                return MusicPlayRequestProto.internal_static_msg_MusicPlayRequest_descriptor;
            }

            @Override
            protected an_2.g_2 internalGetFieldAccessorTable()
            {
                return MusicPlayRequestProto.internal_static_msg_MusicPlayRequest_fieldAccessorTable
                        .a(MusicPlayRequest.class, Builder.class);
            }

            // Construct using MusicPlayRequestProto.MusicPlayRequest.newBuilder()
            private Builder()
            {
                // Both constructors call this so that, when alwaysUseFieldBuilders is on, the
                // nested field builders exist from the start.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    an_2.b_2 parent)
            {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When alwaysUseFieldBuilders is true, both repeated fields switch at once to
             * field-builder mode. In that mode props_ and actions_ are null, and all access goes
             * through propsBuilder_ and actionsBuilder_.
             */
            private void maybeForceBuilderInitialization()
            {
                if (MusicPlayRequest.alwaysUseFieldBuilders)
                {
                    getPropsFieldBuilder();
                    getActionsFieldBuilder();
                }
            }

            private static Builder create()
            {
                return new Builder();
            }

            /**
             * Resets every field and bit to the default state. In field-builder mode the repeated
             * fields are emptied through e() on their field builders instead of by replacing the
             * list.
             */
            @Override
            public Builder clear()
            {
                super.clear();
                currentTime_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                startId_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                playId_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                appId_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                widgetId_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                songId_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                albumId_ = "";
                bitField0_ = (bitField0_ & ~0x00000040);
                stationId_ = "";
                bitField0_ = (bitField0_ & ~0x00000080);
                prePlayId_ = "";
                bitField0_ = (bitField0_ & ~0x00000100);
                length_ = 0;
                bitField0_ = (bitField0_ & ~0x00000200);
                bitStream_ = "";
                bitField0_ = (bitField0_ & ~0x00000400);
                from_ = "";
                bitField0_ = (bitField0_ & ~0x00000800);
                network_ = "";
                bitField0_ = (bitField0_ & ~0x00001000);
                // Clearing 0x2000 here also gives up ownership of the list, so the next add copies
                // through ensurePropsIsMutable instead of adding to the shared empty list.
                if (propsBuilder_ == null)
                {
                    props_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00002000);
                }
                else
                {
                    propsBuilder_.e();
                }
                if (actionsBuilder_ == null)
                {
                    actions_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00004000);
                }
                else
                {
                    actionsBuilder_.e();
                }
                // hardware_type clears 0x8000, its Builder bit, not 0x2000, which in the Builder
                // means props ownership.
                hardwareType_ = "";
                bitField0_ = (bitField0_ & ~0x00008000);
                return this;
            }

            @Override
            public Builder clone()
            {
                // Copies through buildPartial, which also seals this builder's owned lists and
                // clears their bits. After the clone, both builders copy their lists before the
                // next list edit.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.a_2
            getDescriptorForType()
            {
                return MusicPlayRequestProto.internal_static_msg_MusicPlayRequest_descriptor;
            }

            @Override
            public MusicPlayRequest getDefaultInstanceForType()
            {
                return MusicPlayRequest.getDefaultInstance();
            }

            /**
             * Same as buildPartial, but throws via newUninitializedMessageException when
             * isInitialized fails, for example when setStartId was never called.
             */
            @Override
            public MusicPlayRequest build()
            {
                MusicPlayRequest result = buildPartial();
                if (!result.isInitialized())
                {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public MusicPlayRequest buildPartial()
            {
                // Values are copied for every field regardless of presence, while to_bitField0_
                // receives only the bits that are set. A field that was cleared therefore carries
                // its default value and also reports itself absent.
                MusicPlayRequest result = new MusicPlayRequest(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001))
                {
                    to_bitField0_ |= 0x00000001;
                }
                result.currentTime_ = currentTime_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002))
                {
                    to_bitField0_ |= 0x00000002;
                }
                result.startId_ = startId_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004))
                {
                    to_bitField0_ |= 0x00000004;
                }
                result.playId_ = playId_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008))
                {
                    to_bitField0_ |= 0x00000008;
                }
                result.appId_ = appId_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010))
                {
                    to_bitField0_ |= 0x00000010;
                }
                result.widgetId_ = widgetId_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020))
                {
                    to_bitField0_ |= 0x00000020;
                }
                result.songId_ = songId_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040))
                {
                    to_bitField0_ |= 0x00000040;
                }
                result.albumId_ = albumId_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080))
                {
                    to_bitField0_ |= 0x00000080;
                }
                result.stationId_ = stationId_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100))
                {
                    to_bitField0_ |= 0x00000100;
                }
                result.prePlayId_ = prePlayId_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200))
                {
                    to_bitField0_ |= 0x00000200;
                }
                result.length_ = length_;
                if (((from_bitField0_ & 0x00000400) == 0x00000400))
                {
                    to_bitField0_ |= 0x00000400;
                }
                result.bitStream_ = bitStream_;
                if (((from_bitField0_ & 0x00000800) == 0x00000800))
                {
                    to_bitField0_ |= 0x00000800;
                }
                result.from_ = from_;
                if (((from_bitField0_ & 0x00001000) == 0x00001000))
                {
                    to_bitField0_ |= 0x00001000;
                }
                result.network_ = network_;
                // With no field builder, the list is wrapped read-only and its ownership bit
                // cleared, so the message and the builder share one list object. The builder's
                // next edit copies it in ensurePropsIsMutable, and the message's list stays as it
                // was.
                if (propsBuilder_ == null)
                {
                    if (((bitField0_ & 0x00002000) == 0x00002000))
                    {
                        props_ = Collections.unmodifiableList(props_);
                        bitField0_ = (bitField0_ & ~0x00002000);
                    }
                    result.props_ = props_;
                }
                else
                {
                    // In field-builder mode, the message's list comes from f() on the field
                    // builder instead of from props_, which is null in that mode.
                    result.props_ = propsBuilder_.f();
                }
                if (actionsBuilder_ == null)
                {
                    if (((bitField0_ & 0x00004000) == 0x00004000))
                    {
                        actions_ = Collections.unmodifiableList(actions_);
                        bitField0_ = (bitField0_ & ~0x00004000);
                    }
                    result.actions_ = actions_;
                }
                else
                {
                    result.actions_ = actionsBuilder_.f();
                }
                // The only bit whose position changes: Builder bit 0x8000 for hardware_type
                // becomes message bit 0x2000. With current_time and hardware_type set, the
                // builder's 0x8001 becomes 0x2001 in the message.
                if (((from_bitField0_ & 0x00008000) == 0x00008000))
                {
                    to_bitField0_ |= 0x00002000;
                }
                result.hardwareType_ = hardwareType_;
                result.bitField0_ = to_bitField0_;
                // onBuilt runs after every field has been copied, just before the message is
                // returned.
                onBuilt();
                return result;
            }

            /**
             * Goes to the typed merge when the other message is a MusicPlayRequest; any other aw_2
             * goes to the superclass merge.
             */
            @Override
            public Builder mergeFrom(aw_2 other)
            {
                if (other instanceof MusicPlayRequest)
                {
                    return mergeFrom((MusicPlayRequest) other);
                }
                else
                {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Fields set in other overwrite those here, unset ones leave this builder alone, and
             * repeated lists are appended. String fields copy the stored object directly instead
             * of going through getters, so no conversion happens.
             */
            public Builder mergeFrom(MusicPlayRequest other)
            {
                // Merging the default instance would change nothing, so the method returns at
                // once. The check is by reference, so a separate empty message still goes through
                // the field checks, with the same result.
                if (other == MusicPlayRequest.getDefaultInstance()) return this;
                if (other.hasCurrentTime())
                {
                    // current_time and length go through their setters, which also set the bit and
                    // call onChanged.
                    setCurrentTime(other.getCurrentTime());
                }
                if (other.hasStartId())
                {
                    bitField0_ |= 0x00000002;
                    // Takes other's raw stored value, so a g_2 stays a g_2 in this builder until
                    // getStartId converts it.
                    startId_ = other.startId_;
                    onChanged();
                }
                if (other.hasPlayId())
                {
                    bitField0_ |= 0x00000004;
                    playId_ = other.playId_;
                    onChanged();
                }
                if (other.hasAppId())
                {
                    bitField0_ |= 0x00000008;
                    appId_ = other.appId_;
                    onChanged();
                }
                if (other.hasWidgetId())
                {
                    bitField0_ |= 0x00000010;
                    widgetId_ = other.widgetId_;
                    onChanged();
                }
                if (other.hasSongId())
                {
                    bitField0_ |= 0x00000020;
                    songId_ = other.songId_;
                    onChanged();
                }
                if (other.hasAlbumId())
                {
                    bitField0_ |= 0x00000040;
                    albumId_ = other.albumId_;
                    onChanged();
                }
                if (other.hasStationId())
                {
                    bitField0_ |= 0x00000080;
                    stationId_ = other.stationId_;
                    onChanged();
                }
                if (other.hasPrePlayId())
                {
                    bitField0_ |= 0x00000100;
                    prePlayId_ = other.prePlayId_;
                    onChanged();
                }
                if (other.hasLength())
                {
                    setLength(other.getLength());
                }
                if (other.hasBitStream())
                {
                    bitField0_ |= 0x00000400;
                    bitStream_ = other.bitStream_;
                    onChanged();
                }
                if (other.hasFrom())
                {
                    bitField0_ |= 0x00000800;
                    from_ = other.from_;
                    onChanged();
                }
                if (other.hasNetwork())
                {
                    bitField0_ |= 0x00001000;
                    network_ = other.network_;
                    onChanged();
                }
                // When this builder's list is empty, it adopts other's list and clears the
                // ownership bit instead of copying, so nothing is copied unless this builder later
                // edits the list. Otherwise ensurePropsIsMutable makes an owned copy before
                // addAll.
                if (propsBuilder_ == null)
                {
                    if (!other.props_.isEmpty())
                    {
                        if (props_.isEmpty())
                        {
                            props_ = other.props_;
                            bitField0_ = (bitField0_ & ~0x00002000);
                        }
                        else
                        {
                            // Needed because props_ may be a read-only list adopted from an
                            // earlier merge or sealed by buildPartial.
                            ensurePropsIsMutable();
                            props_.addAll(other.props_);
                        }
                        onChanged();
                    }
                }
                else
                {
                    if (!other.props_.isEmpty())
                    {
                        // In field-builder mode, when d() returns true the field builder is
                        // released with b(), other's list is adopted directly, and a new field
                        // builder is made only if alwaysUseFieldBuilders is set. When d() returns
                        // false, other's entries are passed to a().
                        if (propsBuilder_.d())
                        {
                            propsBuilder_.b();
                            propsBuilder_ = null;
                            props_ = other.props_;
                            bitField0_ = (bitField0_ & ~0x00002000);
                            propsBuilder_ =
                                    MusicPlayRequest.alwaysUseFieldBuilders ?
                                            getPropsFieldBuilder() : null;
                        }
                        else
                        {
                            propsBuilder_.a(other.props_);
                        }
                    }
                }
                // Actions are merged the same way as props, with 0x4000 as the ownership bit.
                if (actionsBuilder_ == null)
                {
                    if (!other.actions_.isEmpty())
                    {
                        if (actions_.isEmpty())
                        {
                            actions_ = other.actions_;
                            bitField0_ = (bitField0_ & ~0x00004000);
                        }
                        else
                        {
                            ensureActionsIsMutable();
                            actions_.addAll(other.actions_);
                        }
                        onChanged();
                    }
                }
                else
                {
                    if (!other.actions_.isEmpty())
                    {
                        if (actionsBuilder_.d())
                        {
                            actionsBuilder_.b();
                            actionsBuilder_ = null;
                            actions_ = other.actions_;
                            bitField0_ = (bitField0_ & ~0x00004000);
                            actionsBuilder_ =
                                    MusicPlayRequest.alwaysUseFieldBuilders ?
                                            getActionsFieldBuilder() : null;
                        }
                        else
                        {
                            actionsBuilder_.a(other.actions_);
                        }
                    }
                }
                // hardware_type is merged using Builder bit 0x8000, which other.hasHardwareType
                // reads from the message's 0x2000.
                if (other.hasHardwareType())
                {
                    bitField0_ |= 0x00008000;
                    hardwareType_ = other.hardwareType_;
                    onChanged();
                }
                // Unknown fields from other are merged into this builder's unknown fields.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Same required-field and nested checks as the message version, but recomputed on each
             * call because a builder can still change.
             */
            @Override
            public final boolean isInitialized()
            {
                if (!hasCurrentTime())
                {

                    return false;
                }
                if (!hasStartId())
                {

                    return false;
                }
                if (!hasPlayId())
                {

                    return false;
                }
                for (int i = 0; i < getPropsCount(); i++)
                {
                    if (!getProps(i).isInitialized())
                    {

                        return false;
                    }
                }
                for (int i = 0; i < getActionsCount(); i++)
                {
                    if (!getActions(i).isInitialized())
                    {

                        return false;
                    }
                }
                return true;
            }

            /**
             * Parses a full message from input and merges it into this builder. If parsing fails,
             * the partial message attached to the exception is still merged in the finally block
             * before the exception propagates, so fields read before the error end up in this
             * builder.
             */
            @Override
            public Builder mergeFrom(
                    com.google.protobuf.h_2 input,
                    al_2 extensionRegistry)
                    throws IOException
            {
                MusicPlayRequest parsedMessage = null;
                try
                {
                    parsedMessage = (MusicPlayRequest) PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e)
                {
                    // Keeps the partial message so the finally block can merge it; the exception
                    // is then rethrown unchanged.
                    parsedMessage = (MusicPlayRequest) e.getUnfinishedMessage();
                    throw e;
                }
                finally
                {
                    // parsedMessage stays null only when the exception carried no partial message,
                    // and in that case nothing is merged.
                    if (parsedMessage != null)
                    {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder presence and ownership bits: 0x1 to 0x1000 for fields 1 to 13 as in the
             * message; 0x2000 and 0x4000 mean props_ and actions_ are this builder's own mutable
             * ArrayLists; 0x8000 marks hardware_type.
             */
            private int bitField0_;

            // required int64 current_time = 1;
            private long currentTime_;

            /**
             * <code>required int64 current_time = 1;</code>
             */
            public boolean hasCurrentTime()
            {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>required int64 current_time = 1;</code>
             */
            public long getCurrentTime()
            {
                return currentTime_;
            }

            /**
             * <code>required int64 current_time = 1;</code>
             */
            public Builder setCurrentTime(long value)
            {
                // Setting a value marks it present even when it is 0, so setCurrentTime(0) makes
                // hasCurrentTime true.
                bitField0_ |= 0x00000001;
                currentTime_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required int64 current_time = 1;</code>
             */
            public Builder clearCurrentTime()
            {
                // Clearing drops the bit and restores 0. onChanged follows this change as it
                // follows each setter here.
                bitField0_ = (bitField0_ & ~0x00000001);
                currentTime_ = 0L;
                onChanged();
                return this;
            }

            // required string start_id = 2;
            private Object startId_ = "";

            /**
             * <code>required string start_id = 2;</code>
             */
            public boolean hasStartId()
            {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>required string start_id = 2;</code>
             */
            public String getStartId()
            {
                // Unlike the message getter, a g_2 held here is converted by h() and stored back
                // as a String unconditionally, with no i() check.
                Object ref = startId_;
                if (!(ref instanceof String))
                {
                    String s = ((com.google.protobuf.g_2) ref).h();
                    startId_ = s;
                    return s;
                }
                else
                {
                    return (String) ref;
                }
            }

            /**
             * <code>required string start_id = 2;</code>
             */
            public com.google.protobuf.g_2 getStartIdBytes()
            {
                // Caches the g_2 form. A later getStartId converts it back, so alternating between
                // the two getters converts each time.
                Object ref = startId_;
                if (ref instanceof String)
                {
                    com.google.protobuf.g_2 b =
                            com.google.protobuf.g_2.a((String) ref);
                    startId_ = b;
                    return b;
                }
                else
                {
                    return (com.google.protobuf.g_2) ref;
                }
            }

            /**
             * <code>required string start_id = 2;</code>
             */
            public Builder setStartId(
                    String value)
            {
                // Null is rejected before any state changes, so a failed call leaves the bit and
                // the old value intact.
                if (value == null)
                {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                startId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required string start_id = 2;</code>
             */
            public Builder clearStartId()
            {
                bitField0_ = (bitField0_ & ~0x00000002);
                // Resets to the default instance's value, the empty string from initFields, so the
                // field never holds null.
                startId_ = getDefaultInstance().getStartId();
                onChanged();
                return this;
            }

            /**
             * <code>required string start_id = 2;</code>
             */
            public Builder setStartIdBytes(
                    com.google.protobuf.g_2 value)
            {
                // Accepts the g_2 form directly and stores it without conversion; the String form
                // appears only when getStartId is called.
                if (value == null)
                {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                startId_ = value;
                onChanged();
                return this;
            }

            // required string play_id = 3;
            private Object playId_ = "";

            /**
             * <code>required string play_id = 3;</code>
             */
            public boolean hasPlayId()
            {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * <code>required string play_id = 3;</code>
             */
            public String getPlayId()
            {
                Object ref = playId_;
                if (!(ref instanceof String))
                {
                    String s = ((com.google.protobuf.g_2) ref).h();
                    playId_ = s;
                    return s;
                }
                else
                {
                    return (String) ref;
                }
            }

            /**
             * <code>required string play_id = 3;</code>
             */
            public com.google.protobuf.g_2 getPlayIdBytes()
            {
                Object ref = playId_;
                if (ref instanceof String)
                {
                    com.google.protobuf.g_2 b =
                            com.google.protobuf.g_2.a((String) ref);
                    playId_ = b;
                    return b;
                }
                else
                {
                    return (com.google.protobuf.g_2) ref;
                }
            }

            /**
             * <code>required string play_id = 3;</code>
             */
            public Builder setPlayId(
                    String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                // play_id is required, so until this or setPlayIdBytes is called, build throws.
                bitField0_ |= 0x00000004;
                playId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required string play_id = 3;</code>
             */
            public Builder clearPlayId()
            {
                bitField0_ = (bitField0_ & ~0x00000004);
                // Takes the default from the default instance rather than a literal, like every
                // clear method for a string field.
                playId_ = getDefaultInstance().getPlayId();
                onChanged();
                return this;
            }

            /**
             * <code>required string play_id = 3;</code>
             */
            public Builder setPlayIdBytes(
                    com.google.protobuf.g_2 value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                playId_ = value;
                onChanged();
                return this;
            }

            // optional string app_id = 4;
            private Object appId_ = "";

            /**
             * <code>optional string app_id = 4;</code>
             */
            public boolean hasAppId()
            {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * <code>optional string app_id = 4;</code>
             */
            public String getAppId()
            {
                Object ref = appId_;
                if (!(ref instanceof String))
                {
                    String s = ((com.google.protobuf.g_2) ref).h();
                    appId_ = s;
                    return s;
                }
                else
                {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string app_id = 4;</code>
             */
            public com.google.protobuf.g_2 getAppIdBytes()
            {
                Object ref = appId_;
                if (ref instanceof String)
                {
                    com.google.protobuf.g_2 b =
                            com.google.protobuf.g_2.a((String) ref);
                    appId_ = b;
                    return b;
                }
                else
                {
                    return (com.google.protobuf.g_2) ref;
                }
            }

            /**
             * <code>optional string app_id = 4;</code>
             */
            public Builder setAppId(
                    String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                appId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string app_id = 4;</code>
             */
            public Builder clearAppId()
            {
                bitField0_ = (bitField0_ & ~0x00000008);
                // With the bit cleared, a message built afterwards does not write field 4.
                appId_ = getDefaultInstance().getAppId();
                onChanged();
                return this;
            }

            /**
             * <code>optional string app_id = 4;</code>
             */
            public Builder setAppIdBytes(
                    com.google.protobuf.g_2 value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                appId_ = value;
                onChanged();
                return this;
            }

            // optional string widget_id = 5;
            private Object widgetId_ = "";

            /**
             * <code>optional string widget_id = 5;</code>
             */
            public boolean hasWidgetId()
            {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            /**
             * <code>optional string widget_id = 5;</code>
             */
            public String getWidgetId()
            {
                Object ref = widgetId_;
                if (!(ref instanceof String))
                {
                    String s = ((com.google.protobuf.g_2) ref).h();
                    widgetId_ = s;
                    return s;
                }
                else
                {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string widget_id = 5;</code>
             */
            public com.google.protobuf.g_2 getWidgetIdBytes()
            {
                Object ref = widgetId_;
                if (ref instanceof String)
                {
                    com.google.protobuf.g_2 b =
                            com.google.protobuf.g_2.a((String) ref);
                    widgetId_ = b;
                    return b;
                }
                else
                {
                    return (com.google.protobuf.g_2) ref;
                }
            }

            /**
             * <code>optional string widget_id = 5;</code>
             */
            public Builder setWidgetId(
                    String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                // Bit 0x10 is copied unchanged into the message by buildPartial; only
                // hardware_type's bit moves.
                bitField0_ |= 0x00000010;
                widgetId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string widget_id = 5;</code>
             */
            public Builder clearWidgetId()
            {
                bitField0_ = (bitField0_ & ~0x00000010);
                widgetId_ = getDefaultInstance().getWidgetId();
                onChanged();
                return this;
            }

            /**
             * <code>optional string widget_id = 5;</code>
             */
            public Builder setWidgetIdBytes(
                    com.google.protobuf.g_2 value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                widgetId_ = value;
                onChanged();
                return this;
            }

            // optional string song_id = 6;
            private Object songId_ = "";

            /**
             * <code>optional string song_id = 6;</code>
             */
            public boolean hasSongId()
            {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            /**
             * <code>optional string song_id = 6;</code>
             */
            public String getSongId()
            {
                Object ref = songId_;
                if (!(ref instanceof String))
                {
                    String s = ((com.google.protobuf.g_2) ref).h();
                    songId_ = s;
                    return s;
                }
                else
                {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string song_id = 6;</code>
             */
            public com.google.protobuf.g_2 getSongIdBytes()
            {
                Object ref = songId_;
                if (ref instanceof String)
                {
                    com.google.protobuf.g_2 b =
                            com.google.protobuf.g_2.a((String) ref);
                    songId_ = b;
                    return b;
                }
                else
                {
                    return (com.google.protobuf.g_2) ref;
                }
            }

            /**
             * <code>optional string song_id = 6;</code>
             */
            public Builder setSongId(
                    String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                // Calling this twice keeps only the last value; unlike props or actions, this
                // field holds a single value.
                bitField0_ |= 0x00000020;
                songId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string song_id = 6;</code>
             */
            public Builder clearSongId()
            {
                bitField0_ = (bitField0_ & ~0x00000020);
                songId_ = getDefaultInstance().getSongId();
                onChanged();
                return this;
            }

            /**
             * <code>optional string song_id = 6;</code>
             */
            public Builder setSongIdBytes(
                    com.google.protobuf.g_2 value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                songId_ = value;
                onChanged();
                return this;
            }

            // optional string album_id = 7;
            private Object albumId_ = "";

            /**
             * <code>optional string album_id = 7;</code>
             */
            public boolean hasAlbumId()
            {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            /**
             * <code>optional string album_id = 7;</code>
             */
            public String getAlbumId()
            {
                Object ref = albumId_;
                if (!(ref instanceof String))
                {
                    String s = ((com.google.protobuf.g_2) ref).h();
                    albumId_ = s;
                    return s;
                }
                else
                {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string album_id = 7;</code>
             */
            public com.google.protobuf.g_2 getAlbumIdBytes()
            {
                Object ref = albumId_;
                if (ref instanceof String)
                {
                    com.google.protobuf.g_2 b =
                            com.google.protobuf.g_2.a((String) ref);
                    albumId_ = b;
                    return b;
                }
                else
                {
                    return (com.google.protobuf.g_2) ref;
                }
            }

            /**
             * <code>optional string album_id = 7;</code>
             */
            public Builder setAlbumId(
                    String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                // Like the other optional strings, album_id stays out of the output until a setter
                // sets bit 0x40.
                bitField0_ |= 0x00000040;
                albumId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string album_id = 7;</code>
             */
            public Builder clearAlbumId()
            {
                bitField0_ = (bitField0_ & ~0x00000040);
                albumId_ = getDefaultInstance().getAlbumId();
                onChanged();
                return this;
            }

            /**
             * <code>optional string album_id = 7;</code>
             */
            public Builder setAlbumIdBytes(
                    com.google.protobuf.g_2 value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                albumId_ = value;
                onChanged();
                return this;
            }

            // optional string station_id = 8;
            private Object stationId_ = "";

            /**
             * <code>optional string station_id = 8;</code>
             */
            public boolean hasStationId()
            {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            /**
             * <code>optional string station_id = 8;</code>
             */
            public String getStationId()
            {
                Object ref = stationId_;
                if (!(ref instanceof String))
                {
                    String s = ((com.google.protobuf.g_2) ref).h();
                    stationId_ = s;
                    return s;
                }
                else
                {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string station_id = 8;</code>
             */
            public com.google.protobuf.g_2 getStationIdBytes()
            {
                Object ref = stationId_;
                if (ref instanceof String)
                {
                    com.google.protobuf.g_2 b =
                            com.google.protobuf.g_2.a((String) ref);
                    stationId_ = b;
                    return b;
                }
                else
                {
                    return (com.google.protobuf.g_2) ref;
                }
            }

            /**
             * <code>optional string station_id = 8;</code>
             */
            public Builder setStationId(
                    String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                // An empty string passes the null check and counts as present, so writeTo then
                // emits field 8 with no content.
                bitField0_ |= 0x00000080;
                stationId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string station_id = 8;</code>
             */
            public Builder clearStationId()
            {
                bitField0_ = (bitField0_ & ~0x00000080);
                stationId_ = getDefaultInstance().getStationId();
                onChanged();
                return this;
            }

            /**
             * <code>optional string station_id = 8;</code>
             */
            public Builder setStationIdBytes(
                    com.google.protobuf.g_2 value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                stationId_ = value;
                onChanged();
                return this;
            }

            // optional string pre_play_id = 9;
            private Object prePlayId_ = "";

            /**
             * <code>optional string pre_play_id = 9;</code>
             */
            public boolean hasPrePlayId()
            {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }

            /**
             * <code>optional string pre_play_id = 9;</code>
             */
            public String getPrePlayId()
            {
                Object ref = prePlayId_;
                if (!(ref instanceof String))
                {
                    String s = ((com.google.protobuf.g_2) ref).h();
                    prePlayId_ = s;
                    return s;
                }
                else
                {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string pre_play_id = 9;</code>
             */
            public com.google.protobuf.g_2 getPrePlayIdBytes()
            {
                Object ref = prePlayId_;
                if (ref instanceof String)
                {
                    com.google.protobuf.g_2 b =
                            com.google.protobuf.g_2.a((String) ref);
                    prePlayId_ = b;
                    return b;
                }
                else
                {
                    return (com.google.protobuf.g_2) ref;
                }
            }

            /**
             * <code>optional string pre_play_id = 9;</code>
             */
            public Builder setPrePlayId(
                    String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                // Presence bit 0x100 becomes message bit 0x100 in buildPartial, as for fields 1 to
                // 13.
                bitField0_ |= 0x00000100;
                prePlayId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string pre_play_id = 9;</code>
             */
            public Builder clearPrePlayId()
            {
                bitField0_ = (bitField0_ & ~0x00000100);
                prePlayId_ = getDefaultInstance().getPrePlayId();
                onChanged();
                return this;
            }

            /**
             * <code>optional string pre_play_id = 9;</code>
             */
            public Builder setPrePlayIdBytes(
                    com.google.protobuf.g_2 value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                prePlayId_ = value;
                onChanged();
                return this;
            }

            // optional int32 length = 10;
            private int length_;

            /**
             * <code>optional int32 length = 10;</code>
             */
            public boolean hasLength()
            {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }

            /**
             * <code>optional int32 length = 10;</code>
             */
            public int getLength()
            {
                return length_;
            }

            /**
             * <code>optional int32 length = 10;</code>
             */
            public Builder setLength(int value)
            {
                // There is no null check because the value is a primitive int. Any int, negative
                // included, is accepted and marked present.
                bitField0_ |= 0x00000200;
                length_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int32 length = 10;</code>
             */
            public Builder clearLength()
            {
                // Restores 0 and clears 0x200, so a later getLength also returns 0 but hasLength
                // turns false.
                bitField0_ = (bitField0_ & ~0x00000200);
                length_ = 0;
                onChanged();
                return this;
            }

            // optional string bit_stream = 11;
            private Object bitStream_ = "";

            /**
             * <code>optional string bit_stream = 11;</code>
             */
            public boolean hasBitStream()
            {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }

            /**
             * <code>optional string bit_stream = 11;</code>
             */
            public String getBitStream()
            {
                Object ref = bitStream_;
                if (!(ref instanceof String))
                {
                    String s = ((com.google.protobuf.g_2) ref).h();
                    bitStream_ = s;
                    return s;
                }
                else
                {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string bit_stream = 11;</code>
             */
            public com.google.protobuf.g_2 getBitStreamBytes()
            {
                Object ref = bitStream_;
                if (ref instanceof String)
                {
                    com.google.protobuf.g_2 b =
                            com.google.protobuf.g_2.a((String) ref);
                    bitStream_ = b;
                    return b;
                }
                else
                {
                    return (com.google.protobuf.g_2) ref;
                }
            }

            /**
             * <code>optional string bit_stream = 11;</code>
             */
            public Builder setBitStream(
                    String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                // Bit 0x400 covers both setBitStream and setBitStreamBytes, so presence does not
                // depend on which form was stored.
                bitField0_ |= 0x00000400;
                bitStream_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string bit_stream = 11;</code>
             */
            public Builder clearBitStream()
            {
                bitField0_ = (bitField0_ & ~0x00000400);
                bitStream_ = getDefaultInstance().getBitStream();
                onChanged();
                return this;
            }

            /**
             * <code>optional string bit_stream = 11;</code>
             */
            public Builder setBitStreamBytes(
                    com.google.protobuf.g_2 value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000400;
                bitStream_ = value;
                onChanged();
                return this;
            }

            // optional string from = 12;
            private Object from_ = "";

            /**
             * <code>optional string from = 12;</code>
             */
            public boolean hasFrom()
            {
                return ((bitField0_ & 0x00000800) == 0x00000800);
            }

            /**
             * <code>optional string from = 12;</code>
             */
            public String getFrom()
            {
                Object ref = from_;
                if (!(ref instanceof String))
                {
                    String s = ((com.google.protobuf.g_2) ref).h();
                    from_ = s;
                    return s;
                }
                else
                {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string from = 12;</code>
             */
            public com.google.protobuf.g_2 getFromBytes()
            {
                Object ref = from_;
                if (ref instanceof String)
                {
                    com.google.protobuf.g_2 b =
                            com.google.protobuf.g_2.a((String) ref);
                    from_ = b;
                    return b;
                }
                else
                {
                    return (com.google.protobuf.g_2) ref;
                }
            }

            /**
             * <code>optional string from = 12;</code>
             */
            public Builder setFrom(
                    String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                // The value is stored as given and converted only when getFromBytes is called
                // during writing.
                bitField0_ |= 0x00000800;
                from_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string from = 12;</code>
             */
            public Builder clearFrom()
            {
                bitField0_ = (bitField0_ & ~0x00000800);
                from_ = getDefaultInstance().getFrom();
                onChanged();
                return this;
            }

            /**
             * <code>optional string from = 12;</code>
             */
            public Builder setFromBytes(
                    com.google.protobuf.g_2 value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000800;
                from_ = value;
                onChanged();
                return this;
            }

            // optional string network = 13;
            private Object network_ = "";

            /**
             * <code>optional string network = 13;</code>
             */
            public boolean hasNetwork()
            {
                return ((bitField0_ & 0x00001000) == 0x00001000);
            }

            /**
             * <code>optional string network = 13;</code>
             */
            public String getNetwork()
            {
                Object ref = network_;
                if (!(ref instanceof String))
                {
                    String s = ((com.google.protobuf.g_2) ref).h();
                    network_ = s;
                    return s;
                }
                else
                {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string network = 13;</code>
             */
            public com.google.protobuf.g_2 getNetworkBytes()
            {
                Object ref = network_;
                if (ref instanceof String)
                {
                    com.google.protobuf.g_2 b =
                            com.google.protobuf.g_2.a((String) ref);
                    network_ = b;
                    return b;
                }
                else
                {
                    return (com.google.protobuf.g_2) ref;
                }
            }

            /**
             * <code>optional string network = 13;</code>
             */
            public Builder setNetwork(
                    String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                // network is the last field whose Builder bit, 0x1000, equals its message bit and
                // follows its field number.
                bitField0_ |= 0x00001000;
                network_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string network = 13;</code>
             */
            public Builder clearNetwork()
            {
                bitField0_ = (bitField0_ & ~0x00001000);
                network_ = getDefaultInstance().getNetwork();
                onChanged();
                return this;
            }

            /**
             * <code>optional string network = 13;</code>
             */
            public Builder setNetworkBytes(
                    com.google.protobuf.g_2 value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00001000;
                network_ = value;
                onChanged();
                return this;
            }

            // repeated .msg.CommonMsg.Property props = 14;
            private List props_ =
                    Collections.emptyList();

            /**
             * Copy-on-write guard: if the builder does not own props_ (bit 0x2000 clear), the
             * current contents are copied into a new ArrayList and the bit is set. Example: after
             * mergeFrom adopts another message's two-entry list, the first addProps copies those
             * two entries and appends a third, and the other message's list still has two.
             */
            private void ensurePropsIsMutable()
            {
                if (!((bitField0_ & 0x00002000) == 0x00002000))
                {
                    props_ = new ArrayList<CommonMsgProto.CommonMsg.Property>(props_);
                    bitField0_ |= 0x00002000;
                }
            }

            /**
             * Null until field-builder mode starts. Once it is set, props_ is null and every props
             * method below routes to this field builder.
             */
            private bc_2 propsBuilder_;

            /**
             * <code>repeated .msg.CommonMsg.Property props = 14;</code>
             */
            public List getPropsList()
            {
                // Returns a read-only view, so callers cannot bypass the ownership bit and change
                // a list that may be shared with a built message.
                if (propsBuilder_ == null)
                {
                    return Collections.unmodifiableList(props_);
                }
                else
                {
                    return propsBuilder_.g();
                }
            }

            /**
             * <code>repeated .msg.CommonMsg.Property props = 14;</code>
             */
            public int getPropsCount()
            {
                // Both branches count the same entries, so callers need not know which mode is
                // active.
                if (propsBuilder_ == null)
                {
                    return props_.size();
                }
                else
                {
                    return propsBuilder_.c();
                }
            }

            /**
             * <code>repeated .msg.CommonMsg.Property props = 14;</code>
             */
            public CommonMsgProto.CommonMsg.Property getProps(int index)
            {
                if (propsBuilder_ == null)
                {
                    return (CommonMsgProto.CommonMsg.Property) props_.get(index);
                }
                else
                {
                    return (CommonMsgProto.CommonMsg.Property) propsBuilder_.a(index);
                }
            }

            /**
             * <code>repeated .msg.CommonMsg.Property props = 14;</code>
             */
            public Builder setProps(
                    int index, CommonMsgProto.CommonMsg.Property value)
            {
                // Null values are rejected only on the plain-list path; in field-builder mode the
                // value goes straight to a(index, value).
                if (propsBuilder_ == null)
                {
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    ensurePropsIsMutable();
                    props_.set(index, value);
                    onChanged();
                }
                else
                {
                    propsBuilder_.a(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .msg.CommonMsg.Property props = 14;</code>
             */
            public Builder setProps(
                    int index, CommonMsgProto.CommonMsg.Property.Builder builderForValue)
            {
                // ensurePropsIsMutable runs before builderForValue.build(), so if build throws,
                // props_ may already be an owned copy even though no element was replaced.
                if (propsBuilder_ == null)
                {
                    ensurePropsIsMutable();
                    props_.set(index, builderForValue.build());
                    onChanged();
                }
                else
                {
                    propsBuilder_.a(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .msg.CommonMsg.Property props = 14;</code>
             */
            public Builder addProps(CommonMsgProto.CommonMsg.Property value)
            {
                if (propsBuilder_ == null)
                {
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    ensurePropsIsMutable();
                    props_.add(value);
                    onChanged();
                }
                else
                {
                    // In field-builder mode the new entry goes to a(value) on the field builder,
                    // and the null check above is skipped.
                    propsBuilder_.a(value);
                }
                return this;
            }

            /**
             * <code>repeated .msg.CommonMsg.Property props = 14;</code>
             */
            public Builder addProps(
                    int index, CommonMsgProto.CommonMsg.Property value)
            {
                if (propsBuilder_ == null)
                {
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    ensurePropsIsMutable();
                    props_.add(index, value);
                    onChanged();
                }
                else
                {
                    propsBuilder_.b(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .msg.CommonMsg.Property props = 14;</code>
             */
            public Builder addProps(
                    CommonMsgProto.CommonMsg.Property.Builder builderForValue)
            {
                if (propsBuilder_ == null)
                {
                    ensurePropsIsMutable();
                    props_.add(builderForValue.build());
                    onChanged();
                }
                else
                {
                    propsBuilder_.a(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .msg.CommonMsg.Property props = 14;</code>
             */
            public Builder addProps(
                    int index, CommonMsgProto.CommonMsg.Property.Builder builderForValue)
            {
                if (propsBuilder_ == null)
                {
                    ensurePropsIsMutable();
                    props_.add(index, builderForValue.build());
                    onChanged();
                }
                else
                {
                    propsBuilder_.b(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .msg.CommonMsg.Property props = 14;</code>
             */
            public Builder addAllProps(
                    Iterable values)
            {
                if (propsBuilder_ == null)
                {
                    ensurePropsIsMutable();
                    // ensurePropsIsMutable must run first so the values are added to an owned
                    // ArrayList, not to the shared empty list or a list adopted from another
                    // message.
                    an_2.a_2.addAll(
                            values, props_);
                    onChanged();
                }
                else
                {
                    propsBuilder_.a(values);
                }
                return this;
            }

            /**
             * <code>repeated .msg.CommonMsg.Property props = 14;</code>
             */
            public Builder clearProps()
            {
                // Returns to the shared empty list and drops ownership, so a later add makes a
                // fresh copy.
                if (propsBuilder_ == null)
                {
                    props_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00002000);
                    onChanged();
                }
                else
                {
                    propsBuilder_.e();
                }
                return this;
            }

            /**
             * <code>repeated .msg.CommonMsg.Property props = 14;</code>
             */
            public Builder removeProps(int index)
            {
                // An out-of-range index throws from the List after the copy step, so the builder
                // may already have switched to an owned copy even though nothing was removed.
                if (propsBuilder_ == null)
                {
                    ensurePropsIsMutable();
                    props_.remove(index);
                    onChanged();
                }
                else
                {
                    propsBuilder_.d(index);
                }
                return this;
            }

            /**
             * <code>repeated .msg.CommonMsg.Property props = 14;</code>
             */
            public CommonMsgProto.CommonMsg.Property.Builder getPropsBuilder(
                    int index)
            {
                // Asking for a nested builder forces field-builder mode through
                // getPropsFieldBuilder. After that, props_ stays null unless mergeFrom replaces
                // the field builder.
                return (CommonMsgProto.CommonMsg.Property.Builder) getPropsFieldBuilder().b(index);
            }

            /**
             * <code>repeated .msg.CommonMsg.Property props = 14;</code>
             */
            public CommonMsgProto.CommonMsg.PropertyOrBuilder getPropsOrBuilder(
                    int index)
            {
                // Returns the stored element on the plain-list path, or c(index) from the field
                // builder, viewed through the PropertyOrBuilder interface.
                if (propsBuilder_ == null)
                {
                    return (CommonMsgProto.CommonMsg.PropertyOrBuilder) props_.get(index);
                }
                else
                {
                    return (CommonMsgProto.CommonMsg.PropertyOrBuilder) propsBuilder_.c(index);
                }
            }

            /**
             * <code>repeated .msg.CommonMsg.Property props = 14;</code>
             */
            public List
            getPropsOrBuilderList()
            {
                // Tests the field builder first, unlike getPropsList, but the two branches cover
                // the same two modes.
                if (propsBuilder_ != null)
                {
                    return propsBuilder_.i();
                }
                else
                {
                    return Collections.unmodifiableList(props_);
                }
            }

            /**
             * <code>repeated .msg.CommonMsg.Property props = 14;</code>
             */
            public CommonMsgProto.CommonMsg.Property.Builder addPropsBuilder()
            {
                // Adds an entry that starts as Property's default instance and returns that
                // entry's builder.
                return (CommonMsgProto.CommonMsg.Property.Builder) getPropsFieldBuilder().b(
                        CommonMsgProto.CommonMsg.Property.getDefaultInstance());
            }

            /**
             * <code>repeated .msg.CommonMsg.Property props = 14;</code>
             */
            public CommonMsgProto.CommonMsg.Property.Builder addPropsBuilder(
                    int index)
            {
                // Inserts the default-instance entry at index, shifting later entries, and returns
                // its builder.
                return (CommonMsgProto.CommonMsg.Property.Builder) getPropsFieldBuilder().c(
                        index, CommonMsgProto.CommonMsg.Property.getDefaultInstance());
            }

            /**
             * <code>repeated .msg.CommonMsg.Property props = 14;</code>
             */
            public List
            getPropsBuilderList()
            {
                // Forces field-builder mode as well, so even reading this list changes how props
                // are stored afterwards.
                return getPropsFieldBuilder().h();
            }

            /**
             * Switches props to field-builder mode. The bc_2 receives the current list, whether
             * this builder owns it, the parent handle from getParentForChildren, and isClean().
             */
            private bc_2
            getPropsFieldBuilder()
            {
                if (propsBuilder_ == null)
                {
                    propsBuilder_ = new bc_2(
                            props_,
                            ((bitField0_ & 0x00002000) == 0x00002000),
                            getParentForChildren(),
                            isClean());
                    // Nulling props_ makes sure no path keeps using the old list once
                    // propsBuilder_ is in charge.
                    props_ = null;
                }
                return propsBuilder_;
            }

            // repeated .msg.CommonMsg.Action actions = 15;
            private List actions_ =
                    Collections.emptyList();

            /**
             * Same copy-on-write guard for actions_, using bit 0x4000.
             */
            private void ensureActionsIsMutable()
            {
                if (!((bitField0_ & 0x00004000) == 0x00004000))
                {
                    actions_ = new ArrayList<CommonMsgProto.CommonMsg.Action>(actions_);
                    bitField0_ |= 0x00004000;
                }
            }

            /**
             * Counterpart of propsBuilder_ for actions, null until actions switch to field-builder
             * mode.
             */
            private bc_2 actionsBuilder_;

            /**
             * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
             */
            public List getActionsList()
            {
                if (actionsBuilder_ == null)
                {
                    // Read-only view for the same reason as getPropsList: the underlying list may
                    // be shared with a built message.
                    return Collections.unmodifiableList(actions_);
                }
                else
                {
                    return actionsBuilder_.g();
                }
            }

            /**
             * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
             */
            public int getActionsCount()
            {
                if (actionsBuilder_ == null)
                {
                    return actions_.size();
                }
                else
                {
                    return actionsBuilder_.c();
                }
            }

            /**
             * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
             */
            public CommonMsgProto.CommonMsg.Action getActions(int index)
            {
                if (actionsBuilder_ == null)
                {
                    return (CommonMsgProto.CommonMsg.Action) actions_.get(index);
                }
                else
                {
                    return (CommonMsgProto.CommonMsg.Action) actionsBuilder_.a(index);
                }
            }

            /**
             * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
             */
            public Builder setActions(
                    int index, CommonMsgProto.CommonMsg.Action value)
            {
                if (actionsBuilder_ == null)
                {
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    ensureActionsIsMutable();
                    // Replacing an element requires an owned list, hence the guard just before.
                    actions_.set(index, value);
                    onChanged();
                }
                else
                {
                    actionsBuilder_.a(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
             */
            public Builder setActions(
                    int index, CommonMsgProto.CommonMsg.Action.Builder builderForValue)
            {
                if (actionsBuilder_ == null)
                {
                    ensureActionsIsMutable();
                    // Same order as in setProps: the guard runs first, then
                    // builderForValue.build().
                    actions_.set(index, builderForValue.build());
                    onChanged();
                }
                else
                {
                    actionsBuilder_.a(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
             */
            public Builder addActions(CommonMsgProto.CommonMsg.Action value)
            {
                if (actionsBuilder_ == null)
                {
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    ensureActionsIsMutable();
                    actions_.add(value);
                    onChanged();
                }
                else
                {
                    actionsBuilder_.a(value);
                }
                return this;
            }

            /**
             * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
             */
            public Builder addActions(
                    int index, CommonMsgProto.CommonMsg.Action value)
            {
                if (actionsBuilder_ == null)
                {
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    ensureActionsIsMutable();
                    actions_.add(index, value);
                    onChanged();
                }
                else
                {
                    actionsBuilder_.b(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
             */
            public Builder addActions(
                    CommonMsgProto.CommonMsg.Action.Builder builderForValue)
            {
                if (actionsBuilder_ == null)
                {
                    ensureActionsIsMutable();
                    actions_.add(builderForValue.build());
                    onChanged();
                }
                else
                {
                    actionsBuilder_.a(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
             */
            public Builder addActions(
                    int index, CommonMsgProto.CommonMsg.Action.Builder builderForValue)
            {
                if (actionsBuilder_ == null)
                {
                    ensureActionsIsMutable();
                    actions_.add(index, builderForValue.build());
                    onChanged();
                }
                else
                {
                    actionsBuilder_.b(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
             */
            public Builder addAllActions(
                    Iterable values)
            {
                // Bulk add for actions: ownership is secured before any values are added, as in
                // addAllProps.
                if (actionsBuilder_ == null)
                {
                    ensureActionsIsMutable();
                    an_2.a_2.addAll(
                            values, actions_);
                    onChanged();
                }
                else
                {
                    actionsBuilder_.a(values);
                }
                return this;
            }

            /**
             * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
             */
            public Builder clearActions()
            {
                if (actionsBuilder_ == null)
                {
                    // Goes back to the shared empty list and clears ownership bit 0x4000.
                    actions_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00004000);
                    onChanged();
                }
                else
                {
                    actionsBuilder_.e();
                }
                return this;
            }

            /**
             * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
             */
            public Builder removeActions(int index)
            {
                if (actionsBuilder_ == null)
                {
                    ensureActionsIsMutable();
                    // Removal also copies first if the list is shared, so a built message keeps
                    // the entry.
                    actions_.remove(index);
                    onChanged();
                }
                else
                {
                    actionsBuilder_.d(index);
                }
                return this;
            }

            /**
             * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
             */
            public CommonMsgProto.CommonMsg.Action.Builder getActionsBuilder(
                    int index)
            {
                // Forces actions into field-builder mode the same way getPropsBuilder does for
                // props.
                return (CommonMsgProto.CommonMsg.Action.Builder) getActionsFieldBuilder().b(index);
            }

            /**
             * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
             */
            public CommonMsgProto.CommonMsg.ActionOrBuilder getActionsOrBuilder(
                    int index)
            {
                if (actionsBuilder_ == null)
                {
                    return (CommonMsgProto.CommonMsg.ActionOrBuilder) actions_.get(index);
                }
                else
                {
                    return (CommonMsgProto.CommonMsg.ActionOrBuilder) actionsBuilder_.c(index);
                }
            }

            /**
             * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
             */
            public List
            getActionsOrBuilderList()
            {
                if (actionsBuilder_ != null)
                {
                    // Field-builder mode returns the list from i() on actionsBuilder_; otherwise a
                    // read-only view of actions_.
                    return actionsBuilder_.i();
                }
                else
                {
                    return Collections.unmodifiableList(actions_);
                }
            }

            /**
             * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
             */
            public CommonMsgProto.CommonMsg.Action.Builder addActionsBuilder()
            {
                return (CommonMsgProto.CommonMsg.Action.Builder) getActionsFieldBuilder().b(
                        CommonMsgProto.CommonMsg.Action.getDefaultInstance());
            }

            /**
             * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
             */
            public CommonMsgProto.CommonMsg.Action.Builder addActionsBuilder(
                    int index)
            {
                // Inserts a default Action at index and returns its builder, forcing field-builder
                // mode.
                return (CommonMsgProto.CommonMsg.Action.Builder) getActionsFieldBuilder().c(
                        index, CommonMsgProto.CommonMsg.Action.getDefaultInstance());
            }

            /**
             * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
             */
            public List
            getActionsBuilderList()
            {
                return getActionsFieldBuilder().h();
            }

            /**
             * Creates actionsBuilder_ from the current actions_ and its ownership bit, then nulls
             * actions_, so every actions method takes the field-builder branch afterwards.
             */
            private bc_2
            getActionsFieldBuilder()
            {
                if (actionsBuilder_ == null)
                {
                    actionsBuilder_ = new bc_2(
                            actions_,
                            ((bitField0_ & 0x00004000) == 0x00004000),
                            getParentForChildren(),
                            isClean());
                    actions_ = null;
                }
                return actionsBuilder_;
            }

            // optional string hardware_type = 16;
            private Object hardwareType_ = "";

            /**
             * <code>optional string hardware_type = 16;</code>
             */
            public boolean hasHardwareType()
            {
                // The Builder reads hardware_type presence from 0x8000; the built message reads
                // the same fact from 0x2000.
                return ((bitField0_ & 0x00008000) == 0x00008000);
            }

            /**
             * <code>optional string hardware_type = 16;</code>
             */
            public String getHardwareType()
            {
                Object ref = hardwareType_;
                // Converts a stored g_2 with h() and stores the String back unconditionally, as
                // the other Builder string getters do.
                if (!(ref instanceof String))
                {
                    String s = ((com.google.protobuf.g_2) ref).h();
                    hardwareType_ = s;
                    return s;
                }
                else
                {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string hardware_type = 16;</code>
             */
            public com.google.protobuf.g_2 getHardwareTypeBytes()
            {
                Object ref = hardwareType_;
                if (ref instanceof String)
                {
                    com.google.protobuf.g_2 b =
                            com.google.protobuf.g_2.a((String) ref);
                    hardwareType_ = b;
                    return b;
                }
                else
                {
                    return (com.google.protobuf.g_2) ref;
                }
            }

            /**
             * <code>optional string hardware_type = 16;</code>
             */
            public Builder setHardwareType(
                    String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                // Sets 0x8000, which buildPartial maps to the message's 0x2000.
                bitField0_ |= 0x00008000;
                hardwareType_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string hardware_type = 16;</code>
             */
            public Builder clearHardwareType()
            {
                // Clears 0x8000 and restores the empty default taken from the default instance.
                bitField0_ = (bitField0_ & ~0x00008000);
                hardwareType_ = getDefaultInstance().getHardwareType();
                onChanged();
                return this;
            }

            /**
             * <code>optional string hardware_type = 16;</code>
             */
            public Builder setHardwareTypeBytes(
                    com.google.protobuf.g_2 value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                // Also sets 0x8000, so a value given as a g_2 counts as present just like a
                // String.
                bitField0_ |= 0x00008000;
                hardwareType_ = value;
                onChanged();
                return this;
            }
        }

        /**
         * Runs when the class is initialised. The no-init constructor avoids the parsing path, and
         * initFields then gives the shared instance its default values.
         */
        static
        {
            defaultInstance = new MusicPlayRequest(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only view shared by MusicPlayRequest and its Builder, so code can read fields from
     * either without knowing which one it holds. Scalar and string fields have a has method,
     * string fields also have a bytes getter, and the two lists have list, count, index and
     * OrBuilder getters.
     */
    public interface MusicPlayRequestOrBuilder
            extends az_2
    {

        // required int64 current_time = 1;
        /**
         * <code>required int64 current_time = 1;</code>
         */
        boolean hasCurrentTime();

        /**
         * <code>required int64 current_time = 1;</code>
         */
        long getCurrentTime();

        // required string start_id = 2;
        /**
         * <code>required string start_id = 2;</code>
         */
        boolean hasStartId();

        /**
         * <code>required string start_id = 2;</code>
         */
        String getStartId();

        /**
         * <code>required string start_id = 2;</code>
         */
        com.google.protobuf.g_2
        getStartIdBytes();

        // required string play_id = 3;
        /**
         * <code>required string play_id = 3;</code>
         */
        boolean hasPlayId();

        /**
         * <code>required string play_id = 3;</code>
         */
        String getPlayId();

        /**
         * <code>required string play_id = 3;</code>
         */
        com.google.protobuf.g_2
        getPlayIdBytes();

        // optional string app_id = 4;
        /**
         * <code>optional string app_id = 4;</code>
         */
        boolean hasAppId();

        /**
         * <code>optional string app_id = 4;</code>
         */
        String getAppId();

        /**
         * <code>optional string app_id = 4;</code>
         */
        com.google.protobuf.g_2
        getAppIdBytes();

        // optional string widget_id = 5;
        /**
         * <code>optional string widget_id = 5;</code>
         */
        boolean hasWidgetId();

        /**
         * <code>optional string widget_id = 5;</code>
         */
        String getWidgetId();

        /**
         * <code>optional string widget_id = 5;</code>
         */
        com.google.protobuf.g_2
        getWidgetIdBytes();

        // optional string song_id = 6;
        /**
         * <code>optional string song_id = 6;</code>
         */
        boolean hasSongId();

        /**
         * <code>optional string song_id = 6;</code>
         */
        String getSongId();

        /**
         * <code>optional string song_id = 6;</code>
         */
        com.google.protobuf.g_2
        getSongIdBytes();

        // optional string album_id = 7;
        /**
         * <code>optional string album_id = 7;</code>
         */
        boolean hasAlbumId();

        /**
         * <code>optional string album_id = 7;</code>
         */
        String getAlbumId();

        /**
         * <code>optional string album_id = 7;</code>
         */
        com.google.protobuf.g_2
        getAlbumIdBytes();

        // optional string station_id = 8;
        /**
         * <code>optional string station_id = 8;</code>
         */
        boolean hasStationId();

        /**
         * <code>optional string station_id = 8;</code>
         */
        String getStationId();

        /**
         * <code>optional string station_id = 8;</code>
         */
        com.google.protobuf.g_2
        getStationIdBytes();

        // optional string pre_play_id = 9;
        /**
         * <code>optional string pre_play_id = 9;</code>
         */
        boolean hasPrePlayId();

        /**
         * <code>optional string pre_play_id = 9;</code>
         */
        String getPrePlayId();

        /**
         * <code>optional string pre_play_id = 9;</code>
         */
        com.google.protobuf.g_2
        getPrePlayIdBytes();

        // optional int32 length = 10;
        /**
         * <code>optional int32 length = 10;</code>
         */
        boolean hasLength();

        /**
         * <code>optional int32 length = 10;</code>
         */
        int getLength();

        // optional string bit_stream = 11;
        /**
         * <code>optional string bit_stream = 11;</code>
         */
        boolean hasBitStream();

        /**
         * <code>optional string bit_stream = 11;</code>
         */
        String getBitStream();

        /**
         * <code>optional string bit_stream = 11;</code>
         */
        com.google.protobuf.g_2
        getBitStreamBytes();

        // optional string from = 12;
        /**
         * <code>optional string from = 12;</code>
         */
        boolean hasFrom();

        /**
         * <code>optional string from = 12;</code>
         */
        String getFrom();

        /**
         * <code>optional string from = 12;</code>
         */
        com.google.protobuf.g_2
        getFromBytes();

        // optional string network = 13;
        /**
         * <code>optional string network = 13;</code>
         */
        boolean hasNetwork();

        /**
         * <code>optional string network = 13;</code>
         */
        String getNetwork();

        /**
         * <code>optional string network = 13;</code>
         */
        com.google.protobuf.g_2
        getNetworkBytes();

        // repeated .msg.CommonMsg.Property props = 14;
        /**
         * <code>repeated .msg.CommonMsg.Property props = 14;</code>
         */
        List
        getPropsList();

        /**
         * <code>repeated .msg.CommonMsg.Property props = 14;</code>
         */
        CommonMsgProto.CommonMsg.Property getProps(int index);

        /**
         * <code>repeated .msg.CommonMsg.Property props = 14;</code>
         */
        int getPropsCount();

        /**
         * <code>repeated .msg.CommonMsg.Property props = 14;</code>
         */
        List
        getPropsOrBuilderList();

        /**
         * <code>repeated .msg.CommonMsg.Property props = 14;</code>
         */
        CommonMsgProto.CommonMsg.PropertyOrBuilder getPropsOrBuilder(
                int index);

        // repeated .msg.CommonMsg.Action actions = 15;
        /**
         * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
         */
        List
        getActionsList();

        /**
         * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
         */
        CommonMsgProto.CommonMsg.Action getActions(int index);

        /**
         * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
         */
        int getActionsCount();

        /**
         * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
         */
        List
        getActionsOrBuilderList();

        /**
         * <code>repeated .msg.CommonMsg.Action actions = 15;</code>
         */
        CommonMsgProto.CommonMsg.ActionOrBuilder getActionsOrBuilder(
                int index);

        // optional string hardware_type = 16;
        /**
         * <code>optional string hardware_type = 16;</code>
         */
        boolean hasHardwareType();

        /**
         * <code>optional string hardware_type = 16;</code>
         */
        String getHardwareType();

        /**
         * <code>optional string hardware_type = 16;</code>
         */
        com.google.protobuf.g_2
        getHardwareTypeBytes();
    }

    /**
     * Has no body, so nothing is added to the given registry.
     */
    public static void registerAllExtensions(
            ak_2 registry)
    {
    }

    /**
     * Returns the file descriptor that the assigner callback in the static block stores.
     */
    public static Descriptors.f_2
    getDescriptor()
    {
        return descriptor;
    }

    /**
     * Filled by the assigner callback during static initialisation, not by a declaration
     * initializer.
     */
    static Descriptors.f_2
            descriptor;

    static
    {
        // The descriptor data goes unchanged to Descriptors.f_2.a, together with CommonMsgProto's
        // descriptor as a dependency, because the repeated fields hold Property and Action from
        // that file.
        String[] descriptorData = {"",
                ""};
        // Callback run once the file descriptor is built. It stores the root, takes message type 0
        // as the MusicPlayRequest descriptor, and builds the accessor table.
        Descriptors.f_2.a_2 assigner =
                new Descriptors.f_2.a_2()
                {
                    public ak_2 assignDescriptors(
                            Descriptors.f_2 root)
                    {
                        descriptor = root;
                        // getDescriptor() here already returns root, because descriptor was
                        // assigned on the line just before.
                        internal_static_msg_MusicPlayRequest_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        // The sixteen names follow field-number order from CurrentTime to
                        // HardwareType and must line up with the message's fields for reflective
                        // access to reach the right getters and setters.
                        internal_static_msg_MusicPlayRequest_fieldAccessorTable = new
                                an_2.g_2(
                                internal_static_msg_MusicPlayRequest_descriptor,
                                new String[] {"CurrentTime", "StartId", "PlayId", "AppId", "WidgetId", "SongId", "AlbumId", "StationId", "PrePlayId", "Length", "BitStream", "From", "Network", "Props", "Actions", "HardwareType",});
                        return null;
                    }
                };
        // Builds the file descriptor from descriptorData with CommonMsgProto's descriptor as its
        // only dependency, then calls the assigner above.
        Descriptors.f_2
                .a(descriptorData, new Descriptors.f_2[] {
                        CommonMsgProto.getDescriptor(),
                }, assigner);
    }

    /**
     * Declared without initializers, so the values assigned by the callback in the earlier static
     * block are not overwritten when class initialisation reaches these declarations.
     */
    static Descriptors.a_2 internal_static_msg_MusicPlayRequest_descriptor;
    static
    an_2.g_2 internal_static_msg_MusicPlayRequest_fieldAccessorTable;

    /**
     * Private constructor: the class only groups static members and nested types.
     */
    private MusicPlayRequestProto()
    {
    }
}

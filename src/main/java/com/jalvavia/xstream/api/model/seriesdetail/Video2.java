/*
 * Holds the properties of one video stream in 29 public final fields. It converts them to and from
 * three forms: a kotlinx.serialization encoding keyed by snake_case element names, an Android
 * Parcel, and Java equality, hashing and text. Decoding runs through Video2Serializer.deserialize,
 * which collects element values plus a bit mask and passes both to the mask constructor; there,
 * absent strings become "", absent integers become 0, and a missing disposition stops
 * construction. Encoding runs serialize over the same 29 element indexes. Parcel transfer pairs
 * writeToParcel with Video2Creator.createFromParcel, which must agree on field order and null
 * markers and which builds through the plain constructor, where no defaults apply.
 */
package com.jalvavia.xstream.api.model.seriesdetail;

import util.FragmentFactoryAccess;
import util.FragmentViewModelStoreAccess;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.b_2;

import androidx.activity.n_2;

import gg.KSerializer;
import gg.Serializable;

import hg.SerialDescriptor;

import ig.CompositeDecoder;
import ig.Decoder;
import ig.Encoder;

import jg.GeneratedSerializer;
import jg.IntSerializer;
import jg.StringSerializer;

import kg.h_2;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import rf.f_2;

/**
 * Instances come from two constructors. The mask constructor, used by deserialize, fills defaults
 * for absent elements. The plain constructor, used by createFromParcel, stores every argument
 * unchanged, nulls included.
 */
@Serializable
public final class Video2 implements Parcelable {
    /**
     * serializer() on this object returns Video2Serializer.INSTANCE, the shared serializer for
     * this type.
     */
    public static final Companion Companion = new Companion();
    /**
     * Rebuilds instances from a Parcel by reading fields in the exact order writeToParcel writes
     * them.
     */
    public static final Parcelable.Creator<Video2> CREATOR = new Video2Creator();
    /**
     * Declaration order here plays no part in any encoding. Element indexes, parcel order, equals,
     * hashCode and toString all follow the constructor parameter order, which starts at pixFmt and
     * ends at codecType.
     */
    public final String avgFrameRate;
    public final String bitsPerRawSample;
    public final String chromaLocation;
    public final String codecLongName;
    public final String codecName;
    public final String codecTag;
    public final String codecTagString;
    public final String codecTimeBase;
    public final String codecType;
    /**
     * Integer fields are boxed so they can hold null. The plain constructor and the Parcel path
     * pass null through, while the mask constructor stores 0 only for elements that were never
     * read.
     */
    public final Integer codedHeight;
    public final Integer codedWidth;
    /**
     * This is the one element the descriptor declares non-optional. The mask constructor refuses
     * to build without it having been read, yet the plain constructor and the Parcel path both
     * accept null here.
     */
    public final Disposition disposition;
    public final String displayAspectRatio;
    public final String fieldOrder;
    public final Integer hasBFrames;
    public final Integer height;
    public final Integer index;
    public final String isAvc;
    public final Integer level;
    public final String nalLengthSize;
    public final String pixFmt;
    public final String profile;
    public final String rFrameRate;
    public final Integer refs;
    public final String sampleAspectRatio;
    public final Integer startPts;
    public final String startTime;
    public final String timeBase;
    public final Integer width;

    /**
     * Reads and writes must stay in lockstep with writeToParcel; a change in one without the other
     * shifts every later value in the parcel.
     */
    public static final class Video2Creator implements Parcelable.Creator<Video2> {
        /**
         * Strings are read directly. Each Integer and the Disposition is preceded by a marker int:
         * 0 means null, and any other value means the payload follows.
         */
        @Override
        public final Video2 createFromParcel(Parcel parcel) {
            f_2.f("parcel", parcel);
            String pixFmt = parcel.readString();
            String rFrameRate = parcel.readString();
            // With a 0 marker, startPts is null and only one int is consumed. With a non-zero
            // marker, the second readInt supplies the value. Reading out of turn would misalign
            // all following fields.
            Integer startPts = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String sampleAspectRatio = parcel.readString();
            String fieldOrder = parcel.readString();
            String isAvc = parcel.readString();
            String codecTagString = parcel.readString();
            String avgFrameRate = parcel.readString();
            String codecLongName = parcel.readString();
            // For a height of 1080 the marker is non-zero and the next int is 1080. For a null
            // height only the 0 marker is present, and the next read is nalLengthSize's string.
            Integer height = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String nalLengthSize = parcel.readString();
            String chromaLocation = parcel.readString();
            String timeBase = parcel.readString();
            Integer codedHeight = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Integer level = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String profile = parcel.readString();
            String bitsPerRawSample = parcel.readString();
            Integer index = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String codecName = parcel.readString();
            String startTime = parcel.readString();
            // The nested Disposition reads its own contents from the same parcel position through
            // Disposition.CREATOR, right after its non-zero marker.
            Disposition disposition = parcel.readInt() == 0 ? null : Disposition.CREATOR.createFromParcel(parcel);
            String codecTag = parcel.readString();
            Integer hasBFrames = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Integer refs = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String codecTimeBase = parcel.readString();
            Integer width = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String displayAspectRatio = parcel.readString();
            Integer codedWidth = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String codecType = parcel.readString();
            // Builds through the plain constructor, so the "" and 0 defaults of the mask
            // constructor are not applied and null values arrive unchanged.
            return new Video2(pixFmt, rFrameRate, startPts, sampleAspectRatio, fieldOrder, isAvc, codecTagString, avgFrameRate, codecLongName, height, nalLengthSize, chromaLocation, timeBase, codedHeight, level, profile, bitsPerRawSample, index, codecName, startTime, disposition, codecTag, hasBFrames, refs, codecTimeBase, width, displayAspectRatio, codedWidth, codecType);
        }

        /**
         * Returns an array of the requested length with every slot null, as Parcelable.Creator
         * arrays start out.
         */
        @Override
        public final Video2[] newArray(int size) {
            return new Video2[size];
        }
    }

    /**
     * Gives callers a serializer() method that hands out the single shared serializer instance.
     */
    public static final class Companion {
        /**
         * Returns the singleton rather than a new serializer, so the descriptor built in the
         * static block is shared by every use.
         */
        public final KSerializer<Video2> serializer() {
            return Video2Serializer.INSTANCE;
        }
    }

    /**
     * Bridges Video2 and kotlinx.serialization. The descriptor fixes the element names and
     * indexes, deserialize and serialize walk those indexes, and e() supplies one serializer per
     * index.
     */
    public static final class Video2Serializer implements GeneratedSerializer {
        /**
         * INSTANCE is declared before the static block, so it is already assigned when the
         * descriptor constructor receives it. Moving it below the block would pass null.
         */
        public static final Video2Serializer INSTANCE = new Video2Serializer();
        /**
         * Shared by deserialize, serialize, getDescriptor and the mask constructor, which reads it
         * when disposition is missing.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The count 29 must equal the number of addElement calls that follow. Each call's
            // position becomes the element index used by deserialize's switch, serialize's writes,
            // e()'s array and the mask bits.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.jalvavia.xstream.api.model.seriesdetail.Video2", INSTANCE, 29);
            // The names are the encoded keys in snake_case. The second argument marks an element
            // as optional, and every element here is optional except disposition.
            serialDescriptor.addElement("pix_fmt", true);
            serialDescriptor.addElement("r_frame_rate", true);
            serialDescriptor.addElement("start_pts", true);
            serialDescriptor.addElement("sample_aspect_ratio", true);
            serialDescriptor.addElement("field_order", true);
            serialDescriptor.addElement("is_avc", true);
            serialDescriptor.addElement("codec_tag_string", true);
            serialDescriptor.addElement("avg_frame_rate", true);
            serialDescriptor.addElement("codec_long_name", true);
            serialDescriptor.addElement("height", true);
            serialDescriptor.addElement("nal_length_size", true);
            serialDescriptor.addElement("chroma_location", true);
            serialDescriptor.addElement("time_base", true);
            serialDescriptor.addElement("coded_height", true);
            serialDescriptor.addElement("level", true);
            serialDescriptor.addElement("profile", true);
            serialDescriptor.addElement("bits_per_raw_sample", true);
            serialDescriptor.addElement("index", true);
            serialDescriptor.addElement("codec_name", true);
            serialDescriptor.addElement("start_time", true);
            // The only element added as non-optional, at index 20. It matches mask bit 1048576,
            // which is 1 << 20, and the check at the top of the mask constructor.
            serialDescriptor.addElement("disposition", false);
            serialDescriptor.addElement("codec_tag", true);
            serialDescriptor.addElement("has_b_frames", true);
            serialDescriptor.addElement("refs", true);
            serialDescriptor.addElement("codec_time_base", true);
            serialDescriptor.addElement("width", true);
            serialDescriptor.addElement("display_aspect_ratio", true);
            serialDescriptor.addElement("coded_width", true);
            serialDescriptor.addElement("codec_type", true);
            descriptor = serialDescriptor;
        }

        /**
         * Rebuilds a Video2 from the decoder's element stream, collecting values in any order and
         * remembering which indexes appeared.
         */
        @Override
        public final Object deserialize(Decoder decoder) {
            f_2.f("decoder", decoder);
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            // Every element read goes through the CompositeDecoder returned by decoder.b, and
            // input.c closes it after the loop.
            CompositeDecoder input = decoder.b(serialDesc);
            input.K();
            // Each local starts as null and is also passed to input.R as the previous value of its
            // element. If an element appears twice, it is read twice and the later result replaces
            // the earlier one.
            String pixFmt = null;
            String rFrameRate = null;
            Integer startPts = null;
            String sampleAspectRatio = null;
            String fieldOrder = null;
            String isAvc = null;
            String codecTagString = null;
            String avgFrameRate = null;
            String codecLongName = null;
            Integer height = null;
            String nalLengthSize = null;
            String chromaLocation = null;
            String timeBase = null;
            Integer codedHeight = null;
            Integer level = null;
            String profile = null;
            String bitsPerRawSample = null;
            Integer index = null;
            String codecName = null;
            String startTime = null;
            Disposition disposition = null;
            String codecTag = null;
            Integer hasBFrames = null;
            Integer refs = null;
            String codecTimeBase = null;
            Integer width = null;
            String displayAspectRatio = null;
            Integer codedWidth = null;
            String codecType = null;
            // Bit n of mask records that element n was read. With 29 elements the highest bit is
            // bit 28 (268435456), so the mask stays a positive int.
            int mask = 0;
            boolean reading = true;
            while (reading) {
                // The loop is driven by the index input.u returns. A value of -1 ends it, 0 to 28
                // select an element, and any other value raises UnknownFieldException.
                int elementIndex = input.u(serialDesc);
                switch (elementIndex) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        pixFmt = (String) input.R(serialDesc, 0, StringSerializer.a, pixFmt);
                        // If a payload holds only pix_fmt and disposition, mask ends as 1 |
                        // 1048576 = 1048577. The constructor then keeps those two values and
                        // defaults the other 27.
                        mask |= 1;
                        break;
                    case 1:
                        rFrameRate = (String) input.R(serialDesc, 1, StringSerializer.a, rFrameRate);
                        mask |= 2;
                        break;
                    case 2:
                        startPts = (Integer) input.R(serialDesc, 2, IntSerializer.a, startPts);
                        mask |= 4;
                        break;
                    case 3:
                        sampleAspectRatio = (String) input.R(serialDesc, 3, StringSerializer.a, sampleAspectRatio);
                        mask |= 8;
                        break;
                    case 4:
                        fieldOrder = (String) input.R(serialDesc, 4, StringSerializer.a, fieldOrder);
                        mask |= 16;
                        break;
                    case 5:
                        isAvc = (String) input.R(serialDesc, 5, StringSerializer.a, isAvc);
                        mask |= 32;
                        break;
                    case 6:
                        codecTagString = (String) input.R(serialDesc, 6, StringSerializer.a, codecTagString);
                        mask |= 64;
                        break;
                    case 7:
                        avgFrameRate = (String) input.R(serialDesc, 7, StringSerializer.a, avgFrameRate);
                        mask |= 128;
                        break;
                    case 8:
                        codecLongName = (String) input.R(serialDesc, 8, StringSerializer.a, codecLongName);
                        mask |= 256;
                        break;
                    case 9:
                        height = (Integer) input.R(serialDesc, 9, IntSerializer.a, height);
                        // Each bit is 1 shifted left by the case number; height at index 9 sets
                        // 512. A repeated element sets the same bit again, which leaves the mask
                        // unchanged.
                        mask |= 512;
                        break;
                    case 10:
                        nalLengthSize = (String) input.R(serialDesc, 10, StringSerializer.a, nalLengthSize);
                        mask |= 1024;
                        break;
                    case 11:
                        chromaLocation = (String) input.R(serialDesc, 11, StringSerializer.a, chromaLocation);
                        mask |= 2048;
                        break;
                    case 12:
                        timeBase = (String) input.R(serialDesc, 12, StringSerializer.a, timeBase);
                        mask |= 4096;
                        break;
                    case 13:
                        codedHeight = (Integer) input.R(serialDesc, 13, IntSerializer.a, codedHeight);
                        mask |= 8192;
                        break;
                    case 14:
                        level = (Integer) input.R(serialDesc, 14, IntSerializer.a, level);
                        mask |= 16384;
                        break;
                    case 15:
                        profile = (String) input.R(serialDesc, 15, StringSerializer.a, profile);
                        mask |= 32768;
                        break;
                    case 16:
                        bitsPerRawSample = (String) input.R(serialDesc, 16, StringSerializer.a, bitsPerRawSample);
                        mask |= 65536;
                        break;
                    case 17:
                        index = (Integer) input.R(serialDesc, 17, IntSerializer.a, index);
                        mask |= 131072;
                        break;
                    case 18:
                        codecName = (String) input.R(serialDesc, 18, StringSerializer.a, codecName);
                        mask |= 262144;
                        break;
                    case 19:
                        startTime = (String) input.R(serialDesc, 19, StringSerializer.a, startTime);
                        mask |= 524288;
                        break;
                    case 20:
                        // Read with Disposition.Serializer.INSTANCE, the same serializer serialize
                        // uses for index 20 and e() lists at position 20.
                        disposition = (Disposition) input.R(serialDesc, 20, Disposition.Serializer.INSTANCE, disposition);
                        mask |= 1048576;
                        break;
                    case 21:
                        codecTag = (String) input.R(serialDesc, 21, StringSerializer.a, codecTag);
                        mask |= 2097152;
                        break;
                    case 22:
                        hasBFrames = (Integer) input.R(serialDesc, 22, IntSerializer.a, hasBFrames);
                        mask |= 4194304;
                        break;
                    case 23:
                        refs = (Integer) input.R(serialDesc, 23, IntSerializer.a, refs);
                        mask |= 8388608;
                        break;
                    case 24:
                        codecTimeBase = (String) input.R(serialDesc, 24, StringSerializer.a, codecTimeBase);
                        mask |= 16777216;
                        break;
                    case 25:
                        width = (Integer) input.R(serialDesc, 25, IntSerializer.a, width);
                        mask |= 33554432;
                        break;
                    case 26:
                        displayAspectRatio = (String) input.R(serialDesc, 26, StringSerializer.a, displayAspectRatio);
                        mask |= 67108864;
                        break;
                    case 27:
                        codedWidth = (Integer) input.R(serialDesc, 27, IntSerializer.a, codedWidth);
                        mask |= 134217728;
                        break;
                    case 28:
                        codecType = (String) input.R(serialDesc, 28, StringSerializer.a, codecType);
                        mask |= 268435456;
                        break;
                    default:
                        // Raised for any index outside 0 to 28, so the switch cases must cover
                        // every index the descriptor declares.
                        throw new UnknownFieldException(elementIndex);
                }
            }
            input.c(serialDesc);
            // Passing mask lets the constructor tell an element that was absent from one that was
            // read as null. Only the absent case receives a default.
            return new Video2(mask, pixFmt, rFrameRate, startPts, sampleAspectRatio, fieldOrder, isAvc, codecTagString, avgFrameRate, codecLongName, height, nalLengthSize, chromaLocation, timeBase, codedHeight, level, profile, bitsPerRawSample, index, codecName, startTime, disposition, codecTag, hasBFrames, refs, codecTimeBase, width, displayAspectRatio, codedWidth, codecType);
        }

        /**
         * Returns the shared static descriptor itself rather than a copy.
         */
        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes the 29 elements in index order. disposition is always written; every other
         * element is written only when its condition holds.
         */
        @Override
        public final void serialize(Encoder encoder, Object o) {
            // The cast runs before the argument checks, so passing an object that is not a Video2
            // throws ClassCastException.
            Video2 value = (Video2) o;
            f_2.f("encoder", encoder);
            f_2.f("value", value);
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            // All writes go to the h_2 returned by encoder.b, and output.c at the end closes it.
            h_2 output = encoder.b(serialDesc);
            // The first element's test uses this boolean from b_2.p. Every later element instead
            // calls output.A(serialDesc) inside its own condition.
            boolean encodeDefaults = b_2.p("output", output, "serialDesc", serialDesc, serialDesc);
            // Elements still holding their default value are skipped unless defaults are encoded
            if (encodeDefaults || !f_2.a(value.pixFmt, "")) {
                output.w(serialDesc, 0, StringSerializer.a, value.pixFmt);
            }
            if (output.A(serialDesc) || !f_2.a(value.rFrameRate, "")) {
                output.w(serialDesc, 1, StringSerializer.a, value.rFrameRate);
            }
            // An Integer element is written when output.A is true, the value is null, or the value
            // is non-zero. Only a non-null 0, the value the mask constructor stores for an absent
            // element, can be skipped. Width 1920 and a null width are written; width 0 is written
            // only when output.A returns true.
            if (output.A(serialDesc) || value.startPts == null || value.startPts.intValue() != 0) {
                output.w(serialDesc, 2, IntSerializer.a, value.startPts);
            }
            // String elements are compared against "" through f_2.a, the same literal the mask
            // constructor stores when a string element is absent.
            if (output.A(serialDesc) || !f_2.a(value.sampleAspectRatio, "")) {
                output.w(serialDesc, 3, StringSerializer.a, value.sampleAspectRatio);
            }
            if (output.A(serialDesc) || !f_2.a(value.fieldOrder, "")) {
                output.w(serialDesc, 4, StringSerializer.a, value.fieldOrder);
            }
            if (output.A(serialDesc) || !f_2.a(value.isAvc, "")) {
                output.w(serialDesc, 5, StringSerializer.a, value.isAvc);
            }
            if (output.A(serialDesc) || !f_2.a(value.codecTagString, "")) {
                output.w(serialDesc, 6, StringSerializer.a, value.codecTagString);
            }
            if (output.A(serialDesc) || !f_2.a(value.avgFrameRate, "")) {
                output.w(serialDesc, 7, StringSerializer.a, value.avgFrameRate);
            }
            if (output.A(serialDesc) || !f_2.a(value.codecLongName, "")) {
                output.w(serialDesc, 8, StringSerializer.a, value.codecLongName);
            }
            if (output.A(serialDesc) || value.height == null || value.height.intValue() != 0) {
                output.w(serialDesc, 9, IntSerializer.a, value.height);
            }
            if (output.A(serialDesc) || !f_2.a(value.nalLengthSize, "")) {
                output.w(serialDesc, 10, StringSerializer.a, value.nalLengthSize);
            }
            if (output.A(serialDesc) || !f_2.a(value.chromaLocation, "")) {
                output.w(serialDesc, 11, StringSerializer.a, value.chromaLocation);
            }
            if (output.A(serialDesc) || !f_2.a(value.timeBase, "")) {
                output.w(serialDesc, 12, StringSerializer.a, value.timeBase);
            }
            if (output.A(serialDesc) || value.codedHeight == null || value.codedHeight.intValue() != 0) {
                output.w(serialDesc, 13, IntSerializer.a, value.codedHeight);
            }
            if (output.A(serialDesc) || value.level == null || value.level.intValue() != 0) {
                output.w(serialDesc, 14, IntSerializer.a, value.level);
            }
            if (output.A(serialDesc) || !f_2.a(value.profile, "")) {
                output.w(serialDesc, 15, StringSerializer.a, value.profile);
            }
            if (output.A(serialDesc) || !f_2.a(value.bitsPerRawSample, "")) {
                output.w(serialDesc, 16, StringSerializer.a, value.bitsPerRawSample);
            }
            if (output.A(serialDesc) || value.index == null || value.index.intValue() != 0) {
                output.w(serialDesc, 17, IntSerializer.a, value.index);
            }
            if (output.A(serialDesc) || !f_2.a(value.codecName, "")) {
                output.w(serialDesc, 18, StringSerializer.a, value.codecName);
            }
            if (output.A(serialDesc) || !f_2.a(value.startTime, "")) {
                output.w(serialDesc, 19, StringSerializer.a, value.startTime);
            }
            // This element has no condition and is written on every call. An omitted element 20
            // would make deserialize fail the bit check at the top of the mask constructor.
            output.w(serialDesc, 20, Disposition.Serializer.INSTANCE, value.disposition);
            if (output.A(serialDesc) || !f_2.a(value.codecTag, "")) {
                output.w(serialDesc, 21, StringSerializer.a, value.codecTag);
            }
            if (output.A(serialDesc) || value.hasBFrames == null || value.hasBFrames.intValue() != 0) {
                output.w(serialDesc, 22, IntSerializer.a, value.hasBFrames);
            }
            if (output.A(serialDesc) || value.refs == null || value.refs.intValue() != 0) {
                output.w(serialDesc, 23, IntSerializer.a, value.refs);
            }
            if (output.A(serialDesc) || !f_2.a(value.codecTimeBase, "")) {
                output.w(serialDesc, 24, StringSerializer.a, value.codecTimeBase);
            }
            if (output.A(serialDesc) || value.width == null || value.width.intValue() != 0) {
                output.w(serialDesc, 25, IntSerializer.a, value.width);
            }
            if (output.A(serialDesc) || !f_2.a(value.displayAspectRatio, "")) {
                output.w(serialDesc, 26, StringSerializer.a, value.displayAspectRatio);
            }
            if (output.A(serialDesc) || value.codedWidth == null || value.codedWidth.intValue() != 0) {
                output.w(serialDesc, 27, IntSerializer.a, value.codedWidth);
            }
            if (output.A(serialDesc) || !f_2.a(value.codecType, "")) {
                output.w(serialDesc, 28, StringSerializer.a, value.codecType);
            }
            // Closes what encoder.b opened; it must stay after the last element write.
            output.c(serialDesc);
        }

        @Override
        public final void b() {
        }

        /**
         * Returns one serializer per element in index order, each wrapped by n_2.I. Position 20
         * holds Disposition.Serializer, and every other position uses the string or int serializer
         * that matches its field's type. Length and order must stay aligned with the descriptor.
         */
        @Override
        public final KSerializer<?>[] e() {
            StringSerializer stringSerializer = StringSerializer.a;
            IntSerializer intSerializer = IntSerializer.a;
            return new KSerializer[]{n_2.I(stringSerializer), n_2.I(stringSerializer), n_2.I(intSerializer), n_2.I(stringSerializer), n_2.I(stringSerializer), n_2.I(stringSerializer), n_2.I(stringSerializer), n_2.I(stringSerializer), n_2.I(stringSerializer), n_2.I(intSerializer), n_2.I(stringSerializer), n_2.I(stringSerializer), n_2.I(stringSerializer), n_2.I(intSerializer), n_2.I(intSerializer), n_2.I(stringSerializer), n_2.I(stringSerializer), n_2.I(intSerializer), n_2.I(stringSerializer), n_2.I(stringSerializer), n_2.I(Disposition.Serializer.INSTANCE), n_2.I(stringSerializer), n_2.I(intSerializer), n_2.I(intSerializer), n_2.I(stringSerializer), n_2.I(intSerializer), n_2.I(stringSerializer), n_2.I(intSerializer), n_2.I(stringSerializer)};
        }
    }

    // Used by the generated serializer: bit n of mask is set when element n was read
    public Video2(int mask, String pixFmt, String rFrameRate, Integer startPts, String sampleAspectRatio, String fieldOrder, String isAvc, String codecTagString, String avgFrameRate, String codecLongName, Integer height, String nalLengthSize, String chromaLocation, String timeBase, Integer codedHeight, Integer level, String profile, String bitsPerRawSample, Integer index, String codecName, String startTime, Disposition disposition, String codecTag, Integer hasBFrames, Integer refs, String codecTimeBase, Integer width, String displayAspectRatio, Integer codedWidth, String codecType) {
        // Bit 20 (1048576) means disposition was read. When it is clear, n_2.U is called with the
        // mask, the required bits and the descriptor, and the constructor then throws instead of
        // building a partial object.
        if (1048576 != (mask & 1048576)) {
            n_2.U(mask, 1048576, Video2Serializer.descriptor);
            throw null;
        }
        // Every other field follows one pattern. A clear bit means the element was absent and a
        // default is stored: "" for strings, 0 for integers. A set bit stores the decoded
        // argument, even when it is null.
        if ((mask & 1) == 0) {
            this.pixFmt = "";
        } else {
            this.pixFmt = pixFmt;
        }
        if ((mask & 2) == 0) {
            this.rFrameRate = "";
        } else {
            this.rFrameRate = rFrameRate;
        }
        if ((mask & 4) == 0) {
            // The literal 0 is autoboxed to Integer.valueOf(0), so an absent integer element ends
            // up non-null.
            this.startPts = 0;
        } else {
            this.startPts = startPts;
        }
        if ((mask & 8) == 0) {
            this.sampleAspectRatio = "";
        } else {
            this.sampleAspectRatio = sampleAspectRatio;
        }
        if ((mask & 16) == 0) {
            this.fieldOrder = "";
        } else {
            this.fieldOrder = fieldOrder;
        }
        if ((mask & 32) == 0) {
            this.isAvc = "";
        } else {
            this.isAvc = isAvc;
        }
        if ((mask & 64) == 0) {
            this.codecTagString = "";
        } else {
            this.codecTagString = codecTagString;
        }
        if ((mask & 128) == 0) {
            this.avgFrameRate = "";
        } else {
            this.avgFrameRate = avgFrameRate;
        }
        if ((mask & 256) == 0) {
            this.codecLongName = "";
        } else {
            this.codecLongName = codecLongName;
        }
        if ((mask & 512) == 0) {
            // With mask 1048577, bit 9 (512) is clear, so height becomes 0 here even though the
            // argument was null.
            this.height = 0;
        } else {
            this.height = height;
        }
        if ((mask & 1024) == 0) {
            this.nalLengthSize = "";
        } else {
            this.nalLengthSize = nalLengthSize;
        }
        if ((mask & 2048) == 0) {
            this.chromaLocation = "";
        } else {
            this.chromaLocation = chromaLocation;
        }
        if ((mask & 4096) == 0) {
            this.timeBase = "";
        } else {
            this.timeBase = timeBase;
        }
        if ((mask & 8192) == 0) {
            this.codedHeight = 0;
        } else {
            this.codedHeight = codedHeight;
        }
        if ((16384 & mask) == 0) {
            this.level = 0;
        } else {
            this.level = level;
        }
        if ((32768 & mask) == 0) {
            this.profile = "";
        } else {
            this.profile = profile;
        }
        if ((65536 & mask) == 0) {
            this.bitsPerRawSample = "";
        } else {
            this.bitsPerRawSample = bitsPerRawSample;
        }
        if ((131072 & mask) == 0) {
            this.index = 0;
        } else {
            this.index = index;
        }
        if ((262144 & mask) == 0) {
            this.codecName = "";
        } else {
            this.codecName = codecName;
        }
        if ((524288 & mask) == 0) {
            this.startTime = "";
        } else {
            this.startTime = startTime;
        }
        // No bit test here. The check at the top guarantees bit 20 is set, so the argument is
        // always stored.
        this.disposition = disposition;
        if ((2097152 & mask) == 0) {
            this.codecTag = "";
        } else {
            this.codecTag = codecTag;
        }
        if ((4194304 & mask) == 0) {
            this.hasBFrames = 0;
        } else {
            this.hasBFrames = hasBFrames;
        }
        if ((8388608 & mask) == 0) {
            this.refs = 0;
        } else {
            this.refs = refs;
        }
        if ((16777216 & mask) == 0) {
            this.codecTimeBase = "";
        } else {
            this.codecTimeBase = codecTimeBase;
        }
        if ((33554432 & mask) == 0) {
            this.width = 0;
        } else {
            this.width = width;
        }
        if ((67108864 & mask) == 0) {
            this.displayAspectRatio = "";
        } else {
            this.displayAspectRatio = displayAspectRatio;
        }
        if ((134217728 & mask) == 0) {
            this.codedWidth = 0;
        } else {
            this.codedWidth = codedWidth;
        }
        // Bit 28 is the last one examined. Bits above it play no part in choosing values.
        if ((mask & 268435456) == 0) {
            this.codecType = "";
        } else {
            this.codecType = codecType;
        }
    }

    /**
     * Returns 0, reporting no special contents for this Parcelable.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Compares field by field in constructor order, after an identity shortcut and a type check.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof Video2)) {
            return false;
        }
        Video2 video = (Video2) other;
        // Each of the 29 fields goes through f_2.a in constructor order. The && chain stops at the
        // first call that returns false.
        return f_2.a(this.pixFmt, video.pixFmt) && f_2.a(this.rFrameRate, video.rFrameRate) && f_2.a(this.startPts, video.startPts) && f_2.a(this.sampleAspectRatio, video.sampleAspectRatio) && f_2.a(this.fieldOrder, video.fieldOrder) && f_2.a(this.isAvc, video.isAvc) && f_2.a(this.codecTagString, video.codecTagString) && f_2.a(this.avgFrameRate, video.avgFrameRate) && f_2.a(this.codecLongName, video.codecLongName) && f_2.a(this.height, video.height) && f_2.a(this.nalLengthSize, video.nalLengthSize) && f_2.a(this.chromaLocation, video.chromaLocation) && f_2.a(this.timeBase, video.timeBase) && f_2.a(this.codedHeight, video.codedHeight) && f_2.a(this.level, video.level) && f_2.a(this.profile, video.profile) && f_2.a(this.bitsPerRawSample, video.bitsPerRawSample) && f_2.a(this.index, video.index) && f_2.a(this.codecName, video.codecName) && f_2.a(this.startTime, video.startTime) && f_2.a(this.disposition, video.disposition) && f_2.a(this.codecTag, video.codecTag) && f_2.a(this.hasBFrames, video.hasBFrames) && f_2.a(this.refs, video.refs) && f_2.a(this.codecTimeBase, video.codecTimeBase) && f_2.a(this.width, video.width) && f_2.a(this.displayAspectRatio, video.displayAspectRatio) && f_2.a(this.codedWidth, video.codedWidth) && f_2.a(this.codecType, video.codecType);
    }

    /**
     * Folds each field into a running total. Each field's hash is added, with null counting as 0,
     * and the total is multiplied by 31 before the next field.
     */
    @Override
    public final int hashCode() {
        String pixFmt = this.pixFmt;
        // For two fields a and b, the pattern yields hash(a) * 31 + hash(b). With 29 fields the
        // first is weighted by 31 to the 28th power, and overflow wraps as Java int arithmetic
        // does.
        int result = (pixFmt == null ? 0 : pixFmt.hashCode()) * 31;
        String rFrameRate = this.rFrameRate;
        result = (result + (rFrameRate == null ? 0 : rFrameRate.hashCode())) * 31;
        Integer startPts = this.startPts;
        result = (result + (startPts == null ? 0 : startPts.hashCode())) * 31;
        String sampleAspectRatio = this.sampleAspectRatio;
        result = (result + (sampleAspectRatio == null ? 0 : sampleAspectRatio.hashCode())) * 31;
        String fieldOrder = this.fieldOrder;
        result = (result + (fieldOrder == null ? 0 : fieldOrder.hashCode())) * 31;
        String isAvc = this.isAvc;
        result = (result + (isAvc == null ? 0 : isAvc.hashCode())) * 31;
        String codecTagString = this.codecTagString;
        result = (result + (codecTagString == null ? 0 : codecTagString.hashCode())) * 31;
        String avgFrameRate = this.avgFrameRate;
        result = (result + (avgFrameRate == null ? 0 : avgFrameRate.hashCode())) * 31;
        String codecLongName = this.codecLongName;
        result = (result + (codecLongName == null ? 0 : codecLongName.hashCode())) * 31;
        Integer height = this.height;
        result = (result + (height == null ? 0 : height.hashCode())) * 31;
        String nalLengthSize = this.nalLengthSize;
        result = (result + (nalLengthSize == null ? 0 : nalLengthSize.hashCode())) * 31;
        String chromaLocation = this.chromaLocation;
        result = (result + (chromaLocation == null ? 0 : chromaLocation.hashCode())) * 31;
        String timeBase = this.timeBase;
        result = (result + (timeBase == null ? 0 : timeBase.hashCode())) * 31;
        Integer codedHeight = this.codedHeight;
        result = (result + (codedHeight == null ? 0 : codedHeight.hashCode())) * 31;
        Integer level = this.level;
        result = (result + (level == null ? 0 : level.hashCode())) * 31;
        String profile = this.profile;
        result = (result + (profile == null ? 0 : profile.hashCode())) * 31;
        String bitsPerRawSample = this.bitsPerRawSample;
        result = (result + (bitsPerRawSample == null ? 0 : bitsPerRawSample.hashCode())) * 31;
        Integer index = this.index;
        result = (result + (index == null ? 0 : index.hashCode())) * 31;
        String codecName = this.codecName;
        result = (result + (codecName == null ? 0 : codecName.hashCode())) * 31;
        String startTime = this.startTime;
        result = (result + (startTime == null ? 0 : startTime.hashCode())) * 31;
        Disposition disposition = this.disposition;
        result = (result + (disposition == null ? 0 : disposition.hashCode())) * 31;
        String codecTag = this.codecTag;
        result = (result + (codecTag == null ? 0 : codecTag.hashCode())) * 31;
        Integer hasBFrames = this.hasBFrames;
        result = (result + (hasBFrames == null ? 0 : hasBFrames.hashCode())) * 31;
        Integer refs = this.refs;
        result = (result + (refs == null ? 0 : refs.hashCode())) * 31;
        String codecTimeBase = this.codecTimeBase;
        result = (result + (codecTimeBase == null ? 0 : codecTimeBase.hashCode())) * 31;
        Integer width = this.width;
        result = (result + (width == null ? 0 : width.hashCode())) * 31;
        String displayAspectRatio = this.displayAspectRatio;
        result = (result + (displayAspectRatio == null ? 0 : displayAspectRatio.hashCode())) * 31;
        Integer codedWidth = this.codedWidth;
        result = (result + (codedWidth == null ? 0 : codedWidth.hashCode())) * 31;
        String codecType = this.codecType;
        // The final field is added without the trailing multiply, ending the fold.
        return result + (codecType != null ? codecType.hashCode() : 0);
    }

    /**
     * Emits Video2(pixFmt=..., ..., codecType=...) with labels in constructor order, reading each
     * field once into a local.
     */
    @Override
    public final String toString() {
        String pixFmt = this.pixFmt;
        String rFrameRate = this.rFrameRate;
        Integer startPts = this.startPts;
        String sampleAspectRatio = this.sampleAspectRatio;
        String fieldOrder = this.fieldOrder;
        String isAvc = this.isAvc;
        String codecTagString = this.codecTagString;
        String avgFrameRate = this.avgFrameRate;
        String codecLongName = this.codecLongName;
        Integer height = this.height;
        String nalLengthSize = this.nalLengthSize;
        String chromaLocation = this.chromaLocation;
        String timeBase = this.timeBase;
        Integer codedHeight = this.codedHeight;
        Integer level = this.level;
        String profile = this.profile;
        String bitsPerRawSample = this.bitsPerRawSample;
        Integer index = this.index;
        String codecName = this.codecName;
        String startTime = this.startTime;
        Disposition disposition = this.disposition;
        String codecTag = this.codecTag;
        Integer hasBFrames = this.hasBFrames;
        Integer refs = this.refs;
        String codecTimeBase = this.codecTimeBase;
        Integer width = this.width;
        String displayAspectRatio = this.displayAspectRatio;
        Integer codedWidth = this.codedWidth;
        String codecType = this.codecType;
        // Each helper call takes the builder followed by alternating values and label text. Each
        // call ends with the label for the value the next call begins with, so the calls must stay
        // in this sequence.
        StringBuilder builder = FragmentFactoryAccess.startBuilder("Video2(pixFmt=", pixFmt, ", rFrameRate=", rFrameRate, ", startPts=");
        FragmentViewModelStoreAccess.appendValueAndText(builder, startPts, ", sampleAspectRatio=", sampleAspectRatio, ", fieldOrder=");
        FragmentFactoryAccess.appendTexts(builder, fieldOrder, ", isAvc=", isAvc, ", codecTagString=");
        FragmentFactoryAccess.appendTexts(builder, codecTagString, ", avgFrameRate=", avgFrameRate, ", codecLongName=");
        b_2.o(builder, codecLongName, ", height=", height, ", nalLengthSize=");
        FragmentFactoryAccess.appendTexts(builder, nalLengthSize, ", chromaLocation=", chromaLocation, ", timeBase=");
        b_2.o(builder, timeBase, ", codedHeight=", codedHeight, ", level=");
        FragmentViewModelStoreAccess.appendValueAndText(builder, level, ", profile=", profile, ", bitsPerRawSample=");
        b_2.o(builder, bitsPerRawSample, ", index=", index, ", codecName=");
        FragmentFactoryAccess.appendTexts(builder, codecName, ", startTime=", startTime, ", disposition=");
        // disposition is appended directly, so its own toString appears inline, or the text null
        // when it is null.
        builder.append(disposition);
        builder.append(", codecTag=");
        builder.append(codecTag);
        builder.append(", hasBFrames=");
        FragmentViewModelStoreAccess.appendTwoValues(builder, hasBFrames, ", refs=", refs, ", codecTimeBase=");
        b_2.o(builder, codecTimeBase, ", width=", width, ", displayAspectRatio=");
        b_2.o(builder, displayAspectRatio, ", codedWidth=", codedWidth, ", codecType=");
        // b_2.i receives the builder with the last value and the closing parenthesis, and its
        // result is the returned string.
        return b_2.i(builder, codecType, ")");
    }

    /**
     * Writes fields in constructor order, the order createFromParcel reads them back.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        f_2.f("out", dest);
        // Strings go straight to writeString, which handles null itself, so they need no marker.
        dest.writeString(this.pixFmt);
        dest.writeString(this.rFrameRate);
        Integer startPts = this.startPts;
        // A null Integer writes only the 0 marker. A value goes through writePresentInt with
        // marker 1, and createFromParcel reads a marker and, when it is non-zero, one more int.
        if (startPts == null) {
            dest.writeInt(0);
        } else {
            FragmentViewModelStoreAccess.writePresentInt(dest, 1, startPts);
        }
        dest.writeString(this.sampleAspectRatio);
        dest.writeString(this.fieldOrder);
        dest.writeString(this.isAvc);
        dest.writeString(this.codecTagString);
        dest.writeString(this.avgFrameRate);
        dest.writeString(this.codecLongName);
        Integer height = this.height;
        if (height == null) {
            dest.writeInt(0);
        } else {
            FragmentViewModelStoreAccess.writePresentInt(dest, 1, height);
        }
        dest.writeString(this.nalLengthSize);
        dest.writeString(this.chromaLocation);
        dest.writeString(this.timeBase);
        Integer codedHeight = this.codedHeight;
        if (codedHeight == null) {
            dest.writeInt(0);
        } else {
            FragmentViewModelStoreAccess.writePresentInt(dest, 1, codedHeight);
        }
        Integer level = this.level;
        if (level == null) {
            dest.writeInt(0);
        } else {
            FragmentViewModelStoreAccess.writePresentInt(dest, 1, level);
        }
        dest.writeString(this.profile);
        dest.writeString(this.bitsPerRawSample);
        Integer index = this.index;
        if (index == null) {
            dest.writeInt(0);
        } else {
            FragmentViewModelStoreAccess.writePresentInt(dest, 1, index);
        }
        dest.writeString(this.codecName);
        dest.writeString(this.startTime);
        Disposition disposition = this.disposition;
        // The nested Disposition uses the same marker scheme: 1 is followed by its own
        // writeToParcel with the same flags, matching the Disposition.CREATOR call in
        // createFromParcel.
        if (disposition == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            disposition.writeToParcel(dest, flags);
        }
        dest.writeString(this.codecTag);
        Integer hasBFrames = this.hasBFrames;
        if (hasBFrames == null) {
            dest.writeInt(0);
        } else {
            FragmentViewModelStoreAccess.writePresentInt(dest, 1, hasBFrames);
        }
        Integer refs = this.refs;
        if (refs == null) {
            dest.writeInt(0);
        } else {
            FragmentViewModelStoreAccess.writePresentInt(dest, 1, refs);
        }
        dest.writeString(this.codecTimeBase);
        Integer width = this.width;
        if (width == null) {
            dest.writeInt(0);
        } else {
            FragmentViewModelStoreAccess.writePresentInt(dest, 1, width);
        }
        dest.writeString(this.displayAspectRatio);
        Integer codedWidth = this.codedWidth;
        if (codedWidth == null) {
            dest.writeInt(0);
        } else {
            FragmentViewModelStoreAccess.writePresentInt(dest, 1, codedWidth);
        }
        // Last write. A new field needs its write inserted here and its read added to
        // createFromParcel at the matching position.
        dest.writeString(this.codecType);
    }

    /**
     * Assigns every argument as given, with no defaults and no disposition check, so nulls stay
     * null. createFromParcel builds through this constructor.
     */
    public Video2(String pixFmt, String rFrameRate, Integer startPts, String sampleAspectRatio, String fieldOrder, String isAvc, String codecTagString, String avgFrameRate, String codecLongName, Integer height, String nalLengthSize, String chromaLocation, String timeBase, Integer codedHeight, Integer level, String profile, String bitsPerRawSample, Integer index, String codecName, String startTime, Disposition disposition, String codecTag, Integer hasBFrames, Integer refs, String codecTimeBase, Integer width, String displayAspectRatio, Integer codedWidth, String codecType) {
        this.pixFmt = pixFmt;
        this.rFrameRate = rFrameRate;
        this.startPts = startPts;
        this.sampleAspectRatio = sampleAspectRatio;
        this.fieldOrder = fieldOrder;
        this.isAvc = isAvc;
        this.codecTagString = codecTagString;
        this.avgFrameRate = avgFrameRate;
        this.codecLongName = codecLongName;
        this.height = height;
        this.nalLengthSize = nalLengthSize;
        this.chromaLocation = chromaLocation;
        this.timeBase = timeBase;
        this.codedHeight = codedHeight;
        this.level = level;
        this.profile = profile;
        this.bitsPerRawSample = bitsPerRawSample;
        this.index = index;
        this.codecName = codecName;
        this.startTime = startTime;
        this.disposition = disposition;
        this.codecTag = codecTag;
        this.hasBFrames = hasBFrames;
        this.refs = refs;
        this.codecTimeBase = codecTimeBase;
        this.width = width;
        this.displayAspectRatio = displayAspectRatio;
        this.codedWidth = codedWidth;
        this.codecType = codecType;
    }
}

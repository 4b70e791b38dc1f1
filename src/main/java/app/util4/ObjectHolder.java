/*
 * Two untyped slots, primary and secondary, hold whatever the chosen constructor or setters put
 * there, and each method casts them to the types its role needs. As a builder, paired setters fill
 * the slots and a build method turns them into a transport or crash value. Other roles are a
 * Reed-Solomon encoder with a cached generator list, a MediaCodec adapter, a JSON string encoder,
 * a constraint XML loader, a task continuation, an HTTP callback relay, a drag target and a window
 * insets listener. No method checks the role, so calling one on a holder set up for another can
 * fail with ClassCastException.
 */
package app.util4;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.lifecycle.m1_2;

import bytes.ByteSequence;
import bytes.WriteBuffer;

import codec.CodecAdapter;
import codec.FrameRenderedCallback;

import com.google.android.gms.common.api.internal.zaad;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import constraint.ConstraintAttributes;
import constraint.ConstraintEntry;
import constraint.ConstraintSetData;

import continuations.MergedContinuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import crashcore.CollectionArbiter;
import crashcore.CrashController;
import crashcore.NameFilter;

import crashfiles.ReportFileStore;
import crashfiles.ReportPersistence;

import crashio.ReadableSource;
import crashio.SourceConsumer;

import crashmodel.FilesPayload;

import crashworkers.Worker;

import decoder.CryptoData;

import galois.GaloisField;
import galois.GaloisPoly;

import gesture.DragBlock;
import gesture.DragContinuation;
import gesture.DragTarget;

import graphics.InsetValues;

import http.ExecutorCall;
import http.HttpCall;
import http.HttpResponse;
import http.ResponseCallback;

import insets.InsetsBuilder;
import insets.InsetsBuilderApi29;
import insets.InsetsBuilderApi30;
import insets.InsetsBuilderLegacy;
import insets.InsetsDispatch;
import insets.InsetsListener;
import insets.ViewInsets;
import insets.WindowInsetsWrapper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import json.JsonEscapes;

import listutil.Lists;

import mediautil.Checks;
import mediautil.Platform;

import options.SelectOptions;

import org.xmlpull.v1.XmlPullParserException;

import priority.Priority;

import scroll.DragMutation;
import scroll.ScrollMutator;

import taskimpl.TaskImpl;

import transport.AndroidInfo;
import transport.ClientDetails;
import transport.ClientKind;
import transport.ComplianceDetails;
import transport.ExperimentIdPair;
import transport.MobileSubtype;
import transport.NetworkInfo;
import transport.NetworkType;
import transport.OverrideSource;
import transport.PrivacyContext;

import transportlog.EventBatch;

import unit.UnitValue;

import video.FrameListener;

public final class ObjectHolder implements InsetsListener, OnCompleteListener, SuccessContinuation, SourceConsumer, CodecAdapter, DragTarget, ResponseCallback {
    public Object primary;
    public Object secondary;

    /**
     * Leaves both slots null; the marker byte is ignored and only selects this overload.
     */
    public ObjectHolder(byte marker) {
    }

    /**
     * Stores the first argument in secondary and the second in primary, the reverse of the
     * three-argument form, so callers must pass values in that order.
     */
    public ObjectHolder(Object primary, Object secondary) {
        this.secondary = primary;
        this.primary = secondary;
    }

    /**
     * Stores the arguments in the order given; the flag is ignored and only selects this overload,
     * which quoteStrings uses to put the strings in primary.
     */
    public ObjectHolder(Object secondary, Object primary, boolean flag) {
        this.primary = secondary;
        this.secondary = primary;
    }

    /**
     * Sets up the error-correction role: primary is the field and secondary the generator cache,
     * seeded with the constant polynomial 1 (the degree-0 generator), so index d of the list holds
     * the degree-d generator.
     */
    public ObjectHolder(GaloisField field) {
        this.primary = field;

        ArrayList<GaloisPoly> arrayList = new ArrayList<>();
        this.secondary = arrayList;

        arrayList.add(new GaloisPoly(field, new int[]{1}));
    }

    /**
     * Leaves both slots null, to be filled by setters before a build method is called.
     */
    public ObjectHolder() {
    }

    /**
     * Encodes each string as a double-quoted JSON literal into its own ByteSequence and returns a
     * holder with a copy of the strings in primary and SelectOptions built from the encodings in
     * secondary, index for index. One WriteBuffer is reused for all strings, and a write failure
     * surfaces as an AssertionError instead of an IOException.
     */
    public static ObjectHolder quoteStrings(String... strings) {
        ByteSequence[] buffers = new ByteSequence[strings.length];

        WriteBuffer buffer = new WriteBuffer();

        try {
            for (int index = 0; index < strings.length; index++) {
                String string = strings[index];

                String[] replacements = JsonEscapes.REPLACEMENT_CHARS;

                // Each string is written as a quoted, escaped JSON string
                buffer.writeByte(34);

                // last marks the start of the run not yet copied, so characters needing no escape
                // are copied in bulk. Example: for "ab" followed by a character with a non-null
                // replacement at pos 2, writeRange copies "ab", the replacement follows, and last
                // becomes 3.
                int last = 0;
                int length = string.length();

                for (int pos = 0; pos < length; pos++) {
                    String replacement;

                    char current = string.charAt(pos);

                    // ASCII characters are escaped only when JsonEscapes.REPLACEMENT_CHARS has an
                    // entry for them; U+2028 and U+2029 are always escaped, and every other
                    // non-ASCII character is copied unchanged.
                    if ((current < 128)) {
                        replacement = replacements[current];

                        if (replacement == null) {
                            continue;
                        }
                    } else if (current == 8232) {
                        replacement = "\\u2028";
                    } else if (current == 8233) {
                        replacement = "\\u2029";
                    } else {
                        continue;
                    }
                    // Copies the pending unescaped run before the escape; skipped when the escape
                    // sits at last, as with two escapes in a row.
                    if (last < pos) {
                        buffer.writeRange(last, pos, string);
                    }
                    buffer.writeUtf8(replacement);
                    last = pos + 1;
                }
                // Copies the tail after the final escape, or the whole string if nothing was
                // escaped; an empty string yields just the two quotes.
                if (last < length) {
                    buffer.writeRange(last, length, string);
                }

                buffer.writeByte(34);

                // One byte is read off the buffer before the remaining buffer.size bytes are taken
                // as this string's ByteSequence.
                buffer.readByte();
                buffers[index] = buffer.readBytes(buffer.size);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }

        // The strings array is cloned so later changes to the caller's array do not reach the
        // returned holder.
        return new ObjectHolder(((String[]) strings.clone()), SelectOptions.of(buffers), false);
    }

    /**
     * Builds NetworkInfo from the network type (setNetworkType) in primary and the mobile subtype
     * (setMobileSubtype) in secondary; neither is checked for null here.
     */
    public NetworkInfo buildAttributes() {
        return new NetworkInfo((NetworkType) this.primary, (MobileSubtype) this.secondary);
    }

    /**
     * Requires the event list from setEvents: with primary null the suffix becomes " events" and
     * the message reads "Missing required properties: events". The byte array from setSecondary2
     * may stay null.
     */
    public EventBatch buildEventSet() {
        String string = "";

        if (((ArrayList) this.primary) == null) {
            string = String.valueOf(string).concat(" events");
        }

        if (!string.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(string));
        }

        return new EventBatch((ArrayList) this.primary, ((byte[]) this.secondary));
    }

    /**
     * Requires the file list; since setFiles rejects null, this only throws if setFiles was never
     * called or clear ran. The text from setSecondaryText may be null.
     */
    public FilesPayload buildFileList() {
        List files = (List) this.primary;

        if (files == null) {
            throw new IllegalStateException("Missing required properties: files");
        }
        return new FilesPayload(files, (String) this.secondary);
    }

    /**
     * Resets both slots to null, whatever role the holder had.
     */
    public void clear() {
        secondary = null;
        primary = null;
    }

    /**
     * Reed-Solomon encoding in place: bytes holds data words followed by ecBytes slots, and those
     * last slots are overwritten with the remainder of data times x^ecBytes divided by the
     * degree-ecBytes generator. Polynomials keep their highest-degree coefficient at index 0. Zero
     * ecBytes or no data words are rejected.
     */
    public void appendErrorCorrection(int[] bytes, int ecBytes) {
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        // Example: 10 entries with ecBytes 4 leave 6 data words; with ecBytes 10, dataBytes is 0
        // and the call throws.
        int dataBytes = bytes.length - ecBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        // The generator cache only grows and is shared by every call on this holder.
        ArrayList<GaloisPoly> cachedGenerators = (ArrayList<GaloisPoly>) this.secondary;
        int cachedCount = cachedGenerators.size();
        GaloisField field = (GaloisField) this.primary;
        // Extends the cache up to degree ecBytes, each new generator being the previous one times
        // (x + α^(degree-1+generatorBase)); addition is XOR here, so minus equals plus and the
        // factor is {1, exp}. Example: with only [1] cached and ecBytes 2, degrees 1 and 2 are
        // built and appended.
        if (ecBytes >= cachedCount) {
            GaloisPoly lastGenerator = (GaloisPoly) Lists.fromEnd(1, cachedGenerators);
            for (int degree = cachedCount; degree <= ecBytes; degree++) {
                // Multiplies the last generator by the next linear factor
                int[] term = new int[]{1, field.expTable[(degree - 1) + field.generatorBase]};
                if (term[0] == 0) {
                    int firstNonZero;
                    for (firstNonZero = 1; firstNonZero < 2 && term[firstNonZero] == 0; firstNonZero++) {
                    }
                    if (firstNonZero == 2) {
                        term = new int[]{0};
                    } else {
                        int trimmedLength = 2 - firstNonZero;
                        int[] trimmed = new int[trimmedLength];
                        System.arraycopy(term, firstNonZero, trimmed, 0, trimmedLength);
                        term = trimmed;
                    }
                }
                // Multiplication mixes both coefficient arrays through one field's tables, so the
                // cached generator must belong to this holder's field.
                GaloisField lastField = lastGenerator.field;
                if (!lastField.equals(field)) {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
                int[] lastCoefficients = lastGenerator.coefficients;
                // A zero factor makes the product the zero polynomial.
                if (lastCoefficients[0] == 0 || term[0] == 0) {
                    lastGenerator = lastField.zeroPoly;
                } else {
                    // Schoolbook multiplication: each pair j, k adds into slot j+k, with XOR as
                    // field addition. product[0] is lastCoefficients[0] times 1, so every
                    // generator keeps leading coefficient 1.
                    int lastLength = lastCoefficients.length;
                    int termLength = term.length;
                    int[] product = new int[lastLength + termLength - 1];
                    for (int j = 0; j < lastLength; j++) {
                        int coefficient = lastCoefficients[j];
                        for (int k = 0; k < termLength; k++) {
                            product[j + k] ^= lastField.multiply(coefficient, term[k]);
                        }
                    }
                    lastGenerator = new GaloisPoly(lastField, product);
                }
                // Appended in degree order, keeping list index equal to generator degree.
                cachedGenerators.add(lastGenerator);
            }
        }
        GaloisPoly generator = (GaloisPoly) cachedGenerators.get(ecBytes);
        // Works on a copy of the data words so bytes is written only at the end.
        int[] copyOf = new int[dataBytes];
        System.arraycopy(bytes, 0, copyOf, 0, dataBytes);
        if (dataBytes == 0) {
            throw new IllegalArgumentException();
        }
        // Strips leading zero coefficients so index 0 is the true leading term; {0,0,5,7} becomes
        // {5,7}, and all zeros become {0}, the zero polynomial.
        if (dataBytes > 1 && copyOf[0] == 0) {
            int firstNonZero;
            for (firstNonZero = 1; firstNonZero < dataBytes && copyOf[firstNonZero] == 0; firstNonZero++) {
            }
            if (firstNonZero == dataBytes) {
                copyOf = new int[]{0};
            } else {
                int trimmedLength = dataBytes - firstNonZero;
                int[] trimmed = new int[trimmedLength];
                System.arraycopy(copyOf, firstNonZero, trimmed, 0, trimmedLength);
                copyOf = trimmed;
            }
        }
        if (ecBytes < 0) {
            throw new IllegalArgumentException();
        }
        int length = copyOf.length;
        // Multiplying by 1 leaves each coefficient unchanged, and the ecBytes trailing zeros raise
        // the data by x^ecBytes: {5,7} with ecBytes 2 becomes {5,7,0,0}.
        int[] shifted = new int[ecBytes + length];
        for (int j = 0; j < length; j++) {
            shifted[j] = field.multiply(copyOf[j], 1);
        }
        GaloisPoly remainder = new GaloisPoly(field, shifted);
        if (!field.equals(generator.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // After normalization index 0 is the leading term; since generators are built with leading
        // coefficient 1, leadingTerm is 1 and its inverse below is 1 as well.
        int[] generatorCoefficients = generator.coefficients;
        if (generatorCoefficients[0] == 0) {
            throw new IllegalArgumentException("Divide by 0");
        }
        int generatorDegree = generator.getDegree();
        int leadingTerm = generatorCoefficients[generatorCoefficients.length - 1 - generatorDegree];
        if (leadingTerm == 0) {
            throw new ArithmeticException();
        }
        // Inverse of the leading coefficient taken from the log and exp tables, used to scale each
        // division step.
        int leadingLog = field.logTable[leadingTerm];
        int inverseIndex = field.size - leadingLog - 1;
        int inverseLeading = field.expTable[inverseIndex];
        GaloisPoly quotient;
        GaloisPoly instance = quotient = field.zeroPoly;
        GaloisPoly subtrahend;
        // Polynomial long division; the remainder holds the error correction bytes
        for (; remainder.getDegree() >= generator.getDegree(); remainder = remainder.addOrSubtract(subtrahend)) {
            // A leading zero means the remainder has become the zero polynomial, so division is
            // done.
            int[] remainderCoefficients = remainder.coefficients;
            if (remainderCoefficients[0] == 0) {
                break;
            }
            // scale times the generator raised by degreeDifference cancels the remainder's leading
            // term.
            int degreeDifference = remainder.getDegree() - generator.getDegree();
            int remainderDegree = remainder.getDegree();
            int scale = field.multiply(remainderCoefficients[remainderCoefficients.length - 1 - remainderDegree], inverseLeading);
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            GaloisField generatorField = generator.field;
            if (scale == 0) {
                subtrahend = generatorField.zeroPoly;
            } else {
                int generatorLength = generatorCoefficients.length;
                // The degreeDifference extra zero entries at the end multiply the scaled generator
                // by x^degreeDifference, lining its leading term up with the remainder's.
                int[] scaled = new int[generatorLength + degreeDifference];
                for (int j = 0; j < generatorLength; j++) {
                    scaled[j] = generatorField.multiply(generatorCoefficients[j], scale);
                }
                subtrahend = new GaloisPoly(generatorField, scaled);
            }
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            GaloisPoly monomial;
            if (scale == 0) {
                monomial = instance;
            } else {
                // The quotient gains scale times x^degreeDifference, but only the remainder is
                // used below.
                degreeDifference++;
                int[] monomialCoefficients = new int[degreeDifference];
                monomialCoefficients[0] = scale;
                monomial = new GaloisPoly(field, monomialCoefficients);
            }
            quotient = quotient.addOrSubtract(monomial);
        }
        GaloisPoly[] result = new GaloisPoly[]{quotient, remainder};
        int[] ecCoefficients = result[1].coefficients;
        // The remainder can have fewer than ecBytes coefficients once leading zeros are stripped,
        // so zeros fill the front of the error-correction area. Example: ecBytes 4 and a
        // 3-coefficient remainder write one 0 at bytes[dataBytes] and the three coefficients after
        // it.
        int padding = ecBytes - ecCoefficients.length;
        for (int j = 0; j < padding; j++) {
            bytes[dataBytes + j] = 0;
        }
        System.arraycopy(ecCoefficients, 0, bytes, dataBytes + padding, ecCoefficients.length);
    }

    /**
     * Tag 8 puts a growable byte stream (initial capacity 512) in primary and a DataOutputStream
     * writing into it in secondary; any other tag puts an empty HashMap in primary and leaves
     * secondary null for getUnmodifiableMap.
     */
    public ObjectHolder(int i) {
        switch (i) {
            case 8:
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream(512);
                this.primary = outputStream;
                this.secondary = new DataOutputStream(outputStream);
                return;
            default:
                this.primary = new HashMap();
                return;
        }
    }

    /**
     * MediaCodec adapter role: primary is the codec and secondary the optional handler. On SDK 35
     * and above with a handler, the codec is registered with the LoudnessCodecController read from
     * handler.d; when there is no controller or addMediaCodec succeeds, the codec is added to the
     * handler's set, and checkState receives false if it was already there.
     */
    public ObjectHolder(MediaCodec codec, m1_2 handler) {
        this.primary = codec;
        this.secondary = handler;
        if (Platform.SDK_INT >= 35 && handler != null) {
            LoudnessCodecController loudnessController = (LoudnessCodecController) handler.d;
            if (loudnessController == null || loudnessController.addMediaCodec(codec)) {
                Checks.checkState(((HashSet) handler.b_3).add(codec));
            }
        }
    }

    /**
     * Lazily caches an unmodifiable copy of the map in primary into secondary; once the copy
     * exists, later changes to primary are not seen. Synchronized so concurrent first calls build
     * one copy.
     */
    public synchronized Map getUnmodifiableMap() {
        if (((Map) secondary) == null) {
            this.secondary = (Collections.unmodifiableMap(new HashMap((HashMap) primary)));
        }
        return (Map) this.secondary;
    }

    /**
     * Reads one constraint set: the first id attribute of the current element gives the key,
     * events are walked until a ConstraintSet end tag or end of document, and the collected
     * entries go into the SparseArray in secondary under that key. With no id attribute nothing is
     * parsed or stored.
     */
    public void loadConstraintSet(Context context, XmlResourceParser parser) {
        ConstraintSetData variables = new ConstraintSetData();
        int attributeCount = parser.getAttributeCount();
        int i = 0;
        while (i < attributeCount) {
            if (!"id".equals(parser.getAttributeName(i))) {
                i++;
                continue;
            }
            String attributeValue = parser.getAttributeValue(i);
            int identifier = -1;
            // A resource reference is resolved by the name after the first slash, so "@+id/header"
            // looks up id "header" in the app's package.
            if (attributeValue.contains("/")) {
                identifier = context.getResources().getIdentifier(attributeValue.substring(attributeValue.indexOf(47) + 1), "id", context.getPackageName());
            }
            // Otherwise the first character is dropped and the rest parsed as a number, so "x42"
            // gives 42; a non-numeric rest throws NumberFormatException, and a one-character value
            // is only logged, leaving -1 as the key.
            if (identifier == -1) {
                if (attributeValue.length() > 1) {
                    identifier = Integer.parseInt(attributeValue.substring(1));
                } else {
                    Log.e("ConstraintLayoutStates", "error in parsing id");
                }
            }
            try {
                // Event codes follow XmlPullParser: 0 start of document, 1 end of document, 2
                // start tag, 3 end tag; the walk begins at the parser's current event.
                int eventType = parser.getEventType();
                ConstraintEntry constraint = null;
                for (; eventType != 1; eventType = parser.next()) {
                    if (eventType == 0) {
                        parser.getName();
                    } else if (eventType != 2) {
                        // A Constraint end tag, matched in any letter case, stores the open entry
                        // under its viewId and closes it; a ConstraintSet end tag ends the walk.
                        if (eventType == 3) {
                            String name = parser.getName();
                            if ("ConstraintSet".equals(name)) {
                                break;
                            }
                            if (name.equalsIgnoreCase("Constraint")) {
                                variables.constraints.put(constraint.viewId, constraint);
                                constraint = null;
                            }
                        }
                    } else {
                        // Start tag names are matched exactly; unknown tags map to -1 and are
                        // skipped.
                        String name2 = parser.getName();
                        int tagType;
                        switch (name2) {
                            case "Layout":
                                tagType = 5;
                                break;
                            case "Motion":
                                tagType = 6;
                                break;
                            case "PropertySet":
                                tagType = 3;
                                break;
                            case "Transform":
                                tagType = 4;
                                break;
                            case "Guideline":
                                tagType = 1;
                                break;
                            case "Barrier":
                                tagType = 2;
                                break;
                            case "CustomAttribute":
                                tagType = 7;
                                break;
                            case "Constraint":
                                tagType = 0;
                                break;
                            default:
                                tagType = -1;
                                break;
                        }
                        switch (tagType) {
                            // Constraint, Guideline and Barrier each open a new entry from the
                            // tag's attributes, replacing any entry not yet stored; Guideline
                            // marks the layout as a guideline and Barrier sets helperType 1.
                            case 0:
                                constraint = ConstraintSetData.createConstraint(context, Xml.asAttributeSet(parser));
                                break;
                            case 1:
                                constraint = ConstraintSetData.createConstraint(context, Xml.asAttributeSet(parser));
                                constraint.layout.guideline = true;
                                break;
                            case 2:
                                constraint = ConstraintSetData.createConstraint(context, Xml.asAttributeSet(parser));
                                constraint.layout.helperType = 1;
                                break;
                            // Section tags fill one part of the open entry and throw a
                            // RuntimeException naming the parser line when no entry is open.
                            case 3:
                                if (constraint == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint "
                                            + parser.getLineNumber());
                                }
                                constraint.propertySet.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                break;
                            case 4:
                                if (constraint == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint "
                                            + parser.getLineNumber());
                                }
                                constraint.transform.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                break;
                            case 5:
                                if (constraint == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint "
                                            + parser.getLineNumber());
                                }
                                constraint.layout.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                break;
                            case 6:
                                if (constraint == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint "
                                            + parser.getLineNumber());
                                }
                                constraint.motion.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                break;
                            case 7:
                                if (constraint == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint "
                                            + parser.getLineNumber());
                                }
                                ConstraintAttributes.parse(context, parser, constraint.customAttributes);
                                break;
                            default:
                                break;
                        }
                    }
                }
            } catch (XmlPullParserException e) {
                // Parse and read errors are only printed; whatever entries were collected are
                // still stored under the key.
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            ((SparseArray) this.secondary).put(identifier, variables);
            // Stops after the first id attribute, so later attributes are never examined.
            break;
        }
    }

    /**
     * Builder setters each fill one slot read by a build method; this one fills secondary for
     * buildOptions.
     */
    public void setAndroidInfo(AndroidInfo value) {
        this.secondary = value;
    }

    /**
     * setPrimary and setSecondary fill the two byte arrays read by buildKeyPair.
     */
    public void setPrimary(byte[] bytes) {
        this.primary = bytes;
    }

    /**
     * Fixes the client kind read by buildOptions.
     */
    public void setPrimaryToFirebase() {
        primary = ClientKind.ANDROID_FIREBASE;
    }

    public void setSecondary(byte[] bytes) {
        this.secondary = bytes;
    }

    /**
     * setEvents and setSecondary2 fill the event list and byte array read by buildEventSet.
     */
    public void setEvents(ArrayList value) {
        this.primary = value;
    }

    public void setSecondary2(byte[] bytes) {
        this.secondary = bytes;
    }

    /**
     * Rejects null here rather than at buildFileList; the text for the same build comes from
     * setSecondaryText.
     */
    public void setFiles(List files) {
        if (files == null) {
            throw new NullPointerException("Null files");
        }
        this.primary = files;
    }

    /**
     * setMobileSubtype and setNetworkType feed buildAttributes.
     */
    public void setMobileSubtype(MobileSubtype value) {
        this.secondary = value;
    }

    public void setNetworkType(NetworkType value) {
        this.primary = value;
    }

    public void setSecondaryText(String value) {
        this.secondary = value;
    }

    /**
     * setPrivacyContext and setSecondaryToEventOverride feed buildSettings.
     */
    public void setPrivacyContext(PrivacyContext value) {
        this.primary = value;
    }

    public void setSecondaryToEventOverride() {
        secondary = OverrideSource.EVENT_OVERRIDE;
    }

    /**
     * Continuation on the data-collection decision, with a task in primary and the CrashController
     * in secondary. False deletes the stored report files and resolves unsentReportsSource with
     * null, returning an already completed task; true resolves the approval source and chains a
     * MergedContinuation onto primary's task on the main worker.
     */
    @Override
    public Task then(Object o) {
        Boolean bool = (Boolean) o;
        boolean booleanValue = bool;
        CrashController controller = (CrashController) secondary;
        Task task;
        if (!booleanValue) {
            // The isLoggable results are not used, so neither branch logs anything.
            Log.isLoggable("FirebaseCrashlytics", 2);
            NameFilter filter = CrashController.FILE_FILTER;
            // Only files in filesDir matching FILE_FILTER are removed; the three report
            // directories below are emptied completely.
            for (File file : (List<File>) ReportFileStore.toList(((File) controller.fileStore.filesDir).listFiles(filter))) {
                file.delete();
            }
            ReportFileStore store = ((ReportPersistence) controller.reportManager.persistence).fileStore;
            ReportPersistence.deleteAll(ReportFileStore.toList(((File) store.reportsDir).listFiles()));
            ReportPersistence.deleteAll(ReportFileStore.toList(((File) store.priorityReportsDir).listFiles()));
            ReportPersistence.deleteAll(ReportFileStore.toList(((File) store.nativeReportsDir).listFiles()));
            // trySetResult leaves an already completed source as it is, so repeated calls do not
            // throw.
            controller.unsentReportsSource.trySetResult(null);
            task = Tasks.forResult(null);
        } else {
            Log.isLoggable("FirebaseCrashlytics", 3);
            boolean granted = bool;
            CollectionArbiter arbiter = controller.collectionArbiter;
            if (!granted) {
                throw new IllegalStateException("An invalid data collection token was used.");
            }
            // Approval is signalled before the follow-up task is chained.
            arbiter.approvalSource.trySetResult(null);
            Worker worker = controller.workers.mainWorker;
            MergedContinuation continuation = new MergedContinuation(25, this);
            task = ((TaskImpl) primary).onSuccessTask(worker, continuation);
        }
        return task;
    }

    /**
     * Once its task completes, whatever the outcome, removes the TaskCompletionSource in primary
     * from the b collection of the object in secondary.
     */
    @Override
    public void onComplete(Task task) {
        ((zaad) secondary).b.remove((TaskCompletionSource) primary);
    }

    /**
     * Both HTTP callbacks pass this holder, the delegate in primary and the result to a task run
     * on the callbackExecutor of the call in secondary, instead of handling it on the calling
     * thread; tag 25 marks failure and 24 a response.
     */
    @Override
    public void onFailure(HttpCall call, Throwable e) {
        ((ExecutorCall) secondary).callbackExecutor.execute(new com.facebook.login.b(this, (ResponseCallback) primary, e, 25));
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        ((ExecutorCall) secondary).callbackExecutor.execute(new com.facebook.login.b(this, (ResponseCallback) primary, response, 24));
    }

    /**
     * Runs the drag block as a DragMutation through the ScrollMutator in secondary at user-input
     * priority. If the mutation suspends, the suspended marker is passed back so the caller's
     * coroutine resumes later; otherwise Unit is returned.
     */
    @Override
    public Object drag(DragBlock block, DragContinuation continuation) {
        Priority priority = Priority.UserInput;
        DragMutation mutation = new DragMutation(this, block, null);
        Object value = ((ScrollMutator) secondary).mutate(priority, mutation, continuation);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) return value;
        return UnitValue.INSTANCE;
    }

    /**
     * The codec methods below delegate to the MediaCodec in primary and work only on a holder made
     * by the codec constructor.
     */
    @Override
    public void flush() {

        ((MediaCodec) this.primary).flush();
    }

    @Override
    public void detachOutputSurface() {
        ((MediaCodec) primary).detachOutputSurface();
    }

    @Override
    public ByteBuffer getInputBuffer(int index) {
        return ((MediaCodec) primary).getInputBuffer(index);
    }

    @Override
    public ByteBuffer getOutputBuffer(int index) {
        return ((MediaCodec) primary).getOutputBuffer(index);
    }

    @Override
    public MediaFormat getOutputFormat() {
        return ((MediaCodec) primary).getOutputFormat();
    }

    /**
     * Zero timeout: returns at once, with a negative code when no input buffer is free.
     */
    @Override
    public int dequeueInputBufferIndex() {
        return ((MediaCodec) primary).dequeueInputBuffer(0L);
    }

    /**
     * Offset is always 0, and the flags and timestamp arguments are reordered to match MediaCodec.
     */
    @Override
    public void queueInputBuffer(int index, int size, int flags, long presentationTimeUs) {
        ((MediaCodec) primary).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public void queueSecureInputBuffer(int index, CryptoData cryptoData, long presentationTimeUs, int flags) {
        MediaCodec.CryptoInfo cryptoInfo = cryptoData.frameworkInfo;
        ((MediaCodec) primary).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
    }

    /**
     * Releasing with false returns the buffer without rendering it; renderOutputBuffer below
     * renders it at the given release time in nanoseconds.
     */
    @Override
    public void discardOutputBuffer(int index) {
        ((MediaCodec) primary).releaseOutputBuffer(index, false);
    }

    @Override
    public void renderOutputBuffer(int index, long releaseTimeNs) {
        ((MediaCodec) primary).releaseOutputBuffer(index, releaseTimeNs);
    }

    @Override
    public void setVideoScalingMode(int scalingMode) {
        ((MediaCodec) primary).setVideoScalingMode(scalingMode);
    }

    @Override
    public void setOutputSurface(Surface surface) {
        ((MediaCodec) primary).setOutputSurface(surface);
    }

    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo info) {
        // Loops past INFO_OUTPUT_BUFFERS_CHANGED (-3) so callers never see it; every other code,
        // including try-again-later under the zero timeout, is returned.
        while (true) {
            int i = ((MediaCodec) primary).dequeueOutputBuffer(info, 0L);
            if (i != -3) {
                return i;
            }
        }
    }

    /** @noinspection NewAPI*/
    @Override
    public void setParameters(Bundle params) {
        ((MediaCodec) primary).setParameters(params);
    }

    /** @noinspection NewAPI*/
    @Override
    public void setOnFrameRenderedListener(FrameListener listener, Handler handler) {
        // Wraps the listener together with this adapter in a FrameRenderedCallback, tag 1, which
        // the codec calls on the handler's thread.
        FrameRenderedCallback callback = new FrameRenderedCallback(this, listener, 1);
        ((MediaCodec) primary).setOnFrameRenderedListener(callback, handler);
    }

    /** @noinspection NewAPI*/
    @Override
    public void release() {
        // secondary is the handler passed to the codec constructor and may be null.
        m1_2 synchronizer = (m1_2) secondary;
        MediaCodec codec = (MediaCodec) primary;

        try {
            int i = Platform.SDK_INT;
            // The codec is stopped before release only on SDK 30 through 32.
            if ((i >= 30) && (i < 33)) {
                codec.stop();
            }
        } finally {
            // Being in finally, the handler's q call (SDK 35 and above) and codec.release both run
            // even if stop throws.
            if ((Platform.SDK_INT >= 35) && (synchronizer != null)) {
                synchronizer.q(codec);
            }
            codec.release();
        }
    }

    /**
     * Reads length bytes from source into the byte array in primary at the cursor kept in
     * secondary[0], then advances it; cursor 10 and length 5 fill indexes 10 to 14 and leave 15.
     * On a read failure the cursor stays put, and the source is closed either way.
     */
    @Override
    public void consume(ReadableSource source, int length) throws IOException {
        int[] thisBytes = (int[]) this.secondary;
        try {
            int position = thisBytes[0];
            source.read((byte[]) this.primary, position, length);
            thisBytes[0] = position + length;
        } finally {
            source.close();
        }
    }

    /**
     * Insets listener for the PagerView in secondary: the view's own handling runs first, then
     * every child gets the same insets and each side of the result is the smallest value any child
     * left, using the Rect in primary as scratch.
     */
    @Override
    public WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets) {
        Field field = ViewInsets.reflectedField;
        WindowInsets platformInsets = insets.toWindowInsets();
        // When the view's onApplyWindowInsets changes the platform insets, the changed ones are
        // wrapped and used from here on.
        if (platformInsets != null) {
            WindowInsets applied = InsetsDispatch.onApplyWindowInsets(view, platformInsets);
            if (!applied.equals(platformInsets)) {
                insets = WindowInsetsWrapper.fromWindowInsets(view, applied);
            }
        }
        // Consumed insets are returned as they are, without reaching the children.
        if (insets.impl.isConsumed()) {
            return insets;
        }
        // The Rect starts at the incoming insets, so the minimum cannot exceed them and with no
        // children they pass through. Example: top 50, children leaving 0 and 50 give top 0.
        int insetLeft = insets.getLeft();
        Rect rect = (Rect) this.primary;
        rect.left = insetLeft;
        rect.top = insets.getTop();
        rect.right = insets.getRight();
        rect.bottom = insets.getBottom();
        ViewGroup group = (PagerView) this.secondary;
        int childCount = group.getChildCount();
        for (int index = 0; index < childCount; index++) {
            WindowInsetsWrapper childInsets = ViewInsets.dispatchApplyInsets(group.getChildAt(index), insets);
            rect.left = Math.min(childInsets.getLeft(), rect.left);
            rect.top = Math.min(childInsets.getTop(), rect.top);
            rect.right = Math.min(childInsets.getRight(), rect.right);
            rect.bottom = Math.min(childInsets.getBottom(), rect.bottom);
        }
        int left = rect.left;
        int top = rect.top;
        int right = rect.right;
        int bottom = rect.bottom;

        InsetsBuilder builder = null;

        // The builder is picked by platform SDK level: 30 and above, 29, or older.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
            builder = new InsetsBuilderApi30(insets);
        } else if (sdk >= 29) {
            builder = new InsetsBuilderApi29(insets);
        } else {
            builder = new InsetsBuilderLegacy(insets);
        }

        builder.setSystemWindowInsets(InsetValues.of(left, top, right, bottom));
        return builder.build();
    }

    /**
     * Builds ClientDetails from the client kind in primary and Android info in secondary, without
     * null checks.
     */
    public ClientDetails buildOptions() {
        return new ClientDetails((ClientKind) primary, (AndroidInfo) secondary);
    }

    /**
     * Builds ComplianceDetails from the privacy context in primary and override source in
     * secondary, without null checks.
     */
    public ComplianceDetails buildSettings() {
        return new ComplianceDetails((PrivacyContext) primary, (OverrideSource) secondary);
    }

    /**
     * Builds ExperimentIdPair from the two byte arrays, either of which may be null.
     */
    public ExperimentIdPair buildKeyPair() {
        return new ExperimentIdPair((byte[]) primary, (byte[]) secondary);
    }
}

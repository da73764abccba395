/*
 * Writes values into an Android Parcel as tagged fields, and reads them back by seeking to a field
 * id within a byte range. When writing, writeFieldHeader marks each field's start with a zero size
 * and the id, and closeField later backpatches that size, so closeField must follow the last
 * field. When reading, seekToField hops from header to header by the stored sizes. createChild
 * opens a nested stream over the current field that shares the method and class caches.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

import androidx.collection.ArrayMap;

public class ParcelStream extends ParcelBase {

	// Writing members
	public final Parcel parcel;
	/**
	 * Start offset of each written field, keyed by id; a repeated id overwrites the earlier entry.
	 */
	public final SparseIntArray positions = new SparseIntArray();
	/**
	 * Id of the field whose size is still a placeholder, or -1 before any header has been written.
	 */
	public int openKey = -1;

	// Reading members
	public final int startPos;
	public final int endPos;
	/**
	 * Offset of the next field header to read; seekToField advances it by each field's stored
	 * size.
	 */
	public int readPos = 0;
	public int currentField = -1;
	public final String indent;

	
	public ParcelStream(Parcel parcel) {
		this(parcel
				, parcel.dataPosition(), parcel.dataSize()
				, ""
				, new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
	}


	public ParcelStream(Parcel parcel, int start, int end, String indent
			, ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods
			, ArrayMap<String, Class> classes) {
		super(readMethods, writeMethods, classes);
		this.parcel = parcel;
		this.startPos = start;
		this.endPos = end;
		this.readPos = start;
		this.indent = indent;
	}
	

	@Override
	public ParcelBase createChild() {
		// Before any seek, readPos still equals startPos, so the child spans to endPos; after a
		// seek, readPos is the end of the current field and the child stops there.
		return new ParcelStream(parcel, parcel.dataPosition(),
				(readPos == startPos ? endPos : readPos),
				indent + "  ",
				readMethods, writeMethods, classes);
	}
	

	@Override
	public void writeBoolean(boolean bool) {
		parcel.writeInt(bool ? 1 : 0);
	}


	@Override
	public void writeByteArray(byte[] byteArray) {
		if (byteArray != null) {
			parcel.writeInt(byteArray.length);
			parcel.writeByteArray(byteArray);
		} else {
			// A length of -1 stands for null, and readByteArray turns it back into null.
			parcel.writeInt(-1);
		}
	}


	@Override
	public void writeCharSequence(CharSequence string) {
		TextUtils.writeToParcel(string, parcel, 0);
	}


	@Override
	public void writeFieldHeader(int fieldId) {
		closeField();
		openKey = fieldId;
		positions.put(fieldId, parcel.dataPosition());

		// Placeholder for the field size (header included), rewritten in closeField
		parcel.writeInt(0);
		
		// Write the field id
		parcel.writeInt(fieldId);
	}


    @Override
	public void writeInt(int i) {
		parcel.writeInt(i);
	}


    @Override
	public void writeParcelable(Parcelable parcelable) {
		parcel.writeParcelable(parcelable, 0);
	}


	@Override
	public void writeString(String string) {
		parcel.writeString(string);
	}


	@Override
	public boolean readBoolean() {
		return (parcel.readInt() != 0);
	}


	@Override
	public byte[] readByteArray() {
		int len = parcel.readInt();
		if (len < 0) return null;
		byte[] arr = new byte[len];
		parcel.readByteArray(arr);

		return arr;
	}


	@Override
	public CharSequence readCharSequence() {
		return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
	}


	@Override
	public void closeField() {
		if (openKey < 0) return;

		// The size includes the 8-byte header: a field holding one int gives end - beg = 12.
		int beg = positions.get(openKey);
		int end = parcel.dataPosition();

		parcel.setDataPosition(beg);

		// Rewrite the field data size
		parcel.writeInt(end - beg);

		// Reset parcel's data position
		parcel.setDataPosition(end);
	}


    @Override
	public boolean seekToField(int fieldId) {
		while (readPos < endPos) {
			if (currentField == fieldId) return true;
			// Ids are compared as decimal strings, so when the current field is 9, seeking 10
			// returns false because "9" sorts after "10".
			if (String.valueOf(currentField).compareTo(String.valueOf(fieldId)) > 0) return false;
			// Jumps to the next header; after its size and id are read, the parcel sits at that
			// field's data, ready for the value reads.
			parcel.setDataPosition(readPos);

			// Read the field size (header included)
	        int expectedSize = parcel.readInt();
	        // Read the field id
	        currentField = parcel.readInt();
	        // Expected next read position
	        readPos += expectedSize;
		}
		return (currentField == fieldId);
    }


	@Override
	public int readInt() {
		return parcel.readInt();
	}


	@Override
	public <T extends Parcelable> T readParcelable() {
		return parcel.readParcelable(ParcelStream.class.getClassLoader());
	}


    @Override
	public String readString() {
		return parcel.readString();
	}

}

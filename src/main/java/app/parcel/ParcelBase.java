/*
 * Declares the operations of a stream that writes values under numbered field headers and reads
 * them back by seeking to a field id. It also holds three string-keyed caches, of read methods,
 * write methods and classes, which are passed to the constructor rather than built here. A stream
 * and each child made by createChild can therefore share the same maps.
 */
package app.parcel;

import android.os.Parcelable;

import java.lang.reflect.Method;

import androidx.collection.ArrayMap;

/**
 * Base of ParcelStream: holds the method and class caches handed from a stream to its children,
 * and declares the field and value operations a stream implements.
 */
public abstract class ParcelBase {

	/**
	 * The constructor stores each map exactly as it receives it, so every stream given the same
	 * maps sees the same entries.
	 */
	protected final ArrayMap<String, Method> readMethods;
	protected final ArrayMap<String, Method> writeMethods;
	protected final ArrayMap<String, Class> classes;

	public ParcelBase(ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods,
			ArrayMap<String, Class> classes) {
		this.readMethods = readMethods;
		this.writeMethods = writeMethods;
		this.classes = classes;
	}

	public abstract ParcelBase createChild();

	public abstract void writeBoolean(boolean bool);

	public abstract void writeByteArray(byte[] byteArray);

	public abstract void writeCharSequence(CharSequence string);

	public abstract void writeFieldHeader(int fieldId);

	public abstract void writeInt(int i);

	public abstract void writeParcelable(Parcelable parcelable);

	public abstract void writeString(String string);

	public abstract boolean readBoolean();

	public abstract byte[] readByteArray();

	public abstract CharSequence readCharSequence();

	public abstract void closeField();

	/**
	 * Returns whether the field was found. In ParcelStreamTest, a false result leaves the read
	 * position where it was, so a later read still gets the data that was next.
	 */
	public abstract boolean seekToField(int fieldId);

	public abstract int readInt();

	public abstract <T extends Parcelable> T readParcelable();

	public abstract String readString();
}

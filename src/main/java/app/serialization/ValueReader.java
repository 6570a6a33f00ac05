package app.serialization;

import kotlin.jvm.internal.Intrinsics;

import l0.g_2;

import v2.a_2;

import w2.e;

public interface ValueReader {
	boolean readBoolean();
	
	byte readByte();
	
	char readChar();
	
	short readShort();
	
	int readInt();
	
	float readFloat();
	
	long readLong();
	
	double readDouble();
	
	String readString();
	
	g_2 readValue(e properties);
	
	ValueReader createReader(e properties);
	
	/**
	 * Passes this reader to the deserializer, after checking the argument under the name
	 * deserializer.
	 */
	default Object readWith(a_2 deserializer) {
		Intrinsics.checkNotNullParameter(deserializer, "deserializer");
		return deserializer.deserialize(this);
	}
}

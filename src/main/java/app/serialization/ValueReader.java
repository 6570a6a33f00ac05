/*
 * Defines reads for primitives and strings, structured reads and child readers keyed by a
 * Descriptor, and a default that passes this reader to a Serializer to build a value.
 */
package app.serialization;

import descriptors.Descriptor;

import encoding.StructureReader;

import kotlin.jvm.internal.Intrinsics;

import serializers.Serializer;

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
	
	StructureReader readValue(Descriptor properties);
	
	ValueReader createReader(Descriptor properties);
	
	default Object readWith(Serializer deserializer) {
		// A null serializer fails here with an exception before any reading starts.
		Intrinsics.checkNotNullParameter(deserializer, "deserializer");
		return deserializer.deserialize(this);
	}
}

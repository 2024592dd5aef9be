/*
 * Builds a byte array in memory, big-endian, in the layouts DataInput reads back, including
 * short-counted arrays and int or boolean property tables.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/** Writes what DataInput reads, in the same encodings. */
public class DataWriter {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	public void writeByte(int v) {
		out.write(v);
	}

	public void writeBoolean(boolean v) {
		writeByte(v ? 1 : 0);
	}

	public void writeShort(int v) {
		// ByteArrayOutputStream keeps only the low eight bits, so 0x1234 goes out as 0x12 then
		// 0x34.
		writeByte(v >> 8);
		writeByte(v);
	}

	public void writeInt(int v) {
		writeShort(v >> 16);
		writeShort(v);
	}

	public void writeFloat(float v) {
		writeInt(Float.floatToIntBits(v));
	}

	public void writeString(String s) {
		byte[] b = s.getBytes(java.nio.charset.StandardCharsets.UTF_8);
		// The byte count, not the char count, is written. DataInput reads it as unsigned, so
		// strings of up to 65535 bytes round-trip.
		writeShort(b.length);
		out.write(b, 0, b.length);
	}

	public void writeFloats(float[] a) {
		writeShort(a.length);
		for (int i = 0; i < a.length; i++)
			writeFloat(a[i]);
	}

	public void writeBooleans(boolean[] a) {
		writeShort(a.length);
		for (int i = 0; i < a.length; i++)
			writeBoolean(a[i]);
	}

	public void writeIntTable(PropertyTable table) {
		writeTable(table, false);
	}

	public void writeBoolTable(PropertyTable table) {
		writeTable(table, true);
	}

	private void writeTable(PropertyTable table, boolean bools) {
		writeShort(table.size());
		for (int i = 0; i < table.size(); i++) {
			PropertySlot slot = table.get(i);
			// A null slot is written as count -1 (bytes 0xFF 0xFF), which readTable skips, leaving
			// that slot null.
			writeShort(slot == null ? -1 : slot.size);
			for (int j = 0; slot != null && j < slot.size; j++) {
				if (bools)
					writeBoolean(((Boolean) slot.get(j)).booleanValue());
				else
					writeInt(((Integer) slot.get(j)).intValue());
			}
		}
	}

	public byte[] toBytes() {
		return out.toByteArray();
	}
}

package unnamed;

/** Writes bytes as lower-case hex, two digits each. */
public class HexEncoder {

	public String toHex(byte[] bytes) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < bytes.length; i++)
			s.append(Character.forDigit(bytes[i] >> 4 & 0xF, 16)).append(
					Character.forDigit(bytes[i] & 0xF, 16));
		return s.toString();
	}
}

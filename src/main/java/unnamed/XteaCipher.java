package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * XXTEA encryption of UTF-8 text with hex output. Only the encrypt direction exists here.
 */
public class XteaCipher {

    /**
     * UTF-8 is always available, so the catch should not run. Empty contents skip encryption and
     * are hex-encoded as they are.
     */
    public static String encryptToHex(String contents, String keyString) {
        byte[] encrypted = null;
        try {
            encrypted = encryptBytes(contents.getBytes("UTF-8"), keyString.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new HexEncoder().toHex(encrypted);
    }

    /**
     * XXTEA加密
     *
     * @param content   加密前
     * @param keyString 加密key
     * @return 加密后
     */
    public static byte[] encryptBytes(byte[] content, byte[] keyString) {
        // Empty input is returned unchanged. Otherwise the byte length is appended as an extra
        // int, so even one byte gives the two ints btea needs. For example, 5 bytes become 2 + 1
        // ints, and the output is 12 bytes.
        if (content.length != 0) {
            int[] contentInts = intsFromBytes(content, true);
            // The key gets no length int. btea zero-pads a key under 16 bytes and never indexes
            // words past the fourth.
            int[] keyInts = intsFromBytes(keyString, false);
            contentInts = btea(contentInts, keyInts);
            content = bytesFromInts(contentInts, false);
        }
        return content;
    }

    /**
     * Convert an array of integers to appropriately byte encoded byte array form.
     *
     * @param ints       Integer array to be changed into a byte array.
     * @param withLength True if the last integer holds the byte length the output is trimmed to.
     * @return The byte array representation of the integer array, or null if the stored length is too large.
     */
    private static byte[] bytesFromInts(int[] ints, boolean withLength) {
        int byteLength = ints.length << 2;
        if (withLength) {
            int outputLengthIndex = ints[ints.length - 1];
            // The stored count may not exceed the array's capacity, which includes the length int
            // itself.
            if (outputLengthIndex > byteLength)
                return null;
            byteLength = outputLengthIndex;
        }
        byte[] retBytes = new byte[byteLength];

        for (int i = 0; i < byteLength; i++) {
            // Little-endian: byte i comes from bits 8*(i%4) of int i/4.
            retBytes[i] = (byte) ((ints[i >>> 2] >>> ((i & 3) << 3)) & 255);
        }

        return retBytes;
    }

    /**
     * Converts a byte array into an array of integers (4 bytes -> 1 int).
     * If {@code withLength} is true, the returned array will have the length as the last number. If it is false, the
     * length will not be added to it and the returned int[] will be shorter than if {@code withLength} were set to
     * true.
     *
     * @param bytes      Byte array to be changed into an integer array.
     * @param withLength True to append the byte length as the last integer.
     * @return The integer representation of {@code bytes}.
     */
    private static int[] intsFromBytes(byte[] bytes, boolean withLength) {
        int outputLength;
        // Rounds up, so 5 bytes need 2 ints and 8 bytes need 2.
        if ((bytes.length & 3) == 0)
            outputLength = bytes.length >>> 2;
        else
            outputLength = (bytes.length >>> 2) + 1;

        int[] output;
        if (withLength) {
            output = new int[outputLength + 1];
            output[outputLength] = bytes.length;
        } else {
            output = new int[outputLength];
        }

        for (int i = 0, ilen = bytes.length; i < ilen; ++i) {
            // Little-endian packing. The unused high bytes of the last int stay zero.
            output[i >>> 2] |= (bytes[i] & 0xFF) << ((i & 3) << 3);
        }

        return output;
    }

    /**
     * XXTEA encryption algorithm implemented in integers.
     *
     * @param v The integer array to encrypt in place. Arrays shorter than two integers are returned unchanged.
     * @param k The key. Shorter keys are padded with zeros to four integers; integers beyond 4 are ignored.
     * @return The encrypted array.
     */
    public static int[] btea(int[] v, int[] k) {
        int n = v.length - 1;
        // delta is the standard XXTEA constant. sum grows by it each round, and e takes bits 2-3
        // of sum to vary the key word choice.
        int delta = 0x9e3779b9, sum, e;
        int p, q;

        if (n < 1)
            return v;

        if (k.length < 4) {
            int[] key = new int[4];

            System.arraycopy(k, 0, key, 0, k.length);
            k = key;
        }

        int z = v[n], y = v[0];
        // The round count is 6 + 52/len. For 3 ints that is 6 + 17 = 23 rounds, so short arrays
        // get more rounds.
        q = 6 + 52 / (n + 1);
        for (sum = 0; q-- > 0; ) {
            sum = sum + delta;
            e = sum >>> 2 & 3;

            for (p = 0; p < n; ++p) {
                y = v[p + 1];
                // v is changed in place. Each word mixes in its just-updated predecessor z and its
                // not-yet-updated successor y.
                z = v[p] += ((z ^ k[p & 3 ^ e]) + (y ^ sum)) ^ ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4));
            }

            // The last word wraps around, using the already-updated v[0] as y. p equals n here, so
            // the key index continues the sequence.
            y = v[0];
            z = v[n] += ((z ^ k[p & 3 ^ e]) + (y ^ sum)) ^ ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4));
        }

        return v;
    }
}

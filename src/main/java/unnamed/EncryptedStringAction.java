/*
 * Encrypts either the number held in a scale slot or the text held in a string slot, and stores
 * the hex result in a string slot. read consumes only the source slot that matches the mode, then
 * the result slot, in the serialized order. The continuation runs after the switch, so an unknown
 * mode leaves the result slot untouched and the script still resumes.
 */
package unnamed;

public class EncryptedStringAction extends ActionBase {
    public byte mode;
    public short indexSlot;
    public short stringSlot;
    public short resultSlot;
    public byte opcode = 0;

    @Override
    public void execute(ResourceManager gameState, EventContext execContext, ActionCallback continuation) {
        String sourceData;
        switch (this.mode) {
            // Encrypts the integer value of a scale slot
            case 0:
                // The scale value is truncated to int before it is formatted, so 3.7 becomes "3".
                int srcIndex = (int) gameState.getScale(this.indexSlot);
                sourceData = String.valueOf(srcIndex);
                // Each mode prepends its own fixed four-character prefix, so equal source text
                // gives different ciphertext in the two modes.
                String prefix = "03x4";
                String text = prefix + sourceData;
                String encryptKey = "REPLACE_WITH_KEY";
                gameState.strings[this.resultSlot] = XteaCipher.encryptToHex(text, encryptKey);
                break;
            // Encrypts the value of a string slot
            case 1:
                sourceData = gameState.getString(this.stringSlot);
                String prefix1 = "43c9";
                String text1 = prefix1 + sourceData;
                String encryptKey1 = "REPLACE_WITH_KEY";
                gameState.strings[this.resultSlot] = XteaCipher.encryptToHex(text1, encryptKey1);
                break;
        }
        continuation.proceed();
    }

    @Override
    public void read(DataInput in) {
        // The opcode byte comes first in the stream even though execute only branches on mode.
        this.opcode = in.readByte();
        this.mode = in.readByte();
        switch (this.mode) {
            case 0:
                this.indexSlot = in.readShort();
                break;
            case 1:
                this.stringSlot = in.readShort();
                break;
        }
        // The result slot is read after the mode-specific field for every mode.
        this.resultSlot = in.readShort();
    }
}

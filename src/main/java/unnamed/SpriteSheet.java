/*
 * Describes the particle texture grid, its scrolling and the per-particle texture rotation, and
 * loads the texture when the sheet is read.
 */
package unnamed;

/**
 *  Stores the configuration details for the particle's texture, as well as
 *  instance properties that alter its time of appearance and playing.
 */
public class SpriteSheet
{
    public String imagePath;
    public int spriteWidth;
    public int spriteHeight;
    public float scrollY;
    public Image texture; // actual texture handle

    public boolean smoothFilter = false;
    public int columns = 1;
    public int rows = 1;
    public int layers = 1;
    public boolean flipX = true;
    public boolean flipY = true;
    public float scrollX = 0;
    public float scrollSpeedX = 0;
    public float scrollSpeedY = 0;
    public boolean looping = true;
    public float rotationRate = 0;
    public float rotationOffset = 0;

    public float rotationRateJitter = 0;
    public float rotationOffsetJitter = 0;

    /**
     * Loads the image only once, from the path with a leading slash added; later calls with a
     * texture already set do nothing.
     */
    public void loadTexture()
    {
        if (texture == null) {
            texture = Image.load("/"+imagePath);
            texture.prepare();
        }
    }

    public void load(DataInput dis)
    {
        imagePath = dis.readString();
        // The texture is loaded right after the path is read, before the remaining fields.
        loadTexture();

        spriteWidth = dis.readInt();
        spriteHeight = dis.readInt();

        smoothFilter = dis.readBoolean();
        // columns, rows and layers multiply into the frame count, and render divides by columns
        // and rows to get the cell size, so each must be at least 1.
        columns = dis.readShort();
        rows = dis.readShort();
        layers = dis.readShort();
        flipX = dis.readBoolean();
        flipY = dis.readBoolean();
        // render advances scrollX and scrollY by scrollSpeedX and scrollSpeedY on every call, and
        // initParticle copies them into new particles.
        scrollX = dis.readFloat();
        scrollY = dis.readFloat();
        scrollSpeedX = dis.readFloat();
        scrollSpeedY = dis.readFloat();
        looping = dis.readBoolean();
        rotationRate = dis.readFloat();
        rotationOffset = dis.readFloat();
        rotationRateJitter = dis.readFloat();
        rotationOffsetJitter = dis.readFloat();
    }
}

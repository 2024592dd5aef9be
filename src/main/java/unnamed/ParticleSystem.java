/*
 * Groups an effect's emitter settings, shapes, particle properties, sprite sheet, forces and
 * bounds curve, and reads them from a stream. The stream order is image path, local-space flag,
 * shapes, emitter settings, properties, sprite sheet, forces, then bounds. load ends with refresh,
 * which prepares the shapes with the emitter settings and rebuilds the curves. ParticleEmitter
 * reads the shape count in its constructor, so emitters should be created after load.
 */
package unnamed;

public class ParticleSystem
{
    public String imagePath = "";
    public boolean useLocalSpace = false;

    protected EmitterSettings emitter = new EmitterSettings();
    protected ShapeList emitterList = new ShapeList();
    protected ParticleProperties particleProperties = new ParticleProperties();
    protected SpriteSheet spriteSheet = new SpriteSheet();
    protected ModifierList modifiers = new ModifierList();
    protected TransformCurve bounds = new TransformCurve();

    public TransformCurve getBounds() {return bounds;}

    public void load(DataInput dis)
    {
        imagePath = dis.readString();
        useLocalSpace = dis.readBoolean();

        emitterList.load(dis);
        emitter.load(dis);
        particleProperties.load(dis);
        spriteSheet.load(dis);
        modifiers.load(dis);
        bounds.load(dis);
        refresh();
    }

    public EmitterSettings getEmitter()
    {
        return emitter;
    }

    public ShapeList getEmitterList()
    {
        return emitterList;
    }

    public ParticleProperties getParticleProperties()
    {
        return particleProperties;
    }

    public SpriteSheet getSpriteSheet()
    {
        return spriteSheet;
    }

    public void refresh()
    {
        emitterList.prepare(emitter);
        emitter.reset();
        particleProperties.reset();
        bounds.updateRange();
    }
}

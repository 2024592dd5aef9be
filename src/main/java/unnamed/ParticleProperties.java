package unnamed;

import java.util.Vector;

/**
 *  Stores alterations that will be made to the particles after they've been spawned.
 */
public class ParticleProperties
{
    public boolean removeDead = true;
    public float scaleFactor = 1;
    
    public boolean alignToVelocity = false;

    public FloatTrack scale = new FloatTrack(1);
    public ColorTrack colorCurve = new ColorTrack(new Color(1, 1, 1));
    public FloatTrack velocity = new FloatTrack(0);
    public FloatTrack gravity = new FloatTrack(0);
    public FloatTrack rotationCurve = new FloatTrack(0);
    public FloatTrack alphaCurve = new FloatTrack(1);
    public FloatTrack spinCurve = new FloatTrack(1);
    public FloatTrack wind = new FloatTrack(0);
    public FloatTrack orbit = new FloatTrack(0);
    public FloatTrack radialAccel = new FloatTrack(0);
    public FloatTrack tangentialAccel = new FloatTrack(0);
    public FloatTrack opacity = new FloatTrack(1);
    public FloatTrack fade = new FloatTrack(1);
    public FloatTrack textureFrame = new FloatTrack(1);
    private Vector updaters = new Vector();
    public FloatTrack speed = new FloatTrack(1);
    public FloatTrack spawnShape = new FloatTrack(0);
    public FloatTrack radius = new FloatTrack(0);
    public FloatTrack angleCurve = new FloatTrack(0);
    public FloatTrack lifetime = new FloatTrack(30);

    /**
     * Resets the curves only. The updater list is left as built.
     */
    public void reset()
    {
        scale.reset();
        colorCurve.reset();
        velocity.reset();
        gravity.reset();
        rotationCurve.reset();
        alphaCurve.reset();
        spinCurve.reset();
        wind.reset();
        orbit.reset();
        radialAccel.reset();
        tangentialAccel.reset();
        opacity.reset();
        fade.reset();
        lifetime.reset();
        textureFrame.reset();
        speed.reset();
        spawnShape.reset();
        radius.reset();
        angleCurve.reset();
    }

    /**
     * Each updater makes its own full pass over the list, in the order rebuildUpdaters added them.
     * The list cursor is left at the end.
     */
    public void applyUpdaters(Sprite list)
    {
        for (int u = 0; u < updaters.size(); u++)
        {
            Modifier updater = (Modifier) updaters.elementAt(u);
            for (list.rewind(); list.hasNext();)
            {
                Particle particle = (Particle) list.next();
                updater.apply(particle);
            }
        }
    }

    /**
     * Fields must be read in stream order. The updater list is rebuilt from the loaded curves.
     */
    public void load(DataInput dis)
    {
        removeDead = dis.readBoolean();
        scaleFactor = dis.readFloat();
        alignToVelocity = dis.readBoolean();

        scale.load(dis);
        colorCurve.load(dis);
        velocity.load(dis);
        gravity.load(dis);
        rotationCurve.load(dis);
        alphaCurve.load(dis);
        spinCurve.load(dis);
        wind.load(dis);
        orbit.load(dis);
        radialAccel.load(dis);
        tangentialAccel.load(dis);
        opacity.load(dis);
        fade.load(dis);
        lifetime.load(dis);
        textureFrame.load(dis);
        speed.load(dis);
        spawnShape.load(dis);
        radius.load(dis);
        angleCurve.load(dis);

        rebuildUpdaters();
    }

    /**
     * Clears and refills the list with one updater for each active curve. The order of the checks
     * below is the order in which updaters are applied. Inactive curves get no updater and cost
     * nothing per particle.
     */
    public void rebuildUpdaters()
    {
        if (updaters != null)
        {
            updaters.removeAllElements();
        }
        else
        {
            updaters = new Vector();
        }

        // one updater per active curve, applied in this order
        if (scale.isActive())
        {
            updaters.addElement(new SizeModifier(this));
        }

        if (spinCurve.isActive()) {
        	updaters.addElement(new ScaleYModifier(this));
        }

        if (colorCurve.isActive())
        {
            updaters.addElement(new ColorModifier(this));
        }

        if (velocity.isActive())
        {
            updaters.addElement(new VelocityModifier(this));
        }

        if (alphaCurve.isActive())
        {
            updaters.addElement(new AlphaModifier(this));
        }

        if (gravity.isActive())
        {
            updaters.addElement(new SpeedModifier(this));
        }

        if (rotationCurve.isActive()) {
        	updaters.addElement(new RotationModifier(this));
        }

        if (lifetime.isActive())
        {
            updaters.addElement(new LifeModifier(this));
        }

        if (orbit.isActive()) {
        	updaters.addElement(new WeightModifier(this));
        }

        if (wind.isActive()) {
            updaters.addElement(new ScaleXModifier(this));
        }

        if (radialAccel.isActive())
        {
            updaters.addElement(new OffsetModifier(this));
        }

        if (tangentialAccel.isActive()) {
        	updaters.addElement(new OrbitModifier(this));
        }

        if (opacity.isActive())
        {
            updaters.addElement(new TintModifier(this));
        }

        if (fade.isActive()) {
        	updaters.addElement(new SpinModifier(this));
        }

        if (textureFrame.isActive())
        {
            updaters.addElement(new FrameModifier(this));
        }

        if (speed.isActive()) {
        	updaters.addElement(new HeightModifier(this));
        }
        
        if (spawnShape.isActive()) {
        	updaters.addElement(new WidthModifier(this));
        }
        
        if (radius.isActive())
        {
            updaters.addElement(new RadiusModifier(this));
        }
        
        if (angleCurve.isActive()) {
        	updaters.addElement(new HueModifier(this));
        }
    }
}

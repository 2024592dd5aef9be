/*
 * Holds the curves that change particles after they spawn and turns the enabled ones into a list
 * of Modifier objects. load reads three flags and 19 tracks, then rebuildUpdaters adds one
 * modifier per enabled track in a fixed order. ParticleEmitter.update calls applyUpdaters on each
 * slot's list every step before moving the particles. ParticleEmitter reads removeDead while
 * updating and alignToVelocity while rendering.
 */
package unnamed;

import java.util.Vector;

/**
 *  Stores alterations that will be made to the particles after they've been spawned.
 */
public class ParticleProperties
{
    /**
     * When false, ParticleEmitter keeps particles whose life has fallen below 0.
     */
    public boolean removeDead = true;
    public float scaleFactor = 1;
    
    /**
     * When true, render adds the velocity's angle to each quad's rotation.
     */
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
    /**
     * Filled by rebuildUpdaters; it holds only modifiers for tracks that were enabled at that
     * time.
     */
    private Vector updaters = new Vector();
    public FloatTrack speed = new FloatTrack(1);
    public FloatTrack spawnShape = new FloatTrack(0);
    public FloatTrack radius = new FloatTrack(0);
    public FloatTrack angleCurve = new FloatTrack(0);
    public FloatTrack lifetime = new FloatTrack(30);

    /**
     * Does not touch the updater list, so rebuildUpdaters must be called after changing which
     * tracks are enabled.
     */
    public void reset()
    {
        scale.rebuild();
        colorCurve.rebuild();
        velocity.rebuild();
        gravity.rebuild();
        rotationCurve.rebuild();
        alphaCurve.rebuild();
        spinCurve.rebuild();
        wind.rebuild();
        orbit.rebuild();
        radialAccel.rebuild();
        tangentialAccel.rebuild();
        opacity.rebuild();
        fade.rebuild();
        lifetime.rebuild();
        textureFrame.rebuild();
        speed.rebuild();
        spawnShape.rebuild();
        radius.rebuild();
        angleCurve.rebuild();
    }

    /**
     * Runs one updater at a time: each modifier walks the whole list before the next starts, so
     * later modifiers see the earlier ones' changes. The list is left at its end, and callers
     * rewind before iterating again; with no updaters the list is untouched.
     */
    public void applyUpdaters(ParticleList list)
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
     * Stream order is removeDead, scaleFactor, alignToVelocity, then the 19 tracks in the order
     * below, with lifetime before textureFrame, which differs from the field order. The updater
     * list is rebuilt afterwards from the loaded tracks.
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
     * Clears and refills the list in place, so existing references to it stay valid. The order of
     * the checks below is the order in which applyUpdaters runs the modifiers; each enabled track
     * adds the modifier named in its branch.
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
        if (scale.isEnabled())
        {
            updaters.addElement(new SizeModifier(this));
        }

        if (spinCurve.isEnabled()) {
        	updaters.addElement(new FrameModifier(this));
        }

        if (colorCurve.isEnabled())
        {
            updaters.addElement(new ColorModifier(this));
        }

        if (velocity.isEnabled())
        {
            updaters.addElement(new AlphaModifier(this));
        }

        if (alphaCurve.isEnabled())
        {
            updaters.addElement(new RadiusModifier(this));
        }

        if (gravity.isEnabled())
        {
            updaters.addElement(new SpeedModifier(this));
        }

        if (rotationCurve.isEnabled()) {
        	updaters.addElement(new OffsetModifier(this));
        }

        if (lifetime.isEnabled())
        {
            updaters.addElement(new LifeModifier(this));
        }

        if (orbit.isEnabled()) {
        	updaters.addElement(new TintModifier(this));
        }

        if (wind.isEnabled()) {
            updaters.addElement(new ScaleXModifier(this));
        }

        if (radialAccel.isEnabled())
        {
            updaters.addElement(new RotationModifier(this));
        }

        if (tangentialAccel.isEnabled()) {
        	updaters.addElement(new ScaleYModifier(this));
        }

        if (opacity.isEnabled())
        {
            updaters.addElement(new WeightModifier(this));
        }

        if (fade.isEnabled()) {
        	updaters.addElement(new SpinModifier(this));
        }

        if (textureFrame.isEnabled())
        {
            updaters.addElement(new HeightModifier(this));
        }

        if (speed.isEnabled()) {
        	updaters.addElement(new WidthModifier(this));
        }
        
        if (spawnShape.isEnabled()) {
        	updaters.addElement(new DepthModifier(this));
        }
        
        if (radius.isEnabled())
        {
            updaters.addElement(new HueModifier(this));
        }
        
        if (angleCurve.isEnabled()) {
        	updaters.addElement(new OrbitModifier(this));
        }
    }
}

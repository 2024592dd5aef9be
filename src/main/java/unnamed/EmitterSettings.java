/*
 * Holds an emitter's settings and turns them into per-step emitter motion and the starting state
 * of each new particle. Each setting is a FloatTrack or ColorTrack sampled at the emitter's
 * timeline position, and a track that is not enabled falls back to a fixed default.
 * ParticleEmitter.update calls applyEmitterMotion, which records the sample time in a static
 * field. emitParticles then calls initParticle for each new particle, and initParticle samples at
 * that recorded time, so the two calls must run in that order.
 */
package unnamed;

/**
 *  Stores emitter configuration parameters, most of which are curves.
 *  Evaluated against timeline when the emitter is inited or updated
 */
public class EmitterSettings
{
    /**
     * Sample time shared by every instance. applyEmitterMotion writes it and initParticle reads
     * it, so particles are initialized at the time of whichever emitter last ran
     * applyEmitterMotion.
     */
    private static float currentTime = 0;
    /**
     * Static values that are overwritten on each call and shared by all instances; they carry
     * nothing from one call to the next.
     */
    private static float angleTemp, spinTemp, spinTemp2, headingTemp, sinTemp, cosTemp, sinTemp2, cosTemp2, mixTemp, sinTemp3, mixTemp2; // scratch variable

    /*
     *  General configuration
     */
    public int capacity = 50;
    public float duration = 2;
    public float startTime = 0;
    public boolean looping = true;
    public boolean allowOverflow = true;

    RandomSource timeline = new RandomSource();

    /*
     *  Particle properties, mix of simple multipliers and curves
     */
    public FloatTrack alpha = new FloatTrack(1);
    public ColorTrack color = new ColorTrack(new Color(1, 1, 1));
    public FloatTrack offsetX = new FloatTrack(0);
    public FloatTrack offsetY = new FloatTrack(0);
    public FloatTrack rotation = new FloatTrack(0);
    public FloatTrack scale = new FloatTrack(2);
    public FloatTrack spinSpeed = new FloatTrack(0);
    public FloatTrack gravityX = new FloatTrack(0);
    public FloatTrack gravityY = new FloatTrack(0);
    public FloatTrack dampening = new FloatTrack(0);
    public FloatTrack spinRate = new FloatTrack(0);
    public FloatTrack widthScale = new FloatTrack(1);
    public FloatTrack heightScale = new FloatTrack(1);
    public FloatTrack frameWidth = new FloatTrack(1);
    public FloatTrack frameHeight = new FloatTrack(1);
    public FloatTrack spawnRadius = new FloatTrack(0);

    /*
     *  Emitter Properties
     */
    public FloatTrack life = new FloatTrack(1);
    /**
     * Sampled into ParticleEmitter.emissionRate each active step; emitParticles multiplies it by
     * delta and the shape's scale to decide how many particles to spawn.
     */
    public FloatTrack emissionRateCurve = new FloatTrack(5);
    public FloatTrack angleSpread = new FloatTrack(0);
    public FloatTrack heading = new FloatTrack(0);

    public FloatTrack radialSpeed = new FloatTrack(0);
    public FloatTrack tangentialSpeed = new FloatTrack(0);
    
    /* Random source used by initParticle. */
    RandomSource random = new RandomSource();
    
    /**
     * Resets all curves.
     */
    public void reset() {
        // Rebuilds all 22 tracks; ParticleSystem.refresh calls this after load has replaced the
        // track data.
        alpha.rebuild();
        color.rebuild();
        offsetX.rebuild();
        offsetY.rebuild();
        rotation.rebuild();
        scale.rebuild();
        spinSpeed.rebuild();
        gravityX.rebuild();
        gravityY.rebuild();
        dampening.rebuild();
        spinRate.rebuild();
        widthScale.rebuild();
        heightScale.rebuild();
        spawnRadius.rebuild();
        frameWidth.rebuild();
        frameHeight.rebuild();
        life.rebuild();
        emissionRateCurve.rebuild();
        angleSpread.rebuild();
        heading.rebuild();
        radialSpeed.rebuild();
        tangentialSpeed.rebuild();        
    }

    /**
     * Integrates two enabled rate tracks over delta: tangentialSpeed accumulates into
     * emitter.orientation and radialSpeed into emitter.spin, which initParticle adds to every new
     * particle's angles. Example: a tangentialSpeed sample of 90 with delta 0.5 adds 45 to
     * orientation.
     */
    public void applyEmitterMotion(ParticleEmitter emitter, float time, float delta)
    {
        // sample the emission rate at the given time
        emitter.emissionRate = this.emissionRateCurve.sample(time);
        // Recorded so the following initParticle calls sample at this same timeline position.
        currentTime = time;

        if (this.tangentialSpeed.enabled)
        {
            spinTemp = this.tangentialSpeed.sample(time);
            emitter.orientation += spinTemp * delta;
        }

        if (this.radialSpeed.enabled)
        {
            spinTemp2 = this.radialSpeed.sample(time);
            emitter.spin += spinTemp2 * delta;
        }
    }

    /**
     *  Initializes a newly allocated particle
     */
    public void initParticle(ParticleEmitter emitter, Particle particle, float range)
    {
        // Particles are acquired from a list and reused, so per-life counters and scroll speeds
        // are cleared here instead of relying on field defaults.
        particle.age = 0;
        particle.frameIndex = 0;
        particle.scrollSpeedX = 0;
        particle.scrollSpeedY = 0;
        // When a jitter is zero no random number is drawn, so the random sequence is left
        // untouched.
        particle.baseAngle = (emitter.system.spriteSheet.rotationOffsetJitter == 0) ? 0 : 
            random.next(emitter.system.spriteSheet.rotationOffsetJitter);
        particle.angularSpeedBias = (emitter.system.spriteSheet.rotationRateJitter == 0) ? 0 :
            random.next(emitter.system.spriteSheet.rotationRateJitter);

        // angleTemp is the heading track plus emitter.orientation, and headingTemp is the
        // angleSpread track plus emitter.spin; a disabled track contributes 0, so only the
        // emitter's accumulated motion remains.
        angleTemp = (this.heading.enabled) ? this.heading.sample(EmitterSettings.currentTime) : 0;
        headingTemp = (this.angleSpread.enabled) ? this.angleSpread.sample(EmitterSettings.currentTime) : 0;

        headingTemp += emitter.spin;
        angleTemp += emitter.orientation;

        particle.heading = angleTemp;

        // The two angles give the direction (cos a times cos h, sin a, cos a times sin h), kept in
        // the scratch values and used below only when the particle has no velocity yet.
        cosTemp = TrigTable.cos(angleTemp);
        sinTemp = TrigTable.sin(angleTemp);
        cosTemp2 = TrigTable.cos(headingTemp);
        sinTemp2 = TrigTable.sin(headingTemp);

        mixTemp = cosTemp * cosTemp2;
        sinTemp3 = sinTemp;
        mixTemp2 = cosTemp * sinTemp2;

        particle.scrollOffsetX = emitter.system.spriteSheet.scrollX;
        particle.scrollOffsetY = emitter.system.spriteSheet.scrollY;

        // spawnRadius feeds speedScale, the multiplier Particle.update applies to velocity; the
        // disabled default of 0 means velocity does not move the particle.
        particle.speedScale = (this.spawnRadius.enabled) ? this.spawnRadius.sample(EmitterSettings.currentTime) : 0;
        particle.startSpeedScale = particle.speedScale;

        // life is sampled even when its track is disabled; Particle.update subtracts delta from
        // it, and ParticleEmitter removes the particle once it drops below 0 if removeDead is set.
        particle.life = this.life.sample(EmitterSettings.currentTime);

        // Copy base values into particle
        particle.alpha = particle.startAlpha = (this.alpha.enabled) ? this.alpha.sample(EmitterSettings.currentTime) : 1;

        // Color objects are allocated only on a particle's first initialization; later reuses
        // overwrite the existing instances with set.
        if (particle.color == null) {
        	particle.color = new Color((this.color.enabled) ? this.color.sample(EmitterSettings.currentTime) : Color.DEFAULT);
        }
        else {
        	particle.color.set((this.color.enabled) ? this.color.sample(EmitterSettings.currentTime) : Color.DEFAULT);
        }
        
        if (particle.startColor == null) {
        	particle.startColor = new Color(particle.color);
        }
        else {
        	particle.startColor.set(particle.color);
        }
        
        particle.offsetX = (this.offsetX.enabled) ? this.offsetX.sample(EmitterSettings.currentTime) : 0;
        // The offsetY track feeds spinRate, which Particle.update adds to rotation, scaled by
        // delta, each step.
        particle.spinRate = (this.offsetY.enabled) ? this.offsetY.sample(EmitterSettings.currentTime) : 0;
        particle.rotation = particle.startRotation = (this.rotation.enabled) ? this.rotation.sample(EmitterSettings.currentTime) : 0;
        
        // widthScale becomes the quad size multiplier in ParticleEmitter.render, where halfSize =
        // widthScale * 0.5.
        particle.widthScale = particle.startWidthScale = (this.scale.enabled) ? this.scale.sample(EmitterSettings.currentTime) : 1;
        particle.spin = (this.spinSpeed.enabled) ? this.spinSpeed.sample(EmitterSettings.currentTime) : 0;
        
        // if the velocity is unset, point it along the emission heading.
        if (particle.velocity.x == 0 && particle.velocity.y == 0 && 
                particle.velocity.z == 0) {
        	particle.velocity.set(mixTemp, 
                sinTemp3, mixTemp2);
        	particle.velocity.normalize();
        }        

        // Particle.update adds accelX and accelY times delta to velocityX and velocityY each step.
        particle.velocityY = (this.gravityY.enabled) ? this.gravityY.sample(EmitterSettings.currentTime) : 0;
        particle.velocityX = (this.gravityX.enabled) ? this.gravityX.sample(EmitterSettings.currentTime) : 0;
        particle.accelY = (this.spinRate.enabled) ? this.spinRate.sample(EmitterSettings.currentTime) : 0;
        particle.accelX = (this.dampening.enabled) ? this.dampening.sample(EmitterSettings.currentTime) : 0;

        // for world-scaled objects
        particle.height = particle.startHeight = (this.heightScale.enabled) ? this.heightScale.sample(EmitterSettings.currentTime) : 1;
        particle.width = particle.startWidth = (this.widthScale.enabled) ? this.widthScale.sample(EmitterSettings.currentTime) : 1;
        // render uses the reciprocals of these as UV multipliers, so they must not be 0.
        particle.frameHeight = (this.frameHeight.enabled) ? this.frameHeight.sample(EmitterSettings.currentTime) : 1;
        particle.frameWidth = (this.frameWidth.enabled) ? this.frameWidth.sample(EmitterSettings.currentTime) : 1;

    }

    /**
     * Reads in a fixed order that must match the stream layout: capacity as a short, then
     * duration, startTime and the two flags, then the 22 tracks in this order. Reordering any read
     * shifts every later value.
     */
    public void load(DataInput input)
    {
        capacity = input.readShort();
        duration = input.readFloat();
        startTime = input.readFloat();
        looping = input.readBoolean();
        allowOverflow = input.readBoolean();

        alpha.load(input);        
        color.load(input);        
        offsetX.load(input);        
        offsetY.load(input);        
        rotation.load(input);        
        scale.load(input);        
        spinSpeed.load(input);        
        gravityX.load(input);        
        gravityY.load(input);        
        dampening.load(input);        
        spinRate.load(input);        
        widthScale.load(input);        
        heightScale.load(input);        
        spawnRadius.load(input);        
        frameWidth.load(input);        
        frameHeight.load(input);        
        life.load(input);        
        emissionRateCurve.load(input);        
        angleSpread.load(input);        
        heading.load(input);        
        radialSpeed.load(input);        
        tangentialSpeed.load(input);        
    }

    /**
     * emitParticles uses this both as the per-slot list limit and as the limit on the emitter's
     * total activeCount.
     */
    public int getCapacity()
    {
        return capacity;
    }
}

/*
 * Runs one live instance of a ParticleSystem. It owns one TextureHolder slot per shape in the
 * system's shape list, and each slot holds a ParticleList of live particles. update advances
 * elapsedTime over the emitter's start and duration window and, while active, lets EmitterSettings
 * move the emitter and spawn particles. It then runs the property updaters, any forces and
 * Particle.update on every particle, dropping dead ones. render turns each particle into a
 * camera-facing textured quad, picking a sprite-sheet cell from its frame index; in local space it
 * also stores the sampled bounds into x, y, angle and scale for the next emitParticles.
 */
package unnamed;

import java.util.Vector;

public class ParticleEmitter
{
    float halfWidth;
    float halfHeight;
    // inverse of the particle's frame size
    float invFrameWidth;
    float invFrameHeight;
    private float halfSize;

    public float x, y;
    public float angle;
    public float emissionRate;
    public float spin;
    public float orientation;
    public float scaleX = 1;
    public float scaleY = 1;
    Transform transform = new Transform();

    public float elapsedTime = 0;
    /**
     * Count of live particles across all slots. It goes up by one per spawn and down by one per
     * removal, and emitParticles compares it with the emitter capacity.
     */
    public int activeCount = 0;
    public boolean enabled = true;

    /**
     * One TextureHolder per shape, indexed the same as system.emitterList.shapes; emitParticles
     * relies on that pairing.
     */
    public Vector slots = new Vector();

    Vec3 scratchA = new Vec3();
    Vec3 scratchB = new Vec3();
    Vec3 scratchC = new Vec3();
    Vec3 scratchD = new Vec3();
    Vec3 scratchE = new Vec3();
    Vec3 scratchF = new Vec3();
    Vec3 cornerOffsetA = new Vec3();
    Vec3 cornerOffsetB = new Vec3();
    Vec3 cornerOffsetC = new Vec3();
    Vec3 cornerOffsetD = new Vec3();
    Vec3 scratchG = new Vec3();
    Vec3 scratchH = new Vec3();
    private Vec2 cornerBottomLeft = new Vec2();
    private Vec2 cornerBottomRight = new Vec2();
    private Vec2 cornerTopRight = new Vec2();
    private Vec2 cornerTopLeft = new Vec2();
    
    Vec3 viewRight = new Vec3();
    Vec3 viewUp = new Vec3();

    public ParticleSystem system;

    /**
     * The slot count is fixed here from the shape count, so the shape list must already be loaded.
     * It must also not grow later, because emitParticles fetches slots.get(e) for every shape
     * index.
     */
    public ParticleEmitter(ParticleSystem system)
    {
        super();
        this.system = system;

        for (int e = 0; e < system.getEmitterList().shapes.size(); e++)
        {
            TextureHolder slot = new TextureHolder(this, system.getEmitter().getCapacity());
            slots.add(slot);
        }

    }
    
    /**
     * Clears only each slot's offsetY, the time counter that emitParticles increases; the
     * fractional emission remainder in offsetX is left as it is.
     */
    public void clearEmissionTimers()
    {
        for(int i=0; i<slots.size(); i++) {
            ((TextureHolder)slots.get(i)).offsetY = 0;
        }
    }

    /**
     * elapsedTime advances even while inactive, so startTime acts as a delay. Curves are sampled
     * at elapsedTime - startTime, so 0 is the start of the active window.
     */
    public void update(float time, float delta)
    {
        EmitterSettings emitter = system.getEmitter();
        if (emitter != null)
        {
            elapsedTime += delta;
            boolean active = true;

            if (elapsedTime < emitter.startTime) {
                active = false;
            } else if (elapsedTime > emitter.startTime + emitter.duration) {
                if (emitter.looping) {
                    // Wraps a looping emitter back into range. Example: startTime 1, duration 2
                    // and elapsedTime 3.5 give (3.5 + 1) % 3 = 1.5, which is past startTime, so
                    // emission continues.
                    elapsedTime = (elapsedTime + emitter.startTime) % (emitter.startTime + emitter.duration);
                } else {
                    active = false;
                }
            }

            if (active)
            {
                float range = elapsedTime - emitter.startTime;
                // applyEmitterMotion must run first, because it sets emissionRate and the shared
                // sample time that initParticle uses during emitParticles.
                emitter.applyEmitterMotion(this, range, delta);
                emitParticles(emitter, delta);
            }

            // Existing particles keep updating and dying even when the emitter is inactive.
            ParticleProperties pProperties = system.getParticleProperties();

            if (system.modifiers.modifiers.size() == 0)
            {
                for (int s = 0; s < slots.size(); s++)
                {
                    TextureHolder slot = (TextureHolder) slots.get(s);
                    ParticleList list = slot.sprite;

                    // The updaters rewind and walk the list themselves, so it is rewound again
                    // before this pass.
                    pProperties.applyUpdaters(list);
                    list.rewind();

                    while (list.hasNext())
                    {
                        Particle particle = (Particle) list.next();
                        particle.update(delta);

                        // activeCount drops with every removal so it stays equal to the number of
                        // live particles; with removeDead false, expired particles stay in the
                        // list.
                        if (particle.life < 0 && pProperties.removeDead)
                        {
                            list.remove(particle);
                            activeCount--;
                        }
                    }
                }
            }
            else
            {
                Vector modifiers = system.modifiers.modifiers;

                for (int s = 0; s < slots.size(); s++)
                {
                    TextureHolder slot = (TextureHolder) slots.get(s);
                    ParticleList list = slot.sprite;

                    pProperties.applyUpdaters(list);
                    list.rewind();

                    while (list.hasNext())
                    {
                        Particle particle = (Particle) list.next();

                        // Forces run in list order before Particle.update advances position and
                        // life for this step.
                        for (int m = 0; m < modifiers.size(); m++)
                        {
                            ((Force) modifiers.get(m)).apply(particle, delta);
                        }
                        
                        particle.update(delta);

                        if (particle.life < 0 && pProperties.removeDead)
                        {
                            list.remove(particle);
                            activeCount--;
                        }
                    }
                }
            }

        }
    }
    
    private Vec2 rotTempVector = new Vec2(0.5f,0.5f); // Scratch value used by rotate.
    
    /** 
     * Rotates the given value in place without allocating objects.
     */
    protected void rotate(final Vec2 v, final float angle) {
        // Writes into a scratch vector first because computing y needs the original x; rotating
        // (1, 0) by a gives (cos a, sin a).
        rotTempVector.setX(v.getX() * TrigTable.cos(angle) - v.getY() *
                TrigTable.sin(angle));
        rotTempVector.setY(v.getX() * TrigTable.sin(angle) + v.getY() *
                TrigTable.cos(angle));
        v.set(rotTempVector);
    }
    
    private Vec3 rotTempVector3 = new Vec3(0.5f,0.5f, 0.0f); // Scratch vector used by rotate.
    
    /**
     * Same rotation about the z axis; z is copied unchanged.
     */
    protected void rotate(final Vec3 v, final float angle) {
        rotTempVector3.setX(v.getX() * TrigTable.cos(angle) - v.getY() *
                TrigTable.sin(angle));
        rotTempVector3.setY(v.getX() * TrigTable.sin(angle) + v.getY() *
                TrigTable.cos(angle));
        rotTempVector3.setZ(v.getZ());
        v.set(rotTempVector3);
    }

    /**
     *  Recycle particles from the pool and assign them to the emitter
     */
    protected void emitParticles(EmitterSettings emitter, float delta)
    {
        // With allowOverflow false, spawning starts only while activeCount is at most the
        // capacity, and each slot's loop stops after a spawn pushes it over.
        if ((emitter.allowOverflow) || (activeCount <= emitter.getCapacity()))
        {
            Vector emitterList = system.emitterList.shapes;
            float emissionRate = this.emissionRate;
            
            // Prepares the transform from the x, y, angle and scale that render last stored; angle
            // is in degrees and is converted to radians.
            if(system.useLocalSpace)
            {
                transform.translate(x, y, 0);
                transform.scale(scaleX, scaleY, 1);
                transform.rotate((float)Math.toRadians(angle));
            }

            for (int e = 0; e < emitterList.size(); e++)
            {
                Shape shape = (Shape) emitterList.get(e);
                TextureHolder slot = (TextureHolder) slots.get(e);
                slot.offsetY += delta;

                ParticleList slotList = slot.sprite;

                // offsetX accumulates fractional particles as rate times delta times shape scale.
                // Example: rate 5, delta 0.1 and scale 1 add 0.5, so nothing spawns this step; at
                // 1.0 the next step spawns one.
                slot.offsetX = (slot.offsetX + (emissionRate * delta * shape.scale));
                if (slot.offsetX < 1)
                {
                    continue;
                }

                // Truncation keeps the fraction: 2.7 spawns two particles and leaves 0.7 after the
                // subtraction below.
                int numParticles = (int) slot.offsetX;
                int capacity = system.getEmitter().getCapacity();

                if (slotList.size() < capacity)
                {
                    for (int a = 0; a < numParticles && slotList.size() < capacity; a++)
                    {
                        // A null from acquire ends spawning for this slot.
                        Particle particle = (Particle) slotList.acquire();
                        if (particle == null)
                        {
                            // no more particles available
                            break;
                        }

                        particle.reset();
                        this.activeCount++;

                        // Placement comes before initParticle, and initParticle keeps any nonzero
                        // velocity already on the particle.
                        shape.place(particle, slot);
                        emitter.initParticle(this, particle, 0);
                        
                        if(system.useLocalSpace)
                        {
                            // only transforms the new particle
                            scratchA.set(particle.position);
                            
                            // Only the new particle's position and velocity are mapped. Each is
                            // first copied to scratchA so that the source and destination are not
                            // the same vector.
                            transform.transformPoint(scratchA, particle.position);
                            scratchA.set(particle.velocity);
                            transform.transformDirection(scratchA, particle.velocity);
                        }

                        if (!emitter.allowOverflow && activeCount > emitter.getCapacity())
                        {
                            break;
                        }
                    }
                }

                // The whole count is subtracted even when fewer particles spawned because the slot
                // was full or acquire returned null. The shortfall is therefore dropped, not
                // carried into the next step.
                slot.offsetX = slot.offsetX - numParticles;
            }

        }
    }

    /**
     *  Generate and render each live particle
     */
    public void render(ParticleEffect animation, Renderer renderer)
    {
        if(!enabled)
        {
            return;
        }
        
        // Paired with popMatrix at the end, so every transform applied below is undone after
        // drawing.
        renderer.pushMatrix();

        if(!system.useLocalSpace)
        {
            renderer.translate(animation.posX, animation.posY, animation.posZ);
        }

        // Flips the y axis for everything drawn below.
        renderer.scale(1, -1, 1);

        // Bounds are sampled at elapsedTime, and Transform2.z is used as the rotation angle.
        Transform2 currentPosition = (Transform2) system.getBounds().sample(elapsedTime);
        if (system.useLocalSpace)
        {
            // In local space the sample is stored rather than applied; it takes effect through the
            // transform in the next emitParticles.
            x = currentPosition.x;
            y = currentPosition.y;
            angle = currentPosition.z;
            scaleX = currentPosition.scaleX;
            scaleY = currentPosition.scaleY;
        }
        else // world space
        {
            renderer.translate(currentPosition.x, currentPosition.y);
            
            renderer.rotate(-currentPosition.z);
            renderer.scale(currentPosition.scaleX, currentPosition.scaleY);
        }

        SpriteSheet grid = system.getSpriteSheet();
        Image texture = grid.texture;

        QuadBatch batch = renderer.getBatch();
        Viewport view = renderer.getState().getViewport();

        // Flushes earlier quads before the texture and depth state change, then turns depth writes
        // off while particles draw; the final flush is followed by turning them back on.
        batch.flush();
        batch.setDepthWrite(false);

        // bind the desired matrix view
        if (grid.spriteWidth != view.getWidth()
                || grid.spriteHeight != view.getHeight())
        {
            // The viewport is reapplied only when the sprite size differs from its current size.
            view.setWidth(grid.spriteWidth);
            view.setHeight(grid.spriteHeight);
            view.setRight(grid.spriteWidth);
            view.setTop(grid.spriteHeight);
            view.apply(renderer);
        }

        batch.bindTexture(texture);

        int wrapS = (grid.flipX) ? 0 : 1;
        int wrapT = (grid.flipY) ? 0 : 1;

        texture.setWrap((byte)wrapS, (byte)wrapT);

        // The sheet scroll advances once per render call; initParticle copies its current value
        // into each new particle's scroll offset.
        grid.scrollX += grid.scrollSpeedX;
        grid.scrollY += grid.scrollSpeedY;
        // UV size of one cell; for example, 4 columns give 0.25.
        float xScale = 1f / grid.columns;
        float yScale = 1f / grid.rows;

        for (int outer = 0; outer < slots.size(); outer++)
        {
            TextureHolder slot = (TextureHolder) slots.get(outer);
            ParticleList spriteList = slot.sprite;
            for (spriteList.rewind(); spriteList.hasNext();)
            {
                Particle particle = (Particle) spriteList.next();

                // local scratch variables
                int col;
                int row;

                // scaling and coloring
                halfSize = particle.widthScale * 0.5f;
                
                // Alpha goes into the top byte of the packed color, so alpha 1 gives 255 << 24,
                // which is OR'ed over toIntBits.
                int alpha = (int)(particle.alpha * 255) << 24;
                int color = particle.color.toIntBits() | alpha;
                
                // The view right vector is scaled by halfHeight and the up vector by halfWidth.
                halfWidth = (particle.width * 64) * 0.5f;
                halfHeight = (particle.height * 64) * 0.5f;
                
                // copying to a scratch space so we can modify safely
                viewRight.set(animation.right);
                viewUp.set(animation.up);
                viewRight.scale(halfHeight);
                viewUp.scale(halfWidth);

                // Corner offsets are A = R - U, B = R + U, C = -R - U and D = -R + U, all then
                // scaled by halfSize. With width and height 1 and widthScale 2, each corner lies
                // 32 times animation.right and animation.up from the center.
                cornerOffsetA.setX(viewRight.getX() - viewUp.getX());
                cornerOffsetA.setY(viewRight.getY() - viewUp.getY());
                cornerOffsetA.setZ(viewRight.getZ() - viewUp.getZ());
                
                cornerOffsetB.setX(viewRight.getX() + viewUp.getX());
                cornerOffsetB.setY(viewRight.getY() + viewUp.getY());
                cornerOffsetB.setZ(viewRight.getZ() + viewUp.getZ());
                
                cornerOffsetC.setX(-viewRight.getX() - viewUp.getX());
                cornerOffsetC.setY(-viewRight.getY() - viewUp.getY());
                cornerOffsetC.setZ(-viewRight.getZ() - viewUp.getZ());
                
                cornerOffsetD.setX(-viewRight.getX() + viewUp.getX());
                cornerOffsetD.setY(-viewRight.getY() + viewUp.getY());
                cornerOffsetD.setZ(-viewRight.getZ() + viewUp.getZ());

                cornerOffsetD.scale(halfSize);
                cornerOffsetC.scale(halfSize);
                cornerOffsetB.scale(halfSize);
                cornerOffsetA.scale(halfSize);

                // animation frame time setup
                invFrameWidth = 1 / particle.frameWidth;
                invFrameHeight = 1 / particle.frameHeight;
                // The frame count is columns times rows times layers. Example: 2 x 2 x 1 = 4, so
                // frameIndex 5 wraps to 1 when looping and otherwise clamps to 3.
                int frameCount = (grid.columns * grid.rows) * grid.layers;
                if (particle.frameIndex > frameCount - 1)
                {
                    if (grid.looping)
                    {
                        particle.frameIndex = (short) (particle.frameIndex % frameCount);
                    }
                    else
                    {
                        particle.frameIndex = (short) (frameCount - 1);
                    }
                }
                // Each cell spans layers consecutive frame indices; with 2 columns and 1 layer,
                // frameIndex 3 gives row 1, col 1.
                row = (particle.frameIndex / grid.layers) / grid.columns;
                col = (particle.frameIndex / grid.layers) % grid.columns;

                // The cell's UV corners are built around the origin, rotated by r1, then moved to
                // the cell center, so the texture turns about the middle of its cell.
                cornerBottomLeft.set(-xScale * 0.5f, -yScale * 0.5f);
                cornerBottomRight.set(0.5f * xScale, -yScale * 0.5f);
                cornerTopRight.set(0.5f * xScale, 0.5f * yScale);
                cornerTopLeft.set(-xScale * 0.5f, 0.5f * yScale);

                // r1 grows with particle age at the sheet rate plus the particle's random bias,
                // offset by the sheet's and the particle's base angles.
                float r1 = particle.age * (grid.rotationRate
                        + particle.angularSpeedBias) + grid.rotationOffset + particle.baseAngle;
                rotate(cornerBottomLeft, r1);
                rotate(cornerBottomRight, r1);
                rotate(cornerTopRight, r1);
                rotate(cornerTopLeft, r1);

                cornerBottomLeft.add((col + 0.5f) * xScale, (row + 0.5f)
                        * yScale);
                cornerBottomRight.add((col + 0.5f) * xScale, (row + 0.5f)
                        * yScale);
                cornerTopRight.add((col + 0.5f) * xScale, (row + 0.5f)
                        * yScale);
                cornerTopLeft.add((col + 0.5f) * xScale, (row + 0.5f)
                        * yScale);

                float rotation = particle.rotation;
                if (system.getParticleProperties().alignToVelocity)
                {
                    // Adds the angle of the velocity's x and y components so the quad points along
                    // its motion.
                    rotation += (TrigTable.atan2(particle.velocity.y, particle.velocity.x));
                }

                rotate(cornerOffsetC, rotation);
                rotate(cornerOffsetD, rotation);
                rotate(cornerOffsetB, rotation);
                rotate(cornerOffsetA, rotation);

                // Scroll offsets advance once per render call, independent of delta. Each UV below
                // is then scaled by the reciprocal frame size, which also scales the cell offset
                // already added, and shifted by the scroll offset.
                particle.scrollOffsetX += particle.scrollSpeedX;
                particle.scrollOffsetY += particle.scrollSpeedY;

                // Scroll the U/V for the texture
                cornerBottomLeft.set(particle.scrollOffsetX + cornerBottomLeft.getX() * invFrameWidth,
                        particle.scrollOffsetY + cornerBottomLeft.getY() * invFrameHeight);
                cornerBottomRight.set(particle.scrollOffsetX + cornerBottomRight.getX() * invFrameWidth,
                        particle.scrollOffsetY + cornerBottomRight.getY() * invFrameHeight);
                cornerTopRight.set(particle.scrollOffsetX + cornerTopRight.getX() * invFrameWidth,
                        particle.scrollOffsetY + cornerTopRight.getY() * invFrameHeight);
                cornerTopLeft.set(particle.scrollOffsetX + cornerTopLeft.getX() * invFrameWidth,
                        particle.scrollOffsetY + cornerTopLeft.getY() * invFrameHeight);

                float cx = particle.position.getX();
                float cy = particle.position.getY();
                float cz = particle.position.getZ();
                
                // Vertices go C, D, B, A, paired with the bottom-left, bottom-right, top-right and
                // top-left UVs. The 0xFEFFFFFF mask clears bit 24, so the float's exponent bits
                // are never all ones and the packed color never reads as NaN or infinity.
                batch.addQuad(cx + cornerOffsetC.getX(), cy + cornerOffsetC.getY(), cz + cornerOffsetC.getZ(), cornerBottomLeft.getX(),
                        cornerBottomLeft.getY(), cx + cornerOffsetD.getX(), cy + cornerOffsetD.getY(), cz + cornerOffsetD.getZ(), cornerBottomRight.getX(),
                        cornerBottomRight.getY(), cx + cornerOffsetB.getX(), cy + cornerOffsetB.getY(), cz + cornerOffsetB.getZ(), cornerTopRight.getX(),
                        cornerTopRight.getY(), cx + cornerOffsetA.getX(), cy + cornerOffsetA.getY(), cz + cornerOffsetA.getZ(), cornerTopLeft.getX(),
                        cornerTopLeft.getY(), Float.intBitsToFloat(0xFEFFFFFF & color));
            }
        }

        batch.flush();
        batch.setDepthWrite(true);

        renderer.popMatrix();
    }

    /**
     * Clears every slot's list, the live count, the accumulated spin and orientation, and the slot
     * time counters; update restores emissionRate before the next spawn.
     */
    public void reset()
    {
        elapsedTime = 0;

        for (int s = 0; s < slots.size(); s++)
        {
            TextureHolder slot = (TextureHolder) slots.get(s);
            slot.sprite.clear();
        }

        activeCount = 0;

        emissionRate = 0;
        spin = 0;
        orientation = 0;
        
        clearEmissionTimers();
    }
    
    /**
     * Makes a fresh emitter for the same system with new empty slots; none of this emitter's time,
     * position or particles carry over.
     */
    public ParticleEmitter copy() {
        return new ParticleEmitter(system);
    }
}

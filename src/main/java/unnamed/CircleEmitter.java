/*
 * Builds an elliptical emission path and places particles on or inside it. prepare fills
 * path.samples with points on an ellipse around origin, rotated by rotation. Mode 0 sizes that
 * ring from the larger radius, and modes 1 and 2 size it from emission duration. place picks a
 * random point inside the ellipse in mode 3 and otherwise uses the base emitter's path sampling.
 */
package unnamed;

public class CircleEmitter extends Emitter {
  public float radiusX = 50;
  public float radiusY = 50;
  public float rotation = 0;
  

	@Override
	public void prepare(EmitterSettings eSet) {
    target.set(origin);

    switch (mode) {
      case 0: {
        // compute the total number of samples needed
        float furthestDistance = radiusX > radiusY ? radiusX : radiusY;
        // Two samples per unit of the larger radius, plus two; e.g. radii 50 and 30 give (50 + 1)
        // * 2 = 102 points.
        int count = (int)furthestDistance + 1;
        count *= 2;

        // precompute the samples
        path.samples = new Object[count];
        float step = 6.2831855F / count;
        for (int i = 0; i < count; i++) {
          float angle = i * step;

          Vec2 txf = buildTransform((TrigTable.cos(angle)*radiusX), (TrigTable.sin(angle)*radiusY), rotation);          
          path.samples[i] = new Vec3(origin.x + txf.x, origin.y + txf.y, 0);
        }

        break;
      }
      case 1:
      case 2: {
        // compute the total number of samples needed
        int count = (int) (eSet.duration * speed * path.getSamplesPerSecond());
        // One extra slot holds the sample at angle 2π, which lands back on the first point and
        // closes the loop.
        path.samples = new Object[count + 1];

        float step = 6.2831855F / count;
        for (int i = 0; i<=count; i++) {
          float angle = i * step;
          Vec2 txf = buildTransform((TrigTable.cos(angle)*radiusX), (TrigTable.sin(angle)*radiusY), rotation);          
          path.samples[i] = new Vec3(origin.x + txf.x, origin.y + txf.y, 0);
        }

        // The base class wraps offsetY against endTime when it walks these samples.
        path.endTime = eSet.duration * speed;
        break;
      }
    }

  }
  
  @Override
  public void place(Particle particle, TextureHolder holder) {
    switch (mode) {
      case 3: {
        // pick a random point inside the ellipse
        float dx = 1/radiusX;
        // x is a whole number in [-radiusX, radiusX), e.g. radius 50 gives -50..49; u = x /
        // radiusX, and |sin(acos u)| * radiusY is the ellipse's half-height at that column.
        int x = (int) ((int) random.next(radiusX * 2) - radiusX);

        float u = dx * x;
        float f = (TrigTable.acos(u));
        float y = radiusY;
        float range2 = Math.abs(TrigTable.sin(f) * y);

        // y2 is drawn within ±range2, so the point lies inside the ellipse before the rotation and
        // the origin offset are applied.
        int y2 = (int) ((int) random.next(2 * range2) - range2); 
        Vec2 mat = buildTransform(x, y2, rotation);
        particle.position.set(origin.x + mat.x, origin.y + mat.y, 0);

        applyDirection(particle);
        break;
      }
      default: {
        super.place(particle, holder);
      }
    }
  }

  @Override
  public void load(DataInput in) {
    super.load(in);

    radiusX = in.readFloat();
    radiusY = in.readFloat();
    rotation = in.readFloat();
  }
}
